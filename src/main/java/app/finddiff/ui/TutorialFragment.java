/*
 * Shows one tutorial step as a Lottie animation. It sizes the animation view to the space the
 * screen leaves and hands the step index to a UiTaskRunnable posted on that view. onPause cancels
 * the animation and rewinds it to zero, so it plays again from the start on each resume.
 */
package app.finddiff.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ads.UiTaskRunnable;
import app.binding.LottieTextBaseBinding;
import app.game.AppUtils;

import com.fenritro.finddiff.R;

public class TutorialFragment extends NavigationFragment {
    public LottieTextBaseBinding binding;
    /**
     * The four text resources and four animation files pair up by position, one pair per tutorial
     * step.
     */
    public final int[] tutorialTexts = {R.string.text_tutorial_1, R.string.text_tutorial_2, R.string.text_tutorial_3, R.string.text_tutorial_4};
    public final String[] tutorialAnimations = {"lottie/tutorial_1.zip", "lottie/tutorial_2.zip", "lottie/tutorial_3.zip", "lottie/tutorial_4.zip"};

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.fragment_tutorial, viewGroup, false);
        return this.binding.getRoot();
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.binding.animationView.cancelAnimation();
        this.binding.animationView.setProgress(0.0f);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!this.binding.animationView.isAnimating()) {
            this.binding.animationView.playAnimation();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Height is what remains after reserving 261 dp; width keeps a 360:363 ratio to it. For
        // example, 900 px of height gives a width of about 892.6 px.
        float height = AppUtils.getScreenHeight() - AppUtils.dpToPxFloat(261.0f);
        float width = height * 360.0f / 363.0f;
        int margin;
        // Center the animation horizontally when the available height limits its width
        if (height < AppUtils.getScreenWidth() * 363 / 360.0f) {
            // The margin is half the unused width; for example, a 1080 px screen with a width of
            // 892.6 gives (1080 - 892.6) / 2, truncated to 93.
            margin = (int) ((AppUtils.getScreenWidth() - width) / 2.0f);
        } else {
            margin = 0;
        }
        if (margin > 0) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.binding.animationView.getLayoutParams();
            layoutParams.leftMargin = margin;
            layoutParams.rightMargin = margin;
            this.binding.animationView.setLayoutParams(layoutParams);
        }
        int i = this.getArguments().getInt("index", 0);
        // The step index defaults to 0 when the argument is missing. Posting to the view defers
        // the task until the view's message queue runs it.
        this.binding.animationView.post(new UiTaskRunnable(i, 3, this));
    }
}
