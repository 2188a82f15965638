/*
 * Plain serializable holder for one tag; TagListView.setCheckedTag sets isChecked to true on the
 * selected instance and false on every other Tag it holds.
 */
package com.custom.tagGroup;

import java.io.Serializable;

/**
 * 标签数据：id、标题、所属分组和是否选中
 */
public class Tag implements Serializable {

    private int id;
    private String title;
    private String group;
    /**
     * False until setCheckedTag or setChecked changes it.
     */
    private boolean isChecked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
