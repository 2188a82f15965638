/*
 * Lists the user's past circle posts page by page: pull-to-refresh starts again at page 1 and
 * load-more asks for the next page. Every request uses the same code, and responseSucceed uses the
 * current page to decide whether to replace or extend the list. Load-more starts off and turns on
 * once a page returns posts; when a request fails, the page counter steps back so the next
 * load-more asks for the same page again.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.adapter.FriendCicleHistoryAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUntil;
import com.entity.FriendCicleHistoryEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityFriendCicleHistoryBinding;

/**
 * 我的历史动态，按天分组；下拉刷新，上拉加载下一页
 */
public class ActivityFriendCicleHistory extends BaseActivity implements IHttpRequest {
    private ActivityFriendCicleHistoryBinding binding;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place, never replaced.
     */
    private List<FriendCicleHistoryEntity.ListBean.CircleBean> list = new ArrayList<>();
    private FriendCicleHistoryAdapter adapter;
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_friend_cicle_history);
        initToolBar(binding.toolbar, "历史动态");
        adapter = new FriendCicleHistoryAdapter(context, list);
        binding.listview.setAdapter(adapter);
        // Off until the first page shows whether there is anything to load.
        binding.refresh.setLoadMore(false);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                page = 1;
                requestData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                page++;
                requestData();
            }
        });
        startLoad(4);
        requestData();
    }

    private void requestData() {
        // All pages share request code 0; the page field tells the responses apart.
        httpGetRequset(this, "apps/circle/histroy?token=" + UserUntil.getToken(context) + "&page=" + page, null, null, 0);
    }

    @Override
    public void responseSucceed(int what, String result, Object tag) {
        stopLoad();
        // Both indicators are finished because the response does not record which gesture started
        // the request.
        binding.refresh.finishRefresh();
        binding.refresh.finishRefreshLoadMore();
        try {
            JSONObject obj = new JSONObject(result);
            if (obj.optInt("code") == 40000) {
                FriendCicleHistoryEntity bean = JSON.parseObject(result, FriendCicleHistoryEntity.class);
                List<FriendCicleHistoryEntity.ListBean.CircleBean> days = bean.getList().getCircle();
                if (page == 1) {
                    list.clear();
                }
                list.addAll(days);
                adapter.notifyDataSetChanged();
                // Load-more stays on while a page brings posts.
                binding.refresh.setLoadMore(days.size() > 0);
            } else {
                // Undoes the increment from onRefreshLoadMore so a retry asks for the same page;
                // page 1 stays at 1.
                if (page > 1) {
                    page--;
                }
                Toast(obj.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        binding.refresh.finishRefresh();
        binding.refresh.finishRefreshLoadMore();
        // Same step back as for a server error.
        if (page > 1) {
            page--;
        }
        Toast("网络出错");
    }
}
