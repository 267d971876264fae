/*
 * Lets one adapter hold rows of several layouts, chosen per item.
 */
package app.list;

/** A list row that tells the adapter which of its row layouts it uses. */
public interface ListItem {
    int getItemType();
}
