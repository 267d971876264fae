package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenritro.finddiff.view.CustomSimpleDraweeView;
import com.fenritro.finddiff.view.TaskView;
import com.fenritro.finddiff.view.TaskWeekView;

/**
 * Holds the task dialog views. Fields are final and assigned only in the constructor.
 */
public abstract class TaskBaseBinding extends ViewDataBinding {
    public final CustomSimpleDraweeView imageView;
    public final TaskView loginTask;
    public final TaskView dailyTask;
    public final TaskView watchTask;
    public final TaskView finishTask;
    public final TaskWeekView weekTask;
    public final ConstraintLayout titleLayout;
    public final View contentView;
    public final ConstraintLayout bodyLayout;

    /**
     * Parameter order differs from field order, with dailyTask before loginTask. Four TaskView
     * parameters share a type, so a positional slip compiles without error.
     */
    public TaskBaseBinding(View root, View contentView, CustomSimpleDraweeView imageView, ConstraintLayout titleLayout, ConstraintLayout bodyLayout, TaskView dailyTask, TaskView loginTask, TaskView finishTask, TaskView watchTask, TaskWeekView weekTask) {
        super(null, root, 0);
        this.contentView = contentView;
        this.imageView = imageView;
        this.titleLayout = titleLayout;
        this.bodyLayout = bodyLayout;
        this.loginTask = loginTask;
        this.finishTask = finishTask;
        this.dailyTask = dailyTask;
        this.watchTask = watchTask;
        this.weekTask = weekTask;
    }
}
