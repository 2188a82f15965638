/*
 * Loads one category's buy requests page by page inside a tab of FragmentAsktoBuyList, filtered by
 * the host's search text. Becoming the current page re-reads the category id and search text and
 * restarts at page 1; onLoadMore requests the next page. responseSucceed replaces or extends the
 * row list and posts handler messages that update the adapter, size the ListView to all its rows
 * and post a HideImgEvent tagged "FragmentAsktoBuyListItem" with that height and the category id.
 * The host uses that event to resize its pager and end its spinners.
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
import org.obvaren.dddc.databinding.FragmentFragmentAsktoBuyListItemBinding;

public class FragmentAsktoBuyListItem extends BaseFragment implements IHttpRequest {
    private FragmentFragmentAsktoBuyListItemBinding binding = null;
    private AskToBuyListAdapter adapter;
    private AskToBuyClassifyEntity entity;
    private String id = "";
    /**
     * Adapter rows: replaced wholesale on page 1 and extended on later pages.
     */
    private List<AskToBuyClassifyEntity.ListBean.NeedListBean> list = new ArrayList<>();
    private boolean flag = false;
    /**
     * Page number sent with the next request; onRefresh resets it to 1 and onLoadMore increments
     * it.
     */
    private int page = 1;
    private String title = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_askto_buy_list_item, container, false);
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
        // Example: with pages 1 and 2 loaded, page becomes 3 and flag becomes true, so the reply
        // is appended.
        flag = true;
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
                bundle.putString("id", list.get(i).getNeed_id());
                StartActivity(ActivityAsToBuyDetail.class, bundle);
            }
        });
    }

    private void requestData() {
        // Example: title "abc", id "7" and page 3 give apps/index/need?&title=abc&cid=7&page=3.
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
                // The height is reported after every list change, because the host sets its pager
                // height and load-more state, and ends its spinners, only on this event.
                CommonUntil.setListViewHeightBasedOnChildren(binding.listview);
                int height = CommonUntil.setListViewHeightBasedOnChildren1(binding.listview);
                EventBus.getDefault().post(new HideImgEvent("FragmentAsktoBuyListItem", height, id));
            } else if (msg.what == 5) {
                startLoad(4);
            }
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // FragmentStatePagerAdapter calls this with true when the page becomes the current one, so
        // switching tabs reloads from page 1; the host's search button calls it the same way.
        if (isVisibleToUser) {
            if (getArguments() != null) {
                id = getArguments().getString("id");
            }
            handler.sendEmptyMessage(5);
            // Reads the search text through the host's static field, which the host sets in its
            // onActivityCreated before any child exists.
            title = FragmentAsktoBuyList.activityAskToBuyClassify.binding.edittext.getText().toString();
            onRefresh();
        }
    }

    @Override
    public void responseSucceed(int requestCode, String result, Object object) {
        stopLoad();
        try {
            JSONObject re = new JSONObject(result);
            if (re.optInt("code") == 40000) {
                entity = JSON.parseObject(result, AskToBuyClassifyEntity.class);
                // An empty page with no search text, or an empty further page, still reports its
                // height, and the host then turns load-more off because the height is unchanged.
                // With a search on a first page, the old results are cleared.
                if (entity.getList().getNeed_list().size() == 0) {
                    if (title.equals("") || flag) {
                        handler.sendEmptyMessage(4);
                    } else {
                        Toast(context.getString(R.string.tips_search_no_data));
                        list.clear();
                        handler.sendEmptyMessage(2);
                    }
                } else if (!flag) {
                    // A new list object needs a new adapter (message 1), because the old adapter
                    // still holds the cleared list.
                    list = entity.getList().getNeed_list();
                    handler.sendEmptyMessage(1);
                } else {
                    // Appends to the list the adapter already holds, so a notify (message 2) is
                    // enough.
                    list.addAll(entity.getList().getNeed_list());
                    handler.sendEmptyMessage(2);
                }
            } else {
                // Any code other than 40000 shows the server's hint and posts no handler message.
                Toast(re.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // Failure only dismisses the loading indicator; no height event is posted.
        stopLoad();
    }
}
