package processor;

/** Stand-in for the ad measurement SDK's child-view walker role. */
public interface ChildVisitor {
}
