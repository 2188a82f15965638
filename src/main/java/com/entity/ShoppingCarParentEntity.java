/*
 * Plain bean for one company header row of the cart, holding the company's id, logo and name next
 * to two flags the screen sets itself.
 */
package com.entity;

/**
 * One company group of the cart list; check and type are local states of the cart screen.
 */
public class ShoppingCarParentEntity {

    private String company_id;
    /**
     * These are Boolean objects, not primitives, so check and type start as null until set;
     * unboxing either in a condition before its setter runs throws NullPointerException.
     */
    private Boolean check;
    private Boolean type;
    private String company_logo;
    private String company_name;

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public Boolean getCheck() {
        return check;
    }

    public void setCheck(Boolean check) {
        this.check = check;
    }

    public Boolean getType() {
        return type;
    }

    public void setType(Boolean type) {
        this.type = type;
    }

    public String getCompany_logo() {
        return company_logo;
    }

    public void setCompany_logo(String company_logo) {
        this.company_logo = company_logo;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }
}
