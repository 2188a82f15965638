/*
 * Stand-in for RongCloud IMKit's RongIM (io.rong.imkit), which no registry here serves. There is no chat
 * server to connect to, so this client keeps no remote state: its RongIMClient answers with no unread
 * messages and no conversations, and the calls that would open the chat screens start nothing.
 */
package io.rong.imkit;

import android.content.Context;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;
import io.rong.message.LocationMessage;

public class RongIM {
    private static final RongIM sInstance = new RongIM();
    private static Context sContext;

    private final RongIMClient mClient = new RongIMClient();

    private RongIM() {
    }

    /** Called by the Application once at start; the application context is all it keeps. */
    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static RongIM getInstance() {
        return sInstance;
    }

    public RongIMClient getRongIMClient() {
        return mClient;
    }

    /** No chat server, so there are no conversation screens to show the cached name and portrait in. */
    public void refreshUserInfoCache(UserInfo userInfo) {
    }

    /** The conversation list screen belongs to the IM kit, which is not here: nothing is started. */
    public void startConversationList(Context context) {
    }

    /** The private chat screen belongs to the IM kit, which is not here: nothing is started. */
    public void startPrivateChat(Context context, String targetUserId, String title) {
    }

    /** Never connected, so there is no session to close. */
    public void logout() {
    }

    /** The map screen that picks a place for a location message. */
    public interface LocationProvider {

        /** Answered by the map screen with the chosen place, or with why there is none. */
        interface LocationCallback {
            void onSuccess(LocationMessage message);

            void onFailure(String msg);
        }
    }
}
