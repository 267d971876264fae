package app.holder;

public final class BackPressedAction extends androidx.activity.r_2 {

    public final int actionType;

    public final Object target;

    /**
     * actionType decides how a() casts target, so the two must be passed as a matching pair.
     */
    public BackPressedAction(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void a() {
        // Any value other than 0 takes the q0 branch. A target of the wrong type throws
        // ClassCastException.
        switch (this.actionType) {
            case 0 -> ((FragmentAction) this.target).onBackPressed();
            default -> {
                androidx.fragment.app.q0 fragmentManager = (androidx.fragment.app.q0) this.target;
                fragmentManager.t(true);
                if (fragmentManager.h.a) {
                    fragmentManager.I();
                } else {
                    fragmentManager.g.b();
                }
            }
        }
    }
}
