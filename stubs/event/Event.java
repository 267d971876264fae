package event;

/** Stand-in for an event an ad SDK forwards. */
public class Event {
}
