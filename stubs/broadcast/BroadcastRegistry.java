package broadcast;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the one registry of broadcast receivers a process shares. */
public final class BroadcastRegistry {
    public static final BroadcastRegistry shared = new BroadcastRegistry();

    public final List<Object> receivers = new ArrayList<>();
}
