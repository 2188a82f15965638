/*
 * Loads a paged, filtered list of goods by posting filter fields and a page number to
 * "apps/goods/searchGoods", and shows the results in a RecyclerView that supports pull-to-refresh
 * and load-more. Three pickers (origin, destination and truck) write their choices into the
 * activity's fields. Each then calls setRefreshData, which highlights the chosen tab, resets page
 * to 1 and calls initData to send the request. responseSucceed replaces the list when page is 1
 * and appends to it otherwise, and requestFailure undoes a load-more page step. initView must run
 * before any click or response, because it creates the adapter and the pickers they use.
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

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityFiltrateGoodBinding;

import qgwl.java.adapter.GoodsFiltrateAdapter;
import qgwl.java.custom.AddressPop;
import qgwl.java.custom.MyTruckPop;
import qgwl.java.entity.GoodsSearchEntity;

/**
 * 筛选货源
 */

public class ActivityFiltrateGoods extends BaseActivity implements IHttpRequest {
    /**
     * Generated binding for activity_filtrate_good; every view in this class is reached through
     * it.
     */
    private ActivityFiltrateGoodBinding mBinding = null;
    /**
     * Last successfully parsed response. It stays null until the first success, and onRefresh
     * checks this before clearing the adapter.
     */
    private GoodsSearchEntity mEntity = null;
    private GoodsFiltrateAdapter mAdapter = null;
    /**
     * 1-based page sent with each request. Refresh and every filter change set it back to 1.
     */
    private int page = 1;

    /**
     * Origin ids start as empty strings, which initData sends unchanged when no origin has been
     * picked.
     */
    private String original_provinceid = "";
    private String original_cityid = "";
    private String original_countryid = "";
    /**
     * The three destination fields are parallel comma-separated lists: the n-th entry of each
     * belongs to the same destination, e.g. "3,4" / "30,40" / "300,400". An empty string sends no
     * destination filter.
     */
    private String end_provinceid = "";
    private String end_cityid = "";
    private String end_countryid = "";

    private AddressPop mAddressPop = null;
    private AddressPop mEndAddressPop = null;

    /**
     * Truck length and type keys as handed back by MyTruckPop; they are sent as-is, empty until a
     * choice is made.
     */
    private String mTruck_length_key = "";
    private String mTruck_type_key = "";

