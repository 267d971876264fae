/*
 * Runs on the main looper and cycles a StrokeView's text through its lines. Each message 0
 * advances the view's counter, redraws it and posts the next message.
 */
package handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fenritro.finddiff.view.StrokeView;

/**
 * Steps a StrokeView's loading text: each message 0 shows the next of its lines and sends itself again after the
 * view's delayMillis, until StrokeView.stop() removes it.
 */
public final class LoadingTextHandler extends Handler {
    public final StrokeView view;

    public LoadingTextHandler(StrokeView view) {
        // The main looper keeps invalidate on the UI thread.
        super(Looper.getMainLooper());
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        // Other messages, or missing lines, stop the cycle because nothing is sent again.
        if (msg.what != 0 || view.lines == null || view.lines.length == 0) {
            return;
        }
        // With 3 lines and tickCount 4, line index 1 is shown.
        view.text = view.lines[view.tickCount % view.lines.length];
        view.tickCount++;
        view.invalidate();
        sendEmptyMessageDelayed(0, view.delayMillis);
    }
}
