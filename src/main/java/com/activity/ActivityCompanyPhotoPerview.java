/*
 * Full-screen pager preview of album pictures, opened with the URL list, start index, company id,
 * name and code as intent extras. A "n/total" label follows the selected page, and p1 keeps the
 * current index for the background-image requests. A tap on a picture closes the screen. A long
 * press opens a four-action dialog whose choice arrives in onItemClick by index. Indexes 0 and 1
 * post the current URL to two background endpoints, 2 opens the share screen when logged in, and 3
 * saves the picture.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.custom.photoView.PhotoView;
import com.custom.photoView.PhotoViewAttacher;
import com.view.alertview.AlertView;
import com.view.alertview.OnItemClickListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityCompanyPhotoPerviewBinding;

/**
 * 企业 相册 点击图片进入的图片预览页面
 */

public class ActivityCompanyPhotoPerview extends BaseActivity implements OnItemClickListener, IHttpRequest {

    private ActivityCompanyPhotoPerviewBinding binding;



    /**
     * The URL list from the intent; getCount, the label and every action read it, so the intent
     * must carry "list".
     */
    private ArrayList<String> list;
    private int position;

    private List<Bitmap> bimaplist = new ArrayList<>(); //图片数据源

    private MyVpAdapter adapter;//适配器

    private String name, company_id;
    private String mCode = "";


    /**
     * Index of the page on screen. It starts at the intent position and is updated by
     * onPageSelected; setBgImg reads it.
     */
    private int p1 = 0;//图片位置

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_company_photo_perview);
        bimaplist.clear();
        initBar();
        initClick();
    }




    /**
     * Besides the toolbar, this reads the intent extras and sets up the pager, so it must run
     * before initClick.
     */
    private void initBar() {
        //设置标题栏背景色
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        //设置返回图标
        binding.toolbar.setNavigationIcon(R.mipmap.ic_back);
        //回退点击事件
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Intent i = getIntent();
        company_id = i.getStringExtra("id");
        name = i.getStringExtra("name");
        list = i.getStringArrayListExtra("list");
        position = i.getIntExtra("position", 0);
        Log("图片url" + list.toString());



        position = i.getIntExtra("position", 0);
        p1 = position;
        mCode = i.getStringExtra("code");

        // 1.获取界面上一共有多少页
        StringBuffer buffer1 = new StringBuffer("1/");
        buffer1.append(list.size());
        // Gives a provisional "1/total"; it is overwritten once the start page is applied below.
        binding.tvImgPostion.setText(buffer1.toString());
        binding.imagePreview.setPageMargin(30);
        //2.3.绑定适配器
        adapter = new MyVpAdapter();
        binding.imagePreview.setAdapter(adapter);


        //2.4.设置默认显示的当前的position
        binding.imagePreview.setCurrentItem(position);
        StringBuffer buffer = new StringBuffer();
        binding.tvImgPostion.setText(buffer.append(position + 1).append("/").append(list.size()));


    }

    private void initClick() {
        /**
         * 设置页面监听
         * position 下标:0,1,2,3,...,集合中索引,从0开始
         * position 页数:1,2,3,4,...,如果要告诉客户有几页,使用页数
         */
        binding.imagePreview.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //位置滑动百分比,偏移的像素

            }

            @Override
            public void onPageSelected(int position) {
                // Keeping p1 in step makes the background actions use the picture now on screen.
                p1 = position;
                //显示的是第几页
                int size = list.size();
                // position+1 表示现在是第几页
                binding.tvImgPostion.setText((position + 1) + "/" + size);



            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //页面滚动的时候的状态
            }
        });


    }

    @Override
    public void onItemClick(Object o, int position) {

        switch (position) {
            case 0:
                setBgImg("apps/company/setBgImg");
                break;
            case 1:
                setBgImg("apps/company/setIntroductionBgImg");
                break;
            case 2:
                if (UserUntil.isLogin(context)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("share_model", "company_album");
                    bundle.putString("data_id", company_id);
                    bundle.putString("content", name);
                    ArrayList<String> list = new ArrayList<>();
                    // The share sends a one-element list holding only the picture on screen.
                    list.add(this.list.get(binding.imagePreview.getCurrentItem()));
                    bundle.putStringArrayList("list",list);
                    StartActivity(ActivityFriendCiclePublishNew.class, bundle);
                }
                break;
            case 3:
                // 保存图片到本地
                CommonUntil.savePicture(context, this.list.get(binding.imagePreview.getCurrentItem()));
                break;

        }

    }

    /**
     * Posts the current picture URL and the token to the given endpoint with tag 0; the reply hint
     * is toasted.
     */
    private void setBgImg(String url) {
        startLoad(4);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("img", list.get(p1).toString());
        builder.add("token", UserUntil.getToken(context));
        httpPostRequset(this, url, builder, null, null, 0);
    }

    @Override
    public void responseSucceed(int code, String response, Object jsonT) {
        stopLoad();
        // Both branches show the server's hint, so success and failure differ only in the message
        // text.
        try {
            JSONObject json = new JSONObject(response);
            if (json.optString("code").equals("40000")) {

                Toast(json.optString("hint").toString());
            } else {
                Toast(json.optString("hint").toString());

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
    }


    /**
     * Each page is an inflated view holding a zoomable picture, added to the pager's container
     * directly.
     */
    private class MyVpAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return list.size();
        }



        /**
         * 解决刷新不调用问题
         */
        private int mChildCount = 0;

        @Override
        public void notifyDataSetChanged() {
            mChildCount = getCount();
            super.notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the pager discard and re-create existing pages after
            // notifyDataSetChanged. Once the count is used up, the default result applies.
            if (mChildCount > 0) {
                mChildCount--;
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Inflated without a parent; the view is added to the container below.
            View view = getLayoutInflater().inflate(R.layout.imagevew_listview_item, null);

            PhotoView photo = (PhotoView) view.findViewById(R.id.img_photo_view);

            ProgressBar pb = (ProgressBar) view.findViewById(R.id.pb);

            LoadImage(photo,list.get(position));
            photo.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {

                @Override
                public void onPhotoTap(View view, float v, float v1) {
                    finish();
                }
            });
            photo.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    initData();
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });

            //将view添加到容器中
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);

        }

        @Override
        public boolean isViewFromObject(View view, Object o) {

            // Pages are identified by identity, because instantiateItem returns the page view
            // itself as its key.
            return view == o;
        }
    }
    private void initData() {
        // The activity is passed as the dialog's click listener, so selections arrive in
        // onItemClick.
        AlertView alertViews = new AlertView(null, null, null, new String[]{getString(R.string.tips_set_home_bg), getString(R.string.tips_set_content_bg), getString(R.string.tips_share_cicle), getString(R.string.tips_save_img)}, null, new String[]{getString(R.string.cancle)}, this, AlertView.Style.Alert, this);
        alertViews.show();

    }

}
