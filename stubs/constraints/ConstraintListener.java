package constraints;

/** Stand-in for WorkManager's ConstraintController.OnConstraintUpdatedCallback: who a controller reports to. */
public interface ConstraintListener {
}
