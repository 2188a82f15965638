/*
 * Wraps a list of CategoryBean entries under list.category; this CategoryBean is its own nested
 * class, separate from AddProductEntity.ListBean.CategoryBean, and declares no fields.
 */
package com.entity;

import java.util.List;

/**
 * Company categories.
 */
public class CategoryEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        private List<CategoryBean> category;

        public List<CategoryBean> getCategory() {
            return category;
        }

        public void setCategory(List<CategoryBean> category) {
            this.category = category;
        }

        public static class CategoryBean {
        }
    }
}
