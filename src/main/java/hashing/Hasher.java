package hashing;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Kind 25 is the rank list's item entry effect: a row fades in as it first appears.
 */
public final class Hasher {
    public final int kind;

    public Hasher(int kind) {
        this.kind = kind;
    }

    public Animator[] animators(View view) {
        return new Animator[]{ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)};
    }
}
