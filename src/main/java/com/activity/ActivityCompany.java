/*
 * Shows one company's detail page. onResume, pull-to-refresh, load-more and an EventBus apply
 * event all call initData, which fetches the detail for mCompanyId at the current page. Every
 * network reply comes back through responseSucceed, which routes it by request code: 0 is the
 * collectAdd post, 1 the detail, 2 the map coordinates and 3 the collectDel post. The detail JSON
 * is parsed into mEntity. UI work is posted to mHandler, whose message codes 1 to 4 rebuild the
 * page, switch the favourite icon or start navigation. Most click handlers read names, ids and
 * links from mEntity, so they expect a detail reply to have been parsed first.
 */
package com.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.adapter.CompanyAdapter;
import com.adapter.CompanyCouponAdapter;
import com.adapter.CompanyProductsAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.CommonUntil;
import com.common.LSharePreference;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.custom.FullyGridLayoutManager;
import com.custom.RecycerScrollView;
import com.entity.ApplyBackBean;
import com.entity.CompanyEntity;
import com.mvp.presenter.SharePresenter;
import com.mvp.view.IShare;
import com.umeng.socialize.UMShareAPI;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityCompanyBinding;

/**
 * Acts as its own HTTP callback (IHttpRequest) and its own share view (IShare). The request-code
 * integers passed to OkHttp must match the branches in responseSucceed.
 */
@SuppressWarnings("ALL")
public class ActivityCompany extends BaseActivity implements RecycerScrollView.ScrollViewListener, IHttpRequest, IShare {
    //绑定
    private ActivityCompanyBinding mBinding = null;
    //企业id
    private String mCompanyId = "";
    //实例化
    private CompanyEntity mEntity = new CompanyEntity();
    //企业列表的id
    private String mGetCompany_id ="";
    //企划列表的Logo
    private String mGetLogo ="";
    //编辑权限
    private boolean editable = false;
    //接受一个判断进入途径的变量
    private String guideurl = "";

    //弹出
    private PopupWindow mPopupWindow;
    //产品的适配器
    private CompanyProductsAdapter mCompanyProductsAdapter = null;
    //优惠券的适配器
    private CompanyCouponAdapter mCompanyCouponAdapter = null;
    //企业导航的适配器
    private CompanyAdapter mCompanyAdapter;
    //分享的
    private SharePresenter mSharePresenter = null;
    //获得经纬度
    private String lat ;
    /**
     * Company coordinates, filled only by a successful map reply (request code 2) and read by
     * mHandler message 4.
     */
    private String lng ;
    //自己的经纬度
    private String locLat;
    /**
     * The device's own coordinates, read once from preferences in onCreate. Message 4 overwrites
     * them with the company's coordinates when locLat is empty.
     */
    private String locLng;
    /**
     * One-based product page that goes into the detail URL. Refresh and onResume reset it to 1,
     * and load-more increments it. A failed or non-success detail reply winds it back, though
     * never below 1.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding must exist before the init methods run, because each of them touches
        // mBinding. initBundle must also run before any request, since it sets mCompanyId and
        // creates mSharePresenter.
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_company);
        //注册事件
        EventBus.getDefault().register(this);
        // Read before the first request so that message 4 can use them as the route origin.
        locLat = LSharePreference.getInstance(context).getString("locLat");
        locLng = LSharePreference.getInstance(context).getString("loclng");
        initBundle();
        initBars();
        initViewss();
        initViews();
        initClicks();
    }

    /**
     * Sets only the layout managers here. Both adapters start with null data and receive their
     * lists, and are attached, in companyProductsAdapters after the first page arrives.
     */
    private void initViewss() {
        mBinding.rvView.setLayoutManager(new GridLayoutManager(context,2));
        mCompanyProductsAdapter =new CompanyProductsAdapter(context,null);
        mCompanyCouponAdapter = new CompanyCouponAdapter(context,null);
        LinearLayoutManager linearLayoutManager =new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The coupon list scrolls sideways, while products use a two-column grid.
        mBinding.rvCoupon.setLayoutManager(linearLayoutManager);
    }

