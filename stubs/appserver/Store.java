package appserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The server replacement's data, in memory: named tables of JSON rows, seeded from seed.json beside
 * this class, plus settings (the "config" object). Changes last as long as the server runs.
 */
public final class Store {
    private final JSONObject data;

    private Store(JSONObject data) {
        this.data = data;
    }

    /** The seed: seed.json and the modules' seed-MODULE.json files beside this class, merged. */
    static Store seeded() {
        JSONObject data = read("seed.json");
        for (String module : Api.MODULES) {
            JSONObject more = read("seed-" + module + ".json");
            if (more == null) {
                continue;
            }
            for (String key : more.keySet()) {
                if (key.equals("config")) {
                    data.getJSONObject("config").putAll(more.getJSONObject("config"));
                } else {
                    data.put(key, more.get(key));
                }
            }
        }
        return new Store(data);
    }

    private static JSONObject read(String name) {
        try (InputStream in = Store.class.getResourceAsStream(name)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return JSON.parseObject(new String(out.toByteArray(), StandardCharsets.UTF_8), Feature.OrderedField);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A settings object of seed.json's "config", e.g. config("start"). */
    public synchronized JSONObject config(String name) {
        JSONObject config = data.getJSONObject("config");
        return config == null ? null : config.getJSONObject(name);
    }

    /** Drops a settings object, as a server without it would answer. */
    public synchronized void dropConfig(String name) {
        data.getJSONObject("config").remove(name);
    }

    /** The rows of a table, created empty when the seed has none. */
    public synchronized JSONArray table(String name) {
        JSONArray rows = data.getJSONArray(name);
        if (rows == null) {
            rows = new JSONArray();
            data.put(name, rows);
        }
        return rows;
    }

    /** The first row whose key holds the value (compared as text), or null. */
    public synchronized JSONObject row(String table, String key, Object value) {
        for (Object o : table(table)) {
            JSONObject row = (JSONObject) o;
            if (String.valueOf(value).equals(row.getString(key))) {
                return row;
            }
        }
        return null;
    }

    /** Every row whose key holds the value. */
    public synchronized List<JSONObject> rows(String table, String key, Object value) {
        List<JSONObject> found = new ArrayList<>();
        for (Object o : table(table)) {
            JSONObject row = (JSONObject) o;
            if (String.valueOf(value).equals(row.getString(key))) {
                found.add(row);
            }
        }
        return found;
    }

    /** One more than the largest numeric value of key in the table, as text. */
    public synchronized String nextId(String table, String key) {
        long max = 0;
        for (Object o : table(table)) {
            Long id = ((JSONObject) o).getLong(key);
            if (id != null && id > max) {
                max = id;
            }
        }
        return String.valueOf(max + 1);
    }

    public synchronized JSONObject userByToken(String token) {
        return token == null || token.isEmpty() ? null : row("users", "token", token);
    }

    /** Gives the user a new session token and returns it. */
    public synchronized String newToken(JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        user.put("token", token);
        return token;
    }
}
