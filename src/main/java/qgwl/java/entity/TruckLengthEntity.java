/*
 * Holds the answer's list directly as strings, without the ListBean wrapper the other answers use;
 * null until set.
 */
package qgwl.java.entity;

import java.util.List;

/**
 * Answer of apps/truck/search: the truck lengths to choose from.
 */
public class TruckLengthEntity {

    private List<String> list;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
