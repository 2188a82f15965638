/*
 * Lists a company's products in a two-column grid with pull-to-refresh and load-more, and lets the
 * user select products to delete them or, in join mode, to submit them for an activity. Each list
 * request goes out with type 2. responseSucceed parses the reply, replaces or extends listbeen,
 * and posts a message to mHandler, which rebuilds or refreshes the adapter. flag tells whether the
 * pending page replaces the list (refresh) or is appended to it (load more). page moves forward
 * before a load-more request and is rolled back if that request fails. A successful delete (type
 * 1) posts message 2, which clears the list and reloads page 1.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.View;
import android.widget.CompoundButton;

import com.adapter.CompanyProductManageAdapter;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.custom.FullyGridLayoutManager;
import com.custom.Loger;
import com.entity.CompanyPrductEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityProductManageBinding;

/**
 * 产品管理
 */
public class ActivityProductManage extends BaseActivity implements IHttpRequest{
    /**
     * Static reference that onCreate sets to the most recently created instance.
     */
    public static ActivityProductManage mManage;
    public ActivityProductManageBinding mBinding = null;
    private CompanyProductManageAdapter mAdapter;
    private String mCompanyId = "";
    /**
     * Holds the last parsed list response; only its product list is read.
     */
    private CompanyPrductEntity mEntity = new CompanyPrductEntity();
    /**
     * The list the adapter shows: a refresh replaces it with the parsed list object, and a load
     * more appends to it.
     */
    private List<CompanyPrductEntity.ListBean.ProductListBean> listbeen = new ArrayList<>();
    private int page = 1;
    /**
     * Comma-joined product ids of the current selection, rebuilt by getCheckBoxId before every
     * delete or join request.
     */
    private String mDataId = "";
    /**
     * True while the pending list request is a load more, so its result is appended instead of
     * replacing the list.
     */
    private boolean flag = false;
    /**
     * Holds the "merchantsProduct" extra; that value switches the screen to join mode.
     */
    private String mMerchantsProduct = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mManage = this;
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_product_manage);
        initToolBar(mBinding.toolbar,getString(R.string.title_product_manage));
        // initBundle must run after the binding exists, since it may retitle the toolbar and the
        // delete button, and before initData, since mCompanyId is part of the list URL.
        initBundle();
        initData();
        initClick();
    }

    private void initClick() {
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A refresh goes back to page 1 in replace mode; setChecked(false) fires the
                // select-all listener only when the box was checked.
                flag = false;
                page = 1;
                mBinding.cbCheckBox.setChecked(false);
                initData();
            }
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                flag = true;
                // page is raised before the request, and requestFailure lowers it again if this
                // load more fails.
                page++ ;
                mBinding.cbCheckBox.setChecked(false);
                initData();
            }
        });
        //添加产品
        mBinding.tvAddProdut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id", "");
                bundle.putString("url", "apps/company/productAdd");
                bundle.putString("name", context.getString(R.string.add_product_msg));
                CommonUntil.StartActivity(context, ActivityAddProduct.class, bundle);
            }
        });
        //删除产品
        mBinding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fills mDataId from the current selection before either request is sent.
                getCheckBoxId();
                if (mMerchantsProduct.equals("merchantsProduct")){
                    merchantsProduct();
                }else {
                    deleteCheckBox();
                }
            }
        });
        mBinding.cbCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isCheck) {
                // Clears the adapter's static id list and every check state before applying the
                // new one, so ticking or unticking select-all always starts from a blank
                // selection.
                CompanyProductManageAdapter.mDataId.clear();
                mAdapter.configCheckMap(false);
                mAdapter.notifyDataSetChanged();
                if (isCheck) {
                    mAdapter.configCheckMap(true);
                }else {
                    mAdapter.configCheckMap(false);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 删除方法
     */
    private void deleteCheckBox() {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUntil.getToken(context));
        builder.add("id", mDataId);
        // Sent with type 1, so the reply is handled in responseSucceed's delete branch.
        OkHttp.PostRequset(this, "apps/company/productDel", builder, null,null,1);
    }

    private void merchantsProduct() {
        Loger.e(mDataId);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUntil.getToken(context));
        builder.add("id", mDataId);
        // Sent with type 0; the reply only shows its hint, and the list is not reloaded.
        httpPostRequset(this, "apps/merchantsProduct/participationActivity", builder, null,null,0);
    }

    /**
     * 获取所有选取的checkbox得到的ID
     */
    private void getCheckBoxId() {
        mDataId = "";
        if (mBinding.cbCheckBox.isChecked()){
            // With select-all on, every id of the loaded list is joined, e.g. ids 5, 8, 9
            // give "5,8,9".
            for (int i = 0;i < listbeen.size();i ++){
                mDataId = mDataId + (i == listbeen.size() - 1 ? listbeen.get(i).getProduct_id():(listbeen.get(i).getProduct_id()+","));
            }
        }else {
            // 去掉列表toString结果的首尾方括号
            mDataId = CompanyProductManageAdapter.mDataId.toString().substring(1, CompanyProductManageAdapter.mDataId.toString().length() - 1);
            Log(mDataId + "---11");
        }
    }


    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            mCompanyId = bundle.getString("id");
            mMerchantsProduct = bundle.getString("merchantsProduct");
            // In join mode the toolbar and the delete button get join texts, and the button's
            // click then calls merchantsProduct instead of deleteCheckBox.
            if (mMerchantsProduct.equals("merchantsProduct")){
                initToolBar(mBinding.toolbar,getString(R.string.title_joinactivity));
                mBinding.tvDelete.setText(getString(R.string.tips_confirm_join));
            }
        }
    }

    private void initData() {
        // Company id, token and page go in the query string; the reply arrives with type 2.
        startLoad(2);
        OkHttp.GetRequset(this, "apps/company/productList?id=" + mCompanyId + "&token=" + UserUntil.getToken(context) + "&page=" + page,null,null,2);
    }
    private void setRecyclerView() {
        // A new adapter is built each time because a refresh replaces listbeen with a new list
        // object instead of refilling the old one.
        mAdapter = new CompanyProductManageAdapter(context, listbeen);
        mBinding.rvProduct.setAdapter(mAdapter);
        mBinding.cbCheckBox.setChecked(false);
        mBinding.rvProduct.setLayoutManager(new FullyGridLayoutManager(context,2));
        mBinding.rvProduct.setItemAnimator(new DefaultItemAnimator());
        mAdapter.setOnItemClickLitener(new CompanyProductManageAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View v, int postion) {
                Bundle bundle = new Bundle();
                // A tapped item opens the product detail screen with that item's product id.
                bundle.putString("productid",listbeen.get(postion).getProduct_id());
                StartActivity(ActivityAddProductMessage.class,bundle);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate's own initData, so the first open sends two list requests; coming
        // back from the add or edit screens reloads the list from page 1.
        flag = false;
        page = 1;
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMerchantsProduct = "";
        mDataId = "";
    }

    @Override
    public void responseSucceed(int type, String result,Object obj) {
        stopLoad();
        // Type 0 (join) shows the server hint whether or not the code is "40000".
        if (type == 0){
            JSONObject object = null;
            try {
                object = new JSONObject(result);
                if (object.optString("code").equals("40000")){
                    Toast(object.optString("hint").toString());
                }else {
                    Toast(object.optString("hint").toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (type == 1){
            JSONObject object = null;
            try {
                object = new JSONObject(result);
                if (object.optString("code").equals("40000")){
                    Toast(object.optString("hint").toString());
                    // After a successful delete, message 2 reloads the list from page 1.
                    mHandler.sendEmptyMessage(2);
                }else {
                    Toast(object.optString("hint").toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (type == 2){
            JSONObject object  = null;
            try {
                object = new JSONObject(result);
                if (object.optString("code").equals("40000")){
                    mEntity = com.alibaba.fastjson.JSON.parseObject(result,CompanyPrductEntity.class);
                    // An empty page turns load-more off and sends message 4, which rebuilds the
                    // adapter over listbeen as it already stands. Example: pages 1 and 2 are shown
                    // and page 3 comes back empty, so page stays 3 and the grid keeps the items
                    // already loaded.
                    if (mEntity.getList().getProduct_list().size() == 0){
                        mBinding.refresh.setLoadMore(false);
                        mHandler.sendEmptyMessage(4);
                        return;
                    }else {
                        mBinding.refresh.setLoadMore(true);
                    }
                    // A load more appends the new items and posts 3, which only notifies the
                    // existing adapter. A refresh takes the parsed list as listbeen and posts 1,
                    // which builds a new adapter.
                    if (flag){
                        listbeen.addAll(mEntity.getList().getProduct_list());
                        mHandler.sendEmptyMessage(3);
                        return;
                    }else {
                        listbeen = mEntity.getList().getProduct_list();
                        mHandler.sendEmptyMessage(1);
                    }
                }else {
                    Toast(object.optString("hint").toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        // Only a failed load more of the list rolls page back. Example: a failure on page 3 sets
        // page to 2, so the next load more asks for page 3 again.
        if (flag && request.url().toString().contains("apps/company/productList")){
            page--;
        }
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
    }

    /**
     * Message 1 or 4 builds a new adapter and ends the refresh animations. Message 3 notifies the
     * adapter after an append. Message 2 clears the list and reloads page 1.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1){
                setRecyclerView();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            }
            if(msg.what == 3){
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
                mAdapter.notifyDataSetChanged();
            }
            if (msg.what == 2){
                if (listbeen.size() > 0){
                    listbeen.clear();
                }
                flag = false;
                page = 1;
                initData();
            }
            if (msg.what == 4){
                setRecyclerView();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            }
        }
    };
}
