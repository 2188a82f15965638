/*
 * Shows a paged product list for one category, fetched from apps/product/index and drawn either as
 * a two-column grid or as a single-column list. Every request goes through initData, which puts
 * the current page number on the end of the shared url. responseSucceed parses the reply into
 * productEntity and posts a message to the handler, which builds or refreshes the adapters. The
 * fields url, page, flag, nav_id, title and listBean are shared by every path: search, the sort
 * tabs and pull-to-refresh reset them before calling initData, while load-more only advances page.
 * Messages 2 and 3 use the adapters and grid layout manager that message 1 creates.
 */
package com.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.activity.ActivityProductDetail;
import com.adapter.ProductAdapter;
import com.adapter.SecondaryClassifyListAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.ClassUtils;
import com.common.LSharePreference;
import com.custom.FullyGridLayoutManager;
import com.custom.FullyLinearLayoutManager;
import com.custom.ImageCycleViewHome1;
import com.entity.ProductEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.FragmentCategoryProductBinding;

public class FragmentCategoryProduct extends BaseFragment implements IHttpRequest {

    /**
     * Set in onCreateView; every view access in this class goes through this binding.
     */
    private FragmentCategoryProductBinding mBinding;

    /**
     * Holds the latest parsed reply and is replaced on each success; the handler reads the
     * carousel and product_list from it.
     */
    private ProductEntity productEntity = new ProductEntity();
    /**
     * Products from every loaded page and the list the adapters are built on: a first page
     * replaces it, and a load-more page is appended to it.
     */
    private List<ProductEntity.ListBean.ProductListBean> listBean = new ArrayList<>();

    /**
     * page is the 1-based page number put on the end of url. flag is set to true by load-more and
     * to false by refresh, search and sort changes; it decides between append and replace in
     * responseSucceed. fullgrid picks the grid adapter when true and the linear one when false.
     */
    private int page = 1;
    private Boolean flag = false;
    private Boolean fullgrid = true;
    private SecondaryClassifyListAdapter linerAdapter;
    private ProductAdapter productAdapter;
    private FullyLinearLayoutManager fullyLinearLayoutManager;
    private FullyGridLayoutManager fullyGridLayoutManager;
    private String title = "";
    private String cid = "";
    private String company_id = "";

    /**
     * Evaluated at construction, while the three strings are still empty, so url does not follow
     * later changes to them; every path that changes cid, title or nav_id rebuilds url by hand.
     * The page parameter must stay last and end with "=", because initData rewrites the text after
     * the last "=".
     */
    private String url = "apps/product/index?title=" + title + "&cid=" + cid + "&company_id=" + company_id + "&page=";
    private int layoutTop = 0;

