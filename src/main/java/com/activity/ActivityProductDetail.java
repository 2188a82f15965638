/*
 * Shows one product's detail page and lets the user pick a spec and quantity, then add the product
 * to the cart, buy it, favourite it, share it or contact the seller. onCreate reads the product id
 * and builds the presenter, and onResume calls initData on every resume. The presenter's JSON
 * reply comes back through getRefreshView, is parsed into mEntity, and handler message 1 then
 * fills the views and only then wires the click listeners. The spec dialog and the quantity dialog
 * share the stockNum, spec_id and OKSTATE fields. Links tapped inside the embedded web views are
 * routed through getWebUrl.
 */
package com.activity;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import com.adapter.ProductDeatilAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.blankj.utilcode.utils.PhoneUtils;
import com.common.Collects;
import com.common.CommonUntil;
import com.common.GoToActivity;
import com.common.LSharePreference;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.custom.FullyGridLayoutManager;
import com.custom.ImageCycleViewHome1;
import com.custom.Loger;
import com.custom.RecycerScrollView;
import com.entity.ProductDetailEntity;
import com.mvp.presenter.MyWebView;
import com.mvp.presenter.ProductDetailPresenter;
import com.mvp.presenter.SharePresenter;
import com.mvp.view.IMyWebView;
import com.mvp.view.IShare;
import com.mvp.view.ProductDetailView;
import com.umeng.socialize.UMShareAPI;
import com.view.barlibrary.ImmersionBar;
import com.view.interfaces.ICollects;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityProductDetailBinding;
import org.obvaren.dddc.databinding.ActivityProductDetailsDialogBinding;
import org.obvaren.dddc.databinding.DialogChangeNumBinding;

