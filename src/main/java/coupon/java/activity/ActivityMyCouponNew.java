/*
 * Shows the user's own coupons in one list, loaded with a GET for the uid taken from the intent.
 * The first load and every pull-to-refresh go through initData. responseSucceed parses each reply
 * and sets a fresh MyCouponListNewAdapter. An empty list hides the swipe layout and shows the
 * no-data view.
 */
package coupon.java.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;

import coupon.java.adapter.MyCouponListNewAdapter;
import coupon.java.entity.CouponEntity;

import java.io.IOException;

import okhttp3.Request;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityMyCouponNewNewBinding;

public class ActivityMyCouponNew extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener {
    private ActivityMyCouponNewNewBinding mBinding=null;
    private CouponEntity mEntity=null;
    private String uid="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding= DataBindingUtil.setContentView(this,R.layout.activity_my_coupon_new_new);
        initToolBar(mBinding.toolbar,"我的优惠券");
        startLoad(0);
        initBundle();
        initView();
        initData();
    }

    private void initBundle() {
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null){
            uid=bundle.getString("uid");
        }
    }

    private void initData() {
        // The request number 1 is not read back, because responseSucceed handles every reply the
        // same way.
        httpGetRequset(this,"apps/coupon/mine?uid="+uid,null,null,1);
    }

    private void initView() {
        mBinding.swipe.setOnRefreshListener(this);
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
    }


    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public void responseSucceed(int requestNo, String result, Object tag) {
        stopLoad();
        // Only a pull-to-refresh starts the spinner, so it is cleared only when it is running.
        if (mBinding.swipe.isRefreshing())
            mBinding.swipe.setRefreshing(false);
        // The whole reply is parsed with no check of its code field.
        mEntity= JSON.parseObject(result,CouponEntity.class);
        // A missing list returns early, leaving any earlier adapter and rows in place.
        if (mEntity.getList()==null)
            return;
        mBinding.rvView.setAdapter(new MyCouponListNewAdapter(context,mEntity.getList()));
        if (mEntity.getList().size()==0){
            mBinding.rlNodata.setVisibility(View.VISIBLE);
            mBinding.swipe.setVisibility(View.GONE);
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {

        // Hides the loader started in onCreate; the list is left unchanged.
        stopLoad();
    }
}
