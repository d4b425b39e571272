package weather;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Stand-in for the account calls of the launcher's backend, served by the same stand-in server as the weather
 * (WeatherServer, the one BACKEND_URL); no outside server is reached and no mail is sent. It answers from what each
 * request carries, in the JSON that the app's backend models read:
 * POST /verify-email (VerifyEmailRequest: email, langs, aac; header Client-Id) refuses an e-mail that is not of the
 * form name@domain.tld (400) and one without an account when aac is false (404); otherwise it counts the e-mail as
 * verified for that client id, as if its owner had opened the mail's link, and answers {}.
 * POST /auth (AuthRequest: email, client) answers the AuthenticationResponse {"account": AccountState} of the e-mail
 * that this client verified (the account is made on its first sign-in, access enabled), else 401.
 * GET /account?uuid= answers that account's AccountState {uuid, email, enabled}, else 404.
 * Accounts of the run: "email[:denied],..." (denied: access not enabled). The upload calls are BackendUploads', the
 * purchase calls BackendPurchases'.
 */
public final class BackendAccounts {
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    private final Map<String, JsonObject> accounts = new HashMap<>();
    private final Map<String, String> verified = new HashMap<>();
    /** The backend's upload calls, served beside the account calls. */
    public final BackendUploads uploads = new BackendUploads();
    /** The backend's purchase calls, served beside the account calls. */
    public final BackendPurchases purchases = new BackendPurchases();

    public BackendAccounts(String list) {
        for (String entry : list == null ? new String[0] : list.split(",")) {
            if (entry.isBlank()) continue;
            String[] parts = entry.trim().split(":");
            account(parts[0]).addProperty("enabled", !(parts.length > 1 && parts[1].equals("denied")));
        }
    }

    /** Enables or denies the access of the account of [email] (made when new), as the backend's staff would. */
    public synchronized void setEnabled(String email, boolean enabled) {
        account(email).addProperty("enabled", enabled);
    }

    private JsonObject account(String email) {
        return accounts.computeIfAbsent(email.toLowerCase(Locale.ROOT), key -> {
            JsonObject account = new JsonObject();
            account.addProperty("uuid", UUID.randomUUID().toString());
            account.addProperty("email", email);
            account.addProperty("enabled", true);
            return account;
        });
    }

    void register(HttpServer server) {
        uploads.register(server);
        purchases.register(server);
        server.createContext("/verify-email", exchange -> {
            JsonObject request = body(exchange);
            String client = exchange.getRequestHeaders().getFirst("Client-Id");
            String email = string(request, "email");
            JsonElement create = request.get("aac");
            synchronized (this) {
                if (client == null || email == null || !EMAIL.matcher(email).matches()) {
                    answer(exchange, 400, "{\"error\":\"invalid_email\"}");
                } else if (create != null && !create.getAsBoolean() && !accounts.containsKey(email.toLowerCase(Locale.ROOT))) {
                    answer(exchange, 404, "{\"error\":\"no_account\"}");
                } else {
                    verified.put(client, email.toLowerCase(Locale.ROOT));
                    answer(exchange, 200, "{}");
                }
            }
        });
        server.createContext("/auth", exchange -> {
            JsonObject request = body(exchange);
            String email = string(request, "email");
            synchronized (this) {
                String client = string(request, "client");
                if (email == null || client == null || !email.toLowerCase(Locale.ROOT).equals(verified.get(client))) {
                    answer(exchange, 401, "{\"error\":\"not_verified\"}");
                } else {
                    verified.remove(client);
                    answer(exchange, 200, "{\"account\":" + account(email) + "}");
                }
            }
        });
        server.createContext("/account", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            String uuid = null;
            for (String pair : query == null ? new String[0] : query.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv[0].equals("uuid") && kv.length > 1) uuid = URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
            }
            synchronized (this) {
                JsonObject found = null;
                for (JsonObject account : accounts.values()) {
                    if (account.get("uuid").getAsString().equals(uuid)) found = account;
                }
                answer(exchange, found == null ? 404 : 200, found == null ? "{\"error\":\"no_account\"}" : found.toString());
            }
        });
    }

    static JsonObject body(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            JsonElement json = JsonParser.parseString(text);
            return json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    static String string(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value == null || !value.isJsonPrimitive() ? null : value.getAsString().trim();
    }

    static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
