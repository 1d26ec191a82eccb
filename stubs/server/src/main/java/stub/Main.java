// Stand-in for the app's backend: a small working replacement, not the real one.
//
// HTTP endpoints (all bound to 127.0.0.1):
//   POST /graphql                  Apollo JSON {operationName, variables, query[, extensions.persistedQuery]}
//                                  or a GraphQL multipart request (parts operations, map, 0..n) for Upload variables.
//   GET  /graphql?query=&variables=&operationName=&extensions=   same, as query parameters.
//   GET  /files/<id>[?size=..]     bytes of an uploaded file (size is ignored).
//   GET  /auth/withings/connect?code=<createAuthCode result>  links WITHINGS, then redirects to /auth/withings/connected.
// Test hooks (for the app's tests only):
//   POST /test/magic-link    {"email":"a@b.c"}        -> {"code":"...","link":"<base>auth/magic-link?action=sign_in&code=..."}
//   POST /test/expire-tokens {"userId":"<uuid>"} or {} -> {"expired":<n>}  (expires that user's, or everyone's, access tokens)
//   POST /test/membership-gift {"enabled":true|false} -> {"enabled":...}  (switches Query.isMembershipGiftEnabled)
//   GET  /test/state                                   -> {"counts":{...},"users":[{id,username,email,providers,records:[...]}]}
// Settings (system property, else environment variable, else default):
//   port         arg 1 | stub.port | STUB_PORT                  (8787)
//   base URL     stub.baseUrl | STUB_BASE_URL                    (http://127.0.0.1:<port>/)
//   access TTL   stub.accessTokenTtl | STUB_ACCESS_TOKEN_TTL      (3600 seconds)
//   gift flag    stub.membershipGift | STUB_MEMBERSHIP_GIFT       (false) -> Query.isMembershipGiftEnabled
package stub;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import graphql.ExecutionInput;
import graphql.ExecutionResult;
import graphql.GraphQL;
import graphql.GraphQLError;
import graphql.GraphqlErrorBuilder;
import graphql.execution.DataFetcherExceptionHandler;
import graphql.execution.DataFetcherExceptionHandlerResult;
import graphql.schema.GraphQLSchema;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import stub.Model.*;

public final class Main {
    private final ObjectMapper json = new ObjectMapper();
    private final Store store;
    private final GraphQL graphql;
    /** Automatic persisted queries: sha256 -> document, filled whenever a query arrives with its hash. */
    private final Map<String, String> persisted = new ConcurrentHashMap<>();

