/*
 * Keeps an animation view and a text view for one layout. A subclass finds both and passes them to
 * the constructor, which stores them in public final fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieTextBaseBinding extends ViewDataBinding {
    public final LottieAnimationView animationView;
    public final AppCompatTextView textView;

    public LottieTextBaseBinding(View root, LottieAnimationView animationView, AppCompatTextView textView) {
        super(null, root, 0);
        this.animationView = animationView;
        this.textView = textView;
    }
}
