package androidx.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Stand-in for DataBindingUtil under the minified name some callers use (b_2): c = inflate, a = bind(View).
 */
public class b_2 extends DataBindingUtil {

    public static <T extends ViewDataBinding> T c(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent);
    }
}
