package ui;

/**
 * What a task row tells of a start or claim; TaskView keeps it and its click listener hands it on as the task dialog.
 */
public interface TaskListener {
}
