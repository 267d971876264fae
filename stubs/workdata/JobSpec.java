package workdata;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for WorkManager's WorkSpec as the one-time request builder uses it. */
public final class JobSpec {
    public String id;
    public String workerClassName;
    public String inputMergerClassName;
    public boolean expedited;
    public Constraints constraints = new Constraints();

    public JobSpec(String id, String workerClassName) {
        this.id = id;
        this.workerClassName = workerClassName;
    }

    public JobSpec(JobSpec other) {
        id = other.id;
        workerClassName = other.workerClassName;
        inputMergerClassName = other.inputMergerClassName;
        expedited = other.expedited;
        constraints = other.constraints;
    }

    /** b: requires battery not low, c: requires device idle, d: requires charging, h: content URI triggers. */
    public static final class Constraints {
        public boolean b;
        public boolean c;
        public boolean d;
        public final Triggers h = new Triggers();
    }

    public static final class Triggers {
        public final Set<Object> a = new HashSet<>();
    }
}
