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
    // The same views under the names their callers use.
    public final View background;
    public final ConstraintLayout panel;
    public final ConstraintLayout closeButton;
    public final CustomSimpleDraweeView confirmButton;
    public final TaskView finishImageTask;
    public final TaskView dailyScoreTask;
    public final TaskView finishVideoTask;
    public final TaskWeekView weekScoreTask;
    public final TaskView firstTaskItem;
    public final TaskView secondTaskItem;
    public final TaskView thirdTaskItem;
    public final TaskView fourthTaskItem;
    public final TaskWeekView fifthTaskItem;

    public TaskBaseBinding(View root, View contentView, CustomSimpleDraweeView imageView, ConstraintLayout titleLayout, ConstraintLayout bodyLayout, TaskView dailyTask, TaskView finishTask, TaskView loginTask, TaskView watchTask, TaskWeekView weekTask) {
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
        this.background = this.contentView;
        this.panel = this.titleLayout;
        this.closeButton = this.bodyLayout;
        this.confirmButton = this.imageView;
        this.finishImageTask = this.finishTask;
        this.dailyScoreTask = this.dailyTask;
        this.finishVideoTask = this.watchTask;
        this.weekScoreTask = this.weekTask;
        this.firstTaskItem = this.loginTask;
        this.secondTaskItem = this.finishTask;
        this.thirdTaskItem = this.dailyTask;
        this.fourthTaskItem = this.watchTask;
        this.fifthTaskItem = this.weekTask;
    }
}
