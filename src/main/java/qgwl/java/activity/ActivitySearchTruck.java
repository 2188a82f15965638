/*
 * Runs a truck search screen. The user picks a truck length from a popup, an origin province and
 * city from a wheel dialog, and any number of destinations that collect in a horizontal list. The
 * search button posts these choices as form fields with request code 1, and responseSucceed shows
 * the results. A request-code-0 response instead parses length options into a bottom dialog, where
 * tapping an item only records it and Confirm copies it into the length label. The click handlers
 * and the response handler share state: length, the origin ids, and the parallel destination
 * lists.
 */
package qgwl.java.activity;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.custom.Loger;
import com.wheelview.library.dialog.DialogStyle;
import com.wheelview.library.dialog.LoadStyle;
import com.wheelview.library.dialog.callback.OnWheelClickListener;
import com.wheelview.library.dialog.entity.Address;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivitySearchTruckBinding;

import qgwl.java.adapter.GetDestinationAdapter;
import qgwl.java.adapter.TruckSearchAdapter;
import qgwl.java.adapter.TruckTypeLengthAdapter;
import qgwl.java.common.FunctionPop;
import qgwl.java.custom.MyTruckTypeLengthPop;
import qgwl.java.custom.MyWheelCityDialog;
import qgwl.java.entity.TruckLengthEntity;
import qgwl.java.entity.TruckSearchEntity;

public class ActivitySearchTruck extends BaseActivity implements IHttpRequest {

    private ActivitySearchTruckBinding mBinding = null;
    private TruckSearchAdapter mAdapter = null;
    private TruckTypeLengthAdapter mLengthAdapter = null;
    /**
     * Starts as an empty entity and is replaced by the parsed body on each request-code-1
     * response.
     */
    private TruckSearchEntity mEntity = new TruckSearchEntity();
    private FunctionPop mPop = null;

