/*
 * Pages through network images full screen from a list of addresses, starting at a given position,
 * with a one-based position label. A tap on an image closes the screen. A long press opens an
 * AlertView with a save entry, and this activity, as its OnItemClickListener, saves the current
 * page's image when that entry is picked. MyVpAdapter builds one PhotoView page per address and
 * loads it through LoadImage.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.base.BaseActivity;
import com.common.CommonUntil;
import com.custom.photoView.PhotoView;
import com.custom.photoView.PhotoViewAttacher;
import com.view.alertview.AlertView;
import com.view.alertview.OnItemClickListener;

import java.util.ArrayList;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityImageWebpreviewBinding;

/**
 * 网络图片预览：list 为图片地址，从 position 开始；点击关闭，长按保存图片
 */
public class ActivityImageWebPerview extends BaseActivity implements OnItemClickListener {
    private ActivityImageWebpreviewBinding binding;
    /**
     * Stays empty unless the list extra is present, and then the pager shows no pages.
     */
    private ArrayList<String> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_webpreview);
        if (getIntent().getStringArrayListExtra("list") != null) {
            list = getIntent().getStringArrayListExtra("list");
        }
        // Defaults to 0, the first image, when the extra is absent.
        int position = getIntent().getIntExtra("position", 0);
        binding.imagePreview.setPageMargin(30);
        binding.imagePreview.setAdapter(new MyVpAdapter());
        binding.imagePreview.setCurrentItem(position);
        // The page-change listener only reacts to later changes, so the label for the starting
        // page is set here.
        setPosition(position);
        binding.imagePreview.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setPosition(position);
            }
        });
    }

    /**
     * Shows the page as one-based, e.g. "2/5".
     */
    private void setPosition(int position) {
        binding.tvImgPostion.setText(list.size() == 0 ? "" : (position + 1) + "/" + list.size());
    }

    @Override
    public void onItemClick(Object o, int position) {
        // Only position 0, the single save entry, acts; every other position is ignored.
        if (position == 0) {
            // The address is taken from the page that is current when the entry is picked.
            CommonUntil.savePicture(context, list.get(binding.imagePreview.getCurrentItem()));
        }
    }

    private class MyVpAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = getLayoutInflater().inflate(R.layout.imagevew_listview_item, null);
            PhotoView photo = (PhotoView) view.findViewById(R.id.img_photo_view);
            // Every entry is treated as a network address and loaded through LoadImage.
            LoadImage(photo, list.get(position));
            photo.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float v, float v1) {
                    finish();
                }
            });
            photo.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Title and message are null, so the dialog shows just the save entry and a
                    // cancel button. The choice comes back to this activity's onItemClick.
                    new AlertView(null, null, null, null, new String[]{getString(R.string.tips_save_img)},
                            new String[]{getString(R.string.cancle)}, context, AlertView.Style.Alert, ActivityImageWebPerview.this).show();
                    // Returning true consumes the long press.
                    return true;
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem returned for this page.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // The page view is its own key object.
            return view == o;
        }
    }
}
