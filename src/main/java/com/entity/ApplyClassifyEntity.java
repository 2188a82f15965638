package com.entity;

/**
 * A page of supply offers, in the shape of a page of buying requests.
 */
public class ApplyClassifyEntity extends AskToBuyClassifyEntity {
}
