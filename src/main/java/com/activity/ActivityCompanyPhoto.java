/*
 * Shows a company's album as a two-column grid of picture URLs loaded page by page, and lets the
 * user add, select, delete and save pictures. The album GET (tag 1) appends non-empty URLs to
 * mList and posts message 1 to mHandler. On a first page or refresh, the handler builds a new
 * adapter; on a load-more it only notifies the existing one, chosen by flag. Switching the toggle
 * off joins mList into one comma-separated string and posts it (tag 0) as the whole album. mList
 * is shared by the adapter, the delete handler and the picker callback, so each change to it is
 * followed by an adapter notify.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.View;
import android.widget.CompoundButton;

import com.adapter.CompanyPhotoAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUntil;
import com.custom.FullyGridLayoutManager;
import com.entity.CompanyPhotoEntity;
import com.entity.GetImageUrlEntity;
import com.mvp.presenter.GetMultiImagePresenter;
import com.mvp.view.IGetImageActivityResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityCompanyPhotoBinding;

/**
 * 企业 相册
 */

public class ActivityCompanyPhoto extends BaseActivity implements IHttpRequest, IGetImageActivityResult {

    public ActivityCompanyPhotoBinding mBinding = null;
    private GetImageUrlEntity mEntitys = new GetImageUrlEntity();
    private CompanyPhotoAdapter mAdapter;
    /**
     * Sent as "id" in both the album request and the save; stays "" when the intent has no extras.
     */
    private String mCompanyId = "";
    private CompanyPhotoEntity mEntity = new CompanyPhotoEntity();
    /**
     * Holds the album URLs; it is handed to the adapter, and the save joins it into the "album"
     * field.
     */
    private List<String> mList;
    private String mImgUrl = "";
    public Boolean show = false;
    private GetMultiImagePresenter getMultiImagePresenter;
    /**
     * 1-based page number sent with the album request; refresh resets it to 1 and load-more
     * increments it.
     */
    private int page = 1;
    private Boolean flag = false;//下拉刷新，上拉加载  true 加载  false 刷新
    /**
     * Upper limit on album pictures; the picker is only asked for the remaining free slots.
     */
    private int mMaxNum = 5;
    private ArrayList<String> mSelectPath;
    private Intent mSelectPathdata;
    private List<Bitmap> list;
    private static final int REQUEST_ONE = 1; //单选
    private static final int REQUEST_IMAGE = 2;//多选

