package animatable;

import java.util.List;

import animation.keyframes.AnimatableValue;

/** Stand-in for Lottie's BaseAnimatableValue: a value given by a list of keyframes. */
public abstract class AnimatableBase implements AnimatableValue {
    public final Object value;
    public final int kind;

    public AnimatableBase(List keyframes, int kind) {
        this.value = keyframes;
        this.kind = kind;
    }

    @Override
    public List getKeyframes() {
        return (List) value;
    }

    /** More than one keyframe means the value changes over time. */
    @Override
    public boolean isAnimated() {
        // One keyframe counts as still here, whereas Lottie's isStatic also checks that keyframe's
        // own values.
        return getKeyframes().size() > 1;
    }
}
