package manager;

/** Stand-in for the fragment a fragment-manager node prints. */
public class HostFragment {
}
