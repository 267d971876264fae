/*
 * Inflates the theme top layout and drives its three views. setImage loads the theme's _time.png
 * background through Glide. setTime shows the clock icon and time text for a non-empty string and
 * hides both for an empty one. The text size is fixed at construction in proportion to screen
 * width.
 */
package app.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenritro.finddiff.R;
import com.fenritro.finddiff.bean.Theme;

import app.game.AppUtils;

public final class ThemeTopView extends ConstraintLayout {
    public final Context context;

    public final AppCompatImageView backgroundImage;
    public final AppCompatImageView clockImage;
    public final AppCompatTextView timeText;
    private final static float TIME_TEXT_SIZE = 15;

    public ThemeTopView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_theme_top, this);
        this.backgroundImage = findViewById(R.id.top_time_bg);
        this.clockImage = findViewById(R.id.image_clock);
        this.timeText = findViewById(R.id.text_time);
        // The size is 15 px per 360 px of screen width; for example, a 1080 px wide screen gives
        // 45 px, so the text takes the same share of the width on every screen.
        this.timeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppUtils.getScreenWidth() / 360.0F * TIME_TEXT_SIZE);
    }

    public void setImage(Theme theme){
        com.bumptech.glide.Glide.with(getContext()).load(AppUtils.getThemeUrl(theme.getName()+"_time.png")).into(this.backgroundImage);
    }

    public void setTime(String time){
        // time must not be null, because length() is called on it; an empty string hides the clock
        // and text instead of leaving a blank label showing.
        if(time.length() > 0) {
            this.clockImage.setVisibility(View.VISIBLE);
            this.timeText.setText(time);
            this.timeText.setVisibility(View.VISIBLE);
        }else{
            this.clockImage.setVisibility(View.GONE);
            this.timeText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
