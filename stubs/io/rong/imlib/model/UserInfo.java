/*
 * Stand-in for RongCloud IMLib's UserInfo model (io.rong.imlib.model), which no registry here serves:
 * the id, name and portrait a chat shows for a user.
 */
package io.rong.imlib.model;

import android.net.Uri;

public class UserInfo {
    private final String userId;
    private final String name;
    private final Uri portraitUri;

    /**
     * There are no getters here, unlike the library's getUserId, getName and getPortraitUri.
     */
    public UserInfo(String userId, String name, Uri portraitUri) {
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
    }
}
