package weather;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the upload calls of the launcher's backend, served with the account calls (BackendAccounts) by the
 * stand-in backend server (WeatherServer). It keeps what each request carries and answers from it:
 * POST /usage-report (identity, from, to, events: {name: count}, and the build facts) answers {"events": the events'
 * total count}; POST /custom-icons (identity, icons: [{package, activity, kind, resourceId, iconPackage,
 * resourceName}]) answers {"icons": their number}. A request without an identity, or without its events or icons,
 * is refused (400). Each upload taken is printed.
 * GET /request-takeout/{identity} (header *-APIToken: the SHA-256 of the identity, lowercase hex) answers
 * {"link": /takeout/{identity} on this server}, where that identity's kept usage reports are served as a JSON array;
 * a token that is not the identity's is refused (403, TakeoutRequestErrorResponse INVALID_TOKEN), and an identity
 * without a kept report has nothing to take out (404, NOTHING_TO_PROCESS).
 */
public final class BackendUploads {
    /** The usage reports and the custom icon uploads taken, oldest first. */
    public final List<JsonObject> reports = Collections.synchronizedList(new ArrayList<>());
    public final List<JsonObject> iconUploads = Collections.synchronizedList(new ArrayList<>());

    void register(HttpServer server) {
        server.createContext("/usage-report", exchange -> {
            JsonObject request = BackendAccounts.body(exchange);
            JsonElement events = request.get("events");
            if (BackendAccounts.string(request, "identity") == null || events == null || !events.isJsonObject()) {
                BackendAccounts.answer(exchange, 400, "{\"error\":\"invalid_report\"}");
                return;
            }
            int total = 0;
            for (String name : events.getAsJsonObject().keySet()) total += events.getAsJsonObject().get(name).getAsInt();
            reports.add(request);
            System.out.println("Backend: usage report " + request);
            BackendAccounts.answer(exchange, 200, "{\"events\":" + total + "}");
        });
        server.createContext("/custom-icons", exchange -> {
            JsonObject request = BackendAccounts.body(exchange);
            JsonElement icons = request.get("icons");
            if (BackendAccounts.string(request, "identity") == null || icons == null || !icons.isJsonArray()) {
                BackendAccounts.answer(exchange, 400, "{\"error\":\"invalid_upload\"}");
                return;
            }
            JsonArray list = icons.getAsJsonArray();
            iconUploads.add(request);
            System.out.println("Backend: custom icons " + request);
            BackendAccounts.answer(exchange, 200, "{\"icons\":" + list.size() + "}");
        });
        server.createContext("/request-takeout/", exchange -> {
            String identity = exchange.getRequestURI().getPath().substring("/request-takeout/".length());
            String token = null;
            for (String name : exchange.getRequestHeaders().keySet()) {
                if (name.toLowerCase(Locale.ROOT).endsWith("-apitoken")) token = exchange.getRequestHeaders().getFirst(name);
            }
            if (token == null || !token.equals(sha256(identity))) {
                BackendAccounts.answer(exchange, 403, "{\"status\":\"INVALID_TOKEN\",\"reason\":\"token is not the identity's\"}");
                return;
            }
            boolean kept = false;
            synchronized (reports) {
                for (JsonObject report : reports) kept |= identity.equals(BackendAccounts.string(report, "identity"));
            }
            if (!kept) {
                BackendAccounts.answer(exchange, 404, "{\"status\":\"NOTHING_TO_PROCESS\",\"reason\":\"no usage report of this identity\"}");
                return;
            }
            String host = exchange.getRequestHeaders().getFirst("Host");
            System.out.println("Backend: takeout request of " + identity);
            BackendAccounts.answer(exchange, 200, "{\"link\":\"http://" + host + "/takeout/" + identity + "\"}");
        });
        server.createContext("/takeout/", exchange -> {
            String identity = exchange.getRequestURI().getPath().substring("/takeout/".length());
            JsonArray kept = new JsonArray();
            synchronized (reports) {
                for (JsonObject report : reports) if (identity.equals(BackendAccounts.string(report, "identity"))) kept.add(report);
            }
            BackendAccounts.answer(exchange, 200, kept.toString());
        });
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