    private Main(Store store) throws Exception {
        this.store = store;
        store.loadContent(resource("content.json"), json);
        Api api = new Api(store, json);
        GraphQLSchema schema = new SchemaGenerator().makeExecutableSchema(
                new SchemaParser().parse(new String(resource("schema.graphql"), StandardCharsets.UTF_8)), api.wiring());
        graphql = GraphQL.newGraphQL(schema).defaultDataFetcherExceptionHandler(errorHandler()).build();
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : setting("stub.port", "STUB_PORT", "8787"));
        String base = setting("stub.baseUrl", "STUB_BASE_URL", "http://127.0.0.1:" + port + "/");
        if (!base.endsWith("/")) base += "/";
        int ttl = Integer.parseInt(setting("stub.accessTokenTtl", "STUB_ACCESS_TOKEN_TTL", "3600"));
        boolean gift = Boolean.parseBoolean(setting("stub.membershipGift", "STUB_MEMBERSHIP_GIFT", "false"));
        Main main = new Main(new Store(base, ttl, gift));

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ExecutorService pool = Executors.newFixedThreadPool(8);
        server.setExecutor(pool);
        server.createContext("/", main::handle);
        server.start();
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            server.stop(0);
            pool.shutdownNow();
            System.out.println("stub server stopped");
        }));
        System.out.println("stub server listening on http://127.0.0.1:" + port + "/");
        System.out.flush();
    }

    private static String setting(String prop, String env, String def) {
        String v = System.getProperty(prop);
        if (v == null || v.isBlank()) v = System.getenv(env);
        return v == null || v.isBlank() ? def : v.trim();
    }

    private static byte[] resource(String name) throws IOException {
        try (InputStream in = Main.class.getResourceAsStream("/" + name)) {
            if (in == null) throw new IOException("missing resource " + name);
            return in.readAllBytes();
        }
    }

    // ---------- routing ----------
    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
            Map<String, String> params = query(ex.getRequestURI().getRawQuery());
            if (path.equals("/graphql") && method.equals("POST")) {
                sendJson(ex, 200, graphqlPost(ex));
            } else if (path.equals("/graphql") && method.equals("GET")) {
                Map<String, Object> req = new HashMap<>();
                req.put("query", params.get("query"));
                req.put("operationName", params.get("operationName"));
                // Any operation in the query parameters is run, mutations included, so a GET here
                // can change the store. The GraphQL over HTTP specification has servers refuse
                // mutations sent over GET, and this stub makes no such check.
                if (params.get("variables") != null) req.put("variables", json.readValue(params.get("variables"), Map.class));
                if (params.get("extensions") != null) req.put("extensions", json.readValue(params.get("extensions"), Map.class));
                sendJson(ex, 200, execute(req, bearer(ex)));
            } else if (path.startsWith("/files/") && method.equals("GET")) {
                serveFile(ex, path.substring("/files/".length()));
            } else if (path.equals("/auth/withings/connect") && method.equals("GET")) {
                boolean ok;
                synchronized (store) { ok = store.connectWithings(params.get("code")); }
                if (ok) {
                    ex.getResponseHeaders().set("Location", store.baseUrl + "auth/withings/connected");
                    ex.sendResponseHeaders(302, -1);
                } else {
                    sendHtml(ex, 400, "Invalid or expired code.");
                }
            } else if (path.equals("/auth/withings/connected") && method.equals("GET")) {
                sendHtml(ex, 200, "Withings is connected. You can return to the app.");
            } else if (path.equals("/test/magic-link") && method.equals("POST")) {
                Map<?, ?> body = json.readValue(ex.getRequestBody(), Map.class);
                Object email = body.get("email");
                if (email == null || email.toString().isBlank()) { sendJson(ex, 400, Map.of("error", "email is required")); return; }
                String code;
                synchronized (store) { code = store.token("ml_"); store.magicCodes.put(code, email.toString().trim()); }
                sendJson(ex, 200, Map.of("code", code, "link", store.baseUrl + "auth/magic-link?action=sign_in&code=" + code));
            } else if (path.equals("/test/expire-tokens") && method.equals("POST")) {
                byte[] raw = ex.getRequestBody().readAllBytes();
                Object userId = raw.length == 0 ? null : json.readValue(raw, Map.class).get("userId");
                int n = 0;
                synchronized (store) {
                    for (Session s : store.access.values())
                        if (userId == null || s.userId.equals(userId)) { s.expiresAt = Instant.now().minusSeconds(1); n++; }
                }
                sendJson(ex, 200, Map.of("expired", n));
            } else if (path.equals("/test/membership-gift") && method.equals("POST")) {
                store.membershipGiftEnabled = Boolean.TRUE.equals(json.readValue(ex.getRequestBody(), Map.class).get("enabled"));
                sendJson(ex, 200, Map.of("enabled", store.membershipGiftEnabled));
            } else if (path.equals("/test/state") && method.equals("GET")) {
                synchronized (store) { sendJson(ex, 200, state()); }
            } else {
                sendJson(ex, 404, Map.of("error", "not found: " + method + " " + path));
            }
        } catch (Exception e) {
            System.err.println("bad request " + ex.getRequestMethod() + " " + ex.getRequestURI() + ": " + e);
            try { sendJson(ex, 400, Map.of("errors", List.of(Map.of("message", "Bad request: " + e.getMessage())))); }
            catch (Exception ignored) { /* response already started */ }
        } finally {
            ex.close();
        }
    }

    private static String bearer(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        if (h == null) return null;
        h = h.trim();
        return h.regionMatches(true, 0, "Bearer ", 0, 7) ? h.substring(7).trim() : null;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    // ---------- GraphQL ----------
    @SuppressWarnings("unchecked")
    private Map<String, Object> graphqlPost(HttpExchange ex) throws IOException {
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = ex.getRequestBody().readAllBytes();
        if (ct != null && ct.toLowerCase().startsWith("multipart/form-data")) {
            Map<String, Part> parts = parseMultipart(body, ct);
            Part ops = parts.get("operations"), map = parts.get("map");
            if (ops == null) throw new IOException("multipart request without an 'operations' part");
            Map<String, Object> req = json.readValue(ops.data(), Map.class);
            if (map != null) {
                Map<String, List<String>> fileMap = json.readValue(map.data(), Map.class);
                for (Map.Entry<String, List<String>> en : fileMap.entrySet()) {
                    Part f = parts.get(en.getKey());
                    if (f == null) throw new IOException("missing file part " + en.getKey());
                    for (String target : en.getValue()) setPath(req, target, new Upload(f.filename(), f.contentType(), f.data()));
                }
            }
            return execute(req, bearer(ex));
        }
        return execute(json.readValue(body, Map.class), bearer(ex));
    }

    /** Puts an upload at an object path such as "variables.file" or "variables.list.0". */
    @SuppressWarnings("unchecked")
    private static void setPath(Map<String, Object> root, String path, Object value) {
        String[] keys = path.split("\\.");
        Object cur = root;
        for (int i = 0; i < keys.length; i++) {
            boolean last = i == keys.length - 1;
            if (cur instanceof Map) {
                Map<String, Object> m = (Map<String, Object>) cur;
                if (last) { m.put(keys[i], value); return; }
                if (m.get(keys[i]) == null) m.put(keys[i], new HashMap<String, Object>());
                cur = m.get(keys[i]);
            } else if (cur instanceof List) {
                List<Object> l = (List<Object>) cur;
                int idx = Integer.parseInt(keys[i]);
                if (last) { l.set(idx, value); return; }
                cur = l.get(idx);
            } else {
                throw new IllegalArgumentException("bad file map path " + path);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> execute(Map<String, Object> req, String token) {
        String query = (String) req.get("query");
        Object ext = req.get("extensions");
        if (ext instanceof Map && ((Map<?, ?>) ext).get("persistedQuery") instanceof Map<?, ?> pq && pq.get("sha256Hash") != null) {
            String hash = pq.get("sha256Hash").toString();
            if (query == null) {
                query = persisted.get(hash);
                if (query == null) return error("PersistedQueryNotFound", "PERSISTED_QUERY_NOT_FOUND");
            } else if (sha256(query).equals(hash)) {
                persisted.put(hash, query);
            } else {
                return error("provided sha does not match query", "BAD_REQUEST");
            }
        }
        if (query == null || query.isBlank()) return error("Missing query", "BAD_REQUEST");
        Map<String, Object> vars = req.get("variables") instanceof Map ? (Map<String, Object>) req.get("variables") : Map.of();
        ExecutionInput input = ExecutionInput.newExecutionInput().query(query).operationName((String) req.get("operationName"))
                .variables(vars).graphQLContext(b -> { if (token != null) b.put("token", token); }).build();
        ExecutionResult result;
        synchronized (store) { result = graphql.execute(input); }
        for (GraphQLError err : result.getErrors()) {
            // The app refreshes its token and retries only on this shape: data null, extensions.code UNAUTHENTICATED.
            if (err.getExtensions() != null && "UNAUTHENTICATED".equals(err.getExtensions().get("code"))) {
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("data", null);
                out.put("errors", List.of(err.toSpecification()));
                return out;
            }
        }
        return result.toSpecification();
    }

    private static Map<String, Object> error(String message, String code) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("data", null);
        out.put("errors", List.of(Map.of("message", message, "extensions", Map.of("code", code))));
        return out;
    }

    private static String sha256(String s) {
        try { return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))); }
        catch (Exception e) { throw new IllegalStateException(e); }
    }

    /** Resolver failures become clean errors: the message as thrown (the app matches some exactly) plus extensions.code. */
    private static DataFetcherExceptionHandler errorHandler() {
        return params -> {
            Throwable t = params.getException();
            String code, message;
            if (t instanceof Store.ApiError api) {
                code = api.code;
                message = api.getMessage();
            } else {
                t.printStackTrace();
                code = "INTERNAL_SERVER_ERROR";
                message = "Internal error: " + t;
            }
            GraphQLError err = GraphqlErrorBuilder.newError(params.getDataFetchingEnvironment()).message("%s", message)
                    .extensions(Map.of("code", code)).build();
            return CompletableFuture.completedFuture(DataFetcherExceptionHandlerResult.newResult(err).build());
        };
    }

    // ---------- files ----------
    private void serveFile(HttpExchange ex, String id) throws IOException {
        Resource r;
        synchronized (store) { r = store.resources.get(id); }
        if (r == null) { sendJson(ex, 404, Map.of("error", "file not found")); return; }
        String type = r.contentType;
        if (type == null || type.equals("application/octet-stream")) type = sniff(r.bytes);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, r.bytes.length == 0 ? -1 : r.bytes.length);
        ex.getResponseBody().write(r.bytes);
    }

    private static String sniff(byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) return "image/jpeg";
        if (b.length > 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "image/png";
        if (b.length > 12 && b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F' && b[8] == 'W' && b[9] == 'E') return "image/webp";
        return "application/octet-stream";
    }

    // ---------- test hooks ----------
    private Map<String, Object> state() {
        List<Map<String, Object>> users = new ArrayList<>();
        for (User u : store.users.values()) {
            List<Map<String, Object>> recs = new ArrayList<>();
            for (Rec r : store.records.values()) {
                if (!r.userId.equals(u.id)) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", r.id);
                m.put("localDate", String.valueOf(r.localDate));
                m.put("weight", r.weight);
                m.put("caption", r.caption);
                m.put("photos", r.allPhotos.stream().filter(p -> p.deletedAt == null).count());
                m.put("deleted", r.deletedAt != null);
                recs.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", u.id);
            m.put("username", u.username());
            m.put("email", u.email());
            m.put("providers", store.providersOf(u.id).stream().map(p -> p.provider).toList());
            m.put("hasPlan", u.phases != null);
            m.put("avatarUrl", u.p.get("avatarUrl"));
            m.put("pushTokens", u.pushTokens.size());
            m.put("records", recs);
            users.add(m);
        }
        Map<String, Object> counts = new LinkedHashMap<>();
        counts.put("users", store.users.size());
        counts.put("records", store.records.values().stream().filter(r -> r.deletedAt == null).count());
        counts.put("deletedRecords", store.records.values().stream().filter(r -> r.deletedAt != null).count());
        counts.put("resources", store.resources.size());
        counts.put("buddies", store.buddies.size());
        counts.put("reactions", store.reactions.size());
        counts.put("comments", store.comments.size());
        counts.put("notifications", store.notifications.size());
        counts.put("chats", store.chats.size());
        counts.put("messages", store.messages.size());
        counts.put("sessions", store.access.size());
        return Map.of("counts", counts, "users", users);
    }

    // ---------- responses ----------
    private void sendJson(HttpExchange ex, int status, Object body) throws IOException {
        byte[] b = json.writeValueAsBytes(body);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        ex.getResponseBody().write(b);
    }

    private static void sendHtml(HttpExchange ex, int status, String text) throws IOException {
        byte[] b = ("<!doctype html><html><body><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        ex.getResponseBody().write(b);
    }

    // ---------- multipart/form-data ----------
    record Part(String name, String filename, String contentType, byte[] data) {}

    static Map<String, Part> parseMultipart(byte[] body, String contentType) throws IOException {
        String boundary = null;
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.toLowerCase().startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
        }
        if (boundary == null) throw new IOException("multipart request without boundary");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, Part> parts = new HashMap<>();
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) throw new IOException("malformed multipart part");
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next >= 2 && body[next - 2] == '\r' && body[next - 1] == '\n' ? next - 2 : next;
            byte[] data = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, dataEnd));
            String name = null, filename = null, type = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) { name = attr(line, "name"); filename = attr(line, "filename"); }
                else if (lower.startsWith("content-type:")) type = line.substring(13).trim();
            }
            if (name != null) parts.put(name, new Part(name, filename, type, data));
            pos = next;
        }
        return parts;
    }

    private static String attr(String header, String key) {
        for (String p : header.split(";")) {
            p = p.trim();
            if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
