package forward;

import event.Event;

/** Stand-in for something that forwards events to its target. */
public class EventForwarder {
    public final Target target;

    public EventForwarder(Target target) {
        this.target = target;
    }

    public interface Target {
        void deliver(Event event);
    }
}
