/*
 * Shows one category's buy requests page by page, filtered by the text in the search box of
 * ActivityAskToBuyClassify. Each time the fragment becomes visible it re-reads the category id and
 * search text and calls onRefresh, which restarts at page 1; onLoadMore asks for the next page.
 * Replies arrive in responseSucceed, which replaces or extends the shared row list and posts
 * handler messages that update the adapter, resize the ListView to fit all its rows and publish
 * that height in a HideImgEvent. Tapping a row opens ActivityAsToBuyDetail with that row's need
 * id.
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

import com.activity.ActivityAsToBuyDetail;
import com.activity.ActivityAskToBuyClassify;
import com.adapter.AskToBuyListAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;
import com.entity.AskToBuyClassifyEntity;
import com.friendcicle.HideImgEvent;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.FragmentAsktoBuyBinding;

public class FragmentAsktoBuy extends BaseFragment implements IHttpRequest {
    private AskToBuyListAdapter adapter;
    private FragmentAsktoBuyBinding binding;
    private AskToBuyClassifyEntity entity;
    private String id = "";
    /**
     * Rows the adapter shows. A first page replaces the whole list, so the adapter must be rebuilt
     * then; later pages are appended to it.
     */
    private List<AskToBuyClassifyEntity.ListBean.NeedListBean> list = new ArrayList<>();
    /**
     * True while the pending request is a load-more page and false for page 1; responseSucceed
     * uses it to choose between replacing and appending.
     */
    private boolean flag = false;
    private int page = 1;
    private String title = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_askto_buy, container, false);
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

    public void onRefresh() {
        // Rows are cleared and the adapter notified at once, so stale rows disappear while the
        // page-1 request is in flight.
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
        // Example: with pages 1 and 2 shown, page becomes 3 and flag becomes true, so the reply is
        // appended.
        page = page + 1;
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
                // Position i indexes list directly, which matches the rows because the adapter was
                // built on this same list object.
                bundle.putString("id", list.get(i).getNeed_id());
                StartActivity(ActivityAsToBuyDetail.class, bundle);
            }
        });
    }

    private void requestData() {
        // Example: title "abc", id "7" and page 2 give apps/index/need?&title=abc&cid=7&page=2;
        // the values are concatenated as they stand.
        String needList = "apps/index/need?" + "&title=" + title + "&cid=" + id + "&page=" + page;
        httpGetRequset(this, needList, null, null, 0);
    }

    // 1: new adapter, 2: refresh list, 4: report list height, 5: show loading
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                adapter = new AskToBuyListAdapter(context, list);
                binding.listview.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                handler.sendEmptyMessage(4);
            } else if (msg.what == 2) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                handler.sendEmptyMessage(4);
            } else if (msg.what == 4) {
                CommonUntil.setListViewHeightBasedOnChildren(binding.listview);
                // The height is posted with this fragment's category id, so a receiver can tell
                // which category it belongs to.
                int height = CommonUntil.setListViewHeightBasedOnChildren1(binding.listview);
                EventBus.getDefault().post(new HideImgEvent("FragmentAsktoBuy", height, id));
            } else if (msg.what == 5) {
                startLoad(4);
            }
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (getArguments() != null) {
                id = getArguments().getString("id");
            }
            handler.sendEmptyMessage(5);
            title = ActivityAskToBuyClassify.activityAskToBuyClassify.binding.edittext.getText().toString();
            onRefresh();
        }
    }

    @Override
    public void responseSucceed(int requestCode, String result, Object object) {
        stopLoad();
        try {
            JSONObject re = new JSONObject(result);
            // Only a code of 40000 counts as success; any other code shows the server's hint and
            // leaves the list unchanged.
            if (re.optInt("code") == 40000) {
                entity = JSON.parseObject(result, AskToBuyClassifyEntity.class);
                // An empty page with no search text, or an empty further page, only refreshes the
                // list; with a search on a first page the list is cleared so old results are not
                // shown.
                if (entity.getList().getNeed_list().size() == 0) {
                    if (title.equals("") || flag) {
                        handler.sendEmptyMessage(2);
                    } else {
                        Toast(context.getString(R.string.tips_search_no_data));
                        list.clear();
                        handler.sendEmptyMessage(2);
                    }
                } else if (!flag) {
                    // The field now points at the parsed list, so message 1 builds a new adapter
                    // around it; the old adapter still holds the cleared list.
                    list = entity.getList().getNeed_list();
                    handler.sendEmptyMessage(1);
                } else {
                    list.addAll(entity.getList().getNeed_list());
                    handler.sendEmptyMessage(2);
                }
            } else {
                Toast(re.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // On failure only the loading indicator is dismissed; page and flag keep the values set
        // for the failed request.
        stopLoad();
    }
}
