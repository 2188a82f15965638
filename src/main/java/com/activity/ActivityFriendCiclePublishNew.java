/*
 * Builds a new circle post from text, images and a category, and posts it to apps/circle/add.
 * onCreate reads optional share extras: a share fills share_model, data_id, the text and the image
 * list, and hides the add-image button. A first GET to the same path returns the categories, which
 * become tags; tapping a tag stores its id in cid, and submit refuses to send without it, or with
 * neither text nor images. Picked images come back through getImageResult and are appended to
 * mImages, the list the adapter shows. After a successful post a RefreshFriendCicleEvent is posted
 * and the screen closes.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.adapter.GetImageAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUntil;
import com.custom.tagGroup.Tag;
import com.entity.FriendCiclePublish;
import com.friendcicle.RefreshFriendCicleEvent;
import com.mvp.presenter.GetMultiImagePresenter;
import com.mvp.view.IGetImageActivityResult;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityFriendCiclePublishNewBinding;

/**
 * 发布朋友圈：文字、最多 9 张图片和一个分类；从商品、求购、资讯、企业分享进来时
 * 带 share_model、data_id、content 和 list（分享的图片），不能再加图片
 */
public class ActivityFriendCiclePublishNew extends BaseActivity implements IHttpRequest, IGetImageActivityResult {
    /**
     * Request codes for the image picker, the category request and the submit request.
     */
    private static final int REQUEST_IMAGE = 2;
    private static final int REQUEST_CATEGORY = 0;
    private static final int REQUEST_SUBMIT = 1;
    /**
     * Caps the total across all picks: with 7 images the picker is asked for at most 2 more.
     */
    private static final int MAX_NUM = 9;

    private ActivityFriendCiclePublishNewBinding binding;
    private GetMultiImagePresenter getMultiImagePresenter;
    private GetImageAdapter mAdapter;
    /**
     * The addresses of the images: the uploaded ones, or the shared ones.
     */
    private ArrayList<String> mImages = new ArrayList<>();
    /**
     * Both stay empty for a plain post and are still sent that way.
     */
    private String share_model = "";
    private String data_id = "";
    /**
     * Empty until a category tag is tapped; submit refuses to send while it is empty.
     */
    private String cid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_friend_cicle_publish_new);
        // This activity is passed as the result receiver, so picked images arrive in
        // getImageResult.
        getMultiImagePresenter = GetMultiImagePresenter.getInstance(context, this);
        initToolBar(binding.toolbar, "发布动态");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The defaults mean missing keys leave the fields empty rather than null.
            share_model = bundle.getString("share_model", "");
            data_id = bundle.getString("data_id", "");
            binding.publishEdit.setText(bundle.getString("content", ""));
            if (bundle.getStringArrayList("list") != null) {
                mImages.addAll(bundle.getStringArrayList("list"));
            }
        }
        initImages();
        initClick();
        requestData();
    }

    private void initImages() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvView.setLayoutManager(manager);
        mAdapter = new GetImageAdapter(context, mImages, 0, 0, "");
        binding.rvView.setAdapter(mAdapter);
        // A share posts the shared images only.
        binding.more.setVisibility(share_model.equals("") ? View.VISIBLE : View.GONE);
    }

    private void initClick() {
        binding.history.setOnClickListener(v -> StartActivity(ActivityFriendCicleHistory.class));
        binding.more.setOnClickListener(v -> {
            if (mImages.size() >= MAX_NUM) {
                // The toast names the current count when the limit has been reached.
                Toast(getString(R.string.tips_imgmorechoose) + mImages.size() + getString(R.string.tips_zhang));
            } else {
                getMultiImagePresenter.startMultiImageSelectorActivityForResult(MAX_NUM - mImages.size(), REQUEST_IMAGE, null, this, context);
            }
        });
        binding.publishEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Warns only when the length is exactly 500; the watcher itself never cuts the
                // text.
                if (s.length() == 500) {
                    Toast(getString(R.string.word_out_of));
                }
            }
        });
        binding.btn.setOnClickListener(v -> submit());
    }

    private void requestData() {
        startLoad(1);
        // The category list comes from a GET to the same path that submit later posts to.
        httpGetRequset(this, "apps/circle/add?&token=" + UserUntil.getToken(context) + "&id=", null, null, REQUEST_CATEGORY);
    }

    private void initTagListView(List<FriendCiclePublish.ListBean.CategoryBean> category) {
        binding.rel.setVisibility(View.VISIBLE);
        // The tag area is hidden when the server returns no categories.
        binding.tagview.setVisibility(category.size() > 0 ? View.VISIBLE : View.GONE);
        binding.tagviewtype.initStyle(R.layout.tag, R.drawable.tag_bg);
        binding.tagviewtype.setOnTagClickListener((view, tag) -> {
            binding.tagviewtype.setCheckedTag(view, tag, R.drawable.tag_checked_pressed, R.drawable.tagl, getResources().getColor(R.color.app_text_dark), getResources().getColor(R.color.app_swipe_color));
            // cid is the category's cid after a round trip through an int, so "07" would be sent
            // as "7".
            cid = tag.getId() + "";
        });
        for (FriendCiclePublish.ListBean.CategoryBean bean : category) {
            Tag tag = new Tag();
            tag.setId(Integer.parseInt(bean.getCid()));
            tag.setTitle(bean.getTitle());
            tag.setChecked(false);
            binding.tagviewtype.addTag(tag);
        }
    }

    private void submit() {
        String content = binding.publishEdit.getText().toString();
        // Whitespace-only text counts as empty, but the text is sent untrimmed.
        if (content.trim().equals("") && mImages.size() == 0) {
            Toast(getString(R.string.tips_img_word_empty));
        } else if (cid.equals("")) {
            Toast(getString(R.string.tips_category_empty));
        } else {
            startLoad(1);
            FormBody.Builder body = new FormBody.Builder();
            body.add("id", "");
            body.add("token", UserUntil.getToken(context));
            body.add("content", content);
            // updatemCarouselUrl turns the whole image list into the single img field.
            body.add("img", getMultiImagePresenter.updatemCarouselUrl(mImages));
            body.add("cid", cid);
            body.add("data_id", data_id);
            body.add("share_model", share_model);
            httpPostRequset(this, "apps/circle/add", body, null, null, REQUEST_SUBMIT);
        }
    }

    @Override
    public void responseSucceed(int what, String result, Object tag) {
        stopLoad();
        try {
            JSONObject obj = new JSONObject(result);
            if (obj.optInt("code") != 40000) {
                Toast(obj.optString("hint"));
                return;
            }
            if (what == REQUEST_CATEGORY) {
                FriendCiclePublish bean = JSON.parseObject(result, FriendCiclePublish.class);
                initTagListView(bean.getList().getCategory());
            } else if (what == REQUEST_SUBMIT) {
                Toast(obj.optString("hint"));
                // The circle list reloads with the new post.
                EventBus.getDefault().post(new RefreshFriendCicleEvent(""));
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        Toast("网络出错");
    }

    @Override
    public void getImageResult(List<String> paths, List<Bitmap> bitmaps, String base64Images, String suffixes, int requestCode, List<String> urls, String joinedUrls) {
        // Only the uploaded URLs are used; a null list leaves the images unchanged.
        if (urls != null) {
            mImages.addAll(urls);
            mAdapter.notifyDataSetChanged();
        }
    }
}
