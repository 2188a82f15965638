/*
 * A serializable value pair of a keyword and a search id whose equals and hashCode both cover the
 * two fields, so hash sets treat beans with equal fields as one.
 */
package com.db;

import java.io.Serializable;

public class KeyWordBean implements Serializable {
    private String keyword;
    private String search_id;

    public KeyWordBean() {
    }
    public KeyWordBean(String keyword, String search_id) {
        this.keyword = keyword;
        this.search_id = search_id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getSearch_id() {
        return search_id;
    }

    public void setSearch_id(String search_id) {
        this.search_id = search_id;
    }

    /**
     * Equal only to another KeyWordBean whose keyword and search id both match by String.equals;
     * this bean's own two fields must be non-null, since methods are called on them.
     */
    @Override
    public boolean equals(Object o) {
        if(this == o)
            return true;
        if(!(o instanceof KeyWordBean))
            return false;
        KeyWordBean bean = (KeyWordBean)o;
        if(!getKeyword().equals(bean.getKeyword()))
            return false;
        return getSearch_id().equals(bean.getSearch_id());
    }

    /**
     * Combines the two field hashes as 31 * keyword hash + search id hash, consistent with equals;
     * e.g. hashes 2 and 5 give 67.
     */
    @Override
    public int hashCode() {
        int result = getKeyword().hashCode();
        result = 31 * result + getSearch_id().hashCode();
        return result;
    }
}
