package manager;

/** Stand-in for a fragment-manager node type; it asks for no member. */
public interface FragmentNode {
}
