/*
 * Uploads one encoded image with its suffix and hands the returned image URLs to an
 * IGetUploadBackImgUrl callback. uploadImage keeps the context and view, then posts img_stream and
 * suffix under request code 0. responseSucceed parses the reply and, when code is "40000", reads
 * list.imgUrl into both a list and a comma-joined string. On any other code it stops the view's
 * loading and toasts the hint, and a transport failure only stops loading. uploadImage must
 * therefore run first, because it sets the fields that both handlers use.
 */
package com.mvp.model;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;
import com.entity.GetImageUrlEntity;
import com.mvp.view.IBaseView;
import com.mvp.view.IGetUploadBackImgUrl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends BaseActivity for its POST and Log helpers, and acts as the callback for its own request.
 */
public class GetMultiImageModel extends BaseActivity implements IHttpRequest {

    /*----------------引用-------------------*/

    private Context mContext;

    /*----------------变量-------------------*/
    private IGetUploadBackImgUrl iGetUploadBackImgUrl;

    private IBaseView view;

    /*----------------构造器-------------------*/
    public GetMultiImageModel(IGetUploadBackImgUrl mModel) {
        this.iGetUploadBackImgUrl = mModel;
    }

    public void uploadImage(String imgStream, String suffix, Context context, IBaseView view) {
        this.mContext = context;
        this.view = view;
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("img_stream", imgStream);
        formBody.add("suffix", suffix);
        httpPostRequset(GetMultiImageModel.this, "apps/general/uploadImage", formBody, null, null, 0);
    }

    @Override
    public void responseSucceed(int RequestCode, String response, Object state) {
        // Replies tagged with any other request code are ignored.
        if (RequestCode == 0) {
            Log(response);
            try {
                String tempStr = "";
                JSONObject mObject = new JSONObject(response);
                if (mObject.optString("code").equals("40000")) {
                    GetImageUrlEntity mEntity = JSON.parseObject(response, GetImageUrlEntity.class);
                    JSONArray mImgUrls = mObject.optJSONObject("list").optJSONArray("imgUrl");
                    List<String> mList = new ArrayList<String>();
                    // join the urls with commas, no comma after the last one
                    for (int i = 0; i < mImgUrls.length(); i++) {
                        // For [a, b, c] the string becomes "a,b,c", and mList holds the same three
                        // entries in order.
                        if (i == mImgUrls.length() - 1) {
                            tempStr = tempStr + mImgUrls.get(i).toString();
                        } else {
                            tempStr = tempStr + mImgUrls.get(i).toString() + ",";
                        }
                        mList.add(mImgUrls.get(i).toString());
                    }
                    iGetUploadBackImgUrl.getbackImageUrl(mList, tempStr);
                } else {
                    view.stopLoad();
                    CommonUntil.Toast(mContext, mObject.optString("hint"));
                }
            } catch (JSONException e) {
                // A reply that fails to parse is only logged; the view is not stopped and no
                // callback fires.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        e.printStackTrace();
        view.stopLoad();
    }
}
