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

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Store {
    private final Map<String, JsonArray> tables = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();

    /** Loads the data files from the folder named by the system property apiserver.data (default stubs/data). */
    public static Store load() throws IOException {
        Store store = new Store();
        File dir = new File(System.getProperty("apiserver.data", "stubs/data"));
        File[] files = dir.listFiles((d, name) -> name.endsWith(".json"));
        if (files == null) throw new IOException("no data folder " + dir.getAbsolutePath());
        for (File f : files) {
            JsonObject o = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                if (store.tables.containsKey(e.getKey())) throw new IOException("table " + e.getKey() + " stands twice, again in " + f);
                store.tables.put(e.getKey(), e.getValue().getAsJsonArray());
            }
        }
        return store;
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
