package loader;

import android.content.Context;

/** Stand-in for Glide's loaders that open local files through a Context. */
public final class ContextModelLoader implements ModelLoader {
    public final Context context;
    public final int kind;

    public ContextModelLoader(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
