/*
 * Stand-in for the app's backend (not available here): the vendor's "ibis" REST server that the app reaches through
 * Retrofit (UnauthorizedServiceGenerator: <server>/authentication/...; AuthorizedServiceGenerator:
 * <server>/ibis/rest/mobile/ and its v1/ and v2/ bases) and through the old RestClient (<server>/ibis/rest/...).
 * A JDK com.sun.net.httpserver server bound to 127.0.0.1 only, with an in-memory store loaded from seed.json
 * (times in the seed are relative to the moment it starts). It checks logins and Bearer tokens, filters by the
 * request's ids, roles and date ranges, pages, computes report totals from the trips it holds and keeps what the app
 * creates, edits and deletes until it stops.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendStandIn {

    /** A failed call: HTTP status plus the JSON body the app reads ({statusCode, message}). */
    static final class Fail extends RuntimeException {
        final int status;
        final String code;
        Fail(int status, String code, String message) { super(message); this.status = status; this.code = code; }
    }

    /** One call as the handlers see it. */
    record Req(JsonObject user, String token, String[] params, Map<String, List<String>> query, JsonObject body) {
        String q(String name) { List<String> v = query.get(name); return v == null || v.isEmpty() ? null : v.get(0); }
        List<String> qAll(String name) { return query.getOrDefault(name, List.of()); }
        Long qLong(String name) { String v = q(name); return v == null || v.isBlank() ? null : Long.valueOf(v.trim()); }
    }

    /** What a handler answers: JSON (or null for an empty body) or raw bytes. */
    record Reply(int status, JsonElement json, byte[] bytes, String contentType) {
        static Reply json(int status, JsonElement json) { return new Reply(status, json, null, "application/json"); }
        static Reply bytes(byte[] bytes, String type) { return new Reply(200, null, bytes, type); }
    }

    interface Handler { Object handle(Req req); }

    private record Route(String method, Pattern path, boolean mobile, boolean auth, Handler handler) { }

    private static final Pattern MOBILE = Pattern.compile("^/ibis/rest/mobile/(?:v[12]/)?(.*)$");

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store;
    private final List<Route> routes = new ArrayList<>();

    private BackendStandIn(HttpServer server, Store store) {
        this.server = server;
        this.store = store;
        this.executor = Executors.newFixedThreadPool(8);
        Api api = new Api(store);
        api.register(this);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
    }

    /** Starts the stand-in on 127.0.0.1:port (0 = an ephemeral port). */
    public static BackendStandIn start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        Store store;
        try (InputStream seed = BackendStandIn.class.getResourceAsStream("/seed.json")) {
            if (seed == null) throw new IOException("seed.json not on the class path");
            store = new Store(seed, System.currentTimeMillis());
        }
        BackendStandIn standIn = new BackendStandIn(server, store);
        store.baseUrl = standIn.baseUrl();
        server.start();
        return standIn;
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last code that "generateForgot" e-mailed to this address (the stand-in's mailbox), or null. */
    public String resetCodeFor(String emailAddress) {
        synchronized (store) { return store.resetCodeFor(emailAddress); }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 && !args[0].isBlank() ? Integer.parseInt(args[0].trim()) : 0;
        BackendStandIn standIn = start(port);
        System.out.println("Backend stand-in listening on " + standIn.baseUrl());
        System.out.println("Log in with u:<user> and the server field set to " + standIn.baseUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(standIn::stop));
    }

    // ------------------------------------------------------------------ routing

    /** A path under <server>/ibis/rest/mobile/ (also reached through the v1/ and v2/ bases); token required. */
    void mobile(String method, String path, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path), true, true, handler));
    }

    /** A full path; auth says whether a token is required. */
    void full(String method, String path, boolean auth, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path), false, auth, handler));
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            Map<String, List<String>> query = parseQuery(ex.getRequestURI().getRawQuery());
            String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = raw.isBlank() ? new JsonObject() : parseBody(raw);
            String bearer = ex.getRequestHeaders().getFirst("Authorization");
            synchronized (store) {
                reply = dispatch(method, path, query, body, bearer);
            }
        } catch (Fail f) {
            reply = Reply.json(f.status, Store.obj("statusCode", f.code, "responseType", "Error", "message", f.getMessage()));
        } catch (NullPointerException | NumberFormatException | java.time.DateTimeException | IllegalStateException e) {
            reply = Reply.json(400, Store.obj("statusCode", "ERROR", "responseType", "Error", "message", "Missing or malformed field: " + e));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.json(500, Store.obj("statusCode", "ERROR", "responseType", "Error", "message", String.valueOf(e)));
        }
        byte[] out = reply.bytes() != null ? reply.bytes()
                : reply.json() == null ? new byte[0] : reply.json().toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.contentType());
        ex.sendResponseHeaders(reply.status(), out.length == 0 ? -1 : out.length);
        if (out.length > 0) ex.getResponseBody().write(out);
        ex.close();
    }

    private Reply dispatch(String method, String path, Map<String, List<String>> query, JsonObject body, String bearer) {
        Matcher m = MOBILE.matcher(path);
        String mobilePath = m.matches() ? m.group(1) : null;
        boolean pathKnown = false;
        for (Route route : routes) {
            String target = route.mobile() ? mobilePath : path;
            if (target == null) continue;
            Matcher rm = route.path().matcher(target);
            if (!rm.matches()) continue;
            pathKnown = true;
            if (!route.method().equals(method)) continue;
            String[] params = new String[rm.groupCount()];
            for (int i = 0; i < params.length; i++) params[i] = URLDecoder.decode(rm.group(i + 1), StandardCharsets.UTF_8);
            String token = route.auth() ? token(bearer, body) : null;
            JsonObject user = token == null ? null : store.userForToken(token);
            if (route.auth() && user == null) throw new Fail(401, "UNAUTHORIZED", "Missing or invalid auth token");
            Object result = route.handler().handle(new Req(user, token, params, query, body));
            return result instanceof Reply r ? r : Reply.json(200, (JsonElement) result);
        }
        throw pathKnown ? new Fail(405, "ERROR", method + " not allowed on " + path)
                : new Fail(404, "NOT_FOUND", "No such path: " + path);
    }

    /** The Bearer token, or else the body's authToken (RestClient sends both); null when neither is there. */
    private static String token(String authorization, JsonObject body) {
        String token = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7).trim() : "";
        if (token.isEmpty() && body.has("authToken") && !body.get("authToken").isJsonNull()) token = body.get("authToken").getAsString();
        return token.isEmpty() ? null : token;
    }

    private static JsonObject parseBody(String raw) {
        try {
            JsonElement e = JsonParser.parseString(raw);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            throw new Fail(400, "ERROR", "Body is not JSON");
        }
    }

    private static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> query = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            query.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return query;
    }
}
