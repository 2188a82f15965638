package qgwl.java.entity;

import java.util.List;

/**
 * Answer of apps/goods/goodssearch and apps/goods/searchGoods: the goods offers found.
 */
public class GoodsSearchEntity {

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

            private String origin;
            private String bourn;
            private String username;
            private String id;
            private String title;
            private String truck_type;
            private String truck_length;
            private String freight;
            private String head_pic;
            private String start_time;
            private String mobile;

            public String getOrigin() {
                return origin;
            }

            public void setOrigin(String origin) {
                this.origin = origin;
            }

            public String getBourn() {
                return bourn;
            }

            public void setBourn(String bourn) {
                this.bourn = bourn;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTruck_type() {
                return truck_type;
            }

            public void setTruck_type(String truck_type) {
                this.truck_type = truck_type;
            }

            public String getTruck_length() {
                return truck_length;
            }

            public void setTruck_length(String truck_length) {
                this.truck_length = truck_length;
            }

            public String getFreight() {
                return freight;
            }

            public void setFreight(String freight) {
                this.freight = freight;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public void setHead_pic(String head_pic) {
                this.head_pic = head_pic;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }
        }
    }
}
