/*
 * Shows a paged list of trucks from the "apps/truck/searchTruck" endpoint, filtered by one start
 * place, any number of destination places, and a truck length and type. onCreate builds the two
 * address pop-ups, the truck pop-up and the list adapter, then initData posts every filter field
 * plus the page number. responseSucceed replaces the rows for page 1 and appends them for later
 * pages, while requestFailure steps the page back. Each pop-up callback rewrites its own filter
 * fields and calls setRefreshData, which highlights that tab and reloads from page 1. The
 * destination fields hold comma-joined id lists that stay parallel by position, with one entry per
 * picked place.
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
import com.custom.Loger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityFiltrateTruckBinding;

import qgwl.java.adapter.TruckFiltrateAdapter;
import qgwl.java.custom.AddressPop;
import qgwl.java.custom.MyTruckPop;
import qgwl.java.entity.TruckSearchEntity;

/**
 * Implements IHttpRequest so that httpPostRequset can report back through responseSucceed and
 * requestFailure. initData tags every request with code 1, and neither callback reads that code.
 */
public class ActivityFiltrateTruck extends BaseActivity implements IHttpRequest{

    private ActivityFiltrateTruckBinding mBinding = null;
    /**
     * Holds the last successfully parsed response. It stays null until the first "40000" reply,
     * and the refresh handler checks that.
     */
    private TruckSearchEntity mEntity = null;
    private TruckFiltrateAdapter mAdapter = null;
    /**
     * Page number sent to the server, starting at 1. Refresh and every filter change reset it to
     * 1, load-more raises it, and requestFailure lowers it again but never below 1.
     */
    private int page = 1;
    //出发地
    private String original_provinceid = "", original_cityid = "", original_countryid = "";
    //目的地
    private String end_provinceid = "", end_cityid = "", end_countryid = "";
    //弹出的城市PopuWindow
    private AddressPop mAddressPop = null;
    //结束地点的城市PopuWindow
    private AddressPop mEndAddressPop = null;

