/*
 * Data holder for one cart item: ids, picture, name, spec, price, quantity, stock, status and
 * activity name as strings, plus a Boolean check flag. It has only getters and setters, with no
 * checks or derived values.
 */
package com.entity;

public class ShoppingCarChildEntity {

    private String status;
    private String subid;
    private String goodid;
    private String gpic;
    private String goodname;
    private String specid;
    private String unitprice;
    /**
     * nums, stock and unitprice are strings, so comparing quantity with stock or totaling a price
     * needs parsing; as text, "10" sorts before "9".
     */
    private String nums;
    private String stock;
    private String spec_info;
    private String activity_name;
    /**
     * Boxed Boolean, null until set; unboxing a null check in an if or a boolean assignment throws
     * NullPointerException, so callers must test for null or set it first.
     */
    private Boolean check;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public String getSubid() {
        return subid;
    }

    public void setSubid(String subid) {
        this.subid = subid;
    }

    public String getGoodid() {
        return goodid;
    }

    public void setGoodid(String goodid) {
        this.goodid = goodid;
    }

    public String getGpic() {
        return gpic;
    }

    public void setGpic(String gpic) {
        this.gpic = gpic;
    }

    public String getGoodname() {
        return goodname;
    }

    public void setGoodname(String goodname) {
        this.goodname = goodname;
    }

    public String getSpecid() {
        return specid;
    }

    public void setSpecid(String specid) {
        this.specid = specid;
    }

    public String getUnitprice() {
        return unitprice;
    }

    public void setUnitprice(String unitprice) {
        this.unitprice = unitprice;
    }

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getSpec_info() {
        return spec_info;
    }

    public void setSpec_info(String spec_info) {
        this.spec_info = spec_info;
    }

    public Boolean getCheck() {
        return check;
    }

    public void setCheck(Boolean check) {
        this.check = check;
    }
}
