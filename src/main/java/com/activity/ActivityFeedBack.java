/*
 * Fetches a feedback form definition, shows its sections in a list, lets image fields be filled
 * through a multi-image picker, and posts the completed sections back. Control arrives through
 * EventBus MsgEvents: type 1 submits the form, and type 2 opens the picker for the field the event
 * names. The static mEntity is the shared state: it is recreated empty in initView, replaced by
 * the GET response, changed by getImageResult and serialized on submit. Registration with EventBus
 * in initView is undone in onDestroy.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.adapter.FeedBackAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUntil;
import com.entity.FeedBackEntity;
import com.entity.MsgEvent;
import com.google.gson.Gson;
import com.mvp.presenter.GetMultiImagePresenter;
import com.mvp.view.IGetImageActivityResult;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityFeedbackBinding;

public class ActivityFeedBack extends BaseActivity implements IHttpRequest, IGetImageActivityResult {
    private static final int REQUEST_IMAGE = 2;
    private ActivityFeedbackBinding mBinding = null;
    private FeedBackAdapter mAdapter = null;
    private int mMaxNum = 1;
    /**
     * Public and static, so it outlives any one instance; initView resets it to an empty entity
     * each time the screen is created.
     */
    public static FeedBackEntity mEntity;
    private GetMultiImagePresenter getMultiImagePresenter;
    /**
     * mPos0 is the section index and mPos the item index within that section; both are saved on a
     * type 2 event and used when the picked images come back.
     */
    private int mPos, mPos0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        initToolBar(mBinding.toolbar, getString(R.string.feedback));
        getMultiImagePresenter = GetMultiImagePresenter.getInstance(context, this);
        initView();
        initData();
    }

    private void initView() {
        EventBus.getDefault().register(this);
        mEntity = new FeedBackEntity();
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
    }


    private void initData() {
        // Request code 1. No loader is started here, but responseSucceed calls stopLoad anyway.
        httpGetRequset(this, "apps/member/opinion?token=" + UserUntil.getToken(context), null, null, 1);
    }

    @Override
    public void responseSucceed(int requestCode, String msg, Object t) {
        stopLoad();
        if (requestCode == 1) {
            // The load response is parsed without checking its code field.
            mEntity = JSON.parseObject(msg, FeedBackEntity.class);
            mAdapter = new FeedBackAdapter(context, mEntity.getList().getSection());
            mBinding.rvView.setAdapter(mAdapter);
        }
        if (requestCode == 2) {
            try {
                JSONObject object = new JSONObject(msg);
                // On success the user sees the hint and the screen closes; otherwise only the hint
                // is shown and the form stays open.
                if (object.optString("code").equals("40000")) {
                    Toast(object.optString("hint").toString());
                    finish();
                } else {
                    Toast(object.optString("hint").toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        Toast("网络出错");
    }

    /**
     * The method name follows the EventBus convention for delivery on the main thread, which
     * allows the adapter and network calls made here.
     */
    public void onEventMainThread(MsgEvent e) {
        if (e.getType() == 1) {
            FormBody.Builder builder = new FormBody.Builder();
            Gson gson = new Gson();
            String str = gson.toJson(mEntity.getList().getSection());
            builder.add("datas", str);
            builder.add("token", UserUntil.getToken(context));
            httpPostRequset(this, "apps/member/opinion", builder, null, null, 2);
        }
        if (e.getType() == 2) {
            // msg carries the item index as text, pos carries the section index, and num carries
            // the maximum picture count; non-numeric text throws NumberFormatException.
            mPos = Integer.parseInt(e.getMsg());
            mPos0 = e.getPos();
            int maxNum = Integer.parseInt(e.getNum());
            getMultiImagePresenter.startMultiImageSelectorActivityForResult(maxNum, REQUEST_IMAGE, null, this, context);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getImageResult(List<String> paths, List<Bitmap> bitmaps, String base64Images, String suffixes, int requestCode, List<String> urls, String joinedUrls) {
        // Example: pos 0 and msg "3" replace the value of item 3 in section 0 with the uploaded
        // urls, so the next type 1 submit includes them.
        mEntity.getList().getSection().get(mPos0).get(mPos).setValue(urls);
        mAdapter.notifyDataSetChanged();
        Gson gson = new Gson();
        String str = gson.toJson(mEntity.getList().getSection());
        Log(str);
    }
}
