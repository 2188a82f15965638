/*
 * Shows the size of the app's external cache directory and offers to clear it or to open the
 * system app-details settings. caches() measures the folder with CacheUtill and writes the
 * formatted size to tvName. The clear button empties the cache with CleanUtils and then calls
 * caches() again so the displayed size updates.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.base.BaseActivity;
import com.blankj.utilcode.utils.AppUtils;
import com.blankj.utilcode.utils.CleanUtils;
import com.common.CacheUtill;

import java.io.File;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityClearCacheBinding;

/**
 * 清除缓存
 */
public class ActivityClearCache extends BaseActivity implements View.OnClickListener {
    private ActivityClearCacheBinding mBinding = null;
    private File file2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_clear_cache);
        initToolBar(mBinding.toolbar, getString(R.string.title_clear_cache));
        caches();
        initClick();
    }

    private void initClick() {
        mBinding.btnOk.setOnClickListener(this);
        mBinding.btnGetSettings.setOnClickListener(this);
    }

    public void caches() {
        // 缓存处理

        try {
            // getExternalCacheDir returns null when external storage is unavailable; toString then
            // throws, the catch below handles it, and tvName keeps its old text.
            file2 = new File(context.getExternalCacheDir().toString());
            // Creates the folder if it is missing so it can still be measured.
            if (!file2.exists()) {
                file2.mkdirs();
            }
            long length = CacheUtill.getFolderSize(file2);
            String formatSize = CacheUtill.getFormatSize(length);
            mBinding.tvName.setText(formatSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                CleanUtils.cleanExternalCache(context);
                // Measures again after clearing so the shown size reflects the emptied cache.
                caches();
                break;
            case R.id.btn_getSettings:
                AppUtils.getAppDetailsSettings(context);
                break;
        }
    }
}
