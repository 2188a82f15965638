/*
 * Collects a refund request for the order whose id arrives in the launching intent. The user types
 * a reason, may pick a reason type from a wheel dialog, and may attach images through
 * GetMultiImagePresenter. onCreate must build the dialog before wiring clicks, because the click
 * setup attaches listeners to the dialog's ok and cancel views. Submitting posts the id, the
 * stored token and the typed reason as a form to the refund endpoint. The reply's hint is shown as
 * a toast, and code 40000 closes the screen, first broadcasting an order refresh event when the
 * intent carried no "type" extra.
 */
package com.activity;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import com.adapter.ListViewImageViewAdapter;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.friendcicle.RefreshOrderEvent;
import com.friendcicle.utils.InputMethodUtils;
import com.mvp.presenter.GetMultiImagePresenter;
import com.mvp.view.IGetImageActivityResult;
import com.view.wheelview.WheelView;
import com.view.wheelview.adapter.ArrayWheelAdapter;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityApplySubmitBinding;

public class ActivityApplySubmit extends BaseActivity implements IHttpRequest,IGetImageActivityResult {
    private ActivityApplySubmitBinding binding = null;
    private ArrayList<String> mSelectPath;
    private GetMultiImagePresenter getMultiImagePresenter;
    private ListViewImageViewAdapter adapter;
    private List<Bitmap> list = new ArrayList<Bitmap>();
    private String PHOTOLIST = "";
    private String suffix = "";
    private String[] photourl;
    /**
     * Request code handed to the image picker along with the remaining image count.
     */
    private static final int REQUEST_IMAGE = 2;
    private String id = "";
    /**
     * True only when the intent has no "type" extra; responseSucceed reads it to decide whether to
     * post RefreshOrderEvent.
     */
    private boolean flag = false;
    /**
     * Labels shown in the wheel; wheelView.getCurrentItem() indexes straight into this array, so
     * its order must match the wheel adapter's.
     */
    private String[] data;
    private WheelView wheelView;
    private View view;
    private TextView tv_ok,tv_cancel;
    private Dialog dialog;
    /**
     * Upper bound on attached images; each picker launch asks for at most what is still free under
     * it.
     */
    private int mMaxNum = 9;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_apply_submit);
        // data must be filled before initDiaog runs, since initWheelView builds the wheel adapter
        // from it.
        data = new String[]{getString(R.string.tips_return_product),getString(R.string.tips_return_product_refund)};
        initToolBar(binding.toolbar,getString(R.string.title_refund),binding.img);
        id = getIntent().getStringExtra("id");
        if (getIntent().hasExtra("type")){
            flag = false;
        }else {
            flag = true;
        }
        getMultiImagePresenter = GetMultiImagePresenter.getInstance(context,this);
        // tv_ok and tv_cancel are only assigned inside initWheelView, so initClick must come after
        // this call or its listener setup would hit null views.
        initDiaog();
        initClick();
    }

    private void initClick(){
        binding.scrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The keyboard is shown only when the window has no decor view yet. Otherwise
                // focus is pulled off the text field; returning false lets the scroll view still
                // handle the touch.
                if (getWindow().peekDecorView()==null){
                    InputMethodUtils.showInputMethod(binding.et);
                }else {
                    clearFouse();
                }
                return false;
            }
        });
        binding. imgAddDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFouse();
                // The first launch asks for the full 9. Later, with 4 images in the adapter, num =
                // 9 - 4 = 5. At 9 or more, a toast is shown and the picker is not opened.
                if (adapter == null){
                    getMultiImagePresenter.startMultiImageSelectorActivityForResult(mMaxNum,REQUEST_IMAGE,null, ActivityApplySubmit.this,context);
                }else {
                     if (adapter.getCount()>=mMaxNum){
                        Toast(getString(R.string.tips_imgmorechoose)+ adapter.getCount()+getString(R.string.tips_zhang));
                        return;
                    }else {
                         int num = mMaxNum - adapter.getCount();
                         getMultiImagePresenter.startMultiImageSelectorActivityForResult(num,REQUEST_IMAGE,null, ActivityApplySubmit.this,context);
                    }

                }
            }
        });

        binding.horizontialListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens a preview of the picked paths starting at the tapped position; the index
                // lines up because the adapter and mSelectPath are appended in the same order.
                Intent intent = new Intent(context,ActivityImagePerview.class);
                Bundle bundle = new Bundle();
                // mSelectPath holds the paths of the picked images, in the order they are shown.
                bundle.putStringArrayList("arraylist",mSelectPath);
                bundle.putString("type", "1");
                bundle.putInt("index",position);
                intent.putExtras(bundle);
                startActivityForResult(intent,1);
            }

        });

        binding.horizontialListview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (getWindow().peekDecorView() != null){
                    clearFouse();
                }
                return false;
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the label under the wheel's current position into the type field; cancel
                // closes the dialog without touching it.
                binding.tvType.setText(data[wheelView.getCurrentItem()]);
                dialog.dismiss();
            }
        });

        binding.relType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.show();
            }
        });

        binding.et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter mirrors the current length against 200, e.g. 37 characters shows
                // "(37/200)".
                int value = s.length();
                binding.wordsnumber.setText("("+value+"/200)");
            }
        });

        binding.relSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a non-empty reason triggers the request; an empty field just shows the
                // reminder toast.
                if (binding.et.getText().length()>0){
                    submit();
                }else {
                    Toast(getString(R.string.tips_refund_reason));
                }


            }
        });

    }

    private void initDiaog(){
        view = View.inflate(this,R.layout.dialog_select_reason,null);
        wheelView = (WheelView) view.findViewById(R.id.wheelview);
        initWheelView();

    }

    private void initWheelView(){
        ArrayWheelAdapter<String> wheelAdapter = new ArrayWheelAdapter<String>(this,data);
        wheelView.setViewAdapter(wheelAdapter);
        tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        dialog = new Dialog(this,R.style.transparentFrameWindowStyle);
        // The dialog content is full width and one third of the screen height.
        dialog.setContentView(view,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUntil.getScreenHeight(this)/3));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.Dialog_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // The window offset and full width are applied through onWindowAttributesChanged, together
        // with the slide animation style set above.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Hides the keyboard when a decor view exists, then makes relEdit focusable and gives it
     * focus, so the text field gives up its focus.
     */
    private void clearFouse(){
        if (getWindow().peekDecorView() != null){
            InputMethodUtils.hideInputMethod(binding.et);
        }
        binding.relEdit.setFocusable(true);
        binding.relEdit.setFocusableInTouchMode(true);
        binding.relEdit.requestFocus();
    }

    @Override
    public void getImageResult(List<String> paths, List<Bitmap> bitmaps, String base64Images, String suffixes, int requestCode, List<String> urls, String joinedUrls) {
        // The returned bitmaps and paths are appended to this.list and mSelectPath, the adapter is
        // rebuilt from this.list, and the add button is hidden once that list reaches 9 items.
        if (mSelectPath == null){
            mSelectPath = new ArrayList<String>();
        }
        mSelectPath.addAll(paths);
        this.list.addAll(bitmaps);
        // The adapter is rebuilt from the cumulative bitmap list on every result, so
        // adapter.getCount() in the add handler counts all images picked so far.
        adapter = new ListViewImageViewAdapter(context,this.list);
        binding.horizontialListview.setAdapter(adapter);
        binding.imgAddDetail.setVisibility(this.list.size()>=9?View.GONE:View.VISIBLE);
    }


    private void submit(){
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id",id);
        // The session token comes from UserUntil and is sent as the token form field.
        builder.add("token", UserUntil.getToken(context));
        builder.add("reason",binding.et.getText().toString());

        // Request tag 0. The reply arrives through this class's IHttpRequest callbacks,
        // responseSucceed or requestFailure.
        httpPostRequset(this,"apps/order/refundApply",builder,null,null,0);
    }

    @Override
    public void responseSucceed(int i, String s, Object o) {
        try {
            // The reply must be a JSON object with string fields "hint" and "code". A
            // JSONException is printed and leaves the screen open.
            JSONObject jo = new JSONObject(s);
            Toast(jo.getString("hint"));
            // Success is a string comparison against "40000". Any other code only shows the hint
            // and keeps the form for another try.
            if (jo.getString("code").equals("40000")){
                if (flag == true){
                    EventBus.getDefault().post(new RefreshOrderEvent("FRAGMENT_REFRESH"));
                }
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {

    }


}
