/*
 * Callback for taps on a whole row of a list.
 */
package app.listener;

/** Told which list row was tapped (position among the adapter's items). */
public interface ItemClickListener {
    void onItemClick(int position);
}
