package androidx.constraintlayout.widget;

import measure.MeasureData;
import widgets.LayoutWidget;

/** Stand-in for BasicMeasure.Measurer (ConstraintLayout's own is private). */
public interface e_2 {
    void b(LayoutWidget widget, MeasureData measure);
}
