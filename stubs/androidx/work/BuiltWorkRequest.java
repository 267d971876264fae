package androidx.work;

import app.holder.TaggedHolder;

/** Stand-in for WorkManager's OneTimeWorkRequest, whose constructor from a builder is not public: the id, spec and tags the builder held. */
public final class BuiltWorkRequest {
    public final Object id;
    public final Object workSpec;
    public final Object tags;

    public BuiltWorkRequest(TaggedHolder builder) {
        id = builder.getFirst();
        workSpec = builder.getSecond();
        tags = builder.getThird();
    }
}
