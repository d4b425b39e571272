package weather;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Stand-in for the purchase calls of the launcher's backend, registered with the account calls (BackendAccounts) on
 * the one stand-in server (WeatherServer, BACKEND_URL); no outside server is reached and nothing is sold.
 * POST /external-purchases/checkout (PurchaseRequest: licenseType, YEARLY or LIFETIME) answers the PurchaseResponse
 * {"result": address of that licence's checkout page on this server, with a new order number}; another licence type
 * is refused (400), another method too (405).
 * GET /manage-purchase?uuid= (the account's id) answers {"url": the store's subscriptions page, where purchases are
 * managed}; a request without a well-formed account id is refused (400).
 */
public final class BackendPurchases {
    private static final Pattern UUID_FORM = Pattern.compile("[0-9a-fA-F]{8}(-[0-9a-fA-F]{4}){3}-[0-9a-fA-F]{12}");
    private int orders;

    void register(HttpServer server) {
        server.createContext("/external-purchases/checkout", exchange -> {
            if (!exchange.getRequestMethod().equals("POST")) {
                BackendAccounts.answer(exchange, 405, "{\"error\":\"method\"}");
                return;
            }
            String type = BackendAccounts.string(BackendAccounts.body(exchange), "licenseType");
            if (!"YEARLY".equals(type) && !"LIFETIME".equals(type)) {
                BackendAccounts.answer(exchange, 400, "{\"error\":\"invalid_license_type\"}");
                return;
            }
            int order;
            synchronized (this) {
                order = ++orders;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("result", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/checkout/"
                    + type.toLowerCase(Locale.ROOT) + "?order=" + order);
            BackendAccounts.answer(exchange, 200, answer.toString());
        });
        server.createContext("/manage-purchase", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            String uuid = null;
            for (String pair : query == null ? new String[0] : query.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv[0].equals("uuid") && kv.length > 1) uuid = URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
            }
            if (uuid == null || !UUID_FORM.matcher(uuid).matches()) {
                BackendAccounts.answer(exchange, 400, "{\"error\":\"invalid_uuid\"}");
            } else {
                BackendAccounts.answer(exchange, 200,
                        "{\"url\":\"https://play.google.com/store/account/subscriptions?package=dralalio.launcher\"}");
            }
        });
    }
}
