/*
 * Stand-in for the app's server, which can't be had: HTTP on 127.0.0.1 (port from the setting
 * "standin.http", default 18080) taking the app's form posts, and the IM socket (Im), with its
 * data in memory (Store).
 * Each area adds its endpoints with route(); every reply is the envelope
 * {"ok":…,"code":…,"msg":…,"result":…,"data":…}.
 */
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class Server {
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** One request: its form fields and files, and the user its session cookie belongs to. */
    public static class Call {
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public Store.User user;
        String newSession;

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        /** Starts a session for user: the reply sets its cookie. */
        public void login(Store.User u, Store store) {
            user = u;
            newSession = store.newSession(u);
        }
    }

    /** A refusal: the call ends with this code and message. */
    public static class Refusal extends RuntimeException {
        final int code;

        public Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A reply that is a web page rather than JSON. */
    public static class Page {
        final String html;

        public Page(String html) {
            this.html = html;
        }
    }

    private static final Gson GSON = new Gson();
    public final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer http;
    Im im;
    Groups groups;
    Accounts accounts;
    Users users;

    public static int httpPort() {
        return Integer.getInteger("standin.http", 18080);
    }

    /** Starts the server with every area's endpoints on httpPort(). */
    public static Server start() throws IOException {
        Server server = new Server();
        Accounts.install(server);
        server.im = Im.install(server);
        Groups.install(server);
        Users.install(server);
        Vip.install(server);
        Backgrounds.install(server);
        Pay.install(server);
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort()), 0);
        server.http.createContext("/", server::serve);
        server.http.setExecutor(Executors.newCachedThreadPool());
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        im.stop();
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Runs path's handler for user as a call with params would; null when no area serves path. */
    public Object invoke(String path, Store.User user, Map<String, String> params) throws Exception {
        Handler handler = routes.get(path);
        if (handler == null) return null;
        Call call = new Call();
        call.user = user;
        call.params.putAll(params);
        return handler.handle(call);
    }

    /** The user whose session a Cookie header carries; null for none. */
    Store.User userOfCookies(String cookies) {
        Store.User user = null;
        for (String c : cookies.split(";\\s*")) {
            if (c.startsWith(Store.COOKIE + "=")) {
                user = store.sessionUser(c.substring(Store.COOKIE.length() + 1));
            }
        }
        return user;
    }

    /** The envelope of a reply that went through. */
    public static Map<String, Object> ok(Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("ok", true);
        body.put("code", 200);
        body.put("msg", "");
        body.put("result", true);
        body.put("data", data);
        return body;
    }

    public static Refusal refuse(int code, String msg) {
        return new Refusal(code, msg);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Object reply;
        int status = 200;
        String cookie = null;
        try {
            Handler handler = routes.get(exchange.getRequestURI().getPath());
            if (handler == null) {
                status = 404;
                reply = envelope(false, 404, "not found");
            } else {
                Call call = read(exchange);
                reply = handler.handle(call);
                cookie = call.newSession;
            }
        } catch (Refusal r) {
            reply = envelope(false, r.code, r.getMessage());
        } catch (Exception e) {
            status = 500;
            reply = envelope(false, 500, String.valueOf(e));
        }
        boolean page = reply instanceof Page;
        byte[] bytes = (page ? ((Page) reply).html : GSON.toJson(reply)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", (page ? "text/html" : "application/json") + "; charset=utf-8");
        if (cookie != null) {
            exchange.getResponseHeaders().add("Set-Cookie", Store.COOKIE + "=" + cookie + "; Path=/");
        }
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, Object> envelope(boolean ok, int code, String msg) {
        Map<String, Object> body = ok(null);
        body.put("ok", ok);
        body.put("code", code);
        body.put("msg", msg);
        body.put("result", ok);
        return body;
    }

    private Call read(HttpExchange exchange) throws IOException {
        Call call = new Call();
        String cookies = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookies != null) {
            call.user = userOfCookies(cookies);
        }
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            form(query, call.params);
        }
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type.substring(type.indexOf("boundary=") + 9), call.params, call.files);
        } else {
            form(new String(body, StandardCharsets.UTF_8), call.params);
        }
        return call;
    }

    private static void form(String encoded, Map<String, String> into) {
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("stand-in server on http://127.0.0.1:" + httpPort() + ", IM on port " + Integer.getInteger("standin.im", 18081));
    }
}
