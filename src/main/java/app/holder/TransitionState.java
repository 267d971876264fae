/*
 * Mutable transition flags, both initially false, plus a pending observer queue.
 */
package app.holder;

public final class TransitionState {

    public final ObserverList pendingQueue = new ObserverList();
    public boolean isPending;
    public boolean isReady;
    public int selectedIndex = -1; // -1 表示未选中
}
