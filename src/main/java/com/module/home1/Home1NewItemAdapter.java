/*
 * Renders one section of a multi-section home screen built with the vlayout DelegateAdapter, where
 * each adapter instance draws every entry of its section in a single layout picked by a type
 * string. onBindViewHolder compares that string against the constants and hands the holder to one
 * init method, which fills text, images and countdowns and attaches click listeners. Clicks go
 * through initClick, initClickQy or getActivitySet, which map the entry's href_model string to an
 * explicit Intent started from the stored context. The list entries in data drive per-position
 * binding. The whole section in datasBeen feeds the fixed-slot layouts that bind only at position
 * 0 and read entries by index 0, 1 or 2.
 */
package com.module.home1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.activity.ActivityApplyClassify;
import com.activity.ActivityAsToBuyDetail;
import com.activity.ActivityAskToBuyClassify;
import com.activity.ActivityCategoryProduct;
import com.activity.ActivityClassifyProduct;
import com.activity.ActivityCompanyAdd;
import com.activity.ActivityCompanyIntroduce;
import com.activity.ActivityFriendCicle;
import com.activity.ActivityGetCoupon;
import com.activity.ActivityInformations;
import com.activity.ActivityInformationsDetails;
import com.activity.ActivityMyTopUp;
import com.activity.ActivityMywallet;
import com.activity.ActivityProduct;
import com.activity.ActivityProductDetail;
import com.activity.ActivityShopClassify;
import com.activity.ActivityShopManagement;
import com.activity.ActivityTimelimit;
import com.activity.ActivityWeb;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.blankj.utilcode.utils.PhoneUtils;
import com.common.ClassUtils;
import com.common.CommonUntil;
import com.common.GoToActivity;
import com.common.ImageLoad;
import com.common.LSharePreference;
import com.common.UserUntil;
import com.custom.DialogTool;
import com.custom.GlideImageLoader;
import com.custom.MarqueeViewHome;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.HomeNewEntity;
import com.view.TextViewPrice;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.dddc.R;

/**
 * Acts both as the sub-adapter handed to DelegateAdapter and as the click listener of any carousel
 * Banner it binds, so banner taps arrive in OnBannerClick.
 */
public class Home1NewItemAdapter extends DelegateAdapter.Adapter<Home1NewItemAdapter.VH> implements OnBannerClickListener {
    //    图片区块（轮播图，图片，专题）
    private static final String CAROUSEL = "carousel";//轮播图
    private static final String WINDOW = "window";//橱窗
    private static final String ACTIVITY_THREE = "activity_three";//三宫格商品列表
    private static final String ROW_TWO = "row_two";// 2栏图
    private static final String ACTIVITY_ROW = "activity_row";//两行两列商品列表
    private static final String ACTIVITY_DIVERSE = "activity_diverse";//多样性活动
    /**
     * Entries of this type go to initTheme, which picks its image loader by the entry's
     * href_model.
     */
    private static final String THEME = "theme";
    //    商品区块（商品，商品列表）
    private static final String SCROLL = "scroll";
    /**
     * For this type getItemCount reports a single item, and initProductROW draws every entry
     * inside that one holder.
     */
    private static final String PRODUCT_ROW = "product_row";
    //    文章区块（文字列表，搜索）
    private static final String TABLE = "table";
    /**
     * Bound by initPage as a price card with a square half-screen image and an optional label
     * image.
     */
    private static final String PAGE = "page";
    private static final String TABLE_ROW = "table_row";
    /**
     * The constant's name differs from its value, so a section must carry the literal
     * "news_column" to reach initTableColumn.
     */
    private static final String TABLE_COLUMN = "news_column";
    /**
     * Must be non-null, because equals is called on it in every bind and in getItemCount.
     */
    private String mType;
    /**
     * Entries bound one per position; for most types its size is the item count, and
     * onBindViewHolder reads data.get(position) before dispatching.
     */
    private List<HomeNewEntity.ListBean.SectionBean.SectionDatasBean> data;
    /**
     * Returned unchanged from onCreateLayoutHelper, so it decides how DelegateAdapter arranges
     * this section's holders.
     */
    private LayoutHelper layoutHelper;
    /**
     * Layout resource id inflated for every holder, whatever the view type.
     */
    private int layout;
    private Context mContext;
    private Activity mActivity;
    /**
     * Stays null until a service_phone window cell is tapped; each such tap replaces it with a new
     * dialog.
     */
    private DialogTool mDialogTool = null;
    /**
     * The whole section; fixed-slot layouts index its section_datas directly, and initTop reads
     * its title, subtitle and visibility flags.
     */
    private HomeNewEntity.ListBean.SectionBean datasBeen;

    public Home1NewItemAdapter(Context context, LayoutHelper layoutHelper, int layout, List<HomeNewEntity.ListBean.SectionBean.SectionDatasBean> data, String type, HomeNewEntity.ListBean.SectionBean datasBeen) {
        this.mType = type;
        mContext = context;
        // The cast requires an Activity context; any other Context throws ClassCastException while
        // the adapter is being built.
        mActivity = (Activity) mContext;
        this.datasBeen = datasBeen;
        this.layoutHelper = layoutHelper;
        this.layout = layout;
        this.data = data;
    }

