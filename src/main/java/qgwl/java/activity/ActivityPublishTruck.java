/*
 * Lets a user publish a new truck listing or edit an existing one, then posts the form to the
 * server. onCreate binds the layout, reads the uid and id extras, requests the listing's details
 * (request code 1) and wires the click handlers. Origin and destination pickers fill ID fields and
 * four parallel destination lists, which are shared with the destination adapter. Time pickers
 * store second-based timestamps. Saving joins the destination IDs with commas and posts them
 * (request code 2). responseSucceed dispatches each reply by its request code.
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
import org.obvaren.dddc.databinding.ActivityPublishTruckBinding;

import qgwl.java.adapter.AddDestinationAdapter;
import qgwl.java.adapter.TruckTypeLengthAdapter;
import qgwl.java.common.FunctionPop;
import qgwl.java.custom.MyTruckTypeLengthPop;
import qgwl.java.custom.MyWheelCityDialog;
import qgwl.java.entity.PublishTruckEntity;
import qgwl.java.entity.PublishTypeEntity;

/**
 * 发布车源
 */
public class ActivityPublishTruck extends BaseActivity implements IHttpRequest {

    private ActivityPublishTruckBinding mBinding = null;
    private FunctionPop mPop = null;
    /**
     * Province, city and district IDs of the origin. They are set by the origin picker or by
     * initTruckView and posted as-is, so they stay empty strings until one of those runs.
     */
    private String original_cityid = "";
    private String original_proviceid = "";
    private String original_countryid = "";
    /**
     * Comma-joined destination IDs. postSave rebuilds them from the lists below on every save.
     */
    private String bourn_pid = "";
    private String bourn_cid = "";
    private String bourn_aid = "";
    /**
     * Index-aligned with destinations: every destination OK appends one entry to each of the four
     * lists. The same list objects are handed to AddDestinationAdapter, so the list and the form
     * always show the same data.
     */
    private List<String> bourn_pids = new ArrayList<>();
    private List<String> bourn_cids = new ArrayList<>();
    private List<String> bourn_aids = new ArrayList<>();
    private List<String> destinations = new ArrayList<>();
    private AddDestinationAdapter mBournAdapter = null;
    /**
     * Both come from the intent extras and go into the detail URL and the save form. id is also
     * overwritten by the id the server returns in initTruckView.
     */
    private String uid = "";
    private String id = "";
    private PublishTruckEntity mEntity = null;
    /**
     * Epoch seconds as decimal strings. They stay empty until a time is picked or loaded, and are
     * then posted as empty.
     */
    private String mStarttimestamp = "";
    private String mEndtimestamp = "";

