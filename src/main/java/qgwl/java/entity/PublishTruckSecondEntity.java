/*
 * Holds the JSON answer for one second-hand truck, nested as outer object, list, then info, with a
 * getter and setter per key and no logic. A reader gets null at any level that was never set. Each
 * setter keeps the reference given, so a list passed to setImage is shared with the caller, not
 * copied.
 */
package qgwl.java.entity;

import java.util.List;

/**
 * Answer of apps/publish/car: a second-hand truck to edit.
 */
public class PublishTruckSecondEntity {

    /**
     * Null until set; it is the only content of the outer object.
     */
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

            /**
             * All scalars are Strings as set, so price, mileage, load and length need parsing
             * before any arithmetic, with null or non-numeric text handled.
             */
            private String id;
            private String brand;
            private String colour;
            /**
             * regions_name and regions are two separate strings; nothing here derives one from the
             * other or keeps them consistent when one changes.
             */
            private String regions_name;
            private String regions;
            /**
             * A list here, while the row in TruckSecondEntity carries image as a single String, so
             * code moving data between the two must convert.
             */
            private List<String> image;
            /**
             * Kept as text in the answer's own format; no date parsing happens here.
             */
            private String license_time;
            private String mileage;
            private String load;
            private String length;
            private String description;
            private String price;
            /**
             * name and phone sit beside the truck's own fields in the same object, and either may
             * be null.
             */
            private String name;
            private String phone;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getBrand() {
                return brand;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            public String getColour() {
                return colour;
            }

            public void setColour(String colour) {
                this.colour = colour;
            }

            public String getRegions_name() {
                return regions_name;
            }

            public void setRegions_name(String regions_name) {
                this.regions_name = regions_name;
            }

            public String getRegions() {
                return regions;
            }

            public void setRegions(String regions) {
                this.regions = regions;
            }

            public List<String> getImage() {
                return image;
            }

            public void setImage(List<String> image) {
                this.image = image;
            }

            public String getLicense_time() {
                return license_time;
            }

            public void setLicense_time(String license_time) {
                this.license_time = license_time;
            }

            public String getMileage() {
                return mileage;
            }

            public void setMileage(String mileage) {
                this.mileage = mileage;
            }

            public String getLoad() {
                return load;
            }

            public void setLoad(String load) {
                this.load = load;
            }

            public String getLength() {
                return length;
            }

            public void setLength(String length) {
                this.length = length;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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