    /**
     * Dispatches on mType like onBindViewHolder, except that PRODUCT_ROW binds nothing here and
     * the "guide" and "line" types are not handled at all.
     */
    protected void convert(BaseViewHolder holder, HomeNewEntity.ListBean.SectionBean.SectionDatasBean item, int position) {
        if (mType.equals(TABLE_COLUMN)) {
            initTableColumn(holder, item);//列表
        } else if (mType.equals(TABLE_ROW)) {
            initTableRow(holder, item);//图文
        } else if (mType.equals(PAGE)) {
            initPage(holder, item);//瀑布流
        } else if (mType.equals(CAROUSEL)) {
            initCarousel(holder, position);//轮播图
        } else if (mType.equals(SCROLL)) {
            initScroll(holder, position, item);//搜索
        } else if (mType.equals(TABLE)) {
            initTable(holder, item);//一行两个
        } else if (mType.equals(THEME)) {
            initTheme(holder, item);//一行一个
        } else if (mType.equals(PRODUCT_ROW)) {
        } else if (mType.equals(ACTIVITY_THREE)) {
            initActivityThree(holder, position);//活动
        } else if (mType.equals(ACTIVITY_ROW)) {
            initActivityRow(holder, position);
        } else if (mType.equals(ROW_TWO)) {
            initRowTwo(holder, item);
        } else if (mType.equals(WINDOW)) {
            initWindow(holder, position);
        } else if (mType.equals(ACTIVITY_DIVERSE)) {
            initActivityDiverse(holder, item);
        }
    }

    /**
     * Sets the title, starts the countdown when a time is given, loads the image at full screen
     * width, and routes clicks to initClick.
     */
    private void initActivityDiverse(final BaseViewHolder holder, final HomeNewEntity.ListBean.SectionBean.SectionDatasBean bean) {
        CountdownView countdown = holder.getView(R.id.tv_time);
        holder.setText(R.id.tv_title, bean.getTitle());
        // An empty time leaves the countdown unstarted; any other value must parse as a long or
        // Long.valueOf throws NumberFormatException.
        if (!bean.getTime().equals("")) {
            // The time is taken as seconds and turned into milliseconds for CountdownView, so
            // "3600" becomes 3,600,000 ms, a one-hour countdown.
            long time = Long.valueOf(bean.getTime()) * 1 * 1000;
            countdown.start(time);//倒计时
        }
        // The size passed is the full screen width by half the width minus 6 dp converted by
        // dip2px; on a 1080-pixel-wide screen that is 1080 by 540 pixels less that margin.
        ImageLoad.getInstance().displayImage(holder.getView(R.id.iv_image), bean.getImg(), CommonUntil.getScreenWidth(mContext), CommonUntil.getScreenWidth(mContext) / 2 - CommonUntil.dip2px(mContext, 6));
        // When CommonUntil.onClick() returns true the tap is dropped before any navigation; every
        // debounced listener in this adapter uses the same check.
        holder.getConvertView().setOnClickListener((View v) -> {
            if (CommonUntil.onClick()) return;
            initClick(bean);
        });
    }

    /**
     * 橱窗
     *
     * @param holder
     * @param position
     */
    private void initWindow(final BaseViewHolder holder, int position) {
        // Only the holder at position 0 is filled, and it needs at least three section entries or
        // get(2) throws IndexOutOfBoundsException; holders at other positions keep lllayout as the
        // layout inflates it.
        if (position == 0) {
            holder.getView(R.id.lllayout).setVisibility(View.VISIBLE);
            LinearLayout ll_item1 = holder.getView(R.id.ll_item1);
            LinearLayout ll_item2 = holder.getView(R.id.ll_item2);
            LinearLayout ll_item3 = holder.getView(R.id.ll_item3);
            ImageView iv_image1 = holder.getView(R.id.iv_image1);
            ImageView iv_image2 = holder.getView(R.id.iv_image2);
            ImageView iv_image3 = holder.getView(R.id.iv_image3);
            holder.setText(R.id.tv_name1, datasBeen.getSection_datas().get(0).getTitle())
                    .setText(R.id.tv_name2, datasBeen.getSection_datas().get(1).getTitle())
                    .setText(R.id.tv_name3, datasBeen.getSection_datas().get(2).getTitle());
            // Each of the three cells passes its fixed slot index, not the adapter position, so
            // cell n always acts on section entry n.
            ll_item1.setOnClickListener((View v) -> {
                if (CommonUntil.onClick()) return;
                initClickQy(0);
            });
            ll_item2.setOnClickListener((View v) -> {
                if (CommonUntil.onClick()) return;
                initClickQy(1);
            });
            ll_item3.setOnClickListener((View v) -> {
                if (CommonUntil.onClick()) return;
                initClickQy(2);
            });
        }
    }

