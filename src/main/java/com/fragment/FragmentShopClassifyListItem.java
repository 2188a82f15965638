/*
 * Shows one category's companies as a paged list inside a FragmentShopClassifyList tab, filtered
 * by the parent's search text. The category id comes from the arguments set by the parent.
 * Becoming visible shows loading, reads the search text and reloads page 1, while the parent's
 * refresh layout calls onRefresh and onLoadMore. responseSucceed replaces the list for page 1 and
 * appends for later pages, and each render posts the list's measured height, tagged with this
 * category id, so the parent can size its pager and decide whether load-more continues.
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
import org.obvaren.dddc.databinding.FragmentShopClassifyListItemBinding;

/**
 * 店铺列表
 */
public class FragmentShopClassifyListItem extends BaseFragment implements IHttpRequest  {

    private FragmentShopClassifyListItemBinding binding=null;
    private ShopClassifyAdapter adapter;
    private ShopClassifyEntity entity;
    /**
     * Read in onCreateView and again when visible; sent as cid and carried in height events, which
     * the parent matches against the current tab's id.
     */
    private String id="";
    /**
     * After message 1 this is the same object the adapter displays.
     */
    private List<ShopClassifyEntity.ListBean.CompanyListBean> list=new ArrayList<>();
    private boolean flag = false;
    private int page = 1;
    private String title="";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding= DataBindingUtil.inflate(inflater,R.layout.fragment_shop_classify_list_item,container,false);
        if(getArguments()!=null){
            id=getArguments().getString("id");
        }
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initClick();
    }

    public void onRefresh(){
        if(list!=null){
            // Clearing and notifying before the request removes the old rows at once, because the
            // adapter holds this same list.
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
        // The page advances before the request, and requestFailure does not step it back.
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
        // The request code 0 is not checked in responseSucceed.
        httpGetRequset(this,"apps/company/index?&title="+title+"&cid="+id+"&page="+page, null, null, 0);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Both FragmentStatePagerAdapter's marking of the current page and the parent's search
        // button arrive here, and each reloads page 1.
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            handler.sendEmptyMessage(5);
            // The parent sets its static field in onActivityCreated, before it creates any item.
            title=FragmentShopClassifyList.activityShopClassify.binding.edittext.getText().toString();
            if(getArguments()!=null){
                id=getArguments().getString("id");
            }
            onRefresh();
        }
    }

    @Override
    public void responseSucceed(int requestCode, String json, Object tag) {
        stopLoad();
        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.optInt("code");
            if (code == 40000) {
                entity= JSON.parseObject(json,ShopClassifyEntity.class);
                if (entity.getList().getCompany_list().size() == 0) {
                    // With no search text, or on a later page, only the height is re-sent; after a
                    // load-more it is unchanged, so the parent turns load-more off.
                    if (title.equals("") || page != 1) {
                        handler.sendEmptyMessage(4);
                        return;
                    }
                    // A search with no hits on page 1 shows a toast and empties the rows.
                    Toast( context.getString(R.string.tips_search_no_data));
                    list.clear();
                    handler.sendEmptyMessage(2);
                } else {
                    if (!flag) {
                        // The reference is replaced, so message 1 builds a new adapter over the
                        // new list.
                        list = entity.getList().getCompany_list();
                        handler.sendEmptyMessage(1);
                    } else {
                        // Later pages are appended to the list the adapter already shows.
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
                // The height is only measured here, not applied to the list, and is posted with
                // the tag the parent filters on.
                int height=CommonUntil.setListViewHeightBasedOnChildren1(binding.listview);
                EventBus.getDefault().post(new HideImgEvent("FragmentShopClassifyListItem",height,id));
            }
            if(msg.what==5){
                startLoad(4);
            }
        }
    };

}