    private RecyclerView recyclerView;
    private Dialog mDialog;
    private ViewGroup dialogView = null;
    private TextView mConfirm = null;
    private TextView mCancel = null;
    /**
     * Last chosen length text, written both by the popup listener and by item taps in the length
     * dialog.
     */
    private String length = "";
    private TruckLengthEntity mLengthEntity;
    private MyTruckTypeLengthPop myTruckTypeLengthPop = null;
    private MyWheelCityDialog mWheelDialog;
    private String original_cityid = "";//始发地市id
    private String original_proviceid = "";//始发地省id
    /**
     * destinations and mIds grow in step, one entry each per confirmed destination pick, and
     * nothing here clears them.
     */
    private List<String> destinations = new ArrayList<>();
    /**
     * Each map holds exactly one provinceID to cityID pair, so picking the same city twice adds
     * two entries.
     */
    private List<HashMap<String, String>> mIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_search_truck);

        initToolBar(mBinding.toolbar);
        initView();
        initClick();
    }

    private void initView() {
        mPop = new FunctionPop(context);
        myTruckTypeLengthPop = new MyTruckTypeLengthPop(context);
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
    }

    private void initClick() {
        mBinding.rlSearch.setOnClickListener(new View.OnClickListener() {   //功能选项
            @Override
            public void onClick(View view) {
                mPop.showfunction(view);
            }
        });
        // A new select listener is set on every tap, and the popup is opened with the
        // "truck_length" key.
        mBinding.pleaseSelect.setOnClickListener(view -> {                   //选择长度
            myTruckTypeLengthPop.setShowTruck(view, "truck_length");
            myTruckTypeLengthPop.setOnSelectListener(new MyTruckTypeLengthPop.OnSelectListener() {
                @Override
                public void onSelect(String text, String key) {
                    length = text;
                    mBinding.pleaseSelect.setText(length);
                }
            });
        });
        mBinding.originalPlace.setOnClickListener(view -> {             //选择始发地地址
            // A fresh wheel dialog is built on every tap; OK replaces the label and both ids,
            // while Cancel keeps the previous origin.
            mWheelDialog = new MyWheelCityDialog(context, DialogStyle.NORMAL, LoadStyle.PROVINCE_CITY, new OnWheelClickListener() {
                @Override
                public void onOkClick(Address address) {
                    mBinding.originalPlace.setText(address.getProvinceName() + address.getCityName());
                    original_proviceid = address.getProvinceID();
                    original_cityid = address.getCityID();
                }

                @Override
                public void onCancelClick() {
                }
            });
            mWheelDialog.show();
        });

        mBinding.destination.setOnClickListener(view -> {              //选择目的地
            // The destination label is hidden on the first tap, and imgAdd later reaches this same
            // listener through performClick, which runs it even while the view is GONE.
            mBinding.destination.setVisibility(View.GONE);
            mWheelDialog = new MyWheelCityDialog(context, DialogStyle.NORMAL, LoadStyle.PROVINCE_CITY, new OnWheelClickListener() {
                @Override
                public void onOkClick(Address address) {
                    destinations.add(address.getProvinceName() + " " + address.getCityName());
                    HashMap<String, String> map = new HashMap<>();
                    map.put(address.getProvinceID(), address.getCityID());
                    mIds.add(map);
                    // The adapter is rebuilt with the full lists on each OK, so the row always
                    // shows every destination picked so far.
                    mBinding.rvDes.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    mBinding.rvDes.setAdapter(new GetDestinationAdapter(context, destinations, mIds));
                }

                @Override
                public void onCancelClick() {
                }
            });
            mWheelDialog.show();
        });

        mBinding.btnSearch.setOnClickListener(view -> {               //点击查询
            FormBody.Builder builder = new FormBody.Builder();
            // The length is read from the label's current text rather than from the length field,
            // so it is whatever the label shows at that moment.
            builder.add("truck_length", mBinding.pleaseSelect.getText().toString());
            builder.add("origin_pid", original_proviceid);
            builder.add("origin_cid", original_cityid);
            // Flattens every pair into one string with a trailing comma. For example, picks
            // (p1→c1) and (p2→c2) give "p1,c1,p2,c2,", and no picks give "".
            String del_ids = "";
            for (HashMap<String, String> item : mIds) {
                for (Map.Entry<String, String> entry : item.entrySet()) {
                    del_ids += entry.getKey() + ",";
                    del_ids += entry.getValue() + ",";
                }
            }
            Loger.e("aaa  ActivitySearchTruck initClick line169  " + del_ids);
            builder.add("endAddress", del_ids);
            // Request code 1 routes the reply to the search-result branch of responseSucceed.
            httpPostRequset(this, "apps/truck/trucksearch", builder, null, null, 1);
        });
        mBinding.imgAdd.setOnClickListener(view -> {
            // Reuses the destination click handler so another destination is appended.
            mBinding.destination.performClick();
        });

    }

    private void getLength() {
        // Request code 0 makes responseSucceed load the length options into the bottom dialog.
        httpGetRequset(this, "apps/truck/search", null, null, 0);
    }

    /**
     * Builds the length dialog and wires its buttons; initLengthView calls this only while mDialog
     * is still null, so it runs once.
     */
    private void setShowDialog() {
        dialogView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_truck_length, null);
        mDialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        mDialog.setContentView(dialogView, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT));
        recyclerView = (RecyclerView) dialogView.findViewById(R.id.rv_view);
        mCancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        mConfirm = (TextView) dialogView.findViewById(R.id.tv_confirm);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        Window mWindow = mDialog.getWindow();
        mWindow.setWindowAnimations(R.style.Dialog_animstyle);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.x = 0;
        // The window sits at x 0 with its y offset set to the full display height, and its width
        // matches the parent; onWindowAttributesChanged then applies these values.
        lp.y = getWindowManager().getDefaultDisplay().getHeight();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.onWindowAttributesChanged(lp);
        mDialog.setCanceledOnTouchOutside(true);
        mCancel.setOnClickListener(view -> mDialog.dismiss());
        // Confirm writes the last tapped length's text into the label; without a tap it writes
        // whatever length already holds.
        mConfirm.setOnClickListener(view -> {
            mBinding.pleaseSelect.setText(length);
            mDialog.dismiss();
        });
    }


    @Override
    public void responseSucceed(int requestCode, String result, Object o) {
        // Any code other than "40000" shows the server's hint and stops; a malformed body is only
        // printed.
        try {
            JSONObject json = new JSONObject(result);
            if (!json.optString("code").equals("40000")) {
                Toast(json.optString("hint"));
                return;
            }
            if (requestCode == 0) {
                // Length list reply: parse it and show the dialog with the new options.
                mLengthEntity = JSON.parseObject(result, TruckLengthEntity.class);
                initLengthView();
                return;
            }
            if (requestCode == 1) {
                mEntity = JSON.parseObject(result, TruckSearchEntity.class);
                // A new adapter is built for each search, so earlier results are replaced rather
                // than appended.
                mAdapter = new TruckSearchAdapter(context, mEntity.getList().getDatas());
                mBinding.rvView.setAdapter(mAdapter);
                // The no-data view is shown for an empty result and hidden for a non-empty one.
                if (mEntity.getList().getDatas().size() == 0) {
                    mBinding.rlNodata.setVisibility(View.VISIBLE);
                    mAdapter.notifyDataSetChanged();
                    return;
                }
                mBinding.rlNodata.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initLengthView() {
        // The dialog is created once and reused, but its adapter is replaced on every call with
        // the newly parsed list.
        if (mDialog == null) setShowDialog();
        mDialog.show();
        mLengthAdapter = new TruckTypeLengthAdapter(context, mLengthEntity.getList());
        mLengthAdapter.setOnItemClickLitener(new TruckTypeLengthAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, String text, int pos) {
                // A tap only records the text and moves the highlight; the label changes when
                // Confirm is pressed.
                length = text;
                mLengthAdapter.setSelectPos(pos);
                mLengthAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(mLengthAdapter);
    }

    /**
     * Network failures are ignored here, so the screen keeps its previous state.
     */
    @Override
    public void requestFailure(Request request, IOException e) {

    }

}
