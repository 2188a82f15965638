/*
 * Shows one company's product list with keyword search, four sort tabs, a top carousel, a
 * grid/list switch, pull-to-refresh and paging. Each user action rebuilds url from the keyword and
 * an optional nav_id sort code. initData then appends the page number and the company_id extra and
 * sends a GET. responseSucceed parses the JSON into productEntity and posts handler message 1 for
 * a fresh list, 2 for appended rows, or 3 for an empty page; the grid/list switch also posts 3.
 * The handler rebinds adapters and layout, wires item clicks and stops the spinners, while page,
 * flag, fullgrid and listBean carry state between these steps.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.adapter.ProductAdapter;
import com.adapter.SecondaryClassifyListAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.CommonUntil;
import com.common.GoToActivity;
import com.custom.FullyGridLayoutManager;
import com.custom.FullyLinearLayoutManager;
import com.custom.ImageCycleViewHome1;
import com.custom.RecycerScrollView;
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
import org.obvaren.dddc.databinding.ActivityCompanyNewProductSearchBinding;

/**
 * The activity passes itself as the callback to httpGetRequset, so every product request ends in
 * responseSucceed or requestFailure below.
 */
public class ActivityCompanyNewProductSearch extends BaseActivity implements IHttpRequest {
    //此层布局控制
    private ActivityCompanyNewProductSearchBinding mBinding = null;
    /**
     * A new two-column instance is made on each message 1; message 3 reuses whichever one message
     * 1 built last.
     */
    private FullyGridLayoutManager fullyGridLayoutManager;
    /**
     * Built once in initView and reused every time the list mode is applied.
     */
    private FullyLinearLayoutManager fullyLinearLayoutManager;
    //数据结构
    private ProductEntity productEntity = new ProductEntity(); //产品
    /**
     * The list both adapters are built on: a fresh-query response replaces it, load more appends
     * to it, and a keyword search clears it before its request.
     */
    private List<ProductEntity.ListBean.ProductListBean> listBean = new ArrayList<>();  //产品
    //适配器
    private ProductAdapter productAdapter;
    private SecondaryClassifyListAdapter linerAdapter;
    /**
     * Read by initData at call time, so handlers must set it before calling initData, not after.
     */
    private int page = 1;
    /**
     * True only after load more; responseSucceed then appends instead of replacing, and message 3
     * will not show the empty view.
     */
    private Boolean flag = false;
    //行列切換
    private Boolean fullgrid = true;
    //关键词
    private String title = "";
    //请求地址
    private String url = "";
    //消息管理
    Handler handler = new Handler() {
        // Message 1 builds the list for a fresh result, 2 only refreshes the adapters, and 3
        // re-applies the current layout and may show the empty view. The tail below runs for all
        // three.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                mBinding.loadend.setVisibility(View.GONE);
                // The carousel is hidden when the latest response has no carousel entries.
                if (productEntity.getList().getCarousel().size() != 0) {
                    initCycle();
                } else {
                    mBinding.ivCarousel.setVisibility(View.GONE);
                }

                // Adapters are rebuilt because listBean was just swapped for the response's list
                // object. Load more later appends into this same object and only needs message 2's
                // notify.
                productAdapter = new ProductAdapter(context, listBean);
                linerAdapter = new SecondaryClassifyListAdapter(context,listBean);
                fullyGridLayoutManager = new FullyGridLayoutManager(context, 2);

                // fullgrid true means two-column grid with the ic_grids icon; false means the
                // linear adapter with ic_lines.
                if (fullgrid == true) {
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
                // Message 2 can arrive before any message 1 has built adapters, for example when a
                // search clears the list first, so nothing is notified then.
                if (productAdapter!=null){
                    productAdapter.notifyDataSetChanged();
                    linerAdapter.notifyDataSetChanged();
                }
            } else if (msg.what == 3) {
                // The empty view is shown only for a fresh query that left listBean empty; an
                // empty load-more page keeps the rows already shown.
                if (flag==false&&listBean.size()==0) {
                    mBinding.loadend.setVisibility(View.VISIBLE);
                }

                // Same layout switch as message 1, but with the existing adapters, so a grid/list
                // toggle re-renders without a request.
                if (fullgrid == true) {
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
            // Item clicks are wired again after every message whenever the latest response had
            // products, so new adapters get listeners.
            if (productEntity.getList().getProduct_list().size()>0){
                ProductItemOnclick();
            }
            // Both refresh and load-more spinners are stopped whichever action started the
            // request.
            stopLoad();
            mBinding.refresh.finishRefresh();
            mBinding.refresh.finishRefreshLoadMore();
        }
    };

    //广告点击回调接口
    private ImageCycleViewHome1.ImageCycleViewListener mAdCycleViewListener = new ImageCycleViewHome1.ImageCycleViewListener() {
        @Override
        public void onImageClick(Map<String, String> info, int position, View imageView) {
            Bundle b = new Bundle();
            // The carousel URL picks the target by substring, and the id is the text after the
            // first "&id=". For example, "…news_detail&id=15" opens the information details with
            // id "15".
            if (productEntity.getList().getCarousel().get(position).getUrl().contains("news_detail")) {
                b.putString("id", productEntity.getList().getCarousel().get(position).getUrl().toString().split("&id=")[1]);
                StartActivity(ActivityInformationsDetails.class, b);
            } else if (productEntity.getList().getCarousel().get(position).getUrl().contains("need_detail")) {
                b.putString("id", productEntity.getList().getCarousel().get(position).getUrl().toString().split("&id=")[1]);
                StartActivity(ActivityAsToBuyDetail.class, b);
            } else if (productEntity.getList().getCarousel().get(position).getUrl().contains("company_home")) {
                b.putString("id", productEntity.getList().getCarousel().get(position).getUrl().toString().split("&id=")[1]);
                GoToActivity.gotoCompany(context,b);
            }else if (productEntity.getList().getCarousel().get(position).getUrl().contains("product_detail")) {
                b.putString("id", productEntity.getList().getCarousel().get(position).getUrl().toString().split("&id=")[1]);
                StartActivity(ActivityProductDetail.class, b);
            } else {
                //其他链接用网页打开
                b.putString("url", productEntity.getList().getCarousel().get(position).getUrl());
                StartActivity(ActivityWeb.class, b);
            }
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            LoadImage(imageView, imageURL);
        }
    };
    private String identification = "";
    private String tprice = "0";
    private String tclick = "0";
    private String tnews = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(context, R.layout.activity_company_new_product_search);
        initToolBar();
        // Starts with an empty keyword, so the first request lists all of the company's products.
        url = "apps/product/index?title=" + title + "&page=";
        initFocusChangeView();
        initView();
        // The loading indicator is started before the request; responseSucceed, requestFailure and
        // the handler stop it again.
        startLoad(4);
        initData();
        initOnClick();

        // Used by the scroll listener as the scroll offset past which the sort bar is pinned.
        layoutTop = mBinding.limg.getHeight()+mBinding.limg.getBottom();


    }

