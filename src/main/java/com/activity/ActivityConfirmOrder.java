/*
 * Shows an order-confirmation screen. It reads purchase parameters from the launching intent and
 * requests an order preview from the server. The response fills a list whose header shows the
 * delivery address and whose footer offers points redemption. The parsed response is kept in the
 * static mEntity, which setMoney and the adapter both read. setMoney sums each order group's item
 * total and writes the payable amount into mTvPay, taking off the points discount when points are
 * switched on and the checkbox is ticked. Submitting writes freight ids, buyer messages, order
 * type and related values to shared preferences, then passes the payment list to PayUtils.
 * Choosing an address in ActivityAddress reloads the preview with that address id.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.adapter.ConfirmOrderAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.LSharePreference;
import com.common.PayUtils;
import com.common.UserUntil;
import com.custom.Loger;
import com.entity.ConfirmOrderEntity;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityConfirmOrderBinding;
import org.obvaren.dddc.databinding.HeadConfirmOrderAdressItemBinding;
import org.obvaren.dddc.databinding.ItemConfirmBottomBinding;

//确认订单页面
public class ActivityConfirmOrder extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private ActivityConfirmOrderBinding mBinding = null;
    private HeadConfirmOrderAdressItemBinding HeadBinding = null;
    /**
     * Static so that the static setMoney and other classes can read the last parsed response. It
     * is replaced on every successful load.
     */
    public static ConfirmOrderEntity mEntity = new ConfirmOrderEntity();        //确认订单实体bean
    private String id = "", url;                                                //传递的id参数
    private PayUtils mPayUtils = null;
    public ConfirmOrderAdapter mAdapter = null;
    private String subid = "";
    private String specid = "";
    private String nums = "";
    private String operate = "";
    private String address_id = "";
    /**
     * Points to the current instance and is set in onCreate.
     */
    public static ActivityConfirmOrder activityConfirmOrder;
    /**
     * Footer binding, kept static so that setMoney can read the points checkbox.
     */
    public static ItemConfirmBottomBinding mBottomBinding;
    /**
     * A non-empty score switches initData to the points URL form.
     */
    private String score = "", scoreid = "", mType = "";
    private String mGroup_no = "";
    private String mBuy ="";
    /**
     * Set to 1 when the points checkbox is ticked and 0 when it is cleared. Because the field is
     * static it outlives the activity, so onDestroy resets it.
     */
    public static int mIntegral; //是否有积分
    /**
     * The pattern ".00" gives two decimals, so 50.5 renders as "50.50" and 0.5 renders as ".50".
     */
    private static DecimalFormat decimalFormat;
    /**
     * Static so that setMoney can write the payable total.
     */
    public static TextView mTvPay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_confirm_order);
        activityConfirmOrder = this;
        LSharePreference.getInstance(context).setString("wxpay", "1");
        initToolBar(mBinding.toolbar, getResources().getString(R.string.title_confirm_order), mBinding.ivImg);
        // initView must run before initData. It reads the intent extras that go into the URL, and
        // it creates the adapter, header and footer that responseSucceed fills.
        initView();
        mPayUtils = new PayUtils(context, "ConfirmOrder");
        initData();
    }

    private void initClick() {
        // This listener is attached only after a response whose point_score is non-empty.
        mBottomBinding.cbxIntegral.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    mIntegral = 1;
                } else {
                    mIntegral = 0;
                }
                // Redraws the list so the adapter picks up the new mIntegral value.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private View getFooterView() {
        View view = View.inflate(context, R.layout.item_confirm_bottom, null);
        mBottomBinding = DataBindingUtil.bind(view);
        return view;
    }

    private void initData() {
        // The loading indicator started here is stopped in both responseSucceed and
        // requestFailure.
        startLoad(1);
        // There are two query forms. Without score, buy is sent. With score, buy is dropped and
        // score plus a fixed scoreid of 1 are sent. address_id is empty until an address is picked
        // in ActivityAddress.
        if (score.equals("")) {
            url = "apps/order/confirm?subid=" + subid + "&address_id=" + address_id + "&nums=" + nums + "&id=" + id + "&specid=" + specid + "&operate=" + operate + "&buy=" + mBuy + "&token=" + UserUntil.getToken(context);
        } else {
            url = "apps/order/confirm?subid=" + subid + "&address_id=" + address_id + "&nums=" + nums + "&id=" + id + "&specid=" + specid + "&operate=" + operate + "&token=" + UserUntil.getToken(context) + "&score=" + score + "&scoreid=" + 1;
        }
        Log(url);
        // The result arrives in responseSucceed or requestFailure.
        httpGetRequset(this, url, ConfirmOrderEntity.class, mBinding.swipe, 0);
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        // decimalFormat is created here, so setMoney cannot run before initView.
        decimalFormat = new DecimalFormat(".00");
        // Whether the "score" key is present picks the branch. Both branches read the same keys,
        // except that only the first one reads score. buy is read either way and saved to
        // preferences.
        if (bundle != null ) {
            if (bundle.getString("score") != null) {
                id = bundle.getString("id", "");
                subid = bundle.getString("subid", "");
                specid = bundle.getString("specid", "");
                nums = bundle.getString("nums", "");
                operate = bundle.getString("operate", "");
                score = bundle.getString("score", "");
                mType = bundle.getString("type", "");
                mGroup_no =  bundle.getString("group_no","");
            }  else {
                id = bundle.getString("id", "");
                subid = bundle.getString("subid", "");
                specid = bundle.getString("specid", "");
                nums = bundle.getString("nums", "");
                operate = bundle.getString("operate", "");
                mType = bundle.getString("type","");
                mGroup_no =  bundle.getString("group_no","");
            }
            mBuy = bundle.getString("buy","");
            LSharePreference.getInstance(context).setString("buy",mBuy);
        }

        mTvPay = findViewById(R.id.tv_heji_price);
        mBinding.btnSubmitOrder.setOnClickListener(this);
        // The button stays disabled until a successful response enables it.
        mBinding.btnSubmitOrder.setEnabled(false);
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with null data. Its rows are set, and it is attached to the
        // RecyclerView, in responseSucceed.
        mAdapter = new ConfirmOrderAdapter(context, null);
        mAdapter.addFooterView(getFooterView());
        mAdapter.addHeaderView(getHeadView());
        // HeadBinding is assigned inside getHeadView on the line above, so this must come after
        // it.
        HeadBinding.llAddress.setOnClickListener(this);

        mBinding.swipe.setOnRefreshListener(this);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));
    }

    @Override
    public void responseSucceed(int whatRequest, String result, Object t) {
        stopLoad();
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A code of "70000" shows the server hint and leaves submit disabled. If the JSON
            // cannot be parsed, execution falls through to normal handling.
            if (jsonObject.optString("code").equals("70000")){
                Toast(jsonObject.optString("hint").toString());
                mBinding.btnSubmitOrder.setEnabled(false);
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mEntity = JSON.parseObject(result, ConfirmOrderEntity.class);
        Loger.e("ss--" + new Gson().toJson(mEntity.getList().getPayment_list()));
        mAdapter.setNewData(mEntity.getList().getOrder_list());
        mBinding.rvView.setAdapter(mAdapter);
        // The points footer row is made visible only when point_score is non-empty.
        if (!mEntity.getList().getRadio().getPoint_score().equals("")) {
            mBottomBinding.llItem.setVisibility(View.VISIBLE);
            mBottomBinding.tvIntegral.setText(mEntity.getList().getRadio().getPoint_score());
            initClick();
        }
        // With no address id, the header asks the user to pick one instead of showing an address.
        if (mEntity.getList().getAddress().getAddress_id().equals("")) {
            HeadBinding.tvNamePhone.setText(getString(R.string.tips_confirm_select_address));
        } else {
            HeadBinding.tvAddress.setText(getString(R.string.tips_confirm_address) + mEntity.getList().getAddress().getAddress());
            HeadBinding.tvNamePhone.setText(getString(R.string.tips_confirm_person) + mEntity.getList().getAddress().getName() + "   " + mEntity.getList().getAddress().getPhone());
        }
        mBinding.tvHejiPrice.setText(mEntity.getList().getOrder_total_price());
        // Copies each group's company total into the item field, which is the value setMoney sums.
        for (int i = 0; i < mEntity.getList().getOrder_list().size(); i++) {
            mEntity.getList().getOrder_list().get(i).setCompany_total_price_item(mEntity.getList().getOrder_list().get(i).getCompany_total_price());
        }
        String subidtemp = "";
        // Joins every product subid with commas, for example "12,15,", then drops the last
        // character so "12,15" is stored.
        for (int j = 0; j < mEntity.getList().getOrder_list().size(); j++) {
            for (int i = 0; i < mEntity.getList().getOrder_list().get(j).getProduct_list().size(); i++) {
                subidtemp = subidtemp + mEntity.getList().getOrder_list().get(j).getProduct_list().get(i).getSubid() + ",";
            }
        }
        LSharePreference.getInstance(context).setString("subid", subidtemp.substring(0, subidtemp.length() - 1));
        Log(LSharePreference.getInstance(context).getString("subid") + "--000");
        // Reads get(0) of each group's freight list, so every order group needs at least one
        // freight entry.
        for (int i = 0; i < mEntity.getList().getOrder_list().size(); i++) {
            mEntity.getList().getOrder_list().get(i).getFreight_list().get(0).setFreight_id(mEntity.getList().getOrder_list().get(i).getFreight_list().get(0).getFreight_id());
            Log(mEntity.getList().getOrder_list().get(i).getFreight_list().get(0).getFreight_id() + "----000909");
        }
        LSharePreference.getInstance(context).setString("addressid", mEntity.getList().getAddress().getAddress_id());
        setMoney();
        mBinding.btnSubmitOrder.setEnabled(true);
    }

    /**
     * Example: group totals "30.00" and "20.50" sum to 50.5. With non-empty point_score, mIntegral
     * 1, the box checked and price_point "5", it shows "45.50". Otherwise it shows "50.50". A
     * negative sum shows "0.00". mEntity, mTvPay, decimalFormat and mBottomBinding must already be
     * set.
     */
    public static void setMoney() {
        Float temp = 0f;
        for (int i = 0; i < mEntity.getList().getOrder_list().size(); i++) {
            temp = temp + Float.valueOf(mEntity.getList().getOrder_list().get(i).getCompany_total_price_item());
        }
        Loger.e("5--" + temp+"");
        if(Float.valueOf(temp)>=0){
            if (!mEntity.getList().getRadio().getPoint_score().equals("")) {
                if (mIntegral == 1){
                    if (mBottomBinding.cbxIntegral.isChecked()){
                        mTvPay.setText(decimalFormat.format(Float.valueOf(temp)-Float.valueOf(mEntity.getList().getRadio().getPrice_point())));//扣除积分抵扣后的实付金额
                        Loger.e("1--"+(Float.valueOf(temp)-Float.valueOf(mEntity.getList().getRadio().getPrice_point()))+"");
                    }else {
                        mTvPay.setText(decimalFormat.format(Float.valueOf(temp)));//实付人民币
                        Loger.e("2--"+Float.valueOf(temp)+"");
                    }
                }else {
                    mTvPay.setText(decimalFormat.format(Float.valueOf(temp)));
                    Loger.e("3--"+temp+"");
                }
            }else {
                mTvPay.setText(decimalFormat.format(Float.valueOf(temp)));
                Loger.e("4--"+temp+"");
            }
        }else {
            mTvPay.setText("0.00");
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        // Stops the pull-to-refresh spinner so a failed refresh does not keep spinning.
        mBinding.swipe.setRefreshing(false);
        Toast("连接超时");
    }

    @Override
    public void onRefresh() {
        initData();
    }

    private View getHeadView() {
        View view = View.inflate(context, R.layout.head_confirm_order_adress_item, null);
        HeadBinding = DataBindingUtil.bind(view);
        return view;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            // Opens the address list with request code 0. The chosen address comes back through
            // onActivityResult.
            case R.id.ll_address:
                bundle = new Bundle();
                bundle.putString("flag", "flag");
                StartActivityForResult(ActivityAddress.class, bundle, 0);
                break;
            case R.id.btn_submit_order:
                submitData();
                break;
        }
    }

    //提交订单
    private void submitData() {
        String kdid = "";
        String buyermessage = "";
        // Without an address, only a toast appears and nothing is stored. When the user is not
        // logged in, nothing happens at all.
        if (mEntity.getList().getAddress().getAddress_id().equals("")) {
            Toast(getString(R.string.tips_confirm_tips));
        } else {
            if (UserUntil.isLogin(context)) {
                // Joins the first freight id of each group, for example "3,7," trimmed to "3,7".
                for (int i = 0; i < mEntity.getList().getOrder_list().size(); i++) {
                    kdid = kdid + mEntity.getList().getOrder_list().get(i).getFreight_list().get(0).getFreight_id() + ",";
                }
                LSharePreference.getInstance(context).setString("kdid", kdid.substring(0, kdid.length() - 1));
                Log(LSharePreference.getInstance(context).getString("kdid") + "kdid");
                List<Object> mListArr = new ArrayList<Object>();
                for (int i = 0; i < mEntity.getList().getOrder_list().size(); i++) {
                    Log(mEntity.getList().getOrder_list().get(i).getBuyer_message() + "--0110");
                    // Each message is wrapped in quotes, so List.toString gives, for example,
                    // ["hi", "ok"]. A null message becomes "null" inside quotes.
                    mListArr.add("\"" + (mEntity.getList().getOrder_list().get(i).getBuyer_message()) + "\"");
                }
                // Code that reads this value back has to use this exact key spelling.
                LSharePreference.getInstance(context).setString("buyermessade", mListArr.toString());
                Loger.e("---0--" + mType);
                LSharePreference.getInstance(context).setString("order_type", mType == null ? "" : mType);
                LSharePreference.getInstance(context).setString("buy", mBuy == null ? "" : mBuy);
                LSharePreference.getInstance(context).setString("group_no",mGroup_no == null ? "":mGroup_no);
                // Stores "1" or "0" for whether points are applied.
                LSharePreference.getInstance(context).setString("point", mIntegral +"");
                LSharePreference.getInstance(context).setString("score",score);
                mPayUtils.initConfirmOrder(new Gson().toJson(mEntity.getList().getPayment_list()));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the static flag so the next instance starts with points off.
        mIntegral = 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data != null){
            // Only result code 0 with non-null data updates the address and reloads. Anything else
            // is ignored.
            switch (resultCode){
                case 0:
                    address_id = data.getStringExtra("address_id");
                    LSharePreference.getInstance(context).setString("addressid", address_id);
                    initData();//选择地址
                    break;
            }
        }
    }
}
