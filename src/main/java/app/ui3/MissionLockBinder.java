/*
 * Glide listener that reveals a mission picture's overlay views once its image has loaded. The
 * caller hides the shadow view and the lock image before starting the load, and this class shows
 * them again according to the section's lock and completion flags. Both callbacks return false, so
 * Glide still places the drawable into its target itself.
 */
package app.ui3;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenritro.finddiff.bean.ThemeMissionSection;

public final class MissionLockBinder implements RequestListener<Drawable> {
    public final ThemeMissionSection section;
    public final View view;
    public final SimpleDraweeView image;

    public MissionLockBinder(ThemeMissionSection themeMissionSection, View view, SimpleDraweeView simpleDraweeView) {
        this.section = themeMissionSection;
        this.view = view;
        this.image = simpleDraweeView;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
            boolean isFirstResource) {
        onImageLoaded(resource);
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    public final void onImageLoaded(Object obj) {
        Drawable drawable = (Drawable) obj;
        ThemeMissionSection themeMissionSection = this.section;
        // Locked missions show both the shadow and the lock, unlocked but unfinished ones show
        // only the shadow, and finished ones keep both hidden.
        if (themeMissionSection.getMissionData().lock == 1) {
            this.view.setVisibility(View.VISIBLE);
            this.image.setVisibility(View.VISIBLE);
        } else if (themeMissionSection.getMissionData().wasComplete != 1) {
            this.view.setVisibility(View.VISIBLE);
        }
    }
}
