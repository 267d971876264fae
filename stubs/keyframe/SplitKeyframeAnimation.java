package keyframe;

import java.util.Collections;

/** Stand-in for Lottie's SplitDimensionPathKeyframeAnimation: x and y animated apart. */
public class SplitKeyframeAnimation extends KeyframeAnimation {
    public final SingleKeyframeAnimation x;
    public final SingleKeyframeAnimation y;

    public SplitKeyframeAnimation(SingleKeyframeAnimation x, SingleKeyframeAnimation y) {
        super(Collections.emptyList());
        this.x = x;
        this.y = y;
    }
}
