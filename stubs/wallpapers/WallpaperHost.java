package wallpapers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Locale;

import javax.imageio.ImageIO;

/**
 * Stand-in for the wallpaper collection's host (WallpaperCollectionActivity); no outside server is reached here.
 * It serves the images of a folder: GET /manifest.json lists them in the form WallpaperCollectionManifest and
 * WallpaperInfo read ({"updated": newest file time in ms, "wallpapers": [{"name", "path", "thumb"}, ...]}, by
 * file name; the name is the file name without its extension), GET /NAME.png gives an image and
 * GET /thumbs/NAME.png a copy scaled to THUMB_WIDTH pixels wide. Other paths answer 404.
 * Run on its own: java wallpapers.WallpaperHost [port] folder.
 */
public final class WallpaperHost {
    /** The sample folder that README's start command uses. */
    public static final Path SAMPLES = Paths.get("stubs/wallpapers/images");
    static final int THUMB_WIDTH = 160;

    private WallpaperHost() {
    }

    /** Serves the images of [folder] on 127.0.0.1:[port] (0: a free port). */
    public static HttpServer start(int port, Path folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath().substring(1);
            if (path.equals("manifest.json")) {
                send(exchange, 200, "application/json", manifest(folder).getBytes(StandardCharsets.UTF_8));
                return;
            }
            boolean thumb = path.startsWith("thumbs/");
            File file = folder.resolve(thumb ? path.substring(7) : path).toFile();
            if (path.contains("/") && !thumb || !file.isFile() || !isImage(file)) {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(exchange, 200, type(file), thumb ? thumbnail(file) : Files.readAllBytes(file.toPath()));
        });
        server.start();
        return server;
    }

    private static String manifest(Path folder) {
        File[] files = folder.toFile().listFiles(f -> f.isFile() && isImage(f));
        files = files == null ? new File[0] : files;
        Arrays.sort(files);
        StringBuilder list = new StringBuilder();
        long updated = 0;
        for (File file : files) {
            String name = file.getName();
            updated = Math.max(updated, file.lastModified());
            list.append(list.length() == 0 ? "" : ",").append("{\"name\":").append(quote(name.substring(0, name.lastIndexOf('.'))))
                    .append(",\"path\":").append(quote(name)).append(",\"thumb\":").append(quote("thumbs/" + name)).append('}');
        }
        return "{\"updated\":" + updated + ",\"wallpapers\":[" + list + "]}";
    }

    /** The image scaled to THUMB_WIDTH wide, in its own format; an image that ImageIO can't read is given as it is. */
    private static byte[] thumbnail(File file) throws IOException {
        BufferedImage image = ImageIO.read(file);
        if (image == null || image.getWidth() <= THUMB_WIDTH) {
            return Files.readAllBytes(file.toPath());
        }
        int height = Math.max(1, image.getHeight() * THUMB_WIDTH / image.getWidth());
        BufferedImage thumb = new BufferedImage(THUMB_WIDTH, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = thumb.createGraphics();
        graphics.drawImage(image, 0, 0, THUMB_WIDTH, height, null);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(thumb, type(file).endsWith("png") ? "png" : "jpg", out);
        return out.toByteArray();
    }

    private static boolean isImage(File file) {
        return !type(file).isEmpty();
    }

    private static String type(File file) {
        String name = file.getName().toLowerCase(Locale.ROOT);
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) return "image/jpeg";
        if (name.endsWith(".webp")) return "image/webp";
        return "";
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 1 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = start(port, Paths.get(args[args.length - 1]));
        System.out.println("Wallpaper host on http://127.0.0.1:" + server.getAddress().getPort());
    }
}
