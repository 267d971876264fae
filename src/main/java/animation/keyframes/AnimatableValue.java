/*
 * Contract for animatable values: build an animation, expose the raw keyframes, and report whether
 * anything changes over time.
 */
package animation.keyframes;

import keyframe.KeyframeAnimation;

import java.util.List;

public interface AnimatableValue {
    KeyframeAnimation createKeyframes();

    List getKeyframes();

    boolean isAnimated();
}
