/*
 * Shows a company's request list: a header with background, logo and name, and a pager of two
 * FragmentNeedListState tabs. The company id from the intent feeds both the header request and
 * each fragment's arguments. The pager adapter and tab layout are attached only when the request
 * returns code "40000". The selected tab index is kept in mFlag and passed with the id to
 * ActivityAskToBuyManage.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUntil;
import com.entity.AskToBuyEntity;
import com.fragment.FragmentNeedListState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityAskToBuyBinding;

public class ActivityAskToBuy extends BaseActivity implements IHttpRequest {
    private ActivityAskToBuyBinding mBinding = null;
    private String mCompanyId = "";
    private int page = 1;
    private AskToBuyEntity mEntity = new AskToBuyEntity();
    /**
     * Tab titles. Their length sets how many fragments initBundle builds, and getPageTitle indexes
     * them, so titles and fragments stay in step.
     */
    private String[] mString = {"求购", "供应"};
    private List<Fragment> mFragments;
    /**
     * Index of the selected tab, 0 at start, updated by the page-change listener.
     */
    private int mFlag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_ask_to_buy);
        initToolBar(mBinding.toolbar);
        // The loading indicator is started before any request is sent and is stopped in
        // responseSucceed or requestFailure.
        startLoad(2);
        // initBundle must run before initData, because the request URL needs mCompanyId.
        initBundle();
        initData();
        initClick();
    }

    private void initClick() {
        mBinding.toButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id",mCompanyId);
                // The flag holds the current tab index, 0 or 1.
                bundle.putInt("flag",mFlag);
                StartActivity(ActivityAskToBuyManage.class,bundle);
            }
        });
        mBinding.vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                mFlag=position;
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initData() {
        // Requests state=1 and page 1; the response is used here only for the company header.
        httpGetRequset(this, "apps/company/needList?id=" + mCompanyId + "&token=" + UserUntil.getToken(context) + "&page=" + page + "&state=1", null, null, 0);
    }

    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing "id" extra leaves the id null, and that null goes into the fragment
            // arguments and the URL.
            mCompanyId = bundle.getString("id");
        }
        mFragments = new ArrayList<>();
        // The first fragment gets state "1" and every later one gets "2"; with two titles, the
        // tabs get 1 and 2.
        for (int i = 0; i < mString.length; i++) {
            FragmentNeedListState fragment = new FragmentNeedListState();
            Bundle bundle1 = new Bundle();
            bundle1.putString("id", mCompanyId);
            bundle1.putString("state", i == 0 ? "1" : "2");
            fragment.setArguments(bundle1);
            mFragments.add(fragment);
        }

    }

    @Override
    public void responseSucceed(int responseCode, String result, Object obj) {
        stopLoad();
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optString("code").equals("40000")) {
                mEntity = JSON.parseObject(result, AskToBuyEntity.class);
                //设置公司背景
                setInitView();
                // The fragments built in initBundle are attached only after a successful response,
                // so a failed request leaves the pager without an adapter.
                mBinding.vpPager.setAdapter(new MyViewPager(getSupportFragmentManager(), mFragments));
                //绑定到pager
                mBinding.tabLayout.setupWithViewPager(mBinding.vpPager);
            } else {
                // getString throws JSONException when "hint" is absent; the catch below prints it.
                Toast(jsonObject.getString("hint").toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
    }

    /**
     * Serves the prepared fragment list by position.
     */
    private class MyViewPager extends FragmentPagerAdapter {
        private List<Fragment> mFragments;

        public MyViewPager(FragmentManager fm, List<Fragment> mFragments) {
            super(fm);
            this.mFragments = mFragments;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            // A null list reports zero pages.
            if (mFragments == null) {
                return 0;
            } else {
                return mFragments.size();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The title comes from mString at the same position as the fragment.
            return mString[position];
        }
    }

    void setInitView() {
        // The manage button becomes visible only for edit_code "40012"; setInitView never hides
        // it.
        if (mEntity.getList().getCompany_info().getEdit_code().equals("40012")) {
            mBinding.toButton.setVisibility(View.VISIBLE);
        }
        // An empty background or logo URL falls back to a bundled image; otherwise the URL is
        // loaded.
        if (mEntity.getList().getCompany_info().getBgimg().equals("")) {
            mBinding.ivImage.setBackgroundResource(R.mipmap.ic_bg_company);
        } else {
            LoadImage(mBinding.ivImage, mEntity.getList().getCompany_info().getBgimg());
        }
        if (mEntity.getList().getCompany_info().getLogo().equals("")) {
            mBinding.ivHead.setBackgroundResource(R.mipmap.ic_pic);
        } else {
            LoadImage(mBinding.ivHead, mEntity.getList().getCompany_info().getLogo());
        }
        mBinding.tvCompanyName.setText(mEntity.getList().getCompany_info().getName());
    }

}
