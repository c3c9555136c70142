// Stand-in for the plan's backend (a stub for testing the app, not the real service): a small
// HTTP server on the JDK's com.sun.net.httpserver that serves the app's REST (JSON) and SOAP
// endpoints, the web sign-in and portal pages, and the feature-flag document, from state that is
// seeded fresh at each start.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Function;
import java.util.regex.*;

public final class StubServer {
    static final String LOGIN = "/portal/hsid/mobile/login", CALLBACK = "/portal/hsid/mobile/callback", JSON = "application/json; charset=utf-8";
    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Soap soap;
    private final Map<String, Function<JsonObject, JsonObject>> rest = new HashMap<>();
    private final Map<String, String> callbacks = new ConcurrentHashMap<>();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        store = new Store(baseUrl());
        soap = new Soap(store);
        String p = "/portal/mobile/";
        rest.put(p + "account/employer/settings", store::employerSettings);
        rest.put(p + "account/user/login/save", store::saveLogin);
        rest.put(p + "paymentcard/list", store::cardList);
        rest.put(p + "paymentcard/add", store::cardAdd);
        for (String a : List.of("remove", "replace", "activate", "report")) rest.put(p + "paymentcard/" + a, q -> store.cardAction(q, a));
        rest.put(p + "account/directdeposit", store::directDeposit);
        rest.put(p + "dependents/list", store::dependents);
        for (String a : List.of("edit", "add", "delete")) rest.put(p + "dependents/" + a, q -> store.dependentUpdate(q, a));
        rest.put(p + "account/user/touchid/delete", store::deleteTouchId);
        rest.put(p + "account/fsaeligibility/items/name", q -> store.products(q, false));
        rest.put(p + "account/fsaeligibility/items/code", q -> store.products(q, true));
        rest.put(p + "account/fsaeligibility", store::product);
        rest.put(p + "account/detailhistory", store::transactions);
        rest.put(p + "account/ssolinks/wiredcommute", store::wiredCommute);
        rest.put(p + "account/overview/list", store::accounts);
        rest.put(p + "claim/list", store::claims);
        rest.put(p + "claim/details", store::claimDetails);
        rest.put(p + "claim/submit", store::payProvider);
        rest.put(p + "claim/documents/list", store::claimDocuments);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port) with freshly seeded data. */
    public static StubServer start(int port) throws IOException { return new StubServer(port); }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath();
            byte[] body = x.getRequestBody().readAllBytes();
            if (x.getRequestMethod().equals("POST")) post(x, path, body);
            else if (path.equals("/stub/flags")) send(x, 200, JSON, flags());
            else if (path.equals("/stub/login-json")) loginJson(x, query(x.getRequestURI().getRawQuery()));
            else if (path.equals(LOGIN)) loginForm(x, null);
            else if (path.equals(CALLBACK)) callback(x, query(x.getRequestURI().getRawQuery()).get("code"));
            else page(x, path);
        } catch (Exception e) {
            send(x, 500, "text/plain; charset=utf-8", String.valueOf(e));
        } finally {
            x.close();
        }
    }

    private void post(HttpExchange x, String path, byte[] body) throws IOException {
        Function<JsonObject, JsonObject> f = rest.get(path);
        if (f != null) {
            JsonObject q;
            try {
                String s = new String(body, StandardCharsets.UTF_8);
                q = s.isBlank() ? new JsonObject() : JsonParser.parseString(s).getAsJsonObject();
            } catch (RuntimeException e) {
                send(x, 400, JSON, Store.GSON.toJson(Store.status(Store.FAIL, "Request body is not a JSON object")));
                return;
            }
            send(x, 200, JSON, Store.GSON.toJson(call(f, q)));
        } else if (path.startsWith("/portal/cxfservices/")) {
            try {
                String answer = soap.handle(path, body);
                send(x, answer == null ? 500 : 200, "text/xml; charset=utf-8", answer == null ? Soap.fault("Unknown operation at " + path) : answer);
            } catch (IllegalArgumentException e) {
                send(x, 500, "text/xml; charset=utf-8", Soap.fault(e.getMessage()));
            }
        } else if (path.equals("/portal/uploadmobilereceipts")) {
            upload(x, body);
        } else if (path.equals(LOGIN)) {
            Map<String, String> form = query(new String(body, StandardCharsets.UTF_8));
            Store.User u = store.check(form.get("user"), form.get("password"));
            if (u == null) {
                loginForm(x, "Wrong username or password.");
                return;
            }
            String code = UUID.randomUUID().toString();
            callbacks.put(code, store.loginJson(u));
            x.getResponseHeaders().set("Location", CALLBACK + "?code=" + code);
            x.sendResponseHeaders(302, -1);
        } else {
            send(x, 404, "text/plain; charset=utf-8", "No such endpoint: " + path);
        }
    }

    private static JsonObject call(Function<JsonObject, JsonObject> f, JsonObject q) {
        try {
            return f.apply(q);
        } catch (Store.Fail e) {
            return Store.status(e.status, e.getMessage());
        }
    }

    /** Multipart receipt upload: text parts are fields, parts with a filename are files. */
    private void upload(HttpExchange x, byte[] body) throws IOException {
        String ct = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> fields = new HashMap<>();
        List<Object[]> files = new ArrayList<>();
        int b = ct.indexOf("boundary=");
        if (b >= 0) {
            String boundary = "--" + ct.substring(b + 9).split(";")[0].replace("\"", "").trim();
            for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0) continue;
                String head = part.substring(0, h), data = part.substring(h + 4);
                if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
                String name = attr(head, "name"), file = attr(head, "filename");
                byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
                if (file != null) files.add(new Object[]{file, bytes});
                else if (name != null) fields.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
        send(x, 200, JSON, Store.GSON.toJson(call(q -> store.upload(fields, files), null)));
    }

    private static String attr(String head, String name) {
        Matcher m = Pattern.compile("(?i)(?:^|[;\\s])" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    /** flags.json, read on each request: -Dstub.flags, else stubs/server/flags.json from the cwd, the module dir or a sibling module. */
    private static String flags() throws IOException {
        String p = System.getProperty("stub.flags");
        for (String f : p != null ? List.of(p) : List.of("stubs/server/flags.json", "flags.json", "../stubs/server/flags.json"))
            if (Files.isRegularFile(Path.of(f))) return Files.readString(Path.of(f));
        return "{}";
    }

    // ---------------------------------------------------------------- web pages

    private void loginJson(HttpExchange x, Map<String, String> q) throws IOException {
        Store.User u = store.check(q.get("user"), q.get("password"));
        if (u == null) send(x, 401, JSON, "[" + Store.GSON.toJson(Store.refused("Wrong username or password.")) + "]");
        else send(x, 200, JSON, store.loginJson(u));
    }

    private void loginForm(HttpExchange x, String error) throws IOException {
        html(x, "Sign in", (error == null ? "" : "<p id=\"error\" style=\"color:#b00020\">" + esc(error) + "</p>")
                + "<form method=\"post\" action=\"" + LOGIN + "\">"
                + "<p><label>Username<br><input name=\"user\" autocomplete=\"username\"></label></p>"
                + "<p><label>Password<br><input name=\"password\" type=\"password\" autocomplete=\"current-password\"></label></p>"
                + "<p><button type=\"submit\">Sign in</button></p></form>", "");
    }

    /** The page the app watches for: its first script holds the login JSON for loginObject.processJSON. */
    private void callback(HttpExchange x, String code) throws IOException {
        String json = code == null ? null : callbacks.remove(code);
        html(x, "Signing in", json == null ? "<p>This sign-in link has expired.</p>" : "<p>Signed in. Returning to the app...</p>",
                "<script>var response='" + (json == null ? "" : json) + "';</script>");
    }

    private void page(HttpExchange x, String path) throws IOException {
        String raw = x.getRequestURI().getRawQuery();
        Map<String, String> q = query(raw != null && raw.startsWith("encParams=") ? raw.substring(10) : raw);
        String title = q.getOrDefault("linkId", path.substring(path.lastIndexOf('/') + 1)), sid = q.getOrDefault("sessionId", q.get("sso"));
        html(x, title.isEmpty() ? "Portal" : title, sid != null && !store.hasSession(sid) ? "<p>Your session has expired. Please sign in again.</p>"
                : "<p>Stub portal page <b>" + esc(path) + "</b>" + (q.containsKey("linkId") ? " for link <b>" + esc(title) + "</b>" : "") + ".</p>", "");
    }

    private static void html(HttpExchange x, String title, String body, String head) throws IOException {
        send(x, 200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head>" + head + "<meta name=\"viewport\" content=\"width=device-width\"><title>"
                + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>");
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static void send(HttpExchange x, int code, String type, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        if (b.length > 0) x.getResponseBody().write(b);
    }
}
