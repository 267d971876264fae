/*
 * Binds one TaskData into an inflated task row. setData picks the background, the text colours and
 * which of the go, claim and finished images show, fills the progress bar and text, and attaches
 * click listeners that carry this view and the bound data. The last bound data is kept in
 * taskData, so a later setData can tell a fresh claim from a row that was already claimed, and
 * only the fresh claim plays a scale pop. Callers register a TaskListener through setListener.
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

import app.ui.TaskClickListener;
import ui.TaskListener;
import app.ui.TaskRunnable;
import app.ui.ScaleAnimationListener;

/**
 * 任务的view
 */
public class TaskView extends ConstraintLayout {
    public static final int DEFAULT_TYPE = 0;
    /**
     * Stays null until setListener is called; the click listeners are built with this view and so
     * can reach it.
     */
    public TaskListener listener;
    public final AppCompatImageView bgView;
    public final StrokeView numView;
    public final ProgressView progressView;
    public final AppCompatTextView titleView;
    public final StrokeView progressTextView;
    public final SimpleDraweeView finishImage;
    public final CustomImageView goImage;
    public final CustomSimpleDraweeView claimImage;
    /**
     * Data from the previous setData call, null before the first one; setData reads it before
     * overwriting it to detect an unclaimed-to-claimed change.
     */
    public TaskData taskData;
    public final SimpleDraweeView hintImage;
    public final SimpleDraweeView scoreImage;
    /**
     * Created with no looper argument, so it uses the looper of the thread that builds the view,
     * and the delayed steps posted here run on that thread.
     */
    public final Handler handler = new Handler();
    public TaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates item_task into this layout; every findViewById below needs those ids to exist
        // in it.
        LayoutInflater.from(context).inflate(R.layout.item_task, this);
        bgView = findViewById(R.id.item_bg);
        numView = findViewById(R.id.item_text_num);
        titleView = findViewById(R.id.item_text_title);
        progressView = findViewById(R.id.item_progress);
        progressTextView = findViewById(R.id.item_text_progress);
        hintImage = findViewById(R.id.item_image_hint);
        scoreImage = findViewById(R.id.item_image_score);
        finishImage = findViewById(R.id.item_image_finish);
        claimImage = findViewById(R.id.item_image_claim);
        goImage = findViewById(R.id.item_image_go);
    }

    public void setData(TaskData taskData) {
        claimImage.setScale(0.7f);
        // Stops any animation left on the go button by an earlier bind before its images and
        // visibility are reset.
        goImage.clearAnimation();
        // A row whose index is 3 shows the number and hint images and swaps the go button's
        // background and image; every other index shows the score image and uses bt_go with the go
        // drawable.
        if(taskData.index==3){
            numView.setVisibility(VISIBLE);
            hintImage.setVisibility(VISIBLE);
            scoreImage.setVisibility(GONE);
            // Resource 0 removes the background, so only the image loaded next shows.
            goImage.setBackgroundResource(0);
            ((RequestBuilder) LogUtil.load(R.drawable.bt_ad,Glide.with(getContext()))).into(goImage);
        }else{
            numView.setVisibility(GONE);
            hintImage.setVisibility(GONE);
            scoreImage.setVisibility(VISIBLE);
            goImage.setBackgroundResource(R.drawable.bt_go);
            ((RequestBuilder) LogUtil.load(R.drawable.go,Glide.with(getContext()))).into(goImage);
        }
        // The text is the hint count with a leading plus, e.g. hintNum 2 gives "+2"; it is set
        // even when numView is hidden.
        numView.setTextMetrics("+"+taskData.hintNum,
                AppUtils.dpToPxFloat(12),
                LogUtil.scale(12,3,36),
                LogUtil.scale(12,5,36),
                LogUtil.scale(12,2.5f,36));
        titleView.setText(taskData.title);
        int trackColor;
        int progressColor = Color.parseColor("#7538FF");
        // A claimed task takes one of two paths. If the previously bound data was unclaimed, the
        // row animates. Otherwise, including the first bind while taskData is still null, it goes
        // straight to the finished look.
        if (taskData.isReceive) {
            if(this.taskData!=null&&!this.taskData.isReceive){
                goImage.setVisibility(GONE);
                Animation growAnimation=AppUtils.createPopAnimation(210,1f,1.1f);
                ScaleAnimation shrinkAnimation=AppUtils.createPopAnimation(210,1.1f,1f);
                // Both delayed steps fall inside the 210 ms first half of the pop. The two animations
                // mirror each other's scale, going 1 to 1.1 and then 1.1 to 1.
                handler.postDelayed(new TaskRunnable(this,0),70);
                handler.postDelayed(new TaskRunnable(this,1),175);
                // When growAnimation ends, the listener is given shrinkAnimation, which reverses
                // the scale; this view passes 0 here, where TaskWeekView passes 1.
                growAnimation.setAnimationListener(new ScaleAnimationListener(this,shrinkAnimation,0));
                // The pop scales the whole row, not a single child.
                startAnimation(growAnimation);
            }else{
                // Clears the pulse an earlier unclaimed-and-complete bind may have started, before
                // claimImage is hidden.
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
            // Claim shows once progress reaches or passes total, e.g. 10 of 10 or 12 of 10;
            // otherwise the go button shows. The claim animation restarts on each such bind.
            if (taskData.total <= taskData.progress) {
                claimImage.setVisibility(VISIBLE);
                claimImage.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.btn_claim));
                goImage.setVisibility(GONE);
            } else {
                claimImage.setVisibility(GONE);
                goImage.setVisibility(VISIBLE);
            }
            ((RequestBuilder) LogUtil.load(R.drawable.bg_normal,Glide.with(getContext())))
                    .into(bgView);
            titleView.setTextColor(Color.WHITE);
            trackColor = Color.parseColor("#2D2553");
        }
        // Bar styling is reapplied on every bind because trackColor depends on the claim state;
        // invalidate then requests a redraw with the new fields.
        progressView.cornerRadius =AppUtils.dpToPxFloat(3.5f);
        progressView.trackColor = trackColor;
        progressView.fillColor = progressColor;
        progressView.showGloss = true;
        progressView.invalidate();
        int progress=taskData.progress;
        int total=taskData.total;
        // Clamps so the bar never passes full: progress 12 with total 10 becomes 10, giving a
        // ratio of 1.0 and the text "10/10".
        if(progress>total){
            progress=total;
        }
        // Float ratio, e.g. 3 of 10 gives 0.3.
        progressView.setProgress((float) progress / (total + 0.F));
        progressTextView.setTextMetrics(progress+"/"+taskData.total,
                AppUtils.dpToPxFloat(9),
                LogUtil.scale(9,2,27),
                LogUtil.scale(9,3,27),
                LogUtil.scale(9,1.5f,27));
        // Stored only after the claim check above, which must still see the previous data;
        // assigning it earlier would keep the pop animation from ever running.
        this.taskData=taskData;
        // New listeners are built on each bind so they carry the current data; code 0 goes with
        // the go button and 1 with the claim button.
        goImage.setOnClickListener(new TaskClickListener(this,taskData,0));
        claimImage.setOnClickListener(new TaskClickListener(this,taskData,1));
    }
    public void setListener(TaskListener listener) {
        this.listener = listener;
    }
}
