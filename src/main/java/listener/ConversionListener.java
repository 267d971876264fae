/*
 * Each AppsFlyer attribution callback writes its data map or error message to the debug log under
 * one tag. None of them changes app state.
 */
package listener;

import android.app.Application;
import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;

import java.util.Map;

/** Receives AppsFlyer's attribution callbacks; the game only logs them. */
public class ConversionListener implements AppsFlyerConversionListener {
    private static final String TAG = "ConversionListener";
    private final Application application;

    public ConversionListener(Application application) {
        this.application = application;
    }

    @Override
    public void onConversionDataSuccess(Map<String, Object> data) {
        // The map's toString prints every conversion field on one line.
        Log.d(TAG, "conversion data: " + data);
    }

    @Override
    public void onConversionDataFail(String error) {
        Log.d(TAG, "conversion data failed: " + error);
    }

    @Override
    public void onAppOpenAttribution(Map<String, String> data) {
        Log.d(TAG, "app open attribution: " + data);
    }

    @Override
    public void onAttributionFailure(String error) {
        Log.d(TAG, "attribution failed: " + error);
    }
}
