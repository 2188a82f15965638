/*
 * Form screen for publishing a goods listing or editing an existing one. At startup it reads uid
 * and id from the intent extras, and GETs the entry with request tag 1. responseSucceed then hands
 * the parsed entity to initGoodsView, which fills the form and the destination lists. The user
 * picks the origin, destinations, the depart and deadline hours, and the truck type and length
 * through wheel, time and popup pickers, which write into the activity's fields. Save joins the
 * parallel destination id lists into comma strings and POSTs every field with tag 2, after which
 * the screen shows the hint and closes.
 */
package qgwl.java.activity;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.common.CommonUntil;
import com.custom.Loger;
import com.wheelview.library.dialog.DialogStyle;
import com.wheelview.library.dialog.LoadStyle;
import com.wheelview.library.dialog.callback.OnWheelClickListener;
import com.wheelview.library.dialog.entity.Address;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityPublishGoodsBinding;

import qgwl.java.adapter.AddDestinationAdapter;
import qgwl.java.adapter.TruckTypeLengthAdapter;
import qgwl.java.common.FunctionPop;
import qgwl.java.custom.MyTruckTypeLengthPop;
import qgwl.java.custom.MyWheelCityDialog;
import qgwl.java.entity.PublishGoodsEntity;
import qgwl.java.entity.PublishTypeEntity;

/**
 * 发布货源
 */
public class ActivityPublishGoods extends BaseActivity implements IHttpRequest {

    /**
     * Inflated in onCreate before any other setup; every view in the form is reached through it.
     */
    private ActivityPublishGoodsBinding mBinding = null;
    private FunctionPop mPop = null;

    /**
     * Origin ids come from the start wheel dialog or from loaded data, and are posted as
     * origin_pid, origin_cid and origin_aid.
     */
    private String original_cityid = "";//原始始发地城市id
    private String original_proviceid = "";//原始始发地省id
    private String original_countryid = "";//原始始发地村区id

    /**
     * Rebuilt from the three lists below on every save; they hold nothing between saves.
     */
    private String bourn_pid = "";//目的地省id
    private String bourn_cid = "";//目的地市id
    private String bourn_aid = "";//目的地区id

    /**
     * Parallel to destinations: index i of each list belongs to the same destination. The adapter
     * is given these same list objects, so changes here show up there after a notify.
     */
    private List<String> bourn_pids = new ArrayList<>();//目的地省的集合
    private List<String> bourn_cids = new ArrayList<>();//目的地市的集合
    private List<String> bourn_aids = new ArrayList<>();//目的地区的集合

    private List<String> destinations = new ArrayList<>();
    private AddDestinationAdapter mBournAdapter = null;

    private MyWheelCityDialog mStartWheelDialog;
    private MyWheelCityDialog mEndWheelDialog;

    /**
     * id stays empty for a new listing; initGoodsView replaces it with the id in the loaded info,
     * and it is posted back on save.
     */
    private String uid = "";
    private String id = "";

    private PublishGoodsEntity mEntity = null;

    /**
     * Seconds since the epoch, as decimal text; they stay empty until the user picks a time or
     * loaded data supplies one.
     */
    private String mStarttimestamp = "";
    private String mEndtimestamp = "";

    /**
     * Set only by the tag 3 response; initTruckLength and initTruckType read its lists.
     */
    private PublishTypeEntity mTypeEntity = null;
    private Dialog mDialog;
    private ViewGroup dialogView = null;
    private RecyclerView recyclerView;
    private TextView mConfirm = null;
    private TextView mCancel = null;
    private TruckTypeLengthAdapter mLengthAdapter = null;
    private TruckTypeLengthAdapter mTypeAdapter = null;
    /**
     * Display names go into the text views, while the matching keys are what postSave sends.
     */
    private String length = "";
    private String type = "";
    private String length_key = "";
    private String type_key = "";

