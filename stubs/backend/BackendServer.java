// Stand-in for the app's own backend, which can't be had: a loopback HTTP server (JDK
// com.sun.net.httpserver) serving the app's endpoints from the data files in stubs/backend/data,
// encrypting with the app's own app.player.Encryptor where the app decrypts. Nothing is canned
// here: "${base}" in the data is replaced by this server's own address when served.
package backend;

import app.player.Encryptor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Endpoints (any port; the app builds them from app.Constants.SERVER_URL):
 * <ul>
 * <li>api/config/ - the startup config {"OK":{...}} from config.json; "ads" is sent encrypted.</li>
 * <li>api/canales/ - the channel list {"canales":[...]} from canales.json.</li>
 * <li>api/eventos/ - the events {"eventos":[...]} from eventos.json.</li>
 * <li>api/canal/CCC/III/ - one channel link from links.json (key "CCC/III"), sent as the encrypted
 * Base64 of {"canal":{...}} with url, url_cast and drm each encrypted again.</li>
 * <li>api/validar/ - the validation value, the first line of validacion.txt.</li>
 * <li>anything else - a static file under www/ (home page hola/, privacy page privacidad/, playlist lista.m3u, HLS stream
 * hls/master.m3u8, images img/).</li>
 * </ul>
 * Every request is recorded (method, path, headers, form params) for tests to look at.
 */
public class BackendServer {

    public static final String BASE_PLACEHOLDER = "${base}";

    private final HttpServer server;
    private final ExecutorService executor;
    private final Path dataDir;
    private final Encryptor encryptor = new Encryptor();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final List<Recorded> requests = new CopyOnWriteArrayList<>();

    /**
     * One request as it reached the server. Header names are lower case.
     */
    public static class Recorded {
        public final String method;
        public final String path;
        public final Map<String, String> headers;
        public final Map<String, String> params;

