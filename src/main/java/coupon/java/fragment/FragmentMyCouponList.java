/*
 * Shows one category of the user's coupons in a pull-to-refresh list. The category comes from the
 * "type" argument; it is sent as a query parameter and then handed to the adapter to choose each
 * row's styling. Each response, from the first load or a swipe refresh, is parsed into an entity,
 * and a new adapter replaces the old one, so the list is rebuilt rather than appended to.
 */
package coupon.java.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.common.UserUntil;

import coupon.java.adapter.MyCouponListAdapter;
import coupon.java.entity.MyCouponListEntity;

import java.io.IOException;

import okhttp3.Request;

import org.obvaren.dddc.R;

public class FragmentMyCouponList extends BaseFragment implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout mRefreshLayout;
    private MyCouponListEntity mEntity;
    private RecyclerView mList;
    private String mType;
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_coupon_list, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRefreshLayout = (SwipeRefreshLayout) getView().findViewById(R.id.refresh_layout);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_home_color));
        mRefreshLayout.setOnRefreshListener(this);
        mList = (RecyclerView) getView().findViewById(R.id.list);
        // Requires arguments to be set on the fragment. Without a "type" key the default "-1" is
        // sent, and no row styling branch in the adapter matches it.
        mType = getArguments().getString("type", "-1");

        //获取优惠券列表
        mList.setLayoutManager(new LinearLayoutManager(context));
        // Shows the loading state before the first request; responseSucceed and requestFailure
        // both call stopLoad to end it.
        startLoad(0);
        requestData();
    }

    private void requestData() {
        String url = "/coupon/user_coupon_list?token=" + UserUntil.getToken(context)
                + "&type=" + mType;
        // Request code 0 is the only code this fragment issues, so the callbacks do not check it.
        httpGetRequset(this, url, null, null, 0);
    }

    @Override
    public void responseSucceed(int requestCode, String result, Object obj) {
        stopLoad();
        // Clears the swipe spinner when this response answers a pull-to-refresh.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        mEntity = JSON.parseObject(result, MyCouponListEntity.class);
        // An unparsable or empty reply keeps the current adapter and its rows unchanged.
        if (mEntity == null || mEntity.getList() == null) {
            return;
        }
        mList.setAdapter(new MyCouponListAdapter(context, mEntity.getList().getCoupon_list(), mType));
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
    }

    /**
     * Reissues the same request; the list is then replaced in responseSucceed.
     */
    @Override
    public void onRefresh() {
        requestData();
    }
}
