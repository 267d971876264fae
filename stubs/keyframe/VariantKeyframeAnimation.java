package keyframe;

import java.util.List;

/** Stand-in for Lottie's other merged keyframe animations that take a kind. */
public class VariantKeyframeAnimation extends KeyframeAnimation {
    public final int kind;

    public VariantKeyframeAnimation(int kind, List keyframes) {
        super(keyframes);
        this.kind = kind;
    }
}
