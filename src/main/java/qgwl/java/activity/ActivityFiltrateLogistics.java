/*
 * Shows a paged list of logistics route entries, filtered by an origin and a destination area,
 * with pull-to-refresh and load-more. onCreate binds the layout and reads the "sign" extra, which
 * picks the title and is sent with every query. It then builds two AddressPop pickers and the list
 * adapter, and issues the first request. Each area pick, refresh or load-more updates the shared
 * page and area-id fields and calls initData, which packs them all into one GET URL. The success
 * callback either replaces the list (page 1) or appends to it, and the failure callback rolls the
 * page back.
 */
package qgwl.java.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityFiltrateLogisticsBinding;

import qgwl.java.adapter.LogisticsFiltrateAdapter;
import qgwl.java.custom.AddressPop;
import qgwl.java.entity.LogisticsSearchEntity;

/**
 * Receives its HTTP results through the IHttpRequest callbacks; every request uses code 1 and
 * responseSucceed never looks at the code.
 */
public class ActivityFiltrateLogistics extends BaseActivity implements IHttpRequest {

    private ActivityFiltrateLogisticsBinding mBinding = null;
    private LogisticsSearchEntity mEntity = null;
    private LogisticsFiltrateAdapter mAdapter = null;
    /**
     * One-based page sent to the server: refresh and filter changes reset it to 1, load-more
     * raises it, and a failed request above page 1 lowers it again.
     */
    private int page = 1;
    //出发地
    private String original_provinceid = "";
    /**
     * The origin ids start empty, so the first query sends empty origin_pid/cid/aid values; when a
     * pick gives only province and city, the county becomes "0".
     */
    private String original_cityid = "";
    private String original_countryid = "";
    //目的地
    private String end_provinceid = "";
    /**
     * Destination ids, kept under the same rules as the origin ids and sent as end_1, end_2 and
     * end_3.
     */
    private String end_cityid = "";
    private String end_countryid = "";
    /**
     * Two separate picker instances, so the origin and destination popups each keep their own
     * state; both are created in initView.
     */
    private AddressPop mAddressPop = null;
    private AddressPop mEndAddressPop = null;
    /**
     * Empty when the intent has no extras; otherwise it is the "sign" extra, sent unchanged in
     * every query.
     */
    private String sign = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: initBundle needs mBinding, and initView must create the pops and
        // adapter before the first response or any click uses them.
        super.onCreate(savedInstanceState);
        mBinding =
                DataBindingUtil.setContentView(this, R.layout.activity_filtrate_logistics);
        initToolBar(mBinding.toolbar);
        initBundle();
        initView();
        // startLoad is paired with the stopLoad call at the start of both response callbacks.
        startLoad(1);
        initData();
        initClick();
    }

    private void initBundle() {
        // Without extras the title keeps its layout text and sign stays "".
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            sign = bundle.getString("sign", "");
            if (sign.equals("1")) {
                mBinding.tvTitle.setText("推荐专线信息");
            } else {
                mBinding.tvTitle.setText("专线信息");
            }
        }
    }

    private void initClick() {
        // Load-more is switched off once a later page comes back empty; refresh and filter changes
        // switch it back on.
        mBinding.refresh.setLoadMore(true);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Turned back on here because an earlier empty page may have switched it off.
                mBinding.refresh.setLoadMore(true);
                if (mEntity != null) {
                    // Empties the adapter's list, so the rows disappear before the new page 1
                    // arrives.
                    mAdapter.setNewData(new ArrayList<>());
                }
                page = 1;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // The page is advanced before the request; a failed request steps it back, so the
                // next load-more asks for it again.
                page = page + 1;
                initData();
            }
        });
        // Each tap toggles the origin popup and installs the pick handler that writes the origin
        // fields.
        mBinding.llStart.setOnClickListener(v -> {
            mAddressPop.setCanMultiSelect(false);
            IsShowPop(v);
            mAddressPop.setOnItemClickListener(new AddressPop.OnItemClickListener() {
                @Override
                public void onItemClick(List<String> ids, List<String> names) {
                    for (int i = 0; i < ids.size(); i++) {
                        // Case one: the last id holds three comma-joined parts, such as "p,c,a".
                        // These become province, city and county, and the label shows names[0]
                        // when there are one or two names, or names[1] when there are three.
                        if (ids.get(ids.size() - 1).contains(",")) {
                            String[] areaIds = ids.get(ids.size() - 1).split(",");
                            if (areaIds.length == 3) {
                                original_provinceid = areaIds[0];//省id
                                original_cityid = areaIds[1];//市id
                                original_countryid = areaIds[2];
                                if (names.size() == 1 || names.size() == 2) {
                                    mBinding.tvStart.setText(names.get(0));
                                } else if (names.size() == 3) {
                                    mBinding.tvStart.setText(names.get(1));
                                }
                            }
                        }
                        // Case two: the ids are separate levels. Three ids set all three fields
                        // and show names[2]. Two ids set province and city, put county to "0", and
                        // show names[1]. A single id sets only the province, so city and county
                        // keep their earlier values.
                        if (!ids.get(ids.size() - 1).contains(",")) {
                            original_provinceid = ids.get(0);
                            if (ids.size() == 3) {
                                original_cityid = ids.get(1);
                                original_countryid = ids.get(2);
                                if (names.size() == 3) {
                                    mBinding.tvStart.setText(names.get(2));
                                }
                            } else if (ids.size() == 2) {
                                original_cityid = ids.get(1);
                                original_countryid = "0";
                                if (names.size() == 2) {
                                    mBinding.tvStart.setText(names.get(1));
                                }
                            }
                        }
                    }
                    // Reloads from page 1 with the new origin and highlights the origin tab; this
                    // runs even for an empty ids list.
                    setRefreshData("start");
                }
            });
        });
        // Mirrors the origin handler, but writes the end_* fields and tvEnd and then highlights
        // the destination tab.
        mBinding.llEnd.setOnClickListener(v -> {
            mEndAddressPop.setCanMultiSelect(false);
            IsShowEndPop(v);
            mEndAddressPop.setOnItemClickListener(new AddressPop.OnItemClickListener() {
                @Override
                public void onItemClick(List<String> ids, List<String> names) {
                    for (int i = 0; i < ids.size(); i++) {
                        if (ids.get(ids.size() - 1).contains(",")) {
                            String[] areaIds = ids.get(ids.size() - 1).split(",");
                            if (areaIds.length == 3) {
                                end_provinceid = areaIds[0];//省id
                                end_cityid = areaIds[1];//市id
                                end_countryid = areaIds[2];
                                if (names.size() == 1 || names.size() == 2) {
                                    mBinding.tvEnd.setText(names.get(0));
                                } else if (names.size() == 3) {
                                    mBinding.tvEnd.setText(names.get(1));
                                }
                            }
                        }
                        if (!ids.get(ids.size() - 1).contains(",")) {
                            end_provinceid = ids.get(0);
                            if (ids.size() == 3) {
                                end_cityid = ids.get(1);
                                end_countryid = ids.get(2);
                                if (names.size() == 3) {
                                    mBinding.tvEnd.setText(names.get(2));
                                }
                            } else if (ids.size() == 2) {
                                end_cityid = ids.get(1);
                                end_countryid = "0";
                                if (names.size() == 2) {
                                    mBinding.tvEnd.setText(names.get(1));
                                }
                            }
                        }
                    }
                    setRefreshData("end");
                }
            });
        });
    }

    /**
     * Shows the popup below the tapped row, or closes it if it is already open.
     */
    private void IsShowPop(View view) {
        if (!mAddressPop.isShowing()) {
            mAddressPop.showAsDropDown(view);
        } else {
            mAddressPop.dismiss();
        }
    }

    private void IsShowEndPop(View view) {
        if (!mEndAddressPop.isShowing()) {
            mEndAddressPop.showAsDropDown(view);
        } else {
            mEndAddressPop.dismiss();
        }
    }

    /**
     * First resets both tabs to the plain colour and down arrow, then highlights only the tab
     * named by str. Any other string leaves both tabs plain.
     */
    private void setRefreshData(String str) {
        mBinding.tvStart.setTextColor(context.getResources().getColor(R.color.app_text_bar));
        mBinding.tvEnd.setTextColor(context.getResources().getColor(R.color.app_text_bar));
        mBinding.ivStart.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_filtrate_down));
        mBinding.ivEnd.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_filtrate_down));
        switch (str) {
            case "start":
                mBinding.tvStart.setTextColor(context.getResources().getColor(R.color.app_home_color));
                mBinding.ivStart.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_filtrate_up));
                break;
            case "end":
                mBinding.tvEnd.setTextColor(context.getResources().getColor(R.color.app_home_color));
                mBinding.ivEnd.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_filtrate_up));
                break;
        }
        // Going back to page 1 makes responseSucceed replace the list rather than append to it.
        page = 1;
        mBinding.refresh.setLoadMore(true);
        initData();
    }

    private void initData() {
        // The values are joined without encoding. For example, with only the origin set and page
        // 2, the URL ends "&end_1=&end_2=&end_3=&sign=&page=2".
        String url = "apps/logistics/index_new?origin_pid=" + original_provinceid + "&origin_cid=" + original_cityid + "&origin_aid=" + original_countryid +
                "&end_1=" + end_provinceid + "&end_2=" + end_cityid + "&end_3=" + end_countryid +
                "&sign=" + sign + "&page=" + page;
        httpGetRequset(ActivityFiltrateLogistics.this, url, null, null, 1);
    }

    private void initView() {
        mAddressPop = new AddressPop(context);
        mEndAddressPop = new AddressPop(context);
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with no data until the first page arrives.
        mAdapter = new LogisticsFiltrateAdapter(context, null);
        mBinding.rvView.setAdapter(mAdapter);
    }

    @Override
    public void responseSucceed(int requestCode, String response, Object object) {
        stopLoad();
        try {
            JSONObject object1 = new JSONObject(response);
            // Only code "40000" counts as success; any other code shows the server's hint and
            // stops the refresh indicators.
            if (object1.optString("code").equals("40000")) {
                // The whole body is parsed again with fastjson; responseSucceed uses list.datas as
                // the rows.
                mEntity = JSON.parseObject(response, LogisticsSearchEntity.class);
                // Uses the current page field to decide between replace and append.
                if (page == 1) {
                    mAdapter.setNewData(mEntity.getList().getDatas());
                    mBinding.rvView.setAdapter(mAdapter);
                    // Removing the footer clears any end-of-list footer added during earlier
                    // paging of an older result.
                    mAdapter.removeAllFooterView();
                    // An empty first page shows the loadend view instead of rows.
                    if (mEntity.getList().getDatas().size() == 0) {
                        mBinding.loadend.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.loadend.setVisibility(View.GONE);
                    }
                } else {
                    // On a later page, a non-empty result is appended and load-more stays on.
                    if (mEntity.getList().getDatas().size() > 0) {
                        mBinding.refresh.setLoadMore(true);
                        mAdapter.addData(mEntity.getList().getDatas());
                        mAdapter.notifyDataSetChanged();
                    } else if (mEntity.getList().getDatas().size() == 0) {
                        mAdapter.loadComplete();
                        mBinding.refresh.setLoadMore(false);
                        if (mAdapter.getFooterLayout() == null && mBinding.loadend.getVisibility() == View.GONE) {
                            View inflate = View.inflate(context, R.layout.item_head, null);
                            mAdapter.addFooterView(inflate);
                        }
                    }

                }

                // Both finish calls run because either the refresh or the load-more indicator may
                // be the one spinning.
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            } else {
                Toast(object1.optString("hint"));
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        // Only pages above 1 are rolled back, so a failed first load stays on page 1.
        if (page > 1) {
            page = page - 1;
        }
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
    }
}
