package com.entity;

/**
 * Companies found by a search, in the shape of a page of the supplier directory.
 */
public class CompanyListEntity extends ShopClassifyEntity {
}
