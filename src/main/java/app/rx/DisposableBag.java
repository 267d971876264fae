/*
 * Holds cancel handles and disposes all of them at once on clear(). Afterwards the bag is empty
 * and can be filled again.
 */
package app.rx;

import java.util.ArrayList;
import java.util.List;

import app.disposable.Cancelable;

/**
 * Keeps a view model's subscriptions so that clear() ends them all.
 */
public final class DisposableBag {

    public final List<Cancelable> items = new ArrayList<>();

    public DisposableBag(int kind) {
    }

    /**
     * Synchronized with the copy in clear(), so a handle added at the same moment is either
     * disposed by that clear() or kept for the next one.
     */
    public synchronized void add(Cancelable d) {
        items.add(d);
    }

    public void clear() {
        List<Cancelable> list;
        synchronized (this) {
            // The handles are copied and the list emptied under the lock. dispose() then runs
            // after the lock is released, so dispose code never runs while the bag is locked.
            list = new ArrayList<>(items);
            items.clear();
        }
        for (Cancelable d : list) {
            d.dispose();
        }
    }
}
