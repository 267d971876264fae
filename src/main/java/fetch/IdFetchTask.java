/*
 * Reads the advertising id and then the Android id, stores both in IdCache's static fields, and
 * passes them to the listener. It runs on whichever thread runs it. Play services refuses the
 * advertising id lookup on the main thread.
 */
package fetch;

import android.content.Context;
import android.provider.Settings;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import ids.IdCache;

/**
 * Looks up the Android id and the advertising id off the main thread, keeps them in IdCache and
 * hands them to the listener. An advertising id that cannot be read is left empty.
 */
public final class IdFetchTask implements Runnable {
    public final Context context;
    public final IdFetchListener listener;

    public IdFetchTask(Context context, IdFetchListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Stays empty when the lookup below throws.
        String adId = "";
        try {
            adId = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Read whether or not the advertising id lookup failed.
        IdCache.androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        IdCache.advertisingId = adId;
        // Called after the cache is written, so the listener and IdCache see the same values.
        listener.onIdsFetched(IdCache.androidId, IdCache.advertisingId);
    }
}
