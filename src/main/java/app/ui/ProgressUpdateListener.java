/*
 * Forwards each animated float to a view chosen by type. Types 0 and 1 set a ProgressView's
 * progress. Any other type stores the value as a PreView's animProgress and invalidates it so the
 * preview redraws. The animator must produce Float values, because getAnimatedValue is cast to
 * Float.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

import com.fenritro.finddiff.view.PreView;
import com.fenritro.finddiff.view.ProgressView;

public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final View view;

    public ProgressUpdateListener(View target, int type) {
        this.type = type;
        this.view = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        View progressView = this.view;
        switch (type){
            case 0:
                final int PAIN = ProgressView.INITIAL_PROGRESS;
                ((ProgressView)progressView).setProgress((Float) animation.getAnimatedValue());
                break;
            case 1:
                ((ProgressView) progressView).setProgress((Float) animation.getAnimatedValue());
                break;
            default:
                final int PAIN2 = PreView.INITIAL_STATE;
                ((PreView)progressView).animProgress = (Float) animation.getAnimatedValue();
                ((PreView)progressView).invalidate();
                break;
        }
    }
}
