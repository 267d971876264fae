package ordering;

/** Stand-in for Lottie's AnimatablePathValue, the anchor of a transform. */
public class OrderedEntries {
}
