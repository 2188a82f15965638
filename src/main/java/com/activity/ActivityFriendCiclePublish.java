/*
 * Composes and posts a circle entry: on start it reads optional share extras, fills the text and
 * image strip from them, and requests the category list with request code 0. That reply fills the
 * title, ids and sharemodel arrays through the handler, which builds the tag view; tapping a tag
 * stores its id in cid. Picked images arrive through getImageResult as bitmaps plus base64 data
 * and suffixes kept for the form. submit posts the form with request code 1, and a successful
 * reply broadcasts a refresh event and closes the screen.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.adapter.ListViewImageViewAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.common.UserUntil;
import com.custom.tagGroup.Tag;
import com.entity.FriendCiclePublish;
import com.friendcicle.RefreshFriendCicleEvent;
import com.friendcicle.utils.InputMethodUtils;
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
import org.obvaren.dddc.databinding.ActivityFriendCiclePublishBinding;

/**
 * Description：  发布朋友圈
 */
public class ActivityFriendCiclePublish extends BaseActivity implements IHttpRequest, IGetImageActivityResult {
    private ListViewImageViewAdapter adapter;
    /**
     * Request code handed to the image picker presenter.
     */
    private static final int REQUEST_IMAGE = 2;
    /**
     * Parallel arrays indexed by category position, filled from the code 0 reply; title and ids
     * feed the tags.
     */
    private String[] title, ids, sharemodel;
    /**
     * PHOTOLIST holds the picker's base64 image data and cid the chosen category id; both start
     * empty, and submit rejects the post while cid is still empty. id is never assigned, so the
     * category request always sends an empty id.
     */
    private String PHOTOLIST = "", cid = "", id = "", suffix = "", share_model = "", data_id = "";
    private ActivityFriendCiclePublishBinding binding;
    private List<Bitmap> list = new ArrayList<>();
    /**
     * File extensions taken from each shared path, used only to build suffix.
     */
    private String[] photourl;
    private FriendCiclePublish bean;
    /**
     * Image paths for the preview screens; replaced by the picker's urls in getImageResult.
     */
    private ArrayList<String> mSelectPath;
    private String content = "";
    /**
     * Cap on images per post; the add button limits each picker launch to the remaining count.
     */
    private int mMaxNum = 9;

