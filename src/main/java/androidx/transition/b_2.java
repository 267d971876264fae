package androidx.transition;

/**
 * Shared default used by b0.a when no transition is passed.
 */
public final class b_2 extends TransitionSet {
    public b_2() {
        setOrdering(ORDERING_SEQUENTIAL);
        addTransition(new Fade(Fade.OUT));
        addTransition(new ChangeBounds());
        addTransition(new Fade(Fade.IN));
    }
}