    private TimePickerView timeView;
    private MyWheelCityDialog mWheelDialog;
    /**
     * Option lists from the request-code-3 reply. initTruckLength and initTruckType read it, so
     * that reply must have arrived before either is called.
     */
    private PublishTypeEntity mTypeEntity = null;
    /**
     * One bottom dialog, created lazily by setShowDialog and shared by the length and type lists.
     * Each opening swaps its adapter and its confirm handler.
     */
    private Dialog mDialog;
    private ViewGroup dialogView = null;
    private RecyclerView recyclerView;
    private TextView mConfirm = null;
    private TextView mCancel = null;
    private TruckTypeLengthAdapter mLengthAdapter = null;
    private TruckTypeLengthAdapter mTypeAdapter = null;
    /**
     * Display text and key of the chosen length and type. Only the keys are posted.
     */
    private String length = "";
    private String type = "";
    private String length_key = "";
    private String type_key = "";
    private MyTruckTypeLengthPop myTruckTypeLengthPop = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_publish_truck);
        initToolBar(mBinding.toolbar);
        // initBundle must run before initData, because the detail URL is built from uid and id. It
        // runs after initView, and setting the edit title only needs mBinding.
        initView();
        initBundle();
        initData();
        initClick();
    }

    private void initView() {
        mPop = new FunctionPop(context);
        //初始化车长、车型
        myTruckTypeLengthPop = new MyTruckTypeLengthPop(context);
        mBinding.rvDes.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mBournAdapter = new AddDestinationAdapter(context, destinations, this.bourn_pids, this.bourn_cids, this.bourn_aids);
        mBinding.rvDes.setAdapter(mBournAdapter);
    }

    private void getTruck() {
        // Request code 3. Its reply is parsed into mTypeEntity and nothing else.
        httpGetRequset(this, "apps/publish/data", null, null, 3);
    }

    private void initData() {
        // Request code 1. With an empty id the server reply decides what is shown, and only a
        // success code leads to initTruckView filling the form.
        httpGetRequset(this, "apps/publish/truck?uid=" + uid + "&id=" + id, null, null, 1);
    }

    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            uid = bundle.getString("uid");
            id = bundle.getString("id", "");
            // A missing "id" extra counts as empty; a non-empty id means an existing truck is
            // being edited.
            if (!id.isEmpty()) {
                mBinding.title.setText("编辑车源");
            }
        }
    }

    private void initClick() {
        mBinding.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPop.showfunction(view);
            }
        });

        // Each OK replaces the origin text and all three IDs. Cancel leaves the previous choice in
        // place.
        mBinding.originalPlace.setOnClickListener((view) -> {
            mWheelDialog = new MyWheelCityDialog(context, DialogStyle.STANDARD, LoadStyle.ALL, new OnWheelClickListener() {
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
            mWheelDialog.show();
        });
        mBinding.llAddDestination.setOnClickListener((v) -> {
            mWheelDialog = new MyWheelCityDialog(context, DialogStyle.STANDARD, LoadStyle.ALL, new OnWheelClickListener() {
                @Override
                public void onOkClick(Address address) {
                    // Appending one item to each of the four lists keeps them aligned by index, so
                    // position i in every list describes the same destination.
                    destinations.add(address.getProvinceName() + address.getCityName() + address.getCountryName());
                    bourn_pids.add(address.getProvinceID());
                    bourn_cids.add(address.getCityID());
                    bourn_aids.add(address.getCountryID());
                    Loger.e("aaa  ActivityPublishGoods onOkClick line162  目的地：省id=" + address.getProvinceID() + "市id=" + address.getCityID() + "区id=" + address.getCountryID());
                    mBournAdapter.notifyDataSetChanged();
                }

                @Override
                public void onCancelClick() {

                }
            });
            mWheelDialog.show();
        });

        mBinding.llDepart.setOnClickListener((v) -> {
            // The boolean array enables the year, month, day and hour columns and hides minutes
            // and seconds.
            timeView = new TimePickerBuilder(context, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // getTime is in milliseconds. Integer division by 1000 turns it into whole
                    // seconds, the unit the server uses and initTruckView multiplies back.
                    mStarttimestamp = String.valueOf(date.getTime() / 1000);
                    String times = getTime(date);
                    // The text is formatted as "yyyy-MM-dd HH:mm:ss". Cutting at the first colon
                    // keeps only the date and the hour, which matches the columns the picker
                    // shows.
                    String time = times.substring(0, times.indexOf(":"));
                    mBinding.tvDepart.setText(time);
                }
            }).setType(new boolean[]{true, true, true, true, false, false})
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .setTitleBgColor(getResources().getColor(R.color.app_home_color))
                    .setSubmitColor(getResources().getColor(R.color.app_text_white))
                    .setCancelColor(getResources().getColor(R.color.app_text_white))
                    .isDialog(true)
                    .build();
            timeView.show(v);
            // Moves the dialog of the picker just built to the bottom of the screen, full width,
            // with a slide animation.
            setShowBottom();
        });

        mBinding.llDeadline.setOnClickListener((v) -> {
            timeView = new TimePickerBuilder(context, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // Same conversion as the departure time, stored as the deadline.
                    mEndtimestamp = String.valueOf(date.getTime() / 1000);
                    String times = getTime(date);
                    String time = times.substring(0, times.indexOf(":"));
                    mBinding.tvDeadline.setText(time);
                }
            }).setType(new boolean[]{true, true, true, true, false, false})
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .setTitleBgColor(getResources().getColor(R.color.app_home_color))
                    .setSubmitColor(getResources().getColor(R.color.app_text_white))
                    .setCancelColor(getResources().getColor(R.color.app_text_white))
                    .isDialog(true)
                    .build();
            timeView.show(v);
            setShowBottom();
        });
        mBinding.tvType.setOnClickListener((v) -> {
            // One pop serves both type and length. Setting the listener again on every click means
            // a selection goes to whichever field opened the pop last.
            myTruckTypeLengthPop.setShowTruck(v, "truck_type");
            myTruckTypeLengthPop.setOnSelectListener(new MyTruckTypeLengthPop.OnSelectListener() {
                @Override
                public void onSelect(String text, String id) {
                    type = text;
                    type_key = id;
                    mBinding.tvType.setText(type);
                }
            });
        });

        mBinding.tvLength.setOnClickListener((v) -> {
            myTruckTypeLengthPop.setShowTruck(v, "truck_length");
            myTruckTypeLengthPop.setOnSelectListener(new MyTruckTypeLengthPop.OnSelectListener() {
                @Override
                public void onSelect(String text, String id) {
                    length = text;
                    length_key = id;
                    mBinding.tvLength.setText(length);
                }
            });
        });

        mBinding.btnSave.setOnClickListener((v) -> {
            postSave();
        });
    }


    /**
     * Builds the save form from the current fields and posts it. The three ID strings are rebuilt
     * from the lists each time.
     */
    private void postSave() {
        FormBody.Builder builder = new FormBody.Builder();
        // These are reset first so a second save does not append to the string built by the first.
        bourn_pid = "";
        bourn_cid = "";
        bourn_aid = "";
        for (int i = 0; i < bourn_pids.size(); i++) {
            bourn_pid += bourn_pids.get(i) + ",";
        }
        for (int i = 0; i < bourn_cids.size(); i++) {
            bourn_cid += bourn_cids.get(i) + ",";
        }
        for (int i = 0; i < bourn_aids.size(); i++) {
            bourn_aid += bourn_aids.get(i) + ",";
        }
        // Joining adds a comma after each ID, for example ["11","22"] becomes "11,22,". Dropping
        // the last character gives "11,22". An empty list leaves "" and is posted as empty.
        if (!bourn_pid.isEmpty()) {
            int len = bourn_pid.length();
            if (bourn_pid.lastIndexOf(",") == len - 1) {
                bourn_pid = bourn_pid.substring(0, len - 1);
            }
            // Removes one leading comma, which appears when the first ID is empty: ["","22"]
            // becomes ",22," and then "22".
            if (!bourn_pid.isEmpty() && bourn_pid.indexOf(",") == 0) {
                bourn_pid = bourn_pid.substring(1, bourn_pid.length());
            }
        }

        if (!bourn_cid.isEmpty()) {
            int len = bourn_cid.length();
            if (bourn_cid.lastIndexOf(",") == len - 1) {
                bourn_cid = bourn_cid.substring(0, len - 1);
            }
            if (!bourn_cid.isEmpty() && bourn_cid.indexOf(",") == 0) {
                bourn_cid = bourn_cid.substring(1, bourn_cid.length());
            }
        }

        if (!bourn_aid.isEmpty()) {
            int len = bourn_aid.length();
            if (bourn_aid.lastIndexOf(",") == len - 1) {
                bourn_aid = bourn_aid.substring(0, len - 1);
            }
            if (!bourn_aid.isEmpty() && bourn_aid.indexOf(",") == 0) {
                bourn_aid = bourn_aid.substring(1, bourn_aid.length());
            }
        }
        Loger.e("aaa  ActivityPublishGoods postSave line279  省id=" + bourn_pid + "市id=" + bourn_cid + "区id=" + bourn_aid);
        // Every field is sent even when empty. Edit-text values are trimmed of surrounding
        // whitespace.
        builder.add("origin_pid", original_proviceid);  //起始地省ID
        builder.add("origin_cid", original_cityid); //起始地市ID
        builder.add("origin_aid", original_countryid);  //起始地区ID
        builder.add("bourn_pid", bourn_pid);    //目的地省ID，多个用逗号分隔
        builder.add("bourn_cid", bourn_cid);    //目的地市ID
        builder.add("bourn_aid", bourn_aid);    //目的地区ID
        builder.add("license", mBinding.etPlateNumber.getText().toString().trim());  //车牌号
        builder.add("type", type_key);    //车型ID
        builder.add("length", length_key);    //车长ID
        builder.add("start_time", mStarttimestamp);    //出发时间
        builder.add("end_time", mEndtimestamp);    //截止时间
        builder.add("heavy", mBinding.etCapacity.getText().toString().trim());   //载重量
        builder.add("volume", mBinding.etVolume.getText().toString().trim());   //体积量
        builder.add("username", mBinding.etName.getText().toString().trim());    //联系人姓名
        builder.add("telephone", mBinding.etPhone.getText().toString().trim());    //联系人电话
        builder.add("mobile", mBinding.etMobile.getText().toString().trim());    //联系人手机
        builder.add("remark", mBinding.etMatter.getText().toString().trim());   //需要说明的内容
        builder.add("id", id);   //车源ID，编辑时非空
        builder.add("uid", uid);
        // Request code 2. A success reply shows the server hint and closes the screen.
        httpPostRequset(this, "apps/publish/truck", builder, null, null, 2);
    }

    @Override
    public void responseSucceed(int requestCode, String result, Object tag) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Only the code "40000" counts as success. Any other code shows the server's hint and
            // ignores the request code.
            if (jsonObject.optString("code").equals("40000")) {
                if (requestCode == 1) {
                    mEntity = JSON.parseObject(result, PublishTruckEntity.class);
                    initTruckView();
                } else if (requestCode == 2) {
                    Toast(jsonObject.optString("hint"));
                    // Closing the screen on success also drops the form state.
                    finish();
                } else if (requestCode == 3) {
                    mTypeEntity = JSON.parseObject(result, PublishTypeEntity.class);
                }
            } else {
                Toast(jsonObject.optString("hint"));
            }
        } catch (JSONException e) {
            // A reply that is not valid JSON is only logged, and the form stays as it was.
            e.printStackTrace();
        }
    }

    private void initTruckView() {
        // Saving after this edits the loaded record, because the form now carries its server id.
        id = mEntity.getList().getInfo().getId();
        if (!mEntity.getList().getInfo().getStart_name().isEmpty()) {
            mBinding.originalPlace.setText(mEntity.getList().getInfo().getStart_name());
        }
        original_proviceid = mEntity.getList().getInfo().getOrigin_pid();
        original_cityid = mEntity.getList().getInfo().getOrigin_cid();
        original_countryid = mEntity.getList().getInfo().getOrigin_aid();
        // These locals shadow the fields of the same name. The loop below feeds them into the
        // field lists, not into the join strings.
        String bourn_pid = mEntity.getList().getInfo().getBourn_pid();
        String bourn_cid = mEntity.getList().getInfo().getBourn_cid();
        String bourn_aid = mEntity.getList().getInfo().getBourn_aid();

        // Splitting an empty ID string yields one empty element, which is left out, so a truck
        // with no destination starts with empty ID lists, as its destinations do.
        String[] bourn_pids = bourn_pid.split(",");
        String[] bourn_cids = bourn_cid.split(",");
        String[] bourn_aids = bourn_aid.split(",");

        // Names are appended from end_name while IDs come from the split strings. They line up
        // only if the server lists them in the same order.
        for (int i = 0; i < mEntity.getList().getInfo().getEnd_name().size(); i++) {
            destinations.add(mEntity.getList().getInfo().getEnd_name().get(i));
        }
        for (int i = 0; i < bourn_pids.length; i++) {
            if (!bourn_pids[i].isEmpty()) this.bourn_pids.add(bourn_pids[i]);
        }

        for (int i = 0; i < bourn_cids.length; i++) {
            if (!bourn_cids[i].isEmpty()) this.bourn_cids.add(bourn_cids[i]);
        }
        for (int i = 0; i < bourn_aids.length; i++) {
            if (!bourn_aids[i].isEmpty()) this.bourn_aids.add(bourn_aids[i]);
        }


        // The destination adapter is first bound in initView and is created again here once the
        // detail response arrives, over the same lists.
        mBinding.rvDes.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mBournAdapter = new AddDestinationAdapter(context, destinations, this.bourn_pids, this.bourn_cids, this.bourn_aids);
        mBinding.rvDes.setAdapter(mBournAdapter);
        if (!mEntity.getList().getInfo().getType_name().isEmpty()) {
            mBinding.tvType.setText(mEntity.getList().getInfo().getType_name());
        }
        if (!mEntity.getList().getInfo().getLicense().isEmpty()) {
            mBinding.etPlateNumber.setText(mEntity.getList().getInfo().getLicense());
        }
        if (!mEntity.getList().getInfo().getLength_name().isEmpty()) {
            mBinding.tvLength.setText(mEntity.getList().getInfo().getLength_name());
        }
        // start_time must be a decimal count of seconds. It is kept as-is for resubmission and
        // shown the same way the picker shows a chosen time.
        if (!mEntity.getList().getInfo().getStart_time().isEmpty()) {
            mStarttimestamp = mEntity.getList().getInfo().getStart_time();
            // Seconds are multiplied by 1000 into milliseconds before formatting. The text is then
            // cut at its first colon.
            String times = CommonUntil.getDateToString(Long.parseLong(mStarttimestamp) * 1000);
            String time = times.substring(0, times.indexOf(":"));
            mBinding.tvDepart.setText(time);
        }
        if (!mEntity.getList().getInfo().getEnd_time().isEmpty()) {
            mEndtimestamp = mEntity.getList().getInfo().getEnd_time();
            String times = CommonUntil.getDateToString(Long.parseLong(mEndtimestamp) * 1000);
            String time = times.substring(0, times.indexOf(":"));
            mBinding.tvDeadline.setText(time);
        }

        // These fields are set directly, without the empty checks used above.
        mBinding.etCapacity.setText(mEntity.getList().getInfo().getHeavy());
        mBinding.etVolume.setText(mEntity.getList().getInfo().getVolume());
        mBinding.etName.setText(mEntity.getList().getInfo().getUsername());
        mBinding.etPhone.setText(mEntity.getList().getInfo().getTelephone());
        mBinding.etMobile.setText(mEntity.getList().getInfo().getMobile());
        mBinding.etMatter.setText(mEntity.getList().getInfo().getRemark());
    }

    /**
     * Opens the shared dialog with the truck-length options from mTypeEntity.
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
                // The row index is stored as the key. This differs from the pop path, which stores
                // the id given by MyTruckTypeLengthPop.
                length_key = position + "";
                // The row index is both the key and the highlighted position.
                mLengthAdapter.setSelectPos(position);
                mLengthAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(mLengthAdapter);

        // Replaces any confirm handler from initTruckType, so confirm updates the length label
        // only. Tapping a row has already set length and length_key, even if the user then
        // cancels.
        mConfirm.setOnClickListener((v) -> {
            mBinding.tvLength.setText(length);
            mDialog.dismiss();
        });


    }

    private void initTruckType() {
        if (mDialog == null) {
            setShowDialog();
        }
        mDialog.show();
        // Same flow as initTruckLength, with the truck-type options. It writes type and type_key
        // and updates the type label on confirm.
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
        mConfirm.setOnClickListener((v) -> {
            mBinding.tvType.setText(type);
            mDialog.dismiss();
        });

    }

    /**
     * Inflates the bottom sheet and caches its list, confirm and cancel views in fields. Callers
     * rely on those fields once mDialog is non-null.
     */
    private void setShowDialog() {
        dialogView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_truck_length, null);
        mDialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        mDialog.setContentView(dialogView, new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT));
        recyclerView = (RecyclerView) dialogView.findViewById(R.id.rv_view);
        mCancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        mConfirm = (TextView) dialogView.findViewById(R.id.tv_confirm);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        Window window = mDialog.getWindow();
        window.setWindowAnimations(R.style.Dialog_animstyle);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x = 0;
        // Setting y to the display height, with full width and wrap-content height, places the
        // window at the bottom of the screen.
        layoutParams.y = getWindowManager().getDefaultDisplay().getHeight();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.onWindowAttributesChanged(layoutParams);
        mDialog.setCanceledOnTouchOutside(true);
        // Cancel only dismisses. Values already changed by a row tap stay changed, and only the
        // label keeps its old text.
        mCancel.setOnClickListener((v) -> {
            mDialog.dismiss();
        });
    }

    @Override
    public void requestFailure(Request request, IOException e) {

    }

    /**
     * Formats with the device's default time zone and locale. Callers cut the result at the first
     * colon.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    private void setShowBottom() {
        //获取时间选择控件所在的对话框
        Dialog mDialog = timeView.getDialog();

        // This local shadows the mDialog field and refers to the time picker's own dialog. A
        // picker without a dialog is left unstyled.
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            //设置控件与边缘的距离
            params.leftMargin = 0;
            params.rightMargin = 0;

            //设置控件的布局参数
            timeView.getDialogContainerLayout().setLayoutParams(params);

            // 获取对话框的窗口，并设置窗口弹出入场动画效果
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//设置对话框弹出入场动画效果
                dialogWindow.setGravity(Gravity.BOTTOM);//设置对话框弹出位置，这里是底部
            }
        }
    }
}
