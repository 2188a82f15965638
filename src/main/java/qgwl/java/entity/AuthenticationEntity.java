/*
 * Holds a list of ListBean entries, each only an image and an href as Strings. list is null until
 * set, and getList hands back the stored list itself.
 */
package qgwl.java.entity;

import java.util.List;

/**
 * Answer of apps/publish/getAuthentication: the certification entries (person, company).
 */
public class AuthenticationEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One entry; both fields may be null if never set.
     */
    public static class ListBean {

        private String img;
        private String href;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }
    }
}
