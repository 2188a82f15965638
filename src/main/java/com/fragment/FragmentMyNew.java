/*
 * Personal centre screen that loads its data through MyPresenter rather than direct HTTP calls.
 * initData asks the presenter for member data with the user's token. It runs on resume, on
 * pull-to-refresh, from the retry button, after certain activity results and on FragmentMy events
 * of type "1". A reply of type 7 rebuilds the list adapter and then asks for the Rong message
 * count, whose callback posts an event that shows or hides the message dot. onError shows a retry
 * layout, and onLoginOut ends the Rong session and clears the user.
 */
package com.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.adapter.MyNewAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.common.LSharePreference;
import com.common.UserUntil;
import com.custom.Loger;
import com.entity.MyNewEntity;
import com.friendcicle.RefreshFriendCicleEvent;
import com.mvp.presenter.MyPresenter;
import com.mvp.presenter.MyPresenterImpl;
import com.mvp.view.onMyView;
import com.view.event.FragmentMy;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.FragmentMyNewBinding;

public class FragmentMyNew extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,onMyView{
    private FragmentMyNewBinding mBinding = null;
    /**
     * Request codes 0, 2 and 4 are matched with result codes 1, 3 and 5 in onActivityResult.
     */
    private static final int REQUEST_FRAGMENTMY = 0;
    private static final int RESULT_FRAGMENTMY = 1;
    private static final int REQUEST_MSG_NUM = 2;
    private static final int RESULT_MSG_NUM = 3;
    private static final int REQUEST_APPLY = 4;
    private static final int RESULT_APPLY = 5;
    private MyNewEntity mEntity = null;
    private MyNewAdapter mAdapter = null;
    private MyPresenter mMyPresenter;
    private int rongcount=0;//融云消息数量
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_new, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered before any load so that FragmentMy events reach onEventMainThread; it is
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        startLoad(1);
        // Under template "1", the first visit (empty guide flag) stops the loader, hides the guide
        // image and stores a flag, so this block runs only once.
        if(LSharePreference.getInstance(context).getString("index_template").equals("1")){//第一套布局
            if(UserUntil.getGuideMy(context).equals("")){
                stopLoad();
                mBinding.ivImage.setVisibility(View.GONE);
                UserUntil.setGuideMy(context,"guidemy");
            }
        }
        // initView creates mMyPresenter, which initData uses, so it must run before onResume
        // triggers the first load.
        initView();
        initClick();
    }

    private void initClick() {
        // Retry button inside the included error layout that onError makes visible.
        mBinding.include.btnOk.setOnClickListener(view -> {
            startLoad(1);
            initData();
        });
        mBinding.ivImage.setOnClickListener(view -> {
            mBinding.ivImage.setVisibility(View.GONE);
        });
    }

    public void initData() {
        mMyPresenter.getMyUrlData(UserUntil.getToken(context));
    }

    private void initView() {
        mMyPresenter = new MyPresenterImpl(this);
        mEntity = new MyNewEntity();
        mBinding.swipe.setOnRefreshListener(this);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_home_color));
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    //是否显示消息通知圆点
    private void initNum() {
        try {
            // Posts "1" when either the server message count or rongcount is non-zero, and "0"
            // when both are zero; for example, "0" with rongcount 3 posts "1". A null or empty
            // count returns without posting, and any exception from the getter chain is printed
            // with no event posted.
            if(mEntity.getList().getMember_info().getMessage_count()==null||mEntity.getList().getMember_info().getMessage_count().equals("")){
                return;
            }
            if(!mEntity.getList().getMember_info().getMessage_count().equals("0")&&rongcount!=0){
                EventBus.getDefault().post(new RefreshFriendCicleEvent("1"));
            }else if(mEntity.getList().getMember_info().getMessage_count().equals("0")&&rongcount!=0){
                EventBus.getDefault().post(new RefreshFriendCicleEvent("1"));
            }else if(!mEntity.getList().getMember_info().getMessage_count().equals("0")&&rongcount==0){
                EventBus.getDefault().post(new RefreshFriendCicleEvent("1"));
            }else if(rongcount==0){
                EventBus.getDefault().post(new RefreshFriendCicleEvent("0"));
            }else{
                EventBus.getDefault().post(new RefreshFriendCicleEvent("0"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each matching request and result pair reloads the data. stopLoad runs after any result,
        // whether it matched or not.
        if (requestCode == REQUEST_FRAGMENTMY && resultCode == RESULT_FRAGMENTMY) {
            initData();
            Log("xx刷新方法initData");
        } else if (requestCode == REQUEST_MSG_NUM && resultCode == RESULT_MSG_NUM) {
            initData();
            Log("xx刷新消息数目  ");
        } else if (requestCode == REQUEST_APPLY && resultCode == RESULT_APPLY) {
            initData();
            Log("xx提交申请刷新  ");
        }
        stopLoad();
    }

    /**
     * Called by the Rong EventBus on the main thread for each posted FragmentMy event; only type
     * "1" reloads.
     */
    public void onEventMainThread(FragmentMy fragmentMy) {
        if (fragmentMy.getType().equals("1")) {
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onSuccess(int requestType, String result) {
        // Every reply stops the loader and the swipe spinner and hides the error layout; only
        // request type 7 carries the member data.
        stopLoad();
        mBinding.swipe.setRefreshing(false);
        mBinding.include.layout.setVisibility(View.GONE);
        if (requestType == 7) {
            mEntity = JSON.parseObject(result, MyNewEntity.class);
            // A new adapter is built on every reply from the section list and the whole entity.
            // The Rong count is requested only after mEntity is set, because initNum reads it.
            mAdapter = new MyNewAdapter(context, mEntity.getList().getSection(),mEntity);
            mBinding.rvView.setAdapter(mAdapter);
            mMyPresenter.getRongNum();//请求融云消息数目
        }
    }

    @Override
    public void onRongNum(int messageCount) {
        // Stored so that initNum can weigh it against the server's message count.
        rongcount=messageCount;
        Loger.e("---Rongyun-"+messageCount);
        initNum();
    }

    @Override
    public void onLoginOut() {
        Loger.e("onLoginOut");
        stopLoad();
        RongIM.getInstance().logout();//退出融云
        UserUntil.OutLogin(context);//清除用户信息
    }

    @Override
    public void onError() {
        stopLoad();
        // Shows the included error layout, whose btnOk retries the load.
        mBinding.include.layout.setVisibility(View.VISIBLE);
    }
}
