// Stand-in for the remote PHP services (services.example, sync-service.example,
// pos-services.example), which can't be had here. It answers on 127.0.0.1, HTTP on port 80 and
// HTTPS on 443, from the data file it is started with (stubs/data/sample-data.json):
//   .../hnd_info.php and .../info.php   {"success": 1, "spg_data": [...], "hnd_products": [...], ...}
//                                       from "info", or {"success": 0} when it has no rows
//   .../sepomex_states.php              {"success": 1, "pf_sepomex": [...]}, or {"success": 0}
//   .../register_user.php               stores the registration's parameters and answers
//                                       {"success": new id}, or {"success": 0} for an e-mail
//                                       already registered
//   .../languages.json                  the "languages" reply as it stands in the data file
// stubs/hosts points the names at this machine; the HTTPS key is the build's target/stub-server.p12.
// Run alone: mvn -q test-compile exec:exec@server
package com.valbevia.spgtechnologies.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {

    private final JSONObject data;
    private final List<Map<String, String>> registrations = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();
    private final HttpServer http;
    private final HttpsServer https;

    private StubServer(JSONObject data) throws Exception {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        http.createContext("/", this::handle);
        https.createContext("/", this::handle);
        http.start();
        https.start();
    }

    public static StubServer start(JSONObject data) throws Exception {
        return new StubServer(data);
    }

    public static JSONObject read(String dataFile) throws Exception {
        return new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
    }

    public static void main(String[] args) throws Exception {
        start(read(args.length > 0 ? args[0] : "stubs/data/sample-data.json"));
        System.out.println("Stand-in server on 127.0.0.1:80 and :443");
    }

    public void stop() {
        http.stop(0);
        https.stop(0);
    }

    /** The registrations received so far, each as the parameters it was sent with. */
    public synchronized List<Map<String, String>> registrations() {
        return new ArrayList<>(registrations);
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    /** The requests received so far, each as scheme://host/path. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    private void handle(HttpExchange exchange) throws IOException {
        synchronized (this) {
            requests.add((exchange instanceof HttpsExchange ? "https://" : "http://")
                    + exchange.getRequestHeaders().getFirst("Host") + exchange.getRequestURI().getPath());
        }
        String reply;
        try {
            reply = answer(exchange);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.equals("{}") ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String answer(HttpExchange exchange) throws IOException, JSONException {
        String path = exchange.getRequestURI().getPath();
        String reply;
        if (path.endsWith("/hnd_info.php") || path.endsWith("/info.php")) {
            reply = rows(data.getJSONObject("info")).toString();
        } else if (path.endsWith("/sepomex_states.php")) {
            JSONObject states = new JSONObject().put("pf_sepomex", data.getJSONArray("pf_sepomex"));
            reply = rows(states).toString();
        } else if (path.endsWith("/register_user.php")) {
            reply = new JSONObject().put("success", register(parameters(exchange))).toString();
        } else if (path.endsWith("/languages.json")) {
            reply = data.getJSONObject("languages").toString();
        } else {
            reply = "{}";
        }
        return reply;
    }

    /** The tables with "success": 1, or only "success": 0 when no table has a row. */
    private static JSONObject rows(JSONObject tables) throws JSONException {
        JSONObject reply = new JSONObject();
        boolean any = false;
        for (Iterator<String> keys = tables.keys(); keys.hasNext(); ) {
            String key = keys.next();
            JSONArray rows = tables.getJSONArray(key);
            reply.put(key, rows);
            any |= rows.length() > 0;
        }
        return any ? reply.put("success", 1) : new JSONObject().put("success", 0);
    }

    private synchronized int register(Map<String, String> registration) {
        for (Map<String, String> known : registrations) {
            if (known.get("e_mail").equalsIgnoreCase(registration.get("e_mail"))) {
                return 0;
            }
        }
        registrations.add(registration);
        return registrations.size();
    }

    /** The query string's parameters and, for a POST, the form body's. */
    private static Map<String, String> parameters(HttpExchange exchange) throws IOException {
        Map<String, String> parameters = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String form : new String[]{query, body}) {
            if (form == null || form.isEmpty()) continue;
            for (String pair : form.split("&")) {
                String[] nameValue = pair.split("=", 2);
                parameters.put(URLDecoder.decode(nameValue[0], "UTF-8"),
                        nameValue.length > 1 ? URLDecoder.decode(nameValue[1], "UTF-8") : "");
            }
        }
        return parameters;
    }
}
