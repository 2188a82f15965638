/*
 * Wraps four strings under list, each returned as set, with no parsing of the times or the price.
 */
package qgwl.java.entity;

/**
 * Answer of apps/member/rechargeConfirm: the membership just bought.
 */
public class SuccessInEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * is_type is a string code, so comparing it needs equals on strings; it is null when the
         * answer leaves it out.
         */
        private String is_type;
        /**
         * now_time and end_time are text in the answer's format; nothing here checks that one
         * comes before the other.
         */
        private String now_time;
        private String end_time;
        private String price;

        public String getIs_type() {
            return is_type;
        }

        public void setIs_type(String is_type) {
            this.is_type = is_type;
        }

        public String getNow_time() {
            return now_time;
        }

        public void setNow_time(String now_time) {
            this.now_time = now_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
