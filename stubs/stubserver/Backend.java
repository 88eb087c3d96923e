// Stand-in server for the app backend (ApiService on https://api.app-server.example/): the frame.
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

/**
 * Routes by method and path, reads JSON, form and multipart bodies and answers the envelope
 * {"code":200,"msg":"...","data":...}; a route that needs login answers code 401 without a valid
 * "token" header. Each area adds a class in package stubserver implementing {@link Routes} (listed
 * in the constructor) and a seed file stubs/data/backend/*.json ({"table": [rows]}). The tables live in
 * memory, one set per JVM, rows as maps of JSON values (whole numbers as Long).
 */
public final class Backend {

    public static final String HOST = "api.app-server.example";

    /** An area's endpoints, registered at start. */
    public interface Routes {
        void register(Backend backend);
    }

    /** An endpoint: returns the data of a code-200 answer, a {@link Reply}, or a file's bytes (sent as they are). */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** Another code or message: thrown or returned by a handler. */
    public static final class Reply extends RuntimeException {
        public final int code;
        public final Object data;

        public Reply(int code, String msg, Object data) {
            super(msg, null, false, false);
            this.code = code;
            this.data = data;
        }
    }

    public static final class Request {
        public String method;
        public String path;
        /** The "token" header, "" when absent. */
        public String token;
        /** The user whose token came, or null. */
        public Map<String, Object> user;
        /** Values of the route's {name} path segments. */
        public final Map<String, String> pathParams = new HashMap<>();
        public final Map<String, String> query = new LinkedHashMap<>();
        /** A JSON body's fields, form fields or multipart text parts. */
        public Map<String, Object> body = new LinkedHashMap<>();
        /** Multipart file parts by part name. */
        public final Map<String, byte[]> files = new LinkedHashMap<>();

        /** A path segment, body field or query parameter as text, or null. */
        public String get(String name) {
            Object value = pathParams.containsKey(name) ? pathParams.get(name)
                    : body.containsKey(name) ? body.get(name) : query.get(name);
            return value == null ? null : value.toString();
        }
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final boolean login;
        final Handler handler;

        Route(String method, String pattern, boolean login, Handler handler) {
            this.method = method;
            this.segments = pattern.replaceFirst("^/", "").split("/");
            this.login = login;
            this.handler = handler;
        }

        boolean matches(Request request) {
            String[] parts = request.path.replaceFirst("^/", "").split("/");
            if (!method.equalsIgnoreCase(request.method) || parts.length != segments.length) {
                return false;
            }
            Map<String, String> found = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (segments[i].startsWith("{") && segments[i].endsWith("}")) {
                    found.put(segments[i].substring(1, segments[i].length() - 1), parts[i]);
                } else if (!segments[i].equals(parts[i])) {
                    return false;
                }
            }
            request.pathParams.putAll(found);
            return true;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    Backend() {
        for (Routes area : new Routes[]{new CommonRoutes(), new AccountRoutes(), new HomeRoutes(), new CreateRoutes(), new MineRoutes()}) {
            area.register(this);
        }
    }

    /** Adds an endpoint; pattern is the ApiService path, such as "/like/doLike/{objId}". */
    public void route(String method, String pattern, boolean login, Handler handler) {
        routes.add(new Route(method, pattern, login, handler));
    }

    /** The tables of this JVM, seeded from stubs/data/backend/*.json the first time. */
    public static Map<String, List<Map<String, Object>>> tables() {
        return StubServer.shared("stubserver.tables", () -> {
            Map<String, List<Map<String, Object>>> tables = new ConcurrentHashMap<>();
            seed(tables);
            return tables;
        });
    }

    /** A table's rows (an empty new table if none). */
    public static List<Map<String, Object>> table(String name) {
        return tables().computeIfAbsent(name, key -> Collections.synchronizedList(new ArrayList<>()));
    }

    /** The first row whose field has the value (compared as text), or null. */
    public static Map<String, Object> find(String table, String field, Object value) {
        synchronized (table(table)) {
            for (Map<String, Object> row : table(table)) {
                if (row.get(field) != null && String.valueOf(row.get(field)).equals(String.valueOf(value))) {
                    return row;
                }
            }
        }
        return null;
    }

