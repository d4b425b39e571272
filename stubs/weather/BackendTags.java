package weather;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the backend's tags calls (the launcher's Config), registered on the same stand-in server as the
 * weather and the accounts (WeatherServer, the one BACKEND_URL); no outside server is reached.
 * GET /tags?key=K answers the tags that the run's data gives K (a preference key or an app's package) as a JSON array
 * of strings, empty for a key without tags; GET /tags/status?package=P answers the app's status as a JSON string:
 * "tagged" when the data gives it tags, else "untagged". A request without its query parameter answers 400.
 * Data of the run: "key=tag+tag,key=tag,...".
 */
public final class BackendTags {
    private final Map<String, List<String>> tags = new HashMap<>();

    public BackendTags(String data) {
        for (String entry : data == null ? new String[0] : data.split(",")) {
            String[] parts = entry.split("=", 2);
            if (parts.length == 2) tags.put(parts[0].trim(), List.of(parts[1].trim().split("\\+")));
        }
    }

    /** Adds the calls to [server] (a running stand-in backend). */
    public void register(HttpServer server) {
        server.createContext("/tags", exchange -> {
            boolean status = exchange.getRequestURI().getPath().equals("/tags/status");
            String key = query(exchange, status ? "package" : "key");
            List<String> found = key == null ? null : tags.getOrDefault(key, new ArrayList<>());
            String body;
            if (found == null) {
                body = "{\"error\":\"no_key\"}";
            } else if (status) {
                body = new JsonPrimitive(found.isEmpty() ? "untagged" : "tagged").toString();
            } else {
                JsonArray array = new JsonArray();
                found.forEach(array::add);
                body = array.toString();
            }
            answer(exchange, found == null ? 400 : 200, body);
        });
    }

    private static String query(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv[0].equals(name) && kv.length > 1) return URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
        }
        return null;
    }

    private static void answer(HttpExchange exchange, int code, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
