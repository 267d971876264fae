package androidx.transition;

import android.view.View;

/** Stand-in for transition's ViewGroupOverlayImpl (package-private in the library). */
public interface h0_2 {
    void add(View view);

    void remove(View view);
}
