/*
 * Splash screen that asks apps/start/index for the start settings and stores them for other
 * screens to read. The whole answer goes into preferences under "homeurl" and into ACache, and
 * each key in PREFS plus the int miniProgramS is stored from "list". It then opens
 * ActivityAdvertisement, with "guide" on the first run or the full answer otherwise, and closes
 * itself.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.LSharePreference;
import com.common.UserUntil;
import com.custom.ACache;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityWelcomeBinding;

import java.io.IOException;

import okhttp3.Request;

/**
 * 启动页: fetches the start settings, keeps them for the other screens, then opens the first-run
 * guide or the start advert.
 */
public class ActivityWelcome extends BaseActivity implements IHttpRequest {
    /** Settings of the start answer that other screens read from LSharePreference. */
    private static final String[] PREFS = {"index_template", "company_flag", "callphone", "distribution_flag",
            "acitve_version", "miniProgramID", "android_code", "update_msg", "download_android"};

    private ActivityWelcomeBinding mBinding = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_welcome);
        // Swipe-back is turned off so the splash cannot be swiped away before the settings arrive.
        getSwipeBackLayout().setEnableGesture(false);
        httpGetRequset(this, "apps/start/index", null, null, 0);
    }

    @Override
    public void responseSucceed(int actionId, String response, Object mClass) {
        try {
            JSONObject object = new JSONObject(response);
            // Any code other than "40000" shows the hint and stays on the splash screen, with
            // nothing stored and nothing opened.
            if (!object.optString("code").equals("40000")) {
                Toast(object.optString("hint"));
                return;
            }
            // getJSONObject throws when "list" is missing, which is caught before anything is
            // stored.
            JSONObject list = object.getJSONObject("list");
            LSharePreference preference = LSharePreference.getInstance(context);
            preference.setString("homeurl", response);
            ACache.get(context).put("ActivityWelcome", response);
            for (String key : PREFS) {
                // optString stores "" for any key the answer lacks, so readers get an empty value
                // rather than an old one.
                preference.setString(key, list.optString(key));
            }
            preference.setInt("miniProgramS", list.optInt("miniProgramS"));
            Bundle bundle = new Bundle();
            // An empty guide flag marks the first run. It is set to "guide" right away, so the
            // guide is sent only once, and later starts pass the full answer on to the advert
            // screen.
            if (UserUntil.getGuide(context).equals("")) {
                UserUntil.setGuide(context, "guide");
                bundle.putString("stringurl", "guide");
            } else {
                bundle.putString("stringurl", response);
            }
            StartActivity(ActivityAdvertisement.class, bundle);
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // On a network failure the splash stays open with only this message, because no later
        // screen is started.
        Toast("网络异常，请检查网络");
    }
}
