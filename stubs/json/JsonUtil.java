package json;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the ad measurement SDK's JSON helper. */
public final class JsonUtil {
    private JsonUtil() {
    }

    /** A view rectangle as {"x","y","width","height"}. */
    public static JSONObject createRect(int x, int y, int width, int height) {
        JSONObject rect = new JSONObject();
        try {
            rect.put("x", x);
            rect.put("y", y);
            rect.put("width", width);
            rect.put("height", height);
        } catch (JSONException ignored) {
        }
        return rect;
    }

    /** Whether two view hierarchies are the same (both null, or equal as text). */
    public static boolean equalStates(JSONObject a, JSONObject b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.toString().equals(b.toString());
    }
}
