/*
 * Shows one product whose price is a cash amount plus a score amount, and lets a logged-in user
 * pick a quantity and go on to order confirmation. onCreate builds the layout and two dialogs,
 * reads the product id and guideurl from the intent, creates the presenter, and sends a detail
 * request. responseSucceed parses the reply into mEntity. getInitialize then fills the price and
 * stock views, the countdown, the company row, the WebView, the carousel, the recommendation grid
 * and the purchase dialog, and initClick attaches the listeners. All listeners read mEntity at
 * click time. The quantity controls keep the count between 1 and stockNum, which getStock pulls
 * from the purchase dialog's stock text.
 */
package com.module.SignIn.activity;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import com.activity.ActivityConfirmOrder;
import com.activity.ActivityFriendCiclePublishNew;
import com.activity.ActivityProductDetail;
import com.adapter.ProductDeatilAdapter;
import com.alibaba.fastjson.JSONObject;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.custom.FullyGridLayoutManager;
import com.custom.ImageCycleViewHome1;
import com.entity.ProductDetailEntity;
import com.mvp.presenter.ProductDetailPresenter;
import com.mvp.presenter.SharePresenter;
import com.mvp.view.IShare;
import com.mvp.view.ProductDetailView;
import com.umeng.socialize.UMShareAPI;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityProductDetailsDialogBinding;
import org.obvaren.dddc.databinding.ActivityWyqProductDetailBinding;
import org.obvaren.dddc.databinding.DialogChangeNumBinding;

/**
 * Receives the detail reply through the IHttpRequest callbacks, the circle-share entry through
 * IShare, and the presenter's requests to toast, finish, call or navigate through
 * ProductDetailView.
 */
public class ActivityWyqProductDetail extends BaseActivity implements IHttpRequest, IShare, ProductDetailView {


    /**
     * Set first in onCreate, before initview runs, because every other method reaches its views
     * through it.
     */
    private ActivityWyqProductDetailBinding binding = null;
    /**
     * Replaced as a whole in responseSucceed. Click handlers dereference it when clicked, not when
     * attached, so they always use the latest parsed detail.
     */
    private ProductDetailEntity mEntity = new ProductDetailEntity();
    /**
     * Holds the intent's "id" until the reply arrives. getInitialize then overwrites it with the
     * response's product_id, and the tvYuan click uses that value.
     */
    private String mProductId = "";
    /**
     * Comes from the intent's "guideurl" extra and is handed to the presenter's goback from both
     * the back icon and the back key.
     */
    private String guideurl="";
    private WebSettings settings;

    private ActivityProductDetailsDialogBinding dialogBinding = null;
    private DialogChangeNumBinding changeNumBinding;
    private ViewGroup dialogView = null;
    private ViewGroup changNumView = null;
    private Dialog dialog = null;
    private Dialog changNumDialog = null;
    private String spec_id = "";
    /**
     * Holds the last number found in the purchase dialog's stock text. It is empty until getStock
     * first finds a match, and all three quantity checks parse it as an int.
     */
    private String stockNum = "";
    private SharePresenter mSharePresenter = null;
    /**
     * Holds the member's score from the reply, or empty when memberInfo is absent. It decides
     * whether tvBuy is enabled.
     */
    private String score = "";
    public static ActivityProductDetail activity;
    private ProductDeatilAdapter mProductDeatilAdapter;

    private ProductDetailPresenter productDetailPresenter;

