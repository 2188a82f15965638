/*
 * Builds a payment-method picker dialog, turns the chosen method into a form POST for an order, a
 * member recharge or a top-up, and sends the server reply to the matching payment handler. Each
 * public entry either shows the dialog with an adapter and wires its confirm button, or posts at
 * once. The button handlers read a static mPayId kept by the adapter in use, post with a request
 * type equal to that id, and then clear it. Replies come back through responseSucceed, which
 * dismisses mProg and picks initWeiXin, initZhiFuBao or initYue by request type, or, for type 4,
 * by the payment_id stored by initD. Order fields come from LSharePreference and from the static
 * ActivityConfirmOrder.mEntity.
 */
package com.common;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.activity.ActivityConfirmOrder;
import com.adapter.PayCommonAdapter;
import com.adapter.PayUtilsAdapter;
import com.adapter.PayWayAdapter;
import com.alibaba.fastjson.JSON;
import com.base.http.HttpRequestPresenter;
import com.base.http.IHttpRequest;
import com.entity.ConfirmOrderEntity;
import com.entity.PayCommonEntity;
import com.entity.PayWayEntity;
import com.entity.WeiXinEntity;
import com.entity.ZhifubaoEntity;

import java.io.IOException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;

import qgwl.java.entity.MemberRechargeEntity;

/**
 * Acts as its own IHttpRequest listener: the HttpRequestPresenter built in the constructor reports
 * each response back to responseSucceed or requestFailure on this object.
 */
