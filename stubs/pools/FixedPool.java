package pools;

/** Stand-in for the constraint solver's fixed-size object pool; only created by its caller. */
public final class FixedPool {
}