    /**
     * Keys reported by the truck pop-up's onSelect, sent as truck_length and truck_type. Both stay
     * empty until a choice is made.
     */
    private String mTruck_length_key = "";
    private String mTruck_type_key = "";
    private MyTruckPop mMyTruckPop = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before anything below, since every step reads views through
        // mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_filtrate_truck);
        initToolBar(mBinding.toolbar);
        // initView has to run before initData, because the response handler writes into mAdapter
        // and the click handlers use the pop-ups it creates.
        initView();
        // startLoad(1) is paired with the stopLoad call at the top of both request callbacks.
        startLoad(1);
        initData();
        initClick();
    }

    private void initClick() {
        // Load-more is switched on from the start. It is switched off only when a later page comes
        // back with no rows.
        mBinding.refresh.setLoadMore(true);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener(){
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                mBinding.refresh.setLoadMore(true);
                // The adapter's list is emptied only when a response has already been parsed; page
                // 1 results then replace the adapter data.
                if (mEntity != null) {
                    mAdapter.setNewData(new ArrayList<>());
                }
                page = 1;
                initData();
            }


            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // page is raised before the request; a failed request steps it back, so the next
                // load-more asks for it again.
                page++;
                initData();
            }
        });
        //开始地点
        mBinding.llStart.setOnClickListener(v -> {
            // The start picker is single-select, so the ids and names describe one place.
            mAddressPop.setCanMultiSelect(false);
            // Clicking the start bar while its pop-up is open closes the pop-up instead of
            // reopening it.
            IsShowPop(v);
            mAddressPop.setOnItemClickListener(new AddressPop.OnItemClickListener() {
                @Override
                public void onItemClick(List<String> ids, List<String> names) {

                    // Each pass reads only the last id and, for the per-level form, the first
                    // three ids, so the result depends on the list's contents and not on i.
                    for (int i = 0; i < ids.size(); i++) {
                        // A last id that contains commas is a full "province,city,county" triple,
                        // and it is used only when it splits into exactly three parts. For
                        // example, "11,1101,110101" sets province 11, city 1101 and county 110101.
                        // With one or two names the label shows the first name, and with three
                        // names it shows the second.
                        if (ids.get(ids.size() - 1).contains(",") ) {
                            String[] city = ids.get(ids.size() - 1).split(",");
                            if (city.length == 3) {
                                original_provinceid = city[0];
                                original_cityid = city[1];
                                original_countryid = city[2];
                                if (names.size() == 1 || names.size() == 2) {
                                    mBinding.tvStart.setText(names.get(0));
                                }
                                if (names.size() == 3) {
                                    mBinding.tvStart.setText(names.get(1));
                                }
                            }
                        }
                        // Otherwise ids are separate levels; a two-level pick sets county to "0",
                        // and a single id, a province alone, sets city and county to "0".
                        if (!ids.get(ids.size() - 1).contains(",")) {
                            original_provinceid = ids.get(0);
                            original_cityid = "0";
                            original_countryid = "0";
                            // With three per-level ids the label shows names[2], the most specific
                            // level. With two it shows names[1], and with one the label is left
                            // unchanged.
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
                    Loger.e("aaa  ActivityFiltrateTruck onItemClick line86  " + "id==" + ids + "name==" + names);
                    // Highlights the start tab and reloads from page 1 with the new start ids.
                    setRefreshData("start");
                }
            });
        });
        //结束地点
        mBinding.llEnd.setOnClickListener(v -> {
            // The end picker is multi-select, so each entry in ids is one picked place and
            // names[i] is its label.
            mEndAddressPop.setCanMultiSelect(true);
            IsShowEndPop(v);
            mEndAddressPop.setOnItemClickListener(new AddressPop.OnItemClickListener() {
                @Override
                public void onItemClick(List<String> ids, List<String> names) {
                    // The end ids are built anew from the picker's whole selection; an empty
                    // selection shows 全国, so the request sends empty end ids.
                    end_provinceid = "";
                    end_cityid = "";
                    end_countryid = "";
                    if (ids.size() == 0) {
                        mBinding.tvEnd.setText("全国");
                    } else {
                        String end_text = "";
                        for (int i = 0; i < ids.size(); i++) {
                            // Each id and each name is split on "&" into levels. names must have
                            // at least as many entries as ids, otherwise names.get(i) throws.
                            String[] arr_cid = ids.get(i).split("&");
                            String[] arr_name_en = names.get(i).split("&");
                            // A last level that contains commas is a full province, city and
                            // county triple, handled as in the start picker.
                            if (arr_cid[arr_cid.length - 1].contains(",")) {
                                String[] city = arr_cid[arr_cid.length - 1].split(",");
                                // When the lists already hold entries, the new triple is compared
                                // against them before it is appended.
                                if (!end_provinceid.isEmpty() && !end_cityid.isEmpty() && !end_countryid.isEmpty()) {
                                    // With several stored entries, the lists are rebuilt by
                                    // re-adding every stored entry that differs from the new
                                    // triple, and the triple is appended at the last index. For
                                    // example, stored "1,2"/"10,20"/"100,200" plus the triple
                                    // 3,30,300 gives ",1,2,3" and so on, and setSubFirst then
                                    // strips the leading comma.
                                    if (end_provinceid.contains(",") && end_cityid.contains(",") && end_countryid.contains(",")) {
                                        String[] province_arr = end_provinceid.split(",");
                                        String[] city_arr = end_cityid.split(",");
                                        String[] country_arr = end_countryid.split(",");
                                        Loger.e("aaa  ActivityFiltrateTruck onItemClick line156  " + end_provinceid);
                                        end_provinceid = "";
                                        end_cityid = "";
                                        end_countryid = "";
                                        for (int j = 0; j < province_arr.length; j++) {
                                            if (!(province_arr[j].equals(city[0]) && city_arr[j].equals(city[1]) && country_arr[j].equals(city[2]))) {
                                                end_provinceid += "," + province_arr[j];
                                                end_cityid += "," + city_arr[j];
                                                end_countryid += "," + country_arr[j];
                                                if (j == province_arr.length - 1) {
                                                    end_provinceid = end_provinceid + "," + city[0];
                                                    end_cityid = end_cityid + "," + city[1];
                                                    end_countryid = end_countryid + "," + city[2];
                                                }
                                            }
                                        }

                                    } else {
                                        // A single stored entry has no comma, so it is compared
                                        // directly. The triple is appended only when it differs,
                                        // so picking the same place twice in a row does not list
                                        // it twice.
                                        if (!(city[0].equals(end_provinceid) && city[1].equals(end_cityid) && city[2].equals(end_countryid))) {
                                            end_provinceid += "," + city[0];
                                            end_cityid += "," + city[1];
                                            end_countryid += "," + city[2];
                                        }
                                    }
                                } else {
                                    // Empty lists take the triple with a leading comma, which
                                    // setSubFirst removes below.
                                    end_provinceid += "," + city[0];
                                    end_cityid += "," + city[1];
                                    end_countryid += "," + city[2];
                                }
                                // The destination label joins the names with no separator. It adds
                                // the first name for one or two levels and the second name for
                                // three levels.
                                if (arr_name_en.length == 1) {
                                    end_text += arr_name_en[0];
                                }
                                if (arr_name_en.length == 2) {
                                    end_text += arr_name_en[0];
                                }
                                if (arr_name_en.length == 3) {
                                    end_text += arr_name_en[1];
                                }
                                // Stripping the leading comma right away matters: after the first
                                // pick, ",1" becomes "1", so the next pick correctly takes the
                                // single-entry branch instead of the multi-entry split.
                                setSubFirst();
                            }
                            // Per-level ids: a two-level pick adds its province and city with
                            // county "0", a three-level pick adds all three, and a one-level pick
                            // adds nothing to the lists.
                            if (!arr_cid[arr_cid.length - 1].contains(",")) {
                                if (!end_provinceid.isEmpty() && !end_cityid.isEmpty() && !end_countryid.isEmpty()) {
                                    if (end_provinceid.contains(",") && end_cityid.contains(",") && end_countryid.contains(",")) {
                                        String[] province_arr = end_provinceid.split(",");
                                        String[] city_arr = end_cityid.split(",");
                                        String[] country_arr = end_countryid.split(",");
                                        Loger.e("aaa  ActivityFiltrateTruck onItemClick line208  " + end_provinceid);
                                        end_provinceid = "";
                                        end_cityid = "";
                                        end_countryid = "";
                                        for (int j = 0; j < province_arr.length; j++) {
                                            // This is the same keep-then-append rebuild as for
                                            // triples. Two-level picks match on province and city
                                            // only and append county "0".
                                            if (arr_cid.length == 2) {
                                                if (!(province_arr[j].equals(arr_cid[0]) && city_arr[j].equals(arr_cid[1]))) {
                                                    end_provinceid += "," + province_arr[j];
                                                    end_cityid += "," + city_arr[j];
                                                    end_countryid += "," + country_arr[j];
                                                    if (j == province_arr.length - 1) {
                                                        end_provinceid = end_provinceid + "," + arr_cid[0];
                                                        end_cityid = end_cityid + "," + arr_cid[1];
                                                        end_countryid = end_countryid + "," + "0";
                                                    }
                                                }
                                            }
                                            if (arr_cid.length == 3) {
                                                if (!(province_arr[j].equals(arr_cid[0]) && city_arr[j].equals(arr_cid[1]) && country_arr[j].equals(arr_cid[2]))) {
                                                    end_provinceid += "," + province_arr[j];
                                                    end_cityid += "," + city_arr[j];
                                                    end_countryid += "," + country_arr[j];
                                                    if (j == province_arr.length - 1) {
                                                        end_provinceid = end_provinceid + "," + arr_cid[0];
                                                        end_cityid = end_cityid + "," + arr_cid[1];
                                                        end_countryid = end_countryid + "," + arr_cid[2];
                                                    }
                                                }
                                            }

                                        }
                                    } else {
                                        // A single stored entry is compared as a whole string
                                        // against the pick's levels before the pick is appended.
                                        if (arr_cid.length == 2) {
                                            if (!(arr_cid[0].equals(end_provinceid) && arr_cid[1].equals(end_cityid))) {
                                                end_provinceid += "," + arr_cid[0];
                                                end_cityid += "," + arr_cid[1];
                                                end_countryid += "," + "0";
                                            }
                                        }
                                        if (arr_cid.length == 3) {
                                            if (!(arr_cid[0].equals(end_provinceid) && arr_cid[1].equals(end_cityid) && arr_cid[2].equals(end_countryid))) {
                                                end_provinceid += "," + arr_cid[0];
                                                end_cityid += "," + arr_cid[1];
                                                end_countryid += "," + arr_cid[2];
                                            }
                                        }
                                    }
                                } else {
                                    // Empty lists take the pick directly, with a leading comma
                                    // that setSubFirst strips.
                                    if (arr_cid.length == 2) {
                                        end_provinceid += "," + arr_cid[0];
                                        end_cityid += "," + arr_cid[1];
                                        end_countryid += "," + "0";
                                    }
                                    if (arr_cid.length == 3) {
                                        end_provinceid += "," + arr_cid[0];
                                        end_cityid += "," + arr_cid[1];
                                        end_countryid += "," + arr_cid[2];
                                    }
                                }

                                // For per-level picks the label uses the last name, the most
                                // specific level, and a one-level name adds nothing.
                                if (arr_name_en.length == 2) {
                                    end_text += arr_name_en[1];
                                }
                                if (arr_name_en.length == 3) {
                                    end_text += arr_name_en[2];
                                }
                                setSubFirst();
                            }
                        }
                        // The label shows the joined names. The following setSubFirst leaves every
                        // list without a leading comma before the request is built.
                        mBinding.tvEnd.setText(end_text);
                        setSubFirst();
                    }
                    Loger.e("aaa  ActivityFiltrateTruck onItemClick line117  " + "ids==" + ids + "names==" + names);
                    // Highlights the end tab and reloads from page 1 with the rebuilt destination
                    // lists.
                    setRefreshData("end");
                }
            });
        });
        //选择重长
        mBinding.llTruck.setOnClickListener(v -> {
            // The truck pop-up reports a length key and a type key. They are stored as they come
            // and sent with the reload.
            mMyTruckPop.setShowTruck(v);
            mMyTruckPop.setOnSelectListener(new MyTruckPop.OnSelectListener() {
                @Override
                public void onSelect(String truck_length_key, String truck_type_key) {
                    mTruck_length_key = truck_length_key;
                    mTruck_type_key = truck_type_key;
                    setRefreshData("truck");
                }
            });
        });
    }

    //第一个位置为，符号时候，去掉第一个字符
    private void setSubFirst() {
        // Removes a single leading comma from each destination list on its own, so ",1,2" becomes
        // "1,2". Empty lists and lists without a leading comma are left unchanged, and only one
        // character is ever removed.
        if (!end_provinceid.isEmpty()) {
            int iLength = end_provinceid.length();
            if (end_provinceid.indexOf(",") == 0) {
                end_provinceid = end_provinceid.substring(1, iLength);
            }
        }
        if (!end_cityid.isEmpty()) {
            int iLength = end_cityid.length();
            if (end_cityid.indexOf(",") == 0) {
                end_cityid = end_cityid.substring(1, iLength);
            }
        }
        if (!end_countryid.isEmpty()) {
            int iLength = end_countryid.length();
            if (end_countryid.indexOf(",") == 0) {
                end_countryid = end_countryid.substring(1, iLength);
            }
        }
    }

    //当前控件绑定的出发点弹出城市PopupWindow状态控制
    private void IsShowPop(View v) {
        // Toggles the start pop-up: it opens below v when hidden and closes when already showing.
        if (!mAddressPop.isShowing()) {
            mAddressPop.showAsDropDown(v);
        } else {
            mAddressPop.dismiss();
        }
    }

    //当前绑定控件的结束地点弹出城市PopupWindow状态控制
    private void IsShowEndPop(View v) {
        // The same toggle for the destination pop-up, anchored below the clicked view.
        if (!mEndAddressPop.isShowing()) {
            mEndAddressPop.showAsDropDown(v);
        } else {
            mEndAddressPop.dismiss();
        }
    }

    /**
     * First resets all three tabs to the plain colour with a down arrow. Then it highlights only
     * the tab named by itemClick with the up arrow, and any other string leaves all three plain.
     * The rows are not cleared here, because the page 1 response replaces them through setNewData.
     */
    private void setRefreshData(String itemClick) {
        mBinding.tvStart.setTextColor(context.getResources().getColor(R.color.app_text_bar));
        mBinding.tvEnd.setTextColor(context.getResources().getColor(R.color.app_text_bar));
        mBinding.tvTruck.setTextColor(context.getResources().getColor(R.color.app_text_bar));
        mBinding.ivStart.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_filtrate_down));
        mBinding.ivEnd.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_filtrate_down));
        mBinding.ivTruck.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_filtrate_down));

        switch (itemClick){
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

        // Any filter change restarts paging and re-enables load-more, which an earlier empty page
        // may have switched off.
        page = 1;
        mBinding.refresh.setLoadMore(true);
        initData();
    }

    /**
     * Every field is sent on every request, even when empty, so an unpicked start sends three
     * empty strings and an unpicked destination sends empty lists. The keys go out exactly as
     * written, including the mixed spellings of the end keys.
     */
    private void initData() {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("truck_length",mTruck_length_key);
        builder.add("truck_type", mTruck_type_key);
        builder.add("page","" + page);
        builder.add("origin_pid", original_provinceid);
        builder.add("origin_cid", original_cityid);
        builder.add("origin_aid", original_countryid);

        builder.add("endProvinceid", end_provinceid);
        builder.add("endCityid", end_cityid);
        builder.add("endcountryid", end_countryid);
        // Posts with this activity as the callback and request code 1. The reply arrives in
        // responseSucceed or requestFailure.
        httpPostRequset(this,"apps/truck/searchTruck",builder,null,null,1);
    }

    private void initView() {
        // There are two separate address pop-ups, so the start and destination pickers keep their
        // own state and listeners.
        mAddressPop = new AddressPop(context);
        mEndAddressPop = new AddressPop(context);
        mMyTruckPop = new MyTruckPop(context);
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with no data and is filled by the first successful page 1 response.
        mAdapter = new TruckFiltrateAdapter(context,null);
        mBinding.rvView.setAdapter(mAdapter);
    }

    @Override
    public void responseSucceed(int requestWhat, String result, Object obj) {
        // Runs on every reply, whatever its code, ending the loading that onCreate started.
        stopLoad();
        try {
            JSONObject json = new JSONObject(result);
            // Only code "40000" counts as success; any other code shows the hint text, leaves
            // the list unchanged and stops the refresh indicators.
            if (json.optString("code").equals("40000")){
                // fastjson maps the whole body onto TruckSearchEntity, and getList().getDatas()
                // gives the truck rows for this page.
                mEntity = JSON.parseObject(result,TruckSearchEntity.class);
                // Page 1 replaces all rows, re-attaches the adapter and removes any end-of-list
                // footer. The loadend view is shown only when the page has no rows.
                if (page == 1){
                    mAdapter.setNewData(mEntity.getList().getDatas());
                    mBinding.rvView.setAdapter(mAdapter);
                    mAdapter.removeAllFooterView();
                    if (mEntity.getList().getDatas().size() == 0){
                        mBinding.loadend.setVisibility(View.VISIBLE);
                    }else{
                        mBinding.loadend.setVisibility(View.GONE);
                    }
                }else{
                    // Later pages append their rows. A non-empty page keeps load-more on, and an
                    // empty page marks the end by completing the load and switching load-more off.
                    if (mEntity.getList().getDatas().size() > 0) {
                        mBinding.refresh.setLoadMore(true);
                        mAdapter.addData(mEntity.getList().getDatas());
                        mAdapter.notifyDataSetChanged();
                    } else if (mEntity.getList().getDatas().size() == 0) {
                        mAdapter.loadComplete();
                        mBinding.refresh.setLoadMore(false);
                        // The footer is added only once, and not when loadend is visible, so an
                        // empty list does not also get an end-of-list footer.
                        if (mAdapter.getFooterLayout() == null && mBinding.loadend.getVisibility() == View.GONE){
                            View foot = View.inflate(context,R.layout.item_head,null);
                            mAdapter.addFooterView(foot);
                        }
                    }
                }
                // Both indicators are finished because this one handler serves both
                // pull-to-refresh and load-more.
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            }else{
                Toast(json.optString("hint"));
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // On failure the list is left as it was. A failed load-more rolls page back, for example
        // from 3 to 2, so the next load-more asks for page 3 again.
        stopLoad();
        if (page > 1) {
            page = page - 1;
        }
        // Both indicators are stopped so that neither spinner stays visible after a failed
        // request.
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
    }
}
