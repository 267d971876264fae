/*
 * Maps each list item to view type -99 for headers and -100 otherwise.
 */
package app.list;

public abstract class HeaderTypedItem implements ListItem {

    @Override
    public int getItemType() {
        return isHeader() ? -99 : -100;
    }

    public abstract boolean isHeader();
}
