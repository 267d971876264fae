package ui;

/**
 * What a weekly task row tells of a start or claim; TaskWeekView keeps it and its click listener hands it on as the task dialog.
 */
public interface TaskWeekListener {
}
