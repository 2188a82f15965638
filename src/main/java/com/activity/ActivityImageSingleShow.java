/*
 * Shows the single image from the imgurl extra in a zoomable PhotoView through LoadImage, and
 * closes the screen when the photo is tapped.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.base.BaseActivity;
import com.custom.photoView.PhotoViewAttacher;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityImageSingleShowBinding;

/**
 * 单张图片查看（imgurl），点击关闭
 */
public class ActivityImageSingleShow extends BaseActivity {
    private ActivityImageSingleShowBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_single_show);
        // The address goes to LoadImage exactly as read from the intent, without any check.
        LoadImage(binding.imgPhoto, getIntent().getStringExtra("imgurl"));
        binding.imgPhoto.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float v, float v1) {
                finish();
            }
        });
    }
}
