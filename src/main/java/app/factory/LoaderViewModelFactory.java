/*
 * Hands a ViewModelProvider a fresh LoaderViewModel each time one must be created.
 */
package app.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import loader.LoaderViewModel;

/**
 * Kind 23 is the factory of the loader view model.
 */
public final class LoaderViewModelFactory implements ViewModelProvider.Factory {
    public final int kind;

    public LoaderViewModelFactory(int kind) {
        this.kind = kind;
    }

    /**
     * modelClass is ignored; asking for any other class makes the unchecked cast fail with
     * ClassCastException where the caller uses the result.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new LoaderViewModel();
    }
}
