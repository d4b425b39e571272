package weather;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the upload calls of the launcher's backend, served with the account calls (BackendAccounts) by the
 * stand-in backend server (WeatherServer). It keeps what each request carries and answers from it:
 * POST /usage-report (identity, from, to, events: {name: count}, and the build facts) answers {"events": the events'
 * total count}; POST /custom-icons (identity, icons: [{package, activity, kind, resourceId, iconPackage,
 * resourceName}]) answers {"icons": their number}. A request without an identity, or without its events or icons,
 * is refused (400). Each upload taken is printed.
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
    }
}
