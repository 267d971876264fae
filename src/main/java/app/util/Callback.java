/*
 * Lottie-typed callback: onLoaded takes key paths, a slot and a list; onFailed takes a value
 * callback.
 */
package app.util;

import java.util.ArrayList;

import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

public interface Callback {
    void onLoaded(KeyPath placement, int slot, ArrayList chain, KeyPath partial);
    void onFailed(Object what, LottieValueCallback callback);
}
