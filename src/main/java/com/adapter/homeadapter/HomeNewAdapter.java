/*
 * Builds the scrolling home page. Each row is one section whose header (title, subtitle, separator
 * lines, arrow) is set by initView and whose body is a nested RecyclerView filled by a
 * HomeNewItemAdapter. The section_type string picks the layout manager, the item layout and the
 * type key passed to that inner adapter, through initLinearLayoutManager, initHORIZONTAL,
 * initGridLayout, initTable or initActivity. Header taps are routed by section_title_href in
 * initClick, and the llrusp strip opens ActivityTimelimit for a logged-in user. Every inner
 * adapter receives the whole section item along with its data list.
 */
package com.adapter.homeadapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.activity.ActivityApplyClassify;
import com.activity.ActivityAskToBuyClassify;
import com.activity.ActivityGetCoupon;
import com.activity.ActivityInformations;
import com.activity.ActivityMywallet;
import com.activity.ActivityProduct;
import com.activity.ActivityShopClassify;
import com.activity.ActivityTimelimit;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.entity.HomeNewEntity;
import com.entity.HomeNewPageEntity;

import java.util.List;

import org.obvaren.dddc.R;

/**
 * @describe 首页滚动区域
 */

public class HomeNewAdapter extends BaseQuickAdapter<HomeNewEntity.ListBean.SectionBean> {

    private Context mContext;
    private Activity mActivity;
    private List<HomeNewPageEntity.ListBean.SectionBean> mDatapage;
    /**
     * Refers to the inner adapter created by the most recent section bind. It is replaced each
     * time a new inner adapter is built, so it never stands for more than one row.
     */
    private HomeNewItemAdapter mAdapter = null;

    public HomeNewAdapter(Context context, List<HomeNewEntity.ListBean.SectionBean> data, List<HomeNewPageEntity.ListBean.SectionBean> mDatapage) {
        super(R.layout.rv_home_carousel_item, data);
        this.mContext = context;
        // The cast means the adapter must be built with an Activity; any other Context makes the
        // constructor throw ClassCastException.
        this.mActivity = (Activity) context;
        this.mDatapage = mDatapage;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeNewEntity.ListBean.SectionBean item) {
        //重用导致的bug
        helper.setIsRecyclable(false);
        LinearLayout llnews = helper.getView(R.id.llnews);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_title_sub = helper.getView(R.id.tv_title_sub);
        TextView tv_lin = helper.getView(R.id.tv_lin);
        TextView tv_lins = helper.getView(R.id.tv_lins);
        ImageView ivarrow = helper.getView(R.id.iv_arrow);
        RecyclerView recyclerView = helper.getView(R.id.rv_view);
        LinearLayout llrusp = helper.getView(R.id.llrusp);
        final CountdownView cv_countdownView = helper.getView(R.id.cv_countdownView);

        //初始化通用布局
        initView(item, llnews, tv_title, tv_title_sub, tv_lin, tv_lins, ivarrow);

        // Types are compared one by one in order. An unknown type or "carousel" leaves the nested
        // list with no layout manager or adapter, so only the header shows. news_column and
        // product_column share one item layout and the "news_column" key.
        if (item.getSection_type().equals("news_column") || item.getSection_type().equals("product_column")) { //新闻和项目栏
            initLinearLayoutManager(item, R.layout.rv_home_new_news_column_item, recyclerView, "news_column");
        } else if (item.getSection_type().equals("table_row")) {   //横向
            initHORIZONTAL(item, R.layout.rv_home_new_rable_row_item, recyclerView, "table_row");
        } else if (item.getSection_type().equals("page")) { //分页
            initGridLayout(item, R.layout.rv_home_new_page_item, recyclerView, "page", 2);
        } else if (item.getSection_type().equals("scroll")) {   //滚动区域
            initLinearLayoutManager(item, R.layout.rv_home_new_scroll_item, recyclerView, "scroll");
        } else if (item.getSection_type().equals("table")) {   //table
            initTable(item, recyclerView);
        } else if (item.getSection_type().equals("grid")) {   //grid
            initGridLayout(item, R.layout.rv_home_grid_item, recyclerView, "grid", 2);
        } else if (item.getSection_type().equals("carousel")) {   //carousel轮播图

        } else if (item.getSection_type().equals("theme")) {    //theme
            initLinearLayoutManager(item, R.layout.rv_home_new_theme_item, recyclerView, "theme");
        } else if (item.getSection_type().equals("product_row")) {   //product_row
            initHORIZONTAL(item, R.layout.rv_home_new_product_row_item, recyclerView, "product_row");
        } else if (item.getSection_type().equals("activity_row")) { //activity_row
            initLinearLayoutManager(item, R.layout.rv_home_new_activity_row_item, recyclerView, "activity_row");
        } else if (item.getSection_type().equals("activity")) { //activity

            initActivity(item, llnews, recyclerView, llrusp, cv_countdownView);
        } else if (item.getSection_type().equals("activity_three")) { //activity_three
            // activity_three reuses the activity_row item layout but passes its own type key to
            // the inner adapter.
            initLinearLayoutManager(item, R.layout.rv_home_new_activity_row_item, recyclerView, "activity_three");
        } else if (item.getSection_type().equals("activity_row")) { //activity_row
            initLinearLayoutManager(item, R.layout.home_carousel, recyclerView, "activity_row");
        } else if (item.getSection_type().equals("row_two")) {  //row_two
            initGridLayout(item, R.layout.rv_home_row_two_item, recyclerView, "row_two", 2);
        } else if (item.getSection_type().equals("window")) { //window
            initLinearLayoutManager(item, R.layout.rv_home_window_item, recyclerView, "window");
        } else if (item.getSection_type().equals("activity_diverse")) { //activity_diverse
            initLinearLayoutManager(item, R.layout.rv_home_activity_diverse_item, recyclerView, "activity_diverse");
        }

        // The header can be tapped only when initView made it visible. The onClick guard drops the
        // tap, when it returns true, before any routing happens.
        llnews.setOnClickListener((v) -> {
            if (CommonUntil.onClick()) {
                return;
            }
            initClick(item);
        });

        // The llrusp strip is made visible only by initActivity, but its listener is set on every
        // row. Without a login, nothing is started here.
        llrusp.setOnClickListener((v) -> {
            if (CommonUntil.onClick()) {
                return;
            }
            if (UserUntil.isLogin(mContext)) {
                CommonUntil.StartActivity(mContext, ActivityTimelimit.class);
            }
        });

    }


