/*
 * Loads a paged news list for the category named in its arguments, with an image carousel above
 * it. initData sends GET request 0 with type, flags, page, categoryid and token. responseSucceed
 * parses the result and posts a message to mHandler: 1 rebuilds the carousel and the adapter for a
 * first page, 2 refreshes after an appended page, and 3 updates only the carousel when a page
 * comes back empty. Pull-down, onResume and getData reset page to 1 with flag false, while
 * load-more sets flag and raises page.
 */
package com.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.activity.ActivityInformationsDetails;
import com.adapter.InformationAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.ClassUtils;
import com.common.UserUntil;
import com.custom.FullyLinearLayoutManager;
import com.custom.ImageCycleView;
import com.entity.InformationEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.FragmentFragmentInformationBinding;

/**
 * 资讯列表
 */
public class FragmentInformation extends BaseFragment implements IHttpRequest {
    private FragmentFragmentInformationBinding mBinding = null;
    /**
     * flags, id, type and name are read from the arguments in onViewCreated; id is sent as
     * "categoryid".
     */
    private String flags = "";
    private String id = "";
    private String type = "";
    private String name = "";
    private int page = 1;
    private InformationEntity mEntity = new InformationEntity();
    private InformationAdapter mAdapter = null;
    /**
     * Replaced by the parsed newslist on a first page; load-more appends to it and the adapter is
     * notified.
     */
    private List<InformationEntity.ListBean.NewslistBean> list = new ArrayList<>();
    private Boolean flag = false;

    /**
     * Static factory that attaches the bundle; onViewCreated requires arguments to be present.
     */
    public static Fragment FragmentInformation(Bundle bundle) {
        FragmentInformation mFragmentInformation = new FragmentInformation();
        mFragmentInformation.setArguments(bundle);
        return mFragmentInformation;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_information, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
        initRefresh();
    }

    private void initRefresh() {
        // Load-more starts disabled and is enabled only once a non-empty page arrives.
        mBinding.refresh.setLoadMore(false);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                flag = false;
                page = 1;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                flag = true;
                // Raised before the request; requestFailure lowers it again if the load-more
                // fails.
                page++;
                initData();
            }
        });
    }

    private void initClick() {
        mAdapter.setOnItemClickLitener(new InformationAdapter.OnItemClickLitener() {
            @Override
            public void OnItemClick(View view, int postion) {
                Bundle bundle = new Bundle();
                // The clicked position indexes list, and the item's id is passed to the details
                // screen.
                bundle.putString("id", list.get(postion).getId());
                StartActivity(ActivityInformationsDetails.class, bundle);
            }

            @Override
            public void OnItemLongClick(View view, int postion) {

            }
        });
    }

    private void initData() {
        // For example, type "1", flags "", page 2 and id "7" give
        // "apps/news/index?type=1&flags=&page=2&categoryid=7&token=...".
        String url = "apps/news/index?type=" + type + "&flags=" + flags + "&page=" + page + "&categoryid=" + id + "&token=" + UserUntil.getToken(context);
        // No entity class is passed, so responseSucceed parses the raw string itself.
        httpGetRequset(this, url, null, null, 0);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs before onActivityCreated, so these values are set before its first
        // initData.
        type = getArguments().getString("type");
        id = getArguments().getString("id");
        flags = getArguments().getString("flags");
        name = getArguments().getString("name");

    }

    private void initCycles() {
        // The carousel is hidden when the response has no carousel items.
        if (mEntity.getList().getCarousel().size() == 0) {
            mBinding.iamgeCycleView.setVisibility(View.GONE);
        } else
            mBinding.iamgeCycleView.setVisibility(View.VISIBLE);
        //轮播集
        listMap = new ArrayList<>();

        ArrayList<String> titles = new ArrayList<>();
        ArrayList<String> imageUrls = new ArrayList<>();
        for (int i = 0; i < mEntity.getList().getCarousel().size(); i++) {
            final Map<String, String> map = new HashMap<>();
            // Under the key "id" the item's URL is stored; ClassUtils.ivCarousel receives listMap
            // and the clicked position.
            map.put("id", mEntity.getList().getCarousel().get(i).getUrl());
            map.put("image", mEntity.getList().getCarousel().get(i).getThumbnail());
            //添加图片
            imageUrls.add(mEntity.getList().getCarousel().get(i).getThumbnail());
            titles.add(mEntity.getList().getCarousel().get(i).getName());
            // Called for each item with the lists built so far; the last iteration passes the full
            // lists.
            initCarsuelView(titles, imageUrls);
            listMap.add(map);
        }
    }

    private ArrayList<Map<String, String>> listMap;

    public void initCarsuelView(ArrayList<String> titles, ArrayList<String> imageUrls) {
        ImageCycleView.ImageCycleViewListener mImageCycleViewListener = new ImageCycleView.ImageCycleViewListener() {

            @Override
            public void onImageClick(int position, View imageView) {
                // The position reported by the cycle view is used as an index into listMap, which
                // is built in the same order as the image URLs.
                ClassUtils.ivCarousel(context, listMap, position);
            }

            @Override
            public void displayImage(String lImageURL, ImageView imageView) {
                LoadImage(imageView, lImageURL);
            }
        };

        mBinding.iamgeCycleView.setImageResources(titles, imageUrls, mImageCycleViewListener);
        mBinding.iamgeCycleView.startImageCycle();
    }

    private void initRecyclerView() {
        // The adapter is built on the first page's newslist, which is also the object held in
        // list, so appends to list show after a notify.
        mAdapter = new InformationAdapter(context, mEntity.getList().getNewslist());
        mBinding.recyclerview.setAdapter(mAdapter);
        mBinding.recyclerview.setLayoutManager(new FullyLinearLayoutManager(context));
        initClick();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page 1 and drops any loaded-more pages.
        page = 1;
        flag = false;
        initData();
    }

    @Override
    public void responseSucceed(int requestCode, String result, Object tag) {
        stopLoad();
        try {
            JSONObject obj = new JSONObject(result);
            // Here the code is read as an int, unlike the string comparison used elsewhere.
            if (obj.getInt("code") == 40000) {
                mEntity = JSON.parseObject(result, InformationEntity.class);
                // An empty page disables load-more and sends message 3. That updates only the
                // carousel, so the existing list and adapter stay as they were; on an empty first
                // page no adapter is built at all.
                if (mEntity.getList().getNewslist().size() == 0) {
                    mBinding.refresh.setLoadMore(false);
                    mHandler.sendEmptyMessage(3);
                    return;
                } else {
                    mBinding.refresh.setLoadMore(true);
                }
                // flag separates appending (message 2) from replacing the list (message 1).
                if (flag) {
                    list.addAll(mEntity.getList().getNewslist());
                    mHandler.sendEmptyMessage(2);
                } else {
                    list = mEntity.getList().getNewslist();
                    mHandler.sendEmptyMessage(1);
                }
            } else {
                Toast(obj.getString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(final Request request, final IOException e) {
        stopLoad();
        // Undoes the page++ of a failed load-more; a failed first page stays at 1.
        if (flag && page > 1) {
            page = page - 1;
        }
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
    }

    /**
     * Public reload of page 1 with the spinner shown.
     */
    public void getData() {
        startLoad(1);
        page = 1;
        flag = false;
        initData();
    }

    /**
     * Handles messages 1, 2 and 3 sent by responseSucceed; all three stop both refresh animations.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                initCycles();
                initRecyclerView();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            } else if (msg.what == 2) {
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
                mAdapter.notifyDataSetChanged();
            } else if (msg.what == 3) {
                initCycles();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            }
        }
    };

    private void initView() {

    }
}
