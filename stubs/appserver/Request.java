package appserver;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/** One request to the server replacement: its path and its query and form parameters. */
public final class Request {
    public final String method;
    public final String path;
    public final Map<String, String> params;
    public final Store store;

    Request(String method, String path, Map<String, String> params, Store store) {
        this.method = method;
        this.path = path;
        this.params = params;
        this.store = store;
    }

    /** The parameter, "" when absent. */
    public String p(String name) {
        String value = params.get(name);
        return value == null ? "" : value.trim();
    }

    public boolean isPost() {
        return "POST".equalsIgnoreCase(method);
    }

    /** The page asked for, 1 when absent or not a number. */
    public int page() {
        try {
            return Math.max(1, Integer.parseInt(p("page")));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** The user whose token the request carries, or whose uid it names; null when neither matches. */
    public JSONObject user() {
        JSONObject user = store.userByToken(p("token"));
        if (user == null && !p("uid").isEmpty()) {
            user = store.row("users", "uid", p("uid"));
        }
        return user;
    }
}
