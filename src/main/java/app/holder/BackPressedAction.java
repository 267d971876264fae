package app.holder;

public final class BackPressedAction extends androidx.activity.OnBackPressedCallback {

    public final int actionType;

    public final Object target;

    /**
     * actionType decides how handleOnBackPressed() casts target, so the two must be passed as a
     * matching pair.
     */
    public BackPressedAction(Object target, int actionType) {
        super(false);
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void handleOnBackPressed() {
        // Any value other than 0 takes the FragmentManager branch. A target of the wrong type throws
        // ClassCastException.
        switch (this.actionType) {
            case 0 -> ((androidx.navigation.NavController) this.target).popBackStack();
            default -> {
                androidx.fragment.app.FragmentManager fragmentManager = (androidx.fragment.app.FragmentManager) this.target;
                fragmentManager.executePendingTransactions();
                fragmentManager.popBackStackImmediate();
            }
        }
    }
}
