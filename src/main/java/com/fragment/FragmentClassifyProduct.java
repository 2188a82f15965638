/*
 * Shows a list of top-level categories and, beside it, either the subcategories or the products of
 * the selected category, all loaded from the server. initData fetches the category tree and posts
 * message 1, so the handler runs setData. setData picks a category and posts message 2
 * (subcategories as a list) or 5 (a three-column grid), or, when the category has no children,
 * calls initProductData. initProductData fetches one page of products and posts 3 (replace), 4
 * (append) or 6 (empty page). The refresh listener, the click handlers and the network callbacks
 * share pos, page, flag and listBean, and the handler does all view updates.
 */
package com.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.activity.ActivityProductDetail;
import com.activity.ActivitySearchResult;
import com.activity.ActivitySecondaryClassify;
import com.adapter.ClassifyProductAdapter;
import com.adapter.ClassifySecondAdapter;
import com.adapter.ClassifylistAdapter;
import com.adapter.IsClassifyProductAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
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
import org.obvaren.dddc.databinding.FragmentClassifyProductBinding;

/**
 * 分类fragment
 */
public class FragmentClassifyProduct extends BaseFragment {
    private FragmentClassifyProductBinding binding;
    private ClassifyEntity classifyEntity;
    private ClassifylistAdapter adapter;//分类的数据Adapter
    private ClassifySecondAdapter secondAdapter;//分类的数据(子)Adapter
    private IsClassifyProductAdapter productAdapter;//分类的产品数据adpter
    private FullyGridLayoutManager fullyGridLayoutManager;
    private ClassifyProductAdapter classAdapter;
    private FullyLinearLayoutManager fullyLinearLayoutManager;
    /**
     * Holds one of two things. When the selected category has children it is that category's
     * index, which the handler and the subcategory clicks use to reach its child list. Otherwise
     * it is the category's cid parsed to an int, which initProductData sends as the cid query
     * parameter.
     */
    private int pos = 0;
    /**
     * The product page number, starting at 1. Load-more raises it, and a failed load-more lowers
     * it again.
     */
    private int page = 1;
    private ProductEntity productEntity = new ProductEntity();
    /**
     * Holds the products shown by productAdapter. A fresh load swaps in the parsed list, and a
     * load-more appends to it.
     */
    private List<ProductEntity.ListBean.ProductListBean> listBean = new ArrayList<>();
    /**
     * True while the current product request is a load-more. The response is then appended, and
     * the handler keeps the existing rows in rvProduct.
     */
    private Boolean flag = false;
    /**
     * Nothing in this class assigns it, so the product query always sends an empty title.
     */
    private String title = "";
    private String tvId = "";
    /**
     * The category to preselect in setData. Nothing here assigns it, so no row matches and setData
     * falls back to index 0.
     */
    private String cid = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_classify_product, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views and listeners are set up before initData starts the category request, because its
        // callback drives everything after it through the handler.
        initBar();
        initView();
        initFocusChangeView();
        initData();
        initOnClick();
    }

    private void initBar() {
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
    }

    private void initFocusChangeView() {
        // The custom edit text shifts itself with translationLeft(true) when it gains focus, and
        // with translationLeft(false) when it loses it.
        binding.edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    //获取焦点
                    binding.edittext.translationLeft(true);
                } else {
                    //失去焦点
                    binding.edittext.translationLeft(false);
                }
            }
        });
    }

    private void initView() {
        // Gives rvProduct a two-column grid before any adapter is attached.
        initStyleGirdNum2();
        CommonUntil.isKeyboard(context, binding.edittext);
        // Load-more stays off until a product page comes back with at least one item.
        binding.refresh.setLoadMore(false);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // The handler sets goclassify to GONE on every message, then to INVISIBLE for the
                // subcategory views (messages 2 and 5). So GONE here means products are on screen:
                // page 1 of pos is reloaded. In a subcategory view, the refresh is just closed
                // without a request.
                if (binding.goclassify.getVisibility() == View.GONE) {
                    flag = false;
                    page = 1;
                    if (listBean.size() > 0) {
                        listBean.clear();
                    }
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
                // Marks the request as an append and asks for the next page. requestFailure undoes
                // the increment if the request fails.
                flag = true;
                page = page + 1;
                initProductData();
            }
        });
        //点击事件
        binding.btnSearch.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", binding.edittext.getText().toString().trim());
            bundle.putString("type", "product");
            StartActivity(ActivitySearchResult.class, bundle);
        });
    }

    private void initData() {
        String url = "apps/product/category";
        OkHttp.GetRequset(new IHttpRequest() {
            @Override
            public void responseSucceed(int code, String result, Object bean) {
                binding.include.layout.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only the code "40000" counts as success. Any other code shows the server's
                    // hint text instead.
                    if (jsonObject.optString("code").equals("40000")) {
                        classifyEntity = com.alibaba.fastjson.JSON.parseObject(result, ClassifyEntity.class);
                        // Message 1 makes the handler run setData, which builds the category list.
                        handler.sendEmptyMessage(1);
                    } else {
                        Toast(jsonObject.getString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // include.layout is the retry panel. Its btnOk button calls initData again.
                binding.include.layout.setVisibility(View.VISIBLE);
                stopLoad();
            }
        }, url, null, null, 0);
    }

    private void setData() {
        adapter = new ClassifylistAdapter(classifyEntity.getList().getCategory(), context);
        binding.listviews.setAdapter(adapter);
        // When several rows match cid, the last match wins. When none match, select stays 0.
        // Example: cids "3", "7", "9" with cid "7" select index 1.
        int select = 0;
        for (int i = 0; i < classifyEntity.getList().getCategory().size(); i++) {
            if (cid.equals(classifyEntity.getList().getCategory().get(i).getCid())) {
                binding.listviews.setSelection(i);
                adapter.changeSelected(i);
                select = i;
            }
        }
        // With an empty category list, nothing further is shown on the right side.
        if (classifyEntity.getList().getCategory().size() > 0) {//分类
            //如果子级菜单大于0 拿到子级菜单的父级pos
            if (classifyEntity.getList().getCategory().get(select).getChild().size() > 0) {
                pos = select;
            } else {
                // A category with no children lists its own products in two columns. pos becomes
                // its numeric cid: "12" gives pos 12, and the request ends in &cid=12. The cid
                // must parse as an int.
                initStyleGirdNum2();
                pos = Integer.parseInt(classifyEntity.getList().getCategory().get(select).getCid());
                initProductData();
                return;
            }
            //子级中有带下级的用列表样式，否则用三列网格样式
            if (classifyEntity.getList().getCategory().get(select).getChild().size() > 0) {
                List<ClassifyEntity.ListBean.CategoryBean.ChildBean> sonBeans = classifyEntity.getList().getCategory().get(select).getChild();
                for (int i = 0; i < sonBeans.size(); i++) {
                    int a = 0;
                    if (sonBeans.get(i).getChild().size() > 0) {
                        a = 2;
                        handler.sendEmptyMessage(a);
                        break;
                    } else if (i == sonBeans.size() - 1) {
                        a = 5;
                        handler.sendEmptyMessage(a);
                        break;
                    }
                }
            }
        }
    }

    private void initProductData() {
        // Shows the loading dialog. It is closed by stopLoad in the callback or at the end of the
        // handler.
        startLoad(4);//加载弹框
        // Example: page 2, empty title and pos 12 give "apps/product/index?page=2&title=&cid=12".
        String url = "apps/product/index?page=" + page + "&title=" + title + "&cid=" + pos;
        OkHttp.GetRequset(new IHttpRequest() {
            @Override
            public void responseSucceed(int code, String result, Object bean) {
                binding.include.layout.setVisibility(View.GONE);
                Log(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.optString("code").equals("40000")) {
                        productEntity = com.alibaba.fastjson.JSON.parseObject(result, ProductEntity.class);
                        // An empty page turns load-more off and posts message 6. The handler shows
                        // loadend only when this was a fresh first page.
                        if (productEntity.getList().getProduct_list().size() == 0) {
                            binding.refresh.setLoadMore(false);
                            handler.sendEmptyMessage(6);
                        } else {
                            binding.refresh.setLoadMore(true);
                            // A load-more appends and only notifies the existing adapter (message
                            // 4). A fresh load replaces listBean with the parsed list, and message
                            // 3 builds a new IsClassifyProductAdapter around it.
                            if (flag) {
                                listBean.addAll(productEntity.getList().getProduct_list());
                                handler.sendEmptyMessage(4);
                            } else {
                                listBean = productEntity.getList().getProduct_list();
                                handler.sendEmptyMessage(3);
                            }
                        }
                    } else {
                        Toast(jsonObject.getString("hint"));
                    }
                    stopLoad();
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                binding.include.layout.setVisibility(View.VISIBLE);
                // The page is rolled back only for a load-more. Example: a failed request for page
                // 3 sets page back to 2, so the next load-more asks for 3 again.
                if (flag && page > 1) {
                    page = page - 1;
                }
                stopLoad();
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
            }
        }, url, null, null, 0);
    }


    private void initOnClick() {
        binding.include.btnOk.setOnClickListener(v -> {
            // Retries the category request, showing the loading dialog with startLoad(1).
            startLoad(1);
            initData();
        });
        binding.listviews.setOnItemClickListener((parent, view, position, id) -> {
            adapter.changeSelected(position);
            // Empties the shown products at once, so stale items from the previous category
            // disappear before new content arrives.
            if (listBean != null && productAdapter != null) {
                listBean.clear();
                productAdapter.notifyDataSetChanged();
            }
            pos = position;
            //如果子级菜单大于0 拿到子级菜单的父级pos
            if (classifyEntity.getList().getCategory().get(pos).getChild().size() > 0) {
                pos = position;
                binding.refresh.setLoadMore(false);
            } else {
                flag = false;
                page = 1;
                pos = Integer.parseInt(classifyEntity.getList().getCategory().get(pos).getCid());
                initProductData();
                return;
            }
            //子级中有带下级的用列表样式，否则用三列网格样式
            if (classifyEntity.getList().getCategory().get(pos).getChild().size() > 0) {
                List<ClassifyEntity.ListBean.CategoryBean.ChildBean> sonBeans = classifyEntity.getList().getCategory().get(pos).getChild();
                for (int i = 0; i < sonBeans.size(); i++) {
                    int a = 0;
                    if (sonBeans.get(i).getChild().size() > 0) {
                        a = 2;
                        handler.sendEmptyMessage(a);
                        break;
                    } else if (i == sonBeans.size() - 1) {
                        a = 5;
                        handler.sendEmptyMessage(a);
                        break;
                    }
                }
            }
        });

        binding.listviews.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Keeps the highlighted row in step when the selection moves without a tap.
                adapter.changeSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


    }

    /**
     * Two-column grid, used for products.
     */
    private void initStyleGirdNum2() {
        fullyGridLayoutManager = new FullyGridLayoutManager(context, 2);
        binding.rvProduct.setLayoutManager(fullyGridLayoutManager);
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Three-column grid, used for subcategories when none of them has children.
     */
    private void initStyleGirdNum3() {
        fullyGridLayoutManager = new FullyGridLayoutManager(context, 3);
        binding.rvProduct.setLayoutManager(fullyGridLayoutManager);
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Vertical list, used for subcategories when at least one of them has children.
     */
    private void initStyleList() {
        fullyLinearLayoutManager = new FullyLinearLayoutManager(context);
        binding.rvProduct.setLayoutManager(fullyLinearLayoutManager);
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
    }

    private void ProductItemOnclick() {
        // Reads listBean at click time, so it always uses the current list. It opens the product
        // detail with that item's product_id.
        productAdapter.setOnItemClickLitener((view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", listBean.get(position).getProduct_id());
            StartActivity(ActivityProductDetail.class, bundle);
        });
    }

    private void SecondItemOnClick() {
        secondAdapter.setOnItemClickListener((view, position) -> {
            Bundle bundle = new Bundle();
            // pos is an index into the categories here, because message 5 is only posted when the
            // selected category has children.
            bundle.putString("cid", classifyEntity.getList().getCategory().get(pos).getChild().get(position).getCid());
            StartActivity(ActivitySecondaryClassify.class, bundle);
        });
    }

    /**
     * 一级菜单item事件
     **/
    private void ClassifyItemOnClick() {
        classAdapter.setOnItemClickLitener(new ClassifyProductAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // As with the grid, pos is the index of the parent category. The tapped child's
                // cid opens the secondary category screen.
                bundle.putString("cid", classifyEntity.getList().getCategory().get(pos).getChild().get(position).getCid());
                StartActivity(ActivitySecondaryClassify.class, bundle);
            }
        });
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // A fresh load clears the child views first. A load-more keeps the rows already shown.
            if (!flag) {
                binding.rvProduct.removeAllViews();
            }
            binding.rvProduct.setVisibility(View.VISIBLE);
            binding.goclassify.setVisibility(View.GONE);
            // Every message starts from the same state: the list visible, goclassify GONE and
            // loadend hidden. Each branch then changes only what it needs.
            binding.loadend.setVisibility(View.GONE);
            if (msg.what == 1) {
                //更新分类菜单
                setData();
            } else if (msg.what == 2) {
                // INVISIBLE rather than GONE marks a subcategory view, so onRefresh skips
                // reloading.
                binding.goclassify.setVisibility(View.INVISIBLE);
                initStyleList();
                classAdapter = new ClassifyProductAdapter(context,
                        classifyEntity.getList().getCategory().get(pos).getChild());
                binding.rvProduct.setAdapter(classAdapter);
                ClassifyItemOnClick();
            } else if (msg.what == 3) {
                initStyleGirdNum2();
                productAdapter = new IsClassifyProductAdapter(context, listBean);
                binding.rvProduct.setAdapter(productAdapter);
                ProductItemOnclick();
            } else if (msg.what == 4) {
                productAdapter.notifyDataSetChanged();
                ProductItemOnclick();
            } else if (msg.what == 5) {
                binding.goclassify.setVisibility(View.INVISIBLE);
                initStyleGirdNum3();
                secondAdapter = new ClassifySecondAdapter(context,
                        classifyEntity.getList().getCategory().get(pos).getChild());
                binding.rvProduct.setAdapter(secondAdapter);
                SecondItemOnClick();
            } else if (msg.what == 6) {
                // An empty load-more page leaves the current list on screen. Only an empty first
                // page of a fresh load swaps it for loadend.
                if (!flag) {
                    if (page == 1) {
                        binding.rvProduct.setVisibility(View.GONE);
                        binding.loadend.setVisibility(View.VISIBLE);
                    }
                }
            }
            // Every message, including 1, ends by closing the loading dialog and both refresh
            // animations.
            stopLoad();
            binding.refresh.finishRefresh();
            binding.refresh.finishRefreshLoadMore();

        }
    };
}
