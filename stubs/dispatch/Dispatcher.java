package dispatch;

/** Stand-in for a coroutine dispatcher. */
public interface Dispatcher {
}
