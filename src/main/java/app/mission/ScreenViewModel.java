/*
 * Holds a single data LiveData and a disposable bag for one screen. Nothing is set or subscribed
 * here, and onCleared clears the bag.
 */
package app.mission;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.rx.DisposableBag;

public final class ScreenViewModel extends AndroidViewModel {

    public final MutableLiveData data;
    public final DisposableBag disposables;

    public ScreenViewModel(Application application) {
        super(application);
        disposables = new DisposableBag(1);
        data = new MutableLiveData();

    }

    @Override
    public final void onCleared() {
        disposables.clear();
    }

}
