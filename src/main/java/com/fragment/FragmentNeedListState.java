/*
 * Pages one company's list from apps/company/needList into a RecyclerView, using mState to pick
 * which entity parses the answer and which adapter shows it. onActivityCreated wires the listeners
 * and calls onRefresh, which loads page 1. A bottom-scroll sets flag and raises page instead. Both
 * paths go through initData, and the answer either replaces the list or, when flag is set, is
 * appended to it.
 */
package com.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.activity.ActivityApplyDetail;
import com.activity.ActivityAsToBuyDetail;
import com.adapter.ApplySearchAdapter;
import com.adapter.NeedSearchAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseCommonAdapter;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.entity.ApplyClassifyEntity;
import com.entity.NeedListEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.FragmentNeedListStateBinding;

/**
 * 企业的求购（state "1"）或供应（state "2"）列表；下拉刷新，滑到底部加载下一页
 */
public class FragmentNeedListState extends BaseFragment implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener {

    private FragmentNeedListStateBinding binding;
    private String mCompanyId = "";
    private String mState = "1";
    /**
     * The page number starts at 1. onRefresh resets it to 1, each bottom-scroll adds 1, and a
     * failed load-more takes that 1 back.
     */
    private int page = 1;
    //是否为加载更多
    private boolean flag = false;
    //最后一页已加载
    private boolean isEnd = false;
    /**
     * Set from initData until either callback runs, so the scroll listener cannot start a second
     * request while one is still out.
     */
    private boolean isLoading = false;
    private List<NeedListEntity.ListBean.NeedListBean> needList = new ArrayList<>();
    private List<ApplyClassifyEntity.ListBean.NeedListBean> applyList = new ArrayList<>();
    private NeedSearchAdapter needAdapter = null;
    private ApplySearchAdapter applyAdapter = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the defaults stay in place: an empty company id and state "1".
        if (getArguments() != null) {
            mCompanyId = getArguments().getString("id");
            mState = getArguments().getString("state");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_need_list_state, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        // The first page is fetched as soon as the views exist, with the refresh spinner shown.
        onRefresh();
    }

    private void initView() {
        binding.swipe.setOnRefreshListener(this);
        binding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));
        binding.rvView.setLayoutManager(new LinearLayoutManager(context));
        binding.rvView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Reaching the bottom asks for the next page, once at a time, until an empty page.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && !isLoading && !isEnd) {
                    // flag makes the coming answer append to the current rows instead of building
                    // a new adapter; for example, after pages 1 and 2, a bottom-scroll requests
                    // page 3.
                    flag = true;
                    page = page + 1;
                    initData();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Clearing flag and isEnd makes the answer rebuild the list from page 1, and lets
        // bottom-scrolling work again after an empty page had stopped it.
        flag = false;
        page = 1;
        isEnd = false;
        CommonUntil.setRefreshing(binding.swipe, true);
        initData();
    }

    private void initData() {
        isLoading = true;
        // Request code 0 is the only code used here, so the callbacks never check it.
        httpGetRequset(this, "apps/company/needList?id=" + mCompanyId + "&token=" + UserUntil.getToken(context) + "&page=" + page + "&state=" + mState, null, binding.swipe, 0);
    }

    @Override
    public void responseSucceed(int requestCode, String result, Object tag) {
        // Cleared before parsing, so an error code or a JSON failure below still allows the next
        // load.
        isLoading = false;
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Only code "40000" counts as success; any other code shows the answer's hint and
            // leaves the list as it is.
            if (jsonObject.optString("code").equals("40000")) {
                // State "2" parses as ApplyClassifyEntity; every other state goes to the need
                // list.
                if (mState.equals("2")) {
                    setApplyData(JSON.parseObject(result, ApplyClassifyEntity.class).getList().getNeed_list());
                } else {
                    setNeedData(JSON.parseObject(result, NeedListEntity.class).getList().getNeed_list());
                }
            } else {
                Toast(jsonObject.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 求购列表
     */
    private void setNeedData(List<NeedListEntity.ListBean.NeedListBean> data) {
        // Only an empty page sets the end. With two full pages of data, page 3 comes back empty
        // and sets isEnd, so one extra request is always made.
        isEnd = data.size() == 0;
        if (flag) {
            needList.addAll(data);
            needAdapter.notifyDataSetChanged();
            return;
        }
        // A refresh swaps in the answer's list and a new adapter, dropping rows loaded from later
        // pages.
        needList = data;
        needAdapter = new NeedSearchAdapter(context, needList, R.layout.recyclerview_product_search_item);
        needAdapter.setOnItemClickLitener(new BaseCommonAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", needList.get(position).getNeed_id());
                StartActivity(ActivityAsToBuyDetail.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        binding.rvView.setAdapter(needAdapter);
    }

    /**
     * 供应列表
     */
    private void setApplyData(List<ApplyClassifyEntity.ListBean.NeedListBean> data) {
        // Follows the same paging rules as setNeedData, applied to the supply list.
        isEnd = data.size() == 0;
        if (flag) {
            applyList.addAll(data);
            applyAdapter.notifyDataSetChanged();
            return;
        }
        applyList = data;
        applyAdapter = new ApplySearchAdapter(context, applyList, R.layout.recyclerview_product_search_item);
        applyAdapter.setOnItemClickLitener(new BaseCommonAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", applyList.get(position).getNeed_id());
                StartActivity(ActivityApplyDetail.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        binding.rvView.setAdapter(applyAdapter);
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        isLoading = false;
        // A failed load-more steps page back. For example, if page 3 fails, page returns to 2, and
        // the next scroll asks for 3 again.
        if (flag && page > 1) {
            page = page - 1;
        }
        CommonUntil.setRefreshing(binding.swipe, false);
    }
}
