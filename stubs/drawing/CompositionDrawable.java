package drawing;

/** Stand-in for Lottie's LottieDrawable as content models receive it. */
public class CompositionDrawable {
}
