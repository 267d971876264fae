/*
 * Combines two independent single-value keyframe sources, one per axis, into one animatable value.
 * createKeyframes builds each axis's animation and wraps both in a SplitKeyframeAnimation. A
 * single combined keyframe list is not available from this type.
 */
package animation.keyframes;

import keyframe.KeyframeAnimation;
import keyframe.SingleKeyframeAnimation;
import keyframe.SplitKeyframeAnimation;

import java.util.List;

public final class AnimatableSplitDimensionValue implements AnimatableValue {
    public final SingleKeyframesFactory xValue;
    public final SingleKeyframesFactory yValue;

    public AnimatableSplitDimensionValue(SingleKeyframesFactory x, SingleKeyframesFactory y) {
        this.xValue = x;
        this.yValue = y;
    }

    @Override // animation.keyframes.AnimatableValue
    public final KeyframeAnimation createKeyframes() {
        // Each axis result is cast to SingleKeyframeAnimation;
        // SingleKeyframesFactory.createKeyframes returns that type, so the casts hold.
        return new SplitKeyframeAnimation((SingleKeyframeAnimation) this.xValue.createKeyframes(), (SingleKeyframeAnimation) this.yValue.createKeyframes());
    }

    @Override // animation.keyframes.AnimatableValue
    public final List getKeyframes() {
        // Always throws, so callers must use createKeyframes or isAnimated on this value instead.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override // animation.keyframes.AnimatableValue
    public final boolean isAnimated() {
        // True when either axis animates, so one moving axis alone is enough.
        if (this.xValue.isAnimated() || this.yValue.isAnimated()) {
            return true;
        }
        return false;
    }
}
