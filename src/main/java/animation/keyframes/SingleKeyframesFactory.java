/*
 * Keyframe source that always builds a SingleKeyframeAnimation from its stored list. It passes the
 * list and the same 2 to AnimatableBase as KeyframesFactory does.
 */
package animation.keyframes;

import animatable.AnimatableBase;
import keyframe.KeyframeAnimation;
import keyframe.SingleKeyframeAnimation;

import java.util.ArrayList;
import java.util.List;

public final class SingleKeyframesFactory extends AnimatableBase {
    public SingleKeyframesFactory(ArrayList arrayList) {
        super(arrayList, 2);
    }

    @Override // animatable.AnimatableBase
    public final KeyframeAnimation createKeyframes() {
        return new SingleKeyframeAnimation((List) this.value);
    }
}
