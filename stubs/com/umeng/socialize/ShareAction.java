/*
 * Stand-in for Umeng share's ShareAction (com.umeng.socialize), which no registry here serves. No share
 * platform (WeChat, QQ, ...) can be reached here, so share() contacts nothing: it tells the listener that
 * the share started and then that it failed.
 */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener listener;
    private UMWeb media;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    /**
     * The activity and the media are never read here, whereas Umeng's share hands the media to the
     * chosen platform.
     */
    public void share() {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        listener.onError(platform, new Throwable("share platform " + platform + " is not reachable"));
    }
}
