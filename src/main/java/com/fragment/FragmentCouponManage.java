/*
 * Shows the merchant's coupons for one category, taken from the "id" argument, in a paged list. A
 * bottom button either opens the add-coupon screen or sends the checked coupons to couponDel.
 * Becoming visible, calling refresh() or pulling down resets page to 1 and clears flag before
 * initData issues GET request 0. Load-more sets flag and raises page before the same request.
 * responseSucceed uses flag to choose between appending to the list and rebuilding the adapter,
 * and isEdit chooses the button's mode. A successful couponDel (request 1) posts a
 * RefreshCouponEvent so that listeners can reload.
 */
package com.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.activity.ActivityAddNewCoupon;
import com.adapter.CouponManageAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.LSharePreference;
import com.common.UserUntil;
import com.entity.CouponManageEntity;
import com.friendcicle.RefreshCouponEvent;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.DialogProductManageShowBinding;
import org.obvaren.dddc.databinding.FragmentCouponManageBinding;

//商铺优惠券列表
@SuppressLint("HandlerLeak")
public class FragmentCouponManage extends BaseFragment implements IHttpRequest {

    private FragmentCouponManageBinding binding = null;//数据绑定---优惠券界面
    /**
     * Sent as the "type" query value; "3" hides the bottom button entirely.
     */
    private String id = "";//优惠券类型
    /**
     * 1-based page number for couponList; load-more raises it before requesting and requestFailure
     * can lower it back.
     */
    private int page = 1;
    private CouponManageEntity couponManageEntity = new CouponManageEntity();
    /**
     * On a first-page response this is replaced by the parsed list and handed to a new adapter;
     * load-more appends to that same list and then notifies the adapter.
     */
    private List<CouponManageEntity.ListBean.CouponListBean> list = new ArrayList<>();
    //是否为加载更多
    private boolean flag = false;
    /**
     * Rebuilt on every first-page response, so load-more and getCouponId assume a first page has
     * already loaded.
     */
    public CouponManageAdapter adapter = null;
    private View view, dialog_tips_view;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            //优惠券分类
            id = getArguments().getString("id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_coupon_manage, container, false);
        // For category "3" neither adding nor deactivating is offered from this screen.
        if (id.equals("3"))
            binding.relBottom.setVisibility(View.GONE);
        else binding.relBottom.setVisibility(View.VISIBLE);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog must exist before clicks are wired, since its confirm button calls submit
        // with the current coupon_id.
        initDialog();
        initClick();
    }

    //是否为编辑模式 "true" 编辑
    private String isEdit = "false";

    /**
     * Re-reads the edit-mode preference on every request, so a mode change takes effect at the
     * next first-page response; any value other than "true" means normal mode.
     */
    private void initData() {
        isEdit = LSharePreference.getInstance(context).getString("coupon_manage_flag");
        // For example, page 2 of category "1" gives "...&page=2&type=1".
        String url = "apps/merchants/couponList?token="+ UserUntil.getToken(context)+"&page="+page+"&type="+id;
        httpGetRequset(this, url, CouponManageEntity.class, null, 0);
    }


    private Dialog dialog_tips;
    private DialogProductManageShowBinding dialogProductManageShowBinding = null;

