/*
 * A pair of type key and display name, set once in the constructor and never changed afterwards,
 * since the class has getters only and no setters.
 */
package com.entity;

/**
 * One search type of the search screen's type picker: the type key sent with the search (from
 * search_list's href) and its shown name (search_list's title).
 */
public class SearchBean {

    private String type;
    private String typeName;

    /**
     * Stores both arguments as given, null included, with no checks.
     */
    public SearchBean(String type, String typeName) {
        this.type = type;
        this.typeName = typeName;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }
}
