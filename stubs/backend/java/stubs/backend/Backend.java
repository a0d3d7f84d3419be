// Part of the stand-in for the shop's backend (which can't be had): a small Magento-style REST
// server on 127.0.0.1 that the tests and the start command run in-process.
package stubs.backend;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs an HTTP server on a free loopback port with a single context that sends each request to
 * dispatch. dispatch tries the routes in the order the API classes registered them and calls the
 * first whose method and path pattern match. Handlers run one at a time under a lock on the shared
 * Shop. A returned Reply is sent as is and any other result as JSON through GSON; a Fail gives its
 * status with a message body, and any other exception a 500. start creates and starts the server,
 * url gives its address, and stop ends both the server and its thread pool.
 */
public class Backend {

    /** One endpoint: returns an object written as JSON, or a {@link Reply} written as is. */
    public interface Handler {
        Object handle(Request req) throws Exception;
    }

    /** Thrown by a handler to answer with an error status and a Magento-style {"message": ...}. */
    public static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final int status;
        /** Magento's "parameters" of the error, when it has any. */
        public Map<String, Object> parameters;

        public Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A non-JSON answer (HTML page, image file). */
    public record Reply(int status, String contentType, byte[] body) {
    }

    /** What a handler sees of the request. */
    public static class Request {
        public final Backend backend;
        public final Shop shop;
        public final HttpExchange exchange;
        public final Map<String, String> params;
        public final String body;

        Request(Backend backend, HttpExchange exchange, Map<String, String> params, String body) {
            this.backend = backend;
            this.shop = backend.shop;
            this.exchange = exchange;
            this.params = params;
            this.body = body;
        }

        /** The token of an "Authorization: Bearer <token>" header, or null. */
        public String bearer() {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            return auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
        }

        public JsonObject json() {
            try {
                JsonElement e = GSON.fromJson(body, JsonElement.class);
                if (e != null && e.isJsonObject()) return e.getAsJsonObject();
            } catch (RuntimeException ignored) {
            }
            throw new Fail(400, "The request data is invalid.");
        }
    }

    private record Route(String method, String[] parts, Handler handler) {
    }

    public static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).disableHtmlEscaping().create();

    public final Shop shop;
    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend-stand-in");
        t.setDaemon(true);
        return t;
    });
    private final List<Route> routes = new ArrayList<>();

    private Backend(Shop shop) throws IOException {
        this.shop = shop;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(pool);
        server.createContext("/", this::dispatch);
        AuthApi.register(this);
        StoreApi.register(this);
        CatalogApi.register(this);
        CartApi.register(this);
        CheckoutApi.register(this);
        AccountApi.register(this);
        PagesApi.register(this);
    }

    public static Backend start() {
        try {
            Backend b = new Backend(new Shop());
            b.server.start();
            return b;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** Adds an endpoint; the pattern's {name} parts match one path segment, a last ** the rest. */
    public void on(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern.substring(1).split("/"), handler));
    }

    private static Map<String, String> match(String[] parts, String[] path) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < parts.length; i++) {
            if (parts[i].equals("**") && i == parts.length - 1) {
                params.put("**", String.join("/", List.of(path).subList(Math.min(i, path.length), path.length)));
                return i < path.length ? params : null;
            }
            if (i >= path.length) return null;
            if (parts[i].startsWith("{") && parts[i].endsWith("}")) {
                params.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
            } else if (!parts[i].equals(path[i])) {
                return null;
            }
        }
        return parts.length == path.length ? params : null;
    }

    private void dispatch(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String[] path = ex.getRequestURI().getPath().replaceFirst("^/", "").split("/");
            Object result = null;
            boolean found = false;
            for (Route r : routes) {
                Map<String, String> params = r.method.equals(ex.getRequestMethod()) ? match(r.parts, path) : null;
                if (params == null) continue;
                found = true;
                synchronized (shop) {
                    result = r.handler.handle(new Request(this, ex, params, body));
                }
                break;
            }
            if (!found) throw new Fail(404, "Request does not match any route.");
            if (result instanceof Reply reply) {
                status = reply.status();
                type = reply.contentType();
                out = reply.body();
            } else {
                out = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            status = f.status;
            out = GSON.toJson(f.parameters == null ? Map.of("message", f.getMessage())
                    : Map.of("message", f.getMessage(), "parameters", f.parameters)).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            status = 500;
            out = GSON.toJson(Map.of("message", "Internal Error: " + e)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) ex.getResponseBody().write(out);
        ex.close();
    }
}
