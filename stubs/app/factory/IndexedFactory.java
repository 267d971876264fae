package app.factory;

import factory.ObjectResetter;

/** Stand-in for a merged factory-pool helper; kind 24 is the resetter that leaves objects as they are. */
public final class IndexedFactory implements ObjectResetter {
    public final int kind;

    public IndexedFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public void reset(Object object) {
    }
}
