/*
 * Stand-in for the app's backend, which cannot be had: a small HTTP server that answers the
 * endpoints of com.garnonex.finance.net.ApiService, and the pages the app opens in its WebViews,
 * from an in-memory Store seeded by the plain data files in stubs/data. Each area of the app has
 * its own module class that registers its endpoints here.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class ApiServer {
    /** Answers one API call; what it returns becomes "data" of the reply. */
    public interface Endpoint {
        Object handle(Call call) throws ApiError;
    }

    /** A result with its own message, e.g. new Said("退出成功", null). */
    public record Said(String msg, Object data) {
    }

    /** Answers one page request with HTML. */
    public interface Page {
        String handle(Call call) throws ApiError;
    }

    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, Page> pages = new HashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    public final Store store;
    private HttpServer http;

    public ApiServer(Store store) {
        this.store = store;
        for (Module module : Module.ALL) module.register(this);
    }

    /** Registers an endpoint under its path as ApiService declares it, e.g. "index/Ads". */
    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** Registers a page under its path, e.g. "about/Xieyi". */
    public void page(String path, Page page) {
        pages.put(path, page);
    }

    /** Starts on the port given (0 picks a free one) and returns the port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String body;
        String type = "application/json; charset=utf-8";
        Call call = new Call(exchange, store);
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        try {
            Endpoint endpoint = endpoints.get(path);
            Page page = pages.get(path);
            byte[] file = store.file(path);
            if (endpoint != null) {
                Object data = endpoint.handle(call);
                body = data instanceof Said ? reply(1, ((Said) data).msg(), ((Said) data).data()) : reply(1, "操作成功", data);
            } else if (page != null) {
                body = page.handle(call);
                type = "text/html; charset=utf-8";
            } else if (file != null) {
                send(exchange, path.endsWith(".pdf") ? "application/pdf" : path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/png", file);
                return;
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
        } catch (ApiError e) {
            body = reply(e.code, e.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            body = reply(0, "服务器错误: " + e, null);
        }
        send(exchange, type, body.replace("{base}", call.base).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The reply carries the result both as "code" (BaseBean) and "status" (BaseResponseBean). */
    private String reply(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("status", code);
        o.addProperty("msg", msg);
        o.add("data", gson.toJsonTree(data));
        return gson.toJson(o);
    }

    /** Starts the server on the port given as the first argument (default 8090) and keeps running. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        new ApiServer(Store.load()).start(port);
        System.out.println("API stand-in listening on http://127.0.0.1:" + port + "/");
    }
}
