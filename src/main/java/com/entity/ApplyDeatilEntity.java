package com.entity;

/**
 * Supply offer detail with its carousel images and recommended offers, in the shape of a buying request.
 */
public class ApplyDeatilEntity extends NeddDeatilEntity {
}
