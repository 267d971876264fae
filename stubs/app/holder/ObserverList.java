package app.holder;

import java.util.ArrayDeque;

/** Stand-in for the queue of pending observers a transition state keeps. */
public final class ObserverList extends ArrayDeque<Object> {
}