        Recorded(String method, String path, Map<String, String> headers, Map<String, String> params) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.params = params;
        }
    }

    private BackendServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts on the given port of the loopback address (0 = any free port), serving the data
     * folder named by the system property backend.data (default stubs/backend/data, relative to
     * the project root).
     */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port, Paths.get(System.getProperty("backend.data", "stubs/backend/data")));
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /**
     * Requests received so far, oldest first.
     */
    public List<Recorded> requests() {
        return new ArrayList<>(requests);
    }

    /**
     * Usage: BackendServer [port] (default 8080). Runs until killed.
     */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer backend = start(port);
        System.out.println("BackendServer listening on http://127.0.0.1:" + backend.port() + "/ serving "
                + backend.dataDir.toAbsolutePath());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            requests.add(record(exchange, path));
            String base = baseUrl(exchange);
            if (path.startsWith("/api/")) {
                String endpoint = path.substring("/api/".length());
                if (endpoint.endsWith("/")) {
                    endpoint = endpoint.substring(0, endpoint.length() - 1);
                }
                if (endpoint.equals("config")) {
                    sendJson(exchange, config(read("config.json", base)));
                } else if (endpoint.equals("canales")) {
                    sendJson(exchange, read("canales.json", base));
                } else if (endpoint.equals("eventos")) {
                    sendJson(exchange, read("eventos.json", base));
                } else if (endpoint.startsWith("canal/")) {
                    String link = link(endpoint.substring("canal/".length()), base);
                    if (link == null) {
                        send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                    } else {
                        send(exchange, 200, "text/plain; charset=utf-8", link.getBytes(StandardCharsets.UTF_8));
                    }
                } else if (endpoint.equals("validar")) {
                    String value = read("validacion.txt", base).split("\\r?\\n", 2)[0].trim();
                    send(exchange, 200, "text/plain; charset=utf-8", value.getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                }
            } else {
                serveStatic(exchange, path, base);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /**
     * The startup config with its "ads" array replaced by the encrypted text of that array.
     */
    private String config(String text) throws Exception {
        JsonObject root = JsonParser.parseString(text).getAsJsonObject();
        JsonObject ok = root.getAsJsonObject("OK");
        JsonElement ads = ok.get("ads");
        if (ads != null && ads.isJsonArray()) {
            ok.addProperty("ads", encrypt(gson.toJson(ads)));
        }
        return gson.toJson(root);
    }

    /**
     * The payload for one link key ("001/002"), or null when links.json has no such link.
     */
    private String link(String key, String base) throws Exception {
        JsonObject links = JsonParser.parseString(read("links.json", base)).getAsJsonObject();
        if (!links.has(key)) {
            return null;
        }
        JsonObject canal = links.getAsJsonObject(key).deepCopy();
        for (String field : new String[]{"url", "url_cast", "drm"}) {
            JsonElement value = canal.get(field);
            canal.addProperty(field, encrypt(value == null || value.isJsonNull() ? "" : value.getAsString()));
        }
        JsonObject payload = new JsonObject();
        payload.add("canal", canal);
        String inner = Base64.getEncoder().encodeToString(gson.toJson(payload).getBytes(StandardCharsets.UTF_8));
        return encrypt(inner);
    }

    private String encrypt(String plain) throws Exception {
        return Encryptor.encode(encryptor.encrypt(plain));
    }

    private void serveStatic(HttpExchange exchange, String path, String base) throws IOException {
        Path www = dataDir.resolve("www").toAbsolutePath().normalize();
        Path file = www.resolve(path.replaceFirst("^/+", "")).normalize();
        if (Files.isDirectory(file)) {
            file = file.resolve("index.html");
        }
        if (!file.startsWith(www) || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = file.getFileName().toString().toLowerCase(Locale.ROOT);
        String type;
        boolean text = true;
        if (name.endsWith(".html")) {
            type = "text/html; charset=utf-8";
        } else if (name.endsWith(".m3u8")) {
            type = "application/vnd.apple.mpegurl";
        } else if (name.endsWith(".m3u")) {
            type = "audio/x-mpegurl; charset=utf-8";
        } else if (name.endsWith(".json")) {
            type = "application/json; charset=utf-8";
        } else if (name.endsWith(".txt")) {
            type = "text/plain; charset=utf-8";
        } else {
            text = false;
            if (name.endsWith(".ts")) {
                type = "video/mp2t";
            } else if (name.endsWith(".png")) {
                type = "image/png";
            } else {
                type = "application/octet-stream";
            }
        }
        byte[] body = Files.readAllBytes(file);
        if (text) {
            body = new String(body, StandardCharsets.UTF_8).replace(BASE_PLACEHOLDER, base).getBytes(StandardCharsets.UTF_8);
        }
        send(exchange, 200, type, body);
    }

    private String read(String name, String base) throws IOException {
        return new String(Files.readAllBytes(dataDir.resolve(name)), StandardCharsets.UTF_8).replace(BASE_PLACEHOLDER, base);
    }

    /**
     * This server's address as the client reached it (its Host header), so links in the data lead
     * back here on any port.
     */
    private String baseUrl(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null || host.isEmpty()) {
            host = "127.0.0.1:" + port();
        }
        return "http://" + host + "/";
    }

    private Recorded record(HttpExchange exchange, String path) throws IOException {
        Map<String, String> headers = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : exchange.getRequestHeaders().entrySet()) {
            headers.put(e.getKey().toLowerCase(Locale.ROOT), e.getValue().isEmpty() ? "" : e.getValue().get(0));
        }
        Map<String, String> params = new LinkedHashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            parseForm(query, params);
        }
        String contentType = headers.get("content-type");
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            try (InputStream in = exchange.getRequestBody()) {
                parseForm(new String(in.readAllBytes(), StandardCharsets.UTF_8), params);
            }
        }
        return new Recorded(exchange.getRequestMethod(), path, Collections.unmodifiableMap(headers),
                Collections.unmodifiableMap(params));
    }

    private static void parseForm(String form, Map<String, String> into) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private void sendJson(HttpExchange exchange, String json) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
