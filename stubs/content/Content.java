package content;

/** Stand-in for Lottie's Content. */
public interface Content {
}
