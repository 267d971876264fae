package loading;

/** Stand-in for a preload request: the key its ad is stored under. */
public class AdRequest {
    public final String key;

    public AdRequest(String key) {
        this.key = key;
    }
}
