/*
 * Declares the single POST call and builds the Retrofit client for it.
 */
package app.network;

import android.os.Handler;
import android.os.Looper;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The game server: one endpoint that reads the exchange from the JSON body (finddiff_api, or tz
 * for the time sync). Replies reach their callbacks on the main thread.
 */
public interface GameApi {
    String BASE_URL = "http://api.example/";

    @POST("finddiff")
    Call<ResponseBody> post(@Body okhttp3.RequestBody body);

    static GameApi create() {
        Handler mainThread = new Handler(Looper.getMainLooper());
        // With no converter factory, only ResponseBody results and RequestBody bodies are
        // supported; replies are posted to a main-thread Handler, and Retrofit requires BASE_URL
        // to end in a slash.
        return new Retrofit.Builder().baseUrl(BASE_URL).callbackExecutor(mainThread::post).build().create(GameApi.class);
    }
}
