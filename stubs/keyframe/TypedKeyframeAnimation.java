package keyframe;

import java.util.List;

/** Stand-in for Lottie's merged keyframe animations that take a kind. */
public class TypedKeyframeAnimation extends KeyframeAnimation {
    public final int kind;

    public TypedKeyframeAnimation(int kind, List keyframes) {
        super(keyframes);
        this.kind = kind;
    }
}
