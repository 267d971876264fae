/*
 * Groups the animatable parts of a transform as given: anchor, position, scale, rotation, skew,
 * skew angle and three opacity values. Each part is stored unchanged in a final field. Position is
 * held as a general AnimatableValue, while scale and skew use KeyframesFactory and the other parts
 * SingleKeyframesFactory.
 */
package animation.keyframes;

import content.Content;
import drawing.CompositionDrawable;
import layer.Layer;
import model.ContentModel;
import ordering.OrderedEntries;

public final class AnimatableTransformContent implements ContentModel {
    public final OrderedEntries anchor;
    public final KeyframesFactory scale;
    public final AnimatableValue position;
    public final SingleKeyframesFactory endOpacity;
    public final SingleKeyframesFactory opacity;
    public final SingleKeyframesFactory rotation;
    public final KeyframesFactory skew;
    public final SingleKeyframesFactory skewAngle;
    public final SingleKeyframesFactory startOpacity;

    /**
     * The parameter order differs from the field declaration order: after skew come opacity,
     * startOpacity, skewAngle and endOpacity. Callers must match this signature, not the field
     * list.
     */
    public AnimatableTransformContent(OrderedEntries anchor, AnimatableValue position, KeyframesFactory scale, SingleKeyframesFactory rotation, KeyframesFactory skew, SingleKeyframesFactory opacity, SingleKeyframesFactory startOpacity, SingleKeyframesFactory skewAngle, SingleKeyframesFactory endOpacity) {
        this.anchor = anchor;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.skew = skew;
        this.opacity = opacity;
        this.startOpacity = startOpacity;
        this.skewAngle = skewAngle;
        this.endOpacity = endOpacity;
    }

    @Override // model.ContentModel
    public final Content toContent(CompositionDrawable drawable, Layer layer) {
        return null;
    }
}