    //点击事件
    private void initClicks() {
        // Load-more is enabled up front and re-enabled on each refresh, because an empty later
        // page switches it off.
        mBinding.refresh.setLoadMore(true);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                mBinding.refresh.setLoadMore(true);
                // A refresh replaces the whole page, so it restarts at page 1. This makes the
                // reply take the full-rebuild path (message 1) instead of appending.
                page = 1;
                initData();
            }
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // The page is increased before the request and is rolled back if the request
                // fails, so a failed load-more retries that page next time.
                page++;
                initData();
            }
        });

        //全部产品
        mBinding.rlProduct.setOnClickListener(new View.OnClickListener() {
            // Passes the company id, name and collect code to the full product list. Tapping
            // before any detail reply has been parsed reads fields of an empty entity.
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("company_id", mEntity.getList().getCompany_info().getCompany_id());
                bundle.putString("title", mEntity.getList().getCompany_info().getName());
                bundle.putString("collect_code", mEntity.getList().getCompany_info().getCollect_code());
                StartActivity(ActivityCategoryProduct.class,bundle);
            }
        });
        //编辑企业资料
        mBinding.btnEditCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit rights come from the last detail reply: initView sets editable from the
                // edit code. The apply screen gets an empty company_apply value.
                Bundle bundle =new Bundle();
                bundle.putString("cid", mCompanyId);
                bundle.putBoolean("editable", editable);
                bundle.putString("company_apply", "");
                Log("xx 点击编辑  " + mCompanyId+" "+editable);
                StartActivity(ActivityApplyCompany.class,bundle);

            }
        });

        //企业logo点击事件
        mBinding.ivHead.setOnClickListener(new View.OnClickListener() {
            // Opens the company logo full-screen in the single-image viewer.
            @Override
            public void onClick(View v) {
                Bundle bundle =new Bundle();
                bundle.putString("imgurl", mEntity.getList().getCompany_info().getLogo());
                StartActivity(ActivityImageSingleShow.class, bundle);
            }
        });

        // Jumps to the home screen and closes this page so that it does not stay underneath.
        mBinding.tvHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityMainHome.class);
                finish();
            }
        });

        //callPhone
        mBinding.tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for confirmation before placing a call to the company's contact telephone.
                setPhone();
            }
        });
        //message
        mBinding.tvMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a chat with the company, using its id as the target and its name as the
                // title.
                CommonUntil.ToRongYun(context,mCompanyId,
                        mEntity.getList().getCompany_info().getName());
            }
        });

        //点击获得定位
        mBinding.tvLoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map lookup is a network call. Navigation only starts later, in message 4,
                // after a successful code-2 reply.
                initGetLatLng();
            }
        });

        mBinding.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享
                mSharePresenter.initShare(mEntity.getList().getCompany_info().getName(),
                        mEntity.getList().getCompany_info().getName(),
                        mEntity.getList().getCompany_info().getShare_url(),
                        mEntity.getList().getCompany_info().getLogo(), true);
            }
        });

        mBinding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup was built once in initViews, so this only anchors it below the share
                // icon.
                mPopupWindow.showAsDropDown(v);
            }
        });
        //收藏
        mBinding.ivCollec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no user is logged in nothing is sent. Otherwise the current collect code
                // decides the request: 40005 adds a favourite and 40006 removes it. Any other
                // value does nothing.
                if (UserUntil.isLogin(context)){
                    if (mEntity.getList().getCompany_info().getCollect_code().equals("40005")){
                        collect();
                    }else if (mEntity.getList().getCompany_info().getCollect_code().equals("40006")){
                        alreadyCollected();
                    }
                }
            }
        });
    }

    void setPhone() {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        // In this dialog the negative button carries the confirm label and places the call, while
        // the positive button carries the cancel label and only closes the dialog.
        builder.setMessage(getString(R.string.tips_callphone)).setNegativeButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_CALL dials immediately with the contact number from the last detail
                // reply.
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mEntity.getList().getCompany_contact().getTelephone())));
                dialog.dismiss();
            }
        }).setPositiveButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();

    }





    private void initBundle() {

        // Created before the extras are read, so the share button works even when the intent has
        // no bundle.
        mSharePresenter = new SharePresenter(context,this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // With no extras, mCompanyId keeps its empty default, and the detail and map requests
            // go out with an empty id.
            mCompanyId = bundle.getString("id");
            guideurl = bundle.getString("guideurl");
        }
    }

    private void initData() {
        startLoad(3);
        // The token and page are sent as query parameters. For example, a second load-more gives
        // page=3 in this URL.
        String url="apps/company/detail?id="+mCompanyId+"&token="+UserUntil.getToken(context)+"&page="+page;
        Log(url+"---009");
        // Request code 1 sends the reply to the detail branch in responseSucceed.
        OkHttp.GetRequset(this,url,null,null,1);
    }

    /**
     * Replaces both lists with the contents of the first page. Later pages are appended in
     * responseSucceed instead of coming through here.
     */
    private void companyProductsAdapters() {
        //企业商品的列表
        mCompanyProductsAdapter.setNewData(mEntity.getList().getProduct_list());
        mBinding.rvView.setAdapter(mCompanyProductsAdapter);
        //优惠券的适配
        mCompanyCouponAdapter.setNewData(mEntity.getList().getCompany_coupon());
        mBinding.rvCoupon.setAdapter(mCompanyCouponAdapter);
    }

    /**
     * 导航栏的适配
     */
    private void initAvigation() {
        //企业导航的适配
        mCompanyAdapter = new CompanyAdapter(context, mEntity.getList().getCompany_navigation());
        mBinding.rvGridView.setAdapter(mCompanyAdapter);
        //实现排列好布局
        mBinding.rvGridView.setLayoutManager(new FullyGridLayoutManager(context, 3));
        //给RecyclerView设置动画
        mBinding.rvGridView.setItemAnimator(new DefaultItemAnimator());

        //实现点击事件
        initAvigationGrClick();
    }








    /**
     * 点击跳转不同的界面。
     */
    private void initAvigationGrClick() {
        // Each navigation item's company_flag picks the screen to open. All screens get the same
        // id and logo bundle. The company_map flag starts the map lookup instead, and an unknown
        // flag does nothing.
        mCompanyAdapter.setOnItemClickLitener(new CompanyAdapter.OnItemClickLitener() {

            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // These values come from the last initView call, not from the clicked item.
                bundle.putString("id",mGetCompany_id);
                bundle.putString("url",mGetLogo);

              if (mEntity.getList().getCompany_navigation().get(position).getCompany_flag().equals("company_introduction")){
                    StartActivity(ActivityCompanyIntroduce.class,bundle);
                } else if (mEntity.getList().getCompany_navigation().get(position).getCompany_flag().equals("company_product")){
                    StartActivity(ActivityProductMessage.class,bundle);
                } else if (mEntity.getList().getCompany_navigation().get(position).getCompany_flag().equals("company_contact")){
                    StartActivity(ActivityCompanyContactMy.class,bundle);
                } else if (mEntity.getList().getCompany_navigation().get(position).getCompany_flag().equals("company_need")){
                    StartActivity(ActivityAskToBuy.class,bundle);
                }else if (mEntity.getList().getCompany_navigation().get(position).getCompany_flag().equals("company_album")){
                    StartActivity(ActivityCompanyPhoto.class,bundle);
                }else if (mEntity.getList().getCompany_navigation().get(position).getCompany_flag().equals("company_map")){
                    initGetLatLng();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }






    /**
     * getPackageInfo throws NameNotFoundException when the package is absent. That is turned into
     * false, and any returned info means true.
     */
    private boolean isPkgInstalled(String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    private void initGetLatLng() {
        // Request code 2 sends the reply to the coordinate branch, which stores lat and lng and
        // then posts message 4.
        String url = "apps/company/map?id=" + mCompanyId;
        OkHttp.GetRequset(this, url, null, null, 2);
    }

    private void initView() {
        // The two edit codes are checked separately. If the code matches neither, the button
        // visibility and editable keep their previous values.
        if (mEntity.getList().getCompany_info().getEdit_code().equals("40012")){
            mBinding.btnEditCode.setVisibility(View.VISIBLE);
            editable = true;
        }
        if (mEntity.getList().getCompany_info().getEdit_code().equals("40013")){
            mBinding.btnEditCode.setVisibility(View.GONE);
            editable = false;
        }

        // An empty background URL falls back to the bundled company background. Anything else is
        // loaded from the network.
        if (mEntity.getList().getCompany_info().getBgimg().equals("")) {
            mBinding.ivImage.setBackgroundResource(R.mipmap.ic_bg_company);
        } else {
            LoadImage(mBinding.ivImage,mEntity.getList().getCompany_info().getBgimg());

        }
        LoadImage(mBinding.ivHead,mEntity.getList().getCompany_info().getLogo());
        mBinding.tvCompanyName.setText(mEntity.getList().getCompany_info().getName());

        // The favourite icon follows the collect code: 40005 shows the first icon and 40006 the
        // second. This is the same pair that messages 2 and 3 switch between.
        if (mEntity.getList().getCompany_info().getCollect_code().equals("40005")) {
            mBinding.ivCollec.setBackgroundResource(R.mipmap.ic_collectn);

        }else if (mEntity.getList().getCompany_info().getCollect_code().equals("40006")) {
            mBinding.ivCollec.setBackgroundResource(R.mipmap.ic_collects);

        }
        // These are cached for the navigation click handler, which puts them in every bundle it
        // sends.
        mGetCompany_id = mEntity.getList().getCompany_info().getCompany_id();
        mGetLogo = mEntity.getList().getCompany_info().getLogo();

    }

    private void initBars() {
        mBinding.zsvView.setScrollViewListener(this);
        mBinding.toolbars.setNavigationIcon(R.mipmap.ic_back);
        mBinding.toolbars.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The guide flag is only checked for the exact value "guideurl". In that case home
                // opens before this page finishes, and every other value just finishes.
                if (guideurl != null && guideurl.equals("guideurl")){
                    Log("guide");
                    StartActivity(ActivityMainHome.class);
                }
                finish();

            }
        });
    }

    private void initViews() {
        final View v = View.inflate(context, R.layout.popupwindow_home, null);
        // The popup is inflated once and reused. Its three rows lead to messages, home and a
        // support call.
        mPopupWindow = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
        // The background drawable is what lets setOutsideTouchable dismiss the popup when the user
        // touches outside it on older platform versions.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        LinearLayout llMessage = v.findViewById(R.id.ll_message);
        LinearLayout llHome = v.findViewById(R.id.ll_home);
        LinearLayout llkefu = v.findViewById(R.id.ll_kefu);
        llMessage.setOnClickListener(v1 -> {
            // When no user is logged in the popup stays open and nothing happens.
            if (UserUntil.isLogin(context)) {
                StartActivity(ActivityMyMessage.class);
                mPopupWindow.dismiss();
            }
        });

        // Opens home, then dismisses the popup before finishing so that the window is not left
        // attached to a finishing activity.
        llHome.setOnClickListener(v12 -> {
            StartActivity(ActivityMainHome.class);
            mPopupWindow.dismiss();
            finish();
        });
        llkefu.setOnClickListener(v13 -> {
            CustomDialog.Builder builder = new CustomDialog.Builder(context);
            builder.setMessage(context.getString(R.string.tips_callphone)).setNegativeButton(context.getString(R.string.confirm), (dialog, which) -> {
                // The support number is read from preferences each time it is dialled. ACTION_CALL
                // dials at once and needs the call-phone permission; without it the dialer opens
                // with the number instead.
                CommonUntil.callPhone(context, LSharePreference.getInstance(context).getString("callphone").toString());
                dialog.dismiss();
            }).setPositiveButton(context.getString(R.string.cancle), (dialog, which) -> dialog.dismiss()).create();
            // The popup is dismissed as soon as the dialog shows. The call itself happens only if
            // the confirm-labelled button is pressed.
            builder.create().show();
            mPopupWindow.dismiss();
        });

    }



    /*
    用户取消收藏
     */
    private void alreadyCollected() {
        // Favourite category 3 is used in both the add and the remove requests. Request code 3
        // routes the reply to the branch that posts message 3.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("aid", mCompanyId);
        builder.add("favorite_category", "3");
        builder.add("token", UserUntil.getToken(context));
        OkHttp.PostRequset(this, "apps/general/collectDel", builder, null, null, 3);
    }

    /*
   用户收藏
    */
    private void collect() {
        // The company name is sent as the favourite title. Request code 0 routes the reply to the
        // branch that posts message 2.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("title", mEntity.getList().getCompany_info().getName());
        builder.add("favorite_category", "3");
        builder.add("aid", mCompanyId);
        builder.add("token", UserUntil.getToken(context));
        OkHttp.PostRequset(this, "apps/general/collectAdd", builder, null, null, 0);
    }
    //分享回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share SDK so that its callbacks complete after the share
        // screen returns.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }
    //接收提交申请后的事件
    public void onEventMainThread(ApplyBackBean light){
        // A successful apply event reloads with the current page value rather than resetting it to
        // 1.
        if (light.isStatus()){
            initData();
            Log("xx 提交后刷新  ");
        }

    }
    //解注册
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so that EventBus no longer delivers ApplyBackBean events to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
            // Only back ends the activity, and back combined with the guide flag opens home
            // first.
            if (keyCode ==KeyEvent.KEYCODE_BACK) {
            // Same rule as the toolbar back button: the guide flag opens home before finishing.
            if (guideurl != null && guideurl.equals("guideurl")){
                StartActivity(ActivityMainHome.class);
            }
            finish();
        }
        // The event is still passed to the superclass after finish(), so its own back handling
        // also runs.
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void responseSucceed(int requestCode, String result, Object object) {
        // The loading indicator is stopped for every request code before the reply is routed.
        stopLoad();
        //收藏
        if (requestCode == 0){
            try {
                JSONObject jsonObject =new JSONObject(result);
                // Only code 40000 counts as success here. Other codes only show the server's hint
                // text.
                if (jsonObject.optString("code").equals("40000")){
                    Toast(jsonObject.optString("hint"));

                    // Message 2 changes the icon and sets the local collect code to 40006. This
                    // way the next tap removes the favourite without refetching the detail.
                    mHandler.sendEmptyMessage(2);

                } else{
                    Toast(jsonObject.optString("hint"));
                }

            } catch (JSONException  e) {
                e.printStackTrace();
            }
        }
        try {
            //请求数据
            if (requestCode == 1) {
                JSONObject jsonObject = new JSONObject(result);
                // Both refresh and load-more spinners are stopped whatever code the server
                // returns.
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
                if (jsonObject.optString("code").equals("40000")) {
                    // mEntity is replaced even for later pages. Clicks made after a load-more
                    // therefore read company fields from that page's reply.
                    mEntity = JSON.parseObject(result, CompanyEntity.class);

                    // Page 1 rebuilds the whole screen through message 1. Later pages only append
                    // products, so the header, navigation and coupons stay as the first reply set
                    // them.
                    if (page == 1) {
                        mHandler.sendEmptyMessage(1);
                    } else {
                        mCompanyProductsAdapter.addData(mEntity.getList().getProduct_list());
                        // An empty page ends paging. For example, when page 3 returns no products,
                        // load-more is switched off until the next refresh turns it back on.
                        if (mEntity.getList().getProduct_list().size() == 0) {
                            mBinding.refresh.setLoadMore(false);
                        }
                    }
                } else if (page > 1) {
                    // A non-success reply for a later page undoes the increment. For example, page
                    // 2 failing goes back to 1, so the next load-more asks for 2 again.
                    page--;
                }
            }
        } catch (JSONException  e) {
            e.printStackTrace();
        }

        //请求定位
        if (requestCode == 2) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.optString("code").equals("40000")) {
                    // getJSONObject and getString throw JSONException when "list", "lat" or "lng"
                    // is missing. The catch below swallows it, so no navigation starts.
                    lat = jsonObject.getJSONObject("list").getString("lat");
                     lng = jsonObject.getJSONObject("list").getString("lng");

                    mHandler.sendEmptyMessage(4);

                } else {
                    // getString throws if the hint is missing, which also ends in the catch.
                    Toast(jsonObject.getString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }


        // After a successful remove, message 3 sets the collect code back to 40005, so the next
        // favourite tap adds again.
        if (requestCode ==3){
            try {
                JSONObject jsonObject =new JSONObject(result);
                if (jsonObject.optString("code").equals("40000")){
                    Toast(jsonObject.optString("hint"));
                    mHandler.sendEmptyMessage(3);

                }else {
                    Toast(jsonObject.optString("hint"));

                }

            } catch (JSONException  e) {
                e.printStackTrace();
            }
        }


    }


    /**
     * Data is reloaded on every resume, not only the first, so returning from the edit or apply
     * screens shows fresh data. The page counter is reset to the first page here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Every resume restarts at the first page, and its reply replaces the lists through the
        // full rebuild.
        page = 1;
        initData();
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // Both refresh spinners are stopped for any failed request, including favourite and map
        // calls.
        stopLoad();
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
        // The page is rolled back only when the failed URL is a detail request. This keeps map or
        // favourite failures from changing the paging state.
        if (page > 1 && request.url().toString().contains("apps/company/detail")) {
            page--;
        }

    }

    /**
     * 处理展示异步的数据
     */

    private Handler mHandler = new Handler(){
        // The handler has no explicit Looper, so it uses the looper of the thread that builds the
        // activity. That makes handleMessage run there. Each message code handles one UI action.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Full rebuild order: show the bottom bar, fill the header, build navigation, fill the
            // lists, then reveal the scroll view. Because the view is revealed last, a half-filled
            // page is not shown.
            if (msg.what == 1) {
                mBinding.llBottom.setVisibility(View.VISIBLE);
                initView();
                initAvigation();
                companyProductsAdapters();
                stopLoad();
                mBinding.zsvView.setVisibility(View.VISIBLE);
            }
            if (msg.what ==2){
                mBinding.ivCollec.setBackgroundResource(R.mipmap.ic_collects);
                mEntity.getList().getCompany_info().setCollect_code("40006");
            }
            if (msg.what ==3){
                mBinding.ivCollec.setBackgroundResource(R.mipmap.ic_collectn);
                mEntity.getList().getCompany_info().setCollect_code("40005");
            }

            // The navigation target falls through in order: the first map package if installed,
            // else the second with a driving route, else a web route opened in ActivityWeb.
            if (msg.what ==4){
                // This intent carries the company coordinates as received, with no conversion.
                if (isPkgInstalled("com.autonavi.minimap")) {
                    Log("xx 该手机安装高德地图  ");
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://navi?sourceApplication=示例应用&poiname=" + mEntity.getList().getCompany_info().getName() + "&lat=" + lat + "+&lon=" + lng + "&dev=1&style=2"));
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setPackage("com.autonavi.minimap");
                    context.startActivity(intent);
                } else {
                    Log("xx 没有安装高德地图  ");
                    if (isPkgInstalled("com.baidu.BaiduMap")) {
                        Log("xx 百度地图  ");
                        // With no stored device location, the origin becomes the company itself,
                        // so the route starts and ends at the same point.
                        if (CommonUntil.isEmpty(locLat)) {
                            locLat = lat;
                            locLng=lng;
                        }
                        // Both the origin and the destination go through gcj02_To_Bd09 before the
                        // intent is built. Element 0 is written first and element 1 second in each
                        // latlng pair.
                        double latLng[] = CommonUntil.gcj02_To_Bd09(Double.valueOf(lat), Double.valueOf(lng));
                        double locLatLng[] = CommonUntil.gcj02_To_Bd09(Double.valueOf(locLat), Double.valueOf(locLng));
                        try {
                            Intent intent = Intent.getIntent("intent://map/direction?" +
                                    "origin=latlng:" + locLatLng[0] + "," + locLatLng[1] + "|name:我的位置&" +
                                    "destination=latlng:" + latLng[0] + "," + latLng[1] + "|name:" + mEntity.getList().getCompany_info().getName() + "&" +
                                    "mode=driving&" +
                                    "src=示例应用#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                            context.startActivity(intent); //启动调用
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(context,context.getString(R.string.tips_address_error),Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log("xx 高德，百度等地图都没装  ");
                        Bundle bundle = new Bundle();
                        // The web route takes the raw device and company coordinates. These may be
                        // the empty or null preference values when no location was saved.
                        String url = "http://m.amap.com/?from=" + locLat + "," + locLng + "(from)&to=" + lat + "," + lng + "(to)&type=0&opt=0";
                        Log("xx url   "+url);
                        bundle.putString("url",url );
                        StartActivity(ActivityWeb.class, bundle);
                    }
                }



            }
        }
    };


    /**
     * Required by the scroll listener interface that initBars registers. Scrolling triggers
     * nothing here.
     */
    @Override
    public void onScrollChanged(RecycerScrollView scrollView, int x, int y, int oldx, int oldy) {

    }

    @Override
    public void shareIndustryCircle() {

        // Publishing to the industry circle needs a login. When no user is logged in the call does
        // nothing.
        if (UserUntil.isLogin(context)) {
            Bundle mBundle = new Bundle();
            mBundle.putString("share_model", "company_home");
            // Sends the company id, name and logo under share_model "company_home". The logo goes
            // in as a one-item image list.
            mBundle.putString("data_id", mEntity.getList().getCompany_info().getCompany_id());
            mBundle.putString("content", mEntity.getList().getCompany_info().getName());
            List<String> list = new ArrayList<String>();
            list.add(mEntity.getList().getCompany_info().getLogo());
            // putStringArrayList needs an ArrayList, so the List is declared broadly here but cast
            // back.
            mBundle.putStringArrayList("list", (ArrayList<String>) list);
            StartActivity(ActivityFriendCiclePublishNew.class, mBundle);
        }
    }

}
