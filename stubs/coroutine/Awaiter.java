package coroutine;

/** Stand-in for a continuation that awaits a future. */
public interface Awaiter {
}
