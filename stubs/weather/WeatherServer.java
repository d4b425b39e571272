package weather;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the launcher's weather backend; no outside server is reached here. GET /weather?lat=&amp;lon=&amp;lang=
 * answers the forecast of the place of the run's forecast data nearest to that location (within 50 km; else 404),
 * as the WeatherForecast JSON that the app's backend models read: "current" now, then one "hourly" point an hour
 * apart for each further value, times in seconds, temperatures in degrees Celsius.
 * Forecast data: places separated by ';', each {@code Name@lat,lon=temp/code,temp/code,...} (code: the condition's
 * id, e.g. 800 clear, 500 light rain), or a file holding that text.
 * Each forecast request answered is printed (the place and the values sent).
 * The same server answers the backend's account calls (BackendAccounts).
 * Run on its own: java weather.WeatherServer port data.
 */
public final class WeatherServer {
    private WeatherServer() {
    }

    /** One place of the forecast data. */
    public static final class Place {
        public final String name;
        public final double latitude;
        public final double longitude;
        final List<float[]> values = new ArrayList<>();

        Place(String entry) {
            int at = entry.indexOf('@');
            int eq = entry.indexOf('=');
            name = entry.substring(0, at).trim();
            String[] coordinates = entry.substring(at + 1, eq).split(",");
            latitude = Double.parseDouble(coordinates[0].trim());
            longitude = Double.parseDouble(coordinates[1].trim());
            for (String value : entry.substring(eq + 1).split(",")) {
                String[] parts = value.trim().split("/");
                values.add(new float[]{Float.parseFloat(parts[0]), parts.length > 1 ? Float.parseFloat(parts[1]) : 800});
            }
        }
    }

    /** The places of [data] (the text, or the name of a file holding it). */
    public static List<Place> parse(String data) throws IOException {
        Path file = Paths.get(data);
        String text = data.contains("@") || !Files.isRegularFile(file) ? data : Files.readString(file, StandardCharsets.UTF_8);
        List<Place> places = new ArrayList<>();
        for (String entry : text.split(";")) {
            if (!entry.isBlank()) places.add(new Place(entry));
        }
        return places;
    }

    /** Serves the forecasts of [places] on 127.0.0.1:[port] (0: a free port), and no accounts. */
    public static HttpServer start(int port, List<Place> places) throws IOException {
        return start(port, places, new BackendAccounts(null));
    }

    /** Serves the forecasts of [places] and the account calls of [accounts] on 127.0.0.1:[port] (0: a free port). */
    public static HttpServer start(int port, List<Place> places, BackendAccounts accounts) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        accounts.register(server);
        server.createContext("/weather", exchange -> {
            double lat = Double.NaN;
            double lon = Double.NaN;
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                String[] kv = pair.split("=", 2);
                String value = kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
                if (kv[0].equals("lat")) lat = Double.parseDouble(value);
                if (kv[0].equals("lon")) lon = Double.parseDouble(value);
            }
            Place nearest = null;
            double best = 50_000;
            for (Place place : places) {
                double distance = distance(lat, lon, place.latitude, place.longitude);
                if (distance <= best) {
                    best = distance;
                    nearest = place;
                }
            }
            byte[] body = (nearest == null ? "no forecast for this location" : forecast(nearest)).getBytes(StandardCharsets.UTF_8);
            System.out.println("Weather: forecast for " + lat + "," + lon + ": " + (nearest == null ? "none (404)"
                    : nearest.name + " " + new String(body, StandardCharsets.UTF_8)));
            exchange.getResponseHeaders().set("Content-Type", nearest == null ? "text/plain" : "application/json");
            exchange.sendResponseHeaders(nearest == null ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    /** The place's forecast from now on: its first value is the current one, each further value an hour later. */
    static String forecast(Place place) {
        long now = System.currentTimeMillis() / 1000L;
        StringBuilder json = new StringBuilder("{\"current\":").append(point(now, place.values.get(0), false));
        json.append(",\"hourly\":[");
        for (int i = 1; i < place.values.size(); i++) {
            json.append(i > 1 ? "," : "").append(point(now + i * 3600L, place.values.get(i), true));
        }
        return json.append("]}").toString();
    }

    private static String point(long time, float[] value, boolean hourly) {
        int code = (int) value[1];
        return String.format(Locale.ROOT,
                "{\"time\":%d,\"temperature\":%.1f,\"apparentTemperature\":%.1f,%s\"conditions\":[{\"id\":%d,\"icon\":\"%s\"}]}",
                time, value[0], value[0], hourly ? (code < 800 ? "\"precipitationProbability\":0.8," : "\"precipitationProbability\":0.0,") : "",
                code, String.format(Locale.ROOT, "%02d", code >= 800 ? code - 799 : 10) + "d");
    }

    /** Metres between two points (great-circle). */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), parse(args[1]));
    }
}
