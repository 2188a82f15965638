/*
 * Shows one order-state tab of the merchant order list, paged through a MaterialRefreshLayout.
 * Every load goes to the merchant order index with the current page and the state id from the
 * arguments. responseSucceed then either builds a new adapter around the first page or appends to
 * the current list, depending on flag. The first page loads through refresh, either from
 * setUserVisibleHint or, for the tab already visible when attached, from onActivityCreated. A
 * non-null mPresenter marks that the view is ready for loads.
 */
package com.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.adapter.OrderManagerAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUntil;
import com.entity.OrderManagerEntity;
import com.mvp.presenter.OrderManagePresenter;
import com.mvp.view.OrderManageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.FragmentOrderManagerBinding;

/**
 * 订单管理：一个订单状态（参数 id）的分页订单列表
 */
public class FragmentOrderManager extends BaseFragment implements IHttpRequest, OrderManageView {

    private FragmentOrderManagerBinding binding;
    private String id = "";//订单状态
    private int page = 1;
    //是否为加载更多
    private boolean flag = false;
    private OrderManagerEntity entity = new OrderManagerEntity();
    /**
     * The rows currently shown; a first page replaces this list and load-more pages are added to
     * it.
     */
    private List<OrderManagerEntity.ListBean.OrderListBean> list = new ArrayList<>();
    private OrderManagerAdapter adapter = null;
    private OrderManagePresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_manager, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setUserVisibleHint starts loads only once mPresenter is non-null, so it is set before
        // the first refresh can run.
        mPresenter = new OrderManagePresenter(this, context);
        binding.rvorder.setLayoutManager(new LinearLayoutManager(context));
        initRefresh();
        // The tab shown first became visible before it was attached, so its first page loads here.
        if (getUserVisibleHint()) {
            refresh();
        }
    }

    private void initRefresh() {
        // Load-more stays off until a pull or an answer with rows turns it on.
        binding.refresh.setLoadMore(false);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull turns load-more back on, since an earlier empty page may have turned it
                // off.
                binding.refresh.setLoadMore(true);
                flag = false;
                page = 1;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                flag = true;
                // The page is raised before sending, and requestFailure lowers it again if this
                // load-more fails.
                page = page + 1;
                initData();
            }
        });
    }

    private void initData() {
        // Besides request code 0, the entity class is passed to the base helper; responseSucceed
        // still parses the raw answer text itself.
        httpGetRequset(this, "apps/merchantsOrder/index?token=" + UserUntil.getToken(context) + "&page=" + page + "&state=" + id, OrderManagerEntity.class, null, 0);
    }

    /**
     * 刷新当前列表，从第一页重新加载
     */
    public void refresh() {
        flag = false;
        page = 1;
        // Shows the loading indicator; stopLoad in both response callbacks hides it again.
        startLoad(1);
        initData();
    }

    @Override
    public void refreshData() {
        // The view-interface callback reloads from page 1, the same way a tab switch does.
        refresh();
    }

    @Override
    public void responseSucceed(int requestCode, String result, Object tag) {
        // Indicators and refresh states end before parsing, so they stop whatever the answer
        // holds.
        stopLoad();
        binding.refresh.finishRefresh();
        binding.refresh.finishRefreshLoadMore();
        try {
            JSONObject object = new JSONObject(result);
            // getString throws JSONException when code or hint is missing; the catch only logs it
            // and leaves the list unchanged.
            if (object.getString("code").equals("40000")) {
                entity = JSON.parseObject(result, OrderManagerEntity.class);
                // An empty page ends paging.
                binding.refresh.setLoadMore(entity.getList().getOrder_list().size() != 0);
                if (flag) {
                    list.addAll(entity.getList().getOrder_list());
                    // The page is added to the same list the adapter was built with, so notifying
                    // keeps the earlier rows in place.
                    adapter.notifyDataSetChanged();
                } else {
                    // The close reasons come with each first page, so the adapter is built anew.
                    list = entity.getList().getOrder_list();
                    adapter = new OrderManagerAdapter(context, mPresenter, list, entity.getList().getOrder_close_reason_list());
                    binding.rvorder.setAdapter(adapter);
                }
            } else {
                Toast(object.getString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        if (flag) {
            // Undo the page step of a failed load-more: page 3 fails, page returns to 2, and the
            // next pull-up asks for 3 again.
            page = page - 1;
        }
        binding.refresh.finishRefresh();
        binding.refresh.finishRefreshLoadMore();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the tab comes into view it reloads from page 1; before onActivityCreated the
        // load is left to it.
        if (isVisibleToUser && mPresenter != null) {
            refresh();
        }
    }
}
