/*
 * Searches for goods by one origin city and any number of destination cities. The origin wheel
 * stores province and city ids. Each destination pick appends display text and a one-entry
 * province-to-city id map, then rebuilds the horizontal destination list. Search posts the origin
 * ids and the flattened destinations with request code 1. A reply with code "40000" replaces the
 * result list and toggles the no-data view.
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivitySearchGoodsBinding;

import qgwl.java.adapter.GetDestinationAdapter;
import qgwl.java.adapter.GoodsSearchAdapter;
import qgwl.java.common.FunctionPop;
import qgwl.java.custom.MyWheelCityDialog;
import qgwl.java.entity.GoodsSearchEntity;

/**
 * 类描述：搜索货源
 */
public class ActivitySearchGoods extends BaseActivity implements IHttpRequest {
    private ActivitySearchGoodsBinding mBinding = null;
    private GoodsSearchAdapter mAdapter = null;//适配器
    private GoodsSearchEntity mEntity = new GoodsSearchEntity();//实体类
    private MyWheelCityDialog mWheelDialog;
    private FunctionPop mPop = null;
    private String original_cityid = "";//出发地城市id
    private String original_proviceid = "";//出发地省份id
    /**
     * Display texts parallel to mIds: index i of both lists describes the same picked destination.
     */
    private List<String> destinations = new ArrayList<>();
    /**
     * Each map holds exactly one entry, province id to city id; picking the same city twice adds
     * two separate entries.
     */
    private List<HashMap<String, String>> mIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_search_goods);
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
            // The field hides once tapped, and further destinations come from imgAdd, whose
            // performClick runs this listener directly.
            mBinding.destination.setVisibility(View.GONE);
            mWheelDialog = new MyWheelCityDialog(context, DialogStyle.NORMAL, LoadStyle.PROVINCE_CITY, new OnWheelClickListener() {
                @Override
                public void onOkClick(Address address) {
                    destinations.add(address.getProvinceName() + " " + address.getCityName());
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put(address.getProvinceID(), address.getCityID());
                    mIds.add(hashMap);
                    // The layout manager and adapter are recreated on every pick and always hold
                    // the full destination list.
                    mBinding.rvDes.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    GetDestinationAdapter adapter = new GetDestinationAdapter(context, destinations, mIds);
                    mBinding.rvDes.setAdapter(adapter);
                }

                @Override
                public void onCancelClick() {
                }
            });
            mWheelDialog.show();
        });
        //获取货源
        mBinding.btnSearch.setOnClickListener(v -> {
            FormBody.Builder builder = new FormBody.Builder();
            // Truck length is always sent empty.
            builder.add("truck_length", "");//车长
            builder.add("origin_pid", original_proviceid);//出发地省份id
            builder.add("origin_cid", original_cityid);//出发地城市id
            String endAddress = "";
            // Destinations flatten in pick order, e.g. [{P1:C1},{P2:C2}] becomes "P1,C1,P2,C2,"
            // with a trailing comma; no destinations gives "".
            for (HashMap<String, String> map : mIds) {
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    endAddress += entry.getKey() + ",";//省份
                    endAddress += entry.getValue() + ",";//城市
                }
            }
            builder.add("endAddress", endAddress);//目的地
            // This screen sends only this one request, so responseSucceed does not check the
            // request code.
            httpPostRequset(this, "apps/goods/goodssearch", builder, null, null, 1);
        });
        //新增目的地
        mBinding.imgAdd.setOnClickListener(v -> {
            mBinding.destination.performClick();
        });
    }


    @Override
    public void requestFailure(Request request, IOException e) {

    }

    @Override
    public void responseSucceed(int requestcode, String result, Object arg0) {
        try {
            JSONObject jsonO = new JSONObject(result);
            // Any code other than "40000", including a missing one, only toasts the server hint.
            if (!jsonO.optString("code").equals("40000")) {
                Toast(jsonO.optString("hint"));
                return;
            }
            // A fresh adapter per search replaces the previous results instead of adding to them.
            mEntity = JSON.parseObject(result, GoodsSearchEntity.class);
            mAdapter = new GoodsSearchAdapter(context, mEntity.getList().getDatas());
            mBinding.rvView.setAdapter(mAdapter);
            // The no-data view is shown for an empty result and hidden for a non-empty one.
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
