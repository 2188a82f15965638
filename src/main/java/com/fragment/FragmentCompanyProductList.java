/*
 * Shows a company's product list with a header image carousel, sort tabs and a grid or list
 * toggle, loaded page by page from the server. onActivityCreated builds a request path ending in
 * "page=", and initData adds the current page number and sends the GET request. responseSucceed
 * parses the reply and either replaces or extends listBean, then posts a message code to handler,
 * which rebuilds or refreshes the RecyclerView on that handler's thread. The fields page and flag
 * are shared by the refresh callbacks, the sort tabs and the response handlers, so each new
 * request must set both before initData runs.
 */
package com.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.activity.ActivityAsToBuyDetail;
import com.activity.ActivityInformationsDetails;
import com.activity.ActivityProductDetail;
import com.activity.ActivityWeb;
import com.adapter.ProductAdapter;
import com.adapter.SecondaryClassifyListAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseCompanyFragment;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.CommonUntil;
import com.common.GoToActivity;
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
import org.obvaren.dddc.databinding.FragmentCompanyProductlistBinding;

public class FragmentCompanyProductList extends BaseCompanyFragment implements IHttpRequest {

    private FragmentCompanyProductlistBinding mBinding = null;
    /**
     * Holds the most recently parsed response; the carousel click listener and the handler read
     * its carousel and product list, so it always reflects the last successful page, not the
     * first.
     */
    private ProductEntity productEntity = new ProductEntity();
    private ProductAdapter productAdapter;
    private SecondaryClassifyListAdapter linerAdapter;
    /**
     * Both adapters are built on this same list object, so an append made with addAll is visible
     * to them after a notify, while assigning a new list here requires new adapters.
     */
    private List<ProductEntity.ListBean.ProductListBean> listBean = new ArrayList<>();
    /**
     * Page number for the next request, starting at 1; load-more adds one, and every refresh or
     * tab change resets it to 1.
     */
    private int page = 1;
    /**
     * False means the next response replaces the list (message 1); true means it is appended
     * (message 2) and, on failure, the page counter is rolled back.
     */
    private Boolean flag = false;
    private FullyGridLayoutManager fullyGridLayoutManager;
    private FullyLinearLayoutManager fullyLinearLayoutManager;
    /**
     * True shows the two-column grid with productAdapter; false shows the single-column list with
     * linerAdapter.
     */
    private Boolean fullgrid = true;
    private String title = "";
    private String companyID ="";
    private String url = "";
    private String identification = "";
    /**
     * Sort direction state for the price, popularity and newest tabs, each "0" or "1"; "0" means
     * the next tap selects ascending order ("1" the descending one), and tapping any tab resets
     * the other two to "0".
     */
    private String tprice = "0",tclick = "0",tnews = "0";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with attachToRoot false because the fragment framework adds the
        // returned root view to the container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_company_productlist, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initToolBar();
        // The company id comes from the host activity's intent extra "id" and is placed in every
        // request path built below.
        companyID = context.getIntent().getStringExtra("id");
        // The path deliberately ends with "page=" so initData can append the page number directly.
        url = "apps/product/index?company_id="+companyID+"&page=";
        initView();
        startLoad(4);
        initData();
        initOnClick();
    }

    private void initView() {
        fullyLinearLayoutManager = new FullyLinearLayoutManager(context);
    }

    private void initToolBar() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The carousel height is half the screen width, giving a 2:1 banner; for example, a 1080
        // px wide screen gives a height of 540 px.
        layoutParams.height = CommonUntil.getScreenWidth(context) / 2;
        mBinding.ivCarousel.setLayoutParams(layoutParams);
    }

    private void initOnClick() {
        mBinding.refresh.setLoadMore(true);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-to-refresh starts again from page 1 and replaces the list.
                flag = false;
                page = 1;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Load-more asks for the following page and appends it; requestFailure undoes this
                // increment if the request fails.
                flag = true;
                page = page + 1;
                initData();
            }

        });

        mBinding.tvcommon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The default tab clears all three sort states and resets every arrow to the
                // neutral icon before requesting nav_id=0.
                tprice = "0";tclick="0";tnews="0";
                mBinding.tvcommon.setTextColor(context.getResources().getColor(R.color.app_btn));
                mBinding.tvprice.setTextColor(context.getResources().getColor(R.color.black));
                mBinding.tvclick.setTextColor(context.getResources().getColor(R.color.black));
                mBinding.tvnews.setTextColor(context.getResources().getColor(R.color.black));
                mBinding.ivclick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
                mBinding.ivprice.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
                mBinding.ivnews.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
                url = "apps/product/index?company_id=" + companyID + "&title=" + title + "&nav_id=0&page=";
                startLoad(4);
                page = 1;
                flag = false;
                initData();
            }
        });
        //价格
        mBinding.llPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.tvcommon.setTextColor(context.getResources().getColor(R.color.black));
                mBinding.tvprice.setTextColor(context.getResources().getColor(R.color.app_btn));
                mBinding.tvclick.setTextColor(context.getResources().getColor(R.color.black));
                mBinding.tvnews.setTextColor(context.getResources().getColor(R.color.black));
                mBinding.ivclick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
                mBinding.ivnews.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
                tclick="0";tnews="0";
                // The first tap, or a tap made after another tab was active, requests nav_id=1
                // with the up arrow; the next tap requests nav_id=2 with the down arrow, and
                // further taps keep alternating.
                switch (tprice) {
                    case "0":
                        url = "apps/product/index?company_id=" + companyID + "&title=" + title + "&nav_id=1&page=";
                        mBinding.ivprice.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_tops));
                        tprice = "1";
                        break;
                    case "1":
                        url = "apps/product/index?company_id=" + companyID + "&title=" + title + "&nav_id=2&page=";
                        mBinding.ivprice.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_downs));
                        tprice = "0";
                        break;
                }
                // Any tab change starts again from page 1 in replace mode, so the new sort order
                // is not mixed with pages already loaded.
                startLoad(4);
                page = 1;
                flag = false;
                initData();
            }
        });
        //人气
        mBinding.llClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.tvcommon.setTextColor(context.getResources().getColor(R.color.black));
                mBinding.tvprice.setTextColor(context.getResources().getColor(R.color.black));
                mBinding.tvclick.setTextColor(context.getResources().getColor(R.color.app_btn));
                mBinding.tvnews.setTextColor(context.getResources().getColor(R.color.black));
                mBinding.ivnews.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
                mBinding.ivprice.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
                tprice = "0";tnews="0";
                // Same toggle as the price tab, using nav_id 3 and 4.
                switch (tclick) {
                    case "0":
                        url = "apps/product/index?company_id=" + companyID + "&title=" + title + "&nav_id=3&page=";
                        mBinding.ivclick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_tops));
                        tclick = "1";
                        break;
                    case "1":
                        url = "apps/product/index?company_id=" + companyID + "&title=" + title + "&nav_id=4&page=";
                        mBinding.ivclick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_downs));
                        tclick = "0";
                        break;
                    default:
                        break;
                }
                startLoad(4);
                page = 1;
                flag = false;
                initData();
            }
        });
        //新鲜
        mBinding.llNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.tvcommon.setTextColor(context.getResources().getColor(R.color.black));
                mBinding.tvprice.setTextColor(context.getResources().getColor(R.color.black));
                mBinding.tvclick.setTextColor(context.getResources().getColor(R.color.black));
                mBinding.tvnews.setTextColor(context.getResources().getColor(R.color.app_btn));
                mBinding.ivclick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
                mBinding.ivprice.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
                tprice = "0";tclick="0";
                // Same toggle as the price tab, using nav_id 5 and 6.
                switch (tnews) {
                    case "0":
                        url = "apps/product/index?company_id=" + companyID + "&title=" + title + "&nav_id=5&page=";
                        mBinding.ivnews.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_tops));
                        tnews = "1";
                        break;
                    case "1":
                        url = "apps/product/index?company_id=" + companyID + "&title=" + title + "&nav_id=6&page=";
                        mBinding.ivnews.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_downs));
                        tnews = "0";
                        break;
                    default:
                        break;
                }
                startLoad(4);
                page = 1;
                flag = false;
                initData();
            }
        });
        mBinding.llgrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching layout sends no request; message 3 only swaps the adapter and layout
                // manager over the data already in listBean.
                if (fullgrid) {
                    fullgrid = false;
                } else {
                    fullgrid = true;
                }
                handler.sendEmptyMessage(3);
            }
        });
    }

    /**
     * Adds the current page number to url and sends the GET request with this fragment as callback
     * and type 0.
     */
    private void initData() {
        // A path that still ends in "=" gets the number appended; otherwise everything after the
        // last "=" is cut off first. For example, "…&page=1" with page 2 becomes "…&page=" and
        // then "…&page=2"; a multi-digit number such as "…&page=12" is also replaced whole,
        // because the last "=" is the one after "page".
        if (url.substring(url.length()-1).equals("=")) {
            url = url + page;
        }else {
            url = url.substring(0,url.lastIndexOf("=")+1);
            url = url+page;
        }
        httpGetRequset(this, url, null, null, 0);
    }


    /**
     * Created with no explicit Looper, so it handles messages on the looper of the thread that
     * constructs the fragment. It reads three message codes: 1 rebuilds adapters after a replacing
     * load, 2 refreshes them after an append, and 3 reapplies the current grid or list mode.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // An empty carousel list hides the banner view instead of filling it.
                if (productEntity.getList().getCarousel().size() != 0) {
                    initCycle();
                }else {
                    mBinding.ivCarousel.setVisibility(View.GONE);
                }
                // Both adapters are recreated here because responseSucceed assigned a new list
                // object to listBean, which the old adapters do not hold.
                productAdapter = new ProductAdapter(context, listBean);
                linerAdapter = new SecondaryClassifyListAdapter(context, listBean);
                // Grid mode shows two columns per row.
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
                // Both adapters are notified, not only the visible one, because they share
                // listBean and either may be shown after a layout toggle.
                productAdapter.notifyDataSetChanged();
                linerAdapter.notifyDataSetChanged();
            }else if (msg.what == 3) {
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
            // Click listeners are set again after every message so that adapters created by
            // message 1 also get them; this is skipped while the last page returned no products.
            if (productEntity.getList().getProduct_list().size()>0)
                ProductItemOnclick();
            // Every message ends the loading indicator and both refresh animations, whichever
            // branch ran.
            stopLoad();
            mBinding.refresh.finishRefresh();
            mBinding.refresh.finishRefreshLoadMore();
        }
    };

    /**
     * Both adapters open the product detail screen with the id of the tapped item, looked up by
     * position in the shared listBean.
     */
    private void ProductItemOnclick() {
        productAdapter.setOnItemClickLitener(new ProductAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle mBundle = new Bundle();
                mBundle.putString("id", listBean.get(position).getProduct_id());
                StartActivity(ActivityProductDetail.class, mBundle);
            }
        });
        // productAdapter is used without a null check and linerAdapter with one, although both are
        // created together in message 1.
        if (linerAdapter != null) {
            linerAdapter.setOnItemClickLitener(new SecondaryClassifyListAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("id", listBean.get(position).getProduct_id());
                    StartActivity(ActivityProductDetail.class, mBundle);
                }
            });
        }
    }

    private void initCycle() {
        // Each banner entry is a map with the link under "id" and the thumbnail under "image", in
        // the same order as the carousel list so that positions match in the click listener.
        final ArrayList<Map<String, String>> mAdData = new ArrayList<>();

        for (int i = 0; i < productEntity.getList().getCarousel().size(); i++) {
            Map<String, String> mMap = new HashMap<>();
            mMap.put("id", productEntity.getList().getCarousel().get(i).getUrl());
            mMap.put("image", productEntity.getList().getCarousel().get(i).getThumbnail());
            mAdData.add(mMap);
        }
        mBinding.ivCarousel.setImageResources(mAdData, mAdCycleViewListener);

    }

    private ImageCycleViewHome1.ImageCycleViewListener mAdCycleViewListener = new ImageCycleViewHome1.ImageCycleViewListener() {

        @Override
        public void onImageClick(Map<String, String> info, int position, View imageView) {
            Bundle mBundle = new Bundle();
            // The link is matched against the markers in this order and the first match wins; the
            // text after "&id=" becomes the id passed on. For example, a link ending in
            // "news_detail&id=42" opens the news detail screen with id "42". A link that matches
            // no marker is opened whole in the web view screen.
            if (productEntity.getList().getCarousel().get(position).getUrl().contains("news_detail")) {
                mBundle.putString("id", productEntity.getList().getCarousel().get(position).getUrl().toString().split("&id=")[1]);
                StartActivity(ActivityInformationsDetails.class, mBundle);
            }else if (productEntity.getList().getCarousel().get(position).getUrl().contains("need_detail")) {
                mBundle.putString("id", productEntity.getList().getCarousel().get(position).getUrl().toString().split("&id=")[1]);
                StartActivity(ActivityAsToBuyDetail.class, mBundle);
            }else if (productEntity.getList().getCarousel().get(position).getUrl().contains("company_home")) {
                mBundle.putString("id", productEntity.getList().getCarousel().get(position).getUrl().toString().split("&id=")[1]);
                GoToActivity.gotoCompany(context, mBundle);
            }else if (productEntity.getList().getCarousel().get(position).getUrl().contains("product_detail")) {
                mBundle.putString("id", productEntity.getList().getCarousel().get(position).getUrl().toString().split("&id=")[1]);
                StartActivity(ActivityProductDetail.class, mBundle);
            }else {
                mBundle.putString("url", productEntity.getList().getCarousel().get(position).getUrl());
                StartActivity(ActivityWeb.class, mBundle);
            }
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            // Each banner image is loaded from its URL through the base class's LoadImage.
            LoadImage(imageView, imageURL);    //加载网络图
        }
    };

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Reports scrollability from the inner scroll view and returns false while the binding has
        // no scroll view.
        return mBinding.scrollView != null && mBinding.scrollView.canScrollVertically(direction);
    }

    @Override
    public void onFlingOver(int y, long duration) {
        if (mBinding.scrollView != null) {
            // Passes the given fling distance to the inner scroll view as a smooth vertical
            // scroll.
            mBinding.scrollView.smoothScrollBy(0, y);
        }
    }

    @Override
    public void responseSucceed(int type, String result, Object desc) {
        // The loading indicator is stopped as soon as any response arrives, before its code is
        // checked.
        stopLoad();
        try {
            JSONObject respObj = new JSONObject(result);
            String code = respObj.optString("code");
            // Only the code "40000" is treated as success; any other code shows the server's
            // "hint" text as a toast and stops the refresh animations.
            if (code.equals("40000")) {
                productEntity = JSON.parseObject(result, ProductEntity.class);
                // An empty page disables load-more and posts message 3, which leaves listBean as
                // it was, so the items already shown remain, even when a refresh or tab change
                // asked for page 1.
                if (productEntity.getList().getProduct_list().size()==0) {
                    mBinding.refresh.setLoadMore(false);
                    handler.sendEmptyMessage(3);
                    return;
                }
                // Load-more is turned back on for each non-empty page, since an earlier empty page
                // may have turned it off.
                mBinding.refresh.setLoadMore(true);
                if (flag) {
                    listBean.addAll(productEntity.getList().getProduct_list());
                    handler.sendEmptyMessage(2);
                } else {
                    // The response list takes the place of listBean, so message 1 must create new
                    // adapters for it.
                    listBean = productEntity.getList().getProduct_list();
                    handler.sendEmptyMessage(1);
                }
            } else {
                String hint = respObj.getString("hint");
                Toast(hint);
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            }
        } catch (JSONException e) {
            // A reply that is not valid JSON is only logged; no message is posted to the handler,
            // so the refresh animations are not stopped here.
            e.printStackTrace();
        }
    }

    /**
     * On a network failure the loading indicator and refresh animations are stopped. The list and
     * page number stay as they were before the request.
     */
    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        if (flag) {
            // Only a failed load-more rolls the page back, so the next load-more asks for the same
            // page again; a failed refresh or tab change keeps page at 1.
            page = page - 1;
        }
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
    }
}
