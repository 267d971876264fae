/*
 * Keeps public final references to a background view, a close image, two constraint layouts, four
 * TaskView instances and one TaskWeekView. A subclass resolves the views and passes them to the
 * constructor, which only stores them.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenritro.finddiff.view.CustomSimpleDraweeView;
import com.fenritro.finddiff.view.TaskView;
import com.fenritro.finddiff.view.TaskWeekView;

public abstract class TaskBaseBinding extends ViewDataBinding {
    public final CustomSimpleDraweeView closeButton;
    public final TaskView loginTask;
    public final TaskView dailyTask;
    public final TaskView watchTask;
    public final TaskView finishTask;
    public final TaskWeekView weekTask;
    public final ConstraintLayout panel;
    public final View background;
    public final ConstraintLayout rootLayout;


    /**
     * The four TaskView parameters come in the order daily, finish, login, watch. That differs
     * from the field declaration order, so callers must follow this signature.
     */
    public TaskBaseBinding(View root, View background, CustomSimpleDraweeView closeButton, ConstraintLayout panel, ConstraintLayout rootLayout, TaskView dailyTask, TaskView finishTask, TaskView loginTask, TaskView watchTask, TaskWeekView weekTask) {
        super(null, root, 0);
        this.background = background;
        this.closeButton = closeButton;
        this.panel = panel;
        this.rootLayout = rootLayout;
        this.loginTask = loginTask;
        this.finishTask = finishTask;
        this.dailyTask = dailyTask;
        this.watchTask = watchTask;
        this.weekTask = weekTask;
    }
}
