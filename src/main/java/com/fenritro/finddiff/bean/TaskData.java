/*
 * List item for a task row: getItemType reports the itemType given at construction, and public
 * fields hold the index, hint count, title, progress against total and the isReceive flag.
 */
package com.fenritro.finddiff.bean;

import app.list.ListItem;

public class TaskData implements ListItem {
    @Override
    public int getItemType() {
        return itemType;
    }
    public int itemType;
    public int index;
    public int hintNum;
    public String title;
    public int progress;
    public int total;
    public boolean isReceive;

    public TaskData(int itemType, int index, int hintNum, String title, int progress, int total, boolean isReceive) {
        this.itemType = itemType;
        this.index = index;
        this.hintNum = hintNum;
        this.title = title;
        this.progress = progress;
        this.total = total;
        this.isReceive = isReceive;
    }

}
