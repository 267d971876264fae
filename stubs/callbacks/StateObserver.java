package callbacks;

import factory.Creator;

/** Stand-in for what a factory pool creates its objects with. */
public interface StateObserver extends Creator {
}
