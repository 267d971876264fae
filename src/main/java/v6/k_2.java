package v6;

import app.disposable.Cancelable;

/**
 * Told once of a Single's value or error; a() hands it the handle first.
 */
public interface k_2 {

    void a(Cancelable d);

    void onSuccess(Object value);

    void onError(Throwable e);
}
