/*
 * Looks up the device's Google Play advertising ID and its Android ID, and stores both on the
 * shared AdRevenueReporter instance. AdShowRecorder copies them into every ad request it sends.
 * DoodleBI queues this task on the reporter's executor. If the ad ID lookup fails, currentAdId
 * keeps its previous value, but the Android ID is still read.
 */
package com.doodlemobile.doodle_bi;

import android.content.Context;
import android.provider.Settings;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public final class AdIdFetcher implements Runnable {

    public final Context context;

    public AdIdFetcher(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        AdvertisingIdClient.Info adInfo = null;

        try {
            // This is a blocking call that Play services reject on the main thread, which is why
            // it runs as a queued task.
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            // When the lookup failed, adInfo is null. The resulting exception is caught here, so
            // the Android ID below is still stored.
            AdRevenueReporter.instance.currentAdId = adInfo.getId();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        AdRevenueReporter.instance.androidId = Settings.System.getString(
                context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
