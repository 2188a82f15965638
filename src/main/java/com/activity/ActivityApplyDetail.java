/*
 * Shows the detail screen for one record whose id comes from the launching intent's "id" extra.
 * onCreate binds the layout, builds the collect, web and share helpers and issues one GET to
 * "apps/index/applyDetail". responseSucceed parses the body with fastjson into mEntity only when
 * "code" is "40000", then posts message 1 to mHandler. That message hooks the web view, loads the
 * detail page and fills every view from mEntity. The click handlers, the collect callback and the
 * web-URL callback all read the shared mEntity, and Collect(int) also writes its collect code back
 * into it.
 */
package com.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.adapter.ApplyDeatilAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.Collects;
import com.common.CommonUntil;
import com.common.GoToActivity;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.custom.FullyGridLayoutManager;
import com.custom.ImageCycleViewHome1;
import com.entity.ApplyDeatilEntity;
import com.mvp.presenter.MyWebView;
import com.mvp.presenter.SharePresenter;
import com.mvp.view.IMyWebView;
import com.mvp.view.IShare;
import com.view.alertview.AlertView;
import com.view.alertview.OnItemClickListener;
import com.view.interfaces.ICollects;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityApplyDetailBinding;

/**
 * @title 需求详情
 */
public class ActivityApplyDetail extends BaseActivity implements OnItemClickListener, IShare,
        ICollects, IMyWebView, IHttpRequest {

    private ActivityApplyDetailBinding binding = null;
    /**
     * Sent as the "page" query parameter in initData; nothing in this class changes it, so every
     * request asks for page 1.
     */
    private int page = 1;
    /**
     * Replaced wholesale by the parsed response in responseSucceed; until then it is a freshly
     * constructed entity, and every handler below reads it through getList().getDetail().
     */
    private ApplyDeatilEntity mEntity = new ApplyDeatilEntity();
    /**
     * Starts as the intent's "id" extra for the first request, then getInitialize overwrites it
     * with the response's need_id, which the collect add and delete calls send.
     */
    private String mNeddId = "";
    private String mCompanyId = "";
    private ApplyDeatilAdapter mNeddDeatilAdapter;
    private String mShareTitle = "";
    private String mShareConytent = "";
    private String mShareUrl = "";
    /**
     * Only the exact value "guideurl" matters: both back paths then open ActivityMainHome before
     * finishing.
     */
    private String guideurl = "";//新手引导
    private Collects mCollects = null;//收藏
    private MyWebView mDetailWeb = null;
    private SharePresenter mSharePresenter;

    /**
     * Created on the thread that constructs the activity, so responseSucceed can post here and all
     * view work runs on that thread's looper.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Order matters: the web view client is installed before the page URL is loaded, and
            // getInitialize runs last so the share fields and mNeddId hold response values.
            if (msg.what == 1){
                initView();
                initWeb();
                // The hint text is set only when the detail has content images; otherwise tvImage
                // keeps its layout text.
                if (mEntity.getList().getDetail().getContent_img().size()>0){
                    binding.tvImage.setText(getString(R.string.tips_click_show));
                }
                getInitialize();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initview, which hands binding.webView to MyWebView and
        // styles binding.mEditor.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_apply_detail);
        initBundle();
        initview();
        // Starts the network request; the views stay unfilled until message 1 arrives from the
        // response.
        initData();
        initClick();
    }

    private void initClick() {
        binding.tvImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no content images the tap does nothing; otherwise the whole list goes to
                // ActivityImageWebPerview with flag "flagtwo" and no position.
                if (mEntity.getList().getDetail().getContent_img().size()>0){
                    Bundle mBundle = new Bundle();
                    mBundle.putStringArrayList("list", (ArrayList<String>) mEntity.getList().getDetail().getContent_img());
                    mBundle.putString("flag","flagtwo");
                    StartActivity(ActivityImageWebPerview.class,mBundle);
                }
            }
        });


        binding.ivBack.setOnClickListener(new View.OnClickListener() {
        @Override
            public void onClick(View v) {
                // A null or any other extra just finishes; "guideurl" first opens the main home
                // screen.
                if (guideurl != null && guideurl.equals("guideurl")) {
                    Log("guide");
                    StartActivity(ActivityMainHome.class);
                }
                finish();
            }
        });
        binding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initShare();
            }
        });
        binding.llCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                mBundle.putString("id", mEntity.getList().getDetail().getCompany_id());
                GoToActivity.gotoCompany(context, mBundle);
            }
        });
        binding.llPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exactly two numbers get a chooser whose item positions 0 and 1 map to the two
                // numbers in onItemClick; any other nonzero count, including more than two, dials
                // only the first number after a confirm dialog. An empty list makes the tap do
                // nothing.
                if (mEntity.getList().getDetail().getMobile().size() == 2) {
                    getPhone2();
                } else if (mEntity.getList().getDetail().getMobile().size() > 0) {
                    getPhone1();
                }
            }
        });
        binding.llCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserUntil.isLogin(context)){
                    // "40005" means not yet collected and calls the add endpoint with the title
                    // and type "6"; "40006" calls the delete endpoint with no title. Any other
                    // code does nothing, and a signed-out user gets no response either.
                    if(mEntity.getList().getDetail().getCollect_code().equals("40005")){
                        startLoad(1);
                        // startLoad here is closed by stopLoad in Collect(int), which receives the
                        // flag passed last (1 for add, 2 for delete).
                        mCollects.collect(context,"apps/general/collectAdd",mEntity.getList().getDetail().getTitle(),"6",mNeddId,1);
                    }else if(mEntity.getList().getDetail().getCollect_code().equals("40006")){
                        startLoad(1);
                        mCollects.collect(context,"apps/general/collectDel",null,"6",mNeddId,2);
                    }
                }
            }
        });

        binding.llPrivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUntil.ToRongYun(context,mCompanyId,mEntity.getList().getDetail().getCompany_name());
            }
        });
    }

    /**
     * The confirm label sits on the negative button and dials the first number; the cancel label
     * on the positive button only dismisses.
     */
    private void getPhone1() {
        new CustomDialog.Builder(context)
                .setMessage(getString(R.string.tips_callphone))
                .setNegativeButton(getString(R.string.confirm) , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mEntity.getList().getDetail().getMobile().get(0))));
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(getString(R.string.cancle) , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    /**
     * Offers the two numbers in list order, so onItemClick positions 0 and 1 dial them; this
     * activity is passed as the item listener, and the cancel label is listed separately from the
     * two numbers.
     */
    private void getPhone2() {
        new AlertView(null, null, null, new String[]{mEntity.getList().getDetail().getMobile().get(0).toString(), mEntity.getList().getDetail().getMobile().get(1).toString()}, null, new String[]{getString(R.string.cancle)}, this, AlertView.Style.Alert, this)
                .show();
    }

    private void initBundle() {
        Bundle mBundel = this.getIntent().getExtras();
        if (mBundel != null) {
            // Without extras mNeddId stays "" and guideurl stays "", so the request is sent with
            // an empty id.
            mNeddId = mBundel.getString("id");
            guideurl = mBundel.getString("guideurl");
        }
    }

    private void initData() {
        startLoad(1);
        // The token comes from UserUntil, and result code 0 is passed through; responseSucceed
        // does not check it.
        OkHttp.GetRequset(this, "apps/index/applyDetail?id=" + mNeddId + "&token=" + UserUntil.getToken(context) + "&page=" + page, null, null, 0);

    }

    private void getInitialize() {
        // Kept for the private-chat button and the carousel preview, both of which run after this
        // point.
        mCompanyId = mEntity.getList().getDetail().getCompany_id();
        if (mEntity.getList().getCarousel().size() != 0) {
            initCycle();
        }
        binding.title.setText(mEntity.getList().getDetail().getTitle());
        binding.shorttitle.setText(mEntity.getList().getDetail().getShort_title());
        // An empty logo URL falls back to the launcher icon set as the background rather than
        // loading an image.
        if (!mEntity.getList().getDetail().getLogo().equals("")) {
            LoadImage(binding.companyLogo, mEntity.getList().getDetail().getLogo());
        } else {
            binding.companyLogo.setBackgroundResource(R.mipmap.ic_launcher);
        }
        binding.companyName.setText(mEntity.getList().getDetail().getCompany_name());
        binding.address.setText(mEntity.getList().getDetail().getBusiness());
        binding.tvTime.setText(mEntity.getList().getDetail().getDays());
        binding.tvNum.setText(mEntity.getList().getDetail().getNum());

        // Only hides the editor when the summary is empty; nothing in this class writes the
        // summary text into it.
        if(mEntity.getList().getDetail().getSummary().equals("")){
            binding.mEditor.setVisibility(View.GONE);
        }
        setTvPrice();
        initProduct();
        mShareTitle = mEntity.getList().getDetail().getTitle();
        mShareConytent = mEntity.getList().getDetail().getShort_title();
        mShareUrl = mEntity.getList().getDetail().getShareurl();
        mNeddId = mEntity.getList().getDetail().getNeed_id();
        // Any code other than "40005" shows the collected icon; Collect(int) keeps this icon and
        // the stored code in step after each toggle.
        if(mEntity.getList().getDetail().getCollect_code().equals("40005")){
            binding.ivCollec.setBackgroundResource(R.mipmap.ic_product_collect);
        }else{
            binding.ivCollec.setBackgroundResource(R.mipmap.ic_collects);
        }
    }

    private void initProduct() {
        // Recommendations show in a two-column grid; each tap opens ActivityAsToBuyDetail with
        // that item's need_id, looked up by the adapter position.
        mNeddDeatilAdapter = new ApplyDeatilAdapter(context, mEntity.getList().getRecommend());
        binding.rvProduct.setAdapter(mNeddDeatilAdapter);
        binding.rvProduct.setLayoutManager(new FullyGridLayoutManager(context, 2));
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
        initClickProduct();
    }

    private void initClickProduct() {
        mNeddDeatilAdapter.setOnItemClickLitener(new ApplyDeatilAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle mBundle = new Bundle();
                mBundle.putString("id", mEntity.getList().getRecommend().get(position).getNeed_id());
                StartActivity(ActivityAsToBuyDetail.class, mBundle);
            }
        });
    }


    /*
        初始化价格属性
     */
    private void setTvPrice() {
        binding.tvmPrice.setmPrice(mEntity.getList().getDetail().getPrice());

    }

    private void initCycle() {
        final ArrayList<Map<String, String>> list = new ArrayList<>();
        // Wraps each carousel URL in its own map under the key "image", one map per slide, in
        // carousel order.
        for (int i = 0; i < mEntity.getList().getCarousel().size(); i++) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("image", mEntity.getList().getCarousel().get(i));
            list.add(map);
        }
        binding.imagecycleview.setImageResources(list, mAdCycleViewListener);
    }

    private ImageCycleViewHome1.ImageCycleViewListener mAdCycleViewListener = new ImageCycleViewHome1.ImageCycleViewListener() {

        @Override
        public void onImageClick(Map<String, String> info, int position, View imageView) {
            Bundle mBundle = new Bundle();
            // Passes the full carousel plus the tapped position so the preview can open at that
            // slide; mCompanyId is sent as "id".
            mBundle.putStringArrayList("list", (ArrayList<String>) mEntity.getList().getCarousel());
            mBundle.putInt("position", position);
            mBundle.putString("flag", "flagtwo");
            mBundle.putString("id", mCompanyId);
            StartActivity(ActivityImageWebPerview.class, mBundle);
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            // Skips loading when the carousel is empty, since initCycle then never ran.
            if (mEntity.getList().getCarousel().size() != 0) {
                LoadImage(imageView, imageURL);
            }
        }
    };

    /**
     * Called from onCreate, unlike initView below, which runs only after the response arrives.
     */
    private void initview() {
        mCollects = new Collects(this);
        mDetailWeb = new MyWebView(context,binding.webView,this);
        mSharePresenter = new SharePresenter(context, this);
        binding.mEditor.setEditorFontSize(18);
        binding.mEditor.setEditorFontColor(ContextCompat.getColor(context,R.color.app_text_dark));
        binding.mEditor.setPadding(10, 10, 10, 10);
    }

    private void initShare() {
        mSharePresenter.initShare(mShareTitle.toString(), mShareConytent.toString(), mShareUrl.toString(),mEntity.getList().getDetail().getShare_img(), true);
    }

    /*
        跳转时清除webView缓存和历史
     */
    private void initView() {
        // On each navigation the client clears cache and history, then defers to the default
        // WebViewClient result.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                binding.webView.clearCache(true);
                binding.webView.clearHistory();
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    /*
        加载webView
     */
    private void initWeb() {
        // Passes the detail's weburl to the MyWebView helper built in initview; link handling
        // comes back through getWebUrl.
        mDetailWeb.initView(mEntity.getList().getDetail().getWeburl());

    }



    @Override
    public void onBackPressed() {
        // Web history is walked back first; the activity finishes only when none is left, and
        // unlike the back arrow this path never opens the home screen.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {

            finish();
        }
    }

    @Override
    public void shareIndustryCircle() {
        // Only logged-in users can share to the circle; the bundle carries the need id, the title
        // as content and a copy of the carousel list, which may be empty.
        if(UserUntil.isLogin(context)){
            Bundle mBundle = new Bundle();
            mBundle.putString("share_model", "need_detail");
            mBundle.putString("data_id", mEntity.getList().getDetail().getNeed_id());
            mBundle.putString("content",mEntity.getList().getDetail().getTitle());
            ArrayList<String>mArraryList = new ArrayList<>();
            if(mEntity.getList().getCarousel().size()>0){
                for(int i=0;i<mEntity.getList().getCarousel().size();i++){
                    mArraryList.add(mEntity.getList().getCarousel().get(i));
                }
            }
            mBundle.putStringArrayList("list",mArraryList);
            StartActivity(ActivityFriendCiclePublishNew.class, mBundle);
        }
    }

    @Override
    public void getWebTitle(String title) {

    }

    @Override
    public void getWebUrl(WebView view, String url) {
        // Image taps inside the page arrive as this marker URL; for example, a URL ending
        // "index=3" opens the content-image preview at position 3.
        if (url.contains("http://detail.m.shop.example/?flag=clickimg&index=")) {
            int position = Integer.parseInt(url.split("index=")[1]);
            Bundle mBundle = new Bundle();
            mBundle.putStringArrayList("list", (ArrayList<String>) mEntity.getList().getDetail().getContent_img());
            mBundle.putInt("position", position);
            mBundle.putString("flag","flagtwo");
            StartActivity(ActivityImageWebPerview.class, mBundle);
        } else {
            // Every other URL is loaded in the same web view instead of leaving the app.
            view.loadUrl(url);
        }
    }

    @Override
    public void Collect(int flag) {
        stopLoad();
        if(flag == 1){
            Toast(getString(R.string.tips_collect_confirm));
            binding.ivCollec.setBackgroundResource(R.mipmap.ic_collects);
            mEntity.getList().getDetail().setCollect_code("40006");
        }else{
            Toast(getString(R.string.tips_collect_cancle));
            binding.ivCollec.setBackgroundResource(R.mipmap.ic_product_collect);
            mEntity.getList().getDetail().setCollect_code("40005");
        }
    }

    @Override
    public void onItemClick(Object o, int position) {
        // Positions match the order of the two numbers in getPhone2; any other position, such as
        // the cancel entry, dials nothing.
        if (position == 0) {
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mEntity.getList().getDetail().getMobile().get(0))));
        } else if (position == 1) {
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mEntity.getList().getDetail().getMobile().get(1))));

        }
    }

    /**
     * Back finishes the activity once the web view has no history left; with the "guideurl" extra
     * it first opens the main home screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && !binding.webView.canGoBack()) {
            if (guideurl != null && guideurl.equals("guideurl")) {
                StartActivity(ActivityMainHome.class);
            }
            finish();
        }
        // The event still reaches super after finish, and while the web view has history the
        // default back handling goes to onBackPressed above.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Cache and history are cleared before super.onDestroy.
        binding.webView.clearCache(true);
        binding.webView.clearHistory();
        super.onDestroy();
    }

    @Override
    public void responseSucceed(int resultCode, String result, Object obj) {
        // Hides the loading indicator from initData whether or not the body carries code "40000".
        stopLoad();
        try {
            JSONObject object = new JSONObject(result);
            // Any other code shows the server's "hint" text and leaves mEntity unchanged, so no
            // view gets filled.
            if(object.optString("code").equals("40000")){
                mEntity = JSON.parseObject(result, ApplyDeatilEntity.class);
                mHandler.sendEmptyMessage(1);
            }else{
                Toast(object.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // A failed request only hides the loading indicator; the screen stays unfilled and no
        // request is retried.
        stopLoad();
    }
}