    /**
     * Both purchase-dialog buttons set this to "BUY" just before calling btnOkOrder, which acts
     * only on that value.
     */
    private String OKSTATE;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before initview wires dialogs and listeners to it.
        binding = DataBindingUtil.setContentView(context, R.layout.activity_wyq_product_detail);
        initview();
        // Must run before the presenter is built and before initData, because both use mProductId.
        initBundle();
        productDetailPresenter = new ProductDetailPresenter(productDetailPresenter,this,context,mProductId);
        initData();
    }

    private void initBundle(){
        Bundle bundle = this.getIntent().getExtras();
        if( bundle != null){
            mProductId = bundle.getString("id");
            guideurl =bundle.getString("guideurl");
        }
    }

    private void initData() {
        // The loader started here is stopped in responseSucceed. Request code 0 is the only code
        // this class sends.
        startLoad(1);
        // Builds the query from the product id and the stored token. For example, id 12 gives
        // "apps/member/scoreProductDetail?id=12&token=" followed by the token.
        httpGetRequset(ActivityWyqProductDetail.this, "apps/member/scoreProductDetail?id=" + mProductId + "&token=" + UserUntil.getToken(context), null, null, 0);
    }

    /**
     * 初始化View
     */
    private void initview() {
        mSharePresenter = new SharePresenter(context, this);


        binding.mEditor.setEditorFontSize(18);
        binding.mEditor.setEditorFontColor(ContextCompat.getColor(context, R.color.app_text_dark));
        binding.mEditor.setPadding(10, 10, 10, 10);

        // The purchase dialog is inflated and bound once here and reused on every showBuyDialog.
        // It is sized full width and wrap-content height.
        dialogView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.activity_product_details_dialog, null);
        dialogBinding = DataBindingUtil.bind(dialogView);
        dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(dialogView, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT));

        changNumView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_change_num, null);
        changeNumBinding = DataBindingUtil.bind(changNumView);
        changNumDialog = new AlertDialog.Builder(context)
                .setView(changNumView)
                .create();
        WindowManager.LayoutParams params = changNumDialog.getWindow().getAttributes();
        // Leaves a 150 px margin in total. On a 1080 px wide screen the quantity dialog becomes
        // 930 px wide.
        params.width = CommonUntil.getScreenWidth(context) - 150;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.y = 10;

        changNumDialog.getWindow().setAttributes(params);
        // Taps outside the dialog do nothing, so only confirm or cancel can close it.
        changNumDialog.setCanceledOnTouchOutside(false);


        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only delegates to the presenter. Unlike the back key, it does not call finish
                // itself.
                productDetailPresenter.goback(guideurl);
            }
        });


    }

    @Override
    public void responseSucceed(int requestCode, String result, Object extra) {
        stopLoad();
        // Whole-detail parse. Missing content images or member info are read as none; any other
        // null getter inside the try below throws, which skips the remaining view setup.
        mEntity = JSONObject.parseObject(result, ProductDetailEntity.class);
        try {
            if(mEntity.getList().getDetail().getContent_img() != null && mEntity.getList().getDetail().getContent_img().size()>0){
                binding.tvImage.setText("点击查看大图");
            }

            // A missing memberInfo gives an empty score, and an empty score leaves buying enabled.
            score = mEntity.getList().getMemberInfo() == null ? "" : mEntity.getList().getMemberInfo().getScore();
            if (!score.equals("")) {
                // Buying is allowed only when the score is strictly greater than the price. A
                // score of 500 against a price of 500 disables tvBuy, and 501 enables it.
                if (Integer.parseInt(score) <= Integer.parseInt(mEntity.getList().getDetail().getPrice())) {
                    binding.tvBuy.setEnabled(false);
                } else {
                    binding.tvBuy.setEnabled(true);
                }
            } else {
                binding.tvBuy.setEnabled(true);
            }
            // Runs inside the try, so a null getter anywhere in it stops the rest of the view
            // setup.
            getInitialize();

            //显示优惠券
            if(mEntity.getList().getDetail().getShow_coupon().equals("1")){
                binding.llcouopn.setVisibility(View.VISIBLE);
            }

        }catch (NullPointerException e){
        }
        // Runs outside the try, so listeners are attached even when view setup stopped early.
        initClick();
    }

    private void getInitialize() {
        // An activity_status of "0" uses the plain price fields. Any other value shows the
        // activity block with the countdown and hides the plain fields.
        if (mEntity.getList().getDetail().getActivity_status().equals("0")){
            binding.tvmPrice.setmPrice(mEntity.getList().getDetail().getPrice().toString());
            // Joins the two prices into one label. A score_price of 9.9 and a price of 200 give
            // "¥9.9+200积分".
            binding.tvoldmoney.setText("¥" + mEntity.getList().getDetail().getScore_price() + "+" + mEntity.getList().getDetail().getPrice() + "积分");
            binding.tvShengyu.setText(mEntity.getList().getDetail().getNum());
            binding.tvoldbuy.setText(mEntity.getList().getDetail().getSale_num());

        }else {
            binding.llactivity.setVisibility(View.VISIBLE);
            binding.tvPrice1.setmPrice(mEntity.getList().getDetail().getPrice().toString());
            binding.tvOldPrice.setText("¥" + mEntity.getList().getDetail().getScore_price() + "+" + mEntity.getList().getDetail().getPrice() + "积分");
            binding.tvKucun.setText(mEntity.getList().getDetail().getNum());
            binding.tvBuyNum.setText(mEntity.getList().getDetail().getSale_num());
            // An empty residue_time hides the countdown. Otherwise the value is taken as seconds.
            if (mEntity.getList().getDetail().getResidue_time().equals("")){
                binding.tvTime.setVisibility(View.GONE);
            }else {
                Long timeInt =  Long.parseLong(String.valueOf(mEntity.getList().getDetail().getResidue_time()));
                binding.tvEnd.setVisibility(View.VISIBLE);
                // Converts seconds to milliseconds for the countdown. "3600" starts it at
                // 3,600,000 ms.
                binding.tvTime.start(timeInt*1l*1000l);
            }

            binding.tvmPrice.setVisibility(View.GONE);
            binding.tvoldmoney.setVisibility(View.GONE);
            binding.tvShengyu.setVisibility(View.GONE);
            binding.tvoldbuy.setVisibility(View.GONE);
        }

        // An empty company_id hides both company rows, though their click listeners are still
        // attached later.
        if(mEntity.getList().getDetail().getCompany_id().equals("")){
            binding.llview.setVisibility(View.GONE);
            binding.llCompany.setVisibility(View.GONE);
        }

        initView();
        initWeb();

        // The carousel is built only when the list has images. setShopData and displayImage repeat
        // this check.
        if (mEntity.getList().getCarousel().size() != 0) {
            initCycle();
        }

        binding.title.setText(mEntity.getList().getDetail().getTitle());
        // An empty logo falls back to the launcher icon, set as the view's background rather than
        // its image.
        if (!mEntity.getList().getDetail().getLogo().equals("")) {
            LoadImage(binding.companyLogo, mEntity.getList().getDetail().getLogo());
        } else {
            binding.companyLogo.setBackgroundResource(R.mipmap.ic_launcher);
        }
        binding.companyName.setText(mEntity.getList().getDetail().getCompany_name());
        binding.address.setText(mEntity.getList().getDetail().getBusiness());

        initProduct();

        // The response's own product_id replaces the intent id before setShopData runs. Later
        // clicks and the order bundle then use the server value.
        mProductId = mEntity.getList().getDetail().getProduct_id();
        setShopData();

    }

    /**
     * 监听点击事件
     */
    private void initClick() {
        // Opens the regular product detail screen for the current mProductId.
        binding.tvYuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                b.putString("id", mProductId);
                StartActivity(ActivityProductDetail.class,b);
            }
        });

        binding.ivFunction.setOnClickListener(v -> {  //收藏与分享
            productDetailPresenter.showfunction(v);
        });

        // Opens chat only for a logged-in user. Otherwise the tap does nothing here.
        binding.kefu.setOnClickListener(v -> {//客服
            if (UserUntil.isLogin(context)) {
                productDetailPresenter.gochat(mEntity.getList().getDetail().getCompany_id(), mEntity.getList().getDetail().getCompany_name());
            }
        });

        binding.shangpu.setOnClickListener(v -> {  //店铺
            productDetailPresenter.goCompany(mEntity.getList().getDetail().getCompany_id());
        });

        binding.llCompany.setOnClickListener(v-> productDetailPresenter.goCompany(mEntity.getList().getDetail().getCompany_id()));

        // Passes the title, short title, share URL and share image to the share presenter,
        // together with a false flag.
        binding.ivShare.setOnClickListener(v -> mSharePresenter.initShare(mEntity.getList().getDetail().getTitle(),
                mEntity.getList().getDetail().getShort_title(), mEntity.getList().getDetail().getShareurl(), mEntity.getList().getDetail().getShare_img(), false));


        // Opens the purchase dialog only for a logged-in user. responseSucceed may already have
        // disabled this button.
        binding.tvBuy.setOnClickListener(view -> {        //立即购买
            if (UserUntil.isLogin(context)) {
                showBuyDialog();
            }
        });

        // Does the same as btnOk below.
        dialogBinding.linBuy.setOnClickListener(v -> {       //立即购买
            OKSTATE = "BUY";
            btnOkOrder();
        });

        dialogBinding.btnL.setOnClickListener(v -> {
            // Keeps the floor at 1. A value of "3" becomes "2", and a value of "1" shows a toast
            // and stays unchanged.
            if (Integer.parseInt(dialogBinding.etNum.getText().toString()) == 1) {
                Toast.makeText(context, "不能再少了", Toast.LENGTH_SHORT).show();
                return;
            }
            int toInt = Integer.parseInt(dialogBinding.etNum.getText().toString()) - 1;
            dialogBinding.etNum.setText("" + toInt);
        });
        dialogBinding.btnR.setOnClickListener(v -> {
            // Keeps the ceiling at stockNum. With a stock of 5, a count of 5 shows a toast and
            // stays at 5.
            if (Integer.parseInt(dialogBinding.etNum.getText().toString()) >= Integer.parseInt(stockNum.trim())) {
                Toast("库存不足");
                return;
            }
            int toInt = Integer.parseInt(dialogBinding.etNum.getText().toString()) + 1;
            dialogBinding.etNum.setText("" + toInt);
        });

        dialogBinding.btnClose.setOnClickListener(v -> {
            // Copies the dialog's spec text to the main screen only when tvType is visible.
            // setShopData hides tvType.
            if (dialogBinding.tvType.getVisibility() == View.VISIBLE) {
                binding.tvChooseguige.setText(dialogBinding.tvType.getText());
            }
            dialog.dismiss();
        });

        dialogBinding.btnOk.setOnClickListener(v -> {
            OKSTATE = "BUY";
            btnOkOrder();
        });


        dialogBinding.etNum.setOnClickListener(v -> {
            // The quantity editor opens only when tvType no longer holds the choose-a-spec prompt.
            if (dialogBinding.tvType.getText().toString().contains("请选择")) {
                Toast("请选择规格");
            } else {
                changeNumBinding.tvCountEdit.setText(dialogBinding.etNum.getText().toString());
                changeNumBinding.tvCountEdit.setSelectAllOnFocus(true);
                // Refreshes stockNum before the editor opens, so the confirm check uses the
                // current stock text.
                getStock();
                changNumDialog.show();
            }
        });

        //加减数量dialog
        changeNumBinding.confirm.setOnClickListener(v -> {
            String num = changeNumBinding.tvCountEdit.getText().toString();
            int shengyu = Integer.parseInt(stockNum.trim());
            // Blank input counts as 0 and is rejected the same way as a typed 0.
            int count = num.trim().isEmpty() ? 0 : Integer.parseInt(num.trim());
            if (count == 0) {
                Toast("购买商品数量不能为0");
            } else if (count <= shengyu) {
                dialogBinding.etNum.setText("" + count);
                changNumDialog.dismiss();
            } else {
                Toast("库存不足");
            }
        });
        // Closes the editor and leaves etNum as it was.
        changeNumBinding.cancle.setOnClickListener(v -> {
            changNumDialog.dismiss();
        });

        changeNumBinding.linSub.setOnClickListener(v -> {
            // Works like the purchase dialog's minus button but rejects empty text first, because
            // this field can be edited freely.
            if (changeNumBinding.tvCountEdit.getText().toString().equals("")) {
                Toast.makeText(context, "数量不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            if (Integer.parseInt(changeNumBinding.tvCountEdit.getText().toString()) == 1) {
                Toast.makeText(context, "不能再少了", Toast.LENGTH_SHORT).show();
                return;
            }
            int toInt = Integer.parseInt(changeNumBinding.tvCountEdit.getText().toString()) - 1;
            changeNumBinding.tvCountEdit.setText("" + toInt);
        });
        changeNumBinding.linAdd.setOnClickListener(v -> {
            if (changeNumBinding.tvCountEdit.getText().toString().equals("")) {
                Toast.makeText(context, "数量不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            // Like the confirm check, this uses the stockNum captured when the editor was opened.
            if (Integer.parseInt(changeNumBinding.tvCountEdit.getText().toString()) >= Integer.parseInt(stockNum.trim())) {
                Toast.makeText(context, "库存不足", Toast.LENGTH_SHORT).show();
                return;
            }
            int toInt = Integer.parseInt(changeNumBinding.tvCountEdit.getText().toString()) + 1;
            changeNumBinding.tvCountEdit.setText("" + toInt);
        });
    }

    /**
     * 推荐产品列表 加载
     */
    private void initProduct() {
        // The adapter gets the response's recommend list, and the item click handler indexes into
        // that same list.
        mProductDeatilAdapter = new ProductDeatilAdapter(context, mEntity.getList().getRecommend());
        binding.rvProduct.setAdapter(mProductDeatilAdapter);
        // Lays the recommendations out as a two-column grid.
        binding.rvProduct.setLayoutManager(new FullyGridLayoutManager(context, 2));
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
        // Needs the adapter created just above, since it registers the click listener on it.
        initClickProduct();
    }

    /**
     * 从库存文本中取出最后一个数字作为库存数量
     */
    private void getStock() {
        String num = dialogBinding.tvNum.getText().toString();
        // Matches an integer or a decimal number anywhere in the stock text.
        Pattern p = Pattern.compile("\\d+(\\.\\d+)?");
        Matcher m = p.matcher(num);
        // Keeps only the last match. Text holding "3" and then "12" leaves stockNum at "12". With
        // no match at all, stockNum keeps its previous value.
        while (m.find()) {
            System.out.println(m.group());
            stockNum = m.group();
        }
    }


    /**
     * 推荐产品列表 Item 点击事件
     */
    private void initClickProduct() {
        mProductDeatilAdapter.setOnItemClickLitener(new ProductDeatilAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle b = new Bundle();
                // The position indexes the same recommend list given to the adapter, so the click
                // opens the product shown in that cell.
                b.putString("id", mEntity.getList().getRecommend().get(position).getProduct_id());
                StartActivity(ActivityProductDetail.class, b);
            }
        });
    }

    /**
     * 商品图片轮播 广告
     */
    private void initCycle() {
        ArrayList<Map<String, String>> infos = new ArrayList<>();
        Map<String, String> info = null;
        for (int i = 0; i < mEntity.getList().getCarousel().size(); i++) {
            // Wraps each carousel URL in its own map under the "image" key, which is the form
            // setImageResources is given.
            info = new HashMap<String, String>();
            info.put("image", mEntity.getList().getCarousel().get(i));
            infos.add(info);
        }
        binding.imagecycleview.setImageResources(infos, mAdCycleViewListener);
    }

    /**
     * Loads each carousel image only while the carousel is non-empty. A tap opens the picture
     * viewer at that position with the company id.
     */
    private ImageCycleViewHome1.ImageCycleViewListener mAdCycleViewListener = new ImageCycleViewHome1.ImageCycleViewListener() {

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            if (mEntity.getList().getCarousel().size() != 0) {
                LoadImage(imageView, imageURL);
            }
        }

        @Override
        public void onImageClick(Map<String, String> resInfo, int position, View imageView) {  //查看图片大图
            productDetailPresenter.lookPicture((ArrayList<String>) mEntity.getList().getCarousel(), position, mEntity.getList().getDetail().getCompany_id());
        }
    };

    /**
     * 商品数据
     */
    private void setShopData() {
        // Uses the same cash-plus-score format as the main price label.
        dialogBinding.tvSize.setText("¥" + mEntity.getList().getDetail().getScore_price() + "+" + mEntity.getList().getDetail().getPrice() + "积分");


        // getStock later reads the stock count back out of this view's text.
        dialogBinding.tvNum.setText(mEntity.getList().getDetail().getNum());
        if (mEntity.getList().getCarousel().size() != 0) {
            // The first carousel image becomes the dialog's thumbnail.
            LoadImage(dialogBinding.image, mEntity.getList().getCarousel().get(0).toString());
        }

        // tvType is hidden before the presenter processes specs from the entity and dialog
        // binding.
        dialogBinding.tvType.setVisibility(View.GONE);

        productDetailPresenter.dataProcessing(mEntity,dialogBinding);   //筛选规格

        // Runs after dataProcessing, so stockNum reflects whatever tvNum holds once spec
        // processing is done.
        getStock();

    }


    /**
     * 抽出的购买dialog
     */
    private void showBuyDialog() {
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.Dialog_animstyle);
        WindowManager.LayoutParams mParams = window.getAttributes();
        mParams.x = 0;
        // Setting y to the display height places the dialog at the bottom, with the chosen slide
        // animation.
        mParams.y = getWindowManager().getDefaultDisplay().getHeight();
        mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(mParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Reads the stock text again after showing the dialog, so the plus button checks the
        // current value.
        getStock();
    }

    /**
     * 初始化WebView
     */
    private void initView() {
        // Clears the cache and history on each URL override, then defers to the default decision.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                binding.webView.clearCache(true);
                binding.webView.clearHistory();
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    private void initWeb() {//设置wabseting
        settings = binding.webView.getSettings();
        //setLoadWithOverviewMode(true)缩放至屏幕大小
        settings.setLoadWithOverviewMode(true);
        //setUseWideViewPort(boolean)这方法是用来设置WebView是否能够识别标签
        settings.setUseWideViewPort(true);
        //setSupportMultipleWindows(boolean support)这个方法是用来设置WebView是否支持多窗口。
        settings.setSupportMultipleWindows(true);
        //setJavaScriptEnabled(boolean flag)设置WebView是否支持JavaScript
        settings.setJavaScriptEnabled(true);
        //setJavaScriptCanOpenWindowsAutomatically(boolean flag)如果是true,js的window.open就可用，如果是false，就不可用
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //setDatabaseEnabled(boolean flag)通过设置为 true来启用数据库存储API
        settings.setDatabaseEnabled(true);
        //setGeolocationEnabled(boolean flag)通过启用地理定位
        settings.setGeolocationEnabled(true);
        //setBuiltInZoomControls(boolean enabled)设置WebView是否使用其内置的变焦机制，该机制集合屏幕缩放控件使用
        settings.setBuiltInZoomControls(true);
        // Turns on DOM storage and file access for the detail page.
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        //setSupportZoom(boolean support)设置是否支持变焦
        settings.setSupportZoom(true);
        //setLayoutAlgorithm(LayoutAlgorithm l)告诉HTML排版引擎的排版细节布局
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //setDefaultTextEncodingName(String encoding)来告诉WebView默认字符编码
        settings.setDefaultTextEncodingName("utf-8");
        //是否应该显示的WebView显示变焦控制
        settings.setDisplayZoomControls(false);
        //应用程序可以应用程序缓存，设置应用程序缓存文件API
        settings.setAppCacheEnabled(true);
        //设置缓存模式，参数-1代表默认缓存模式会话
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //为WebView设置一个了WebViewClientDemo这样我们就可在其方法中添加我们要的方法
        binding.webView.setWebViewClient(new WebViewClientDemo());
        //为mWebView设置了一个新的WebChromeClient并在其中添加了一些事件
        binding.webView.setWebChromeClient(new WebViewChromeClientDemo());
        //加载一个Uri或网址
        binding.webView.loadUrl(mEntity.getList().getDetail().getWeburl());
        // The initial load above was already issued under LOAD_DEFAULT. Later loads in this
        // WebView prefer the cache when it has an entry.
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//设置强制缓存
    }

    /**
     * 重写WebViewClient方法
     */
    private class WebViewClientDemo extends WebViewClient {

        /**
         * URLs carrying the click-image marker open the content-image viewer. Everything else
         * loads in this same WebView, and both branches report the URL as handled.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.contains("http://shop.m.shop.example/?flag=clickimg&index=")) {
                // The text after "index=" must be a whole integer. "...index=2" opens content
                // image 2, with no company id.
                String[] split = url.split("index=");
                int i = Integer.parseInt(split[1]);
                productDetailPresenter.lookPicture((ArrayList<String>) mEntity.getList().getDetail().getContent_img(), i, "");
                return true;
            } else {
                view.loadUrl(url);
                return true;
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);


        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }



    }

    /**
     * 重写WebChromeClient方法
     */
    private class WebViewChromeClientDemo extends WebChromeClient {
        /**
         * JavaScript alerts, prompts and confirms fall back to the default handling. Progress and
         * title events are ignored.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 final JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        /**
         * @param WebView view加载页面的视图
         * @param String  url加载页面的url
         * @param String  defaultValue默认返回值
         * @param JsPromptResult如果设置这个值，目标函数无返回值
         */
        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        /**
         * @param WebView view加载页面的视图
         * @param String  url加载页面的url
         * @param String  message 确认返回值
         * @param JsResult结果
         */
        @Override
        public boolean onJsConfirm(WebView view, String url,
                                   String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        /**
         * @param WebView view当前网页视图
         * @param int     newProgress当前进度
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }

        /**
         * 获取web页中的标题
         *
         * @param view  当前web视图
         * @param title web页中的标题
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
        }
    }


    /**
     * 进入圈子发布动态页面
     */

    @Override
    public void shareIndustryCircle() {
        // Opens the circle publish screen only for a logged-in user.
        if (UserUntil.isLogin(context)) {
            Bundle b = new Bundle();
            b.putString("share_model", "product_detail");
            b.putString("data_id", mEntity.getList().getDetail().getProduct_id());
            b.putString("content", mEntity.getList().getDetail().getTitle());
            // Copies every carousel URL into a fresh list, which is passed under "list" along with
            // the product id and title.
            ArrayList<String> imgList = new ArrayList<>();
            if (mEntity.getList().getCarousel().size() > 0) {
                for (int i = 0; i < mEntity.getList().getCarousel().size(); i++) {
                    imgList.add(mEntity.getList().getCarousel().get(i));
                }
            }
            b.putStringArrayList("list", imgList);
            StartActivity(ActivityFriendCiclePublishNew.class, b);
        }
    }


    /**
     * 实现网络请求失败接口
     */
    @Override
    public void requestFailure(Request request, IOException e) {
    }

    @Override
    public void error(String errorMsg) {
        // Shows presenter errors as a toast.
        Toast(errorMsg);
    }

    @Override
    public void gotofinish() {
        finish();
    }

    @Override
    public void call() {
        // Calls only when the service phone is non-empty. Otherwise a toast says no
        // customer-service number is set up yet.
        if(!mEntity.getList().getDetail().getService_phone().equals("")){
            productDetailPresenter.callPhone(mEntity.getList().getDetail().getService_phone());
        }else{
            Toast("暂未开通客服电话");
        }
    }

    @Override
    public void goActivity(Class<?> c) {
        StartActivity(c);
    }

    @Override
    public void goActivity(Class<?> c, Bundle b) {
        StartActivity(c, b);
    }

    @Override
    public void ToastMsg(String b) {
        Toast(b);
    }

    @Override
    public void getRefreshView(String s) {
    }

    @Override
    public void gotoshops() {
    }

    /**
     * 友盟分享回调
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so it can finish share flows begun from this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 监听back键的点击事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        
        // On back, the WebView history is stepped through first. Without history, the presenter's
        // goback runs with guideurl and the activity finishes. Other keys pass through.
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

    /**
     * 关于WebView的回退
     */
    @Override
    public void onBackPressed() {
        // Steps back through web history first. Unlike onKeyDown, it does not call the presenter's
        // goback.
        if (binding.webView.canGoBack())      //表示按返回键 时的操作
            binding.webView.goBack();   //后退
        else finish();
    }

    @Override
    protected void onDestroy() {
        // Clears the WebView cache and history and stops the countdown before the activity is torn
        // down.
        binding.webView.clearCache(true);
        binding.webView.clearHistory();
        binding.tvTime.stop();
        super.onDestroy();
    }

    /**
     * 提交订单
     */
    private void btnOkOrder() {
        // Acts only when OKSTATE is "BUY", and dismisses the purchase dialog before navigating.
        if (OKSTATE.equals("BUY")) {
            dialog.dismiss();
            Bundle b = new Bundle();
            // Sends the server product id, a fixed operate value of "2", an empty spec id, the
            // quantity text and the score price to order confirmation.
            b.putString("id", mEntity.getList().getDetail().getProduct_id());
            b.putString("operate", "2");
            b.putString("specid", "");
            b.putString("nums", dialogBinding.etNum.getText().toString());
            b.putString("score", mEntity.getList().getDetail().getPrice());
            StartActivity(ActivityConfirmOrder.class, b);
        }
    }
}
