/*
 * Part of the API server stand-in (see ApiServer): the in-memory store. It starts from the plain
 * data files in stubs/data (each a JSON object of tables, each table an array of rows) and keeps
 * what the calls change for as long as the server runs.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class Store {
    private final Map<String, JsonArray> tables = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private final Random random = new Random();
    /** When the store was made; seed times given in minutes from now ("start_min") count from here. */
    public final long started = System.currentTimeMillis();

    /** Loads the data files from the folder named by the system property apiserver.data (default stubs/data). */
    public static Store load() throws IOException {
        Store store = new Store();
        store.reset();
        return store;
    }

    /** Forgets every change and session and starts again from the data files (the tests start each case so). */
    public synchronized void reset() throws IOException {
        tables.clear();
        sessions.clear();
        files.clear();
        smsCodes.clear();
        plainFiles();
        File dir = new File(System.getProperty("apiserver.data", "stubs/data"));
        File[] files = dir.listFiles((d, name) -> name.endsWith(".json"));
        if (files == null) throw new IOException("no data folder " + dir.getAbsolutePath());
        for (File f : files) {
            JsonObject o = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                if (e.getKey().startsWith("_")) continue; // "_about": what the file holds
                if (tables.containsKey(e.getKey())) throw new IOException("table " + e.getKey() + " stands twice, again in " + f);
                tables.put(e.getKey(), e.getValue().getAsJsonArray());
            }
        }
    }

    /**
     * A file served as is (uploads, the plain pictures and the plan PDF below), or null; a picture not there is shown as img/default.png,
     * and the install package that a version row names is a small placeholder file.
     */
    public synchronized byte[] file(String path) {
        if (find("versions", "download_url", "{base}" + path) != null) return ("placeholder install package " + path).getBytes(StandardCharsets.UTF_8);
        return files.getOrDefault(path, path.startsWith("img/") ? files.get("img/default.png") : null);
    }

    public synchronized void putFile(String path, byte[] bytes) {
        files.put(path, bytes);
    }

    /** Plain one-colour pictures for the image URLs of the seed data, and a one-page PDF for the service plan. */
    private void plainFiles() {
        String[][] pictures = {{"default", "d9e2ec"}, {"avatar", "4a90e2"}, {"cert", "f5c542"}};
        for (String[] p : pictures) {
            BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 64; x++) for (int y = 0; y < 48; y++) img.setRGB(x, y, Integer.parseInt(p[1], 16));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            files.put("img/" + p[0] + ".png", out.toByteArray());
        }
        String text = "BT /F1 20 Tf 72 760 Td (Annual Financial Plan 2027) Tj 0 -30 Td /F1 12 Tf (Funds 50% / Bonds 40% / Cash 10%) Tj ET";
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int n = 0; n < objs.length; n++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(n + 1).append(" 0 obj\n").append(objs[n]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        files.put("plan.pdf", pdf.toString().getBytes(StandardCharsets.US_ASCII));
    }

    /** The rows of a table, as a list to filter and sort. */
    public synchronized List<JsonObject> rows(String table) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : table(table)) list.add(e.getAsJsonObject());
        return list;
    }

    /** Adds a row to a table and returns it. */
    public synchronized JsonObject add(String table, JsonObject row) {
        table(table).add(row);
        return row;
    }

    /** Makes a new 6-digit SMS code for the mobile, replacing an earlier one. */
    public synchronized String sendCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, new String[]{code, "0"});
        return code;
    }

    /** The code last sent to the mobile (what the user would read on the phone), or null. */
    public synchronized String smsCode(String mobile) {
        String[] c = smsCodes.get(mobile);
        return c == null ? null : c[0];
    }

    /** Checks a code typed against the code sent (val); a right one marks its mobile as checked. */
    public synchronized boolean checkCode(String val, String code) {
        for (String[] c : smsCodes.values()) {
            if (c[0].equals(val) && val.equals(code)) {
                c[1] = "1";
                return true;
            }
        }
        return false;
    }

    /** Whether the mobile passed checkCode since its last code was sent; the check is used up. */
    public synchronized boolean takeChecked(String mobile) {
        String[] c = smsCodes.get(mobile);
        if (c == null || !c[1].equals("1")) return false;
        smsCodes.remove(mobile);
        return true;
    }

    /** A table; an unknown name gives a new empty one. */
    public synchronized JsonArray table(String name) {
        return tables.computeIfAbsent(name, k -> new JsonArray());
    }

    /** The first row of a table whose field equals the value, or null. */
    public synchronized JsonObject find(String table, String field, String value) {
        for (JsonElement e : table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value)) return row;
        }
        return null;
    }

    /** One more than the largest "id" in the table. */
    public synchronized int nextId(String table) {
        int max = 0;
        for (JsonElement e : table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.has("id")) max = Math.max(max, row.get("id").getAsInt());
        }
        return max + 1;
    }

    /** Starts a session for the user with this uid and returns its new token. */
    public synchronized String login(String uid) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, uid);
        return token;
    }

    public synchronized void logout(String token) {
        sessions.remove(token);
    }

    /** The row of table "users" whose session the token opened, or null. */
    public synchronized JsonObject userByToken(String token) {
        String uid = sessions.get(token);
        return uid == null ? null : find("users", "uid", uid);
    }
}
