/*
 * Runnable the play screen posts to run a delayed step, chosen by kind. run returns at once when
 * the fragment has no view or no mission, so a step that fires after the screen is torn down does
 * nothing. Kinds 2 and 3 share the guide display: kind 2 first resets the board and sets the
 * tutorial text, then falls into it.
 */
package app.finddiff.ui;

import android.os.Bundle;
import android.view.View;

import com.fenritro.finddiff.R;
import com.fenritro.finddiff.fragment.PlayFragment;

import app.game.LocalData;
import app.game.SoundManager;

/**
 * Delayed steps of the play screen: 0 the level is won, its sound plays, on to the win screen; 1 a
 * new level starts on an unzoomed board; 2 the level-1 guide starts on the first difference; 3 the
 * guide goes on to the next difference.
 */
public final class PlayRunnable implements Runnable {
    public final PlayFragment fragment;
    public final int kind;

    public PlayRunnable(PlayFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        PlayFragment fragment = this.fragment;
        if (fragment.getView() == null || fragment.missionData == null) {
            return;
        }
        switch (kind) {
            case 0: {
                SoundManager soundManager = SoundManager.getInstance();
                // The sound setting is read from LocalData when the step runs, so a toggle made
                // during the level is honoured.
                if (LocalData.getUserData().isOpenSound) {
                    soundManager.soundPool.play(soundManager.winSoundId, 1.0f, 1.0f, 1, 0, 1.0f);
                }
                Bundle args = new Bundle();
                // The win screen receives the mission as JSON and the preview bitmap's width and
                // height. from_splash is passed through and defaults to false when the play
                // screen's arguments lack it.
                args.putString("mission", fragment.gson.toJson(fragment.missionData));
                args.putInt("pic_width", fragment.previewBitmap.getWidth());
                args.putInt("pic_height", fragment.previewBitmap.getHeight());
                args.putBoolean("from_splash", fragment.getArguments().getBoolean("from_splash", false));
                fragment.navigate(R.id.action_play_to_win, args);
                return;
            }
            case 1:
                fragment.binding.touchView.reset(false);
                return;
            case 2:
                fragment.binding.touchView.reset(false);
                fragment.binding.guideView.guideText.setText(R.string.text_tutorial_1);
                // fall through: the guide shows on the first difference not found yet
            default:
                fragment.binding.guideView.setVisibility(View.VISIBLE);
                fragment.binding.touchView.showHint();
        }
    }
}
