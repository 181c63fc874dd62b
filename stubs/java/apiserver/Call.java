/* Part of the API server stand-in (see ApiServer): one request, its parameters and its caller. */
package apiserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Call {
    private final Map<String, String> params = new HashMap<>();
    private final Store store;
    public final String token;
    /** The address the app reached this server by, e.g. "http://127.0.0.1:8090/"; "{base}" in a reply becomes this. */
    public final String base;
    /** The raw request body (a multipart upload arrives here). */
    public final byte[] body;

    Call(HttpExchange exchange, Store store) throws IOException {
        this.store = store;
        parse(exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            body = out.toByteArray();
        }
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body, StandardCharsets.UTF_8));
        }
        String header = exchange.getRequestHeaders().getFirst("token");
        token = header != null ? header : params.get("token");
        String host = exchange.getRequestHeaders().getFirst("Host");
        base = "http://" + (host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort()) + "/";
    }

    private void parse(String query) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.put(key, value);
        }
    }

    /** A parameter, or "" when it was not sent. */
    public String param(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    /** A parameter that must be present and not empty. */
    public String required(String name) throws ApiError {
        String v = param(name);
        if (v.isEmpty()) throw new ApiError("缺少参数 " + name);
        return v;
    }

    /** A whole-number parameter, or the default when it is absent or not a number. */
    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The user whose token came with the call, or null. */
    public JsonObject userOrNull() {
        return token == null || token.isEmpty() ? null : store.userByToken(token);
    }

    /** The user whose token came with the call; without one the app is told to log in again (code 2). */
    public JsonObject user() throws ApiError {
        JsonObject u = userOrNull();
        if (u == null) throw new ApiError(2, "请先登录");
        return u;
    }
}
