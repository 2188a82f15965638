package com.entity;

/**
 * One shop coupon as a form, in the shape of the new coupon form.
 */
public class CouponManageDetailEntity extends AddNewCouponEntity {
}
