/*
 * Shows a row of up to ten tick slots, each a tick image over a background image, filled in order
 * up to a count. setMaxTick hides slots past a limit, and setData fills the first tick slots and
 * empties the rest. currentTick remembers the last count, so a step up by exactly one animates the
 * newest tick after a 500 ms delay, unless the device is flagged low-memory. The animation and the
 * delayed step are handed to TickAnimationListener and TickRunnable together with this view.
 */
package com.fenritro.finddiff.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.game.AppUtils;

import com.fenritro.finddiff.R;

import common.TickRunnable;

import ui.TickAnimationListener;

import java.util.ArrayList;

/**
 * 按进度显示的勾选标记
 */
public class TickView extends LinearLayout {
    public final Context context;
    public final ArrayList<AppCompatImageView> tickViews;
    public final ArrayList<AppCompatImageView> tickBgViews;
    /**
     * The default of 5 limits setData to the first five slots until setMaxTick changes it; slots 6
     * to 10 keep their layout visibility until then.
     */
    public int maxTick = 5;
    /**
     * Count passed to the previous setData, starting at 0.
     */
    public int currentTick = 0;
    public final Handler handler = new Handler();

    public TickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_tick, this);
        tickViews = new ArrayList<>();
        tickBgViews = new ArrayList<>();
        // Both id arrays are in the same order, so tickViews and tickBgViews share indexes.
        int[] tickIds = new int[]{
                R.id.tick_1,
                R.id.tick_2,
                R.id.tick_3,
                R.id.tick_4,
                R.id.tick_5,
                R.id.tick_6,
                R.id.tick_7,
                R.id.tick_8,
                R.id.tick_9,
                R.id.tick_10,
        };
        int[] tickBgIds = new int[]{
                R.id.tick_bg_1,
                R.id.tick_bg_2,
                R.id.tick_bg_3,
                R.id.tick_bg_4,
                R.id.tick_bg_5,
                R.id.tick_bg_6,
                R.id.tick_bg_7,
                R.id.tick_bg_8,
                R.id.tick_bg_9,
                R.id.tick_bg_10,
        };
        for (int id : tickIds) {
            tickViews.add(findViewById(id));
        }
        for (int id : tickBgIds) {
            tickBgViews.add(findViewById(id));
        }
    }

    public void setData(int tick) {
        // The loop is bounded by both maxTick and the list size, so a maxTick above 10 still
        // touches only ten slots; slots past maxTick are left unchanged.
        for (int index = 0; index < maxTick; index++) {
            if (index < tickViews.size()) {
                if (index < tick) {
                    // Animates only the last filled slot, and only when the count rose by one
                    // since the previous call: currentTick 2 followed by setData(3) animates index
                    // 2, while setData(3) again, or a jump from 1 to 3, fills it directly.
                    if (tick - 1 == currentTick&&index==tick-1) {
                        if(!AppUtils.isLowMemoryDevice()){
                            // The slot is first set to its empty look, so the filled look appears
                            // only through the delayed animation.
                            tickViews.get(index).setImageResource(0);
                            tickBgViews.get(index).setImageResource(R.drawable.fi_bg);
                            Animation inAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_tick_in);
                            inAnim.setAnimationListener(new TickAnimationListener(tick,0,this));
                            handler.postDelayed(new TickRunnable(this,tick,inAnim,2), 500);
                        }else{
                            // Low-memory devices skip the animation and get the filled images at
                            // once.
                            tickViews.get(index).setImageResource(R.drawable.fi);
                            tickBgViews.get(index).setImageResource(R.drawable.fi_bg1);
                        }
                    } else {
                        tickViews.get(index).setImageResource(R.drawable.fi);
                        tickBgViews.get(index).setImageResource(R.drawable.fi_bg1);
                    }
                } else {
                    // Slots at or beyond tick are reset to empty, which also clears ticks when the
                    // count goes down.
                    tickViews.get(index).setImageResource(0);
                    tickBgViews.get(index).setImageResource(R.drawable.fi_bg);
                }
            }
        }
        // Updated after the loop because the check above must compare against the previous count.
        currentTick = tick;
    }

    /**
     * Changes only visibility; call setData afterwards so newly shown slots get images for the
     * current count.
     */
    public void setMaxTick(int maxTick) {
        this.maxTick = maxTick;
        for (int index = 0; index < tickViews.size(); index++) {
            if (index < maxTick) {
                tickViews.get(index).setVisibility(VISIBLE);
                tickBgViews.get(index).setVisibility(VISIBLE);
            } else {
                tickViews.get(index).setVisibility(GONE);
                tickBgViews.get(index).setVisibility(GONE);
            }
        }
    }
}
