/*
 * Carries a page of logistics lines in the same two-level shape as GoodsEntity. list is one
 * ListBean, and its datas is the List of DatasBean rows, so reading a row means
 * getList().getDatas().get(i) with a null check at each step. Every row field is a String.
 * LogisticsSearchEntity extends this class without change, so search and filter results use the
 * same rows.
 */
package qgwl.java.entity;

import java.util.List;

/**
 * Answer of apps/logistics/index: a page of logistics lines.
 */
public class LogisticsEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        private List<DatasBean> datas;

        public List<DatasBean> getDatas() {
            return datas;
        }

        public void setDatas(List<DatasBean> datas) {
            this.datas = datas;
        }

        public static class DatasBean {

            /**
             * head_pic and member_pic are two independent image strings; either can be null, so a
             * view binding them should treat each one separately.
             */
            private String head_pic;
            private String member_pic;
            private String member_info;
            private String start;
            private String end;
            /**
             * price1 and price2 are separate price strings with no code relating them. They must
             * be parsed before any numeric use: "12.5" gives 12.5 via Double.parseDouble, while a
             * non-numeric value throws NumberFormatException.
             */
            private String price1;
            private String price2;
            private String company;
            private String address;
            /**
             * phone_time is its own String beside phone and company, and nothing here checks its
             * format.
             */
            private String phone_time;
            /**
             * id is text like the rest, so equality checks between rows must use equals rather
             * than ==.
             */
            private String id;
            private String phone;

            public String getHead_pic() {
                return head_pic;
            }

            public void setHead_pic(String head_pic) {
                this.head_pic = head_pic;
            }

            public String getMember_pic() {
                return member_pic;
            }

            public void setMember_pic(String member_pic) {
                this.member_pic = member_pic;
            }

            public String getMember_info() {
                return member_info;
            }

            public void setMember_info(String member_info) {
                this.member_info = member_info;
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

            public String getPhone_time() {
                return phone_time;
            }

            public void setPhone_time(String phone_time) {
                this.phone_time = phone_time;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }
    }
}
