package widgets;

/** Stand-in for the constraint solver's ConstraintWidget, with the members BasicMeasure reads and writes. */
public class LayoutWidget {
    public int[] dimensionBehaviors = new int[2];
    public int[] matchConstraintDefaults = new int[2];
    public float dimensionRatio;
    public boolean hasBaseline;
    public int baselineDistance;
    private int width;
    private int height;

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }

    /**
     * Stores the width as given, unlike ConstraintWidget, which also raises it to its minimum
     * width.
     */
    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
