/*
 * Sends every global reactive error to MainApplication.reportFatalError, which decides what
 * happens to it.
 */
package listener;

import app.error.GlobalErrorHandler;

import com.fenritro.finddiff.application.MainApplication;

/**
 * The app's global handler of reactive errors: a programming error crashes, the rest is dropped.
 */
public final class ErrorHandler implements GlobalErrorHandler {

    @Override
    public void accept(Throwable throwable) {
        MainApplication.reportFatalError(throwable);
    }
}
