package androidx.work;

import app.holder.TaggedHolder;

/** Stand-in for WorkManager's OneTimeWorkRequest, whose builder constructor is not public: the id, spec and tags the builder held. */
public final class u_2 {
    public final Object id;
    public final Object workSpec;
    public final Object tags;

    public u_2(TaggedHolder builder) {
        id = builder.getFirst();
        workSpec = builder.getSecond();
        tags = builder.getThird();
    }
}
