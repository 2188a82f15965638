/*
 * Shows paged search results for one of six kinds of content: company, news, product, circle, need
 * or apply. The "type" extra chooses the kind. initData builds a GET URL from the current type,
 * page and search text, and sends it with a request code from 1 to 6. responseSucceed parses the
 * reply for that code into the matching list and posts a handler message. On a first page the
 * handler builds a new adapter over the new list; on later pages it only notifies the adapters.
 * The shared fields page, flag and type decide which request is sent and whether its results
 * replace or extend the list.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.ApplySearchAdapter;
import com.adapter.CircleSearchAdapter;
import com.adapter.CompanySearchAdapter;
import com.adapter.NeedSearchAdapter;
import com.adapter.NewsSearchAdapter;
import com.adapter.ProductSearchAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.BaseCommonAdapter;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.CommonUntil;
import com.common.GoToActivity;
import com.common.UserUntil;
import com.entity.ApplyClassifyEntity;
import com.entity.CircleListEntity;
import com.entity.CompanyListEntity;
import com.entity.NeedListEntity;
import com.entity.NewsListEntity;
import com.entity.ProductListEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivitySearchResultBinding;

public class ActivitySearchResult extends BaseActivity implements IHttpRequest {

    private ActivitySearchResultBinding mBinding;

    /**
     * Search text, read again from the edit box on every initData call, so whatever is typed at
     * that moment is what gets sent.
     */
    private String title = "";
    /**
     * 1-based page number sent with each request. It is reset to 1 on a new search or a
     * pull-to-refresh, raised by one on load-more, and lowered again if that load-more fails.
     */
    private int page = 1;
    /**
     * Kind of result to search for, set in initView. It defaults to "company" when a bundle is
     * present but holds no type; with no bundle at all it stays empty and no initData branch
     * matches.
     */
    private String type = "";
    private String url = "";
    /**
     * True while the pending request is a load-more, so its results are appended and a failure
     * rolls page back. False for a first page, whose results replace the list.
     */
    private boolean flag = false;

    /**
     * Last parsed reply for each type; each one is replaced on every reply for its type whose code
     * is "40000".
     */
    private NeedListEntity needListEntity = new NeedListEntity();
    private ApplyClassifyEntity applyListEntity = new ApplyClassifyEntity();
    private CompanyListEntity companyListEntity = new CompanyListEntity();
    private NewsListEntity newsListEntity = new NewsListEntity();
    private CircleListEntity circleListEntity = new CircleListEntity();
    private ProductListEntity productListEntity = new ProductListEntity();

    /**
     * Rows backing the adapters. On a first page each list field is reassigned to the list parsed
     * from the reply, so the adapter must be rebuilt to see it. Later pages call addAll on that
     * same list object.
     */
    private List<CircleListEntity.ListBean> circleList = new ArrayList<>();
    private List<NewsListEntity.ListBean.NewslistBean> newsList = new ArrayList<>();
    private List<ProductListEntity.ListBean.ProductListBean> productList = new ArrayList<>();
    private List<CompanyListEntity.ListBean.CompanyListBean> companyList = new ArrayList<>();
    private List<NeedListEntity.ListBean.NeedListBean> needList = new ArrayList<>();
    private List<ApplyClassifyEntity.ListBean.NeedListBean> applyList = new ArrayList<>();

    /**
     * Each adapter is created on the first non-empty first page of its type and recreated on each
     * later first page. Adapters for types never shown stay null.
     */
    private CompanySearchAdapter companySearchAdapter = null;
    private NewsSearchAdapter newsSearchAdapter = null;
    private ProductSearchAdapter productSearchAdapter = null;
    private CircleSearchAdapter circleSearchAdapter = null;
    private NeedSearchAdapter needSearchAdapter = null;
    private ApplySearchAdapter applySearchAdapter = null;

    /**
     * Runs the UI work that follows each response. Codes 11 to 16 build the adapter for request
     * codes 1 to 6, code 2 notifies whatever adapters exist, and code 3 handles an empty or failed
     * result. Built with no Looper argument, it handles messages on the thread that constructs the
     * activity, which is the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every branch stops both the pull and the load-more animations, because the same
            // reply path serves either gesture.
            if (msg.what == 11) {
                Log("xx商家handler11 ");
                companyloadData();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            } else if (msg.what == 12) {
                Log("xx资讯搜索handler12 ");
                newsLoadData();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            } else if (msg.what == 13) {
                Log("xx产品搜索handler13 ");
                productLoadData();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            } else if (msg.what == 14) {
                Log("xx行业圈搜索handler14 ");
                circleLoadData();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            } else if (msg.what == 15) {
                needLoadData();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            } else if (msg.what == 16) {
                applyLoadData();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            } else if (msg.what == 2) {
                // Covers the append, hint-toast and parse-error paths. Appends change the list in
                // place, so notifying each non-null adapter is enough and nothing is rebuilt.
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
                if (circleSearchAdapter != null) {
                    circleSearchAdapter.notifyDataSetChanged();
                }
                if (productSearchAdapter != null) {
                    productSearchAdapter.notifyDataSetChanged();
                }
                if (needSearchAdapter != null) {
                    needSearchAdapter.notifyDataSetChanged();
                }
                if (companySearchAdapter != null) {
                    companySearchAdapter.notifyDataSetChanged();
                }
                if (newsSearchAdapter != null) {
                    newsSearchAdapter.notifyDataSetChanged();
                }
                if (applySearchAdapter != null) {
                    applySearchAdapter.notifyDataSetChanged();
                }
            } else if (msg.what == 3) {
                // An empty page or a failed first request. Only on page 1 is the list swapped for
                // the no-data view. On page 3, for example, the rows already shown stay and only
                // the spinners stop.
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
                if (page == 1) {
                    mBinding.rlNodata.setVisibility(View.VISIBLE);
                    mBinding.refresh.setVisibility(View.GONE);
                }
            }
        }
    };

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_search_result);
        // startLoad runs before the first request, and each reply and failure path calls stopLoad.
        // initView must run before initData, because it sets type and fills the edit box whose
        // text initData sends.
        startLoad(4);
        initView();
        initData();
        initClick();
        initFocusChangeView();
    }

    /**
     * Passes the focus state to the edit view's translationLeft: true when it gains focus, false
     * when it loses it.
     */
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

    /**
     * Starts a new search. It restores the list view that a page-1 empty result may have hidden,
     * then resets paging so the reply replaces the list instead of appending. page and flag are
     * reset before initData because initData reads both.
     */
    private void initClick() {
        mBinding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.refresh.setVisibility(View.VISIBLE);
                mBinding.rlNodata.setVisibility(View.GONE);
                Log("xx 搜索按钮 ");
                Log("xx type " + type);
                Log("xx title " + title);
                startLoad(4);
                page = 1;
                flag = false;
                initData();
            }
        });
    }

    /**
     * Builds the relative URL for the current type and fires a GET. The request code tells
     * responseSucceed how to parse the reply: 1 company, 2 news, 3 product, 4 circle, 5 need, 6
     * apply. For example, type "product", page 2 and text "pump" give
     * "apps/product/index?page=2&title=pump" with code 3. News, circle, need and apply also append
     * the user token, and circle sends the text as content rather than title.
     */
    private void initData() {
        title = mBinding.edittext.getText().toString().trim();
        Log("xx type " + type);
        Log("xx title " + title);
        if (type.equals("company")) {
            url = "apps/company/index?page=" + page + "&title=" + title;
            httpGetRequset(this, url, null, null, 1);
        } else if (type.equals("news")) {
            url = "apps/news/index?page=" + page + "&title=" + title + "&token=" + UserUntil.getToken(context);
            httpGetRequset(this, url, null, null, 2);
        } else if (type.equals("product")) {
            url = "apps/product/index?page=" + page + "&title=" + title;
            httpGetRequset(this, url, null, null, 3);
        } else if (type.equals("circle")) {
            url = "apps/circle/index?page=" + page + "&content=" + title + "&token=" + UserUntil.getToken(context);
            httpGetRequset(this, url, null, null, 4);
        } else if (type.equals("need")) {
            url = "apps/index/need?page=" + page + "&token=" + UserUntil.getToken(context) + "&title=" + title;
            httpGetRequset(this, url, null, null, 5);
        } else if (type.equals("apply")) {
            url = "apps/index/apply?&title=" + title + "&page=" + page + "&token=" + UserUntil.getToken(context);
            httpGetRequset(this, url, null, null, 6);
        }
    }

    /**
     * Each branch follows the same steps for its type: parse, stop on an empty page, then either
     * append (load-more) or replace the list and build its adapter through the handler. Only a
     * "code" of "40000" counts as success. Any other code shows the reply's "hint" as a toast and
     * only posts message 2.
     */
    @Override
    public void responseSucceed(int requestCode, String result, Object tag) {
        if (requestCode == 1) {
            stopLoad();
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.getString("code").equals("40000")) {
                    companyListEntity = JSON.parseObject(result, CompanyListEntity.class);
                    // An empty page turns load-more off and posts message 3, which shows the
                    // no-data view on page 1. The return skips both the append and the replace, so
                    // the rows already shown remain.
                    if (companyListEntity.getList().getCompany_list().size() == 0) {
                        mBinding.refresh.setLoadMore(false);
                        handler.sendEmptyMessage(3);
                        return;
                    } else {
                        // Turned back on for every non-empty page, because initView and empty
                        // pages switch it off.
                        mBinding.refresh.setLoadMore(true);
                    }
                    // Load-more appends to the list the adapter already holds and then notifies
                    // it. For example, a page 2 with 10 rows grows a 10-row list to 20.
                    if (flag) {
                        companyList.addAll(companyListEntity.getList().getCompany_list());
                        handler.sendEmptyMessage(2);
                        return;
                    }
                    // On a first page the parsed list becomes the backing list, so message 11 must
                    // build a new adapter around it.
                    companyList = companyListEntity.getList().getCompany_list();
                    handler.sendEmptyMessage(11);
                } else {
                    Toast(jsonObject.getString("hint"));
                    handler.sendEmptyMessage(2);
                }
            } catch (JSONException e) {
                // A body that is not JSON, or one missing the "code" or "hint" key, ends up here;
                // message 2 still stops the spinners.
                e.printStackTrace();
                handler.sendEmptyMessage(2);
            }
        } else if (requestCode == 2) {
            // News replies follow the same flow as code 1, with rows under newslist and message 12
            // for a first page.
            stopLoad();
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.getString("code").equals("40000")) {
                    newsListEntity = JSON.parseObject(result, NewsListEntity.class);
                    if (newsListEntity.getList().getNewslist().size() == 0) {
                        mBinding.refresh.setLoadMore(false);
                        handler.sendEmptyMessage(3);
                        return;
                    } else {
                        mBinding.refresh.setLoadMore(true);
                    }
                    if (flag) {
                        newsList.addAll(newsListEntity.getList().getNewslist());
                        handler.sendEmptyMessage(2);
                        return;
                    }
                    newsList = newsListEntity.getList().getNewslist();
                    handler.sendEmptyMessage(12);
                } else {
                    Toast(jsonObject.getString("hint"));
                    handler.sendEmptyMessage(2);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                handler.sendEmptyMessage(2);
            }
        } else if (requestCode == 3) {
            // Product replies follow the same flow, with rows under product_list and message 13.
            stopLoad();
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.getString("code").equals("40000")) {
                    productListEntity = JSON.parseObject(result, ProductListEntity.class);
                    if (productListEntity.getList().getProduct_list().size() == 0) {
                        mBinding.refresh.setLoadMore(false);
                        handler.sendEmptyMessage(3);
                        return;
                    } else {
                        mBinding.refresh.setLoadMore(true);
                    }
                    if (flag) {
                        productList.addAll(productListEntity.getList().getProduct_list());
                        handler.sendEmptyMessage(2);
                        return;
                    }
                    productList = productListEntity.getList().getProduct_list();
                    handler.sendEmptyMessage(13);
                } else {
                    Toast(jsonObject.getString("hint"));
                    handler.sendEmptyMessage(2);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                handler.sendEmptyMessage(2);
            }
        } else if (requestCode == 4) {
            // Circle replies follow the same flow with message 14.
            stopLoad();
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.getString("code").equals("40000")) {
                    circleListEntity = JSON.parseObject(result, CircleListEntity.class);
                    // Circle replies hold their rows directly under list, with no nested list
                    // object.
                    if (circleListEntity.getList().size() == 0) {
                        mBinding.refresh.setLoadMore(false);
                        handler.sendEmptyMessage(3);
                        return;
                    } else {
                        mBinding.refresh.setLoadMore(true);
                    }
                    if (flag) {
                        circleList.addAll(circleListEntity.getList());
                        handler.sendEmptyMessage(2);
                        return;
                    }
                    circleList = circleListEntity.getList();
                    handler.sendEmptyMessage(14);
                } else {
                    Toast(jsonObject.getString("hint"));
                    handler.sendEmptyMessage(2);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                handler.sendEmptyMessage(2);
            }
        } else if (requestCode == 5) {
            // Need replies follow the same flow, with rows under need_list and message 15.
            stopLoad();
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.getString("code").equals("40000")) {
                    needListEntity = JSON.parseObject(result, NeedListEntity.class);
                    if (needListEntity.getList().getNeed_list().size() == 0) {
                        mBinding.refresh.setLoadMore(false);
                        handler.sendEmptyMessage(3);
                        return;
                    } else {
                        mBinding.refresh.setLoadMore(true);
                    }
                    if (flag) {
                        needList.addAll(needListEntity.getList().getNeed_list());
                        handler.sendEmptyMessage(2);
                        return;
                    }
                    needList = needListEntity.getList().getNeed_list();
                    handler.sendEmptyMessage(15);
                } else {
                    Toast(jsonObject.getString("hint"));
                    handler.sendEmptyMessage(2);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                handler.sendEmptyMessage(2);
            }
        } else if (requestCode == 6) {
            // Apply replies are parsed as ApplyClassifyEntity, whose rows also sit under
            // need_list; message 16 builds their adapter.
            stopLoad();
            stopLoad();
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.getString("code").equals("40000")) {
                    applyListEntity = JSON.parseObject(result, ApplyClassifyEntity.class);
                    if (applyListEntity.getList().getNeed_list().size() == 0) {
                        mBinding.refresh.setLoadMore(false);
                        handler.sendEmptyMessage(3);
                        return;
                    } else {
                        mBinding.refresh.setLoadMore(true);
                    }
                    if (flag) {
                        applyList.addAll(applyListEntity.getList().getNeed_list());
                        handler.sendEmptyMessage(2);
                        return;
                    }
                    applyList = applyListEntity.getList().getNeed_list();
                    handler.sendEmptyMessage(16);
                } else {
                    Toast(jsonObject.getString("hint"));
                    handler.sendEmptyMessage(2);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                handler.sendEmptyMessage(2);
            }
        }
    }

    /**
     * Handles a network failure. A failed load-more undoes its page++, so the next load-more asks
     * for the same page again, and the rows already shown stay. A failed first page goes to
     * message 3 and shows the no-data view.
     */
    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        if (flag) {
            page--;
            handler.sendEmptyMessage(2);
        } else {
            handler.sendEmptyMessage(3);
        }
    }

    /**
     * Each of these builders attaches a new adapter over the current list and opens a detail
     * screen when a row is clicked, passing the row's id as the "id" extra. The click handler
     * reads the list field at click time, so it also sees rows appended later.
     */
    private void circleLoadData() {
        circleSearchAdapter = new CircleSearchAdapter(context, circleList, R.layout.recyclerview_circle_search_item);
        mBinding.rvSearch.setAdapter(circleSearchAdapter);
        circleSearchAdapter.setOnItemClickLitener(new BaseCommonAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", circleList.get(position).getId());
                StartActivity(ActivityFriendCicleDetail.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        // A new LinearLayoutManager is set on every rebuild, which lays the rows out as a vertical
        // list.
        mBinding.rvSearch.setLayoutManager(new LinearLayoutManager(context));
    }


    /**
     * Need results reuse the product row layout; clicking a row opens ActivityAsToBuyDetail with
     * its need_id.
     */
    private void needLoadData() {
        needSearchAdapter = new NeedSearchAdapter(context, needList, R.layout.recyclerview_product_search_item);
        mBinding.rvSearch.setAdapter(needSearchAdapter);
        needSearchAdapter.setOnItemClickLitener(new BaseCommonAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", needList.get(position).getNeed_id());
                StartActivity(ActivityAsToBuyDetail.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        mBinding.rvSearch.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * Apply rows also carry their id in need_id and open ActivityApplyDetail.
     */
    private void applyLoadData() {
        applySearchAdapter = new ApplySearchAdapter(context, applyList, R.layout.recyclerview_product_search_item);
        mBinding.rvSearch.setAdapter(applySearchAdapter);
        applySearchAdapter.setOnItemClickLitener(new BaseCommonAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", applyList.get(position).getNeed_id());
                StartActivity(ActivityApplyDetail.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        mBinding.rvSearch.setLayoutManager(new LinearLayoutManager(context));
    }


    /**
     * Product rows open ActivityProductDetail with their product_id.
     */
    private void productLoadData() {
        Log("xx 初始化产品列表搜索 ");
        productSearchAdapter = new ProductSearchAdapter(context, productList, R.layout.recyclerview_product_search_item);
        mBinding.rvSearch.setAdapter(productSearchAdapter);
        productSearchAdapter.setOnItemClickLitener(new BaseCommonAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", productList.get(position).getProduct_id());
                StartActivity(ActivityProductDetail.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        mBinding.rvSearch.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * News rows open ActivityInformationsDetails with their id.
     */
    private void newsLoadData() {
        newsSearchAdapter = new NewsSearchAdapter(context, newsList, R.layout.recyclerview_news_search_item);
        mBinding.rvSearch.setAdapter(newsSearchAdapter);
        newsSearchAdapter.setOnItemClickLitener(new BaseCommonAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", newsList.get(position).getId());
                StartActivity(ActivityInformationsDetails.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        mBinding.rvSearch.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * Company rows open through GoToActivity.gotoCompany rather than StartActivity, with
     * company_id passed as "id".
     */
    private void companyloadData() {
        Log("xx企业列表");
        companySearchAdapter = new CompanySearchAdapter(context, companyList, R.layout.recyclerview_company_search_item);
        mBinding.rvSearch.setAdapter(companySearchAdapter);
        companySearchAdapter.setOnItemClickLitener(new BaseCommonAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", companyList.get(position).getCompany_id());
                GoToActivity.gotoCompany(context, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        mBinding.rvSearch.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * Reads the title and type passed by the caller, fills the edit box, wires the toolbar back
     * arrow to finish, and sets up the refresh callbacks.
     */
    private void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title", "");
            type = bundle.getString("type");
            if (CommonUntil.isEmpty(type)) {
                type = "company";
            }
            Log("xx title " + title);
        }
        // A bundle that has a "type" but no "title" leaves title empty here.
        mBinding.edittext.setText(title.trim());
        mBinding.toolbar.setTitleTextColor(Color.WHITE);
        mBinding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        mBinding.toolbar.setNavigationIcon(R.mipmap.ic_back);
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Load-more starts off and is turned on only once a non-empty page arrives.
        mBinding.refresh.setLoadMore(false);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-to-refresh empties each non-empty list and notifies its adapter, so the old
                // rows disappear before the page-1 reply replaces the list.
                if (circleList.size() != 0) {
                    circleList.clear();
                    circleSearchAdapter.notifyDataSetChanged();
                }
                if (productList.size() != 0) {
                    productList.clear();
                    productSearchAdapter.notifyDataSetChanged();
                }
                if (companyList.size() != 0) {
                    companyList.clear();
                    companySearchAdapter.notifyDataSetChanged();
                }
                if (newsList.size() != 0) {
                    newsList.clear();
                    newsSearchAdapter.notifyDataSetChanged();
                }
                Log("xx 下拉刷新 ");
                Log("xx type " + type);
                Log("xx title " + title);
                // page and flag are reset before initData, so the request asks for page=1 and its
                // reply replaces the list.
                page = 1;
                flag = false;
                initData();
            }

            // Sets flag before initData so the reply is appended; page 1 becomes 2, and the URL
            // asks for page=2.
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                flag = true;
                page++;
                initData();
            }
        });
    }

    /**
     * Calls stopLoad so a loading state started for a request that has not answered yet is ended
     * when the activity is destroyed.
     */
    protected void onDestroy() {
        super.onDestroy();
        stopLoad();
    }
}
