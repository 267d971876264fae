/*
 * Abstract binding base holding a pager screen's views as public final fields: back and next
 * buttons, an indicator, the root ConstraintLayout, a shadow view and the pager. A subclass
 * constructor supplies all of them.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenritro.finddiff.view.CustomImageView;
import com.fenritro.finddiff.view.CustomSimpleDraweeView;
import com.fenritro.finddiff.view.CustomViewPager;
import com.fenritro.finddiff.view.TipsCircleView;

public abstract class ViewPagerBaseBinding extends ViewDataBinding {

    public final CustomSimpleDraweeView btnBack;

    public final CustomImageView btnNext;

    public final TipsCircleView indicator;
    /**
     * The root layout is kept as a field here, so subclasses can reach it without indexing the
     * mapped array.
     */
    public final ConstraintLayout rootLayout;
    public final View shadow;
    public final CustomViewPager viewPager;

    public ViewPagerBaseBinding(View view, CustomSimpleDraweeView btnBack, CustomImageView btnNext, TipsCircleView indicator, ConstraintLayout rootLayout, View shadow, CustomViewPager viewPager) {
        // A null binding component and no observed local fields.
        super(null, view, 0);
        this.btnBack = btnBack;
        this.btnNext = btnNext;
        this.indicator = indicator;
        this.rootLayout = rootLayout;
        this.shadow = shadow;
        this.viewPager = viewPager;
    }

}
