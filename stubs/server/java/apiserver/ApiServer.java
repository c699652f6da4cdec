/*
 * Replacement of the cooperative's web API (https://portal.example, farmcoop.example and
 * coop.example, paths under /api/), which cannot be had here: serves on 127.0.0.1:443 only the
 * calls the app makes (parameters in the query or a POST's form body), as JSON with "status" "ok"
 * or "error" plus "error". Users live in memory;
 * the price list comes from pricelist.json (stubs/server/resources), and the site's pictures
 * (/wp-content/uploads/) from wp-content/uploads beside it. The tests start it in-process;
 * main starts it alone with the JDK's TLS.
 */
package apiserver;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ApiServer {

    // Registered users by mobile number: the register call's parameters plus "id".
    public static final Map<String, Map<String, String>> users = new ConcurrentHashMap<>();
    static final Set<String> nonces = ConcurrentHashMap.newKeySet();
    // each API call's method and URI, as a server's access log keeps them
    public static final List<String> requests = new CopyOnWriteArrayList<>();
    static HttpsServer server;

    /** Starts the server once, with TLS from the given context and target/tls/server.p12. */
    public static synchronized void start(SSLContext tls) throws Exception {
        if (server != null) return;
        char[] password = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("target/tls/server.p12")) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(keys, password);
        tls.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/api/", ApiServer::handle);
        server.createContext("/wp-content/uploads/", ApiServer::upload);
        server.start();
    }

    public static void main(String[] args) throws Exception {
        start(SSLContext.getInstance("TLS"));
        System.out.println("API server replacement on https://127.0.0.1:443/api/");
    }

    static void handle(HttpExchange exchange) throws IOException {
        requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
        Map<String, String> query = new HashMap<>();
        // the query's parameters, then a POST's form parameters
        for (String raw : new String[]{exchange.getRequestURI().getRawQuery(), new String(exchange.getRequestBody().readAllBytes(), UTF_8)}) {
            if (raw == null || raw.isEmpty()) continue;
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], UTF_8), kv.length < 2 ? "" : URLDecoder.decode(kv[1], UTF_8));
            }
        }
        byte[] body = answer(exchange.getRequestURI().getPath(), query).getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    // the site's uploaded file at the request's path, or 404
    static void upload(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try (InputStream in = ApiServer.class.getResourceAsStream(path)) {
            if (in == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] body = in.readAllBytes();
                exchange.getResponseHeaders().set("Content-Type", URLConnection.guessContentTypeFromName(path));
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            }
        }
        exchange.close();
    }

    static String answer(String path, Map<String, String> query) throws IOException {
        switch (path) {
            case "/api/get_nonce/":
                String nonce = UUID.randomUUID().toString();
                nonces.add(nonce);
                return ok("nonce", quote(nonce));
            case "/api/user/register/":
                if (!nonces.contains(query.get("nonce"))) return error("Invalid nonce.");
                if (users.containsKey(query.get("mobile_no"))) return error("Mobile number is already registered.");
                query.put("id", String.valueOf(users.size() + 1));
                users.put(query.get("mobile_no"), query);
                return ok();
            case "/api/user/login_with_mobile_custom/":
                Map<String, String> user = users.get(query.get("mobile_no"));
                if (user == null || !user.get("password").equals(query.get("password"))) {
                    return error("Invalid mobile number or password.");
                }
                return ok("user", "{\"id\":" + user.get("id") + "}");
            case "/api/user/get_userinfo/":
                for (Map<String, String> u : users.values()) {
                    if (u.get("id").equals(query.get("user_id"))) {
                        return ok("member_no", quote(u.get("member_no")), "firstname", quote(u.get("first_name")),
                                "middle_name", quote(u.get("middle_name")), "lastname", quote(u.get("last_name")),
                                "mobile_no", quote(u.get("mobile_no")), "address", quote(u.get("address")),
                                "taluka", quote(u.get("taluka")));
                    }
                }
                return error("User not found.");
            case "/api/user/get_Pricelist/":
                try (InputStream in = ApiServer.class.getResourceAsStream("/pricelist.json")) {
                    return ok("pricelist", new String(in.readAllBytes(), UTF_8));
                }
            default:
                return error("Unknown method.");
        }
    }

    // {"status":"ok"} with the given names and JSON values
    static String ok(String... namesAndValues) {
        StringBuilder json = new StringBuilder("{\"status\":\"ok\"");
        for (int i = 0; i < namesAndValues.length; i += 2) {
            json.append(",\"").append(namesAndValues[i]).append("\":").append(namesAndValues[i + 1]);
        }
        return json.append('}').toString();
    }

    static String error(String message) {
        return "{\"status\":\"error\",\"error\":" + quote(message) + "}";
    }

    static String quote(String text) {
        StringBuilder json = new StringBuilder("\"");
        for (char c : (text == null ? "" : text).toCharArray()) {
            if (c == '"' || c == '\\') json.append('\\').append(c);
            else if (c < ' ') json.append(String.format("\\u%04x", (int) c));
            else json.append(c);
        }
        return json.append('"').toString();
    }
}
