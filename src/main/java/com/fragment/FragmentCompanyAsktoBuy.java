/*
 * Shows a paged list of purchase requests for one category and opens a detail screen when a row is
 * tapped. Loading starts each time the fragment becomes visible and again on pull-to-refresh or
 * load-more; each path resets or advances `page` and `flag` and then calls `requestData`, whose
 * OkHttp GET answers through `responseSucceed` or `requestFailure`. Those callbacks change `list`
 * and then send a message code to `handler`, which does the list and refresh-animation work.
 * `flag` decides whether a response replaces the list and builds a new adapter, or is appended to
 * the current one.
 */
package com.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.activity.ActivityAsToBuyDetail;
import com.adapter.AskToBuyListAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.entity.AskToBuyClassifyEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.FragmentFragmentCompanyAsktoBuyBinding;

public class FragmentCompanyAsktoBuy extends BaseFragment implements IHttpRequest {

    private FragmentFragmentCompanyAsktoBuyBinding binding;
    /**
     * Category id sent as `cid`; read from the arguments in onCreateView and again each time the
     * fragment becomes visible.
     */
    private String id = "";
    private AskToBuyListAdapter adapter;
    private AskToBuyClassifyEntity entity;

    /**
     * Backs the adapter. A first-page response swaps in a new list object, so message 1 must build
     * a new adapter around it.
     */
    private List<AskToBuyClassifyEntity.ListBean.NeedListBean> list = new ArrayList<>();

    /**
     * True only after a load-more gesture. It selects append instead of replace and lets a failure
     * roll `page` back.
     */
    private boolean flag = false;
    private int page = 1;

    /**
     * Search term for the query. Nothing shown here changes it from "", so an empty page takes the
     * quiet message-3 path.
     */
    private String title="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_company_askto_buy, container, false);
        if(getArguments()!=null) {
            id = getArguments().getString("id");
        }
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initClick();
    }

    private void initView() {
        // Load-more stays off until a non-empty page arrives; responseSucceed turns it back on.
        binding.refresh.setLoadMore(false);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                if (list != null) {
                    // Rows are cleared before the request so stale rows are gone while page 1
                    // reloads.
                    list.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                flag=false;
                page=1;
                requestData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                flag=true;
                // The page is advanced before the request is sent; requestFailure undoes this if
                // the request fails.
                page++;
                requestData();
            }
        });

    }
    private void initClick() {
        binding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("id",list.get(position).getNeed_id());
                StartActivity(ActivityAsToBuyDetail.class,bundle);
            }
        });
    }

    private void requestData() {
        // The query is built by plain concatenation. For example, id "5" and page 2 give
        // "apps/index/need?&title=&cid=5&page=2". Request type 0 is passed through to the
        // callbacks.
        OkHttp.GetRequset(this, "apps/index/need?" + "&title=" + title + "&cid=" + id+"&page=" + page, null, null, 0);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (getArguments() != null) {
                id = getArguments().getString("id");
            }
            // Message 4 shows the loading indicator. Every visibility change then restarts from
            // page 1.
            handler.sendEmptyMessage(4);
            flag=false;
            page=1;
            requestData();
        }
    }

    @Override
    public void responseSucceed(int requestType, String result, Object extra) {
        // The indicator is stopped first, so it is hidden whatever the parse or result code turns
        // out to be.
        stopLoad();
        try {
            JSONObject job = new JSONObject(result);
            // Only code 40000 is parsed as data; any other code shows the server's "hint" text
            // instead.
            if (job.optInt("code") == 40000) {
                entity = JSON.parseObject(result, AskToBuyClassifyEntity.class);
                if(entity.getList().getNeed_list().size()==0){
                    binding.refresh.setLoadMore(false);
                    // With no search term, an empty page only ends the refresh and keeps the
                    // current rows. With a term, the code shows a toast, clears the list and
                    // refreshes the adapter.
                    if(title.equals("")) {
                        handler.sendEmptyMessage(3);
                        return;
                    }
                    Toast(context.getString(R.string.tips_search_no_data));
                    list.clear();
                    handler.sendEmptyMessage(2);
                    return;
                }
                binding.refresh.setLoadMore(true);
                if (flag == false) {
                    list = entity.getList().getNeed_list();
                    // A first page shorter than 10 rows means there is nothing more to load. For
                    // example, 7 rows turn load-more off, while 10 rows leave it on.
                    if(list.size()<10){
                        binding.refresh.setLoadMore(false);
                    }
                    handler.sendEmptyMessage(1);
                }else {
                    list.addAll(entity.getList().getNeed_list());
                    handler.sendEmptyMessage(2);
                }
            }else {
                Toast(job.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        if (flag) {
            // Undoes the page++ so the next gesture asks for the same page again. For example, a
            // failed page 3 sets page back to 2.
            page--;
        }
        handler.sendEmptyMessage(3);
    }

    /**
     * 1 = new adapter for a replaced list, 2 = notify the current adapter, 3 = only stop the
     * refresh animations, 4 = show the loading indicator.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
                adapter = new AskToBuyListAdapter(context, list);
                binding.listview.setAdapter(adapter);
                adapter.notifyDataSetChanged();

            } else if (msg.what == 2) {
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
                // No adapter exists until a first page has loaded, so there is nothing to notify
                // yet.
                if(adapter==null){
                    return;
                }
                adapter.notifyDataSetChanged();
            } else

            if (msg.what == 3) {
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
            } else if( msg.what == 4){
                startLoad(4);
            }
        }
    };
}
