/*
 * Builds a drop-down popup that lets the user pick either a truck type or a truck length from a
 * four-column grid and hands the choice to a listener. setShowTruck inflates the layout and shows
 * only the grid named by the type argument. It also starts a GET for publish data. When the
 * response arrives, responseSucceed parses it and initView fills both grids. Clicks in either grid
 * write the same mContent and mKey pair, so the last click wins. The confirm button passes that
 * pair to the listener and then clears it.
 */
package qgwl.java.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.base.http.HttpRequestPresenter;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;

import qgwl.java.adapter.TruckTypeLengthAdapter;
import qgwl.java.entity.PublishTypeEntity;

/**
 * 发布车辆弹框--类型 长度
 */

public class MyTruckTypeLengthPop implements IHttpRequest {
    private Context mContext = null;
    /**
     * The constructor casts the context to Activity, so it must be an Activity or construction
     * throws ClassCastException.
     */
    private Activity mAdtivity = null;
    private PopupWindow mPopupWindow = null;
    private Button btn_confirm = null;
    private RecyclerView rv_length = null;
    private RecyclerView rv_type = null;
    private HttpRequestPresenter mHttpRequest = null;
    private PublishTypeEntity mTypeEntity = null;
    private TruckTypeLengthAdapter mLengthAdapter = null;
    private TruckTypeLengthAdapter mTypeAdapter = null;
    private String mContent = "";
    private String mKey = "";
    /**
     * Without a listener set, confirm neither reports nor dismisses; it only clears the selection.
     */
    private OnSelectListener mOnSelectListener;

    public interface OnSelectListener {
        void onSelect(String con, String key);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.mOnSelectListener = listener;
    }

    public MyTruckTypeLengthPop(Context context) {
        this.mContext = context;
        this.mAdtivity = (Activity) context;
        mHttpRequest = new HttpRequestPresenter(this);
    }


    /**
     * 设置弹框
     */
    public void setShowTruck(View view, String type) {
        View layout = View.inflate(mContext, R.layout.popupwindow_truck_type_length, null);
        // On API 24 and above the height is the screen height minus the anchor's top on screen,
        // e.g. 1920 minus 300 gives 1620, so the popup fills the space from the anchor down.
        if (Build.VERSION.SDK_INT >= 24) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int y = location[1];
            mPopupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, (CommonUntil.getScreenHeight(mContext) - y));
        } else {
            //这里确定宽和高
            mPopupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        mPopupWindow.setOutsideTouchable(true);
        // A background drawable is set together with outside-touchable so that touches outside the
        // popup close it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        MyGridLayoutManager layManager = new MyGridLayoutManager(mContext, 4);
        layManager.setScrollEnabled(false);
        MyGridLayoutManager typeManager = new MyGridLayoutManager(mContext, 4);
        typeManager.setScrollEnabled(false);
        btn_confirm = (Button) layout.findViewById(R.id.btn_confirm);
        rv_length = (RecyclerView) layout.findViewById(R.id.rv_length);
        rv_type = (RecyclerView) layout.findViewById(R.id.rv_type);
        rv_length.setLayoutManager(layManager);
        rv_type.setLayoutManager(typeManager);
        // Any value other than "truck_type" shows the length grid, but both adapters are still
        // built in initView.
        if (type.equals("truck_type")) {
            rv_type.setVisibility(View.VISIBLE);
            rv_length.setVisibility(View.GONE);
        } else {
            rv_type.setVisibility(View.GONE);
            rv_length.setVisibility(View.VISIBLE);
        }

        // The data request is sent on every call, so the grids stay empty until responseSucceed
        // runs.
        initData();
        mPopupWindow.setFocusable(true);
        mPopupWindow.showAsDropDown(view);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mHttpRequest.httpGetRequset("apps/publish/data", null, null, 1);
    }

    /**
     * 成功回调
     */
    @Override
    public void responseSucceed(int requestFlag, String result, Object object) {
        try {
            JSONObject rResult = new JSONObject(result);
            // Any code other than "40000" shows the server's hint as a toast and leaves the grids
            // unfilled.
            if (!rResult.optString("code").equals("40000")) {
                CommonUntil.Toast(mContext, rResult.optString("hint"));
                return;
            }
            // Flag 1 matches the request sent by initData, the only one this class makes.
            if (requestFlag == 1) {
                mTypeEntity = JSON.parseObject(result, PublishTypeEntity.class);
                initView();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Until initView runs, the confirm button has no click handler, so pressing it earlier
        // does nothing.
        mLengthAdapter = new TruckTypeLengthAdapter(mContext, mTypeEntity.getList().getTruck_length());
        mLengthAdapter.setOnItemClickLitener(new TruckTypeLengthAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, String con, int key) {
                mContent = con;
                // The key from the adapter is also used as the highlighted position, so it is
                // stored as a string for onSelect.
                mKey = key + "";
                mLengthAdapter.setSelectPos(key);
                mLengthAdapter.notifyDataSetChanged();
            }
        });
        rv_length.setAdapter(mLengthAdapter);
        mTypeAdapter = new TruckTypeLengthAdapter(mContext, mTypeEntity.getList().getTruck_type());
        mTypeAdapter.setOnItemClickLitener(new TruckTypeLengthAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, String con, int key) {
                mContent = con;
                mKey = key + "";
                mTypeAdapter.setSelectPos(key);
                mTypeAdapter.notifyDataSetChanged();
            }
        });
        rv_type.setAdapter(mTypeAdapter);
        btn_confirm.setOnClickListener(view -> {//事件操作
            if (mOnSelectListener != null) {
                // An empty selection is reported as "请选择" with an empty key.
                if (mContent.equals("")) {
                    mContent = "请选择";
                }
                mOnSelectListener.onSelect(mContent, mKey);
                mPopupWindow.dismiss();
            }
            // Clearing here means a second confirm without a new click reports "请选择".
            mContent = "";
            mKey = "";
        });
    }


    /**
     * 请求错误回调
     */
    @Override
    public void requestFailure(Request request, IOException e) {

    }


}
