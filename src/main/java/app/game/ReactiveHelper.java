/*
 * Static helpers for creating schedulers, routing errors globally, naming mission start events and
 * looking up the vibrator. onError normalises the throwable and passes it to the shared
 * errorHandler installed by setErrorHandler. If no handler is set, or if the handler throws, the
 * error is printed and given to the current thread's uncaught-exception handler. The vibrator
 * field stays null until initVibrator runs, and initVibrator reads MainApplication.appContext.
 */
package app.game;

import android.content.Context;
import android.os.Vibrator;

import app.error.GlobalErrorHandler;

import com.fenritro.finddiff.application.MainApplication;
import com.fenritro.finddiff.bean.MissionData;

import java.lang.Thread.UncaughtExceptionHandler;
import java.util.concurrent.Callable;

public abstract class ReactiveHelper {
    /**
     * This field is volatile so that a handler set on another thread becomes visible; onError
     * reads it once.
     */
    public static volatile app.rx.Consumer errorHandler;
    public static Vibrator vibrator;


    public static app.reactive.TaskScheduler createScheduler(Callable newThread) {
        try {
            Object scheduler = newThread.call();
            app.rx.ObjectHelper.requireNonNull(scheduler, "Scheduler Callable result can't be null");
            // The cast also sits inside the try, so a result of the wrong type is wrapped and
            // thrown like the other failures.
            return (app.reactive.TaskScheduler) scheduler;
        } catch (Throwable th) {
            // Any failure from the callable, including the null check, is passed to ErrorUtils.wrap and
            // the result is thrown.
            throw app.util.ErrorUtils.wrap(th);
        }
    }

    public static void prepareThemeMission(MissionData missionData){
        if (missionData.isNormal() || missionData.isSpecial() || missionData.isDaily()) {
        }else {
            missionData.isTheme();
        }
    }

    /**
     * The checks run in order: normal or special wins over daily, and daily wins over theme. A
     * theme mission with type 3 gives "ThemeStart_3", and a mission that matches none of the
     * checks gives an empty string.
     */
    public static String getStartEventName(MissionData missionData){
        if (missionData.isNormal() || missionData.isSpecial()){
            return "PicStart";
        }else if (missionData.isDaily()){
            return "PicDailyStart";
        }else {
            if (missionData.isTheme()){
                return  "ThemeStart_" + missionData.type;
            }else {
                return "";
            }
        }

    }

    /**
     * Joins the two values with an underscore, e.g. 5 and B give "5_B".
     */
    public static String getSessionKey(){
        return AppUtils.getFirstInstallVersion() + "_" + AppUtils.getAbTestGroup();
    }
    public static void initVibrator(){
        vibrator = (Vibrator) MainApplication.appContext.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public static void onError(Throwable th) {
        app.rx.Consumer handler = errorHandler;
        // A null is replaced so that the handler and the fallback always receive a non-null
        // throwable.
        if (th == null) {
            th = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else if (!(th instanceof errors.OnErrorNotImplementedException) && !(th instanceof IllegalStateException) && !(th instanceof NullPointerException) && !(th instanceof IllegalArgumentException) && !(th instanceof errors.CompositeException)) {
            // Any throwable not of the five listed types is wrapped, e.g. an IOException, while an
            // IllegalArgumentException passes through unchanged.
            th = new errors.UndeliverableException(th);
        }
        if (handler != null) {
            try {
                handler.accept(th);
                // The method returns only after the handler succeeds, so the fallback report runs
                // only when there is no handler or it failed.
                return;
            } catch (Throwable th2) {
                // When the handler throws, its own exception is reported here, and control then
                // falls through so that the original error is reported as well.
                th2.printStackTrace();
                Thread currentThread = Thread.currentThread();
                UncaughtExceptionHandler uncaughtExceptionHandler = currentThread.getUncaughtExceptionHandler();
                uncaughtExceptionHandler.uncaughtException(currentThread, th2);
            }
        }
        th.printStackTrace();
        Thread currentThread = Thread.currentThread();
        UncaughtExceptionHandler uncaughtExceptionHandler = currentThread.getUncaughtExceptionHandler();
        uncaughtExceptionHandler.uncaughtException(currentThread, th);
    }

    public static void setErrorHandler(GlobalErrorHandler handler) {
        ReactiveHelper.errorHandler = handler;
    }

}
