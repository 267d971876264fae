/*
 * Runnable posted to a handler to run one deferred UI step later. The constructor captures two
 * untyped objects, and kind decides how run casts them. Each branch assumes the pair matches its
 * kind, so a mismatched pair fails with a ClassCastException.
 */
package app.finddiff.ui;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;

import com.fenritro.finddiff.R;
import com.fenritro.finddiff.fragment.SplashFragment;
import com.fenritro.finddiff.view.PreView;

/**
 * A Runnable posted by the play, win and splash screens; the kind selects what it does with its
 * two objects.
 */
public final class ScreenRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public ScreenRunnable(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6: {
                // Win screen: the blink of the found differences is over; stop it and draw the
                // rings at rest.
                ((ValueAnimator) second).cancel();
                PreView view = (PreView) first;
                view.animProgress = 0f;
                view.invalidate();
                break;
            }
            case 10:
                // Play screen: the light that flew to the tick bar is removed.
                ((TickAnimationListener) first).fragment.binding.rootLayout.removeView((View) second);
                break;
            case 11:
                ((PlayAnimationListener) first).fragment.binding.frameBottom.startAnimation((Animation) second);
                break;
            case 12:
                ((PlayAnimationListener) first).fragment.binding.contentLayout.startAnimation((Animation) second);
                break;
            default:
                // 13, splash: a first start goes straight to the first level.
                ((SplashFragment) first).navigate(R.id.action_splash_to_play, (Bundle) second);
                break;
        }
    }
}
