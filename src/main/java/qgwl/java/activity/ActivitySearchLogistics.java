/*
 * Searches logistics offers between one origin city and one destination city. The two wheel
 * dialogs each store a province and city id pair and show the chosen names. Search sends those ids
 * as a GET query with request code 1. A reply with code "40000" replaces the list and shows the
 * no-data view when it is empty.
 */
package qgwl.java.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.wheelview.library.dialog.DialogStyle;
import com.wheelview.library.dialog.LoadStyle;
import com.wheelview.library.dialog.callback.OnWheelClickListener;
import com.wheelview.library.dialog.entity.Address;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivitySearchLogisticsBinding;

import qgwl.java.adapter.LogisticsSearchAdapter;
import qgwl.java.common.FunctionPop;
import qgwl.java.custom.MyWheelCityDialog;
import qgwl.java.entity.LogisticsSearchEntity;

/**
 * 类描述：搜索物流信息
 */
public class ActivitySearchLogistics extends BaseActivity implements IHttpRequest {
    private ActivitySearchLogisticsBinding mBinding = null;
    private LogisticsSearchAdapter mAdapter = null;//适配器
    private LogisticsSearchEntity mEntity = new LogisticsSearchEntity();//实体类
    private MyWheelCityDialog mWheelDialog;
    private FunctionPop mPop = null;
    /**
     * Origin and destination ids stay "" until their wheels are confirmed, and the query sends
     * them as they are.
     */
    private String original_cityid = "";//出发地城市id
    private String original_proviceid = "";//出发地省份id
    private String end_cityid = "";//目的地城市id
    private String end_proviceid = "";//目的地省份id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_search_logistics);
        initToolBar(mBinding.toolbar);
        initView();
        initClick();
    }

    //初始化控件
    private void initView() {
        mPop = new FunctionPop(context);
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
    }

    //控件点击事件
    private void initClick() {
        mBinding.rlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPop.showfunction(v);
            }
        });
        //选择出发地
        mBinding.originalPlace.setOnClickListener(v -> {
            mWheelDialog = new MyWheelCityDialog(context, DialogStyle.NORMAL, LoadStyle.PROVINCE_CITY, new OnWheelClickListener() {
                @Override
                public void onOkClick(Address address) {
                    mBinding.originalPlace.setText(address.getProvinceName() + address.getCityName());
                    original_proviceid = address.getProvinceID();
                    original_cityid = address.getCityID();
                }

                @Override
                public void onCancelClick() {
                }
            });
            mWheelDialog.show();
        });
        //选择目的地
        mBinding.destination.setOnClickListener(v -> {
            // Each tap builds a new dialog; a later confirmation overwrites the earlier
            // destination.
            mWheelDialog = new MyWheelCityDialog(context, DialogStyle.NORMAL, LoadStyle.PROVINCE_CITY, new OnWheelClickListener() {
                @Override
                public void onOkClick(Address address) {
                    mBinding.destination.setText(address.getProvinceName() + address.getCityName());
                    end_proviceid = address.getProvinceID();
                    end_cityid = address.getCityID();
                }

                @Override
                public void onCancelClick() {
                }
            });
            mWheelDialog.show();
        });
        mBinding.btnSearch.setOnClickListener(v -> {
            // With nothing picked every parameter is empty, e.g.
            // "origin_pid=&origin_cid=&end_1=&end_2=&end_3="; end_3 is always empty.
            httpGetRequset(this, "apps/logistics/index?origin_pid=" + original_proviceid
                    + "&origin_cid=" + original_cityid + "&end_1=" + end_proviceid + "&end_2=" + end_cityid + "&end_3=", null, null, 1);
        });
    }


    /**
     * Network failures are ignored and the previous results stay on screen.
     */
    @Override
    public void requestFailure(Request request, IOException e) {

    }

    @Override
    public void responseSucceed(int requestcode, String result, Object arg0) {
        try {
            JSONObject jsonO = new JSONObject(result);
            // Only "40000" counts as success; any other code, including a missing one, toasts the
            // hint.
            if (!jsonO.optString("code").equals("40000")) {
                Toast(jsonO.optString("hint"));
                return;
            }
            mEntity = JSON.parseObject(result, LogisticsSearchEntity.class);
            // Each successful search builds a new adapter, replacing the earlier list.
            mAdapter = new LogisticsSearchAdapter(context, mEntity.getList().getDatas());
            mBinding.rvView.setAdapter(mAdapter);
            // An empty result shows the no-data view; a non-empty one hides it.
            if (mEntity.getList().getDatas().size() == 0) {
                mBinding.rlNodata.setVisibility(View.VISIBLE);
                mAdapter.notifyDataSetChanged();
            } else {
                mBinding.rlNodata.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
