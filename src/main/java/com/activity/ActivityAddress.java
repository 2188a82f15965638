/*
 * Shows the user's saved addresses in a pull-to-refresh list and opens the edit screen to add a
 * new one. The list is loaded from the server on every resume, which includes the first start and
 * each return from another screen. onResume calls onRefresh, which sends a GET with the user's
 * token. responseSucceed parses the reply into entity and hands its address list to the adapter.
 * The "flag" extra is checked only for presence and passed on to the adapter.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.AddressItemAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.entity.AddressEntity;

import java.io.IOException;

import okhttp3.Request;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityAddressBinding;

public class ActivityAddress extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener {
    private ActivityAddressBinding binding = null;
    private boolean flag = false;
    private AddressItemAdapter adapter = null;
    private AddressEntity entity = new AddressEntity();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_address);
        flag = getIntent()!= null && getIntent().hasExtra("flag");
        initView();
        initToolBar(binding.toolbar,getString(R.string.title_add_address));
        // This runs after the base toolbar setup, so the color, back icon and click handler set
        // here are the ones that take effect.
        initToolBar();
        initClick();
    }

    private void initToolBar() {
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(context,R.color.app_bar));
        binding.toolbar.setNavigationIcon(R.mipmap.ic_back);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When CommonUntil.onClick() returns true, the tap does nothing and the screen
                // stays open.
                if (CommonUntil.onClick())
                    return;
                finish();
            }
        });
    }

    private void initClick() {
        binding.linAddaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityAddressEdit.class);
            }
        });
    }

    private void initView() {
        binding.swipe.setOnRefreshListener(this);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with no items; its data arrives later through setNewData in
        // getUrlData.
        adapter = new AddressItemAdapter(context, null,flag,this);
        adapter.isFirstOnly(false);
        binding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_home_color));
        CommonUntil.setRefreshing(binding.swipe,true);
    }
    private void initData() {
        // This is request id 0, and the swipe layout is passed along with it.
        httpGetRequset(this,"apps/Address/index?token="+ UserUntil.getToken(context),AddressEntity.class,binding.swipe,0);
    }

    private void getUrlData() {
        Log(entity.getList().getAddress_list()+"---00");
        adapter.setNewData(entity.getList().getAddress_list());
        // The adapter is attached only here, so until the first successful reply the list has no
        // adapter; later replies attach the same adapter again.
        binding.recyclerview.setAdapter(adapter);
        adapter.removeAllFooterView();
    }
    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public void requestFailure(Request request, IOException e) {

    }

    @Override
    public void responseSucceed(int requestId, String result, Object Tag) {
        // Each reply replaces the previous entity completely, so the list shows only the latest
        // server result.
        entity = JSON.parseObject(result,AddressEntity.class);
        getUrlData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate also refreshes the list after returning from
        // ActivityAddressEdit.
        onRefresh();
    }
}
