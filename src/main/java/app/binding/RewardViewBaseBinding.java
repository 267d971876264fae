package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenritro.finddiff.view.CustomSimpleDraweeView;
import com.fenritro.finddiff.view.StrokeView;

/**
 * Holds the seven views of a reward screen. All are final and set only here.
 */
public abstract class RewardViewBaseBinding extends ViewDataBinding {
    public static final int defaultFlags = 0;
    public final CustomSimpleDraweeView imageView;
    public final SimpleDraweeView avatarView;
    public final SimpleDraweeView iconView;
    public final StrokeView strokeView;
    public final ConstraintLayout rewardLayout;
    public final RecyclerView recyclerView;
    public final ConstraintLayout contentLayout;

    /**
     * avatarView and iconView are both SimpleDraweeView, and rewardLayout and contentLayout are
     * both ConstraintLayout, so swapped arguments compile silently.
     */
    // The same views under the names their callers use.
    public final SimpleDraweeView hintIcon;
    public final SimpleDraweeView animatedIcon;
    public final StrokeView hintText;
    public final SimpleDraweeView lightView;
    public final SimpleDraweeView animatedBackground;
    public final ConstraintLayout effectLayout;

    public RewardViewBaseBinding(View root, CustomSimpleDraweeView imageView, SimpleDraweeView avatarView, SimpleDraweeView iconView, StrokeView strokeView, ConstraintLayout rewardLayout, RecyclerView rv, ConstraintLayout contentLayout) {
        super(null, root, 0);
        this.imageView = imageView;
        this.avatarView = avatarView;
        this.iconView = iconView;
        this.strokeView = strokeView;
        this.rewardLayout = rewardLayout;
        this.recyclerView = rv;
        this.contentLayout = contentLayout;
        this.hintIcon = this.iconView;
        this.animatedIcon = this.iconView;
        this.hintText = this.strokeView;
        this.lightView = this.avatarView;
        this.animatedBackground = this.avatarView;
        this.effectLayout = this.rewardLayout;
    }
}
