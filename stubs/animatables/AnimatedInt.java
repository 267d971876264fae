package animatables;

/** Stand-in for a Lottie animatable value: hands out the animation made from its keyframes. */
public class AnimatedInt {
    private final Object animation;

    public AnimatedInt(Object animation) {
        this.animation = animation;
    }

    public Object animation() {
        return animation;
    }
}
