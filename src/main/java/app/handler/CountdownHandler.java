/*
 * Dispatches each message by the runtime type of the object the handler was built for, and acts
 * only on the message code that type expects. All work runs on the main looper, so the view
 * changes and LiveData.setValue calls below happen on the main thread. Only the countdown case
 * schedules itself again; the fragment cases act once per message.
 */
package app.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.finddiff.ui.DailyFragment;
import app.game.LocalData;
import app.game.SoundManager;
import app.mission.CountdownViewModel;

import com.fenritro.finddiff.R;
import com.fenritro.finddiff.fragment.PlayFragment;

import java.util.Locale;

/**
 * The delayed ticks of several owners, told apart by the owner's type: PlayFragment (message 0,
 * the idle reminder on the hint button), DailyFragment (message 1, the play button pulses) and
 * CountdownViewModel (message 0, the time left to endCalendar as text, again every second; "" once it is over).
 */
public final class CountdownHandler extends Handler {
    public final Object target;

    public CountdownHandler(Object target) {
        // Bound to the main looper whatever thread creates the handler.
        super(Looper.getMainLooper());
        this.target = target;
    }

    @Override
    public final void handleMessage(Message message) {
        if (target instanceof PlayFragment) {
            PlayFragment fragment = (PlayFragment) target;
            // A fragment without a view is not showing, so binding must not be touched.
            if (message.what != 0 || fragment.getView() == null) {
                return;
            }
            SoundManager soundManager = SoundManager.getInstance();
            if (LocalData.getUserData().isOpenSound) {
                // SoundPool.play with loop 0 plays the sound once, at full volume on both channels
                // and at normal rate.
                soundManager.soundPool.play(soundManager.hint15SoundId, 1.0f, 1.0f, 1, 0, 1.0f);
            }
            Animation animation = AnimationUtils.loadAnimation(fragment.getContext(), R.anim.btn_hint);
            // With INFINITE the reminder keeps repeating for as long as the animation stays on
            // frameStart.
            animation.setRepeatCount(Animation.INFINITE);
            fragment.binding.frameStart.setVisibility(View.VISIBLE);
            fragment.binding.frameStart.startAnimation(animation);
        } else if (target instanceof DailyFragment) {
            DailyFragment fragment = (DailyFragment) target;
            if (message.what != 1 || fragment.getView() == null) {
                return;
            }
            // Clearing first restarts the pulse from its beginning if one is still running.
            fragment.binding.actionLayout.clearAnimation();
            fragment.binding.actionLayout.startAnimation(AnimationUtils.loadAnimation(fragment.getContext(), R.anim.anim_btn_play));
        } else if (target instanceof CountdownViewModel) {
            CountdownViewModel model = (CountdownViewModel) target;
            if (message.what != 0 || model.endCalendar == null) {
                return;
            }
            // Integer division drops the part-second, so 1.9 s left shows as 00:00:01.
            long seconds = (model.endCalendar.getTimeInMillis() - System.currentTimeMillis()) / 1000L;
            // At or past the end the text is emptied and no further tick is queued, which ends the
            // loop.
            if (seconds <= 0) {
                model.countdownLiveData.setValue("");
                return;
            }
            // Hours wrap at 24 and whole days become a prefix: 90061 seconds give "1d 01:01:01",
            // and 3661 seconds give "01:01:01".
            String time = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600 % 24, seconds / 60 % 60, seconds % 60);
            model.countdownLiveData.setValue(seconds >= 86400 ? seconds / 86400 + "d " + time : time);
            // Each tick queues the next one, so the countdown runs until the end passes or
            // endCalendar is set to null.
            sendEmptyMessageDelayed(0, 1000L);
        }
    }
}
