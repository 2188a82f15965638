/*
 * Lists products for comment management, one page at a time, from apps/merchantsProduct/index. The
 * fragment is its own IHttpRequest callback, so responseSucceed and requestFailure read the shared
 * page and flag to choose between replacing and appending. Each time the fragment becomes visible,
 * it shows the loading dialog and requests page 1. Pull-to-refresh also reloads page 1, and
 * load-more requests the next page. The filters come from the "id" argument and from two
 * shared-preference keys, read again on every request.
 */
package com.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.adapter.CommentManageAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.LSharePreference;
import com.common.UserUntil;
import com.entity.ProductManageNewEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.FragmentCommentManageBinding;

public class FragmentCommentManage extends BaseFragment implements IHttpRequest {

    private FragmentCommentManageBinding binding;
    /**
     * Read from the "id" argument and sent as the type query parameter.
     */
    private String id = "";
    private String group_id = "";
    private String sort_id="";
    public int page = 1;

    private ProductManageNewEntity entity = new ProductManageNewEntity();
    public List<ProductManageNewEntity.ListBean.ProductListBean> list = new ArrayList<>();
    /**
     * True while the current request is a load-more, so responseSucceed appends instead of
     * replacing.
     */
    public boolean flag = false;
    /**
     * Created on the first response that is not an append.
     */
    private CommentManageAdapter adapter = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_comment_manage, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initRefrshClick();
    }

    public void initData() {
        // The group and sort filters are read from preferences on every call, so a change made
        // elsewhere applies to the next request.
        group_id = LSharePreference.getInstance(context).getString("comment_group_id");
        sort_id=LSharePreference.getInstance(context).getString("comment_sort_id");
        // The query parameter named flag carries sort_id, not the flag field. Example: page 2, id
        // "1", sort_id "a", group_id "5" gives "...&page=2&type=1&flag=a&group_id=5" after the
        // token.
        httpGetRequset(this, "apps/merchantsProduct/index?token=" + UserUntil.getToken(context) + "&page=" + page + "&type=" + id + "&flag=" + sort_id+"&group_id="+group_id, ProductManageNewEntity.class, null, 0);

    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 shows the loading dialog. setUserVisibleHint posts it before each request
            // it starts.
            if (msg.what == 1) {
                startLoad(1);
            }
        }
    };

    private void initRefrshClick() {
        binding.refresh.setLoadMore(false);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Re-enables load-more, clears the shown list and then asks again for page 1.
                binding.refresh.setLoadMore(true);
                if (list.size() > 0) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                flag = false;
                page = 1;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Asks for the next page as an append. requestFailure rolls page back if it fails.
                flag = true;
                page = page + 1;
                initData();
            }
        });
    }

    @Override
    public void responseSucceed(int code, String result, Object bean) {

        try {
            // The loading dialog closes before parsing, whatever the response holds.
            stopLoad();
            JSONObject jsonObject = new JSONObject(result);
            // getString throws JSONException when "code" is missing. That exception is caught
            // below.
            if (jsonObject.getString("code").equals("40000")) {
                entity = JSON.parseObject(result, ProductManageNewEntity.class);
                // An empty page turns load-more off, so no further pages are requested.
                if (entity.getList().getProduct_list().size() == 0) {
                    binding.refresh.setLoadMore(false);
                } else {
                    binding.refresh.setLoadMore(true);
                }

                if (flag) {
                    list.addAll(entity.getList().getProduct_list());
                    adapter.notifyDataSetChanged();
                } else {
                    // A fresh response replaces list and attaches a new adapter and layout manager
                    // to rvorder.
                    list = entity.getList().getProduct_list();
                    adapter = new CommentManageAdapter(context, list);
                    binding.rvorder.setLayoutManager(new LinearLayoutManager(context));
                    binding.rvorder.setAdapter(adapter);
                }
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
            } else {
                Toast(jsonObject.getString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        // A failed load-more moves page back by one, so the next attempt asks for the same page
        // again.
        if (flag && page > 1) {
            page = page - 1;
        }
        binding.refresh.finishRefresh();
        binding.refresh.finishRefreshLoadMore();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible, id is read from the arguments again and page 1 is
        // reloaded with the dialog showing.
        if (isVisibleToUser == true) {
            if (getArguments() != null) {
                id = getArguments().getString("id");
            }
            handler.sendEmptyMessage(1);
            flag = false;
            page = 1;
            initData();
        }
    }
}
