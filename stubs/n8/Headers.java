package n8;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands for OkHttp 3's Headers, for the dead app/http copy: c(name) is the value or null; names
 * are matched without case.
 */
public final class Headers {
    public final Map<String, String> values = new LinkedHashMap<>();

    public String c(String name) {
        for (Map.Entry<String, String> entry : values.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(name)) {
                return entry.getValue();
            }
        }
        return null;
    }
}
