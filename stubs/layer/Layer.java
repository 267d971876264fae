package layer;

/** Stand-in for Lottie's BaseLayer as content models receive it. */
public class Layer {
}
