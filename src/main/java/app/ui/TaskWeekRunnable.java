/*
 * Runs a deferred visual update on a TaskWeekView. Type 0 clears the claim image's animation and
 * replaces that image with the finish image. Any other type loads the bg_down drawable into the
 * background through Glide and sets the title text to black.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;

import com.fenritro.finddiff.R;
import com.fenritro.finddiff.view.TaskWeekView;

import app.util.LogUtil;

public final class TaskWeekRunnable implements Runnable {
    public final TaskWeekView taskWeekView;
    public final int type;

    public TaskWeekRunnable(TaskWeekView taskWeekView, int type){
        this.type = type;
        this.taskWeekView = taskWeekView;
    }

    @Override
    public void run(){
        TaskWeekView target = this.taskWeekView;
        switch (type){
            case 0:
                // The running animation is stopped before the claim image is hidden.
                target.claimImage.clearAnimation();
                target.claimImage.setVisibility(View.GONE);
                target.finishImage.setVisibility(View.VISIBLE);
                break;
            default:
                final int DEFAULT_TYPE = TaskWeekView.DEFAULT_TYPE;
                ((com.bumptech.glide.RequestBuilder) LogUtil.load(R.drawable.bg_down, com.bumptech.glide.Glide.with(target.getContext()))).into(target.bgView);
                target.titleView.setTextColor(Color.BLACK);
                break;
        }
    }
}