    /**
     * Grid sections get 6dp margins on all four sides and page sections a -4dp right margin before
     * the grid is set up. The cast requires rv_view's parent to be a LinearLayout. Every caller
     * passes 2 columns.
     */
    private void initGridLayout(HomeNewEntity.ListBean.SectionBean item, int layout, RecyclerView rvGrid, String type, int Gridnumber) {
        if (type.equals("grid")) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rvGrid.getLayoutParams(); //取控件当前的布局参数
            linearParams.leftMargin = CommonUntil.dip2px(mContext, 6);
            linearParams.rightMargin = CommonUntil.dip2px(mContext, 6);
            linearParams.topMargin = CommonUntil.dip2px(mContext, 6);
            linearParams.bottomMargin = CommonUntil.dip2px(mContext, 6);
            rvGrid.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
        }
        if (type.equals("page")) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rvGrid.getLayoutParams(); //取控件当前的布局参数
            linearParams.rightMargin = CommonUntil.dip2px(mContext, -4);
            rvGrid.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
        }

        rvGrid.setLayoutManager(new GridLayoutManager(mContext, Gridnumber));
        mAdapter = new HomeNewItemAdapter(mContext, layout, item.getSection_datas(), type, item);
        rvGrid.setAdapter(mAdapter);
    }

    /**
     * Builds a horizontal strip with a white background, used for table_row and product_row, each
     * with its own item layout.
     */
    private void initHORIZONTAL(HomeNewEntity.ListBean.SectionBean item, int layout, RecyclerView rv_view, String type) {
        LinearLayoutManager hotsManager = new LinearLayoutManager(mContext);
        hotsManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_view.setLayoutManager(hotsManager);
        mAdapter = new HomeNewItemAdapter(mContext, layout, item.getSection_datas(), type, item);
        rv_view.setBackgroundResource(R.color.app_text_white);
        rv_view.setAdapter(mAdapter);
    }

    /**
     * Builds a vertical list, used for most section types. The layout and type key go straight to
     * the inner adapter.
     */
    private void initLinearLayoutManager(HomeNewEntity.ListBean.SectionBean item, int layout, RecyclerView rv_view, String type) {
        rv_view.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new HomeNewItemAdapter(mContext, layout, item.getSection_datas(), type, item);
        rv_view.setAdapter(mAdapter);
    }


    /**
     * 初始化通用的部分数据
     */
    private void initView(HomeNewEntity.ListBean.SectionBean item, LinearLayout llnews, TextView tv_title, TextView tv_title_sub, TextView tv_lin, TextView tv_lins, ImageView ivarrow) {
        //线设置
        if (item.getSection_bottom().equals("10")) {
            // Separator lines are only switched on, when the value is the string "10", and are
            // never hidden here. Because the holder is not recycled, each bind starts from the
            // layout's default visibility.
            tv_lins.setVisibility(View.VISIBLE);
        }
        if (item.getSection_top().equals("10")) {
            tv_lin.setVisibility(View.VISIBLE);
        }

        // A title_show of "1" shows the header. The arrow then uses INVISIBLE rather than GONE
        // when title_arrow is not "1", so its space stays reserved. Any other title_show value
        // hides the whole header, and with it its click target.
        if (item.getSection_title_show().equals("1")) {
            llnews.setVisibility(View.VISIBLE);
            if (item.getSection_title_arrow().equals("1")) {
                ivarrow.setVisibility(View.VISIBLE);
            } else {
                ivarrow.setVisibility(View.INVISIBLE);
            }
        } else {
            llnews.setVisibility(View.GONE);
        }
        // Title texts are set even when the header is hidden.
        tv_title.setText(item.getSection_title_text());
        tv_title_sub.setText(item.getSection_title_sub());

    }

    /**
     * Activity section: the normal header is replaced by the llrusp strip with a countdown, and
     * the products show as a horizontal product_row list on a white background.
     */
    private void initActivity(HomeNewEntity.ListBean.SectionBean item, LinearLayout llnews, RecyclerView rv_view, LinearLayout llrusp, CountdownView cv_countdownView) {
        llnews.setVisibility(View.GONE);
        llrusp.setVisibility(View.VISIBLE);
        // section_magic is a count of seconds. "3600" starts the timer at 3,600,000 ms, and a
        // non-numeric value makes Long.valueOf throw NumberFormatException.
        cv_countdownView.start(Long.valueOf(item.getSection_magic()) * 1000); // 毫秒
        LinearLayoutManager hotsManager = new LinearLayoutManager(mContext);
        hotsManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_view.setLayoutManager(hotsManager);
        mAdapter = new HomeNewItemAdapter(mContext, R.layout.rv_home_new_product_row_item, item.getSection_datas(), "product_row", item);
        rv_view.setBackgroundResource(R.color.app_text_white);
        rv_view.setAdapter(mAdapter);
    }

    private void initTable(HomeNewEntity.ListBean.SectionBean item, RecyclerView rv_view) {
        // Column count by number of items: up to 3 (including an empty list) gives 3 columns, 4
        // gives 4, 5 gives 5, 6 gives 3, 7 and 8 give 4, 9 to 11 give 5, and more than 11 gives 4.
        // For example, 6 items fill two rows of 3 and 10 items two rows of 5, while 7 items give a
        // row of 4 and a row of 3.
        int Gridnumber = 0;
        if (item.getSection_datas().size() <= 3) {
            Gridnumber = 3;
        } else if (item.getSection_datas().size() == 4) {
            Gridnumber = 4;
        } else if (item.getSection_datas().size() == 5) {
            Gridnumber = 5;
        } else if (item.getSection_datas().size() == 6) {
            Gridnumber = 3;
        } else if (item.getSection_datas().size() == 7) {
            Gridnumber = 4;
        } else if (item.getSection_datas().size() == 8) {
            Gridnumber = 4;
        } else if (item.getSection_datas().size() == 9) {
            Gridnumber = 5;
        } else if (item.getSection_datas().size() == 10) {
            Gridnumber = 5;
        } else if (item.getSection_datas().size() == 11) {
            Gridnumber = 5;
        } else if (item.getSection_datas().size() > 11) {
            Gridnumber = 4;
        }
        // A table list that already has an adapter is left as it is, so the column count worked
        // out above applies only to the first bind of that view.
        if (rv_view.getAdapter() != null) {
            return;
        }
        rv_view.setLayoutManager(new GridLayoutManager(mContext, Gridnumber));
        mAdapter = new HomeNewItemAdapter(mContext, R.layout.rv_home_new_table_item, item.getSection_datas(), "table", item);
        rv_view.setAdapter(mAdapter);
    }

    /**
     * Each href value is checked on its own, and since the values differ, at most one branch
     * starts an activity. An unmatched href does nothing.
     */
    private void initClick(HomeNewEntity.ListBean.SectionBean item) {
        if (item.getSection_title_href().equals("product_list")) {  //项目
            CommonUntil.StartActivity(mContext, ActivityProduct.class);
        }
        if (item.getSection_title_href().equals("news_list")) {  //新闻
            CommonUntil.StartActivity(mContext, ActivityInformations.class);
        }
        if (item.getSection_title_href().equals("company_list")) {  //企业
            CommonUntil.StartActivity(mContext, ActivityShopClassify.class);
        }

        if (item.getSection_title_href().equals("need_list")) {  //求购
            CommonUntil.StartActivity(mContext, ActivityAskToBuyClassify.class);
        }

        // Coupon, wallet and flash-sale targets open only when UserUntil.isLogin returns true; the
        // other targets open without a login check.
        if (item.getSection_title_href().equals("coupon_receive_list")) {  //优惠券领取列表
            if (UserUntil.isLogin(mContext)) {
                Bundle bundle = new Bundle();
                bundle.putString("companyid", "");
                CommonUntil.StartActivity(mContext, ActivityGetCoupon.class, bundle);
            }
        }
        if (item.getSection_title_href().equals("mine_wallet")) {  //我的钱包
            if (UserUntil.isLogin(mContext)) {
                CommonUntil.StartActivity(mContext, ActivityMywallet.class);
            }
        }
        if (item.getSection_title_href().equals("flash_list")) {  //限时抢购
            if (UserUntil.isLogin(mContext)) {
                CommonUntil.StartActivity(mContext, ActivityTimelimit.class);
            }
        }
        if (item.getSection_title_href().equals("apply_list")) {  //申请
           CommonUntil.StartActivity(mContext, ActivityApplyClassify.class);
        }
    }

}
