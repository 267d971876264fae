package shapes;

import animatables.AnimatedInt;

/** Stand-in for Lottie's Mask: a path animation and an opacity animation. */
public final class MaskShape {
    public final AnimatedInt path;
    public final AnimatedInt opacity;

    public MaskShape(AnimatedInt path, AnimatedInt opacity) {
        this.path = path;
        this.opacity = opacity;
    }
}
