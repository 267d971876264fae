package widgets;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the constraint solver's ConstraintWidgetContainer. */
public class WidgetContainer extends LayoutWidget {
    public int minWidth;
    public int minHeight;
    public final List<LayoutWidget> children = new ArrayList<>();
    public final Graph graph = new Graph();

    /** Lays the children out; the stand-in has no solver, so it keeps their sizes. */
    public void layout() {
    }

    public static final class Graph {
        public boolean needsRedo;
    }
}