    private GetMultiImagePresenter getMultiImagePresenter;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Arrays are sized to the category count even when it is zero, but tags are built
                // only when at least one category exists.
                title = new String[bean.getList().getCategory().size()];
                ids = new String[bean.getList().getCategory().size()];
                binding.rel.setVisibility(View.VISIBLE);
                if (bean.getList().getCategory().size() > 0) {
                    binding.tagview.setVisibility(View.VISIBLE);
                    sharemodel = new String[bean.getList().getCategory().size()];
                    for (int i = 0; i < bean.getList().getCategory().size(); i++) {
                        title[i] = bean.getList().getCategory().get(i).getTitle();
                        ids[i] = bean.getList().getCategory().get(i).getCid();
                        sharemodel[i] = bean.getList().getCategory().get(i).getShare_model();
                        // A shared product_detail or need_detail entry whose model matches a
                        // category hides the add-image button, so no images can be added to it.
                        if (share_model == null || share_model.equals("")) {
                        } else {
                            if (share_model.equals(sharemodel[i])) {
                                if (share_model.equals("product_detail") || share_model.equals("need_detail")) {
                                    binding.imgAddDetail.setVisibility(View.GONE);
                                    binding.rel.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                    initTagListView();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_friend_cicle_publish);
        getMultiImagePresenter = GetMultiImagePresenter.getInstance(context, this);

        initToolBar();

        // With extras, the share fields are read and shown through initShareData; without them the
        // add-image button is shown.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            share_model = bundle.getString("share_model");
            data_id = bundle.getString("data_id");
            content = bundle.getString("content");
            mSelectPath = bundle.getStringArrayList("list");
            // Extras without share_model, and the news, company home and album models, hide the
            // add-image button; other models leave its state unchanged here.
            if (share_model == null) {

                binding.imgAddDetail.setVisibility(View.GONE);
                binding.rel.setVisibility(View.VISIBLE);

            } else if (share_model.equals("news_detail") || share_model.equals("company_home") || share_model.equals("company_album")) {
                binding.rel.setVisibility(View.VISIBLE);
                Log("分享的id" + data_id + share_model + "------" + mSelectPath.toString());
                binding.imgAddDetail.setVisibility(View.GONE);
            }
            initShareData();
        } else {
            binding.imgAddDetail.setVisibility(View.VISIBLE);
            binding.rel.setVisibility(View.VISIBLE);
        }
        // The category request runs in every case, since submit needs a chosen cid.
        requestData();
        initClick();
    }

    private void initToolBar() {
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        binding.toolbar.setNavigationIcon(R.mipmap.ic_back);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
    }

    private void initTagListView() {
        binding.tagviewtype.initStyle(R.layout.tag, R.drawable.tag_bg);
        // Each tap checks the tapped tag and copies its numeric id back into cid as a string.
        binding.tagviewtype.setOnTagClickListener((view, tag) -> {
            binding.tagviewtype.setCheckedTag(view, tag, R.drawable.tag_checked_pressed, R.drawable.tagl, getResources().getColor(R.color.app_text_dark), getResources().getColor(R.color.app_swipe_color));
            cid = tag.getId() + "";
        });
        for (int i = 0; i < title.length; i++) {
            Tag tag = new Tag();
            // Every category cid must parse as an int, or building the tags throws
            // NumberFormatException.
            tag.setId(Integer.parseInt(ids[i]));
            tag.setTitle(title[i]);
            tag.setChecked(false);
            binding.tagviewtype.addTag(tag);
        }
    }

    private void requestData() {
        startLoad(1);
        // Sent with request code 0, which responseSucceed routes to category parsing.
        httpGetRequset(this, "apps/circle/add?&token=" + (UserUntil.getToken(context).equals("") ? "" : UserUntil.getToken(context)) + "&id=" + id, null, null, 0);
    }

    private void initClick() {
        binding.publishEdit.setOnClickListener(view -> {
            if (getWindow().peekDecorView() != null) {
                InputMethodUtils.showInputMethod(binding.publishEdit);
            } else {
                clearFouse();
            }
        });
        // Returning false leaves the touch unconsumed, so the scroll view still scrolls.
        binding.scrollview.setOnTouchListener((v, event) -> {
            if (getWindow().peekDecorView() == null) {
                InputMethodUtils.showInputMethod(binding.publishEdit);
            } else {
                clearFouse();
            }
            return false;
        });
        binding.imgAddDetail.setOnClickListener(v -> {
            clearFouse();

            // With no adapter yet the picker allows the full nine; otherwise the limit is what
            // remains, so with 4 images shown it allows 5, and at 9 a toast reports the count
            // instead.
            if (adapter == null) {
                getMultiImagePresenter.startMultiImageSelectorActivityForResult(mMaxNum, REQUEST_IMAGE, null, this, context);
            } else if (adapter.getCount() < mMaxNum) {
                int maxMun = mMaxNum - adapter.getCount();
                getMultiImagePresenter.startMultiImageSelectorActivityForResult(maxMun, REQUEST_IMAGE, null, this, context);
            } else {
                Toast(getString(R.string.tips_imgmorechoose) + adapter.getCount() + getString(R.string.tips_zhang));
            }
        });

        binding.horizontialListview.setOnItemClickListener((parent, view, position, id) -> {
            // A null share_model, which happens when extras lack "share_model", takes the web preview.
            if (!"".equals(share_model)) {
                Intent intent = new Intent(context, ActivityImageWebPerview.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("list", mSelectPath);
                bundle.putInt("position", position);
                bundle.putString("flag", "flagtwo");
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                Intent intent = new Intent(context, ActivityImagePerview.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("arraylist", mSelectPath);
                bundle.putString("type", "1");
                bundle.putInt("index", position);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
            }
        });

        binding.horizontialListview.setOnTouchListener((v, event) -> {
            if (getWindow().peekDecorView() == null) {
            } else {
                clearFouse();
            }
            return false;
        });
        binding.history.setOnClickListener(p -> StartActivity(ActivityFriendCicleHistory.class));

        binding.btn.setOnClickListener(p -> submit());

        binding.publishEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The warning fires only when the length equals exactly 500, not for every length
                // above it.
                if (s.toString().length() == 500) {
                    Toast(getString(R.string.word_out_of));
                }
            }
        });
    }

    /**
     * Refuses a post with neither text nor picked images, then one with no category; only then is
     * the form sent with request code 1. Shared images count as absent in the first check, because
     * PHOTOLIST is filled only by the picker.
     */
    private void submit() {
        if (binding.publishEdit.getText().toString().equals("") && PHOTOLIST.equals("")) {
            Toast(getString(R.string.tips_img_word_empty));
        } else {
            if (!cid.equals("")) {
                startLoad(1);
                FormBody.Builder body = new FormBody.Builder();
                body.add("id", "");
                body.add("token", UserUntil.getToken(context));
                body.add("content", binding.publishEdit.getText().toString());
                body.add("img", PHOTOLIST);
                body.add("cid", cid + "");
                Log("suffix===" + suffix);
                body.add("suffix", suffix);
                // data_id and share_model are added only when present, so an ordinary post omits
                // them.
                if (data_id != null) {
                    body.add("data_id", data_id);
                }
                if (share_model != null) {
                    body.add("share_model", share_model);
                }
                httpPostRequset(this, "apps/circle/add", body, null, null, 1);
            } else {
                Toast(getString(R.string.tips_category_empty));
            }
        }
    }

    private void clearFouse() {
        // Hiding the keyboard alone would leave the edit field focused; moving focus to the
        // surrounding editLin container takes it away.
        if (getWindow().peekDecorView() != null) InputMethodUtils.hideInputMethod(binding.publishEdit);
        binding.editLin.setFocusable(true);
        binding.editLin.setFocusableInTouchMode(true);
        binding.editLin.requestFocus();
    }

    /**
     * Fills the text box and image strip from shared content and derives suffix from the paths;
     * mSelectPath must not be null here.
     */
    private void initShareData() {
        binding.publishEdit.setText(content);
        if (mSelectPath.size() > 0) {
            photourl = new String[mSelectPath.size()];
            for (int j = 0; j < mSelectPath.size(); j++) {
                // The extension is the part after the last dot, so "a/b.jpg" gives "jpg"; a path
                // with no dot is taken whole.
                String arry[] = mSelectPath.get(j).split("\\.");
                photourl[j] = arry[arry.length - 1];
            }
            suffix = "";
            for (int j = 0; j < photourl.length; j++) {
                // One path gives ".jpg"; with several paths each gets a trailing comma, so jpg,
                // png, gif gives ".jpg,.png,.gif,".
                suffix = photourl.length == 1 ? suffix + "." + photourl[0] : suffix + "." + photourl[j] + ",";
            }
            list = new ArrayList<Bitmap>();
            for (int i = 0; i < mSelectPath.size(); i++) {
                Log(i + "");
                // Glide loads each path asynchronously; bitmaps join list in arrival order, and
                // the adapter is set only once their number matches the path count.
                Glide.with(context).load(mSelectPath.get(i)).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        list.add(resource);
                        if (list.size() == mSelectPath.size()) {
                            adapter = new ListViewImageViewAdapter(context, list);
                            binding.horizontialListview.setAdapter(adapter);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void responseSucceed(int what, String result, Object tag) {
        stopLoad();
        // Code 0 is the category reply and code 1 the publish reply; any other code only stops the
        // loading dialog.
        if (what == 0) {
            try {
                JSONObject obj = new JSONObject(result);
                if (obj.optInt("code") == 40000) {
                    bean = JSON.parseObject(result, FriendCiclePublish.class);
                    handler.sendEmptyMessage(1);
                } else {
                    Toast(obj.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (what == 1) {
            try {
                JSONObject obj = new JSONObject(result);
                if (obj.optInt("code") == 40000) {
                    Toast(obj.optString("hint"));
                    // Subscribers to this event on the default bus learn of the new post before
                    // this screen closes.
                    EventBus.getDefault().post(new RefreshFriendCicleEvent(""));
                    finish();
                } else {
                    Toast(obj.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void requestFailure(Request request, IOException e) {
        // A failed request only closes the loading dialog; no message is shown.
        stopLoad();
    }


    /**
     * Receives the picker's result and replaces the previous selection rather than adding to it;
     * the add button hides once 9 or more images are shown.
     */
    @Override
    public void getImageResult(List<String> paths, List<Bitmap> bitmaps, String base64Images, String suffixes, int requestCode, List<String> urls, String joinedUrls) {
        // The adapter is built from the bitmaps delivered in bitmaps.
        list = bitmaps;
        this.mSelectPath = new ArrayList<>(urls);
        adapter = new ListViewImageViewAdapter(context, list);
        binding.horizontialListview.setAdapter(adapter);
        binding.imgAddDetail.setVisibility(list.size() >= 9 ? View.GONE : View.VISIBLE);
        // These base64 images and suffixes are what submit sends as img and suffix.
        this.PHOTOLIST = base64Images;
        this.suffix = suffixes;
    }

}
