/*
 * Application subclass that sets up process-wide services once, in onCreate, and offers a static
 * error filter. onCreate stores the base context in the static appContext and builds the Room
 * database. It then starts image loading, permissions, the notification channel, the reactive
 * error handler and the AppsFlyer SDK. Local data, vibration and sound follow, and finally
 * DoodleBI and ModuleInitializer. reportFatalError sorts a throwable by type and passes selected
 * kinds to the thread's handler.
 */
package com.fenritro.finddiff.application;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import app.game.LocalData;
import app.game.ReactiveHelper;
import app.game.SoundManager;

import app.reminder.NotificationHelper;

import com.appsflyer.AppsFlyerLib;
import com.doodlemobile.doodle_bi.DoodleBI;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.fenritro.finddiff.bean.AppDatabase;

import java.io.IOException;

import modules.ModuleInitializer;

import permission.PermissionHolder;

import listener.ConversionListener;
import listener.ErrorHandler;

import errors.WrapperException;

public class MainApplication extends MultiDexApplication {
    /**
     * Null until onCreate runs, so code that reads it earlier in process start sees null.
     */
    public static Context appContext = null;

    // Hands NullPointer-, IllegalArgument- and IllegalStateExceptions to the current thread's
    // uncaught exception handler; all other errors are ignored.
    public static void reportFatalError(Throwable throwable) {
        // Only one level is unwrapped; a null cause then matches none of the checks below and is
        // dropped.
        if (throwable instanceof WrapperException) {
            throwable = throwable.getCause();
        }
        if (throwable instanceof IOException || throwable instanceof InterruptedException) {
            return;
        } else if (throwable instanceof NullPointerException || throwable instanceof IllegalArgumentException) {
            Thread thread = Thread.currentThread();
            // The handler runs synchronously on the calling thread, so reportFatalError returns
            // only if the handler itself returns.
            thread.getUncaughtExceptionHandler().uncaughtException(thread, throwable);
        } else if (throwable instanceof IllegalStateException) {
            Thread thread = Thread.currentThread();
            thread.getUncaughtExceptionHandler().uncaughtException(thread, throwable);
        }
    }

    @Override
    public final void finalize() throws Throwable {
        super.finalize();
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // appContext is the base context, not the Application; the initialisers below that take
        // this get the Application itself.
        appContext = getBaseContext();
        Context context = appContext;

        // The database is built before the other initialisers, so AppDatabase.getInstance is
        // non-null from here on.
        AppDatabase.create(context);
        Fresco.initialize(MainApplication.this);

        PermissionHolder.init(appContext);

        NotificationHelper.getInstance().createChannel();

        context.getSharedPreferences("flurryData", MODE_PRIVATE);
        ReactiveHelper.setErrorHandler(new ErrorHandler());

        ConversionListener conversionListener = new ConversionListener(MainApplication.this);
        // The listener receives the SDK's conversion callbacks; start must follow init for the SDK
        // to begin its session.
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", conversionListener, MainApplication.this);
        AppsFlyerLib.getInstance().start(MainApplication.this);

        LocalData.init();
        ReactiveHelper.initVibrator();
        SoundManager.init();

        // Runs after the AppsFlyer calls, so the UID passed in comes from the initialised SDK,
        // together with ReactiveHelper's session key.
        DoodleBI.onCreate(MainApplication.this,AppsFlyerLib.getInstance().getAppsFlyerUID(context), ReactiveHelper.getSessionKey());

        ModuleInitializer.start(this);
    }

}
