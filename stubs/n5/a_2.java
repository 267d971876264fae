// Stands for the IAB Open Measurement SDK's JSON helper (not served): e() tells whether two view
// hierarchies are the same.
package n5;

import org.json.JSONObject;

public class a_2 {
    public static boolean e(JSONObject a, JSONObject b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.toString().equals(b.toString());
    }
}
