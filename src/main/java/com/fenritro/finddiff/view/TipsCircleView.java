/*
 * Shows four indicator circles from view_tips_circle and marks one of them as current.
 */
package com.fenritro.finddiff.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.fenritro.finddiff.R;

import java.util.ArrayList;

public class TipsCircleView extends LinearLayout {
    public final Context context;
    public final ArrayList<AppCompatImageView> circleViews;
    public TipsCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_tips_circle, this);
        circleViews = new ArrayList<>();
        // The order of these ids sets the index that setData compares with.
        int [] circleIds= new int[]{
                R.id.circle_1,
                R.id.circle_2,
                R.id.circle_3,
                R.id.circle_4,
        };
        for (int id:circleIds) {
            circleViews.add(findViewById(id));
        }
    }
    /**
     * Position is zero-based: setData(1) makes the second circle yellow and the rest white, and a
     * value outside 0 to 3 leaves all four white.
     */
    public void setData(int position){
        for (int i = 0; i < circleViews.size(); i++) {
            if(i==position){
                circleViews.get(i).setImageResource(R.drawable.yellow);
            }else{
                circleViews.get(i).setImageResource(R.drawable.white);
            }
        }
    }
}
