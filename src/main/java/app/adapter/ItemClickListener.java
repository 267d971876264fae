/*
 * Receives the tapped child view of a list row and that row's position.
 */
package app.adapter;

import android.view.View;

/** Told which registered child view of a list row was tapped (TrophyFragment's reward button), and in which row. */
public interface ItemClickListener {
    void onItemClick(View view, int position);
}
