/*
 * When an Animation ends, hides a view of PlayFragment: mode 0 hides frameBottom and any other
 * mode hides contentLayout.
 */
package app.finddiff.ui;

import android.view.View;
import android.view.animation.Animation;

import com.fenritro.finddiff.fragment.PlayFragment;

/**
 * 动画结束后隐藏对应视图
 */
public final class PlayVisibilityListener implements Animation.AnimationListener {

    public final int mode;
    public final PlayFragment fragment; // 持有 Fragment 引用

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (mode) {
            case 0:
                // INVISIBLE rather than GONE, so the hidden view keeps its space and the layout
                // does not shift.
                fragment.binding.frameBottom.setVisibility(View.INVISIBLE);
                break;
            default:
                // Any mode other than 0 lands here, including negative values.
                fragment.binding.contentLayout.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * 构造方法，传入 Fragment 和 mode
     */
    public PlayVisibilityListener(PlayFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    private void onRepeatMode0(Animation animation) {
    }

    private void onRepeatMode1(Animation animation) {
    }

    private void onStartMode0(Animation animation) {
    }

    private void onStartMode1(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // Animation 重复时调用
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // Animation 开始时调用
    }
}
