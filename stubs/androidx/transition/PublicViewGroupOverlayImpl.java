package androidx.transition;

import android.view.View;

/** Stand-in for transition's ViewGroupOverlayImpl (package-private in the library, hence the other name). */
public interface PublicViewGroupOverlayImpl {
    void add(View view);

    void remove(View view);
}
