/*
 * Shows one category page: fetches the apply endpoint by category id, search title and page
 * number, and displays the rows in a ListView. Becoming visible reads the id argument and the
 * parent's search text, then refreshes; FragmentSupply also calls onRefresh and onLoadMore
 * directly. Responses update the row list and go through handler messages: 1 builds a new adapter,
 * 2 notifies the adapter, 4 measures the list and posts its height as a HideImgEvent, and 5 shows
 * a loading indicator. That event lets FragmentSupply size the pager and end its spinners.
 */
package com.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.activity.ActivityApplyDetail;
import com.adapter.SupplyListAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;
import com.entity.ApplyClassifyEntity;
import com.friendcicle.HideImgEvent;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.FragmentFragmentSupplyListItemBinding;

public class FragmentSupplyListItem extends BaseFragment implements IHttpRequest {

    private FragmentFragmentSupplyListItemBinding binding = null;
    /**
     * Category id from the "id" argument, read in setUserVisibleHint; also sent in each
     * HideImgEvent.
     */
    private String id = "";
    /**
     * Rows shown by the adapter; a page-1 response replaces this object, which is why message 1
     * builds a new adapter.
     */
    private List<ApplyClassifyEntity.ListBean.NeedListBean> list = new ArrayList<>();
    private SupplyListAdapter adapter;
    /**
     * false means the response replaces the rows, true means it appends them.
     */
    private boolean flag = false;
    private int page = 1;
    private ApplyClassifyEntity entity;
    /**
     * Search text copied from FragmentSupply when the page becomes visible; empty means no search.
     */
    private String title = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (FragmentFragmentSupplyListItemBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_supply_list_item, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initClick();
    }

    /**
     * Clears the shared list and tells the adapter, so the list shows no rows until the page 1
     * response arrives.
     */
    public void onRefresh() {
        if (list != null) {
            list.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        flag = false;
        page = 1;
        requestData();
    }

    public void onLoadMore() {
        flag = true;
        // Advanced before the request; requestFailure rolls it back.
        page++;
        requestData();
    }

    private void initClick() {
        binding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (CommonUntil.onClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The clicked position indexes list directly, matching the adapter built on it.
                bundle.putString("id", list.get(i).getNeed_id());
                StartActivity(ActivityApplyDetail.class, bundle);
            }
        });
    }

    private void requestData() {
        // Example: empty title, id "7", page 2 gives "apps/index/apply?&title=&cid=7&page=2".
        httpGetRequset(this, "apps/index/apply?&title=" + title + "&cid=" + id + "&page=" + page, null, null, 0);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (getArguments() != null) {
                id = getArguments().getString("id");
            }
            // Message 5 shows a loading indicator that stopLoad ends in either response callback.
            handler.sendEmptyMessage(5);
            title = FragmentSupply.activityAskToBuyClassify.binding.edittext.getText().toString();
            onRefresh();
        }
    }

    @Override
    public void responseSucceed(int requestCode, String result, Object attachObj) {
        stopLoad();
        try {
            JSONObject obj = new JSONObject(result);
            if (obj.optInt("code") == 40000) {
                entity = JSON.parseObject(result, ApplyClassifyEntity.class);
                // An empty page on a page-1 search shows a no-results toast and empty rows;
                // otherwise only message 4 runs, so the parent still gets a height, ends its
                // spinners and sees the unchanged height.
                if (entity.getList().getNeed_list().size() == 0) {
                    if (!title.equals("") && page == 1) {
                        Toast(context.getString(R.string.tips_search_no_data));
                        list.clear();
                        handler.sendEmptyMessage(2);
                    } else {
                        handler.sendEmptyMessage(4);
                    }
                } else {
                    if (!flag) {
                        // Replacing the list object means the old adapter no longer holds these
                        // rows, so message 1 creates a new one.
                        list = entity.getList().getNeed_list();
                        handler.sendEmptyMessage(1);
                    } else {
                        list.addAll(entity.getList().getNeed_list());
                        handler.sendEmptyMessage(2);
                    }
                }
            } else {
                Toast(obj.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        // The page > 1 guard keeps page from dropping below 1.
        if (flag && page > 1) {
            page--;
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Each first page gets a fresh adapter bound to the current list object, then
                // measurement follows.
                adapter = new SupplyListAdapter(context, list);
                binding.listview.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                handler.sendEmptyMessage(4);
            } else if (msg.what == 2) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                handler.sendEmptyMessage(4);
            } else if (msg.what == 4) {
                // 重新计算列表高度并通知外层调整 ViewPager 高度
                CommonUntil.setListViewHeightBasedOnChildren(binding.listview);
                // Its return value is the height sent to FragmentSupply, tagged with this page's
                // id.
                int height = CommonUntil.setListViewHeightBasedOnChildren1(binding.listview);
                EventBus.getDefault().post(new HideImgEvent("FragmentSupplyListItem", height, id));
            } else if (msg.what == 5) {
                startLoad(4);
            }
        }
    };
}
