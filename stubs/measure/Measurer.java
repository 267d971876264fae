package measure;

import widgets.LayoutWidget;

/** Stand-in for BasicMeasure.Measurer (not in the served ConstraintLayout 1.1.3): measures one widget. */
public interface Measurer {
    void measure(LayoutWidget widget, MeasureData measure);
}
