/*
 * Restarts a stored scale animation on a layout when an animation ends; type 0 casts the layout to
 * TaskView and any other type to TaskWeekView. If this listener is attached to that same
 * animation, each end starts it again, so it keeps looping until the animation is cleared or the
 * listener is removed.
 */
package app.ui;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenritro.finddiff.view.TaskView;
import com.fenritro.finddiff.view.TaskWeekView;

public final class ScaleAnimationListener implements Animation.AnimationListener {
    public final int type;
    public final ConstraintLayout layout;
    public final Animation animation;

    public ScaleAnimationListener(ConstraintLayout layout, ScaleAnimation scaleAnimation, int type){
        this.type = type;
        this.layout = layout;
        this.animation = scaleAnimation;
    }

    @Override
    public void onAnimationStart(final Animation animation) {

    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        ConstraintLayout target = this.layout;
        switch (type){
            case 0:
                TaskView taskView = (TaskView) target;
                taskView.startAnimation(this.animation);
                break;
            default:
                ((TaskWeekView)target).startAnimation(this.animation);
                break;
        }
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {

    }
}
