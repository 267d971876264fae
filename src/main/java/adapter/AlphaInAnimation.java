/*
 * Builds the one animator a list row uses when it enters: the view's alpha property runs from
 * fully transparent (0) to fully opaque (1).
 */
package adapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * The rank list's item entry effect: a row fades in as it first appears.
 */
public final class AlphaInAnimation {
    public Animator[] animators(View view) {
        return new Animator[]{ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)};
    }
}
