/*
 * Shows one coupon's details and lets the user claim it or share it. The coupon is identified by
 * the uid and id extras from the launching intent. onCreate reads the extras, creates the share
 * presenter and sends GET request 0. responseSucceed stores the parsed reply in mEntity, and
 * setData binds the views and click handlers from it. A claim sends POST request 1; when the reply
 * code is "40000" the detail is reloaded and "refresh" is posted on EventBus so list screens
 * reload. The numbers 0 and 1 are how responseSucceed tells the two replies apart.
 */
package coupon.java.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.mvp.presenter.SharePresenter;
import com.mvp.view.IShare;

import coupon.java.entity.CouponDetailEntity;

import io.rong.eventbus.EventBus;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityCouponDetailNewBinding;

public class ActivityCouponDetail extends BaseActivity implements IHttpRequest,IShare {
    private ActivityCouponDetailNewBinding mBinding;
    /**
     * Stays null until a request-0 reply with code "40000" arrives, and setData returns early
     * while it is null.
     */
    private CouponDetailEntity mEntity=null;
    private String uid="";
    private String id="";
    private SharePresenter mSharePresenter=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding= DataBindingUtil.setContentView(this,R.layout.activity_coupon_detail_new);
        // Must run before initView, because initData (called from initView) builds the request URL
        // from uid and id.
        initBundle();
        initView();
        initClick();
    }

    private void initClick() {
        // Passes the same uid on to the user's own coupon list.
        mBinding.rlMyCoupon.setOnClickListener((it)->{
            Bundle bundle=new Bundle();
            bundle.putString("uid",uid);
            StartActivity(ActivityMyCouponNew.class,bundle);
        });
    }

    private void initView() {
        // Created before the first request so the share click handler set in setData always has a
        // presenter.
        mSharePresenter=new SharePresenter(context,this);
        initToolBar(mBinding.toolbar);
        initData();
    }

    private void initBundle() {
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null){
            uid=bundle.getString("uid");
            id=bundle.getString("id");
        }
    }

    private void initData() {
        startLoad(0);
        httpGetRequset(this, "apps/coupon/detail?uid="+uid+"&id="+id, null, null, 0);
    }

    @Override
    public void responseSucceed(int requestNo, String result, Object tag) {
        stopLoad();
        if (requestNo==0){
            try {
                // The code is read with org.json before fastjson parses the whole reply. Any other
                // code leaves mEntity as it was: null on first load, or the earlier detail on a
                // reload.
                String r = new org.json.JSONObject(result).getString("code");
                if (r.equals("40000")) {
                    mEntity = JSON.parseObject(result, CouponDetailEntity.class);
                }
            } catch (org.json.JSONException e) {
                e.printStackTrace();
            }
            // Sits outside the try, so it also runs after a JSONException and relies on its own
            // null check.
            setData();
        }
        if (requestNo==1){
            try {
                org.json.JSONObject object = new org.json.JSONObject(result);
                if (object.optString("code").equals("40000")) {
                    Toast(object.optString("hint"));
                    // Reloading through request 0 lets the button text follow the new status the
                    // server returns.
                    initData();
                    // The string matches ActivityGetCoupon.REFRESH, which makes that list reload.
                    EventBus.getDefault().post("refresh");
                } else {
                    Toast(object.optString("hint"));
                }
            } catch (org.json.JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void setData() {
        if (mEntity == null) return;
        mBinding.tvCouponTitle.setText(mEntity.getList().getTitle());
        mBinding.tvEndTime.setText(mEntity.getList().getShort_title());
        mBinding.tvPrice.setText(mEntity.getList().getMoney());
        mBinding.tvCondition.setText(mEntity.getList().getCondition());
        // Only status "0" gets the claim label; every other status gets the claimed label.
        if (mEntity.getList().getStatus().equals("0"))
            mBinding.btnStatus.setText("立即领取");
        else
            mBinding.btnStatus.setText("已经领取");
        // The status is checked again at click time, and the lambda reads the current mEntity, so
        // after a reload with a new status the same button stops claiming.
        mBinding.btnStatus.setOnClickListener((it)->{
            if (mEntity.getList().getStatus().equals("0"))
                getCoupon(mEntity.getList().getId());
        });
        // Arguments are passed in this order: title, short title, share URL, share image, false.
        mBinding.rlShare.setOnClickListener((it)->{
            mSharePresenter.initShare(mEntity.getList().getTitle(),
                    mEntity.getList().getShort_title(),
                    mEntity.getList().getShare_url(),
                    mEntity.getList().getShareImg(),
                    false);
        });
    }

    /**
     * This parameter hides the id field: the coupon id comes from the entity, while uid still
     * comes from the field.
     */
    private void getCoupon(String id) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("uid", uid);
        builder.add("id", id);
        httpPostRequset(this, "apps/coupon/add", builder, null, null, 1);
    }
    @Override
    public void requestFailure(Request request, IOException e) {
        // Only hides the loader; the views keep whatever they showed before.
        stopLoad();
    }

    @Override
    public void shareIndustryCircle() {

    }
}