    /**
     * 区块橱窗
     *
     * @param position
     */
    private void initClickQy(final int position) {
        // Each href_model is tested in its own if rather than an else-if chain, but the literals
        // differ, so at most one branch acts for a given entry. Unlike initClick, the
        // internal-or-web choice here reads getHref() rather than getHref_type(), and the web page
        // address comes from data_id.
        if (datasBeen.getSection_datas().get(position).getHref_model().equals("service_phone")) {
            // A service_phone entry with an empty data_id shows no dialog, and since that data_id
            // is the number, it returns before any later test.
            if (datasBeen.getSection_datas().get(position).getData_id().equals("")) return;
            // A fresh dialog is built for every tap, and the field keeps only the latest one.
            mDialogTool = new DialogTool(mContext);
            mDialogTool.dialogShow(mContext.getString(R.string.Review_tips), mContext.getString(R.string.Determine_the_call) + datasBeen.getSection_datas().get(position).getData_id());
            mDialogTool.setOnDialogClickListener(new DialogTool.OnDialogClickListener() {
                @Override
                public void onDialogOkClick() {
                    // The number is read again from the section when OK is pressed, through the
                    // captured final position, rather than being copied when the dialog opens.
                    PhoneUtils.call(mContext, datasBeen.getSection_datas().get(position).getData_id());
                }

                @Override
                public void onDialogCancelClick() {
                }
            });
        }
        // Recruitment entries with href "2" open the internal article screen with data_id as "id";
        // any other href opens data_id as a web page.
        if (datasBeen.getSection_datas().get(position).getHref_model().equals("recruitment")) {
            if (datasBeen.getSection_datas().get(position).getHref().equals("2")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", datasBeen.getSection_datas().get(position).getData_id());
                StartActivity(ActivityInformationsDetails.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", datasBeen.getSection_datas().get(position).getData_id());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
        if (datasBeen.getSection_datas().get(position).getHref_model().equals("company_introduce")) {
            if (datasBeen.getSection_datas().get(position).getHref().equals("2")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", datasBeen.getSection_datas().get(position).getData_id());
                StartActivity(ActivityCompanyIntroduce.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", datasBeen.getSection_datas().get(position).getData_id());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
        // In this method weburl entries with href "2" open the company introduction screen, the
        // same target as company_introduce, not the article screen.
        if (datasBeen.getSection_datas().get(position).getHref_model().equals("weburl")) {
            if (datasBeen.getSection_datas().get(position).getHref().equals("2")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", datasBeen.getSection_datas().get(position).getData_id());
                StartActivity(ActivityCompanyIntroduce.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", datasBeen.getSection_datas().get(position).getData_id());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
    }

    /**
     * 2栏
     *
     * @param holder
     * @param bean
     */
    private void initRowTwo(final BaseViewHolder holder, HomeNewEntity.ListBean.SectionBean.SectionDatasBean bean) {
        // The image loads only when a radius is present, and that radius must parse as an int
        // because it is passed as the corner value; with no radius, nothing is written to the
        // ImageView in this bind.
        if (bean.getRadius() != null && !bean.getRadius().equals("")) {
            ImageLoad.glideLoader(mContext, holder.getView(R.id.iv_image), bean.getImg(), Integer.valueOf(bean.getRadius()));
        }
        holder.setText(R.id.tv_name, bean.getTitle());
        holder.getConvertView().setOnClickListener((View v) -> {
            if (CommonUntil.onClick()) return;
            initClick(bean);
        });
    }

    /**
     * 轮播
     *
     * @param holder
     * @param position
     */
    private void initCarousel(final BaseViewHolder holder, int position) {
        // The banner is set up only in the position-0 holder; the other positions draw nothing
        // from this method.
        if (position == 0) {
            Banner banner = holder.getView(R.id.banner);
            // Registering the adapter means banner taps are handled by OnBannerClick, which maps
            // them back to section entries.
            banner.setOnBannerClickListener(Home1NewItemAdapter.this);
            //设置轮播图的标题和图片
            banner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUntil.getScreenWidth(mContext) / 2));
            // The image URLs are gathered in section order, so banner page order matches
            // section_datas order.
            List<String> dataBean = new ArrayList<>();
            for (int i = 0; i < datasBeen.getSection_datas().size(); i++) {
                dataBean.add(datasBeen.getSection_datas().get(i).getImg());
            }
            banner.setImages(dataBean).setImageLoader(new GlideImageLoader()).start();
        }
    }

    /**
     * 活动商品广告
     *
     * @param holder
     * @param position
     */
    private void initActivityRow(final BaseViewHolder holder, int position) {
        // Fills a two-slot block from section entries 0 and 1, so it needs at least two entries;
        // only the position-0 holder is touched.
        if (position == 0) {
            holder.getView(R.id.llrusp3).setVisibility(View.VISIBLE);
            TextView tv_title1_rusp3 = holder.getView(R.id.tv_title1_rusp3);
            TextView tv_title2_rusp3 = holder.getView(R.id.tv_title2_rusp3);
            LinearLayout rl_1_rusp3 = holder.getView(R.id.rl_1_rusp3);
            LinearLayout rl_2_rusp3 = holder.getView(R.id.rl_2_rusp3);
            LinearLayout rl_3_rusp3 = holder.getView(R.id.rl_3_rusp3);
            LinearLayout rl_4_rusp3 = holder.getView(R.id.rl_4_rusp3);
            TextView tv_desc3_rusp3 = holder.getView(R.id.tv_desc3_rusp3);
            TextView tv_desc2_rusp3 = holder.getView(R.id.tv_desc2_rusp3);
            TextView tv_desc1_rusp3 = holder.getView(R.id.tv_desc1_rusp3);
            ImageView iv_iamge2_rusp3 = holder.getView(R.id.iv_iamge2_rusp3);
            ImageView iv_iamge1_rusp3 = holder.getView(R.id.iv_iamge1_rusp3);
            TextView tv_time2_rusp3 = holder.getView(R.id.tv_time2_rusp3);
            TextView tv_time3_rusp3 = holder.getView(R.id.tv_time3_rusp3);
            CountdownView tv_time1_rusp3 = holder.getView(R.id.tv_time1_rusp3);
            tv_title1_rusp3.setText(datasBeen.getSection_datas().get(0).getTitle());
            tv_title2_rusp3.setText(datasBeen.getSection_datas().get(1).getTitle());
            // Slot 0 picks its sub-layout by href_model: flash_list shows rl_4 with a live
            // countdown, and anything else shows rl_3 with a static day count.
            if (datasBeen.getSection_datas().get(0).getHref_model().equals("flash_list")) {//秒杀
                rl_4_rusp3.setVisibility(View.VISIBLE);
                tv_desc1_rusp3.setText(datasBeen.getSection_datas().get(0).getSub_title());
                // Seconds become milliseconds for the countdown, so "7200" starts a two-hour
                // timer.
                long time = Long.valueOf(datasBeen.getSection_datas().get(0).getTime()) * 1 * 1000;
                tv_time1_rusp3.start(time);//倒计时
            } else {
                rl_3_rusp3.setVisibility(View.VISIBLE);
                // Whole days come from integer division by 60, 60 and 24, so 200000 seconds gives
                // 3333, then 55, then 2 days, the remainder dropped.
                tv_time3_rusp3.setText(String.valueOf((int) ((Long.valueOf(datasBeen.getSection_datas().get(0).getTime())) / 60 / 60 / 24)));
                tv_desc3_rusp3.setText(datasBeen.getSection_datas().get(0).getSub_title());
            }
            tv_desc2_rusp3.setText(datasBeen.getSection_datas().get(1).getSub_title());
            tv_time2_rusp3.setText(String.valueOf((int) ((Long.valueOf(datasBeen.getSection_datas().get(1).getTime())) / 60 / 60 / 24)));
            // An empty image string skips loading, so the ImageView keeps whatever it already
            // shows.
            if (!datasBeen.getSection_datas().get(0).getImg().equals("")) {
                ImageLoad.glideLoader(mContext, iv_iamge1_rusp3, datasBeen.getSection_datas().get(0).getImg());
            }
            if (!datasBeen.getSection_datas().get(1).getImg().equals("")) {
                ImageLoad.glideLoader(mContext, iv_iamge2_rusp3, datasBeen.getSection_datas().get(1).getImg());
            }
            // The two slots route to getActivitySet with fixed indexes 0 and 1, after the debounce
            // check.
            rl_1_rusp3.setOnClickListener(view -> {
                if (CommonUntil.onClick()) return;
                getActivitySet(0);
            });
            rl_2_rusp3.setOnClickListener(view -> {
                if (CommonUntil.onClick()) return;
                getActivitySet(1);
            });
        }
    }

    /**
     * Every branch needs a logged-in user; when UserUntil.isLogin returns false nothing opens.
     * mine_wallet opens the wallet, coupon_receive_list opens the coupon screen with an empty
     * companyid, and any other href_model falls through to the time-limited purchase screen.
     */
    private void getActivitySet(final int position) {
        if (datasBeen.getSection_datas().get(position).getHref_model().equals("mine_wallet")) {//我的钱包
            if (!UserUntil.isLogin(mContext)) return;
            StartActivity(ActivityMywallet.class);
        } else if (datasBeen.getSection_datas().get(position).getHref_model().equals("coupon_receive_list")) {//领取优惠券
            if (!UserUntil.isLogin(mContext)) return;
            Bundle bundle = new Bundle();
            bundle.putString("companyid", "");
            StartActivity(ActivityGetCoupon.class, bundle);
        } else {//限时购
            if (!UserUntil.isLogin(mContext)) return;
            StartActivity(ActivityTimelimit.class);//限时购
        }
    }

    /**
     * 活动商品广告
     *
     * @param holder
     * @param position
     */
    private void initActivityThree(final BaseViewHolder holder, int position) {
        // Needs at least three section entries and fills only the position-0 holder. Slot 0 always
        // runs a countdown, and slots 1 and 2 show whole-day counts computed as in
        // initActivityRow.
        if (position == 0) {
            LinearLayout llrusp5 = holder.getView(R.id.llrusp5);
            LinearLayout rl1 = holder.getView(R.id.rl_1_rusp5);
            RelativeLayout rl3 = holder.getView(R.id.rl_3_rusp5);
            RelativeLayout rl2 = holder.getView(R.id.rl_2_rusp5);
            TextView tv_title1 = holder.getView(R.id.tv_title1_rusp5);
            TextView tv_title2 = holder.getView(R.id.tv_title2_rusp5);
            TextView tv_title3 = holder.getView(R.id.tv_title3_rusp5);
            TextView tv_desc3 = holder.getView(R.id.tv_desc3_rusp5);
            TextView tv_desc2 = holder.getView(R.id.tv_desc2_rusp5);
            TextView tv_desc1 = holder.getView(R.id.tv_desc1_rusp5);
            ImageView iamge3 = holder.getView(R.id.iv_iamge3_rusp5);
            ImageView iamge2 = holder.getView(R.id.iv_iamge2_rusp5);
            ImageView iamge1 = holder.getView(R.id.iv_iamge1_rusp5);
            CountdownView tv_time1 = holder.getView(R.id.tv_time1_rusp5);
            TextView tv_time2 = holder.getView(R.id.tv_time2_rusp5);
            TextView tv_time3 = holder.getView(R.id.tv_time3_rusp5);
            llrusp5.setVisibility(View.VISIBLE);
            tv_title1.setText(datasBeen.getSection_datas().get(0).getTitle());
            tv_title2.setText(datasBeen.getSection_datas().get(1).getTitle());
            tv_title3.setText(datasBeen.getSection_datas().get(2).getTitle());
            tv_desc1.setText(datasBeen.getSection_datas().get(0).getSub_title());
            tv_desc2.setText(datasBeen.getSection_datas().get(1).getSub_title());
            tv_desc3.setText(datasBeen.getSection_datas().get(2).getSub_title());
            // For example a time of "86400" shows 1, and "86399" shows 0, because the division
            // truncates.
            tv_time2.setText(String.valueOf((int) ((Long.valueOf(datasBeen.getSection_datas().get(1).getTime())) / 60 / 60 / 24)));
            tv_time3.setText(String.valueOf((int) ((Long.valueOf(datasBeen.getSection_datas().get(2).getTime())) / 60 / 60 / 24)));
            // Slot 0's time must parse as a long whether or not it is empty, because no emptiness
            // check guards this conversion.
            long time = Long.valueOf(datasBeen.getSection_datas().get(0).getTime()) * 1 * 1000;
            tv_time1.start(time);//倒计时
            if (!datasBeen.getSection_datas().get(0).getImg().equals("")) {
                ImageLoad.glideLoader(mContext, iamge1, datasBeen.getSection_datas().get(0).getImg());
            }
            if (!datasBeen.getSection_datas().get(1).getImg().equals("")) {
                ImageLoad.glideLoader(mContext, iamge2, datasBeen.getSection_datas().get(1).getImg());
            }
            if (!datasBeen.getSection_datas().get(2).getImg().equals("")) {
                ImageLoad.glideLoader(mContext, iamge3, datasBeen.getSection_datas().get(2).getImg());
            }
            // These three listeners call getActivitySet directly, without the
            // CommonUntil.onClick() check used elsewhere.
            rl1.setOnClickListener(view -> getActivitySet(0));
            rl2.setOnClickListener(view -> getActivitySet(1));
            rl3.setOnClickListener(view -> getActivitySet(2));
        }
    }

    /**
     * Because getItemCount is 1 for this type, a single holder hosts one inflated row per entry of
     * data, stacked in the container.
     */
    private void initProductROW(final BaseViewHolder holder, int pos) {
        LinearLayout container = holder.getView(R.id.container);
        // Clearing first makes a rebind of the same holder replace the rows instead of appending a
        // second copy of every entry.
        container.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            HomeNewEntity.ListBean.SectionBean.SectionDatasBean bean = data.get(i);
            // Inflating with a null parent means the row root's layout_* attributes from XML are
            // not applied when it is added to the container.
            View view = LayoutInflater.from(mContext).inflate(R.layout.rv_home_new_product_row_item, null);
            TextView textView = view.findViewById(R.id.tvTitle);
            textView.setText(bean.getTitle());
            TextViewPrice mPrice = view.findViewById(R.id.tvmName);
            mPrice.setmPrice(bean.getPrice());
            // As in the other row binders, the image is loaded only when a radius is given, and
            // the radius must be an integer string.
            if (bean.getRadius() != null && !bean.getRadius().equals("")) {
                ImageLoad.glideLoader(mContext, view.findViewById(R.id.iv_image), bean.getImg(), Integer.valueOf(bean.getRadius()));
            }
            // Each row captures its own entry, so a tap opens the target of that row's entry; this
            // listener has no debounce check.
            view.setOnClickListener((View v) -> initClick(bean));
            container.addView(view);
        }
    }

    private void initTheme(final BaseViewHolder holder, HomeNewEntity.ListBean.SectionBean.SectionDatasBean bean) {
        // Recharge entries load through glideLoader at the image's natural size; all others are
        // sized to screen width by half width minus 6 dp.
        if (bean.getHref_model().equals("recharge")) {
            ImageLoad.glideLoader(mContext, holder.getView(R.id.iv_image), bean.getImg());
        } else {
            ImageLoad.getInstance().displayImage(mContext, holder.getView(R.id.iv_image), bean.getImg(), CommonUntil.getScreenWidth(mContext), CommonUntil.getScreenWidth(mContext) / 2 - CommonUntil.dip2px(mContext, 6));
        }
        holder.getConvertView().setOnClickListener((View v) -> {
            if (CommonUntil.onClick()) return;
            initClick(bean);
        });
    }

    /**
     * Same pattern as initTableRow with this layout's ids: a rounded image only when a radius is
     * set, the title, and a debounced click into initClick.
     */
    private void initTable(final BaseViewHolder holder, HomeNewEntity.ListBean.SectionBean.SectionDatasBean bean) {
        if (bean.getRadius() != null && !bean.getRadius().equals("")) {
            ImageLoad.glideLoader(mContext, holder.getView(R.id.ivImage), bean.getImg(), Integer.valueOf(bean.getRadius()));
        }
        holder.setText(R.id.tvName, bean.getTitle());
        holder.getConvertView().setOnClickListener((View v) -> {
            if (CommonUntil.onClick()) return;
            initClick(bean);
        });
    }

    /**
     * The ticker runs only when the section has entries and only in the position-0 holder; every
     * other case hides llTop. The ticker is fed the whole section list, not the single bound item.
     */
    private void initScroll(final BaseViewHolder holder, int position, HomeNewEntity.ListBean.SectionBean.SectionDatasBean bean) {
        LinearLayout llTop = holder.getView(R.id.llTop);
        if (datasBeen.getSection_datas().size() > 0) {
            if (position == 0) {
                ImageView imageView = holder.getView(R.id.iv_image);
                ImageLoad.getInstance().displayImage(mContext, imageView, datasBeen.getSection_title_icon());
                MarqueeViewHome marqueeView = holder.getView(R.id.viewfli);
                marqueeView.startWithList(datasBeen.getSection_datas());
                // The listener reads href_model and href_type from the entry bound at position 0,
                // and uses the clicked string only as the "id" value.
                marqueeView.setOnItemClickLitener((String str) -> {
                    if (bean.getHref_model().equals("news_detail")) {//文章详情
                        if (bean.getHref_type().equals("2")) {//内部
                            Bundle bundle = new Bundle();
                            bundle.putString("id", str);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", bean.getHref());
                        }
                    }
                });
            } else {
                llTop.setVisibility(View.GONE);
            }
        } else {
            llTop.setVisibility(View.GONE);
        }
    }

    /**
     * Draws title, subtitle and price, then loads the main image as a square whose side is half
     * the screen width minus 6 dp, for example 540 minus that margin on a 1080-pixel screen.
     */
    private void initPage(final BaseViewHolder holder, HomeNewEntity.ListBean.SectionBean.SectionDatasBean bean) {
        holder.setText(R.id.tvTitle, bean.getTitle()).setText(R.id.tvContent, bean.getSub_title());
        TextViewPrice textViewPrice = holder.getView(R.id.tvmPrice);
        textViewPrice.setmPrice(bean.getPrice());
        ImageLoad.glideLoader(mContext, holder.getView(R.id.ivImage), bean.getImg(), CommonUntil.getScreenWidth(mContext) / 2 - CommonUntil.dip2px(mContext, 6), CommonUntil.getScreenWidth(mContext) / 2 - CommonUntil.dip2px(mContext, 6));
        // In this layout href holds a label image URL, loaded only when non-empty.
        if (!bean.getHref().equals("")) {
            ImageLoad.getInstance().displayImage(mContext, holder.getView(R.id.iv_image_label), bean.getHref());
        }
        holder.getConvertView().setOnClickListener((View v) -> {
            if (CommonUntil.onClick()) return;
            initClick(bean);
        });
    }

    /**
     * Same as initTable for this layout's ids; a missing or empty radius skips the image load
     * entirely.
     */
    private void initTableRow(final BaseViewHolder holder, HomeNewEntity.ListBean.SectionBean.SectionDatasBean bean) {
        if (bean.getRadius() != null && !bean.getRadius().equals("")) {
            ImageLoad.glideLoader(mContext, holder.getView(R.id.ivImage), bean.getImg(), Integer.valueOf(bean.getRadius()));
        }
        holder.setText(R.id.tvName, bean.getTitle());
        holder.getConvertView().setOnClickListener((View v) -> {
            if (CommonUntil.onClick()) return;
            initClick(bean);
        });
    }

    private void initTableColumn(final BaseViewHolder holder, HomeNewEntity.ListBean.SectionBean.SectionDatasBean bean) {
        if (bean.getRadius() != null && !bean.getRadius().equals("")) {
            // The radius string is multiplied by 100 before being passed, so "2" reaches
            // glideLoader as 200.
            ImageLoad.glideLoader(mContext, holder.getView(R.id.ivImage), bean.getImg(), Integer.valueOf(bean.getRadius()) * 100);
        }
        // The time field is shown as raw text here, not converted to days or a countdown as in the
        // activity layouts.
        holder.setText(R.id.tvTitle, bean.getTitle()).setText(R.id.tvStitle, bean.getSub_title()).setText(R.id.tvTime, bean.getTime());
        TextViewPrice textViewPrice = holder.getView(R.id.tvmPrice);
        textViewPrice.setmPrice(bean.getPrice());
        holder.getConvertView().setOnClickListener((View v) -> {
            if (CommonUntil.onClick()) return;
            initClick(bean);
        });
    }

    /**
     * Maps an entry's href_model to one screen through separate ifs on distinct literals, so at
     * most one target opens. When href_type is "2" the internal screen opens with data_id. Any
     * other href_type opens ActivityWeb with href as "url", except weburl, which uses data_id.
     * Models joined with isLogin open nothing for a logged-out user.
     */
    private void initClick(HomeNewEntity.ListBean.SectionBean.SectionDatasBean bean) {
        Bundle bundle;
        // Web links take their address from data_id and add an empty "flag" extra, and start
        // through CommonUntil.StartActivity instead of the local helper.
        if (bean.getHref_model().equals("weburl")) {//网址
            bundle = new Bundle();
            bundle.putString("url", bean.getData_id());
            bundle.putString("flag", "");
            CommonUntil.StartActivity(mContext, ActivityWeb.class, bundle);
        }
        // equals is evaluated first, so UserUntil.isLogin runs only for flash_list entries.
        if (bean.getHref_model().equals("flash_list") && UserUntil.isLogin(mContext)) {//秒杀
            CommonUntil.StartActivity(mContext, ActivityTimelimit.class);
        }
        if (bean.getHref_model().equals("news_detail")) {//文章详情
            if (bean.getHref_type().equals("2")) {//内部
                bundle = new Bundle();
                bundle.putString("id", bean.getData_id());
                StartActivity(ActivityInformationsDetails.class, bundle);
            } else {
                bundle = new Bundle();
                bundle.putString("url", bean.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
        if (bean.getHref_model().equals("news_list")) {
            if (bean.getHref_type().equals("2")) {//内部
                StartActivity(ActivityInformations.class);
            } else {
                bundle = new Bundle();
                bundle.putString("url", bean.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
        if (bean.getHref_model().equals("artcategory_category")) {
            bundle = new Bundle();
            bundle.putString("id", bean.getData_id());
            StartActivity(ActivityInformations.class, bundle);
        }
        if (bean.getHref_model().equals("circle_list")) {//微圈列表
            StartActivity(ActivityFriendCicle.class);
        }
        if (bean.getHref_model().equals("need_detail")) {//求购详情
            if (bean.getHref_type().equals("2")) {//内部
                bundle = new Bundle();
                bundle.putString("id", bean.getData_id());
                StartActivity(ActivityAsToBuyDetail.class, bundle);
            } else {
                bundle = new Bundle();
                bundle.putString("url", bean.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
        if (bean.getHref_model().equals("need_list")) {//求购列表
            if (bean.getHref_type().equals("2")) {//内部
                StartActivity(ActivityAskToBuyClassify.class);
            } else {
                bundle = new Bundle();
                bundle.putString("url", bean.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
        // An empty data_id shows a toast and returns, so no later href_model test runs for this
        // entry.
        if (bean.getHref_model().equals("company_home")) {//企業首頁
            if (bean.getData_id().equals("")) {
                CommonUntil.Toast(mContext, "暂无企业");
                return;
            }
            if (bean.getHref_type().equals("2")) {//内部
                bundle = new Bundle();
                bundle.putString("id", bean.getData_id());
                GoToActivity.gotoCompany(mContext, bundle);
            } else {
                bundle = new Bundle();
                bundle.putString("url", bean.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
        if (bean.getHref_model().equals("company_list")) {//全部公司
            StartActivity(ActivityShopClassify.class);
        }
        if (bean.getHref_model().equals("company_member") && UserUntil.isLogin(mContext)) {//企业会员
            // The "onRefresh" preference is set to "onRefresh1" before the screen opens, here and
            // in the two company_apply and company_status branches.
            LSharePreference.getInstance(mContext).setString("onRefresh", "onRefresh1");
            StartActivity(ActivityShopManagement.class);
        }
        if (bean.getHref_model().equals("company_apply") && UserUntil.isLogin(mContext)) {//申请开通列表页面
            LSharePreference.getInstance(mContext).setString("onRefresh", "onRefresh1");
            bundle = new Bundle();
            bundle.putString("company_apply", "company_apply");
            StartActivity(ActivityCompanyAdd.class, bundle);
        }
        // Unlike company_apply, the status screen opens without a login check and tells
        // ActivityCompanyAdd which mode to use through the same "company_apply" key.
        if (bean.getHref_model().equals("company_status")) {//申请状态
            LSharePreference.getInstance(mContext).setString("onRefresh", "onRefresh1");
            bundle = new Bundle();
            bundle.putString("company_apply", "company_status");
            StartActivity(ActivityCompanyAdd.class, bundle);
        }
        if (bean.getHref_model().equals("product_detail")) {//商品詳情
            if (bean.getHref_type().equals("2")) {//内部
                bundle = new Bundle();
                bundle.putString("id", bean.getData_id());
                StartActivity(ActivityProductDetail.class, bundle);
            } else {
                bundle = new Bundle();
                bundle.putString("url", bean.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
        if (bean.getHref_model().equals("product_list")) {//商品列表
            if (bean.getHref_type().equals("2")) {//内部
                StartActivity(ActivityProduct.class);
            } else {
                bundle = new Bundle();
                bundle.putString("url", bean.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
        // The category screen gets the id under "cid" plus the entry title under "title", unlike
        // the other internal targets, which take only "id".
        if (bean.getHref_model().equals("product_category")) {//商品分类
            if (bean.getHref_type().equals("2")) {//内部
                bundle = new Bundle();
                bundle.putString("cid", bean.getData_id());
                bundle.putString("title", bean.getTitle());
                StartActivity(ActivityCategoryProduct.class, bundle);
            } else {
                bundle = new Bundle();
                bundle.putString("url", bean.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
        if (bean.getHref_model().equals("category_detail")) {//商品分类详情
            if (bean.getHref_type().equals("2")) {//内部
                bundle = new Bundle();
                bundle.putString("id", bean.getData_id());
                StartActivity(ActivityClassifyProduct.class, bundle);
            } else {
                bundle = new Bundle();
                bundle.putString("url", bean.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
        if (bean.getHref_model().equals("company_category")) {//企业分类
            if (bean.getHref_type().equals("2")) {//内部
                bundle = new Bundle();
                bundle.putString("id", bean.getData_id());
                StartActivity(ActivityShopClassify.class, bundle);
            } else {
                bundle = new Bundle();
                bundle.putString("url", bean.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
        if (bean.getHref_model().equals("apply_list")) {//贸能列表
            if (bean.getHref_type().equals("2")) {//内部
                StartActivity(ActivityApplyClassify.class);
            } else {
                bundle = new Bundle();
                bundle.putString("url", bean.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
        if (bean.getHref_model().equals("recharge")) {//充值详情
            StartActivity(ActivityMyTopUp.class);
        }
        if (bean.getHref_model().equals("mine_wallet") && UserUntil.isLogin(mContext)) {//我的钱包
            StartActivity(ActivityMywallet.class);
        }
        if (bean.getHref_model().equals("coupon_receive_list") && UserUntil.isLogin(mContext)) {//领取优惠券
            bundle = new Bundle();
            bundle.putString("companyid", "");
            CommonUntil.StartActivity(mContext, ActivityGetCoupon.class, bundle);
        }
        // The number dialled comes from the entry's time field, not data_id, and no confirmation
        // dialog is shown, unlike the window cell path.
        if (bean.getHref_model().equals("service_phone")) {//客服电话
            PhoneUtils.call(mContext, bean.getTime());
        }
    }

    /**
     * Taps pass position minus one to ClassUtils.ivCarouselHome, so a tap reported as position 1
     * maps to section entry 0.
     */
    @Override
    public void OnBannerClick(int position) {
        if (CommonUntil.onClick()) return;
        ClassUtils.ivCarouselHome(mContext, datasBeen.getSection_datas(), position - 1);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(mContext, LayoutInflater.from(mContext).inflate(layout, null));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        HomeNewEntity.ListBean.SectionBean.SectionDatasBean item = data.get(position);
        if (mType.equals(TABLE_COLUMN)) {
            initTableColumn(holder, item);//列表
        } else if (mType.equals(TABLE_ROW)) {
            initTableRow(holder, item);//图文
        } else if (mType.equals(PAGE)) {
            initPage(holder, item);//瀑布流
        } else if (mType.equals(SCROLL)) {
            initScroll(holder, position, item);//搜索
        } else if (mType.equals(TABLE)) {
            initTable(holder, item);//一行两个
        } else if (mType.equals(CAROUSEL)) {
            initCarousel(holder, position);//轮播图
        } else if (mType.equals(THEME)) {
            initTheme(holder, item);//一行一个
        } else if (mType.equals(PRODUCT_ROW)) {
            initProductROW(holder, position);//三栏商品
        } else if (mType.equals(ACTIVITY_THREE)) {
            initActivityThree(holder, position);//活动
        } else if (mType.equals(ACTIVITY_ROW)) {
            initActivityRow(holder, position);//活动
        } else if (mType.equals(ROW_TWO)) {
            initRowTwo(holder, item);//2栏
        } else if (mType.equals(WINDOW)) {
            initWindow(holder, position);//橱窗
        } else if (mType.equals(ACTIVITY_DIVERSE)) {
            initActivityDiverse(holder, item);
        } else if (mType.equals("guide")) {
            initTop(holder);
        } else if (mType.equals("line")) {
        }
    }

    @Override
    public int getItemCount() {
        if (mType.equals(PRODUCT_ROW)) {
            return 1;
        } else if (mType.equals("guide")) {
            return 1;
        } else {
            return data.size();
        }
    }

    /**
     * Concrete holder type for this adapter, passing the context to BaseViewHolder alongside the
     * inflated view.
     */
    public class VH extends BaseViewHolder {

        protected VH(Context context, View itemView) {
            super(context, itemView);
        }
    }

    /**
     * Convenience form with no extras; the null bundle skips putExtras.
     */
    private void StartActivity(Class<?> acitivity) {
        StartActivity(acitivity, null);
    }

    /**
     * Builds an explicit Intent and starts it from mContext, which the constructor's cast requires
     * to be an Activity, so no new-task flag is needed.
     */
    private void StartActivity(Class<?> acitivity, Bundle bundle) {
        Intent intent = new Intent(mContext, acitivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        mContext.startActivity(intent);
    }

    /**
     * Looks up the header views in the holder and applies the section's title settings through
     * initGuideView.
     */
    private void initTop(VH holder) {
        LinearLayout llnews = holder.getView(R.id.llnews);
        TextView tvtitle = holder.getView(R.id.tv_title);
        TextView tvtitle1 = holder.getView(R.id.tv_title_sub);
        ImageView ivarrow = holder.getView(R.id.iv_arrow);
        initGuideView(datasBeen, llnews, tvtitle, tvtitle1, ivarrow);
    }

    /**
     * 区块标题
     *
     * @param bean
     * @param llnews
     */
    private void initGuideView(HomeNewEntity.ListBean.SectionBean bean, LinearLayout llnews, TextView tv_title,
                               TextView tv_title_sub, ImageView iv_arrowe) {
        // The header row appears only when section_title_show is "1", and otherwise is GONE. The
        // arrow is VISIBLE only when section_title_arrow is "1", and otherwise INVISIBLE, so it
        // keeps its space.
        if (bean.getSection_title_show().equals("1")) {//1显示
            llnews.setVisibility(View.VISIBLE);
            if (bean.getSection_title_arrow().equals("1")) {//1显示
                iv_arrowe.setVisibility(View.VISIBLE);
            } else {
                iv_arrowe.setVisibility(View.INVISIBLE);
            }
        } else {
            llnews.setVisibility(View.GONE);
        }
        // Title and subtitle text are set even when the header is hidden, so a later change that
        // shows it would display current values.
        tv_title.setText(bean.getSection_title_text());
        tv_title_sub.setText(bean.getSection_title_sub());
    }
}