    private void initDialog() {
        dialog_tips_view = LayoutInflater.from(context).inflate(R.layout.dialog_product_manage_show, null);
        dialogProductManageShowBinding = DataBindingUtil.bind(dialog_tips_view);
        dialog_tips = new AlertDialog.Builder(context).setView(dialog_tips_view).create();
        // Only the cancel or confirm button closes it.
        dialog_tips.setCanceledOnTouchOutside(false);
        dialogProductManageShowBinding.title.setText(context.getString(R.string.tips_coupon_confirm_expired));
        dialogProductManageShowBinding.content.setText(context.getString(R.string.tips_coupon_expired_tips));
        dialogProductManageShowBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_tips.dismiss();
            }
        });
        dialogProductManageShowBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();//提交修改过期状态
            }
        });
    }

    private void initClick() {
        // Load-more starts enabled; an empty page disables it, so each pull-down enables it again.
        binding.refresh.setLoadMore(true);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                binding.refresh.setLoadMore(true);
                if (list.size() > 0) {
                    list.clear();
                }
                // Clearing flag makes the response replace the list and rebuild the adapter
                // instead of appending.
                flag = false;
                page = 1;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                startLoad(1);
                flag = true;
                // Raised before the request; if it fails, requestFailure compares this value with
                // the failed URL's page and undoes it.
                page = 1 + page;
                initData();
            }
        });

        binding.relBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The mode is read from the label text that responseSucceed sets from isEdit, so
                // the strings must match exactly.
                if (binding.relBottomTv.getText().toString().equals(context.getString(R.string.add_coupon))) {
                    StartActivity(ActivityAddNewCoupon.class);
                } else if (binding.relBottomTv.getText().toString().equals(context.getString(R.string.deactivated))) {
                    // Stored in the field because submit reads coupon_id rather than taking a
                    // parameter.
                    coupon_id = getCouponId();
                    // Empty means no item is checked, so nothing is sent.
                    if (coupon_id.equals("")) {
                        Toast(context.getString(R.string.tips_please_choose_coupon));
                        return;
                    }
                    submit();//提交修改过期状态
                }
            }
        });
    }

    @Override
    public void responseSucceed(int requestCode, String result, Object tag) {
        stopLoad();
        try {
            JSONObject obj = new JSONObject(result);
            // The code is compared as a string; any other code shows the hint and returns before
            // the refresh animations are finished.
            if (!obj.getString("code").equals("40000")) {
                Toast(obj.getString("hint"));
                return;
            }
            if (requestCode == 0) {

                couponManageEntity = JSON.parseObject(result, CouponManageEntity.class);
                //如果是加载更多
                if (flag) {
                    // An empty page stops further load-more; page stays at the empty page's
                    // number.
                    if (couponManageEntity.getList().getCoupon_list().size() == 0) {
                        binding.refresh.setLoadMore(false);
                    } else {
                        list.addAll(couponManageEntity.getList().getCoupon_list());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Every item is unchecked so that a fresh first page starts with no selection.
                    list = couponManageEntity.getList().getCoupon_list();
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setCheck(false);
                    }
                    if (isEdit.equals("true")) {//编辑
                        // Edit mode turns the button into the deactivate action; normal mode makes
                        // it the add action.
                        binding.relBottomTv.setText(context.getString(R.string.deactivated));
                        binding.relBottomTv.setTextColor(getResources().getColor(R.color.app_text_white));
                        binding.relBottom.setBackgroundResource(R.drawable.btn_selector);
                    } else {
                        binding.relBottomTv.setText(context.getString(R.string.add_coupon));
                        binding.relBottomTv.setTextColor(getResources().getColor(R.color.app_text_price));
                        binding.relBottom.setBackgroundResource(R.drawable.bg_dark);
                    }
                    // The adapter also gets isEdit and id, so it is rebuilt rather than reused
                    // whenever the mode or category may have changed.
                    adapter = new CouponManageAdapter(context, list, isEdit, id);
                    //添加一个header头部view
                    view = View.inflate(context, R.layout.recyclerview_couponmanage_headview, null);
                    // Clearing headers first guarantees exactly one header view on the list.
                    adapter.removeAllHeaderView();
                    adapter.addHeaderView(view);
                    binding.rvorder.setLayoutManager(new LinearLayoutManager(context));
                    binding.rvorder.setAdapter(adapter);
                }
                // Both animations are stopped, because this branch serves pull-down as well as
                // load-more.
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
            } else if (requestCode == 1) {

                // Request 1 is couponDel; the event lets other screens holding coupon lists
                // reload.
                Toast(obj.getString("hint"));
                EventBus.getDefault().post(new RefreshCouponEvent(""));

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(final Request request, final IOException e) {
        stopLoad();
        // Only a failed list page is asked for again; a failed couponDel leaves the page as it is.
        if (flag && String.valueOf(page).equals(request.url().queryParameter("page"))) {
            page = page - 1;
        }
        binding.refresh.finishRefresh();
        binding.refresh.finishRefreshLoadMore();
        Toast("网络出错");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every time the tab becomes visible, the category is re-read and page 1 is reloaded,
        // discarding any loaded-more pages.
        if (isVisibleToUser) {
            if (getArguments() != null) {
                id = getArguments().getString("id");
            }
            flag = false;
            page = 1;
            // The spinner is started through the handler, which only reacts to message 1.
            handler.sendEmptyMessage(1);
            initData();
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                startLoad(1);
            }
        }
    };

    /**
     * Entry point for callers outside this fragment to reload page 1 with the spinner shown.
     */
    public void refresh() {
        startLoad(1);
        flag = false;
        page = 1;
        initData();
    }

    private String coupon_id = "";

    /**
     * Posts the token and the comma-joined ids in coupon_id as request 1; the result is handled in
     * responseSucceed.
     */
    public void submit() {
        FormBody.Builder mFormBody = new FormBody.Builder();
        mFormBody.add("token", UserUntil.getToken(context));
        mFormBody.add("id", coupon_id);
        httpPostRequset(this, "apps/merchants/couponDel", mFormBody, null, null, 1);
    }

    // 优惠券id
    private String getCouponId() {
        // Joins the coupon_id of every checked adapter item with commas, in list order. Checked
        // ids "5" and "9" give "5,9", and no checked items give "".
        String coupon_id = "";
        ArrayList arr = new ArrayList();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getCheck())
                arr.add(adapter.getData().get(i).getCoupon_id());
        }
        if (arr.size() > 0) {
            for (int i = 0; i < arr.size(); i++) {
                if (i == 0) {
                    coupon_id = (String) arr.get(i);
                } else {
                    coupon_id = coupon_id + "," + (String) arr.get(i);
                }
            }
        }
        return coupon_id;
    }
}
