/*
 * Pages through a list of images full screen, one page per image, with a one-based position label,
 * and closes on a tap on any image. onCreate reads the list, type and start index from the extras,
 * installs MyVpAdapter and jumps to the index. A page-change listener keeps the label in step.
 * When type is "1", entries are loaded through ImageLoad.glideLoader; any other value loads them
 * through LoadImage.
 */
package com.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.BaseActivity;
import com.common.ImageLoad;
import com.custom.photoView.PhotoView;
import com.custom.photoView.PhotoViewAttacher;

import java.util.ArrayList;

import org.obvaren.dddc.R;

/**
 * 已选图片预览：arraylist 为图片，从 index 开始；type 为 "1" 时是本机选出的图片文件；点击关闭
 */
public class ActivityImagePerview extends BaseActivity {
    private ViewPager mViewPager;
    private TextView mTvPosition;
    /**
     * Stays empty when the extra is missing, so the pager has no pages and the label is blank.
     */
    private ArrayList<String> list = new ArrayList<>();
    private String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_perview);
        mViewPager = (ViewPager) findViewById(R.id.vp_image);
        mTvPosition = (TextView) findViewById(R.id.tv_position);
        Bundle bundle = getIntent().getExtras();
        int index = 0;
        if (bundle != null) {
            if (bundle.getStringArrayList("arraylist") != null) {
                list = bundle.getStringArrayList("arraylist");
            }
            type = bundle.getString("type", "");
            index = bundle.getInt("index", 0);
        }
        // Leaves 30 pixels between neighbouring pages.
        mViewPager.setPageMargin(30);
        mViewPager.setAdapter(new MyVpAdapter());
        mViewPager.setCurrentItem(index);
        // The listener only fires on later page changes, so the label for the starting page is set
        // here.
        setPosition(index);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setPosition(position);
            }
        });
    }

    private void setPosition(int position) {
        // One-based; for example, position 0 of 4 images reads "1/4". Shows an empty string when
        // there are no images.
        mTvPosition.setText(list.size() == 0 ? "" : (position + 1) + "/" + list.size());
    }

    private class MyVpAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page gets a fresh view, inflated without a parent and added to the container
            // below.
            View view = getLayoutInflater().inflate(R.layout.imagevew_listview_item, null);
            PhotoView photo = (PhotoView) view.findViewById(R.id.img_photo_view);
            if (type.equals("1")) {
                // A file path on this device.
                ImageLoad.glideLoader(context, photo, list.get(position));
            } else {
                LoadImage(photo, list.get(position));
            }
            photo.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float v, float v1) {
                    // A tap on the photo closes the whole preview, not just the page.
                    finish();
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem returned as the page's key.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // The page view is its own key, so a plain identity check matches a view to its page.
            return view == o;
        }
    }
}
