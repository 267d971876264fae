/*
 * Stores an image view, two SimpleDraweeView instances, a StrokeView, a RecyclerView and two
 * constraint layouts as public final fields for one layout. A subclass finds the views and passes
 * them in, and the class keeps no other state.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenritro.finddiff.view.CustomSimpleDraweeView;
import com.fenritro.finddiff.view.StrokeView;

public abstract class RewardViewBaseBinding extends ViewDataBinding {
    public static final int defaultFlags = 0;
    public final CustomSimpleDraweeView imageView;
    public final SimpleDraweeView lightView;
    public final SimpleDraweeView hintIcon;
    public final StrokeView hintText;
    public final ConstraintLayout rewardLayout;
    public final RecyclerView recyclerView;
    public final ConstraintLayout contentLayout;

    /**
     * lightView and hintIcon are both SimpleDraweeView, and rewardLayout and contentLayout are
     * both ConstraintLayout, so swapped arguments compile silently.
     */

    public RewardViewBaseBinding(View root, CustomSimpleDraweeView imageView, SimpleDraweeView lightView, SimpleDraweeView hintIcon, StrokeView hintText, ConstraintLayout rewardLayout, RecyclerView rv, ConstraintLayout contentLayout) {
        // No binding component and no observable fields are registered with ViewDataBinding.
        super(null, root, 0);
        this.imageView = imageView;
        this.lightView = lightView;
        this.hintIcon = hintIcon;
        this.hintText = hintText;
        this.rewardLayout = rewardLayout;
        // The constructor parameter is named rv but is stored as recyclerView.
        this.recyclerView = rv;
        this.contentLayout = contentLayout;
    }
}
