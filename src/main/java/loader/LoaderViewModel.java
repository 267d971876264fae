/*
 * View model that holds loaders in an IntMap and is created through the static
 * LoaderViewModelFactory. When it is cleared with no entries, it nulls the map's first count value
 * slots and resets count and the garbage flag.
 */
package loader;

import app.collection.IntMap;
import app.factory.LoaderViewModelFactory;
import app.holder.StringUtils;

import androidx.lifecycle.ViewModel;

public final class LoaderViewModel extends ViewModel {

    public static final LoaderViewModelFactory viewModelFactory = new LoaderViewModelFactory(23);
    public final IntMap loaders = new IntMap();

    @Override
    public final void onCleared() {
        if (loaders.size() > 0) {
            StringUtils.consume(loaders.valueAt(0));
            throw null;
        }
        // drop every stored value and reset the map
        int count = loaders.count;
        Object[] values = loaders.values;
        for (int index = 0; index < count; index++) {
            values[index] = null;
        }
        loaders.count = 0;
        loaders.garbage = false;
    }
}
