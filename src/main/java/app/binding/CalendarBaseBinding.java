/*
 * Abstract data-binding base that keeps the single CalendarView found in an inflated layout,
 * handed in by a subclass constructor.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fenritro.finddiff.view.CalendarView;

public abstract class CalendarBaseBinding extends ViewDataBinding {

    public final CalendarView calendarView;

    public CalendarBaseBinding(View view, CalendarView calendarView) {
        super(null, view, 0);
        this.calendarView = calendarView;
    }

}
