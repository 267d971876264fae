/*
 * Loader manager tied to a lifecycle host. It gets a LoaderViewModel from the given ViewModelStore
 * through a TaggedHolder and the view model's shared factory, and describes itself in toString.
 */
package loader;

import app.holder.TaggedHolder;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;

public final class LoaderManager extends BaseLoaderManager {

    public final LifecycleOwner host;

    public LoaderManager(LifecycleOwner host,
                  ViewModelStore viewModelStore) {
        this.host = host;
        LoaderViewModel mLoaderViewModel = (LoaderViewModel) new TaggedHolder(viewModelStore, LoaderViewModel.viewModelFactory)
                .create(LoaderViewModel.class);
    }
    @Override
    public final String toString() {
        // The output has the form LoaderManager{hash in Name{hash}}, with identity hash codes in
        // hex.
        StringBuilder sb = new StringBuilder(128);
        sb.append("LoaderManager{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" in ");
        if (host == null) {
            sb.append("null");
        } else {
            String className = host.getClass().getSimpleName();
            // An anonymous class has an empty simple name, so the part of the full class name
            // after the last dot is used instead, for example Outer$1 from com.app.Outer$1.
            if (className.length() <= 0) {
                className = host.getClass().getName();
                int end = className.lastIndexOf('.');
                if (end > 0) {
                    className = className.substring(end + 1);
                }
            }
            sb.append(className);
            sb.append('{');
            sb.append(Integer.toHexString(System.identityHashCode(host)));
        }
        sb.append("}}");
        return sb.toString();
    }
}