public class PayUtils implements IHttpRequest {
    /**
     * Shared by every request path: it is shown before a post and dismissed in responseSucceed, or
     * in the branches where no method was chosen.
     */
    private  ProgressDialog mProg;
    private String mPayWay = "";
    private  PayUtilsAdapter mAdapter;
    private ViewGroup dialogView = null;
    private Dialog mDialog;
    /**
     * dialogView, recyclerView and mTvPay stay null until setShowDialog runs, so every
     * click-wiring method must be called after it.
     */
    private TextView mTvPay = null;
    private PayFor mPayFor = null;
    private Context mContext;
    private Activity mAdtivity;
    private RecyclerView recyclerView;
    private PayWayAdapter mPayWayAdapter;
    private HttpRequestPresenter mHttpRequest=null;
    /**
     * Order fields are read from preferences when a confirm dialog is set up and kept as fields,
     * so the click listener posts the values captured at that moment.
     */
    private String addressid="";
    private String subid="";
    private String kdid="";
    private String buyermessade="";
    /**
     * Relative path of the order submit endpoint, posted to by both order-confirm click handlers.
     */
    private static final String MURL="apps/order/submit";
    /**
     * Both entities are overwritten with the parsed reply in initZhiFuBao and initWeiXin before
     * they are read.
     */
    private ZhifubaoEntity mZhifubaoEntity=new ZhifubaoEntity();
    private WeiXinEntity mWeiXinEntity=new WeiXinEntity();
    private PayCommonAdapter mPayCommonAdapter=null;
    /**
     * Set only by initD; responseSucceed reads it for request type 4 to choose the handler.
     */
    private String payment_id="";
    /**
     * Passed through unchanged to PayFor and to GoToActivity.payResult.
     */
    private String mFlag="";
    private String mOrderType;
    private String mGroup_no;
    private String mScore;
    private String mPoint;
    private String mBuy="";
    //余额充值接口
    private static final String mMemberRechargeUrl="apps/member/submit";
    //充值接口
    private static final String mTopUpUrl="apps/member/recharge";
    /**
     * The context must be an Activity, because it is cast here and later used as the dialog owner
     * and window-manager source; a plain Context throws ClassCastException.
     */
    public PayUtils(Context context,String mFlag) {
        this.mContext=context;
        this.mAdtivity=(Activity)mContext;
        this.mFlag=mFlag;
        mPayFor=new PayFor(mContext,mFlag);
        // Placeholder dialog; setShowDialog replaces it with a styled one each time a picker is
        // shown.
        mDialog = new Dialog(mContext);
        mHttpRequest=new HttpRequestPresenter(this);
    }
    /**
     * Inflates the payment layout into a new transparent-framed Dialog, keeps the list and confirm
     * button for the caller to fill, sizes the window to full width and shows it at once; callers
     * attach the adapter afterwards.
     */
    private void setShowDialog(){
        dialogView= (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.dialog_pay,null);
        mDialog = new Dialog(mAdtivity, R.style.transparentFrameWindowStyle);
        mDialog.setContentView(dialogView, new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT));
        recyclerView=(RecyclerView)dialogView.findViewById(R.id.rv_view);
        mTvPay=(TextView)dialogView.findViewById(R.id.tv_confirm);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        Window window = mDialog.getWindow();
        window.setWindowAnimations(R.style.Dialog_animstyle); // 添加动画
        // 获取对话框当前的参数值
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0; // 新位置 X 坐标
        // The y offset is the whole display height and x is 0, which pushes the full-width window
        // as far down as the window manager allows.
        wl.y = mAdtivity.getWindowManager().getDefaultDisplay().getHeight(); // 新位置 Y 坐标
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
        mDialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
    }

    /**
     * Shows the picker with the payment list from the confirm-order entity and wires the confirm
     * button through initClick, which reads PayUtilsAdapter.mPayId.
     */
    public void ind(List<ConfirmOrderEntity.ListBean.PaymentListBean> paymentListBeanList){
        setShowDialog();
        mAdapter=new PayUtilsAdapter(mContext,paymentListBeanList);
        recyclerView.setAdapter(mAdapter);
        initClick();
    }

    //普通支付
    public  void  initConfirmOrder(String data){
        // fastjson parses the reply as an array of PayCommonEntity; the confirm handler then reads
        // PayCommonAdapter.mPayId, which this adapter's selection sets.
        List<PayCommonEntity> datas= JSON.parseArray(data,PayCommonEntity.class);
        setShowDialog();
        mPayCommonAdapter=new PayCommonAdapter(mContext,datas);
        recyclerView.setAdapter(mPayCommonAdapter);
        initClickConfirmOrder();
    }
    /**
     * Captures coupon ids and order fields once, when the dialog opens; the listener then builds
     * the order submit form from these captured values.
     */
    private  void  initClickConfirmOrder(){
        String coupon_id= "";
        // Joins every order's coupon id with a trailing comma, and the last comma is cut below,
        // e.g. ids 12 and 0 give "12,0," and then "12,0". The order list must not be empty,
        // because an empty string makes substring(0, -1) throw.
        for (int i = 0; i < ActivityConfirmOrder.mEntity.getList().getOrder_list().size(); i++) {
            coupon_id+=ActivityConfirmOrder.mEntity.getList().getOrder_list().get(i).getCouponId()+",";
        }
        String mCoupon_id=coupon_id.substring(0, coupon_id.length() - 1);
        addressid= LSharePreference.getInstance(mContext).getString("addressid");
        subid=LSharePreference.getInstance(mContext).getString("subid");
        kdid=LSharePreference.getInstance(mContext).getString("kdid");
        buyermessade=LSharePreference.getInstance(mContext).getString("buyermessade");
        // mOrderType, mGroup_no, mScore and mBuy are compared with equals inside the listener, so
        // these reads must return non-null strings.
        mOrderType= LSharePreference.getInstance(mContext).getString("order_type");
        mGroup_no=LSharePreference.getInstance(mContext).getString("group_no");
        mScore= LSharePreference.getInstance(mContext).getString("score");
        mBuy=LSharePreference.getInstance(mContext).getString("buy");
        mPoint=LSharePreference.getInstance(mContext).getString("point");
        Log.e("xx",addressid);
        Log.e("xx",subid);
        Log.e("xx",kdid);
        Log.e("xx",buyermessade+"---00-11");
        Log.e("xx",mBuy);
        mTvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shown before the form is built and cancelable by the user; it is dismissed in
                // responseSucceed, or in the else branch when no method is selected.
                mProg= ProgressDialog.show(mContext, "", mContext.getString(R.string.tips_is_loading),false,true);
                FormBody.Builder mBuilder=new FormBody.Builder();
                mBuilder.add("address_id",addressid);
                mBuilder.add("subid",subid);
                mBuilder.add("freight_id",kdid);
                mBuilder.add("buyer_message",buyermessade);
                mBuilder.add("token", UserUntil.getToken(mContext));
                mBuilder.add("coupon_id",mCoupon_id);
                mBuilder.add("point",mPoint);
                // point is always sent, while score, type, group_no and buy are added only when
                // non-empty, so an empty preference leaves the field out instead of posting a
                // blank value.
                if (!mScore.equals("")){
                    mBuilder.add("score",mScore);
                }
                if (!mOrderType.equals("")){
                    mBuilder.add("type",mOrderType);
                }
                if (!mGroup_no.equals("")){
                    mBuilder.add("group_no",mGroup_no);
                }
                if (!mBuy.equals("")){
                    mBuilder.add("buy",mBuy);
                }
                // The request type equals the chosen payment id, so responseSucceed maps 1, 2, 3
                // and 5 back to the handler for that method; e.g. id "2" posts with type 2 and its
                // reply goes to initZhiFuBao.
                if (PayCommonAdapter.mPayId.equals("3")){
                    mBuilder.add("payment_id","3");
                    mHttpRequest.httpPostRequset(MURL,mBuilder,null,null,3);
                    Log.e("qq",addressid+"--"+subid+"--"+kdid+"--"+buyermessade+"--"+mCoupon_id+"--3");
                    mDialog.dismiss();
                }else if (PayCommonAdapter.mPayId.equals("1")){
                    mBuilder.add("payment_id","1");
                    mHttpRequest.httpPostRequset(MURL,mBuilder,null,null,1);
                    mDialog.dismiss();
                }else if (PayCommonAdapter.mPayId.equals("2")){
                    mBuilder.add("payment_id","2");
                    mHttpRequest.httpPostRequset(MURL,mBuilder,null,null,2);
                    mDialog.dismiss();
                }else if (PayCommonAdapter.mPayId.equals("5")){
                    mBuilder.add("payment_id","5");
                    mHttpRequest.httpPostRequset(MURL,mBuilder,null,null,5);
                    mDialog.dismiss();
                }else {
                    // No method selected: the picker stays open, the progress dialog is dropped
                    // and the user is asked to pick a method.
                    mProg.dismiss();
                    CommonUntil.Toast(mContext,mContext.getString(R.string.tips_pay_way));
                }
                // Clears the adapter's static selection after every tap, so the next tap needs a
                // fresh pick even while the dialog is still open.
                PayCommonAdapter.mPayId="";
            }
        });
    }
    //余额充值
    public void initMemberRecharge(String data,String payment_id,String money,String member_id,String coupon_id){
        // Posts at once without a picker; payment_id comes from the caller and only 1, 2 and 3 are
        // sent, while any other value shows the choose-method toast.
        MemberRechargeEntity mMemberRechargeEntity= JSON.parseObject(data,MemberRechargeEntity.class);
        // The progress dialog is shown only when the parsed data lists payment methods, and the
        // else branch checks the same condition before dismissing, so it dismisses only a dialog
        // shown in this call.
        if (mMemberRechargeEntity.getList().getPayment().size()>0){
            mProg= ProgressDialog.show(mContext, "", mContext.getString(R.string.tips_is_loading),false,true);
        }
        FormBody.Builder mBuilder=new FormBody.Builder();
        // The money argument is sent under the key pay_id.
        mBuilder.add("pay_id",money);
        mBuilder.add("uid",member_id);
        mBuilder.add("coupon_id",coupon_id);
        if (payment_id.equals("3")){
            mBuilder.add("payment_id","3");
            mHttpRequest.httpPostRequset(mMemberRechargeUrl,mBuilder,null,null,3);
        }else if (payment_id.equals("1")){
            mBuilder.add("payment_id","1");
            mHttpRequest.httpPostRequset(mMemberRechargeUrl,mBuilder,null,null,1);
        }else if (payment_id.equals("2")){
            mBuilder.add("payment_id","2");
            mHttpRequest.httpPostRequset(mMemberRechargeUrl,mBuilder,null,null,2);
        }else {
            if (mMemberRechargeEntity.getList().getPayment().size()>0){
                mProg.dismiss();
            }
            CommonUntil.Toast(mContext,mContext.getString(R.string.tips_pay_way));
        }
    }

    //充值
    public  void  initTopUpCommon(String data, final String money){
        List<PayCommonEntity> datas= JSON.parseArray(data,PayCommonEntity.class);
        // Same picker as initConfirmOrder, but the confirm handler posts a top-up of money to
        // mTopUpUrl instead of an order.
        setShowDialog();
        mPayCommonAdapter=new PayCommonAdapter(mContext,datas);
        recyclerView.setAdapter(mPayCommonAdapter);
        initClickTopUpCommon(money,datas);
    }
    /**
     * money and datas are captured by the listener; datas only decides whether mProg is shown and
     * later dismissed, so an empty method list shows no progress dialog.
     */
    private  void  initClickTopUpCommon( final String money, final List<PayCommonEntity> datas){
        mTvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (datas.size()>0){
                    mProg= ProgressDialog.show(mContext, "", mContext.getString(R.string.tips_is_loading),false,true);
                }
                FormBody.Builder mBuilder=new FormBody.Builder();
                mBuilder.add("money",money);
                mBuilder.add("token", UserUntil.getToken(mContext));
                // Only ids 1, 2 and 3 are posted here; "5" and an empty selection fall through to
                // the choose-method toast.
                if (PayCommonAdapter.mPayId.equals("3")){
                    mBuilder.add("payment_id","3");
                    mHttpRequest.httpPostRequset(mTopUpUrl,mBuilder,null,null,3);
                    mDialog.dismiss();
                }else if (PayCommonAdapter.mPayId.equals("1")){
                    mBuilder.add("payment_id","1");
                    mHttpRequest.httpPostRequset(mTopUpUrl,mBuilder,null,null,1);
                    mDialog.dismiss();
                }else if (PayCommonAdapter.mPayId.equals("2")){
                    mBuilder.add("payment_id","2");
                    mHttpRequest.httpPostRequset(mTopUpUrl,mBuilder,null,null,2);
                    mDialog.dismiss();
                }else {
                    if (datas.size()>0){
                        mProg.dismiss();
                    }
                    CommonUntil.Toast(mContext,mContext.getString(R.string.tips_pay_way));
                }
                PayCommonAdapter.mPayId="";
            }
        });
    }

    //充值
    public  void  initTopUp(List<PayWayEntity.ListBean.PaymentListBean> paymentListBeanList, final String money){
        // Same flow as initTopUpCommon, but with PayWayEntity payment rows and PayWayAdapter,
        // whose static mPayId the listener reads.
        setShowDialog();
        mPayWayAdapter=new PayWayAdapter(mContext,paymentListBeanList);
        recyclerView.setAdapter(mPayWayAdapter);
        initClickTopUp(money,paymentListBeanList);
    }
    private  void  initClickTopUp( final String money, final List<PayWayEntity.ListBean.PaymentListBean> datas){
        mTvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (datas.size()>0){
                    // This overload leaves the progress dialog non-cancelable, unlike the top-up
                    // picker above.
                    mProg= ProgressDialog.show(mContext, "", mContext.getString(R.string.tips_is_loading),false);
                }
                FormBody.Builder mBuilder=new FormBody.Builder();
                mBuilder.add("money",money);
                mBuilder.add("token", UserUntil.getToken(mContext));
                if (PayWayAdapter.mPayId.equals("3")){
                    mBuilder.add("payment_id","3");
                    mHttpRequest.httpPostRequset(mTopUpUrl,mBuilder,null,null,3);
                    mDialog.dismiss();
                }else if (PayWayAdapter.mPayId.equals("1")){
                    mBuilder.add("payment_id","1");
                    mHttpRequest.httpPostRequset(mTopUpUrl,mBuilder,null,null,1);
                    mDialog.dismiss();
                }else if (PayWayAdapter.mPayId.equals("2")){
                    mBuilder.add("payment_id","2");
                    mHttpRequest.httpPostRequset(mTopUpUrl,mBuilder,null,null,2);
                    mDialog.dismiss();
                }else {
                    if (datas.size()>0){
                        mProg.dismiss();
                    }
                    CommonUntil.Toast(mContext,mContext.getString(R.string.tips_pay_way));
                }
                // Clears PayWayAdapter's selection after every tap, so a stale choice never
                // carries into the next tap.
                PayWayAdapter.mPayId="";
            }
        });

    }

    /**
     * Requests payment again for an existing order: stores Payment_id for responseSucceed and
     * posts the order id with paynow as the request type; e.g. initD(4, "2", id) makes
     * responseSucceed pass the reply to initZhiFuBao.
     */
    public  void  initD(int paynow,String Payment_id,String order_id){
        // The three-argument show makes a progress dialog the user cannot cancel.
        mProg = ProgressDialog.show(mContext, "", mContext.getString(R.string.tips_is_loading));
        this.payment_id=Payment_id;
        FormBody.Builder formBuilder=new FormBody.Builder();
        formBuilder.add("id",order_id);
        formBuilder.add("token", UserUntil.getToken(mContext));
        mHttpRequest.httpPostRequset("apps/order/paynow",formBuilder,null,null,paynow);
    }

    /**
     * Order-confirm wiring for the picker opened by ind: the same form and rules as
     * initClickConfirmOrder, but the selection is read from PayUtilsAdapter.mPayId and the
     * progress dialog cannot be cancelled.
     */
    private void initClick() {
        String coupon_id= "";
        for (int i = 0; i < ActivityConfirmOrder.mEntity.getList().getOrder_list().size(); i++) {
            coupon_id+=ActivityConfirmOrder.mEntity.getList().getOrder_list().get(i).getCouponId()+",";

        }
        String mCoupon_id=coupon_id.substring(0, coupon_id.length() - 1);
        addressid= LSharePreference.getInstance(mContext).getString("addressid");
        subid=LSharePreference.getInstance(mContext).getString("subid");
        kdid=LSharePreference.getInstance(mContext).getString("kdid");
        buyermessade=LSharePreference.getInstance(mContext).getString("buyermessade");
        mOrderType= LSharePreference.getInstance(mContext).getString("order_type");
        mGroup_no=LSharePreference.getInstance(mContext).getString("group_no");
        mScore= LSharePreference.getInstance(mContext).getString("score");
        mBuy=LSharePreference.getInstance(mContext).getString("buy");
        mPoint=LSharePreference.getInstance(mContext).getString("point");
        Log.e("xx",addressid);
        Log.e("xx",subid);
        Log.e("xx",kdid);
        Log.e("xx",buyermessade+"---00-11");
        Log.e("xx",mBuy);
        mTvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mProg= ProgressDialog.show(mContext, "", mContext.getString(R.string.tips_is_loading));
                FormBody.Builder mBuilder=new FormBody.Builder();
                mBuilder.add("address_id",addressid);
                mBuilder.add("subid",subid);
                mBuilder.add("freight_id",kdid);
                mBuilder.add("buyer_message",buyermessade);
                mBuilder.add("token",UserUntil.getToken(mContext));
                mBuilder.add("coupon_id",mCoupon_id);
                mBuilder.add("point",mPoint);
                if (!mScore.equals("")){
                    mBuilder.add("score",mScore);
                }
                if (!mOrderType.equals("")){
                    mBuilder.add("type",mOrderType);
                }
                if (!mGroup_no.equals("")){
                    mBuilder.add("group_no",mGroup_no);
                }
                if (!mBuy.equals("")){
                    mBuilder.add("buy",mBuy);
                }
                if (PayUtilsAdapter.mPayId.equals("3")){
                    mBuilder.add("payment_id","3");
                    mHttpRequest.httpPostRequset(MURL,mBuilder,null,null,3);
                    Log.e("qq",addressid+"--"+subid+"--"+kdid+"--"+buyermessade+"--"+mCoupon_id+"--3");
                    mDialog.dismiss();
                }else if (PayUtilsAdapter.mPayId.equals("1")){
                    mBuilder.add("payment_id","1");
                    mHttpRequest.httpPostRequset(MURL,mBuilder,null,null,1);
                    mDialog.dismiss();
                }else if (PayUtilsAdapter.mPayId.equals("2")){
                    mBuilder.add("payment_id","2");
                    mHttpRequest.httpPostRequset(MURL,mBuilder,null,null,2);
                    mDialog.dismiss();
                }else if (PayUtilsAdapter.mPayId.equals("5")){
                    mBuilder.add("payment_id","5");
                    mHttpRequest.httpPostRequset(MURL,mBuilder,null,null,5);
                    mDialog.dismiss();
                }else{
                    mProg.dismiss();
                    CommonUntil.Toast(mContext,mContext.getString(R.string.tips_pay_way));
                }
                PayUtilsAdapter.mPayId="";
            }
        });
    }
    @Override
    public void responseSucceed(int requestType, String strResult, Object extra) {
      mProg.dismiss();
        if (requestType==3){
            initYue(strResult);
        }else if (requestType==1){
            initWeiXin(strResult);
        }else if (requestType==2){
            initZhiFuBao(strResult);
        }else if (requestType==4){
            if (payment_id.equals("1")){
                initWeiXin(strResult);
            }else if (payment_id.equals("2")){
                initZhiFuBao(strResult);
            }else if (payment_id.equals("3")){
                initYue(strResult);
            }
        }else if (requestType==5){
            initYue(strResult);
        }

    }

    /**
     * Reads the code with org.json, then parses the full entity with fastjson. Code "40000" hands
     * the pay parameters and mFlag to PayFor.getPayZhF, "80000" opens the result screen through
     * initYue, and any other code shows the server hint as a toast; a malformed reply only has its
     * stack trace printed.
     */
    private void initZhiFuBao(String strResult) {
        try {
            JSONObject nJSONObject=new JSONObject(strResult);
            if (nJSONObject.optString("code").equals("40000")){
                mZhifubaoEntity= JSON.parseObject(strResult,ZhifubaoEntity.class);
                mPayFor.getPayZhF(
                        mZhifubaoEntity.getList().getPay_param().getProduct_title(),
                        mZhifubaoEntity.getList().getPay_param().getOrder_id(),
                        mZhifubaoEntity.getList().getPay_param().getOrder_total_price(),
                        mZhifubaoEntity.getList().getPay_param().getNotify_url(),
                        mZhifubaoEntity.getList().getPay_param().getAlipay_account(),
                        mZhifubaoEntity.getList().getPay_param().getAlipay_id(),
                        mZhifubaoEntity.getList().getPay_param().getNumOrderId(),
                        mZhifubaoEntity.getList().getPay_param().getOrder_num(),
                        mFlag

                );
            }else if (nJSONObject.optString("code").equals("80000")){
                initYue(strResult);
            }else{
                CommonUntil.Toast(mContext, nJSONObject.optString("hint").toString());
            }
            Log.e("xx",strResult);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Same code dispatch as initZhiFuBao, but on "40000" the WeiXinEntity pay parameters and mFlag
     * go to PayFor.wxApi.
     */
    private void initWeiXin(String strResult) {
        try {
            JSONObject nJSONObject=new JSONObject(strResult);
            if (nJSONObject.optString("code").equals("40000")){
                mWeiXinEntity= JSON.parseObject(strResult,WeiXinEntity.class);
                mPayFor.wxApi(mWeiXinEntity.getList().getPay_param().getOrder_id(),mWeiXinEntity.getList().getPay_param().getAppid(),
                        mWeiXinEntity.getList().getPay_param().getWeixin_appsecret(),mWeiXinEntity.getList().getPay_param().getPartnerid(),
                        mWeiXinEntity.getList().getPay_param().getPrepayid(),mWeiXinEntity.getList().getPay_param().getSign(),
                        mWeiXinEntity.getList().getPay_param().getNoncestr(),mWeiXinEntity.getList().getPay_param().getTimestamp(),
                        mWeiXinEntity.getList().getPay_param().getNumOrderId(),
                        mWeiXinEntity.getList().getPay_param().getOrder_num(),mFlag);

            }else if (nJSONObject.optString("code").equals("80000")){
                initYue(strResult);
            } else{
                CommonUntil.Toast(mContext, nJSONObject.optString("hint").toString());
            }
            Log.e("xx",strResult);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Treats code "40000" or "80000" as success; in every case it opens the result screen through
     * GoToActivity.payResult with the hint as message, and on failure it also shows that hint as a
     * toast first.
     */
    private void initYue(String strResult) {
        Log.e("xx",strResult);
        try {
            JSONObject object=new JSONObject(strResult);
            boolean mBoolean=false;
            if (object.optString("code").equals("40000")||object.optString("code").equals("80000")){
                mBoolean=true;
            }
            JSONObject jsonObject1 = object.optJSONObject("list");
            if (jsonObject1 == null) {
                jsonObject1 = new JSONObject();
            }
            String msg="";
            if (mBoolean){
                msg=object.optString("hint").toString();
            }else{
                msg=object.optString("hint").toString();
                Toast.makeText(mContext,msg,Toast.LENGTH_SHORT).show();
            }
            // When the reply has no "list" object, the order fields are passed as empty strings.
            GoToActivity.payResult(mContext,"101",jsonObject1.optString("order_num"),jsonObject1.optString("order_id"), jsonObject1.optString("numOrderId"),mBoolean,msg,mFlag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Failures produce no UI change here; once a request has been sent, mProg is dismissed only in
     * responseSucceed.
     */
    @Override
    public void requestFailure(Request request, IOException e) {

    }

}
