/*
 * Fetches the member index for a token with a GET and maps the response code onto onMyView
 * callbacks. The anonymous IHttpRequest handles the reply under request code 7. Code "40000"
 * passes the raw response to onSuccess, and "70000" posts a RefreshFriendCicleEvent carrying
 * "gotohome" on the default EventBus. Every other code, "40004" included, calls onLoginOut, and a
 * transport failure calls onError.
 */
package com.mvp.model;

import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.friendcicle.RefreshFriendCicleEvent;
import com.mvp.view.onMyView;

import io.rong.eventbus.EventBus;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class MyModelImpl implements MyModel{
    private static final String URLMY = "apps/member/index?token=";

    @Override
    public void getMyUrlData(String token, final onMyView mListener) {
        OkHttp.GetRequset(new IHttpRequest() {
            @Override
            public void responseSucceed(int RequestCode, String response, Object state) {

                try {
                    JSONObject mObject = new JSONObject(response);
                    if (mObject.optString("code").equals("40000")) {
                        mListener.onSuccess(RequestCode, response);
                    } else {
                        if (mObject.optString("code").equals("40004")) {
                            mListener.onLoginOut();
                        } else {
                            if (mObject.optString("code").equals("70000")) {
                                EventBus.getDefault().post(new RefreshFriendCicleEvent("gotohome"));
                            } else {
                                mListener.onLoginOut();
                            }

                        }
                    }
                } catch (JSONException e) {
                    // Unparseable replies are only logged, and no listener method is called.
                    e.printStackTrace();
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                mListener.onError();
            }
        }, URLMY + token, null, null, 7);
    }


}
