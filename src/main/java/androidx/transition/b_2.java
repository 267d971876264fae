package androidx.transition;

/**
 * Shared default used by b0.a when no transition is passed.
 */
public final class b_2 extends d0_2 {
    public b_2() {
        l(1);
        h(new j_2(2));
        h(new h_2());
        h(new j_2(1));
    }
}
