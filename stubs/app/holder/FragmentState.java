package app.holder;

/** Stand-in for the fragment state a saved-state record holds. */
public class FragmentState {
}
