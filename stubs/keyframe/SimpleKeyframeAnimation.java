package keyframe;

import java.util.List;

/** Stand-in for one of Lottie's keyframe animations over a list of keyframes. */
public class SimpleKeyframeAnimation extends KeyframeAnimation {
    public SimpleKeyframeAnimation(List keyframes) {
        super(keyframes);
    }
}
