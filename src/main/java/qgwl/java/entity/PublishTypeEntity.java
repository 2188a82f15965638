/*
 * Carries two lists of plain strings under list, one for lengths and one for types, with no link
 * between their positions.
 */
package qgwl.java.entity;

import java.util.List;

/**
 * Answer of apps/publish/data: the truck lengths and truck types to choose from.
 */
public class PublishTypeEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * Order is kept as given, and either list may be null if the answer left it out.
         */
        private List<String> truck_length;
        private List<String> truck_type;

        public List<String> getTruck_length() {
            return truck_length;
        }

        public void setTruck_length(List<String> truck_length) {
            this.truck_length = truck_length;
        }

        public List<String> getTruck_type() {
            return truck_type;
        }

        public void setTruck_type(List<String> truck_type) {
            this.truck_type = truck_type;
        }
    }
}
