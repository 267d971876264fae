/*
 * Builds TaggedHolder instances from an IndexedMapper for the given sub, the caller's
 * StateObserver and one IndexedFactory shared by every call.
 */
package callbacks;

import app.factory.IndexedFactory;
import app.functions.IndexedMapper;
import app.holder.TaggedHolder;

public abstract class ObserverFactory {
    public static final IndexedFactory FACTORY = new IndexedFactory(24);
    public static TaggedHolder create(int sub, StateObserver observer) {
        IndexedMapper mapper = new IndexedMapper(sub);
        return new  TaggedHolder(mapper, observer, FACTORY);
    }
}