    /**
     * Points at the most recently created instance, set in onCreate.
     */
    public static ActivityCompanyPhoto activityCompanyPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: initBundle must run before initData so the company id is in the URL, and
        // initView creates mList before any response can append to it. The startLoad call pairs
        // with the stopLoad at the top of both HTTP callbacks.
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_company_photo);
        getMultiImagePresenter = GetMultiImagePresenter.getInstance(context, this);
        activityCompanyPhoto = this;
        initBundle();
        initView();
        startLoad(4);
        initData();
        initClick();
    }

    private void initClick() {

        mBinding.ivAddImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 相册多选，可选数量为剩余的名额
                if (mAdapter != null) {

                    // With 2 items the pick allows 3 more; a later tap with 4 items allows 1.
                    int size = mAdapter.getItemCount();
                    if (size < mMaxNum) {
                        int count = mMaxNum - size;
                        getMultiImagePresenter.
                                startMultiImageSelectorActivityForResult(count, REQUEST_IMAGE, null, ActivityCompanyPhoto.this, context);

                    } else {
                        // The grid is already at mMaxNum, so the toast reports the current count
                        // instead of opening the picker.
                        Toast(getString(R.string.tips_imgmorechoose) + mAdapter.getItemCount() + getString(R.string.tips_zhang));
                    }

                } else {
                    // No adapter exists yet, because no page has loaded or the first page was
                    // empty, so the full mMaxNum may be picked.
                    getMultiImagePresenter
                            .startMultiImageSelectorActivityForResult(mMaxNum, REQUEST_IMAGE, null, ActivityCompanyPhoto.this, context);

                }

            }
        });

        // The edit toggle: on shows the add button and the select/delete bar, off hides them and
        // saves the current list.
        mBinding.toButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mBinding.ivAddImg.setVisibility(View.VISIBLE);
                    mBinding.llLayout.setVisibility(View.VISIBLE);
                    show = true;
                    if (mAdapter == null) {
                        return;
                    }
                } else {
                    mBinding.ivAddImg.setVisibility(View.GONE);
                    Log(mImgUrl + "---");
                    mBinding.llLayout.setVisibility(View.GONE);
                    // Turning editing off posts the whole current list, so deletions and additions
                    // only reach the server at this point.
                    setImgUrl();
                    show = false;

                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }

            }

        });


        mBinding.cbCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (mAdapter == null) {
                    return;
                }
                if (b) {
                    mAdapter.addCheck(mList);
                } else {

                    // Unchecking only clears the selection when every row is checked; a partial
                    // selection is left as it is.
                    if (mAdapter.checkPositionlist.size() == mList.size()) {
                        mAdapter.removeCheck(mList);
                    }
                }

                // Rebinds every row so the check marks are redrawn.
                mAdapter.notifyItemRangeChanged(0, mList.size());

            }

        });

        mBinding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAdapter == null) {
                    return;
                }
                // Sorting ascending and then removing from the highest index down keeps earlier
                // indexes valid. For checked [1, 3], removing 3 first leaves index 1 untouched.
                // Removing 1 first would shift the old item 3 to index 2.
                Collections.sort(mAdapter.checkPositionlist);
                Log(mAdapter.checkPositionlist.toString() + "");

                for (int i = mAdapter.checkPositionlist.size() - 1; i >= 0; i--) {

                    // d is a primitive int, so List.remove(int) removes by index rather than
                    // looking for an equal object.
                    int d = mAdapter.checkPositionlist.get(i);
                    mList.remove(d);
                    mAdapter.notifyItemRemoved(d);
                }

                // Clears the checked positions, since they referred to indexes that no longer
                // exist.
                mAdapter.removeCheck(mList);
                if (mBinding.cbCheckBox.isChecked()) {
                    mBinding.cbCheckBox.setChecked(false);
                }
            }
        });

    }

    /**
     * Joins mList with commas and no trailing comma: ["a","b","c"] gives "a,b,c", and an empty
     * list gives "".
     */
    private void setImgUrl() {
        startLoad(4);
        mImgUrl = "";
        for (int i = 0; i < mList.size(); i++) {
            Log(mList.get(i).toString());
            if (i == mList.size() - 1) {
                mImgUrl = mImgUrl + mList.get(i).toString();
            } else {
                mImgUrl = mImgUrl + mList.get(i).toString() + ",";
            }
        }
        Log(mImgUrl + "----0000");
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUntil.getToken(context));
        builder.add("album", mImgUrl);
        builder.add("id", mCompanyId);
        // Tag 0 routes the reply to the first branch of responseSucceed.
        OkHttp.PostRequset(this, "apps/company/albumAdd", builder, null, null, 0);
    }

    private void initData() {
        // Tag 1 routes the reply to the album-loading branch; page selects which page is fetched.
        OkHttp.GetRequset(this, "apps/company/album?id=" + mCompanyId + "&token=" + UserUntil.getToken(context) + "&page=" + page, null, null, 1);
    }

    private void setRecycleView() {

        // Each call creates a fresh adapter, which replaces the previous one along with its
        // checked positions.
        mAdapter = new CompanyPhotoAdapter(context, mList);
        mBinding.rvPhoto.setLayoutManager(new FullyGridLayoutManager(context, 2));
        mBinding.rvPhoto.setAdapter(mAdapter);
        mBinding.rvPhoto.setItemAnimator(new DefaultItemAnimator());
        // A tap opens the preview with the full URL list, the tapped index, and the company id,
        // name and edit code from the last parsed response.
        mAdapter.setOnItemClickLitener(new CompanyPhotoAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("list", (ArrayList<String>) mList);
                bundle.putInt("position", position);
                bundle.putString("id", mEntity.getList().getCompany_id());
                bundle.putString("name", mEntity.getList().getCompany_name());
                bundle.putString("code", mEntity.getList().getEdit_code().toString());
                StartActivity(ActivityCompanyPhotoPerview.class, bundle);
            }
        });

    }

    private void initView() {
        initToolBar(mBinding.toolbar);
        mList = new ArrayList<String>();
        // Load-more stays off until a first page holds at least 10 URLs.
        mBinding.refresh.setLoadMore(false);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {

                if (mList != null) {
                    mList.clear();
                    // The shown adapter holds mList, so it is told of the clearing.
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                flag = false;
                page = 1;
                mMaxNum = 5;

                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // flag true tells the handler to append to the current adapter instead of
                // rebuilding it.
                flag = true;
                page++;
                initData();

            }
        });

    }

    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mCompanyId = bundle.getString("id");
        }
    }

    @Override
    public void responseSucceed(int code, String response, Object jsonT) {
        // Always stops the loading indicator, whichever request answered.
        stopLoad();
        if (code == 0) {
            try {
                JSONObject json = new JSONObject(response);
                if (json.optString("code").equals("40000")) {
                    // On success, message 2 is posted, but its branch does nothing; the hint is
                    // shown in both cases.
                    mHandler.sendEmptyMessage(2);
                    Toast(json.optString("hint").toString());
                } else {
                    Toast(json.optString("hint").toString());
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (code == 1) {

            // Both finish calls run because this reply may answer either a refresh or a load-more.
            mBinding.refresh.finishRefresh();
            mBinding.refresh.finishRefreshLoadMore();
            Log(response);
            try {
                JSONObject json = new JSONObject(response);
                if (json.optString("code").equals("40000")) {
                    mEntity = JSON.parseObject(response, CompanyPhotoEntity.class);

                    JSONArray jsonArray = json.optJSONObject("list").optJSONArray("album");

                    // An empty page turns load-more off so no further pages are requested.
                    if (jsonArray.length() == 0) {
                        mBinding.refresh.setLoadMore(false);
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Empty URL strings are skipped so they never become grid cells.
                        if (!jsonArray.get(i).toString().equals("")) {
                            mList.add(jsonArray.get(i).toString());
                            Log(mList.get(mList.size() - 1).toString());
                        }
                    }

                    // The UI update goes through mHandler's message 1.
                    mHandler.sendEmptyMessage(1);

                } else {
                    Toast(json.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {

                // The edit toggle appears only when the response's edit_code equals "40012".
                if (mEntity.getList().getEdit_code().equals("40012")) {
                    mBinding.toButton.setVisibility(View.VISIBLE);
                }
                // With no URLs, no adapter is built and load-more is disabled.
                if (mList.size() == 0 || mList == null) {

                    mBinding.refresh.setLoadMore(false);
                    return;
                }

                if (flag) {
                    mAdapter.notifyDataSetChanged();
                    if (mBinding.cbCheckBox.isChecked()) {
                        mAdapter.addCheck(mList);
                    }
                } else {
                    if (mBinding.cbCheckBox.isChecked()) {
                        mBinding.cbCheckBox.setChecked(false);
                    }
                    // After a refresh, load-more is allowed only with at least 10 URLs: 7 URLs
                    // turn it off, while 10 turn it on.
                    if (mList.size() < 10) {
                        mBinding.refresh.setLoadMore(false);
                    } else {
                        mBinding.refresh.setLoadMore(true);

                    }
                    setRecycleView();
                }


            } else if (msg.what == 2) {
                // 上传相册成功

            }
        }
    };


    @Override
    public void requestFailure(Request request, IOException e) {

        stopLoad();
        // Ends both refresh animations so the layout does not stay stuck in a loading state after
        // a failed request.
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();

    }

    @Override
    public void getImageResult(List<String> paths, List<Bitmap> bitmaps, String base64Images, String suffixes, int requestCode, List<String> urls, String joinedUrls) {
        if (mAdapter != null) {
            mList.addAll(urls);
            mAdapter.notifyDataSetChanged();

        } else {
            mList = urls;
            setRecycleView();
        }
    }
}
