/*
 * Holds keyframes only; unlike Lottie's FloatKeyframeAnimation, it computes no values.
 */
package keyframe;

import java.util.List;

/** Stand-in for Lottie's FloatKeyframeAnimation. */
public class SingleKeyframeAnimation extends KeyframeAnimation {
    public SingleKeyframeAnimation(List keyframes) {
        super(keyframes);
    }
}
