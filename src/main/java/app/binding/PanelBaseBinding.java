package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenritro.finddiff.view.CustomConstraintLayout;
import com.fenritro.finddiff.view.CustomSimpleDraweeView;

/**
 * Holds five panel views. Each is final and set only by the constructor.
 */
public abstract class PanelBaseBinding extends ViewDataBinding {

    public final View contentView;
    public final CustomSimpleDraweeView photoView;
    public final CustomConstraintLayout panelLayout;
    public final ConstraintLayout leftLayout;
    public final ConstraintLayout rightLayout;

    /**
     * Arguments are positional. leftLayout and rightLayout share a type, so swapping them compiles
     * and binds the wrong view.
     */
    // The same views under the names their callers use.
    public final View background;
    public final ConstraintLayout panel;
    public final CustomConstraintLayout confirmButton;
    public final CustomSimpleDraweeView cancelButton;
    public final ConstraintLayout closeButton;

    public PanelBaseBinding(View root, View contentView, CustomSimpleDraweeView photoView, CustomConstraintLayout panelLayout, ConstraintLayout leftLayout, ConstraintLayout rightLayout) {
        // Passes no binding component and zero observed local fields.
        super(null, root, 0);
        this.contentView = contentView;
        this.photoView = photoView;
        this.panelLayout = panelLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.background = this.contentView;
        this.panel = this.leftLayout;
        this.confirmButton = this.panelLayout;
        this.cancelButton = this.photoView;
        this.closeButton = this.rightLayout;
    }
}