    private int layoutTop = 0;
    private boolean isMeasured = false;
    private void initView() {
        //線性佈局
        fullyLinearLayoutManager = new FullyLinearLayoutManager(context);

        mBinding.scrollView.setOnScrollListener(new RecycerScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {

                // The sort bar lliner moves into lineTop1 once scrolled more than 5 past
                // layoutTop, and otherwise back into lineTop2. With layoutTop 300, scrollY 306
                // pins it (301 > 300) and 305 does not.
                if (scrollY-5 > layoutTop) {
                    // The parent check stops the bar from being removed and re-added on every
                    // scroll event.
                    if (mBinding.lliner.getParent() == mBinding.lineTop1) {
                        return;
                    } else {
                        mBinding.lineTop2.removeView(mBinding.lliner);
                        mBinding.lineTop1.addView(mBinding.lliner);
                    }
                } else {
                    if (mBinding.lliner.getParent() == mBinding.lineTop2) {
                        return;
                    } else {
                        mBinding.lineTop1.removeView(mBinding.lliner);
                        mBinding.lineTop2.addView(mBinding.lliner);
                    }
                }
            }
        });
    }



    //聯動
    private void initFocusChangeView() {
        mBinding.edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mBinding.edittext.translationLeft(true);
                } else {
                    mBinding.edittext.translationLeft(false);
                }
            }
        });
    }

    private void initToolBar() {
        mBinding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Makes the carousel half as tall as the screen is wide, e.g. 1080 px wide gives 540 px.
        layoutParams.height = CommonUntil.getScreenWidth(context) / 2;
        mBinding.ivCarousel.setLayoutParams(layoutParams);
    }

    private void initOnClick() {
        mBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mBinding.btnsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new search clears listBean and sends message 2 at once, so the old rows
                // disappear while the new page loads.
                title = mBinding.edittext.getText().toString();
                flag = false;
                page = 1;
                url = "apps/product/index?title=" + title + "&page=";
                listBean.clear();
                handler.sendEmptyMessage(2);
                startLoad(4);
                initData();
            }
        });

        mBinding.edittext.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keycode, KeyEvent keyEvent) {
                if (keycode == KeyEvent.KEYCODE_ENTER) {
                    page = 1;
                    flag = false;
                    title = mBinding.edittext.getText().toString();
                    url = "apps/product/index?title=" + title + "&page=";
                    listBean.clear();
                    handler.sendEmptyMessage(2);
                    startLoad(4);
                    initData();
                }
                // Returning false lets the key event carry on to the text field's normal handling.
                return false;
            }
        });

        mBinding.refresh.setLoadMore(true);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull-to-refresh returns the sort bar to lineTop2 unless it is already there,
                // since the list reloads from the top.
                if (mBinding.lliner.getParent() == mBinding.lineTop2){

                }else {
                    mBinding.lineTop1.removeView(mBinding.lliner);
                    mBinding.lineTop2.addView(mBinding.lliner);
                }

                flag = false;
                page = 1;
                url = "apps/product/index?title=" + title + "&page=";
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Marks the coming response to be appended rather than replacing the list.
                flag = true;
                // page only grows on load more. Every other request resets flag to false so the
                // response replaces the list. The sort handlers also reset page to 1.
                page++;
                url = "apps/product/index?title=" + title + "&page=";
                initData();
            }
        });

        //综合点击事件
        mBinding.tvcommon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The combined tab clears all three toggle states, so the next price, sales or new
                // click starts from its first code again.
                tprice="0";
                tclick="0";
                tnews="0";

                mBinding.tvcommon.setTextColor(context.getResources().getColor(R.color.app_btn));
                mBinding.tvprice.setTextColor(context.getResources().getColor(R.color.black));
                mBinding.tvclick.setTextColor(context.getResources().getColor(R.color.black));
                mBinding.tvnews.setTextColor(context.getResources().getColor(R.color.black));

                mBinding.ivclick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
                mBinding.ivprice.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
                mBinding.ivnews.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));

                // nav_id=0 asks for the combined order; the other tabs send codes 1 to 6.
                url = "apps/product/index?&title=" + title + "&nav_id=0" + "&page=";
                startLoad(4);
                flag = false;
                page = 1;
                initData();
            }
        });

        //价格事件
        mBinding.llPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.tvcommon.setTextColor(context.getResources().getColor(R.color.black));
                mBinding.tvprice.setTextColor(context.getResources().getColor(R.color.app_btn));
                mBinding.tvclick.setTextColor(context.getResources().getColor(R.color.black));
                mBinding.tvnews.setTextColor(context.getResources().getColor(R.color.black));

                mBinding.ivclick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
                mBinding.ivnews.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));

                tclick="0";
                tnews="0";

                // Each click flips tprice. From "0" it sends nav_id=1 with ic_tops, then nav_id=2
                // with ic_downs, then nav_id=1 again. The other two toggles were reset above so
                // they restart.
                switch (tprice) {
                    case "0":
                        url = "apps/product/index?title=" + title + "&nav_id=1" + "&page=";
                        mBinding.ivprice.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_tops));
                        tprice="1";
                        break;
                    case "1":
                        url = "apps/product/index?title=" + title + "&nav_id=2" + "&page=";
                        mBinding.ivprice.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_downs));
                        tprice="0";
                        break;
                }
                startLoad(4);
                flag = false;
                // page is reset before initData, which reads it, so the sorted list starts at page
                // 1.
                page = 1;
                initData();
            }
        });

        //销量事件
        mBinding.llClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.tvcommon.setTextColor(context.getResources().getColor(R.color.black));
                mBinding.tvprice.setTextColor(context.getResources().getColor(R.color.black));
                mBinding.tvclick.setTextColor(context.getResources().getColor(R.color.app_btn));
                mBinding.tvnews.setTextColor(context.getResources().getColor(R.color.black));

                mBinding.ivnews.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
                mBinding.ivprice.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));

                tprice="0";
                tnews="0";
                // Same toggle as price, using nav_id=3 then nav_id=4.
                switch (tclick) {
                    case "0":
                        url = "apps/product/index?title=" + title + "&nav_id=3" + "&page=";
                        mBinding.ivclick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_tops));
                        tclick="1";
                        break;
                    case "1":
                        url = "apps/product/index?title=" + title + "&nav_id=4" + "&page=";
                        mBinding.ivclick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_downs));
                        tclick="0";
                        break;
                }
                startLoad(4);
                flag = false;
                page = 1;
                initData();
            }
        });

        //新品事件
        mBinding.llNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.tvcommon.setTextColor(context.getResources().getColor(R.color.black));
                mBinding.tvprice.setTextColor(context.getResources().getColor(R.color.black));
                mBinding.tvclick.setTextColor(context.getResources().getColor(R.color.black));
                mBinding.tvnews.setTextColor(context.getResources().getColor(R.color.app_btn));

                mBinding.ivclick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
                mBinding.ivprice.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));

                tprice="0";
                tclick="0";
                // Same toggle, but the first click sends nav_id=6 and the second nav_id=5.
                switch (tnews) {
                    case "0":
                        url = "apps/product/index?&title=" + title + "&nav_id=6" + "&page=";
                        mBinding.ivnews.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_tops));
                        tnews="1";
                        break;
                    case "1":
                        url = "apps/product/index?title=" + title + "&nav_id=5" + "&page=";
                        mBinding.ivnews.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_downs));
                        tnews="0";
                        break;
                }
                startLoad(4);
                flag = false;
                page = 1;
                initData();
            }
        });

        //行列切换事件
        mBinding.llgrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only flips the display mode; message 3 re-renders the rows already loaded.
                if (fullgrid == true) {
                    fullgrid = false;
                } else {
                    fullgrid = true;
                }
                handler.sendEmptyMessage(3);
            }
        });
    }

    private void initData() {
        // With url "apps/product/index?title=&page=" and page 2, the URL becomes "...&page=2". If
        // url does not end in "=", the text after its last "=" is replaced by the page.
        if (url.substring(url.length() - 1).equals("=")) {
            url = url + page;
        } else {
            url = url.substring(0, url.lastIndexOf("=") + 1) + page;
        }
        // The company id from the launching intent is added on each call. Every handler rebuilds
        // url before calling here, so it appears once per request.
        url+="&company_id="+getIntent().getStringExtra("company_id");
        httpGetRequset(this, url, null, null, 0);
    }

    private void ProductItemOnclick() {
        // Both adapters open ActivityProductDetail with the product_id at the clicked position of
        // listBean.
        productAdapter.setOnItemClickLitener(new ProductAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle b = new Bundle();
                b.putString("id", listBean.get(position).getProduct_id());
                StartActivity(ActivityProductDetail.class, b);
            }
        });
        if (linerAdapter!=null){
            linerAdapter.setOnItemClickLitener(new SecondaryClassifyListAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {
                    Bundle b = new Bundle();
                    b.putString("id", listBean.get(position).getProduct_id());
                    StartActivity(ActivityProductDetail.class, b);
                }
            });
        }

    }

    private void initCycle() {
        ArrayList<Map<String, String>> infos = new ArrayList<Map<String, String>>();
        // Each map carries the carousel URL as "id" and the thumbnail as "image", in carousel
        // order, so the click position indexes the same carousel list.
        for (int i = 0; i < productEntity.getList().getCarousel().size(); i++) {
            Map<String, String> info = new HashMap<String, String>();
            info.put("id", productEntity.getList().getCarousel().get(i).getUrl());
            info.put("image", productEntity.getList().getCarousel().get(i).getThumbnail());
            infos.add(info);
        }
        mBinding.ivCarousel.setImageResources(infos, mAdCycleViewListener);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    //网络请求回调
    @Override
    public void responseSucceed(int requestCode, String result, Object tag) {
        // The loading indicator is stopped before parsing, even when the body is not valid JSON.
        stopLoad();
        try {
            JSONObject json = new JSONObject(result);
            // Only code "40000" is treated as success; any other code shows the server's hint text
            // as a toast.
            if (json.optString("code").equals("40000")) {
                productEntity = JSON.parseObject(result, ProductEntity.class);
                //数据加载完成和重新加载
                if (productEntity.getList().getProduct_list().size() == 0) {
                    mBinding.refresh.setLoadMore(false);
                    handler.sendEmptyMessage(3);
                } else {
                    mBinding.refresh.setLoadMore(true);
                    // flag decides between appending the page (load more) and replacing listBean
                    // for a fresh query.
                    if (flag == true) {
                        listBean.addAll(productEntity.getList().getProduct_list());
                        handler.sendEmptyMessage(2);
                    } else {
                        listBean = productEntity.getList().getProduct_list();
                        handler.sendEmptyMessage(1);
                    }
                }
            } else {
                Toast(json.getString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //网络请求错误回调
    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        // A failed load more gives back its increment so the next attempt asks for the same page.
        // For example, page goes from 2 to 3, the request fails, page returns to 2, and the next
        // pull asks for 3 again.
        if (flag == true && page > 1) {
            page--;
        }
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
    }
}
