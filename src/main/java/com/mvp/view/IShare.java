/*
 * Single callback the implementer runs for the share action.
 */
package com.mvp.view;

/**
 * Share.
 */

public interface IShare {
    void shareIndustryCircle();
}
