/*
 * Inflates the theme bottom layout into this view and shows a theme's ending image. setImage
 * appends _end.png to the theme name, resolves it with AppUtils.getThemeUrl and loads it into the
 * bottom image through Glide.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenritro.finddiff.R;
import com.fenritro.finddiff.bean.Theme;

import app.game.AppUtils;

public final class ThemeBottomView extends ConstraintLayout {
    public final Context context;

    public final AppCompatImageView imageView;

    public ThemeBottomView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_theme_bottom, this);
        this.imageView = findViewById(R.id.bottom_image);
    }

    public void setImage(Theme theme){
        com.bumptech.glide.Glide.with(getContext()).load(AppUtils.getThemeUrl(theme.getName()+"_end.png")).into(this.imageView);
    }
}
