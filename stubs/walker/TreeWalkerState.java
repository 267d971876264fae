// Stands for the IAB Open Measurement SDK's tree-walker state (not served): b holds the last view
// hierarchy published, for app/task's copy of its publishing tasks.
package walker;

public class TreeWalkerState {
    public Object b;
}
