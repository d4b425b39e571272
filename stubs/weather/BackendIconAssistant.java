package weather;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the Icon Assistant call of the launcher's backend, registered on the same stand-in server as the
 * weather and the accounts (WeatherServer, the one BACKEND_URL); no outside server is reached. The app's request,
 * GET /icon-assistant, carries no query, body or account, so the answer is the run's data, in the JSON that
 * AssistantFetch reads: {"pack": "icon pack package", "icons": {"app package": "drawable name in the pack", ...}},
 * the pack's drawables for apps that have no icon of their own in it. Another method is refused (405), and a run
 * without such data answers 404 (no assistant).
 * Data of the run: "pack.package:app.package=drawable,app.package=drawable,...".
 */
public final class BackendIconAssistant {
    private final JsonObject answer = new JsonObject();

    public BackendIconAssistant(String data) {
        int colon = data.indexOf(':');
        if (colon < 0) return;
        answer.addProperty("pack", data.substring(0, colon).trim());
        JsonObject icons = new JsonObject();
        for (String entry : data.substring(colon + 1).split(",")) {
            String[] parts = entry.split("=", 2);
            if (parts.length == 2) icons.addProperty(parts[0].trim(), parts[1].trim());
        }
        answer.add("icons", icons);
    }

    /** Adds the call to [server] (a running stand-in backend). */
    public void register(HttpServer server) {
        server.createContext("/icon-assistant", exchange -> {
            boolean get = exchange.getRequestMethod().equals("GET");
            int status = !get ? 405 : answer.has("pack") ? 200 : 404;
            byte[] body = (status == 200 ? answer.toString() : "{\"error\":\"no_assistant\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }
}
