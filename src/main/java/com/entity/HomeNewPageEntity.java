/*
 * Holds one later page of the home feed as a list wrapper around a section list; both levels stay
 * null until setList and setSection are called.
 */
package com.entity;

import java.util.List;

/**
 * A later page of the home feed.
 */
public class HomeNewPageEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        private List<SectionBean> section;

        public List<SectionBean> getSection() {
            return section;
        }

        public void setSection(List<SectionBean> section) {
            this.section = section;
        }

        public static class SectionBean {
        }
    }
}
