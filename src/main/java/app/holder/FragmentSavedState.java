/*
 * Saved-state record whose level is fixed at construction. Its state and arguments start null and
 * can be changed later.
 */
package app.holder;

import android.os.Bundle;

public final class FragmentSavedState {

    public final int level;
    public FragmentState state;
    public Bundle args;

    public FragmentSavedState(int level) {
        this.level = level;
        this.state = null;
        this.args = null;
    }
}
