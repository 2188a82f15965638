/*
 * Shows a web page in a WebView under a toolbar, driven by the Intent's "url" and "title" extras.
 * onCreate fixes up those two values and sets up the toolbar. It then hands the WebView to
 * MyWebView with this activity as its IMyWebView callback. The presenter calls back through
 * getWebTitle, which fills the toolbar title only when none was passed in, and getWebUrl, which
 * decides how each reported URL is opened. The back button walks the WebView history before
 * closing the screen.
 */
package qgwl.java.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.WebView;

import com.base.BaseActivity;
import com.common.CommonUntil;
import com.common.Constant;
import com.mvp.presenter.MyWebView;
import com.mvp.view.IMyWebView;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityWebNewBinding;

/**
 * 物流模块的网页（车源、货源、物流专线详情）：打开 url，标题取 title；
 * 没有 url 时（引导页之后）打开物流模块首页
 */
public class ActivityWebNew extends BaseActivity implements IMyWebView {
    private ActivityWebNewBinding mBinding;
    /**
     * Kept non-null, so that an empty value means no title was supplied and the page's own title
     * may be used.
     */
    private String mTitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_web_new);
        String url = getIntent().getStringExtra("url");
        mTitle = getIntent().getStringExtra("title");
        // Both a missing and an empty url fall back to the fixed index page on the base URL.
        if (CommonUntil.isEmpty(url)) {
            url = Constant.APP_BASE_URL + "index.php?g=app&m=index&a=index&appsign=1";
        }
        // Turns a missing extra into an empty string, so the toolbar gets no null title and
        // getWebTitle sees the title as empty.
        if (mTitle == null) {
            mTitle = "";
        }
        // Runs after mTitle is settled, because the toolbar title is read from it.
        initToolBar();
        // The presenter loads the url and reports titles and URLs back through the callbacks
        // below.
        new MyWebView(context, mBinding.webView, this).initView(url);
    }

    private void initToolBar() {
        mBinding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        mBinding.toolbar.setNavigationIcon(R.mipmap.ic_back);
        mBinding.toolbar.setTitle(mTitle);
        mBinding.toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.app_text_bar));
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void getWebTitle(String webTitle) {
        // A title passed in the Intent always wins; the page title is used only when that title
        // was empty.
        if (CommonUntil.isEmpty(mTitle)) {
            mBinding.toolbar.setTitle(webTitle);
        }
    }

    @Override
    public void getWebUrl(WebView webView, String url) {
        // The detail pages carry the contact's number as a phone link.
        if (url.startsWith("tel:")) {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still has to
            // place the call.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
        } else {
            // Every other URL is loaded in the same WebView, so it becomes part of the back
            // history.
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through page history first; the activity closes only when the WebView has no
        // earlier page.
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity's own teardown runs.
        mBinding.webView.destroy();
        super.onDestroy();
    }
}
