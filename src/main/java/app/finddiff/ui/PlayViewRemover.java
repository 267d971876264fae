/*
 * Removes a temporary animator view from PlayFragment, found through the controller's host. Action
 * 0 takes hintAnimator out of topCircleLayout, other actions take tipAnimator out of
 * bottomCircleLayout, and then the field is cleared.
 */
package app.finddiff.ui;

import com.fenritro.finddiff.fragment.PlayFragment;

import app.ui.PlayController;

public final class PlayViewRemover implements Runnable {

    public final int action;
    public final PlayController target;

    public PlayViewRemover(PlayController target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        PlayFragment playFragment;
        switch (this.action) {
            default: {
                playFragment = (PlayFragment) this.target.host;
                playFragment.binding.bottomCircleLayout.removeView(playFragment.tipAnimator);
                playFragment.tipAnimator = null;
                return;
            }
            // Action 0 falls out of the switch to the hint removal below.
            case 0:
        }
        playFragment = (PlayFragment) this.target.host;
        playFragment.binding.topCircleLayout.removeView(playFragment.hintAnimator);
        playFragment.hintAnimator = null;
    }
}