    /**
     * Rebuilt on each depart or deadline tap; setShowBottom works on whichever picker was built
     * last.
     */
    private TimePickerView timeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the init calls below, which all go through mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_publish_goods);
        initToolBar(mBinding.toolbar);
        initView();
        // Runs before initData because the request URL is built from uid and id.
        initBundle();
        initData();
        initClick();
    }

    /**
     * One popup serves both the type and the length fields; each tap replaces its listener, so a
     * selection lands in whichever field opened it.
     */
    private MyTruckTypeLengthPop myTruckTypeLengthPop = null;

    private void initView() {
        mPop = new FunctionPop(context);
        myTruckTypeLengthPop = new MyTruckTypeLengthPop(context);
    }

    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            uid = bundle.getString("uid");
            id = bundle.getString("id", "");
            // A non-empty id means an existing entry is being edited, so the title changes.
            // getString returns the "" default when the key is absent.
            if (!id.isEmpty()) {
                mBinding.title.setText("编辑货源");
            }
        }
    }

    private void initData() {
        // Tag 1 routes the reply to initGoodsView; for a new listing the URL ends in "&id=".
        httpGetRequset(this, "apps/publish/goods?uid=" + uid + "&id=" + id, null, null, 1);
    }

    private void initClick() {
        mBinding.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPop.showfunction(v);
            }
        });
        mBinding.originalPlace.setOnClickListener(view -> {
            // A fresh dialog per tap. OK sets the three origin ids together, so they always come
            // from one choice.
            mStartWheelDialog = new MyWheelCityDialog(context, DialogStyle.STANDARD, LoadStyle.ALL, new OnWheelClickListener() {

                @Override
                public void onOkClick(Address address) {
                    mBinding.originalPlace.setText(address.getProvinceName() + address.getCityName() + address.getCountryName());
                    original_proviceid = address.getProvinceID();
                    original_cityid = address.getCityID();
                    original_countryid = address.getCountryID();
                }

                @Override
                public void onCancelClick() {
                }
            });
            mStartWheelDialog.show();
        });
        mBinding.llAddDestination.setOnClickListener(view -> {
            // Each OK appends one entry to all four lists at once, which keeps their indices
            // aligned.
            mEndWheelDialog = new MyWheelCityDialog(context, DialogStyle.STANDARD, LoadStyle.ALL, new OnWheelClickListener() {
                @Override
                public void onOkClick(Address address) {
                    destinations.add(address.getProvinceName() + address.getCityName() + address.getCountryName());
                    bourn_pids.add(address.getProvinceID());
                    bourn_cids.add(address.getCityID());
                    bourn_aids.add(address.getCountryID());

                    Loger.e("aaa  ActivityPublishGoods onOkClick line162  目的地：省id=" + address.getProvinceID() + "市id=" + address.getCityID() + "区id=" + address.getCountryID());
                    // The adapter is made on the first pick unless initGoodsView already made one;
                    // after that a notify is enough, because the adapter holds the same lists.
                    if (mBournAdapter == null) {
                        mBinding.rvDes.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                        mBournAdapter = new AddDestinationAdapter(context, destinations, bourn_pids, bourn_cids, bourn_aids);
                        mBinding.rvDes.setAdapter(mBournAdapter);
                    } else {
                        mBournAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onCancelClick() {
                }
            });
            mEndWheelDialog.show();
        });
        mBinding.llDepart.setOnClickListener(view -> {
            timeView = new TimePickerBuilder(context, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // Milliseconds become whole seconds by integer division, e.g. 90061500 ms
                    // gives "90061".
                    mStarttimestamp = String.valueOf(date.getTime() / 1000);
                    String time = getTime(date);
                    // The "yyyy-MM-dd HH:mm:ss" text is cut at its first colon, so the label keeps
                    // the date and the hour and drops minutes and seconds.
                    String substring = time.substring(0, time.indexOf(":"));
                    mBinding.tvDepart.setText(substring);
                }
            })
                    .setType(new boolean[]{true, true, true, true, false, false})
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .setTitleBgColor(getResources().getColor(R.color.app_home_color))
                    .setSubmitColor(getResources().getColor(R.color.app_text_white))
                    .setCancelColor(getResources().getColor(R.color.app_text_white))
                    .isDialog(true)
                    .build();
            timeView.show(view);
            // Called after show so the picker's dialog already exists and can be moved to the
            // bottom.
            setShowBottom();
        });
        mBinding.llDeadline.setOnClickListener(view -> {
            timeView = new TimePickerBuilder(context, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // Same conversion as the depart picker, stored for end_time instead.
                    mEndtimestamp = String.valueOf(date.getTime() / 1000);
                    String time = getTime(date);
                    String substring = time.substring(0, time.indexOf(":"));
                    mBinding.tvDeadline.setText(substring);
                }
            })
                    .setType(new boolean[]{true, true, true, true, false, false})
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .setTitleBgColor(getResources().getColor(R.color.app_home_color))
                    .setSubmitColor(getResources().getColor(R.color.app_text_white))
                    .setCancelColor(getResources().getColor(R.color.app_text_white))
                    .isDialog(true)
                    .build();
            timeView.show(view);
            setShowBottom();
        });

        mBinding.tvType.setOnClickListener(view -> {
            // The second argument selects which list the popup offers; the name is shown and the
            // key is kept for posting.
            myTruckTypeLengthPop.setShowTruck(view, "truck_type");
            myTruckTypeLengthPop.setOnSelectListener(new MyTruckTypeLengthPop.OnSelectListener() {
                @Override
                public void onSelect(String name, String key) {
                    type = name;
                    type_key = key;
                    mBinding.tvType.setText(type);
                }
            });
        });
        mBinding.tvLength.setOnClickListener(view -> {
            myTruckTypeLengthPop.setShowTruck(view, "truck_length");
            myTruckTypeLengthPop.setOnSelectListener(new MyTruckTypeLengthPop.OnSelectListener() {
                @Override
                public void onSelect(String name, String key) {
                    length = name;
                    length_key = key;
                    mBinding.tvLength.setText(length);
                }
            });
        });
        mBinding.btnSave.setOnClickListener(view -> {
            postSave();
        });
    }

    private void setShowBottom() {
        // The picker only has a dialog because it was built with isDialog(true); the null check
        // covers any other case.
        Dialog mDialog1 = timeView.getDialog();
        if (mDialog1 != null) {

            // 重新测量
            FrameLayout.LayoutParams params =
                    new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            timeView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog1.getWindow();
            if (dialogWindow != null) {

                // 修改弹出动画
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
            }

        }
    }

    /**
     * Tag 3 stores the parsed truck data in mTypeEntity.
     */
    private void getTruck() {
        httpGetRequset(this, "apps/publish/data", null, null, 3);
    }

    /**
     * Returns the full date-time text in the default locale and time zone; callers cut it at the
     * first colon.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }


    private void postSave() {
        FormBody.Builder mBuilder = new FormBody.Builder();
        // Reset first, since these fields keep the previous save's text; without it a second save
        // would append to the first.
        bourn_pid = "";
        bourn_cid = "";
        bourn_aid = "";
        // Each id is followed by a comma, e.g. ["11","12"] gives "11,12,".
        for (int i = 0; i < bourn_pids.size(); i++) {
            bourn_pid += bourn_pids.get(i) + ",";
        }
        for (int i = 0; i < bourn_cids.size(); i++) {
            bourn_cid += bourn_cids.get(i) + ",";
        }
        for (int i = 0; i < bourn_aids.size(); i++) {
            bourn_aid += bourn_aids.get(i) + ",";
        }
        // Strips one trailing comma and then one leading comma, e.g. ids ["", "12"] give ",12,"
        // then ",12" then "12". An empty list leaves "" untouched.
        if (!bourn_pid.isEmpty()) {
            int length = bourn_pid.length();
            int a = bourn_pid.lastIndexOf(",");
            if (a == (length - 1)) {
                bourn_pid = bourn_pid.substring(0, (length - 1));
            }
            if (!bourn_pid.isEmpty()) {
                int b = bourn_pid.indexOf(",");
                if (b == 0) {
                    bourn_pid = bourn_pid.substring(1, bourn_pid.length());
                }
            }
        }
        // Same trimming rule as for the province ids.
        if (!bourn_cid.isEmpty()) {
            int length = bourn_cid.length();
            int a = bourn_cid.lastIndexOf(",");
            if (a == (length - 1)) {
                bourn_cid = bourn_cid.substring(0, (length - 1));
            }
            if (!bourn_cid.isEmpty()) {
                int b = bourn_cid.indexOf(",");
                if (b == 0) {
                    bourn_cid = bourn_cid.substring(1, bourn_cid.length());
                }
            }
        }
        // Same trimming rule again, for the district ids.
        if (!bourn_aid.isEmpty()) {
            int length = bourn_aid.length();
            int a = bourn_aid.lastIndexOf(",");
            if (a == (length - 1)) {
                bourn_aid = bourn_aid.substring(0, (length - 1));
            }
            if (!bourn_aid.isEmpty()) {
                int b = bourn_aid.indexOf(",");
                if (b == 0) {
                    bourn_aid = bourn_aid.substring(1, bourn_aid.length());
                }
            }
        }
        Loger.e("aaa  ActivityPublishGoods postSave line279  省id=" + bourn_pid + "市id=" + bourn_cid + "区id=" + bourn_aid);
        // Origin ids stay as the picker or the loaded data left them, and are empty strings if
        // neither set them.
        mBuilder.add("origin_pid", original_proviceid);
        mBuilder.add("origin_cid", original_cityid);
        mBuilder.add("origin_aid", original_countryid);
        mBuilder.add("bourn_pid", bourn_pid);
        mBuilder.add("bourn_cid", bourn_cid);
        mBuilder.add("bourn_aid", bourn_aid);

        mBuilder.add("title", mBinding.etGoodsName.getText().toString().trim());
        // Keys, not display names, are posted for truck type and length.
        mBuilder.add("truck_type", type_key + "");
        mBuilder.add("truck_length", length_key + "");
        // Empty strings are posted when no time was picked or loaded.
        mBuilder.add("start_time", mStarttimestamp);
        mBuilder.add("end_time", mEndtimestamp);
        mBuilder.add("heavy", mBinding.etCapacity.getText().toString().trim());
        mBuilder.add("volume", mBinding.etVolume.getText().toString().trim());
        mBuilder.add("freight", mBinding.etFreight.getText().toString().trim());
        mBuilder.add("username", mBinding.etName.getText().toString().trim());
        mBuilder.add("telephone", mBinding.etPhone.getText().toString().trim());
        mBuilder.add("mobile", mBinding.etMobile.getText().toString().trim());
        mBuilder.add("remark", mBinding.etMatter.getText().toString().trim());
        // Empty for a new listing; after a load it carries the id that initGoodsView took from the
        // server.
        mBuilder.add("id", id);
        mBuilder.add("uid", uid);
        // Tag 2 sends the reply to the branch that shows the hint and finishes the activity.
        httpPostRequset(this, "apps/publish/goods", mBuilder, null, null, 2);
    }


    @Override
    public void requestFailure(Request request, IOException e) {

    }

    @Override
    public void responseSucceed(int i, String response, Object o) {
        // Every reply is checked first: any code other than "40000" shows the hint and returns,
        // whatever the tag. Malformed JSON is only printed.
        try {
            JSONObject object = new JSONObject(response);
            if (!object.optString("code").equals("40000")) {
                Toast(object.optString("hint"));
                return;
            }
            if (i == 1) {
                // fastjson maps the whole reply onto the entity, and initGoodsView then reads its
                // info block.
                mEntity = JSON.parseObject(response, PublishGoodsEntity.class);
                initGoodsView();
            } else if (i == 2) {
                Toast(object.optString("hint"));
                finish();
            } else if (i == 3) {
                mTypeEntity = JSON.parseObject(response, PublishTypeEntity.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog is built on first use; the adapter is rebuilt on every call from mTypeEntity,
     * which only the tag 3 reply fills.
     */
    private void initTruckLength() {
        if (mDialog == null) {
            setShowDialog();
        }
        mDialog.show();
        mLengthAdapter = new TruckTypeLengthAdapter(context, mTypeEntity.getList().getTruck_length());
        mLengthAdapter.setOnItemClickLitener(new TruckTypeLengthAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, String name, int position) {
                length = name;
                // The list position becomes the key, e.g. the third row gives "2".
                length_key = position + "";
                mLengthAdapter.setSelectPos(position);
                mLengthAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(mLengthAdapter);
        // The shared confirm button gets a new listener on each call, so it applies the list that
        // was opened last.
        mConfirm.setOnClickListener(view -> {
            mBinding.tvLength.setText(length);
            mDialog.dismiss();
        });
    }

    private void initTruckType() {
        if (mDialog == null) {
            setShowDialog();
        }
        mDialog.show();
        mTypeAdapter = new TruckTypeLengthAdapter(context, mTypeEntity.getList().getTruck_type());
        mTypeAdapter.setOnItemClickLitener(new TruckTypeLengthAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, String name, int position) {
                type = name;
                type_key = position + "";
                mTypeAdapter.setSelectPos(position);
                mTypeAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(mTypeAdapter);
        mConfirm.setOnClickListener(view -> {
            mBinding.tvType.setText(type);
            mDialog.dismiss();
        });
    }

    /**
     * Builds the shared bottom dialog once; recyclerView, mConfirm and mCancel are kept for later
     * calls.
     */
    private void setShowDialog() {
        dialogView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_truck_length, null);
        mDialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        mDialog.setContentView(dialogView, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT));
        recyclerView = (RecyclerView) dialogView.findViewById(R.id.rv_view);
        mCancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        mConfirm = (TextView) dialogView.findViewById(R.id.tv_confirm);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        Window window = mDialog.getWindow();
        window.setWindowAnimations(R.style.Dialog_animstyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        // Setting y to the display height pushes the window to the bottom edge.
        lp.y = getWindowManager().getDefaultDisplay().getHeight();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Applies the changed attributes to the dialog's window.
        mDialog.onWindowAttributesChanged(lp);
        mDialog.setCanceledOnTouchOutside(true);
        // Cancel only dismisses. A row tapped before cancel has already written length or type,
        // but not the text view.
        mCancel.setOnClickListener(view -> mDialog.dismiss());
    }

    /**
     * Copies the loaded entry into the fields and views, and replaces id with the one from the
     * reply.
     */
    private void initGoodsView() {
        id = mEntity.getList().getInfo().getId();
        // An empty start name leaves the origin view's existing text in place.
        if (!mEntity.getList().getInfo().getStart_name().isEmpty()) {
            mBinding.originalPlace.setText(mEntity.getList().getInfo().getStart_name());
        }
        original_proviceid = mEntity.getList().getInfo().getOrigin_pid();
        original_cityid = mEntity.getList().getInfo().getOrigin_cid();
        original_countryid = mEntity.getList().getInfo().getOrigin_aid();

        String pids = mEntity.getList().getInfo().getBourn_pid();
        String cids = mEntity.getList().getInfo().getBourn_cid();
        String aids = mEntity.getList().getInfo().getBourn_aid();
        // The comma-joined id strings from the server are split back into lists, so each
        // destination keeps its index across names and ids. split on "" yields one empty element,
        // which is left out, as end_name has no name for it.
        String[] split = pids.split(",");
        String[] split1 = cids.split(",");
        String[] split2 = aids.split(",");
        // Names come from end_name in order, so they line up with the ids split at the same
        // positions.
        for (int i = 0; i < mEntity.getList().getInfo().getEnd_name().size(); i++) {
            destinations.add(mEntity.getList().getInfo().getEnd_name().get(i));
        }
        for (int i = 0; i < split.length; i++) {
            if (!split[i].isEmpty()) bourn_pids.add(split[i]);
        }
        for (int i = 0; i < split1.length; i++) {
            if (!split1[i].isEmpty()) bourn_cids.add(split1[i]);
        }
        for (int i = 0; i < split2.length; i++) {
            if (!split2[i].isEmpty()) bourn_aids.add(split2[i]);
        }
        // A new adapter replaces any earlier one, built on the same list objects that later picks
        // append to.
        mBinding.rvDes.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mBournAdapter = new AddDestinationAdapter(context, destinations, bourn_pids, bourn_cids, bourn_aids);
        mBinding.rvDes.setAdapter(mBournAdapter);

        mBinding.etGoodsName.setText(mEntity.getList().getInfo().getTitle());

        // Empty truck names leave the views' existing text.
        if (!mEntity.getList().getInfo().getTruck_type_name().isEmpty()) {
            mBinding.tvType.setText(mEntity.getList().getInfo().getTruck_type_name());
        }
        if (!mEntity.getList().getInfo().getTruck_length_name().isEmpty()) {
            mBinding.tvLength.setText(mEntity.getList().getInfo().getTruck_length_name());
        }
        // start_time is read as decimal seconds, multiplied by 1000 for milliseconds, and cut at
        // its first colon like a picked time.
        if (!mEntity.getList().getInfo().getStart_time().isEmpty()) {
            mStarttimestamp = mEntity.getList().getInfo().getStart_time();
            String time = CommonUntil.getDateToString(Long.parseLong(mStarttimestamp) * 1000);
            String substring = time.substring(0, time.indexOf(":"));
            mBinding.tvDepart.setText(substring);
        }
        // The deadline follows the same conversion into mEndtimestamp and tvDeadline.
        if (!mEntity.getList().getInfo().getEnd_time().isEmpty()) {
            mEndtimestamp = mEntity.getList().getInfo().getEnd_time();
            String time = CommonUntil.getDateToString(Long.parseLong(mEndtimestamp) * 1000);
            String substring = time.substring(0, time.indexOf(":"));
            mBinding.tvDeadline.setText(substring);
        }
        // The remaining text fields are copied over as-is.
        mBinding.etCapacity.setText(mEntity.getList().getInfo().getHeavy());
        mBinding.etVolume.setText(mEntity.getList().getInfo().getVolume());

        mBinding.etFreight.setText(mEntity.getList().getInfo().getFreight());

        mBinding.etName.setText(mEntity.getList().getInfo().getUsername());
        mBinding.etPhone.setText(mEntity.getList().getInfo().getTelephone());
        mBinding.etMobile.setText(mEntity.getList().getInfo().getMobile());
        mBinding.etMatter.setText(mEntity.getList().getInfo().getRemark());
    }
}