    /** Adds a row with the next free "id" and returns it. */
    public static Map<String, Object> insert(String table, Map<String, Object> row) {
        synchronized (table(table)) {
            long id = 0;
            for (Map<String, Object> other : table(table)) {
                id = Math.max(id, ((Number) other.getOrDefault("id", 0L)).longValue());
            }
            row.put("id", id + 1);
            table(table).add(row);
        }
        return row;
    }

    /** The rows of a table that keep accepts, in table order. */
    public static List<Map<String, Object>> select(String table, Predicate<Map<String, Object>> keep) {
        List<Map<String, Object>> found = new ArrayList<>();
        synchronized (table(table)) {
            for (Map<String, Object> row : table(table)) {
                if (keep.test(row)) {
                    found.add(row);
                }
            }
        }
        return found;
    }

    /** One page (1-based pageNum) of rows. */
    public static List<Map<String, Object>> page(List<Map<String, Object>> rows, int pageNum, int pageSize) {
        int from = Math.max(0, (pageNum - 1) * pageSize);
        return new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + pageSize, rows.size())));
    }

    /** Two values that read the same as text, a whole number with or without ".0"; null is never the same. */
    public static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).replaceFirst("\\.0$", "").equals(String.valueOf(b).replaceFirst("\\.0$", ""));
    }

    public static int intOf(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The time as the rows keep it, yyyy-MM-dd HH:mm:ss. */
    public static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** The user (table "users": id, phone, password as md5, token, and the profile fields the app's beans read) with this login token, or null. */
    public static Map<String, Object> userByToken(String token) {
        return token == null || token.isEmpty() ? null : find("users", "token", token);
    }

    /** Puts every table back to its seed, for a test that needs a fresh backend. */
    public static void reset() {
        synchronized (tables()) {
            tables().clear();
            seed(tables());
        }
    }

    @SuppressWarnings("unchecked")
    private static void seed(Map<String, List<Map<String, Object>>> tables) {
        List<Path> files = new ArrayList<>();
        try (DirectoryStream<Path> dir = Files.newDirectoryStream(StubServer.dataDir().resolve("backend"), "*.json")) {
            dir.forEach(files::add);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the backend seed files", e);
        }
        Collections.sort(files);
        for (Path file : files) {
            Map<String, List<Map<String, Object>>> seed = StubServer.readJson(file, Map.class);
            seed.forEach((name, rows) -> tables.computeIfAbsent(name, key -> Collections.synchronizedList(new ArrayList<>()))
                    .addAll(rows));
        }
    }

    void handle(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        request.path = exchange.getRequestURI().getPath();
        request.query.putAll(StubServer.parseForm(exchange.getRequestURI().getRawQuery()));
        request.body = StubServer.parseBody(exchange.getRequestHeaders().getFirst("Content-Type"),
                StubServer.readAll(exchange), request.files);
        String token = exchange.getRequestHeaders().getFirst("token");
        request.token = token == null ? "" : token;
        Map<String, Object> answer = new LinkedHashMap<>();
        int status = 200;
        byte[] file = null;
        synchronized (tables()) {
            request.user = userByToken(request.token);
            Route route = null;
            for (Route candidate : routes) {
                if (candidate.matches(request)) {
                    route = candidate;
                    break;
                }
            }
            Reply reply;
            if (route == null) {
                status = 404;
                reply = new Reply(404, "no such endpoint: " + request.method + " " + request.path, null);
            } else if (route.login && request.user == null) {
                reply = new Reply(401, "登录已失效，请重新登录", null);
            } else {
                try {
                    Object data = route.handler.handle(request);
                    reply = data instanceof Reply ? (Reply) data : new Reply(200, "success", data);
                } catch (Reply thrown) {
                    reply = thrown;
                } catch (Exception e) {
                    throw new IOException(e);
                }
            }
            if (reply.data instanceof byte[]) {
                file = (byte[]) reply.data;
            }
            answer.put("code", reply.code);
            answer.put("msg", reply.getMessage());
            answer.put("data", reply.data);
        }
        System.out.println("[stubserver] " + request.method + " " + request.path + " -> " + answer.get("code"));
        if (file != null) {
            exchange.sendResponseHeaders(200, file.length);
            try (java.io.OutputStream out = exchange.getResponseBody()) {
                out.write(file);
            }
            return;
        }
        StubServer.respond(exchange, status, StubServer.GSON.toJson(answer));
    }
}
