/*
 * Binds one weekly TaskData into a row inflated from item_task_week, with the same flow as
 * TaskView. setData sets the title, hint count, progress bar and text, and switches between the
 * go, claim and finished images. It keeps the last bound TaskData to detect an
 * unclaimed-to-claimed change, and only that change plays the row pop. Unlike TaskView it has no
 * index-specific layout and no hint or score images, uses bg_seven for open tasks, and wires
 * TaskWeekClickListener, TaskWeekRunnable and TaskWeekListener instead.
 */
package com.fenritro.finddiff.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.game.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenritro.finddiff.R;
import com.fenritro.finddiff.bean.TaskData;

import app.util.LogUtil;

import app.ui.TaskWeekClickListener;
import ui.TaskWeekListener;
import app.ui.TaskWeekRunnable;
import app.ui.ScaleAnimationListener;

/**
 * 每周任务的view
 */
public class TaskWeekView extends ConstraintLayout {
    public static final int DEFAULT_TYPE = 0;
    /**
     * Stays null until setListener is called.
     */
    public TaskWeekListener listener;
    public final AppCompatImageView bgView;
    public final StrokeView numView;
    public final ProgressView progressView;
    public final AppCompatTextView titleView;
    public final StrokeView progressTextView;
    public final SimpleDraweeView finishImage;
    public final CustomSimpleDraweeView goImage;
    public final CustomSimpleDraweeView claimImage;
    /**
     * Previous bound data, null before the first setData; it is compared with the new data before
     * being replaced.
     */
    public TaskData taskData;
    /**
     * Bound to the looper of the constructing thread; the two delayed pop steps run there.
     */
    public final Handler handler = new Handler();
    public TaskWeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_task_week, this);
        bgView = findViewById(R.id.item_bg);
        numView = findViewById(R.id.item_text_num);
        titleView = findViewById(R.id.item_text_title);
        progressView = findViewById(R.id.item_progress);
        progressTextView = findViewById(R.id.item_text_progress);
        finishImage = findViewById(R.id.item_image_finish);
        claimImage = findViewById(R.id.item_image_claim);
        goImage = findViewById(R.id.item_image_go);
    }

    /**
     * Each call fully resets visibility, colours and listeners, so the same view can be bound
     * again with different data.
     */
    public void setData(TaskData taskData) {
        claimImage.setScale(0.7f);
        // Removes any leftover animation on the go button from an earlier bind.
        goImage.clearAnimation();
        // Shows the hint count prefixed with a plus, e.g. hintNum 5 gives "+5".
        numView.setTextMetrics("+"+taskData.hintNum,
                AppUtils.dpToPxFloat(12),
                LogUtil.scale(12,3,36),
                LogUtil.scale(12,5,36),
                LogUtil.scale(12,2.5f,36));
        titleView.setText(taskData.title);
        int trackColor;
        int progressColor = Color.parseColor("#7538FF");
        if (taskData.isReceive) {
            // Pops only when the previous bind was unclaimed; a first bind, or rebinding a row
            // that is already claimed, shows the finished state directly.
            if(this.taskData!=null&&!this.taskData.isReceive){
                goImage.setVisibility(GONE);
                Animation growAnimation=AppUtils.createPopAnimation(210,1f,1.1f);
                ScaleAnimation shrinkAnimation=AppUtils.createPopAnimation(210,1.1f,1f);
                // The two steps at 70 ms and 175 ms both land while the 210 ms grow is still
                // running.
                handler.postDelayed(new TaskWeekRunnable(this,0),70);
                handler.postDelayed(new TaskWeekRunnable(this,1),175);
                // The listener receives shrinkAnimation for the return from 1.1 to 1; this view
                // passes 1, where TaskView passes 0.
                growAnimation.setAnimationListener(new ScaleAnimationListener(this,shrinkAnimation,1));
                startAnimation(growAnimation);
            }else{
                claimImage.clearAnimation();
                finishImage.setVisibility(VISIBLE);
                claimImage.setVisibility(GONE);
                goImage.setVisibility(GONE);
                ((RequestBuilder) LogUtil.load(R.drawable.bg_down,Glide.with(getContext())))
                        .into(bgView);
                titleView.setTextColor(Color.BLACK);
            }
            trackColor = Color.parseColor("#9F9F9F");
        } else {
            claimImage.clearAnimation();
            finishImage.setVisibility(GONE);
            // Claim appears once progress meets or exceeds total, e.g. 7 of 7; below that, the go
            // button shows instead.
            if (taskData.total <= taskData.progress) {
                claimImage.setVisibility(VISIBLE);
                claimImage.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.btn_claim));
                goImage.setVisibility(GONE);
            } else {
                claimImage.setVisibility(GONE);
                goImage.setVisibility(VISIBLE);
            }
            ((RequestBuilder) LogUtil.load(R.drawable.bg_seven,Glide.with(getContext())))
                    .into(bgView);
            // White text on the open background, black on the finished one.
            titleView.setTextColor(Color.WHITE);
            trackColor = Color.parseColor("#2D2553");
        }
        // Reapplied on each bind because the track colour follows the claim state; invalidate
        // redraws with the new fields.
        progressView.cornerRadius =AppUtils.dpToPxFloat(3.5f);
        progressView.trackColor = trackColor;
        progressView.fillColor = progressColor;
        progressView.showGloss = true;
        progressView.invalidate();
        int progress=taskData.progress;
        int total=taskData.total;
        // Caps progress at total, so 9 of 7 shows a full bar and "7/7".
        if(progress>total){
            progress=total;
        }
        // Ratio as a float, e.g. 2 of 7 gives about 0.286.
        progressView.setProgress((float) progress / (total + 0.F));
        progressTextView.setTextMetrics(progress+"/"+taskData.total,
                AppUtils.dpToPxFloat(9),
                LogUtil.scale(9,2,27),
                LogUtil.scale(9,3,27),
                LogUtil.scale(9,1.5f,27));
        // Must stay after the claim-state check, which reads the previous data.
        this.taskData=taskData;
        // Fresh listeners capture the current data; 0 marks the go button and 1 the claim button.
        goImage.setOnClickListener(new TaskWeekClickListener(this,taskData,0));
        claimImage.setOnClickListener(new TaskWeekClickListener(this,taskData,1));
    }
    public void setListener(TaskWeekListener listener) {
        this.listener = listener;
    }
}
