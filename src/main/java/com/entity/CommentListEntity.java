package com.entity;

/**
 * A page of comments on one of the seller's products, in the shape of a product's comments.
 */
public class CommentListEntity extends ProductComment {
}
