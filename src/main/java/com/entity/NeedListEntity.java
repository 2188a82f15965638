package com.entity;

/**
 * A page of buying requests found by a search.
 */
public class NeedListEntity extends AskToBuyClassifyEntity {
}
