package keyframe;

import java.util.List;

/** Stand-in for Lottie's BaseKeyframeAnimation: an animation over a list of keyframes. */
public class KeyframeAnimation {
    public final List keyframes;

    public KeyframeAnimation(List keyframes) {
        this.keyframes = keyframes;
    }
}
