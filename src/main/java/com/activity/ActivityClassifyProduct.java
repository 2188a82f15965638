/*
 * Shows a two-pane category browser. A left list holds the top-level categories, and a right
 * RecyclerView shows either the selected category's sub-categories or a paged product grid. The
 * category tree is fetched once into classifyEntity, and setData picks the category whose cid
 * matches the "id" extra. Network callbacks and click handlers only post message codes to handler,
 * which resets visibility, swaps layout manager and adapter, and ends the loading and refresh
 * animations. Product pages come from initProductData, driven by the shared page, flag and pos
 * fields, with results kept in listBean for the product adapter and its click handler.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.View;
import android.widget.AdapterView;

import com.adapter.ClassifyProductAdapter;
import com.adapter.ClassifySecondAdapter;
import com.adapter.ClassifylistAdapter;
import com.adapter.IsClassifyProductAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.CommonUntil;
import com.custom.FullyGridLayoutManager;
import com.custom.FullyLinearLayoutManager;
import com.entity.ClassifyEntity;
import com.entity.ProductEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityClassifyProductBinding;

public class ActivityClassifyProduct extends BaseActivity {

    private ActivityClassifyProductBinding binding;
    private ClassifylistAdapter adapter;
    private ClassifyEntity classifyEntity;
    private ClassifyProductAdapter classAdapter;
    private IsClassifyProductAdapter productAdapter;
    private ClassifySecondAdapter secondAdapter;
    private FullyGridLayoutManager fullyGridLayoutManager;
    private FullyLinearLayoutManager fullyLinearLayoutManager;
    /**
     * pos holds an index into the category list while sub-categories are shown, but holds a
     * category cid once a leaf category is chosen, because initProductData sends it as the cid
     * parameter.
     */
    private int pos = 0, page = 1;
    private ProductEntity productEntity = new ProductEntity();
    private List<ProductEntity.ListBean.ProductListBean> listBean = new ArrayList<>();
    /**
     * True means the next product page is appended (load-more); false means it replaces listBean
     * and the handler clears rvProduct first.
     */
    private Boolean flag = false;
    /**
     * Never assigned here, so every product request sends an empty title parameter.
     */
    private String title = "";
    private String tvId = "";
    /**
     * Filled from the "id" extra; when there are no extras it stays empty, matches no category,
     * and setData falls back to index 0.
     */
    private String cid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_classify_product);
        initBar();
        // Runs before initData so cid is already set when the category response reaches setData.
        getBundler();
        initView();
        initFocusChangeView();
        initData();
        initOnClick();
    }

    private void getBundler() {
        // Loading indicator for the category request; initData's success and failure callbacks
        // both stop it.
        startLoad(1);
        if (getIntent().getExtras() != null) {
            cid = getIntent().getExtras().getString("id");
        }
    }

    private void initBar() {
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
    }

    private void initFocusChangeView() {
        binding.edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The custom edit text gets true while focused and false when focus leaves.
                    binding.edittext.translationLeft(true);
                } else {
                    binding.edittext.translationLeft(false);
                }
            }
        });
    }

    private void initView() {
        // The default two-column grid is in place before any data arrives.
        initStyleGirdNum2();
        CommonUntil.isKeyboard(context, binding.edittext);
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Load-more stays off until a product page comes back non-empty.
        binding.refresh.setLoadMore(false);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {

            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // The handler sets goclassify GONE on every message, and messages 2 and 5 then set
                // it INVISIBLE. So pull-to-refresh reloads products only in product mode, and in
                // sub-category mode it just ends the animations.
                if (binding.goclassify.getVisibility() == View.GONE) {
                    flag = false;
                    page = 1;
                    // Reload restarts at page 1 in replace mode.
                    listBean.clear();
                    initProductData();
                } else {
                    binding.refresh.setLoadMore(false);
                    binding.refresh.finishRefresh();
                    binding.refresh.finishRefreshLoadMore();

                }
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // Page is bumped before the request; for example, page 1 becomes 2 and the results
                // are appended through message 4.
                flag = true;
                page++;
                initProductData();
            }
        });

        binding.btnSearch.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // The trimmed query goes to ActivitySearchResult with type "product".
            bundle.putString("title",binding.edittext.getText().toString().trim());
            bundle.putString("type","product");
            StartActivity(ActivitySearchResult.class,bundle);
        });
    }

    private void initData() {
        OkHttp.GetRequset(new IHttpRequest() {
            @Override
            public void responseSucceed(int status, String result, Object obj) {
                // Hides the error layout; requestFailure shows it again, and its btnOk retries
                // through initOnClick.
                binding.include.layout.setVisibility(View.GONE);
                stopLoad();
                try {
                    JSONObject json = new JSONObject(result);
                    // "40000" is the success code checked by every request here; any other code
                    // shows the server's "hint" text.
                    if (json.optString("code").equals("40000")) {
                        classifyEntity = JSON.parseObject(result, ClassifyEntity.class);
                        // Parsing is done here, but setData runs later through message 1 on the
                        // handler.
                        handler.sendEmptyMessage(1);
                    } else {
                        Toast(json.getString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // Shows the error layout so the user can retry the category request.
                binding.include.layout.setVisibility(View.VISIBLE);
                stopLoad();
            }
        }, "apps/product/category", null, null, 0);
    }

    // 1: categories loaded, 2: sub-categories as list, 3: first product page,
    // 4: more products, 5: sub-categories as grid, 6: no products
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // When not appending, old item views are removed before a new adapter is set.
            if (!flag) {
                binding.rvProduct.removeAllViews();
            }
            // Defaults for every message; the branches below override them.
            binding.rvProduct.setVisibility(View.VISIBLE);
            binding.goclassify.setVisibility(View.GONE);
            binding.loadend.setVisibility(View.GONE);
            if (msg.what == 1) {
                setData();
            } else if (msg.what == 2) {
                // INVISIBLE marks sub-category mode, which onRefresh checks.
                binding.goclassify.setVisibility(View.INVISIBLE);
                initStyleList();
                // List layout is used when some child of the selected category has children of its
                // own.
                classAdapter = new ClassifyProductAdapter(context, classifyEntity.getList().getCategory().get(pos).getChild());
                binding.rvProduct.setAdapter(classAdapter);
                ClassifyItemOnClick();
            } else if (msg.what == 3) {
                initStyleGirdNum2();
                productAdapter = new IsClassifyProductAdapter(context, listBean);
                binding.rvProduct.setAdapter(productAdapter);
                ProductItemOnclick();
            } else if (msg.what == 4) {
                // Reuses the adapter built by message 3, so load-more assumes a first page was
                // already shown.
                productAdapter.notifyDataSetChanged();
                // The click listener is registered again after the data change.
                ProductItemOnclick();
            } else if (msg.what == 5) {
                binding.goclassify.setVisibility(View.INVISIBLE);
                initStyleGirdNum3();
                secondAdapter = new ClassifySecondAdapter(context, classifyEntity.getList().getCategory().get(pos).getChild());
                binding.rvProduct.setAdapter(secondAdapter);
                SecondItemOnClick();
            } else if (msg.what == 6) {
                // An empty result shows loadend only for a fresh first page; an empty load-more
                // page keeps the existing grid.
                if (!flag) {
                    if (page == 1) {
                        binding.rvProduct.setVisibility(View.GONE);
                        binding.loadend.setVisibility(View.VISIBLE);
                    }
                }
            }
            // Every message ends loading and both refresh animations, whichever branch ran.
            stopLoad();
            binding.refresh.finishRefresh();
            binding.refresh.finishRefreshLoadMore();
        }
    };

    private void setData() {
        adapter = new ClassifylistAdapter(classifyEntity.getList().getCategory(), context);
        binding.listviews.setAdapter(adapter);

        // Defaults to the first category. The loop keeps the last index whose cid equals cid and
        // highlights it; for example, cid "7" found at index 3 gives cpos 3.
        int cpos = 0;
        for (int i = 0; i < classifyEntity.getList().getCategory().size(); i++) {
            if (cid.equals(classifyEntity.getList().getCategory().get(i).getCid())) {
                binding.listviews.setSelection(i);
                adapter.changeSelected(i);
                cpos = i;
            }
        }

        // With an empty category list nothing more happens, so the right pane stays as it is.
        if (classifyEntity.getList().getCategory().size() > 0) {
            // If the category has children, pos becomes its index and the children are scanned.
            // For children [a (no kids), b (2 kids)], i=0 matches neither test and i=1 posts 2.
            // For [a, b] with no kids, i=1 equals size-1 and posts 5.
            if (classifyEntity.getList().getCategory().get(cpos).getChild().size() > 0) {
                pos = cpos;
                if (classifyEntity.getList().getCategory().get(cpos).getChild().size() > 0) {
                    for (int i = 0; i < classifyEntity.getList().getCategory().get(cpos).getChild().size(); i++) {
                        if (classifyEntity.getList().getCategory().get(cpos).getChild().get(i).getChild().size() > 0) {
                            handler.sendEmptyMessage(2);
                            break;
                        } else if (i == classifyEntity.getList().getCategory().get(cpos).getChild().size() - 1) {
                            handler.sendEmptyMessage(5);
                            break;
                        }
                    }
                }
            } else {
                initStyleGirdNum2();
                // Leaf category: pos takes the category's cid as an int, so cid "12" sends cid=12
                // with the product request. A non-numeric cid makes parseInt throw
                // NumberFormatException.
                pos = Integer.parseInt(classifyEntity.getList().getCategory().get(cpos).getCid());
                initProductData();
            }
        }

    }

    private void initProductData() {
        // Loading indicator for the product request, stopped in both callbacks.
        startLoad(4);
        // For example, page 2 and pos 12 give "apps/product/index?page=2&title=&cid=12".
        String url = "apps/product/index?page=" + page + "&title=" + title + "&cid=" + pos;
        OkHttp.GetRequset(new IHttpRequest() {
            @Override
            public void responseSucceed(int status, String result, Object obj) {
                binding.include.layout.setVisibility(View.GONE);
                Log(result);
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.optString("code").equals("40000")) {
                        productEntity = JSON.parseObject(result, ProductEntity.class);
                        // An empty page turns load-more off and posts 6.
                        if (productEntity.getList().getProduct_list().size() == 0) {
                            binding.refresh.setLoadMore(false);
                            handler.sendEmptyMessage(6);
                        } else {
                            // A non-empty page enables load-more so the next page can be
                            // requested.
                            binding.refresh.setLoadMore(true);
                            if (flag) {
                                listBean.addAll(productEntity.getList().getProduct_list());
                                handler.sendEmptyMessage(4);
                            } else {
                                // Replace mode points listBean at the freshly parsed list, which
                                // message 3 then hands to a new adapter.
                                listBean = productEntity.getList().getProduct_list();
                                handler.sendEmptyMessage(3);
                            }
                        }
                    } else {
                        Toast(json.getString("hint"));
                    }
                    // Skipped when the body is not JSON; the catch below then ends loading.
                    stopLoad();
                } catch (JSONException e) {
                    // Parse failure ends loading and both refresh animations, and shows the error
                    // layout.
                    e.printStackTrace();
                    stopLoad();
                    binding.refresh.finishRefresh();
                    binding.refresh.finishRefreshLoadMore();
                    binding.include.layout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // Network failure gets the same clean-up as a parse failure.
                stopLoad();
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
                binding.include.layout.setVisibility(View.VISIBLE);
            }
        }, url, null, null, 0);

    }


    private void initOnClick() {
        // Retry reloads the category tree, not the products.
        binding.include.btnOk.setOnClickListener(v ->{
            startLoad(1);
            initData();
        });
        binding.listviews.setOnItemClickListener((parent, view, position, id) -> {
            adapter.changeSelected(position);
            // Empties the old product grid when switching category; the guard is needed because
            // productAdapter stays null until message 3 first runs.
            if (listBean != null && productAdapter != null) {
                listBean.clear();
                productAdapter.notifyDataSetChanged();
            }
            // Here pos is the clicked index; the leaf branch below overwrites it with the cid.
            pos = position;
            // Same choice as in setData: message 2 if any child has children, message 5 if none
            // do.
            if (classifyEntity.getList().getCategory().get(pos).getChild().size() > 0) {
                for (int i = 0; i < classifyEntity.getList().getCategory().get(pos).getChild().size(); i++) {
                   if (classifyEntity.getList().getCategory().get(pos).getChild().get(i).getChild().size() > 0) {
                       handler.sendEmptyMessage(2);
                        break;
                    } else if (i == classifyEntity.getList().getCategory().get(pos).getChild().size() - 1) {
                       handler.sendEmptyMessage(5);
                        break;
                   }
               }
            } else {
                // A leaf category starts fresh at page 1 in replace mode.
                flag = false;
                page = 1;
                pos = Integer.parseInt(classifyEntity.getList().getCategory().get(pos).getCid());
                initProductData();
            }
        });
        binding.listviews.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Keeps the highlight in step when selection moves without a click.
                adapter.changeSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }



    private void initStyleGirdNum2() {
        // Two columns are used for products.
        fullyGridLayoutManager = new FullyGridLayoutManager(context, 2);
        binding.rvProduct.setLayoutManager(fullyGridLayoutManager);
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
    }

    private void initStyleGirdNum3() {
        // Three columns are used for sub-categories whose children have no children of their own.
        fullyGridLayoutManager = new FullyGridLayoutManager(context, 3);
        binding.rvProduct.setLayoutManager(fullyGridLayoutManager);
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
    }

    private void initStyleList() {
        // A vertical list is used for sub-categories that have children of their own.
        fullyLinearLayoutManager = new FullyLinearLayoutManager(context);
        binding.rvProduct.setLayoutManager(fullyLinearLayoutManager);
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
    }

    private void ProductItemOnclick() {
        productAdapter.setOnItemClickLitener((view, position) -> {
            Bundle bundle = new Bundle();
            // Opens the product detail with the product_id at the clicked position in listBean.
            bundle.putString("id", listBean.get(position).getProduct_id());
            StartActivity(ActivityProductDetail.class, bundle);
        });
    }

    private void SecondItemOnClick() {
        secondAdapter.setOnItemClickListener((view, position) -> {
            Bundle bundle = new Bundle();
            // pos is a category index in this mode, so the clicked child's cid is passed to
            // ActivitySecondaryClassify.
            bundle.putString("cid", classifyEntity.getList().getCategory().get(pos).getChild().get(position).getCid());
            StartActivity(ActivitySecondaryClassify.class, bundle);
        });
    }

    private void ClassifyItemOnClick() {
        classAdapter.setOnItemClickLitener(new ClassifyProductAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Same lookup as the grid mode, for the list layout.
                bundle.putString("cid", classifyEntity.getList().getCategory().get(pos).getChild().get(position).getCid());
                StartActivity(ActivitySecondaryClassify.class, bundle);
            }
        });
    }

}
