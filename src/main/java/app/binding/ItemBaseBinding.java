/*
 * Abstract binding base with no view fields; a subclass passes only the root view.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemBaseBinding extends ViewDataBinding {

    public ItemBaseBinding(View view) {
        super(null, view, 0);

    }

}
