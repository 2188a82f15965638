/*
 * Shows one company's home page: a header with a coupon strip, an ad image, an ad grid, a
 * top-products block with three sort tabs, and a paged two-column product grid below it.
 * onActivityCreated reads the company id, wires the header and listeners in initView, then calls
 * onRefresh, which sends a detail request with requestCode 0. responseSucceed parses the reply
 * into entity and, for requestCode 0, either rebuilds the header and grid or appends one page,
 * depending on isLoadMore; tab clicks send requestCode 1, which redraws only the top-products
 * block. page and isLoadMore are shared between the request and response paths: load-more raises
 * page before sending, and failLoadMore lowers it again.
 */
package com.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.activity.ActivityProductDetail;
import com.adapter.FragmentCompanyNewCouponAdapter;
import com.adapter.FragmentCompanyNewProductAdapter;
import com.adapter.FragmentCompanyNewProductCenterAdapter;
import com.base.BaseCompanyFragment;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.custom.FullyGridLayoutManager;
import com.entity.CompanyNewEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.CompanyHomeHeadBinding;
import org.obvaren.dddc.databinding.FragmentFragmentCompanyHomeBinding;

/**
 * 描述：公司详情团队页
 */

public class FragmentCompanyHome extends BaseCompanyFragment implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Set to the newest instance in onActivityCreated, so outside code can reach it; nothing here
     * clears it.
     */
    public static FragmentCompanyHome fragment = null;
    public FragmentFragmentCompanyHomeBinding binding = null;
    public CompanyHomeHeadBinding viewbinding = null;
    private View view;
    /**
     * Holds the last successful response. The rendering methods read this field instead of taking
     * parameters, so it must be assigned before they run.
     */
    private CompanyNewEntity entity = new CompanyNewEntity();
    private FragmentCompanyNewProductAdapter adapter_product;
    private FragmentCompanyNewCouponAdapter adapter_coupon;
    private FragmentCompanyNewProductCenterAdapter adapter_product_center;
    private String id = "";
    /**
     * Sent with refresh and load-more requests. initMarkData takes its own parameter of the same
     * name, so tab clicks never change this field and the grid keeps requesting type 1.
     */
    private int type = 1;//1销量2收藏3新品
    /**
     * 1-based page of the product grid; onRefresh puts it back to 1.
     */
    private int page = 1;
    /**
     * Read in responseSucceed to choose between replacing the grid and appending to it.
     */
    private boolean isLoadMore = false;//是否是加载更多操作

    /**
     * Reused buffer for the top products. The click listeners index into it when clicked, so they
     * always see the contents from the latest response.
     */
    private List<CompanyNewEntity.ListBean.TopListBean> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_company_home, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // id must be read and initView must run before onRefresh, because the request URL uses id
        // and the response writes into viewbinding and adapter_product.
        fragment = this;
        // With no arguments Bundle set, getArguments() returns null and this line throws
        // NullPointerException.
        id = getArguments().getString("id");//团队id
        initView();
        onRefresh();
    }

    /**
     * 顶部头部区域
     *
     * @return View
     */
    private View getHadeView() {
        // Called once, from initView; it fills viewbinding, which all header code relies on.
        View view = View.inflate(context, R.layout.company_home_head, null);
        viewbinding = DataBindingUtil.bind(view);
        return view;
    }


    private void initView() {
        // Created with no items; getUrlData supplies them through setNewData on the first reply.
        adapter_product = new FragmentCompanyNewProductAdapter(context, null);
        // Must come before the tab listeners below, since getHadeView is what assigns viewbinding.
        adapter_product.addHeaderView(getHadeView());//顶部头部区域
        binding.swipe.setOnRefreshListener(this);
        adapter_product.setOnLoadMoreListener(this);
        adapter_product.isFirstOnly(false);
        binding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_home_color));
        // Each tab turns all three neutral, highlights itself, then asks for the top list sorted
        // by 1, 2 or 3; the product grid below is left as it is.
        viewbinding.rel1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reset();
                viewbinding.rel1Tv.setTextColor(getResources().getColor(R.color.app_indicator));
                viewbinding.rel1View.setBackgroundColor(getResources().getColor(R.color.app_indicator));
                initMarkData(1);
            }
        });
        viewbinding.rel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reset();
                viewbinding.rel2Tv.setTextColor(getResources().getColor(R.color.app_indicator));
                viewbinding.rel2View.setBackgroundColor(getResources().getColor(R.color.app_indicator));
                initMarkData(2);
            }
        });
        viewbinding.rel3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reset();
                viewbinding.rel3Tv.setTextColor(getResources().getColor(R.color.app_indicator));
                viewbinding.rel3View.setBackgroundColor(getResources().getColor(R.color.app_indicator));
                initMarkData(3);
            }
        });
    }

    private void initData() {
        startLoad(3);
        // requestCode 0 sends the reply to getUrlData or getUrlAddData; the same URL shape, with a
        // sort value, is used by initMarkData.
        httpGetRequset(FragmentCompanyHome.this, "apps/company/detail?id=" + id + "&token=" + UserUntil.getToken(context) + "&type=" + type + "&page=" + page, CompanyNewEntity.class, binding.swipe, 0);
    }

    @Override
    public void responseSucceed(int requestCode, String data, Object obj) {
        // The reply is parsed twice: org.json only to check "code", then fastjson to fill entity.
        // A missing "code" makes getString throw, which lands in the catch below.
        stopLoad();
        try {
            JSONObject object1 = new JSONObject(data);
            if (object1.getString("code").equals("40000")) {
                entity = com.alibaba.fastjson.JSONObject.parseObject(data, CompanyNewEntity.class);
                if (requestCode == 0) {
                    // Example: onLoadMoreRequested sets page to 2 and isLoadMore to true, so that
                    // reply is appended rather than replacing page 1.
                    if (!isLoadMore) {
                        getUrlData();
                    } else {
                        getUrlAddData();
                    }
                } else if (requestCode == 1) {
                    initMark();
                }

            } else if (requestCode == 0 && isLoadMore) {
                failLoadMore();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (requestCode == 0 && isLoadMore) {
                failLoadMore();
            }
        }

    }

    //分页加载处理
    private void getUrlAddData() {
        // Appends the page. An empty page ends paging and adds the item_head footer as an end
        // marker; getUrlData removes footers on the next refresh.
        adapter_product.addData(entity.getList().getProduct_list());
        if (entity.getList().getProduct_list().size() == 0) {
            adapter_product.loadComplete();
            View view = View.inflate(context, R.layout.item_head, null);
            adapter_product.addFooterView(view);
        }
    }


    //获取首页数据
    private void getUrlData() {
        // Stretches viewHead to the full screen width in pixels.
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) viewbinding.viewHead.getLayoutParams();
        layoutParams1.width = CommonUntil.getScreenWidth(context);
        viewbinding.viewHead.setLayoutParams(layoutParams1);
        // The coupon strip scrolls horizontally and is hidden when there are no coupons; its
        // adapter also gets the company id.
        if (entity.getList().getCompany_coupon().size() > 0) {
            viewbinding.recyclerviewCoupon.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            viewbinding.recyclerviewCoupon.setLayoutManager(layoutManager);
            adapter_coupon = new FragmentCompanyNewCouponAdapter(context, entity.getList().getCompany_coupon(), id);
            viewbinding.recyclerviewCoupon.setAdapter(adapter_coupon);
        } else {
            viewbinding.recyclerviewCoupon.setVisibility(View.GONE);
        }
        // An empty image path hides the ad image; otherwise a click opens the product named in the
        // ad.
        if (entity.getList().getCompany_ad().getAd_img().equals("")) {
            viewbinding.imgHead.setVisibility(View.GONE);
        } else {
            LoadImage(viewbinding.imgHead, entity.getList().getCompany_ad().getAd_img());
            viewbinding.imgHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // Read when clicked, so it follows whichever response entity holds at that
                    // time.
                    bundle.putString("id", entity.getList().getCompany_ad().getProduct_id());
                    StartActivity(ActivityProductDetail.class, bundle);
                }
            });
        }

        if (entity.getList().getAd_list().size() > 0) {
            viewbinding.recyclerviewProductCenter.setVisibility(View.VISIBLE);
            viewbinding.recyclerviewProductCenter.setLayoutManager(new FullyGridLayoutManager(context, 2));
            adapter_product_center = new FragmentCompanyNewProductCenterAdapter(context, entity.getList().getAd_list());
            viewbinding.recyclerviewProductCenter.setAdapter(adapter_product_center);
        } else {
            viewbinding.recyclerviewProductCenter.setVisibility(View.GONE);
        }
        // Each refresh resets the tab labels and highlights tab 1, which matches the type 1 the
        // refresh request sent; initMark then draws the top block from the same reply.
        viewbinding.rel1Tv.setText(getString(R.string.Sales));
        viewbinding.rel2Tv.setText(getString(R.string.Collect));
        viewbinding.rel3Tv.setText(getString(R.string.Growth));
        reset();
        viewbinding.rel1Tv.setTextColor(getResources().getColor(R.color.app_indicator));
        viewbinding.rel1View.setBackgroundColor(getResources().getColor(R.color.app_indicator));
        initMark();
        if (entity.getList().getProduct_list().size() > 0) {
            viewbinding.relTuijian.setVisibility(View.VISIBLE);
        } else {
            viewbinding.relTuijian.setVisibility(View.GONE);
        }
        // Replaces the grid contents. Removing the footers afterwards clears any end marker, so
        // load-more can run again after a refresh.
        adapter_product.setNewData(entity.getList().getProduct_list());
        binding.recyclerviewProduct.setLayoutManager(new FullyGridLayoutManager(context, 2));
        binding.recyclerviewProduct.setAdapter(adapter_product);
        adapter_product.removeAllFooterView();
    }


    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        binding.swipe.setRefreshing(false);
        // Rolls back only when the failed URL's page matches the current page. Example: a
        // load-more for page 3 fails, its URL has page=3, so page drops to 2. A tab request
        // (page=1) failing while page is 3 changes nothing.
        if (isLoadMore && String.valueOf(page).equals(request.url().queryParameter("page"))) {
            failLoadMore();
        }
    }

    /**
     * Lowers page so the next load-more asks for the same page again, and loadComplete lets the
     * adapter fire the load-more callback once more.
     */
    private void failLoadMore() {
        page--;
        adapter_product.loadComplete();
    }


    @Override
    public void onRefresh() {
        // Runs both from the swipe gesture and from onActivityCreated.
        page = 1;//重置分页页数
        isLoadMore = false;//非分页操作
        initData();
    }

    @Override
    public void onLoadMoreRequested() {
        isLoadMore = true;//分页操作
        // Increments before the request. A failed request rolls it back, so the next attempt
        // retries that page.
        page++;
        initData();
    }


    /**
     * Draws up to three top products. One item: only slot 1, with the second slot INVISIBLE so it
     * keeps its space. Two: slot 1 plus linProductTwo. Three or more: slot 1 plus the two-item
     * linProductThree row; items after index 2 are not shown. Example: five items, so indexes 0–2
     * are drawn.
     */
    private void initMark() {
        if (list.size() > 0) {
            list.clear();
        }
        list.addAll(entity.getList().getTop_list());
        // lin and linCategory are hidden or shown together.
        if (list.size() == 0) {
            viewbinding.lin.setVisibility(View.GONE);
            viewbinding.linCategory.setVisibility(View.GONE);
        } else if (list.size() > 0) {
            viewbinding.lin.setVisibility(View.VISIBLE);
            viewbinding.linCategory.setVisibility(View.VISIBLE);
            viewbinding.linProductThree.setVisibility(View.GONE);
            viewbinding.linProductTwo.setVisibility(View.INVISIBLE);
            viewbinding.lin1Tv1.setText(list.get(0).getTitle());
            viewbinding.lin1Tv2.setText("¥ " + list.get(0).getPrice());
            viewbinding.lin1Tv3.setText(list.get(0).getSale_num());
            LoadImage(viewbinding.lin1Img, list.get(0).getImg());
            viewbinding.lin1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // list is read at click time, so a later response changes the product this
                    // opens.
                    bundle.putString("id", list.get(0).getProduct_id());
                    StartActivity(ActivityProductDetail.class, bundle);
                }
            });
            if (list.size() == 2) {
                viewbinding.linProductTwo.setVisibility(View.VISIBLE);
                viewbinding.linProductTwoTv1.setText(list.get(1).getTitle());
                viewbinding.linProductTwoTv2.setText("¥ " + list.get(1).getPrice());
                viewbinding.linProductTwoTv3.setText(list.get(1).getSale_num());
                LoadImage(viewbinding.linProductTwoImg, list.get(1).getImg());
                viewbinding.linProductTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", list.get(1).getProduct_id());
                        StartActivity(ActivityProductDetail.class, bundle);
                    }
                });
            } else if (list.size() >= 3) {
                // Hides the two-item slot in case a previous reply had exactly two items.
                viewbinding.linProductTwo.setVisibility(View.GONE);
                viewbinding.linProductThree.setVisibility(View.VISIBLE);
                viewbinding.lin2Tv1.setText(list.get(1).getTitle());
                viewbinding.lin2Tv2.setText("¥ " + list.get(1).getPrice());
                viewbinding.lin2Tv3.setText(list.get(1).getSale_num());
                LoadImage(viewbinding.lin2Img, list.get(1).getImg());
                viewbinding.lin2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", list.get(1).getProduct_id());
                        StartActivity(ActivityProductDetail.class, bundle);
                    }
                });
                viewbinding.lin3Tv1.setText(list.get(2).getTitle());
                viewbinding.lin3Tv2.setText("¥ " + list.get(2).getPrice());
                viewbinding.lin3Tv3.setText(list.get(2).getSale_num());
                LoadImage(viewbinding.lin3Img, list.get(2).getImg());
                viewbinding.lin3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", list.get(2).getProduct_id());
                        StartActivity(ActivityProductDetail.class, bundle);
                    }
                });
            }
        }
    }

    /**
     * The parameter hides the field of the same name. Each call asks for page 1 and passes no
     * swipe view. Its requestCode 1 reply redraws only the top block through initMark.
     */
    private void initMarkData(int type) {
        startLoad(3);
        httpGetRequset(this, "apps/company/detail?id=" + id + "&token=" + UserUntil.getToken(context) + "&type=" + type + "&page=1", CompanyNewEntity.class, null, 1);
    }

    /**
     * Makes all three tabs neutral (black text, white underline); callers then highlight one.
     */
    private void reset() {
        viewbinding.rel1Tv.setTextColor(getResources().getColor(R.color.black));
        viewbinding.rel2Tv.setTextColor(getResources().getColor(R.color.black));
        viewbinding.rel3Tv.setTextColor(getResources().getColor(R.color.black));
        viewbinding.rel1View.setBackgroundColor(getResources().getColor(R.color.app_backgroud_white));
        viewbinding.rel2View.setBackgroundColor(getResources().getColor(R.color.app_backgroud_white));
        viewbinding.rel3View.setBackgroundColor(getResources().getColor(R.color.app_backgroud_white));
    }


    @Override
    public boolean canScrollVertically(int direction) {
        // Reports whether the product list can still scroll in the given direction; false before
        // the list exists.
        return binding.recyclerviewProduct != null && binding.recyclerviewProduct.canScrollVertically(direction);
    }

    @Override
    public void onFlingOver(int y, long duration) {
        // Passes the remaining fling distance y on to the product list as a smooth scroll.
        if (binding.recyclerviewProduct != null) {
            binding.recyclerviewProduct.smoothScrollBy(0, y);
        }
    }

}
