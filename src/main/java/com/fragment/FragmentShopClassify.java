/*
 * Shows one category's companies as a paged list that follows the search text typed in
 * ActivityShopClassify. Becoming visible reads the category id and search text, shows a loading
 * view and starts a page-1 request. onRefresh and onLoadMore set page and flag and issue the same
 * GET, and responseSucceed then either replaces or extends list. Rendering goes through handler
 * messages, and each render ends by measuring the ListView and posting that height with the
 * category id as a HideImgEvent on the EventBus.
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

import com.activity.ActivityShopClassify;
import com.adapter.ShopClassifyAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;
import com.common.GoToActivity;
import com.entity.ShopClassifyEntity;
import com.friendcicle.HideImgEvent;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.FragmentShopclassifyBinding;

/**
 * 企业分类
 */
public class FragmentShopClassify extends BaseFragment implements IHttpRequest {

    private FragmentShopclassifyBinding binding;
    private ShopClassifyAdapter adapter;
    private ShopClassifyEntity entity;
    /**
     * Category id, sent as cid; it stays empty until setUserVisibleHint reads it from the
     * arguments.
     */
    private String id="";
    /**
     * Rows behind the adapter; a first-page response swaps in the parsed list, so after message 1
     * the adapter and this field share one object.
     */
    private List<ShopClassifyEntity.ListBean.CompanyListBean> list=new ArrayList<>();
    /**
     * false means the next response replaces the rows (refresh), true means it is appended (load
     * more).
     */
    private boolean flag = false;
    /**
     * One-based page number: onRefresh resets it to 1 and onLoadMore advances it before the
     * request is sent.
     */
    private int page = 1;
    /**
     * Search text captured when the fragment becomes visible; an empty value changes how an empty
     * first page is handled in responseSucceed.
     */
    private String title="";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding= DataBindingUtil.inflate(inflater,R.layout.fragment_shopclassify,container,false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initClick();
    }

    /**
     * Clears the list before the request returns and tells the adapter, so the old rows vanish
     * at once.
     */
    public void onRefresh(){
        if(list!=null){
            list.clear();
            if(adapter!=null){
                adapter.notifyDataSetChanged();
            }
        }
        flag=false;
        page=1;
        requestData();
    }
    public void onLoadMore(){
        flag=true;
        page++;
        requestData();
    }

    private void initClick() {
        binding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(CommonUntil.onClick()){
                    return;
                }
                Bundle bundle=new Bundle();
                bundle.putString("id",list.get(position).getCompany_id());
                GoToActivity.gotoCompany(context,bundle);
            }
        });
    }

    private void requestData() {
        // The query carries the search text, category id and page; the request code 0 is not
        // checked in responseSucceed.
        httpGetRequset(this,"apps/company/index?&title="+title+"&cid="+id+"&page="+page, null, null, 0);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            if(getArguments()!=null){
                id=getArguments().getString("id");
            }
            handler.sendEmptyMessage(5);
            // The search text is read through the static activityShopClassify field, so that
            // activity must already have set it.
            title=ActivityShopClassify.activityShopClassify.binding.edittext.getText().toString();
            onRefresh();
        }
    }

    @Override
    public void responseSucceed(int requestCode, String json, Object tag) {
        stopLoad();
        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.optInt("code");
            // Only code 40000 is treated as success; any other code just shows the server's hint.
            if (code == 40000) {
                entity= JSON.parseObject(json,ShopClassifyEntity.class);
                if (entity.getList().getCompany_list().size() == 0) {
                    // An empty result with no search text, or on a later page, only re-reports the
                    // height; a search that finds nothing on page 1 shows a toast and empties the
                    // rows.
                    if (title.equals("") || page != 1) {
                        handler.sendEmptyMessage(4);
                        return;
                    }
                    Toast( context.getString(R.string.tips_search_no_data));
                    list.clear();
                    handler.sendEmptyMessage(2);
                } else {
                    if (!flag) {
                        // The list reference is replaced, so message 1 builds a new adapter over
                        // it instead of notifying the old one.
                        list = entity.getList().getCompany_list();
                        handler.sendEmptyMessage(1);
                    } else {
                        // Later pages are added to the same list the adapter holds, so a change
                        // notification is enough.
                        list.addAll(entity.getList().getCompany_list());
                        handler.sendEmptyMessage(2);
                    }
                }
            } else {
                Toast( jsonObject.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // Only the loading view is hidden; page and flag keep the values set before the request.
        stopLoad();
    }

    // 1: new adapter, 2: data changed, 4: report list height, 5: show loading
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                adapter = new ShopClassifyAdapter(context, list);
                binding.listview.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                handler.sendEmptyMessage(4);
            }
            if (msg.what == 2) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                handler.sendEmptyMessage(4);
            }
            if (msg.what == 4) {
                // The list is resized to its rows, and the measured height is posted tagged
                // "FragmentShopClassify" with this category id.
                CommonUntil.setListViewHeightBasedOnChildren(binding.listview);
                int height=CommonUntil.setListViewHeightBasedOnChildren1(binding.listview);
                EventBus.getDefault().post(new HideImgEvent("FragmentShopClassify",height,id));
            }
            if(msg.what==5){
                startLoad(4);
            }
        }
    };

}
