/*
 * Stores a background view, a cancel image view, a custom confirm layout and two constraint
 * layouts as public final fields. A subclass looks the views up and passes them in, and this class
 * adds no logic.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenritro.finddiff.view.CustomConstraintLayout;
import com.fenritro.finddiff.view.CustomSimpleDraweeView;

public abstract class PanelBaseBinding extends ViewDataBinding {

    public final View background;
    public final CustomSimpleDraweeView cancelButton;
    public final CustomConstraintLayout confirmButton;
    public final ConstraintLayout panel;
    public final ConstraintLayout rootLayout;

    /**
     * Arguments are positional. panel and rootLayout share a type, so swapping them compiles
     * and binds the wrong view.
     */
    public PanelBaseBinding(View root, View background, CustomSimpleDraweeView cancelButton, CustomConstraintLayout confirmButton, ConstraintLayout panel, ConstraintLayout rootLayout) {
        // The zero tells ViewDataBinding that there are no observable fields to track.
        super(null, root, 0);
        this.background = background;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.panel = panel;
        this.rootLayout = rootLayout;
    }
}
