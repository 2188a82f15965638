/*
 * Sends one favourite add or remove as a form post and turns the server's answer into a callback.
 * collect builds the form from the user's token, the category and the id, and keeps the context
 * for later toasts. The outcome arrives in responseSucceed or requestFailure. A "40000" code
 * passes the request type to ICollects.Collect; any other result closes the screen's loading
 * dialog through stopLoad, with a toast of the server's hint only when the reply parsed.
 */
package com.common;

import android.content.Context;

import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.mvp.view.IBaseView;
import com.view.interfaces.ICollects;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds or removes a favourite on the server (apps/general/collectAdd / collectDel) and reports the
 * outcome to its ICollects.
 */
public class Collects implements IHttpRequest {
    /**
     * Receives Collect on success; when it also implements IBaseView, its loading dialog is closed
     * on failure.
     */
    private ICollects mICollects;
    /**
     * Set by collect and read by responseSucceed for the error toast, so collect must run before
     * any response arrives.
     */
    private Context mContext;

    public Collects(ICollects iCollects) {
        this.mICollects = iCollects;
    }

    /**
     * @param url      apps/general/collectAdd or apps/general/collectDel
     * @param title    the favourite's title, only sent when adding (null when removing)
     * @param category favorite_category: 1 news, 2 product, 3 shop, 4 buying request, 5 circle post,
     *                 6 supply offer, 7 activity
     * @param aid      the id of the thing collected
     * @param type     1 add, 2 remove; handed back through Collect
     */
    public void collect(Context context, String url, String title, String category, String aid, int type) {
        this.mContext = context;
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUntil.getToken(context));
        // Removal calls pass null, which leaves the field out.
        if (title != null) {
            builder.add("title", title);
        }
        builder.add("favorite_category", category);
        builder.add("aid", aid);
        OkHttp.PostRequset(this, url, builder, null, null, type);
    }

    @Override
    public void responseSucceed(int type, String result, Object extra) {
        try {
            JSONObject object = new JSONObject(result);
            // optString gives "" for a missing code, which counts as a failure.
            if (object.optString("code").equals("40000")) {
                // On success the loading dialog is left for Collect to close.
                mICollects.Collect(type);
            } else {
                stopLoad();
                // A missing hint gives an empty toast.
                CommonUntil.Toast(mContext, object.optString("hint"));
            }
        } catch (JSONException e) {
            stopLoad();
            // A reply that is not JSON only closes the dialog; no message is shown.
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // A network failure closes the dialog without a message.
        stopLoad();
    }

    /**
     * The screens start their loading dialog before collecting and close it in Collect; a failed
     * request closes it here.
     */
    private void stopLoad() {
        if (mICollects instanceof IBaseView) {
            ((IBaseView) mICollects).stopLoad();
        }
    }
}
