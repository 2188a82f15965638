/*
 * Stand-in for RongCloud IMLib's RongIMClient (io.rong.imlib), which no registry here serves. No chat
 * server exists, so the client holds no messages: the unread count is 0 and the conversation list is
 * empty. Callbacks are answered at once, on the calling thread.
 */
package io.rong.imlib;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.model.Conversation;

public class RongIMClient {

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        callback.onSuccess(0);
    }

    public void getConversationList(ResultCallback<List<Conversation>> callback,
                                    Conversation.ConversationType... types) {
        callback.onSuccess(new ArrayList<Conversation>());
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    /** No call here fails, so no code is ever given. */
    public enum ErrorCode {
    }
}
