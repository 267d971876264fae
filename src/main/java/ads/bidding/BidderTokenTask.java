/*
 * Fetches a bidder token off the main thread and passes it to a listener when the task completes.
 * doInBackground wraps the token in a BidderTokenResult, and onPostExecute unwraps it on the main
 * thread for the listener.
 */
package ads.bidding;

import android.content.Context;
import android.os.AsyncTask;

import com.facebook.ads.BidderTokenProvider;

import java.util.Objects;

import bidding.BidTokenListener;

public final class BidderTokenTask extends AsyncTask {

    public final Context appContext;
    public final BidTokenListener listener;

    public BidderTokenTask(Context context, BidTokenListener listener) {
        Objects.requireNonNull(context, "Context can not be null.");
        // Keeps the application context rather than the passed one, so the task holds no reference
        // to a shorter-lived context.
        this.appContext = context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // Reads the second execute argument as a Boolean flag: true fetches a real token and false
        // yields an empty string. Callers must pass at least two Boolean values, or the cast or
        // the index fails.
        String token = ((Boolean[]) params)[1].booleanValue() ? BidderTokenProvider.getBidderToken(appContext) : "";
        return new BidderTokenResult(token);
    }

    @Override
    public final void onPostExecute(Object o) {
        BidderTokenResult result = (BidderTokenResult) o;
        result.getClass(); String token = result.token;
        listener.onBidTokenReady(token);
    }
}
