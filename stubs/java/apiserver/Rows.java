/* Part of the API server stand-in (see ApiServer): small helpers the modules share to read rows and build replies. */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public final class Rows {
    private static final Gson GSON = new Gson();

    private Rows() {
    }

    /** An object from name/value pairs: obj("title", "x", "num", 3). */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    /** A copy of the named fields of a row (absent ones stay absent). */
    public static JsonObject pick(JsonObject row, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) if (row.has(f)) o.add(f, row.get(f).deepCopy());
        return o;
    }

    public static JsonArray arr(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    /** A field as text, "" when absent or null. */
    public static String s(JsonObject row, String f) {
        return row.has(f) && !row.get(f).isJsonNull() ? row.get(f).getAsString() : "";
    }

    /** A field as a whole number, 0 when absent or not a number. */
    public static int i(JsonObject row, String f) {
        try {
            return row.has(f) && !row.get(f).isJsonNull() ? row.get(f).getAsInt() : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A money amount as text with two decimals, e.g. "199.00". */
    public static String money(BigDecimal v) {
        return v.max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The rows of one page (page counts from 1). */
    public static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.min(list.size(), Math.max(0, (page - 1) * size));
        return list.subList(from, Math.min(list.size(), from + Math.max(size, 0)));
    }

    public static String time(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    public static String now() {
        return time(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    /** A plain HTML page for the app's WebViews. */
    public static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + title + "</title></head><body style=\"font-family:sans-serif;padding:12px;line-height:1.6\"><h3>" + title + "</h3>" + body + "</body></html>";
    }

    public static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