    private MyTruckPop mMyTruckPop = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_filtrate_good);
        initToolBar(mBinding.toolbar);
        initView();
        // startLoad is paired with stopLoad, which both response callbacks call first.
        startLoad(1);
        // The first page is requested with every filter empty.
        initData();
        initClick();
    }

    private void initClick() {
        // Load-more starts enabled; responseSucceed turns it off when a later page comes back
        // empty.
        mBinding.refresh.setLoadMore(true);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Load-more is switched back on because the end-of-list handling in
                // responseSucceed may have turned it off.
                mBinding.refresh.setLoadMore(true);
                // The adapter's list is emptied before page 1 is requested again, once a response
                // has filled it.
                if (mEntity != null) {
                    mAdapter.setNewData(new ArrayList<>());
                }
                page = 1;
                ActivityFiltrateGoods.this.initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // The page number is raised before the request. A failed load rolls it back.
                page += 1;
                initData();
            }
        });

        /**
         * 起始地点
         */
        mBinding.llStart.setOnClickListener(v -> {
            // Origin is single-select while destination is multi-select.
            mAddressPop.setCanMultiSelect(false);
            // Clicking the tab while its popup is open closes it instead of showing it again.
            IsShowPop(v);
            mAddressPop.setOnItemClickListener(new AddressPop.OnItemClickListener() {
                @Override
                public void onItemClick(List<String> value, List<String> Text) {
                    // Each pass reads only the first and last elements, so the ids and label come
                    // out the same however many passes run.
                    for (int i = 0; i < value.size(); i++) {
                        // A last entry holding commas carries province, city and area ids in one
                        // string, e.g. "3,30,300" gives province 3, city 30, area 300. Any other
                        // number of parts is ignored.
                        if (value.get(value.size() - 1).contains(",")) {
                            String[] id = value.get(value.size() - 1).split(",");//以逗号分隔  按照省市区
                            if (id.length == 3) {
                                original_provinceid = id[0];
                                original_cityid = id[1];
                                original_countryid = id[2];
                                // The label is the first name for one or two names and the middle
                                // name for three.
                                if (Text.size() == 1) {
                                    mBinding.tvStart.setText(Text.get(0));
                                } else if (Text.size() == 2) {
                                    mBinding.tvStart.setText(Text.get(0));
                                } else if (Text.size() == 3) {
                                    mBinding.tvStart.setText(Text.get(1));
                                }
                            }
                        }
                        // Otherwise each list element is one level. Three elements give province,
                        // city and area; two give province and city with area "0". With one
                        // element only the province changes, and the city and area keep their
                        // earlier values.
                        if (!value.get(value.size() - 1).contains(",")) {
                            original_provinceid = value.get(0);
                            if (value.size() == 3) {
                                original_cityid = value.get(1);
                                original_countryid = value.get(2);
                                if (Text.size() == 3) {
                                    mBinding.tvStart.setText(Text.get(2));
                                }
                            } else if (value.size() == 2) {
                                original_cityid = value.get(1);
                                original_countryid = "0";
                                if (Text.size() == 2) {
                                    mBinding.tvStart.setText(Text.get(1));
                                }
                            }
                        }
                    }
                    // Highlights the origin tab and reloads from page 1 with the new origin.
                    setRefreshData("start");
                }
            });
        });

        /**
         * 目的地
         */
        mBinding.llEnd.setOnClickListener(v -> {
            // Destination allows several picks, accumulated below into the comma-separated id
            // lists.
            mEndAddressPop.setCanMultiSelect(true);
            IsShowEndPop(v);
            mEndAddressPop.setOnItemClickListener(new AddressPop.OnItemClickListener() {
                @Override
                public void onItemClick(List<String> value, List<String> Text) {
                    // The three id lists are built anew from the picker's whole selection; an
                    // empty result means no destination filter and the label shows nationwide.
                    end_provinceid = "";
                    end_cityid = "";
                    end_countryid = "";
                    if (value.size() == 0) {
                        mBinding.tvEnd.setText("全国");
                    } else {
                        // Collects the display names of all picked destinations, joined with no
                        // separator.
                        String mStr = "";
                        for (int i = 0; i < value.size(); i++) {
                            // Each picked item may be several '&'-separated levels; only the last
                            // level is checked for comma-packed ids, and names are split the same
                            // way.
                            String[] values = value.get(i).split("&");//以&分隔  按照省市区
                            String[] Texts = Text.get(i).split("&");
                            if (values[values.length - 1].contains(",")) {
                                String[] ids = values[values.length - 1].split(",");//以逗号分隔  按照省市区
                                // If any list is still empty this is the first destination, so its
                                // ids are appended after a leading comma that setSubFirst strips.
                                if (end_provinceid.isEmpty() || end_cityid.isEmpty() || end_countryid.isEmpty()) {
                                    end_provinceid = end_provinceid + "," + ids[0];
                                    end_cityid = end_cityid + "," + ids[1];
                                    end_countryid = end_countryid + "," + ids[2];
                                } else {
                                    // Several destinations are already stored. The lists are
                                    // rebuilt, and any entry equal to the one just picked (all
                                    // three ids matching) is dropped. The new ids are added after
                                    // the last kept entry, when j reaches the end.
                                    if (end_provinceid.contains(",") && end_cityid.contains(",") && end_countryid.contains(",")) {
                                        String[] eds = end_provinceid.split(",");
                                        String[] eds2 = end_cityid.split(",");
                                        String[] eds3 = end_countryid.split(",");
                                        end_provinceid = "";
                                        end_cityid = "";
                                        end_countryid = "";
                                        // Example: stored "3,4" / "30,40" / "300,400" and pick
                                        // "3,30,300". At j=0 every id matches, so the entry is
                                        // skipped. At j=1 ",4" is kept and, being last, is
                                        // followed by ",3", giving ",4,3", which setSubFirst
                                        // reduces to "4,3".
                                        for (int j = 0; j < eds.length; j++) {
                                            if (!eds[j].equals(ids[0]) || !eds2[j].equals(ids[1]) || !eds3[j].equals(ids[2])) {
                                                end_provinceid = end_provinceid + "," + eds[j];
                                                end_cityid = end_cityid + "," + eds2[j];
                                                end_countryid = end_countryid + "," + eds3[j];
                                                if (j == eds.length - 1) {
                                                    end_provinceid = end_provinceid + "," + ids[0];
                                                    end_cityid = end_cityid + "," + ids[1];
                                                    end_countryid = end_countryid + "," + ids[2];
                                                }
                                            }
                                        }

                                    } else {
                                        // A single stored destination is compared with the whole
                                        // field strings and appended only if it differs. For
                                        // example, stored "3"/"30"/"300" plus pick "4,40,400"
                                        // gives "3,4"/"30,40"/"300,400".
                                        if (!ids[0].equals(end_provinceid) || !ids[1].equals(end_cityid) || !ids[2].equals(end_countryid)) {
                                            end_provinceid = end_provinceid + "," + ids[0];
                                            end_cityid = end_cityid + "," + ids[1];
                                            end_countryid = end_countryid + "," + ids[2];
                                        }
                                    }
                                }

                                // Label rule matches the origin picker: first name for one or two
                                // names, middle name for three.
                                if (Texts.length == 1) {
                                    mStr = mStr + Texts[0];
                                }
                                if (Texts.length == 2) {
                                    mStr = mStr + Texts[0];
                                }
                                if (Texts.length == 3) {
                                    mStr = mStr + Texts[1];
                                }
                                // Stripping the leading comma after every item matters. Otherwise
                                // a single stored entry like ",3" would contain a comma and be
                                // split as if it were several destinations.
                                setSubFirst();
                            }
                            if (!values[values.length - 1].contains(",")) {
                                // Plain-level items: two levels store area "0", three store all
                                // three ids. Other lengths add nothing.
                                if (end_provinceid.isEmpty() || end_cityid.isEmpty() || end_countryid.isEmpty()) {
                                    if (values.length == 2) {
                                        end_provinceid = end_provinceid + "," + values[0];
                                        end_cityid = end_cityid + "," + values[1];
                                        end_countryid = end_countryid + "," + "0";
                                    }
                                    if (values.length == 3) {
                                        end_provinceid = end_provinceid + "," + values[0];
                                        end_cityid = end_cityid + "," + values[1];
                                        end_countryid = end_countryid + "," + values[2];
                                    }
                                } else {
                                    if (end_provinceid.contains(",") && end_cityid.contains(",") && end_countryid.contains(",")) {
                                        String[] eds = end_provinceid.split(",");
                                        String[] eds2 = end_cityid.split(",");
                                        String[] eds3 = end_countryid.split(",");
                                        end_provinceid = "";
                                        end_cityid = "";
                                        end_countryid = "";

                                        for (int j = 0; j < eds.length; j++) {
                                            // Two-level picks compare only province and city, so a
                                            // stored entry with any area counts as the same
                                            // destination when both match.
                                            if (values.length == 2) {
                                                if (!eds[j].equals(values[0]) || !eds2[j].equals(values[1])) {
                                                    end_provinceid = end_provinceid + "," + eds[j];
                                                    end_cityid = end_cityid + "," + eds2[j];
                                                    end_countryid = end_countryid + "," + eds3[j];
                                                    if (j == eds.length - 1) {
                                                        end_provinceid = end_provinceid + "," + values[0];
                                                        end_cityid = end_cityid + "," + values[1];
                                                        end_countryid = end_countryid + "," + "0";
                                                    }
                                                }
                                            }
                                            if (values.length == 3) {
                                                if (!eds[j].equals(values[0]) || !eds2[j].equals(values[1]) || !eds3[j].equals(values[2])) {
                                                    end_provinceid = end_provinceid + "," + eds[j];
                                                    end_cityid = end_cityid + "," + eds2[j];
                                                    end_countryid = end_countryid + "," + eds3[j];
                                                    if (j == eds.length - 1) {
                                                        end_provinceid = end_provinceid + "," + values[0];
                                                        end_cityid = end_cityid + "," + values[1];
                                                        end_countryid = end_countryid + "," + values[2];
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // With one stored destination the new one is appended only
                                        // if it differs from the whole stored strings.
                                        if (values.length == 2) {
                                            if (!values[0].equals(end_provinceid) || !values[1].equals(end_cityid)) {
                                                end_provinceid = end_provinceid + "," + values[0];
                                                end_cityid = end_cityid + "," + values[1];
                                                end_countryid = end_countryid + "," + "0";
                                            }
                                        }
                                        if (values.length == 3) {
                                            if (!values[0].equals(end_provinceid) || !values[1].equals(end_cityid) || !values[2].equals(end_countryid)) {
                                                end_provinceid = end_provinceid + "," + values[0];
                                                end_cityid = end_cityid + "," + values[1];
                                                end_countryid = end_countryid + "," + values[2];
                                            }
                                        }
                                    }
                                }
                                // For plain-level items the label is the last name, the city for
                                // two levels and the area for three.
                                if (Texts.length == 2) {
                                    mStr = mStr + Texts[1];
                                }
                                if (Texts.length == 3) {
                                    mStr = mStr + Texts[2];
                                }
                                setSubFirst();
                            }
                        }
                        // The destination label shows all collected names; an empty mStr leaves
                        // the label blank.
                        mBinding.tvEnd.setText(mStr);
                        // A final strip covers the case where the loop never ran setSubFirst.
                        setSubFirst();
                    }
                    // Highlights the destination tab and reloads from page 1 with the new
                    // destination lists.
                    setRefreshData("end");
                }
            });
        });

        /**
         * 车辆查询
         */
        mBinding.llTruck.setOnClickListener(v -> {
            // The truck popup receives the tapped view; the selection callback below stores both
            // keys together.
            mMyTruckPop.setShowTruck(v);
            mMyTruckPop.setOnSelectListener(new MyTruckPop.OnSelectListener() {
                @Override
                public void onSelect(String length, String type) {
                    mTruck_length_key = length;
                    mTruck_type_key = type;
                    // A truck choice reloads from page 1 like the address pickers.
                    setRefreshData("truck");
                }
            });
        });
    }

    /**
     * 截取逗号
     */
    private void setSubFirst() {
        // Removes one leading comma from each destination list, e.g. ",12,15" becomes "12,15".
        // Empty strings and lists without a leading comma are left alone.
        if (!end_provinceid.isEmpty()) {
            int length = end_provinceid.length();
            if (end_provinceid.indexOf(",") == 0) {
                end_provinceid = end_provinceid.substring(1, length);
            }
        }
        if (!end_cityid.isEmpty()) {
            int length = end_cityid.length();
            if (end_cityid.indexOf(",") == 0) {
                end_cityid = end_cityid.substring(1, length);
            }
        }
        if (!end_countryid.isEmpty()) {
            int length = end_countryid.length();
            if (end_countryid.indexOf(",") == 0) {
                end_countryid = end_countryid.substring(1, length);
            }
        }
    }

    //start
    private void IsShowPop(View v) {
        // Toggles the origin popup anchored below the tapped view.
        if (!mAddressPop.isShowing()) {
            mAddressPop.showAsDropDown(v);
        } else {
            mAddressPop.dismiss();
        }
    }

    //end
    private void IsShowEndPop(View v) {
        // Same toggle for the separate destination popup instance, so origin and destination keep
        // their own popup state.
        if (!mEndAddressPop.isShowing()) {
            mEndAddressPop.showAsDropDown(v);
        } else {
            mEndAddressPop.dismiss();
        }
    }

    /**
     * 刷新数据
     */
    private void setRefreshData(String type) {
        // Every tab is first reset to the plain colour and down arrow, so only the tab named by
        // type ends up highlighted. An unknown type leaves all three plain.
        mBinding.tvStart.setTextColor(context.getResources().getColor(R.color.app_text_bar));
        mBinding.tvEnd.setTextColor(context.getResources().getColor(R.color.app_text_bar));
        mBinding.tvTruck.setTextColor(context.getResources().getColor(R.color.app_text_bar));
        mBinding.ivStart.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_filtrate_down));
        mBinding.ivEnd.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_filtrate_down));
        mBinding.ivTruck.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_filtrate_down));
        switch (type) {
            case "start":
                mBinding.tvStart.setTextColor(context.getResources().getColor(R.color.app_home_color));
                mBinding.ivStart.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_filtrate_up));
                break;
            case "end":
                mBinding.tvEnd.setTextColor(context.getResources().getColor(R.color.app_home_color));
                mBinding.ivEnd.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_filtrate_up));
                break;
            case "truck":
                mBinding.tvTruck.setTextColor(context.getResources().getColor(R.color.app_home_color));
                mBinding.ivTruck.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_filtrate_up));
                break;
        }
        // The list is not cleared here, because a page-1 response replaces the adapter data
        // anyway.
        mBinding.refresh.setLoadMore(true);
        page = 1;
        initData();
    }

    private void initData() {
        // Every filter is posted on each request, including empty ones, so the server sees the
        // full current filter set.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("truck_length", mTruck_length_key);
        builder.add("truck_type", mTruck_type_key);
        // The page goes out as a decimal string, e.g. "2" after one load-more.
        builder.add("page", page + "");
        builder.add("origin_pid", original_provinceid)//起始省份id
                .add("origin_cid", original_cityid)//起始城市id
                .add("origin_aid", original_countryid)//起始区域id
                .add("endProvinceid", end_provinceid)//目的地省份id 可以选多个
                .add("endCityid", end_cityid)//目的地城市id 可以选多个
                .add("endcountryid", end_countryid);//目的地区域id 可以选多个
        // Request id 1 is passed back to the callbacks, which do not check it.
        httpPostRequset(this, "apps/goods/searchGoods", builder, null, null, 1);
    }

    private void initView() {
        // Both address popups are separate instances, so each keeps its own selection between
        // openings.
        mAddressPop = new AddressPop(context);
        mEndAddressPop = new AddressPop(context);
        mMyTruckPop = new MyTruckPop(context);
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with null data; the first page-1 response fills it with setNewData.
        mAdapter = new GoodsFiltrateAdapter(context, null);
        mBinding.rvView.setAdapter(mAdapter);
    }

    @Override
    public void responseSucceed(int id, String result, Object o) {
        // Loading is stopped before parsing, so it ends even when the body is not valid JSON.
        stopLoad();
        try {
            JSONObject data = new JSONObject(result);
            // Only code "40000" is treated as success. Any other code shows the hint text and
            // stops the refresh indicators.
            if (data.optString("code").equals("40000")) {
                // fastjson maps the whole body into GoodsSearchEntity; the rows come from
                // getList().getDatas().
                mEntity = JSON.parseObject(result, GoodsSearchEntity.class);
                // Page 1 replaces the list, and the adapter is set on the RecyclerView again.
                if (page == 1) {
                    mAdapter.setNewData(mEntity.getList().getDatas());
                    mBinding.rvView.setAdapter(mAdapter);
                    // Any end-of-list footer from an earlier pass is removed, so a fresh filter
                    // can page again.
                    mAdapter.removeAllFooterView();
                    // An empty first page shows the loadend view instead of rows.
                    if (mEntity.getList().getDatas().size() == 0) {
                        mBinding.loadend.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.loadend.setVisibility(View.GONE);
                    }
                } else {
                    // Later pages append their rows and keep load-more enabled.
                    if (mEntity.getList().getDatas().size() > 0) {
                        mBinding.refresh.setLoadMore(true);
                        mAdapter.addData(mEntity.getList().getDatas());
                        mAdapter.notifyDataSetChanged();
                    } else if (mEntity.getList().getDatas().size() == 0) {
                        mAdapter.loadComplete();
                        mBinding.refresh.setLoadMore(false);
                        // The footer is added only once, and only when loadend is hidden, so an
                        // empty list never shows both end markers.
                        if (mAdapter.getFooterLayout() == null) {
                            if (mBinding.loadend.getVisibility() == View.GONE) {
                                View footView = View.inflate(context, R.layout.item_head, null);
                                mAdapter.addFooterView(footView);
                            }
                        }
                    }
                }
                // Both indicators are finished, since either a refresh or a load-more may have
                // started this request.
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            } else {
                Toast(data.optString("hint"));
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            }
        } catch (JSONException e) {
            // A body that is not valid JSON is only printed; the list stays as it was.
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        // Undoes the increment done in onRefreshLoadMore, so the next load-more asks for the same
        // page again. Page 1 is never lowered, e.g. a failed page 3 leaves page at 2.
        if (page > 1) {
            page = page - 1;
        }
        // Both indicators are stopped so the refresh layout can accept a new pull.
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
    }
}
