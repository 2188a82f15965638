/*
 * Shows a full-width popup below an anchor with two four-column grids, truck lengths and truck
 * types, filled from a server request made each time it opens. The response arrives in
 * responseSucceed, which parses it and builds both adapters in initView, so setShowTruck must run
 * first to look up the grids and button. Taps build two comma-separated keys of server indices in
 * shared fields, and the confirm button trims them and hands them to the listener.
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
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;

import qgwl.java.adapter.LengthTypeAdapter;
import qgwl.java.entity.PublishTypeEntity;

public class MyTruckPop implements IHttpRequest {
    /**
     * Each key is a comma-separated list of zero-based server indices such as "0,2", or empty when
     * the catch-all or nothing is picked.
     */
    public interface OnSelectListener {
        void onSelect(String keyLength, String keyType);
    }


    private PopupWindow mPopupWindow;
    private Context mContext = null;
    private Activity mAdtivity = null;
    private RecyclerView rv_length;
    private RecyclerView rv_type;
    private Button btn_confirm;
    private HttpRequestPresenter mHttpRequest = null;
    private PublishTypeEntity mTypeEntity = null;
    private LengthTypeAdapter mLengthAdapter = null;
    private LengthTypeAdapter mTypeAdapter = null;
    private MyTruckPop.OnSelectListener mOnSelectListener;
    /**
     * Built up as "index," pieces while the user taps; the index is the row position minus one,
     * because row 0 is the prepended catch-all entry.
     */
    private String mLength_key = "";
    private String mType_key = "";

    /**
     * The context must be an Activity because of the cast; the presenter reports back to this
     * object through IHttpRequest.
     */
    public MyTruckPop(Context context) {
        mContext = context;
        mAdtivity = (Activity) mContext;
        mHttpRequest = new HttpRequestPresenter(this);
    }

    public void setOnSelectListener(MyTruckPop.OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public void setShowTruck(View v) {
        // Each call inflates a new layout and creates a new PopupWindow and request, so earlier
        // adapters and row flags are not carried over.
        final View root = View.inflate(mContext, R.layout.popupwindow_truck, null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            //弹窗高度为锚点到屏幕底部的距离
            int height = location[1];
            int pullHeight = CommonUntil.getScreenHeight(mContext);
            // Example: with a screen height of 1920 and the anchor's top at y 400, the popup gets
            // height 1520.
            int popupHeight = pullHeight - height;
            mPopupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, popupHeight);
        } else {
            mPopupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        MyGridLayoutManager layoutManager1 = new MyGridLayoutManager(mContext, 4);
        // Both grids lay out four items per row and are set not to scroll on their own.
        layoutManager1.setScrollEnabled(false);
        MyGridLayoutManager layoutManager2 = new MyGridLayoutManager(mContext, 4);
        layoutManager2.setScrollEnabled(false);
        btn_confirm = root.findViewById(R.id.btn_confirm);
        rv_length = root.findViewById(R.id.rv_length);
        rv_type = root.findViewById(R.id.rv_type);
        rv_length.setLayoutManager(layoutManager1);
        rv_type.setLayoutManager(layoutManager2);
        // Only the request is sent here; the grids receive adapters later in initView, after a
        // successful response.
        initData();
        // A focusable popup takes key input, so the back key closes it.
        mPopupWindow.setFocusable(true);
        mPopupWindow.showAsDropDown(v);
    }

    private void initData() {
        // Control 1 tags this request so responseSucceed knows to parse it as publish data.
        mHttpRequest.httpGetRequset("apps/publish/data", null, null, 1);
    }

    @Override
    public void responseSucceed(int control, String result, Object obj) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Any code other than 40000 shows the server's hint as a toast and builds nothing;
            // malformed JSON is caught and only printed.
            if (!jsonObject.optString("code").equals("40000")) {
                CommonUntil.Toast(mContext, jsonObject.optString("hint"));
            } else if (control == 1) {
                mTypeEntity = JSON.parseObject(result, PublishTypeEntity.class);
                initView();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {

    }

    private void initView() {
        // The catch-all entry is inserted into the parsed list itself at index 0, which shifts
        // every server option by one position.
        mTypeEntity.getList().getTruck_length().add(0, "不限");
        mLengthAdapter = new LengthTypeAdapter(mContext, mTypeEntity.getList().getTruck_length());
        mLengthAdapter.setOnItemClickLitener(new LengthTypeAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, String text, int pos) {
                List<Boolean> mDatas = mLengthAdapter.getSelectPos();
                // Choosing the catch-all clears the key and leaves only row 0 selected.
                if (pos == 0) {
                    mLength_key = "";
                    for (int i = 0; i < mDatas.size(); i++) {
                        mDatas.set(i, pos == i ? true : false);
                    }
                } else if (mDatas.get(pos)) {
                    // Tapping a selected item removes its server index and deselects it.
                    mLength_key = ("," + mLength_key).replace("," + (pos - 1) + ",", ",").substring(1);
                    // Example: key "0,2," with row 3 tapped again becomes ",0,2,", then ",0,",
                    // then "0,"; the leading comma keeps a search for ",2," from matching inside
                    // "12,".
                    mDatas.set(pos, false);
                } else {
                    // Appends the server index plus a comma, for example "2,".
                    mLength_key = mLength_key + (pos - 1) + ",";
                    mDatas.set(pos, true);
                    // Picking a specific entry deselects the catch-all row.
                    mDatas.set(0, false);
                }
                // Redraws all rows so the changed flags show.
                mLengthAdapter.notifyDataSetChanged();
            }
        });
        rv_length.setAdapter(mLengthAdapter);

        mTypeEntity.getList().getTruck_type().add(0, "不限");
        mTypeAdapter = new LengthTypeAdapter(mContext, mTypeEntity.getList().getTruck_type());
        mTypeAdapter.setOnItemClickLitener(new LengthTypeAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, String text, int pos) {
                List<Boolean> mDatas = mTypeAdapter.getSelectPos();
                if (pos == 0) {
                    mType_key = "";
                    for (int i = 0; i < mDatas.size(); i++) {
                        mDatas.set(i, pos == i ? true : false);
                    }
                } else if (mDatas.get(pos)) {
                    // Same rule for types: key "1,3," with row 2 tapped again becomes "3,".
                    mType_key = ("," + mType_key).replace("," + (pos - 1) + ",", ",").substring(1);
                    mDatas.set(pos, false);
                } else {
                    mType_key = mType_key + (pos - 1) + ",";
                    mDatas.set(pos, true);
                    mDatas.set(0, false);
                }
                mTypeAdapter.notifyDataSetChanged();
            }
        });
        rv_type.setAdapter(mTypeAdapter);
        // Without a listener the popup stays open, but the keys are still reset below.
        btn_confirm.setOnClickListener(v -> {
            if (mOnSelectListener != null) {
                subLast();
                mOnSelectListener.onSelect(mLength_key, mType_key);
                mPopupWindow.dismiss();
            }
            // Clearing the keys makes the next selection start empty; the next show builds fresh
            // adapters as well.
            mLength_key = "";
            mType_key = "";
        });
    }

    /**
     * Drops one trailing comma from each non-empty key, so "0,2," becomes "0,2"; an empty key
     * stays empty.
     */
    private void subLast() {
        if (!mLength_key.isEmpty()) {
            int length = mLength_key.length();
            int last = mLength_key.lastIndexOf(",");
            if (last == length - 1)
                mLength_key = mLength_key.substring(0, length - 1);
        }

        if (!mType_key.isEmpty()) {
            int length = mType_key.length();
            int last = mType_key.lastIndexOf(",");
            if (last == length - 1)
                mType_key = mType_key.substring(0, length - 1);
        }
    }

}
