/*
 * A diagnostics screen that lists the server address, app version, login state, token, rid and
 * saved location, with a checkbox bound to MyApplication.isLog.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.MyApplication;
import com.base.BaseActivity;
import com.common.CommonUntil;
import com.common.Constant;
import com.common.LSharePreference;
import com.common.UserUntil;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityTestBinding;

/**
 * 测试页（搜索页“历史搜索”连点 11 次进入）：服务器地址、版本、登录状态、定位，日志开关
 */
public class TestActivity extends BaseActivity {
    private ActivityTestBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_test);
        initToolBar(binding.toolbar, "测试");
        LSharePreference preference = LSharePreference.getInstance(context);
        // Built once in onCreate, so values that change while the screen is open are not shown
        // until it is opened again.
        binding.tvInfo.setText("服务器：" + Constant.APP_BASE_URL
                + "\n版本：" + CommonUntil.getVersionName(context)
                + "\n登录：" + (UserUntil.getLogin(context) ? "是" : "否")
                + "\ntoken：" + UserUntil.getToken(context)
                + "\nrid：" + UserUntil.getRid(context)
                + "\n定位：" + preference.getString("locLat") + "," + preference.getString("loclng"));
        binding.cbLog.setChecked(MyApplication.isLog);
        // The checkbox writes the static flag directly, so the change lasts for the rest of the
        // process.
        binding.cbLog.setOnCheckedChangeListener((buttonView, isChecked) -> MyApplication.isLog = isChecked);
    }
}
