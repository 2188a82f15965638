/*
 * Stand-in for Umeng share's SHARE_MEDIA (com.umeng.socialize.bean), which no registry here serves: the
 * platforms the app offers to share to.
 */
package com.umeng.socialize.bean;

/**
 * Only three platforms here, of the library's many.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ
}
