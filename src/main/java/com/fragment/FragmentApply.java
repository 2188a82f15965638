/*
 * Lists requests for one category, taken from the "id" argument and filtered by the search text of
 * the ActivityApplyClassify screen, and opens a detail screen when an item is tapped. Each time
 * the fragment becomes visible it restarts from page 1, and the public onLoadMore appends the next
 * page. Replies are applied through a Handler: a fresh first page gets a new adapter, later pages
 * only a notify. In both cases the ListView is then sized to its rows, and that height is posted
 * with the category id over EventBus.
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

import com.activity.ActivityApplyClassify;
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
import org.obvaren.dddc.databinding.FragmentApplyBinding;

public class FragmentApply extends BaseFragment implements IHttpRequest {

    private FragmentApplyBinding binding = null;
    private SupplyListAdapter adapter;
    /**
     * Category id sent as cid; it is read again from the arguments each time the fragment becomes
     * visible.
     */
    private String id = "";
    private List<ApplyClassifyEntity.ListBean.NeedListBean> list = new ArrayList<>();
    /**
     * False while loading a first page, true after onLoadMore; it decides whether a reply replaces
     * or extends list.
     */
    private boolean flag = false;
    private int page = 1;
    private String title = "";
    private ApplyClassifyEntity entity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_apply, container, false);
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initClick();
    }

    /**
     * Clears the shown rows before the request, so the list is empty while page 1 loads.
     */
    public void onRefresh() {
        if (list != null) {
            list.clear();
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
        flag = false;
        page = 1;
        requestData();
    }

    /**
     * The page number is raised before the request and is appended to the rows already shown.
     */
    public void onLoadMore() {
        flag = true;
        page++;
        requestData();
    }

    private void initClick() {
        binding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap is dropped when CommonUntil.onClick() returns true. Otherwise the need id
                // of the row at that position is sent to ActivityApplyDetail.
                if (CommonUntil.onClick()) return;
                Bundle bundle = new Bundle();
                bundle.putString("id", list.get(position).getNeed_id());
                StartActivity(ActivityApplyDetail.class, bundle);
            }
        });
    }

    private void requestData() {
        // Title and category id go into the query as they are; for example, an empty title with id
        // 12 on page 2 gives title=&cid=12&page=2. The reply comes back with what 0.
        httpGetRequset(this, "apps/index/apply?&title=" + title + "&cid=" + id + "&page=" + page,
                null, null, 0);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (getArguments() != null) {
                id = getArguments().getString("id");
            }
            handler.sendEmptyMessage(5);
            // The search text is read from the static
            // ActivityApplyClassify.activityAskToBuyClassify, so that activity must already hold
            // its binding when this tab becomes visible.
            title = ActivityApplyClassify.activityAskToBuyClassify.binding.edittext.getText().toString();
            onRefresh();
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Needed after a fresh first page, because responseSucceed reassigned list and the
                // old adapter was built on the previous list object.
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
                // Runs after every message 1 and 2. The ListView is sized to all its children, and
                // the measured height is posted with this category id.
                CommonUntil.setListViewHeightBasedOnChildren(binding.listview);
                int height = CommonUntil.setListViewHeightBasedOnChildren1(binding.listview);
                EventBus.getDefault().post(new HideImgEvent("FragmentApply", height, id));
            } else if (msg.what == 5) {
                // Shows the loader with mode 4; responseSucceed and requestFailure close it.
                startLoad(4);
            }
        }
    };

    @Override
    public void responseSucceed(int what, String result, Object tag) {
        stopLoad();
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Success is the numeric code 40000. optInt makes a missing code count as 0, so such a
            // reply ends in the hint toast.
            if (jsonObject.optInt("code") == 40000) {
                entity = JSON.parseObject(result, ApplyClassifyEntity.class);
                // Empty result with no search text, or an empty further page: the list is left as
                // it is and the adapter is notified. Empty first page with search text: the list is
                // emptied and the user is told nothing was found.
                if (entity.getList().getNeed_list().size() == 0) {
                    if (title.equals("") || flag) {
                        handler.sendEmptyMessage(2);
                    } else {
                        Toast(context.getString(R.string.tips_search_no_data));
                        list.clear();
                        handler.sendEmptyMessage(2);
                    }
                } else {
                    if (!flag) {
                        // First page: the reply's list replaces the field itself, which is why
                        // message 1 rebuilds the adapter.
                        list = entity.getList().getNeed_list();
                        handler.sendEmptyMessage(1);
                    } else {
                        // Later page: rows are appended and the existing adapter is only notified.
                        list.addAll(entity.getList().getNeed_list());
                        handler.sendEmptyMessage(2);
                    }
                }
            } else {
                Toast(jsonObject.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
    }
}