    private ArrayList<Map<String, String>> list;
    /**
     * Sort selector sent as nav_id: "0" for the common tab, and the pairs 1/2, 3/4 and 5/6 for the
     * price, click and news tabs.
     */
    private String nav_id = "0";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_category_product,container,false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            cid = getArguments().getString("cid");
            company_id = getArguments().getString("company_id");
            // The title stays empty here; search() stores a title, and setUpdate() uses the stored
            // field.
            url = "apps/product/index?cid=" + cid + "&title=" + title + "&company_id=" + company_id + "&page=";
        }

        startLoad(4);
        initView();
        initData();
        initOnClick();
        layoutTop = mBinding.limg.getHeight() + mBinding.limg.getBottom();
    }

    /**
     * Bound to the looper of the thread that constructs the fragment, and all view changes after a
     * response go through it. what 1 means a first page, 2 an appended page or a cleared list, and
     * 3 an empty page or a layout toggle.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            stopLoad();
            if (msg.what == 1) {
                mBinding.loadend.setVisibility(View.GONE);
                if (productEntity.getList().getCarousel().size() != 0) {
                    initCycle();
                } else {
                    mBinding.ivCarousel.setVisibility(View.GONE);
                }
                // New adapters are needed because responseSucceed replaced the listBean reference,
                // so adapters from an earlier page would still hold the old list.
                productAdapter = new ProductAdapter(context, listBean);
                linerAdapter = new SecondaryClassifyListAdapter(context, listBean);
                // Two columns; the linear layout manager is the one made once in initView.
                fullyGridLayoutManager = new FullyGridLayoutManager(context, 2);
                if (fullgrid) {
                    mBinding.ivgrid.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_grids));
                    mBinding.rvProduct.setAdapter(productAdapter);
                    mBinding.rvProduct.setLayoutManager(fullyGridLayoutManager);
                    mBinding.rvProduct.setItemAnimator(new DefaultItemAnimator());
                } else {
                    mBinding.ivgrid.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_lines));
                    mBinding.rvProduct.setAdapter(linerAdapter);
                    mBinding.rvProduct.setLayoutManager(fullyLinearLayoutManager);
                    mBinding.rvProduct.setItemAnimator(new DefaultItemAnimator());
                }
            } else if (msg.what == 2) {
                productAdapter.notifyDataSetChanged();
                linerAdapter.notifyDataSetChanged();
            } else if (msg.what == 3) {
                // The empty view appears only on a non-append reply and only when listBean is
                // empty. For example, a refresh that returns zero items leaves the old listBean in
                // place, so the old items stay and the view stays hidden.
                if (!flag) {
                    if (listBean.size() == 0) {
                        mBinding.loadend.setVisibility(View.VISIBLE);
                    }
                }
                // Message 3 swaps the adapter and layout manager on the same RecyclerView, so a
                // grid toggle re-renders the current list without a request.
                if (fullgrid) {
                    mBinding.ivgrid.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_grids));
                    mBinding.rvProduct.setAdapter(productAdapter);
                    mBinding.rvProduct.setLayoutManager(fullyGridLayoutManager);
                    mBinding.rvProduct.setItemAnimator(new DefaultItemAnimator());
                } else {
                    mBinding.ivgrid.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_lines));
                    mBinding.rvProduct.setAdapter(linerAdapter);
                    mBinding.rvProduct.setLayoutManager(fullyLinearLayoutManager);
                    mBinding.rvProduct.setItemAnimator(new DefaultItemAnimator());
                }
            }
            // Listeners are re-attached after each message whenever the latest reply had products;
            // they look up listBean by position at click time.
            if (productEntity.getList().getProduct_list().size() > 0) {
                ProductItemOnclick();
            }
            stopLoad();
            // Both spinners are ended, whichever gesture started the request.
            mBinding.refresh.finishRefresh();
            mBinding.refresh.finishRefreshLoadMore();
        }
    };

    /**
     * Resets paging and empties the shared list before the request, so the current adapters show
     * nothing until the new first page arrives. The url built here keeps the chosen nav_id, and
     * the title is stored so later sort changes keep it.
     */
    public void search(String title) {
        flag = false;
        page = 1;
        this.title = title;
        url = "apps/product/index?cid=" + cid + "&title=" + title + "&nav_id=" + nav_id + "&company_id=" + company_id + "&page=";
        listBean.clear();
        if (productAdapter != null && linerAdapter != null) {
            handler.sendEmptyMessage(2);
        }
        initData();
    }

    private void initView() {
        // The stored preference is compared as text; when it equals "4" the click-sort tab is
        // hidden.
        if (LSharePreference.getInstance(context).getString("index_template").equals("4")) {
            mBinding.llClick.setVisibility(View.GONE);
        }
        fullyLinearLayoutManager = new FullyLinearLayoutManager(context);
    }

    private void initOnClick() {
        // The retry button re-sends the current url with the current page, so a failed load-more
        // retries the already advanced page number.
        mBinding.include.btnOk.setOnClickListener(view -> initData());

        mBinding.refresh.setLoadMore(true);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // page is advanced before the request and stays advanced if the request fails.
                flag = true;
                page++;
                initData();
            }

            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A view can have only one parent, so it must be removed before addView or Android
                // throws IllegalStateException; the parent check stops it from being moved twice.
                if (mBinding.lliner.getParent() != mBinding.lineTop2) {
                    mBinding.lineTop1.removeView(mBinding.lliner);
                    mBinding.lineTop2.addView(mBinding.lliner);
                }
                flag = false;
                page = 1;
                initData();
            }
        });

        mBinding.tvcommon.setOnClickListener(view -> {
            nav_id = "0";
            setUpdate(nav_id);
        });
        // Tapping price from another tab gives "1", and each further tap alternates: for example
        // "3" becomes "1", then "2", then "1" again. The click and news tabs follow the same
        // pattern with their own pairs.
        mBinding.llPrice.setOnClickListener(view -> {
            if (nav_id.equals("1")) {
                nav_id = "2";
            } else {
                nav_id = "1";
            }
            setUpdate(nav_id);
        });
        mBinding.llClick.setOnClickListener(view -> {
            if (nav_id.equals("3")) {
                nav_id = "4";
            } else {
                nav_id = "3";
            }
            setUpdate(nav_id);
        });
        mBinding.llNews.setOnClickListener(view -> {
            if (nav_id.equals("5")) {
                nav_id = "6";
            } else {
                nav_id = "5";
            }
            setUpdate(nav_id);
        });
        mBinding.llgrid.setOnClickListener(view -> {
            // Only flips the layout mode and re-applies it through message 3; no data is fetched.
            if (fullgrid) {
                fullgrid = false;
                handler.sendEmptyMessage(3);
            } else {
                fullgrid = true;
                handler.sendEmptyMessage(3);
            }
        });
    }

    private void initData() {
        startLoad(4);
        // Replaces everything after the last "=" with page. For example, "...&page=" with page 1
        // becomes "...&page=1", and then with page 2 the "1" after the last "=" is cut off, giving
        // "...&page=2".
        url = url.substring(url.length() - 1).equals("=") ? url + page : url.substring(0, url.lastIndexOf("=") + 1) + page;
        OkHttp.GetRequset(this, url, null, null, 0);
    }

    private void ProductItemOnclick() {
        productAdapter.setOnItemClickLitener(new ProductAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes listBean, the list these adapters were built on.
                bundle.putString("id", listBean.get(position).getProduct_id());
                StartActivity(ActivityProductDetail.class, bundle);
            }
        });
        if (linerAdapter != null) {
            linerAdapter.setOnItemClickLitener(new SecondaryClassifyListAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", listBean.get(position).getProduct_id());
                    StartActivity(ActivityProductDetail.class, bundle);
                }
            });
        }
    }

    /**
     * 初始化轮播广告
     */
    private void initCycle() {
        // Kept in a field because the click listener passes it with the tapped position to
        // ClassUtils.ivCarousel. Each map stores the carousel entry's url under "id" and its
        // thumbnail under "image".
        list = new ArrayList<>();
        for (int i = 0; i < productEntity.getList().getCarousel().size(); i++) {
            Map<String, String> cycleItem = new HashMap<>();
            cycleItem.put("id", productEntity.getList().getCarousel().get(i).getUrl());
            cycleItem.put("image", productEntity.getList().getCarousel().get(i).getThumbnail());
            list.add(cycleItem);
        }
        mBinding.ivCarousel.setImageResources(list, mAdCycleViewListener);
    }

    private ImageCycleViewHome1.ImageCycleViewListener mAdCycleViewListener = new ImageCycleViewHome1.ImageCycleViewListener() {
        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            // Delegates image loading to the base class's LoadImage.
            LoadImage(imageView, imageURL);
        }
        @Override
        public void onImageClick(Map<String, String> item, int postion, View imageView) {
            ClassUtils.ivCarousel(context, list, postion);
        }
    };

    /**
     * 请求网络成功
     */
    @Override
    public void responseSucceed(int whitch, String result, Object msg) {
        // The retry panel is hidden on any reply, even one with an error code.
        mBinding.include.layout.setVisibility(View.GONE);
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Only code "40000" is treated as a product reply; any other code shows the reply's
            // hint as a toast.
            if (jsonObject.optString("code").equals("40000")) {
                productEntity = JSON.parseObject(result, ProductEntity.class);
                if (productEntity.getList().getProduct_list().size() == 0) {
                    // An empty page turns load-more off; the next non-empty reply turns it back
                    // on.
                    mBinding.refresh.setLoadMore(false);
                    handler.sendEmptyMessage(3);
                } else {
                    mBinding.refresh.setLoadMore(true);
                    if (flag) {
                        listBean.addAll(productEntity.getList().getProduct_list());
                        handler.sendEmptyMessage(2);
                    } else {
                        // The reference is replaced, not copied, which is why message 1 rebuilds
                        // both adapters.
                        listBean = productEntity.getList().getProduct_list();
                        handler.sendEmptyMessage(1);
                    }
                }
            } else {
                // getString throws when "hint" is missing; the catch below only logs it, so the
                // refresh view is not reset on that path.
                stopLoad();
                String hint = jsonObject.getString("hint");
                Toast(hint);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求网络失败
     */
    @Override
    public void requestFailure(Request request, IOException e) {
        // Shows the retry panel and leaves page, flag and url as they are for the retry.
        stopLoad();
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
        mBinding.include.layout.setVisibility(View.VISIBLE);
    }

    private void setUpdate(String id) {
        // All four tabs are reset first, so only the chosen one ends up highlighted; an id outside
        // "0" to "6" leaves all of them black.
        mBinding.tvcommon.setTextColor(context.getResources().getColor(R.color.black));
        mBinding.tvprice.setTextColor(context.getResources().getColor(R.color.black));
        mBinding.tvclick.setTextColor(context.getResources().getColor(R.color.black));
        mBinding.tvnews.setTextColor(context.getResources().getColor(R.color.black));
        mBinding.ivclick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
        mBinding.ivprice.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
        mBinding.ivnews.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
        switch (id) {
            case "0":
                mBinding.tvcommon.setTextColor(context.getResources().getColor(R.color.app_btn));
                break;
            case "1":
                mBinding.tvprice.setTextColor(context.getResources().getColor(R.color.app_btn));
                mBinding.ivprice.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_tops));
                break;
            case "2":
                mBinding.tvprice.setTextColor(context.getResources().getColor(R.color.app_btn));
                mBinding.ivprice.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_downs));
                break;
            case "3":
                mBinding.tvclick.setTextColor(context.getResources().getColor(R.color.app_btn));
                mBinding.ivclick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_tops));
                break;
            case "4":
                mBinding.tvclick.setTextColor(context.getResources().getColor(R.color.app_btn));
                mBinding.ivclick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_downs));
                break;
            case "5":
                mBinding.tvnews.setTextColor(context.getResources().getColor(R.color.app_btn));
                mBinding.ivnews.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_tops));
                break;
            case "6":
                mBinding.tvnews.setTextColor(context.getResources().getColor(R.color.app_btn));
                mBinding.ivnews.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_downs));
                break;
        }
        // This rebuilds the url with the title last passed to search(), if any.
        url = "apps/product/index?title=" + title + "&nav_id=" + id + "&cid=" + cid + "&company_id=" + company_id + "&page=";
        // flag is false, so the reply replaces the list; listBean is not cleared here, so the old
        // items stay on screen until the reply arrives.
        flag = false;
        page = 1;
        initData();
    }
}
