/*
 * Holds one logistics line for editing, reached through list and then info, so both steps need a
 * null check. Unlike PublishGoodsEntity, every field of this InfoBean is a single String,
 * including end_name. The route is kept as start/end alongside start_name/end_name rather than as
 * pid/cid/aid triples.
 */
package qgwl.java.entity;

/**
 * Answer of apps/publish/logistics: a logistics line to edit.
 */
public class PublishLogisticsEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public static class InfoBean {

            private String id;
            private String start_name;
            /**
             * start and end are separate from start_name and end_name, and changing one of a pair
             * leaves the other untouched, so an edit should set both to keep them matching.
             */
            private String start;
            private String end;
            private String end_name;
            /**
             * price1 and price2 are text with no relation enforced between them, so parse before
             * comparing. For example, "80" becomes 80 via Integer.parseInt, while a decimal such
             * as "80.5" needs Double.parseDouble instead.
             */
            private String price1;
            private String price2;
            /**
             * is_type is a String and is used as it stands; branching on it means comparing text
             * with equals.
             */
            private String is_type;
            private String name;
            /**
             * mobile and phone are distinct contact strings, as are company and address. Each has
             * its own getter and setter, and none is derived from another.
             */
            private String mobile;
            private String phone;
            private String company;
            private String address;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getStart_name() {
                return start_name;
            }

            public void setStart_name(String start_name) {
                this.start_name = start_name;
            }

            public String getStart() {
                return start;
            }

            public void setStart(String start) {
                this.start = start;
            }

            public String getEnd() {
                return end;
            }

            public void setEnd(String end) {
                this.end = end;
            }

            public String getEnd_name() {
                return end_name;
            }

            public void setEnd_name(String end_name) {
                this.end_name = end_name;
            }

            public String getPrice1() {
                return price1;
            }

            public void setPrice1(String price1) {
                this.price1 = price1;
            }

            public String getPrice2() {
                return price2;
            }

            public void setPrice2(String price2) {
                this.price2 = price2;
            }

            public String getIs_type() {
                return is_type;
            }

            public void setIs_type(String is_type) {
                this.is_type = is_type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }
    }
}
