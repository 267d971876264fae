/*
 * Keyframe source whose animation type is chosen by kind. createKeyframes maps kind to one of
 * several animation classes and gives each the stored keyframe list.
 */
package animation.keyframes;

import animatable.AnimatableBase;
import keyframe.KeyframeAnimation;
import keyframe.SimpleKeyframeAnimation;
import keyframe.TypedKeyframeAnimation;
import keyframe.VariantKeyframeAnimation;

import java.util.List;

public final class KeyframesFactory extends AnimatableBase {
    public final int kind;

    public KeyframesFactory(int kind, List list) {
        // The list and the 2 are passed to AnimatableBase unchanged, as in SingleKeyframesFactory.
        super(list, 2);
        this.kind = kind;
    }

    @Override // animatable.AnimatableBase
    public final KeyframeAnimation createKeyframes() {
        // Kinds 0 and 2 and any unknown value use TypedKeyframeAnimation with 0, 1 and 2; kinds 1,
        // 3 and 4 use VariantKeyframeAnimation with 0, 1 and 2; kind 5 uses
        // SimpleKeyframeAnimation. For example, kind 3 builds VariantKeyframeAnimation(1, list),
        // and kind 9 falls to the default, TypedKeyframeAnimation(2, list).
        switch (this.kind) {
            case 0:
                return new TypedKeyframeAnimation(0, (List) this.value);
            case 1:
                return new VariantKeyframeAnimation(0, (List) this.value);
            case 2:
                return new TypedKeyframeAnimation(1, (List) this.value);
            case 3:
                return new VariantKeyframeAnimation(1, (List) this.value);
            case 4:
                return new VariantKeyframeAnimation(2, (List) this.value);
            case 5:
                return new SimpleKeyframeAnimation((List) this.value);
            default:
                return new TypedKeyframeAnimation(2, (List) this.value);
        }
    }
}
