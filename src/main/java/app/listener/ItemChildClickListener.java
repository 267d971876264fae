/*
 * Callback for taps on a child view inside a list row.
 */
package app.listener;

import android.view.View;

/** Told which registered child view of a list row was tapped, and in which row. */
public interface ItemChildClickListener {
    void onItemChildClick(View view, int position);
}
