package store;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the store of preloaded ads by request key. */
public class AdStore {
    public final Map<String, Object> ads = new HashMap<>();
}
