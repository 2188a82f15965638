/*
 * Shows one purchase-request detail screen. It reads an id from the launching intent, requests the
 * detail, and fills the page from the parsed NeddDeatilEntity. responseSucceed replaces mEntity
 * and posts message 1 to mHandler, but only for code "40000". The handler then sets up the web
 * view, binds the fields and attaches the click listeners, which read mEntity's detail. Sharing,
 * favouriting and calling go through SharePresenter, Collects and dialogs, whose results come back
 * through the IShare, ICollects and OnItemClickListener callbacks.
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

import com.adapter.NeddDeatilAdapter;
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
import com.entity.NeddDeatilEntity;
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
import org.obvaren.dddc.databinding.ActivityActivityAsToBuyDetailBinding;

public class ActivityAsToBuyDetail extends BaseActivity implements OnItemClickListener, IShare, ICollects,IMyWebView,IHttpRequest {

    /**
     * Layout binding created in onCreate; every view access in this class goes through it.
     */
    private ActivityActivityAsToBuyDetailBinding binding;
    private int page = 1;
    /**
     * Starts empty and is replaced wholesale by the parsed response; every callback that reads
     * getList() is wired up only after that replacement.
     */
    private NeddDeatilEntity mEntity = new NeddDeatilEntity();
    /**
     * Id from the intent, used in the request URL; getInitialize later overwrites it with the
     * response's need_id, which is the id sent with favourite add and remove.
     */
    private String mNeddId = "";
    private String mCompanyId = "";
    //prepare share
    private String mShareTitle = "";
    private String mShareConytent = "";
    private String mShareUrl = "";
    /**
     * Set from the "guideurl" extra; when it equals "guideurl", leaving through the back button or
     * back key also starts ActivityMainHome.
     */
    private String guideurl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_activity_as_to_buy_detail);
        // initBundle must run before initData builds the request URL from mNeddId, and initview
        // must create mCollects, mDetailWeb and mSharePresenter before the response handler uses
        // them.
        initBundle();
        initview();
        initData();
        goback();
    }

    private void goback() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Bundle.getString returns null for a missing extra, so the null check comes
                // before equals.
                if (guideurl != null && guideurl.equals("guideurl")) {
                    Log("guide");
                    StartActivity(ActivityMainHome.class);
                }
                finish();
            }
        });
    }

    /**
     * Runs from the handler only after a successful response, so each listener can dereference
     * mEntity.getList().getDetail().
     */
    private void initClick() {
        binding.tvImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image viewer opens only when content_img has entries; "flagtwo" is the flag
                // all three viewer launches in this class pass.
                if (mEntity.getList().getDetail().getContent_img().size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("list", (ArrayList<String>) mEntity.getList().getDetail().getContent_img());
                    bundle.putString("flag", "flagtwo");
                    StartActivity(ActivityImageWebPerview.class, bundle);
                }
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
                Bundle bundle = new Bundle();
                bundle.putString("id", mEntity.getList().getDetail().getCompany_id());
                GoToActivity.gotoCompany(context, bundle);
            }
        });
        binding.llPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exactly two numbers show a two-item chooser. Any other non-zero count falls back
                // to a confirm dialog for the first number.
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
                if (UserUntil.isLogin(context)) {
                    // Favourite state follows collect_code: "40005" sends collectAdd with model 1,
                    // and "40006" sends collectDel with model 2. The model comes back in Collect,
                    // which flips the code so the next tap does the opposite. Any other code, or a
                    // logged-out user, does nothing.
                    if (mEntity.getList().getDetail().getCollect_code().equals("40005")) {
                        //未收藏 添加收藏
                        startLoad(1);
                        mCollects.collect(context, "apps/general/collectAdd", mEntity.getList().getDetail().getTitle(), "4", mNeddId, 1);
                    } else {
                        if (mEntity.getList().getDetail().getCollect_code().equals("40006")) {
                            //收藏了 取消收藏
                            startLoad(1);
                            mCollects.collect(context, "apps/general/collectDel", null, "4", mNeddId, 2);
                        }
                    }
                }
            }
        });
        binding.llPrivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUntil.ToRongYun(context, mCompanyId, mEntity.getList().getDetail().getCompany_name());
            }
        });
    }

    private void getPhone1() {
        new CustomDialog.Builder(context)
                .setMessage(getString(R.string.tips_callphone))
                .setNegativeButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_CALL with a tel: URI dials the first number directly; the button
                        // set through setNegativeButton carries the confirm label and places the
                        // call.
                        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mEntity.getList().getDetail().getMobile().get(0))));
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    private void getPhone2() {
        // The two mobile entries become the chooser items, plus one cancel entry; a tapped item
        // reaches onItemClick with its position, where 0 and 1 match the indexes into getMobile().
        new AlertView(null, null, null, new String[]{mEntity.getList().getDetail().getMobile().get(0).toString(), mEntity.getList().getDetail().getMobile().get(1).toString()}, null, new String[]{getString(R.string.cancle)}, this, AlertView.Style.Alert, this).show();

    }

    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mNeddId = bundle.getString("id");
            guideurl = bundle.getString("guideurl");
            // An empty or missing id shows a toast and finishes the screen.
            if (CommonUntil.isEmpty(mNeddId)) {
                Toast("求购已被删除");
                finish();
            }
        }
    }

    private void initData() {
        startLoad(1);
        // Token and page go in as query parameters, with page still 1; responseSucceed does not
        // look at the request code 0 passed here.
        OkHttp.GetRequset(this, "apps/index/needDetail?id=" + mNeddId + "&token=" + UserUntil.getToken(context) + "&page=" + page, null, null, 0);
    }

    private void getInitialize() {
        // Cached for the private-message button and the carousel click handler.
        mCompanyId = mEntity.getList().getDetail().getCompany_id();
        // An empty carousel skips initCycle, so no images are set on the cycle view.
        if (mEntity.getList().getCarousel().size() != 0) {
            initCycle();
        }
        binding.title.setText(mEntity.getList().getDetail().getTitle());
        binding.shorttitle.setText(mEntity.getList().getDetail().getShort_title());
        // An empty logo string falls back to the launcher icon instead of loading a URL.
        if (!mEntity.getList().getDetail().getLogo().equals("")) {
            LoadImage(binding.companyLogo, mEntity.getList().getDetail().getLogo());
        } else {
            binding.companyLogo.setBackgroundResource(R.mipmap.ic_launcher);
        }
        binding.companyName.setText(mEntity.getList().getDetail().getCompany_name());
        binding.address.setText(mEntity.getList().getDetail().getBusiness());
        binding.tvTime.setText(mEntity.getList().getDetail().getDays());
        binding.tvNum.setText(mEntity.getList().getDetail().getNum());
        // An empty summary hides the editor view.
        if (mEntity.getList().getDetail().getSummary().equals("")) {
            binding.mEditor.setVisibility(View.GONE);
        }
        setTvPrice();
        initProduct();
        //prepare share
        mShareTitle = mEntity.getList().getDetail().getTitle();
        mShareConytent = mEntity.getList().getDetail().getShort_title();
        mShareUrl = mEntity.getList().getDetail().getShareurl();
        // Replaces the intent id with the response's need_id, so later favourite calls use the
        // server's value.
        mNeddId = mEntity.getList().getDetail().getNeed_id();
        // Icon mapping matches the one Collect applies after a favourite change.
        if (mEntity.getList().getDetail().getCollect_code().equals("40005")) {
            binding.ivCollec.setBackgroundResource(R.mipmap.ic_product_collect);
        } else {
            binding.ivCollec.setBackgroundResource(R.mipmap.ic_collects);
        }


    }

    private void initProduct() {
        // Recommendations show two per row; the adapter is kept in a field so initClickProduct can
        // attach its listener.
        mNeddDeatilAdapter = new NeddDeatilAdapter(context, mEntity.getList().getRecommend());
        binding.rvProduct.setAdapter(mNeddDeatilAdapter);
        binding.rvProduct.setLayoutManager(new FullyGridLayoutManager(context, 2));
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
        initClickProduct();
    }

    private NeddDeatilAdapter mNeddDeatilAdapter;

    private void initClickProduct() {
        mNeddDeatilAdapter.setOnItemClickLitener(new NeddDeatilAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Opens another instance of this activity for the tapped recommendation, using the
                // same "id" extra that initBundle reads.
                bundle.putString("id", mEntity.getList().getRecommend().get(position).getNeed_id());
                StartActivity(ActivityAsToBuyDetail.class, bundle);
            }
        });
    }

    private void setTvPrice() {
        binding.tvmPrice.setmPrice(mEntity.getList().getDetail().getPrice());
    }

    private void initCycle() {
        // Each carousel URL is wrapped in a one-entry map under "image". For example, three URLs
        // give three maps in the same order.
        ArrayList<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < mEntity.getList().getCarousel().size(); i++) {
            Map<String, String> stringMap = new HashMap<>();
            stringMap.put("image", mEntity.getList().getCarousel().get(i));
            list.add(stringMap);
        }
        binding.imagecycleview.setImageResources(list, mAdCycleViewListener);
    }

    private void initview() {
        // Presenters are created before any response arrives, because the handler and the click
        // listeners call them.
        mCollects = new Collects(this);
        mDetailWeb = new MyWebView(context, binding.webView, this);
        mSharePresenter = new SharePresenter(context, this);
        binding.mEditor.setEditorFontSize(18);
        binding.mEditor.setEditorFontColor(ContextCompat.getColor(context, R.color.app_text_dark));
        binding.mEditor.setPadding(10, 10, 10, 10);
    }


    //share utils
    private SharePresenter mSharePresenter;

    private void initShare() {
        // The title, content and URL were filled in getInitialize from the same detail.
        mSharePresenter.initShare(mShareTitle.toString(), mShareConytent.toString(), mShareUrl.toString(), mEntity.getList().getDetail().getShare_img(), true);
    }

    private void initView() {

        // Each URL the page tries to load clears the web view's cache and history before the
        // default decision is returned.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                binding.webView.clearCache(true);

                binding.webView.clearHistory();
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

    }

    private MyWebView mDetailWeb = null;

    private void initWeb() {
        // Loads the detail's weburl through the MyWebView created in initview.
        mDetailWeb.initView(mEntity.getList().getDetail().getWeburl());
    }

    @Override
    public void onBackPressed() {
        // Back first steps through web history and finishes only when none is left.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void shareIndustryCircle() {
        // Only for logged-in users: passes share model "need_detail", the need id, the title, and
        // a copy of the carousel URLs to the publish screen.
        if (UserUntil.isLogin(context)) {
            Bundle bundle = new Bundle();
            bundle.putString("share_model", "need_detail");
            bundle.putString("data_id", mEntity.getList().getDetail().getNeed_id());
            bundle.putString("content",mEntity.getList().getDetail().getTitle());
            ArrayList<String> list = new ArrayList<>();
            if (mEntity.getList().getCarousel().size()>0){
                for (int i = 0; i <mEntity.getList().getCarousel().size() ; i++) {
                    list.add(mEntity.getList().getCarousel().get(i));
                }
            }
            bundle.putStringArrayList("list",list);
            StartActivity(ActivityFriendCiclePublishNew.class,bundle);
        }
    }

    @Override
    public void getWebUrl(WebView view, String url) {
        // Image-click URLs carry the image position after "index=". For example, a URL ending in
        // "index=3" splits into two parts, the second being "3", so the viewer opens content_img
        // at position 3. Any other URL loads in the same web view.
        if (url.contains("http://shop.m.example/?flag=clickimg&index=")) {
            int index = Integer.parseInt(url.split("index=")[1]);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("list", (ArrayList<String>) mEntity.getList().getDetail().getContent_img());
            bundle.putInt("position", index);
            bundle.putString("flag", "flagtwo");
            StartActivity(ActivityImageWebPerview.class, bundle);
        } else {
            view.loadUrl(url);
        }
    }

    @Override
    public void getWebTitle(String webTitle) {

    }

    private Collects mCollects = null;

    @Override
    public void Collect(int model) {
        stopLoad();
        if (model == 1) {
            Toast(getString(R.string.tips_collect_confirm));
            binding.ivCollec.setBackgroundResource(R.mipmap.ic_collects);
            mEntity.getList().getDetail().setCollect_code("40006");
        } else {
            Toast(getString(R.string.tips_collect_cancle));
            binding.ivCollec.setBackgroundResource(R.mipmap.ic_product_collect);
            mEntity.getList().getDetail().setCollect_code("40005");
        }
    }

    @Override
    public void onItemClick(Object o, int position) {
        // Positions 0 and 1 dial the first and second number; other positions do nothing.
        if (position == 0) {
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mEntity.getList().getDetail().getMobile().get(0))));
        } else if (position == 1) {
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mEntity.getList().getDetail().getMobile().get(1))));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 是否触发按键为back键
        if (keyCode == KeyEvent.KEYCODE_BACK && !binding.webView.canGoBack()) {
            if (guideurl != null && guideurl.equals("guideurl")) {
                StartActivity(ActivityMainHome.class);
            }
            // finish runs only for the back key when the web view has no history left.
            finish();
        }
        // The event is passed to the superclass in every case, including after finish has been
        // called.
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        // Cache and history are cleared before the superclass destroy runs.
        binding.webView.clearCache(true);
        binding.webView.clearHistory();//清空跳转历史
        super.onDestroy();
    }

    /**
     * Message 1, posted from responseSucceed, runs setup in order: web view client, web content,
     * image hint, field binding, then click listeners; other message values are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                initView();
                initWeb();
                // The hint text is set only when content images exist.
                if (mEntity.getList().getDetail().getContent_img().size() > 0) {
                    binding.tvImage.setText(getString(R.string.tips_click_show));
                }
                getInitialize();
                initClick();
            }
        }
    };

    private ImageCycleViewHome1.ImageCycleViewListener mAdCycleViewListener = new ImageCycleViewHome1.ImageCycleViewListener() {

        @Override
        public void onImageClick(final Map<String, String> info, int position, View imageView) {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("list", (ArrayList<String>) mEntity.getList().getCarousel());
            bundle.putInt("position", position);
            bundle.putString("flag", "flagtwo");
            bundle.putString("id", mCompanyId);
            StartActivity(ActivityImageWebPerview.class, bundle);
        }

        @Override
        public void displayImage(final String imageURL, ImageView imageView) {

            // Images load only while the carousel list is non-empty.
            if (mEntity.getList().getCarousel().size() != 0) {
                LoadImage(imageView, imageURL);
            }

        }
    };

    @Override
    public void responseSucceed(int responseCode, String result, Object obj) {
        stopLoad();
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Only code "40000" parses the body and triggers setup; any other code shows the
            // "hint" text. Malformed JSON is printed, and the page stays unfilled.
            if (jsonObject.optString("code").equals("40000")) {
                mEntity = JSON.parseObject(result, NeddDeatilEntity.class);
                mHandler.sendEmptyMessage(1);
            } else {
                Toast(jsonObject.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // A failed request only stops the loader; nothing is bound.
        stopLoad();
    }
}