public class ActivityProductDetail extends BaseActivity implements RecycerScrollView.ScrollViewListener,ProductDetailView, ICollects, IShare, IMyWebView {
    /**
     * Static handles to the running instance; onCreate sets both and onDestroy clears them, so
     * they point at the newest page when several are open.
     */
    public static ActivityProductDetail contexts = null;
    public static ActivityProductDetail activity = null;
    private ActivityProductDetailBinding binding = null;
    private ProductDeatilAdapter mProductDeatilAdapter;
    /**
     * Starts empty and is replaced wholesale by each successful load in getRefreshView; almost
     * every listener reads its getList().getDetail().
     */
    private ProductDetailEntity mEntity = new ProductDetailEntity();
    private String mProductId = "";
    /**
     * Taken from the launching intent and passed to presenter.goback on both back paths.
     */
    private String guideurl = "";
    private Collects mCollects = null;
    private ActivityProductDetailsDialogBinding dialogBinding = null;
    private ViewGroup dialogView = null;
    private Dialog dialog = null;
    private int index=500;
    /**
     * Empty until setCheckText2 matches a complete spec combination; sent unchanged with cart and
     * order requests, so it can still be empty then.
     */
    private String spec_id = "";
    /**
     * Numeric text scraped from the dialog's stock label by getStock; it is the upper bound for
     * every quantity control.
     */
    private String stockNum = "";
    private SharePresenter mSharePresenter = null;
    private MyWebView mDetailWeb = null;
    private ProductDetailPresenter productDetailPresenter;
    /**
     * Set to "chose", "ADD" or "BUY" by the buttons that open or confirm the spec dialog;
     * btnOkOrder acts only on "ADD" and "BUY".
     */
    private String OKSTATE;
    /**
     * mType and mBuy are fields, so a confirm URL without type= or buy= reuses the value from the
     * previous confirm URL.
     */
    private String mType = "";
    private String mBuy = "";
    private ViewGroup changNumView = null;
    private DialogChangeNumBinding changeNumBinding;
    private Dialog changNumDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initBundle, which already toggles views through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_detail);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .init();
        activity = this;
        contexts = this;
        initBundle();
        // Built after initBundle so the presenter receives the product id read from the extras.
        productDetailPresenter = new ProductDetailPresenter(productDetailPresenter, this, context,mProductId);
        mCollects = new Collects(this);
        initview();
    }

    private void initBundle() {
        // The same preference is read again on each branch; values "1" to "4" each toggle a
        // different set of views, and any other value keeps the layout defaults.
        if(LSharePreference.getInstance(context).getString("index_template").equals("2")){
            binding.tvBuy.setVisibility(View.GONE);
            binding.tvGoshop.setVisibility(View.GONE);
            binding.tvChooseguige.setVisibility(View.GONE);
            binding.ivShops.setVisibility(View.GONE);

        }else if(LSharePreference.getInstance(context).getString("index_template").equals("1")){
            binding.tvBuy.setVisibility(View.VISIBLE);
            binding.tvGoshop.setVisibility(View.VISIBLE);
            binding.tvChooseguige.setVisibility(View.VISIBLE);
            binding.ivShops.setVisibility(View.VISIBLE);
        }else if(LSharePreference.getInstance(context).getString("index_template").equals("3")){
            binding.llCompany.setVisibility(View.GONE);
            binding.shangpu.setVisibility(View.GONE);
        }else if(LSharePreference.getInstance(context).getString("index_template").equals("4")){
            binding.tvBuy.setVisibility(View.GONE);
            binding.tvGoshop.setVisibility(View.GONE);
            binding.shangpu.setVisibility(View.GONE);
            binding.llCompany.setVisibility(View.GONE);
            binding.lpingjia.setVisibility(View.GONE);
            binding.lpingjia1.setVisibility(View.GONE);
            binding.llLayout.setVisibility(View.GONE);
            binding.tvoldbuy.setVisibility(View.INVISIBLE);
            binding.tvShengyu.setVisibility(View.GONE);
            binding.llLayoutCompany.setVisibility(View.VISIBLE);

        }

        // With no extras, mProductId keeps its "" default and guideurl keeps "". Bundle.getString
        // returns null for a key that is absent.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mProductId = bundle.getString("id");
            guideurl = bundle.getString("guideurl");
        }
    }
    private void initview() {

        mSharePresenter = new SharePresenter(context, this);
        binding.zsvView.setScrollViewListener(this);
        binding.mEditor.setEditorFontSize(18);
        binding.mEditor.setEditorFontColor(ContextCompat.getColor(context, R.color.app_text_dark));
        binding.mEditor.setPadding(10, 10, 10, 10);
        // Both dialogs are inflated and bound once here and then reused for the life of the page;
        // initClick attaches their listeners later.
        dialogView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.activity_product_details_dialog, null);
        dialogBinding = DataBindingUtil.bind(dialogView);
        dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(dialogView, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT));
        changNumView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_change_num,null);
        changeNumBinding = DataBindingUtil.bind(changNumView);
        changNumDialog = new AlertDialog.Builder(context).setView(changNumView).create();
        WindowManager.LayoutParams lp = changNumDialog.getWindow().getAttributes();
        // Sets the quantity dialog's width to the screen width in pixels minus 150. For example, a
        // 1080 px screen gives a 930 px dialog.
        int widths = CommonUntil.getScreenWidth(context) - 150;
        lp.width = widths;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.y = 10;
        changNumDialog.getWindow().setAttributes(lp);
        // Touching outside does not close the quantity dialog; only confirm (on valid input) or
        // cancel closes it.
        changNumDialog.setCanceledOnTouchOutside(false);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the hardware back key in onKeyDown, this path does not call finish itself
                // and leaves it to the presenter.
                productDetailPresenter.goback(guideurl);
            }
        });

    }

    private void initData() {
        // Shows loading state 1 and then asks the presenter to fetch; the reply arrives in
        // getRefreshView, which stops the loading state.
        startLoad(1);
        productDetailPresenter.load();

    }

    /**
     * Runs only from handler message 1, so clicks work only after a detail payload has been
     * parsed. Each reload runs it again, and setOnClickListener replaces the earlier listeners
     * rather than adding more.
     */
    private void initClick() {
        binding.ivShops.setOnClickListener(v -> {
            // In template "4" this icon acts as the favourite toggle, and the collect handler
            // messages switch its image; otherwise it hands off to the presenter.
            if (LSharePreference.getInstance(context).getString("index_template").equals("4")) {
                initCollection();
            } else {
                productDetailPresenter.finishAllActivity();
            }
        });
        binding.ivFunction.setOnClickListener(v -> productDetailPresenter.showfunction(v));
        binding.kefu.setOnClickListener(v -> productDetailPresenter.gochat(mEntity.getList().getDetail().getCompany_id(), mEntity.getList().getDetail().getCompany_name())
        );
        binding.relZxzx.setOnClickListener(v -> productDetailPresenter.gochat(mEntity.getList().getDetail().getCompany_id(), mEntity.getList().getDetail().getCompany_name()));
        binding.relDhzx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog.Builder builder = new CustomDialog.Builder(context);
                builder.setMessage("确定联系商家吗？");
                // The negative slot carries the confirm label and places the call; the positive
                // slot carries cancel. ACTION_CALL dials without opening the dialer, so it needs
                // the call-phone permission.
                builder.setNegativeButton(getString(R.string.confirm), (dialog, which) -> {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    Uri data = Uri.parse(getString(R.string.tips_tel) + mEntity.getList().getDetail().getService_phone());
                    intent.setData(data);
                    startActivity(intent);
                    dialog.dismiss();
                });
                builder.setPositiveButton(getString(R.string.cancle), (dialog, which) -> dialog.dismiss()).create();
                builder.create().show();
            }
        });
        binding.shangpu.setOnClickListener(v -> productDetailPresenter.goCompany(mEntity.getList().getDetail().getCompany_id()));
        binding.ivShare.setOnClickListener(v -> mSharePresenter.initShareMini(mEntity.getList().getDetail().getTitle(), mEntity.getList().getDetail().getShort_title(),
                    mEntity.getList().getDetail().getShareurl(), mEntity.getList().getDetail().getShare_img(), true,mEntity.getList().getDetail().getMini()));
        binding.llCompany.setOnClickListener(v -> productDetailPresenter.goCompany(mEntity.getList().getDetail().getCompany_id()));
        binding.lshoucang.setOnClickListener(v -> initCollection());
        binding.tvChooseguige.setOnClickListener(v -> {
            // In template "4" the dialog shows only the single OK button relabelled for an
            // inquiry. Otherwise it shows the buy and add row, whose buttons set their own
            // OKSTATE, because btnOkOrder ignores "chose".
            if (LSharePreference.getInstance(context).getString("index_template").equals("4")) {
                OKSTATE = "chose";
                dialogBinding.LinOk.setVisibility(View.VISIBLE);
                dialogBinding.Lin.setVisibility(View.GONE);
                dialogBinding.btnOk.setText("立即询价");
                showBuyDialog();
            } else {
                OKSTATE = "chose";
                dialogBinding.LinOk.setVisibility(View.GONE);
                dialogBinding.Lin.setVisibility(View.VISIBLE);
                showBuyDialog();
            }
        });

        binding.llcouopn.setOnClickListener(view -> {
            if (UserUntil.isLogin(context)) {
                Bundle bundle = new Bundle();
                bundle.putString("companyid", mEntity.getList().getDetail().getCompany_id());
                StartActivity(ActivityGetCoupon.class, bundle);
            }
        });

        binding.lpingjia.setOnClickListener(view -> {
            Bundle bundle=new Bundle();
            bundle.putString("id",mProductId);
            StartActivity(ActivityProductComment.class,bundle);
        });

        binding.tvGoshop.setOnClickListener(v -> {
            if (UserUntil.isLogin(context)) {
                OKSTATE = "ADD";
                dialogBinding.Lin.setVisibility(View.GONE);
                dialogBinding.LinOk.setVisibility(View.VISIBLE);
                showBuyDialog();
            }
        });
        binding.tvBuy.setOnClickListener(v -> {
            if (UserUntil.isLogin(context)) {
                OKSTATE = "BUY";
                String type = dialogBinding.tvType.getText().toString();
                // Opens the spec dialog while no spec is chosen, that is, when the page label
                // still shows the default category text or the dialog summary still contains the
                // choose prompt. Otherwise it orders at once with the current spec_id and
                // quantity.
                if (binding.tvChooseguige.getText().toString().equals(getString(R.string.tips_subid_category))||type.contains(getString(R.string.tips_choose))){
                    dialogBinding.Lin.setVisibility(View.GONE);
                    dialogBinding.LinOk.setVisibility(View.VISIBLE);
                    showBuyDialog();
                }else {
                    btnOkOrder();
                }
            }
        });
        dialogBinding.linBuy.setOnClickListener(v -> {
            OKSTATE = "BUY";
            btnOkOrder();
        });
        dialogBinding.linGoshop.setOnClickListener(v -> {
            OKSTATE = "ADD";
            btnOkOrder();
        });
        dialogBinding.btnL.setOnClickListener(v -> {
            // Quantity never drops below 1; the decrement happens only after this check passes.
            if (Integer.parseInt(dialogBinding.etNum.getText().toString()) == 1) {
                Toast.makeText(context, getString(R.string.tips_not_less), Toast.LENGTH_SHORT).show();
                return;
            }
            int num = Integer.parseInt(dialogBinding.etNum.getText().toString());
            num = num - 1;
            dialogBinding.etNum.setText(num + "");
        });
        dialogBinding.btnR.setOnClickListener(v -> {
            // Caps the quantity at stockNum. For example, with etNum "3" and stockNum "3", the tap
            // only shows the out-of-stock toast.
            if (Integer.parseInt(dialogBinding.etNum.getText().toString()) >= Integer.parseInt(stockNum.trim())) {
                Toast(getString(R.string.tips_no_storage));
                return;
            }
            int num = Integer.parseInt(dialogBinding.etNum.getText().toString());
            num = num + 1;
            dialogBinding.etNum.setText(num + "");
        });
        dialogBinding.btnClose.setOnClickListener(v -> {
            // Copies the selection summary to the page only when tvType has been made visible;
            // setShopData hides it on every load, so the page label keeps its default until then.
            if(dialogBinding.tvType.getVisibility() == View.VISIBLE) {
                binding.tvChooseguige.setText(dialogBinding.tvType.getText());
            }
            dialog.dismiss();
        });
        dialogBinding.btnOk.setOnClickListener(v -> {
           //点击确定
            if (LSharePreference.getInstance(context).getString("index_template").equals("4")) {
                    CommonUntil.ToRongYun(context,mEntity.getList().getDetail().getCompany_id(),mEntity.getList().getDetail().getCompany_name());
                    dialog.dismiss();
            } else {
                btnOkOrder();
            }

        });
        dialogBinding.etNum.setOnClickListener(v ->{
            //点击数量
            if (dialogBinding.tvType.getText().toString().contains(getString(R.string.tips_choose))) {
                Toast(getString(R.string.tips_choose_subid));
                return;
            }
            // Loads the current count with select-all, so typing replaces it, and refreshes
            // stockNum before the dialog opens.
            changeNumBinding.tvCountEdit.setText(dialogBinding.etNum.getText().toString());
            changeNumBinding.tvCountEdit.setSelectAllOnFocus(true);
            getStock();
            changNumDialog.show();
        });
        changeNumBinding.confirm.setOnClickListener(v -> {
            String num = changeNumBinding.tvCountEdit.getText().toString();
            // Empty input and empty stock both become "0". For example, with stock "5", typing "7"
            // shows the out-of-stock toast and keeps the dialog open, while typing "4" sets etNum
            // to "4" and closes it.
            if (CommonUntil.isEmpty(num)) {
                num = "0";
            }

            if (CommonUntil.isEmpty(stockNum.trim())) {
                stockNum = "0";
            }
            int sNum = Integer.parseInt(stockNum.trim());
            int cNum = Integer.parseInt(num);
            if (cNum == 0) {
                Toast(getString(R.string.tips_buy_num0));
            } else if (cNum > sNum) {
                Toast(getString(R.string.tips_no_storage));
            } else {
                dialogBinding.etNum.setText(cNum + "");
                changNumDialog.dismiss();
            }
        });
        changeNumBinding.cancle.setOnClickListener(v -> changNumDialog.dismiss());
        changeNumBinding.linSub.setOnClickListener(v -> {
            // Applies the same floor of 1 and stock ceiling as the main buttons, but to the editor
            // text, and checks for empty text first.
            if (changeNumBinding.tvCountEdit.getText().toString().equals("")) {
                Toast.makeText(context, getString(R.string.tips_num_empty), Toast.LENGTH_SHORT).show();
                return;
            }
            if (Integer.parseInt(changeNumBinding.tvCountEdit.getText().toString()) == 1) {
                Toast.makeText(context, getString(R.string.tips_not_less), Toast.LENGTH_SHORT).show();
                return;
            }
            int num = Integer.parseInt(changeNumBinding.tvCountEdit.getText().toString());
            num = num - 1;
            changeNumBinding.tvCountEdit.setText(num + "");
        });
        changeNumBinding.linAdd.setOnClickListener(v -> {
            if (changeNumBinding.tvCountEdit.getText().toString().equals("")) {
                Toast.makeText(context, getString(R.string.tips_num_empty), Toast.LENGTH_SHORT).show();
                return;
            }
            if (Integer.parseInt(changeNumBinding.tvCountEdit.getText().toString()) >= Integer.parseInt(stockNum.trim())) {
                Toast.makeText(context, getString(R.string.tips_no_storage), Toast.LENGTH_SHORT).show();
                return;
            }
            int num = Integer.parseInt(changeNumBinding.tvCountEdit.getText().toString());
            num = num + 1;
            changeNumBinding.tvCountEdit.setText(num + "");
        });

    }

    private void initCollection() {

        //点击收藏
        if (UserUntil.isLogin(context)) {
            // Loading state 4 stays until the presenter answers through Collect. The current
            // collect code is passed so the presenter can choose between collecting and
            // uncollecting.
            startLoad(4);
            productDetailPresenter.Onclickcollect(mCollects,mEntity.getList().getDetail().getCollect_code(),mEntity.getList().getDetail().getTitle(),mProductId );
        }
    }

    private void btnOkOrder() {
        if (UserUntil.isLogin(context)) {
            // Every order path, including the main buy button, stops here while the summary still
            // contains the choose prompt.
            if (dialogBinding.tvType.getText().toString().contains(getString(R.string.tips_choose))) {
                Toast(getString(R.string.tips_choose_product_subid));
                return;
            }
            if (OKSTATE.equals("ADD")) {
                dialog.dismiss();
                addForHttp();
            } else if (OKSTATE.equals("BUY")) {
                dialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("id", mEntity.getList().getDetail().getProduct_id());
                bundle.putString("nums", dialogBinding.etNum.getText().toString());
                // The direct buy from this page always sends operate "2"; web confirm links supply
                // their own value instead.
                bundle.putString("operate","2");
                bundle.putString("specid", spec_id);
                StartActivity(ActivityConfirmOrder.class, bundle);
            }
        }
    }

    @Override
    public void getRefreshView(String map) {
        stopLoad();
        // Only code "40000" replaces mEntity. Any other code shows the server's hint and keeps the
        // old entity, and malformed JSON is only printed.
        try {
            JSONObject json = new JSONObject(map);
            if (json.optString("code").equals("40000")) {
                mEntity = JSON.parseObject(map, ProductDetailEntity.class);
                Log("-----" + map);
                // The view update is posted to mHandler rather than done here; message 1 fills the
                // page and then calls initClick.
                mHandler.sendEmptyMessage(1);
            } else {
                Toast(json.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void error(String error) {
        // Code "40004" signs out of the chat SDK and the local session, opens login and closes
        // this page; any other text is shown as a toast.
        if (error.equals("40004")) {
            RongIM.getInstance().logout();
            UserUntil.OutLogin(context);
            StartActivity(ActivityLogin.class);
            finish();
        } else {
            Toast(error);
        }
    }

    @Override
    public void gotofinish() {
        finish();
    }

    @Override
    public void call() {
        // An empty service phone only shows a toast; a non-empty one is passed to the presenter.
        if (!mEntity.getList().getDetail().getService_phone().equals("")) {
            productDetailPresenter.callPhone(mEntity.getList().getDetail().getService_phone());
        } else {
            Toast(getString(R.string.tips_no_phone));
        }
    }

    @Override
    public void goActivity(Class<?> cls) {
        StartActivity(cls);
    }

    @Override
    public void goActivity(Class<?> cls, Bundle bundle) {
        StartActivity(cls, bundle);
    }

    @Override
    public void ToastMsg(String msg) {
        Toast(msg);
    }

    @Override
    public void Collect(int collect_status) {
        stopLoad();
        // Status 1 posts message 3, which shows the filled icon and sets code "40006"; any other
        // status posts message 2, which sets "40005". This matches getInitData, which shows
        // ic_shoucang only for "40005".
        if (collect_status == 1) {
            Toast(getString(R.string.tips_collect_confirm));
            mHandler.sendEmptyMessage(3);
        } else {
            Toast(getString(R.string.tips_collect_cancle));
            mHandler.sendEmptyMessage(2);
        }
    }


    /**
     * Created during field initialisation, so it is bound to the looper of the thread that builds
     * the activity and runs its messages there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // A NullPointerException from a missing payload field is swallowed here so that
                // initClick below still runs.
                try {
                    if (mEntity.getList().getDetail().getContent_img().size() > 0) {
                        binding.tvImage.setText(getString(R.string.tips_click_show));
                    }
                    getInitialize();
                    if (mEntity.getList().getDetail().getShow_coupon().equals("1")) {
                        binding.llcouopn.setVisibility(View.VISIBLE);
                    }
                } catch (NullPointerException ne) {

                }
                initClick();
            }
            if (msg.what == 2) {
                binding.ivshoucang.setBackgroundResource(R.mipmap.ic_shoucang);
                if (LSharePreference.getInstance(context).getString("index_template").equals("4")) {
                    binding.ivShops.setBackgroundResource(R.mipmap.ic_product_collectionn);
                }
                // Stores the new state in the local entity, so the next toggle sends the right
                // code without a reload.
                mEntity.getList().getDetail().setCollect_code("40005");
            }
            if (msg.what == 3) {
                binding.ivshoucang.setBackgroundResource(R.mipmap.ic_shoucangs);
                if (LSharePreference.getInstance(context).getString("index_template").equals("4")) {
                    binding.ivShops.setBackgroundResource(R.mipmap.ic_product_collections);
                }
                mEntity.getList().getDetail().setCollect_code("40006");
            }
        }
    };

    //////////////////////////////////////////商品分享给会员界面/////////////////////////////////////////////////////

    @Override
    public void shareIndustryCircle() {
        // Passes the product id, title and a copy of every carousel URL to the publish screen;
        // nothing happens when the user is not logged in.
        if (UserUntil.isLogin(context)) {
            Bundle bundle = new Bundle();
            bundle.putString("share_model", "product_detail");//分享的商品

            bundle.putString("data_id",mEntity.getList().getDetail().getProduct_id() );
            bundle.putString("content",mEntity.getList().getDetail().getTitle() );

            ArrayList<String> photosmodel = new ArrayList<String>();

            if (mEntity.getList().getCarousel().size() > 0) {
                for (int i = 0; i < mEntity.getList().getCarousel().size(); i++) {
                    photosmodel.add(mEntity.getList().getCarousel().get(i));
                }
            }
            bundle.putStringArrayList("list", photosmodel);
            StartActivity(ActivityFriendCiclePublishNew.class, bundle);
        }

    }








/////////////////////////////////////webview/////



    @Override
    public void getWebUrl(WebView webView, String url) {
        // The URL is tested against the markers in order, and the first match wins. For example, a
        // link containing "&share=1" is shared and never reaches the token branches below. An
        // image link such as "...flag=clickimg&index=3" opens picture 3 of the content images.
        if (url.contains("flag=clickimg&index=") ) {
            int image=Integer.parseInt(url.split("index=")[1]);
            productDetailPresenter.lookPicture((ArrayList) mEntity.getList().getDetail().getContent_img(),image,"");
        }else if(url.contains("apps&m=login&a=login")){
            CommonUntil.StartActivity(context,ActivityLogin.class);
        }else if (url.contains("&share=1")){
                   // The login token is appended to the shared link only when it points at the
                   // same host as the product's web page.
                   mSharePresenter.initShareMini(binding.title.getText().toString(), "", isDetailHost(url) ? url+"&token="+UserUntil.getToken(context) : url,
                         "", false,mEntity.getList().getDetail().getMini());
        }else if (url.contains("&m=order&a=confirm=")){
            //商品购买的弹出界面传值问题
            if(url.contains("type=2")){
                mType = "2";
            }else if(url.contains("type=3")){
                mType = "3";
            }
            if(url.contains("buy=one")){
                mBuy = "one";
            }else if(url.contains("buy=more")){
                mBuy = "more";
            }
            // The part after "confirm=" is read as comma-separated id, specid, nums, operate and
            // an optional group number. For example, "confirm=12,7,2,1,g9&appsign=1" gives id 12,
            // specid 7, nums 2, operate 1 and group_no "g9".
            String[] buy=url.split("confirm=")[1].split(",");
            Bundle bundle=new Bundle();
            if (buy.length == 5) {
                bundle.putString("group_no", buy[4].contains("&appsign=1") ? buy[4].replace("&appsign=1","") : buy[4]);
                Loger.e(buy+ "---" + buy[4]);
            }
            bundle.putString("id",buy[0] );
            bundle.putString("operate",buy[3]);
            bundle.putString("specid",buy[1] );
            bundle.putString("nums",buy[2] );
            bundle.putString("type",mType);
            bundle.putString("buy",mBuy);
            StartActivity(ActivityConfirmOrder.class,bundle);
        }else if (url.contains("&name=pingjia&company_id=")){
            // Everything after the marker is taken as the company id, including any parameters
            // that follow it; the same holds for the kefu, shangpu and telephone branches.
            String company_id=url.split("&name=pingjia&company_id=")[1];
            Bundle bundle=new Bundle();
            bundle.putString("id",company_id);
            StartActivity(ActivityProductComment.class,bundle);
        }else if (url.contains("&name=kefu&company_id=")){
            String company_id=url.split("&name=kefu&company_id=")[1];
            CommonUntil.ToRongYun(context,company_id,mEntity.getList().getDetail().getCompany_name());
        }else if (url.contains("&name=shangpu&company_id=")){
            String company_ids=url.split("&name=shangpu&company_id=")[1];
            Bundle bundle=new Bundle();
            bundle.putString("id",company_ids);
            GoToActivity.gotoCompany(context,bundle);
        }else if (url.contains("&telephone_num=")){
            String company_phone=url.split("&telephone_num=")[1];
            PhoneUtils.dial(context,company_phone);
        }else if (url.contains("huisou") && isDetailHost(url)) {
            // Links that contain this marker and are on the detail host reload with the token
            // appended; all other links load unchanged.
            webView.loadUrl(url+"&token="+UserUntil.getToken(context));
        }else {
            webView.loadUrl(url);
        }
    }

    private boolean isDetailHost(String url) {
        // Compares only the hosts, ignoring letter case. It returns false when either URL is null
        // or either host cannot be parsed.
        String weburl = mEntity.getList().getDetail().getWeburl();
        if (url == null || weburl == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        String detailHost = Uri.parse(weburl).getHost();
        return host != null && detailHost != null && host.equalsIgnoreCase(detailHost);
    }

    @Override
    public void getWebTitle(String name) {
        // Styles the toolbar of the embedded-page block; its navigation icon closes the whole
        // activity, not just the page.
        binding.includeUrl.toolbar.setBackgroundColor(ContextCompat.getColor(context,R.color.app_bar));
        binding.includeUrl.toolbar.setNavigationIcon(R.mipmap.ic_back);
        binding.includeUrl.toolbar.setTitle(name);
        binding.includeUrl.toolbar.setTitleTextColor(ContextCompat.getColor(context,R.color.app_text_bar));
        binding.includeUrl.toolbar.setNavigationOnClickListener(v ->finish());
    }


    private void getInitialize() {
        // Activity status "0" shows the normal price block, "1" the promotion block with a
        // countdown, and "4" or "5" a full web page. Any other status leaves the views unfilled.
        if (mEntity.getList().getDetail().getActivity_status().equals("0")) {
            binding.tvmPrice.setmPrice(mEntity.getList().getDetail().getPrice().toString());
            binding.tvoldmoney.setText(getString(R.string.tips_old_price) + mEntity.getList().getDetail().getOprice());
            binding.tvoldmoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            binding.tvShengyu.setText(mEntity.getList().getDetail().getNum());
            binding.tvoldbuy.setText(mEntity.getList().getDetail().getSale_num());
            getInitData();
            if (!mEntity.getList().getDetail().getScore_member().equals("")){
                binding.tvScoreMember.setText(mEntity.getList().getDetail().getScore_member());
                binding.tvScoreMember.setVisibility(View.VISIBLE);
            }

        } else if (mEntity.getList().getDetail().getActivity_status().equals("1")) {

            binding.llactivity.setVisibility(View.VISIBLE);
            binding.tvPrice1.setmPrice(mEntity.getList().getDetail().getPrice().toString());
            binding.tvOldPrice.setText("￥" + mEntity.getList().getDetail().getOprice());
            binding.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            binding.tvKucun.setText(mEntity.getList().getDetail().getNum());
            binding.tvBuyNum.setText(mEntity.getList().getDetail().getSale_num());
            if (mEntity.getList().getDetail().getResidue_time().equals("")) {
                binding.tvTime.setVisibility(View.GONE);
            } else {
                // The remaining time is multiplied by 1000 before it is passed to the countdown,
                // so "90" becomes 90000.
                Long time = Long.parseLong(String.valueOf(mEntity.getList().getDetail().getResidue_time()));
                binding.tvEnd.setVisibility(View.VISIBLE);
                binding.tvTime.start(time * 1 * 1000);
            }
            binding.tvmPrice.setVisibility(View.GONE);
            binding.tvoldmoney.setVisibility(View.GONE);
            binding.tvShengyu.setVisibility(View.GONE);
            binding.tvoldbuy.setVisibility(View.GONE);
            getInitData();
        } else if (mEntity.getList().getDetail().getActivity_status().equals("4")||mEntity.getList().getDetail().getActivity_status().equals("5")) {
                // Statuses "4" and "5" need a non-empty login token, which is appended to the web
                // URL; without one the page sends the user to login and closes.
                if (!UserUntil.getToken(context).toString().equals("")) {
                    binding.includeUrl.llItem.setVisibility(View.VISIBLE);
                    binding.includeUrl.Prs.setVisibility(View.GONE);
                    mDetailWeb = new MyWebView(context, binding.includeUrl.webView, this);
                    mDetailWeb.initView(mEntity.getList().getDetail().getWeburl()+"&token="+UserUntil.getToken(context));

                } else {
                    Loger.e("进来了 ");
                    StartActivity(ActivityLogin.class);
                    finish();
                }


            }

        }


    private void getInitData() {
        // An empty company id hides both the company row and the block above it.
        if (mEntity.getList().getDetail().getCompany_id().equals("")) {
            binding.llview.setVisibility(View.GONE);
            binding.llCompany.setVisibility(View.GONE );
        }
        mDetailWeb = new MyWebView(context, binding.webView, this);
        mDetailWeb.initView(mEntity.getList().getDetail().getWeburl());
        if (mEntity.getList().getCarousel().size() != 0) {
            initCycle();
        }
        binding.title.setText(mEntity.getList().getDetail().getTitle());
        if (!mEntity.getList().getDetail().getLogo().equals("")) {
            LoadImage(binding.companyLogo, mEntity.getList().getDetail().getLogo());
        } else {
            binding.companyLogo.setBackgroundResource(R.mipmap.ic_launcher);
        }
        binding.companyName.setText(mEntity.getList().getDetail().getCompany_name());
        binding.address.setText(mEntity.getList().getDetail().getBusiness());
        initProduct();
        // Replaces the id from the intent with the payload's id, so later comments and collect
        // requests use the server's value.
        mProductId = mEntity.getList().getDetail().getProduct_id();
        // Only "40005" shows the empty favourite icon; every other code, including an empty one,
        // shows the filled one.
        if (mEntity.getList().getDetail().getCollect_code().equals("40005")) {
            binding.ivshoucang.setBackgroundResource(R.mipmap.ic_shoucang);
            if (LSharePreference.getInstance(context).getString("index_template").equals("4")) {
                binding.ivShops.setBackgroundResource(R.mipmap.ic_product_collectionn);
            }

        } else {
            binding.ivshoucang.setBackgroundResource(R.mipmap.ic_shoucangs);
            if (LSharePreference.getInstance(context).getString("index_template").equals("4")) {
                binding.ivShops.setBackgroundResource(R.mipmap.ic_product_collections);
            }
        }
        if (mEntity.getList().getDetail().getGive_score().equals("")) {
            binding.llIntegral.setVisibility(View.GONE);
        } else {
            binding.llIntegral.setVisibility(View.VISIBLE);
            binding.tvIntegral.setText(mEntity.getList().getDetail().getGive_score());
        }
        binding.tvPingjia.setText(mEntity.getList().getDetail().getProduct_comment());
        // Runs last because it fills the spec dialog from the detail that was just loaded.
        setShopData();
    }

    private void initProduct() {
        // Each reload builds a new adapter and a new two-column grid manager before attaching the
        // item listener.
        mProductDeatilAdapter = new ProductDeatilAdapter(context, mEntity.getList().getRecommend());
        binding.rvProduct.setAdapter(mProductDeatilAdapter);
        binding.rvProduct.setLayoutManager(new FullyGridLayoutManager(context, 2));
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
        initClickProduct();
    }

    private void getStock() {
        String numAll = dialogBinding.tvNum.getText().toString();
        // Keeps the last number found in the label, because each find overwrites stockNum. For
        // example, "Stock: 120" gives "120". If the label has no digits, stockNum keeps its
        // previous value.
        Pattern p = Pattern.compile("\\d+(\\.\\d+)?");
        Matcher m = p.matcher(numAll);
        while (m.find()) {
            System.out.println(m.group());
            stockNum = m.group();
        }
    }

    private void initClickProduct() {
        mProductDeatilAdapter.setOnItemClickLitener((view, i) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", mEntity.getList().getRecommend().get(i).getProduct_id());
            // A recommended item opens another instance of this same activity, which then becomes
            // the one the static fields point at.
            StartActivity(ActivityProductDetail.class, bundle);
        });
    }

    private ImageCycleViewHome1.ImageCycleViewListener mAdCycleViewListener = new ImageCycleViewHome1.ImageCycleViewListener() {
        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            if (mEntity.getList().getCarousel().size() != 0) {
                LoadImage(imageView, imageURL);
            }

        }

        @Override
        public void onImageClick(Map<String, String> info, int position, View imageView) {
            // Opens the picture viewer on the tapped carousel position; the company id is passed
            // along.
            productDetailPresenter.lookPicture((ArrayList)mEntity.getList().getCarousel(),position,mEntity.getList().getDetail().getCompany_id());
        }
    };

    private void initCycle() {
        // Wraps each carousel URL in its own map under the key "image", which is the shape the
        // cycle view takes.
        ArrayList<Map<String, String>> imageUrlImageCycle = new ArrayList<Map<String, String>>();
        for (int i = 0; i < mEntity.getList().getCarousel().size(); i++) {
            Map<String, String> mapimage = new HashMap<String, String>();
            mapimage.put("image", mEntity.getList().getCarousel().get(i));
            imageUrlImageCycle.add(mapimage);
        }
        binding.imagecycleview.setImageResources(imageUrlImageCycle, mAdCycleViewListener);
    }




    private void setShopData() {
        // Resets the dialog to the product-level price, total stock and first carousel image, so
        // stockNum tracks total stock until a spec is matched.
        dialogBinding.tvSize.setText("￥：" + mEntity.getList().getDetail().getPrice());
        dialogBinding.tvNum.setText(mEntity.getList().getDetail().getNum());
        if (mEntity.getList().getCarousel().size() != 0) {
            LoadImage(dialogBinding.image, mEntity.getList().getCarousel().get(0).toString());
        }
        dialogBinding.tvType.setVisibility(View.GONE);

        // Hands the entity and the dialog binding to the presenter to build the spec choices, then
        // re-reads the stock label.
        productDetailPresenter.dataProcessing(mEntity,dialogBinding);
        getStock();
    }

    public void setCheckText2(int select_position, HashMap<String, List<String>> type) {
        // Treats the selection as complete when select_position / 2, using integer division,
        // equals the number of entries in type. For example, with two entries, both 4 and 5 count
        // as complete.
        if (select_position / 2 == type.size()) {
            String check_category = "";
            List<String> spec_text = new ArrayList<>();
            // The keys of type are the selected values; they are quoted into the summary in
            // HashMap order, which is not defined.
            for (Map.Entry<String, List<String>> entry : type.entrySet()) {
                check_category += "'" + entry.getKey() + "' ";
                spec_text.add(entry.getKey());
            }
            dialogBinding.tvType.setText(getString(R.string.tips_has_select) + check_category);
            for (int j = 0; j < mEntity.getList().getSpec().size(); j++) {
                List<String> old_char = new ArrayList<>();

                CommonUntil.listAddData(old_char,mEntity.getList().getSpec().get(j).getSpec1());
                CommonUntil.listAddData(old_char,mEntity.getList().getSpec().get(j).getSpec2());
                CommonUntil.listAddData(old_char,mEntity.getList().getSpec().get(j).getSpec3());

                // The first spec whose spec1 to spec3 values match the selected keys supplies
                // spec_id, price, stock and image; getStock then moves stockNum to that spec's
                // stock.
                if (CommonUntil.compare(spec_text, old_char)) {

                    spec_id = mEntity.getList().getSpec().get(j).getSpec_id();
                    dialogBinding.tvSize.setText("￥" + mEntity.getList().getSpec().get(j).getPrice());
                    dialogBinding.tvNum.setText(getString(R.string.tips_storage_head) + mEntity.getList().getSpec().get(j).getStock());
                    LoadImage(dialogBinding.image, mEntity.getList().getSpec().get(j).getImg().toString());
                    dialogBinding.image.setScaleType(ImageView.ScaleType.FIT_XY);
                    getStock();
                    break;
                }
            }

        } else {
            // Builds the prompt from the first spec's three group titles and removes the title of
            // each group that already has a selected value. For example, "<prompt> Color Size"
            // with a colour chosen becomes "<prompt>  Size".
            String category1Name = mEntity.getList().getSpec().get(0).getTitle1();
            String category2Name = mEntity.getList().getSpec().get(0).getTitle2();
            String category3Name = mEntity.getList().getSpec().get(0).getTitle3();
            String catname = context.getString(R.string.tips_choose) + " " + category1Name + " " + category2Name + " " + category3Name;
            for (Map.Entry<String, List<String>> entry : type.entrySet()) {
                if (mEntity.getList().getSpec1().contains(entry.getKey())) {
                    catname = catname.replace(category1Name, "");
                }
                if (mEntity.getList().getSpec2().contains(entry.getKey())) {
                    catname = catname.replace(category2Name, "");
                }
                if (mEntity.getList().getSpec3().contains(entry.getKey())) {
                    catname = catname.replace(category3Name, "");
                }
            }
            dialogBinding.tvType.setText(catname);
            getStock();
        }
    }
    public void addForHttp() {
        String num = dialogBinding.etNum.getText().toString();

        if (UserUntil.isLogin(context)) {
            // Sends type "1", the token as uuid, the payload's product id, the dialog quantity and
            // spec_id; the presenter makes the request and handles its result.
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("type", "1");
            params.put("uuid", UserUntil.getToken(context));
            params.put("id", mEntity.getList().getDetail().getProduct_id());
            params.put("nums", num + "");
            params.put("spec_id", spec_id);
            productDetailPresenter.addProdcutShop(params);
        }

    }

    private void showBuyDialog() {
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.Dialog_animstyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        // Setting y to the display height, with the animation style above, places the dialog at
        // the bottom of the screen.
        lp.y = getWindowManager().getDefaultDisplay().getHeight();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Refreshes stockNum from the label after the dialog opens.
        getStock();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK so that share flows started from this page can
        // finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the detail web view's history. Because this returns true for
        // the back key, the default handling that would call onBackPressed does not run for it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
                return true;
            }
            productDetailPresenter.goback(guideurl);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            finish();
        }
    }




    @Override
    protected void onDestroy() {
        // Clears the web view's cache and history and stops the countdown before the static
        // handles are released.
        binding.webView.clearCache(true);
        binding.webView.clearHistory();
        binding.tvTime.stop();
        contexts = null;
        activity = null;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, for example after returning from login or order confirmation,
        // which also rebuilds the views and listeners.
        initData();
    }

    @Override
    public void onScrollChanged(RecycerScrollView scrollView, int x, int y, int oldx, int oldy) {

    }

    @Override
    public void gotoshops() {

    }
}
