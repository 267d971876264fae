package async;

import java.util.HashMap;

/** Stand-in for the signals an ad SDK collected, or the error it met. */
public class SignalBundle {
    public final Object signals = new HashMap<String, String>();
    public Object error;
}
