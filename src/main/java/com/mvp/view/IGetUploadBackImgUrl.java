/*
 * Receives uploaded image urls, both as a list and as one joined string.
 */
package com.mvp.view;

import java.util.List;

/**
 * MVP
 *
 */

public interface IGetUploadBackImgUrl {
    void getbackImageUrl(List<String> urls,String joinedUrls);
}
