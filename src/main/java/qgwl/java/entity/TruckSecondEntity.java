/*
 * Models a page of second-hand trucks as list, then datas, a list of rows whose values are Strings
 * returned as set, with no logic.
 */
package qgwl.java.entity;

import java.util.List;

/**
 * Answer of apps/truck/secondList: a page of second-hand trucks.
 */
public class TruckSecondEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * May be null or empty; the list passed in is kept as is, so later changes to it show
         * through.
         */
        private List<DatasBean> datas;

        public List<DatasBean> getDatas() {
            return datas;
        }

        public void setDatas(List<DatasBean> datas) {
            this.datas = datas;
        }

        public static class DatasBean {

            private String brand;
            private String regions;
            /**
             * license_time, load and price stay text, so any date or numeric use must parse them
             * and handle null.
             */
            private String license_time;
            private String load;
            private String price;
            /**
             * A single String here, though the edit answer PublishTruckSecondEntity holds image as
             * a list, so moving data between them needs a conversion.
             */
            private String image;
            /**
             * id is text and compares with the edit answer's id through equals.
             */
            private String id;

            public String getBrand() {
                return brand;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            public String getRegions() {
                return regions;
            }

            public void setRegions(String regions) {
                this.regions = regions;
            }

            public String getLicense_time() {
                return license_time;
            }

            public void setLicense_time(String license_time) {
                this.license_time = license_time;
            }

            public String getLoad() {
                return load;
            }

            public void setLoad(String load) {
                this.load = load;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
