/*
 * Lets the user pick product categories from a list passed in by the calling screen and returns
 * the picks as text. initBundle reads the category list and the already chosen ids from the
 * intent, marks matching entries as checked and binds them to the RecyclerView. Item taps flip
 * those check flags in mList. The OK button then walks the same mList, joins the checked ids and
 * names into comma-separated strings, and returns them with result code 7 before closing.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.BaseCommonAdapter;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.entity.CategoryAdapter;
import com.entity.CategoryEntity;
import com.entity.CompanyEditDetailEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityCategoryBinding;

/**
 * 产品分类信息
 */

public class ActivityCategory extends BaseActivity implements IHttpRequest {

    private ActivityCategoryBinding binding = null;

    private CategoryEntity categoryEntity = new CategoryEntity();

    private CategoryAdapter categoryAdapter;

    private List<CategoryEntity.ListBean.CategoryBean> mDatas = new ArrayList<>();

    /**
     * Categories shown on screen; their check flags alone decide what the OK button returns.
     */
    private List<CompanyEditDetailEntity.ListBean.CategoryBean> mList = new ArrayList<>();

    /**
     * Hold the last picked id and name until OK joins all picks; when nothing is checked they go
     * back unchanged, which is empty on a fresh screen.
     */
    private String category_id = "";
    private String company_category_id = "";
    private String category_name = "";
    private List<String> ids = new ArrayList<>();

    /**
     * Collect checked ids and names in list order, so the two joined strings line up item by item.
     */
    private List<String> idList = new ArrayList<>();
    private List<String> nameList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_category);
        initToolBar(binding.toolbar);
        initBundle();
        initClick();
    }


    /**
     * Both extras arrive as Serializable and are cast without a type check, so the caller must
     * store a list of category beans under cate_array and a list of id strings under
     * company_category_id.
     */
    @SuppressWarnings("unchecked")
    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mList = (List<CompanyEditDetailEntity.ListBean.CategoryBean>) bundle.getSerializable("cate_array");
            ids = (List<String>) bundle.getSerializable("company_category_id");
            // Pre-checks every category whose id appears in ids; a repeated id just sets the same
            // flag again, and ids that match no entry are ignored.
            if (mList.size()!=0){
                for (int i=0;i<ids.size();i++) {
                    String id =ids.get(i);
                    for (int j=0;j<mList.size();j++){
                        if (mList.get(j).getCategory_id().equals(id)){
                            mList.get(j).setCheck(true);
                        }
                    }
                }

                categoryAdapter = new CategoryAdapter(context, mList, R.layout.recyclerview_category_item);
                binding.rvCategory.setLayoutManager(new LinearLayoutManager(this));
                binding.rvCategory.setAdapter(categoryAdapter);
                // A tap toggles only the tapped entry's flag; redrawing the whole list afterwards
                // brings the rows in line with mList.
                categoryAdapter.setOnItemClickLitener(new BaseCommonAdapter.OnItemClickLitener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        categoryAdapter.isSingleCheck(true);
                        boolean isChecked = mList.get(position).isCheck();
                        if (isChecked){
                            mList.get(position).setCheck(false);
                        }else {
                            mList.get(position).setCheck(true);
                            Log("aaa cc"+mList.get(position).getName());

                        }
                        categoryAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                });

            }else{
                // With an empty category list no adapter is attached, and the user only sees a
                // notice.
                Toast(getString(R.string.tips_no_category));
            }


        }
    }

    private void initClick() {
        binding.btnOK.setOnClickListener(v -> {
            for (int i = 0; i < mList.size(); i++) {
                CompanyEditDetailEntity.ListBean.CategoryBean list = mList.get(i);
                boolean isChecked = list.isCheck();
                if (isChecked) {
                    category_name = list.getName();
                    category_id = list.getCategory_id();
                    idList.add(category_id);
                    nameList.add(category_name);
                    Log("aaa " + idList.toString() + " " + nameList.toString());
                }
            }
            if (!idList.isEmpty()) {
                // List.toString wraps items in brackets with comma-space separators, so stripping
                // the first and last characters turns [3, 5] into "3, 5"; names are joined the
                // same way.
                category_id = idList.toString().substring(1, idList.toString().length() - 1);
                category_name = nameList.toString().substring(1, nameList.toString().length() - 1);
                Log("aaa " + category_name + " " + category_id);
            }

            Bundle mbundle = new Bundle();
            mbundle.putString("category_id", category_id);
            mbundle.putString("category_name", category_name);
            SetResult(7, mbundle);
            finish();
        });


    }

    /**
     * Sends a GET for the category list with request code 0; the reply arrives in responseSucceed
     * or requestFailure.
     */
    private void initData() {
        OkHttp.GetRequset(this, "apps/company/category", null, null, 0);
    }


    @Override
    public void responseSucceed(int responseCode, String result, Object extra) {
        stopLoad();
        try {
            JSONObject object = new JSONObject(result);
            // Only code 40000 counts as success; other codes and malformed JSON leave mDatas as it
            // was.
            if (object.optString("code").equals("40000")) {
                categoryEntity = JSON.parseObject(result, CategoryEntity.class);
                mDatas = categoryEntity.getList().getCategory();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
    }
}
