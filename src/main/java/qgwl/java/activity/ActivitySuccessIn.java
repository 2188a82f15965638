/*
 * Shows the result of a successful membership recharge. It reads uid from the intent extras, which
 * must happen before the request because the URL embeds it, then GETs the confirmation with
 * request code 1. The reply's times and price are formatted into one sentence. The publish button
 * works only after that reply is parsed, and the renew button passes just the uid.
 */
package qgwl.java.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivitySuccessInBinding;

import qgwl.java.entity.SuccessInEntity;

public class ActivitySuccessIn extends BaseActivity implements IHttpRequest {
    private ActivitySuccessInBinding mBinding = null;
    private SuccessInEntity mEntity = null;
    /**
     * Stays "" without extras; if the extras lack the key, Bundle.getString returns null.
     */
    private String uid = "";
    /**
     * mStartTime and mEndTime hold the full formatted times, while startTime and endTime keep
     * their first 11 characters for display.
     */
    private String mStartTime = "";
    private String mEndTime = "";
    private String startTime = "";
    private String endTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_success_in);
        initToolBar(mBinding.toolbar);
        startLoad(0);
        initBundle();
        initData();
        initClick();

    }

    private void initClick() {
        mBinding.btnPublish.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("uid", uid);
            // Taps before the confirmation reply arrives do nothing, because is_type comes from
            // the parsed entity.
            if (mEntity == null) {
                return;
            }
            bundle.putString("is_type", mEntity.getList().getIs_type());
            StartActivity(ActivityPublishLogistics.class, bundle);
        });

        mBinding.btnRenew.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("uid", uid);
            StartActivity(ActivityMemberRecharge.class, bundle);
        });

    }

    private void initData() {
        httpGetRequset(this, "apps/member/rechargeConfirm?uid=" + uid, null, null, 1);
    }

    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            uid = bundle.getString("uid");
        }
    }

    @Override
    public void responseSucceed(int requestCode, String result, Object o) {
        stopLoad();
        try {
            JSONObject json = new JSONObject(result);
            if (!json.optString("code").equals("40000")) {
                Toast(json.optString("hint"));
                return;
            }
            if (requestCode == 1) {
                mEntity = JSON.parseObject(result, SuccessInEntity.class);
                // An empty time string leaves its display field at "", so that slot in the
                // sentence is blank.
                if (!mEntity.getList().getNow_time().isEmpty()) {
                    mStartTime = CommonUntil.times(mEntity.getList().getNow_time());
                    // substring(0, 11) needs a formatted string of at least 11 characters, or it
                    // throws StringIndexOutOfBoundsException.
                    startTime = mStartTime.substring(0, 11);
                }
                if (!mEntity.getList().getEnd_time().isEmpty()) {
                    mEndTime = CommonUntil.times(mEntity.getList().getEnd_time());
                    endTime = mEndTime.substring(0, 11);
                }
                // For example, start "X", price 100 and end "Y" give "1.您于X充值100，成功入驻专线，到期时间为Y;".
                mBinding.tvContent.setText("1.您于" + startTime + "充值" + mEntity.getList().getPrice() +
                        "，成功入驻专线，到期时间为" + endTime + ";");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // The loading indicator is stopped on failure as well as on success.
        stopLoad();
    }
}
