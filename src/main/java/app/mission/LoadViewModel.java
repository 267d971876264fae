/*
 * Lets the load screen wait for unpacking through one flag, which holds no value until it is first
 * set.
 */
package app.mission;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The load screen's state: downloadReady turns true once the level's pictures are unpacked.
 */
public final class LoadViewModel extends ViewModel {
    public final MutableLiveData<Boolean> downloadReady = new MutableLiveData<>();
}
