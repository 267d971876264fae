package app.workstate;

/** Stand-in for WorkManager's WorkSpec: a work id and its constraints. */
public class WorkSpec {
    public String id;
    public final Constraints constraints = new Constraints();

    /** networkType: 2 connected, 3 unmetered, 4 not roaming, 5 metered, 6 temporarily unmetered. */
    public static final class Constraints {
        public boolean batteryNotLow;
        public boolean charging;
        public boolean storageNotLow;
        public int networkType;
    }
}
