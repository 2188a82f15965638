/*
 * Renders a home page made of sections, using one shared row layout for every section and a nested
 * RecyclerView inside each row. getItemViewType maps each section's section_type string to an
 * integer code, and onBindViewHolder switches on that code to choose an init helper. Each helper
 * sets a layout manager and a Home1NewItemAdapter built from the section's entries, an item layout
 * and a style key. Every bind first fills the section header (title, subtitle, spacer lines,
 * arrow) through initView and wires two tap handlers: header taps go through initClick by the
 * section's title href, and the flash-sale strip opens ActivityTimelimit.
 */
package com.module.home1;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.ClassUtils;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.entity.HomeNewEntity;
import com.entity.HomeNewPageEntity;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.obvaren.dddc.R;

/**
 * 功能：首页分区列表的适配器
 */
public class Home1NewAdapter extends RecyclerView.Adapter<Home1NewAdapter.HomeViewHolder> {
    /**
     * Each nested Home1NewItemAdapter receives one of these style keys as its type argument;
     * getItemViewType compares section_type against equal string literals, not against these
     * fields.
     */
    private static final String CAROUSEL = "carousel";//轮播图样式标识
    private static final String TABLE_ROW = "table_row";//表格-行样式标识
    private static final String TABLE_COLUMN = "news_column";//橱窗-列   资讯列表标识
    private static final String PAGE = "page";//活动页标识
    private static final String SCROLL = "scroll";//橱窗-列 可以滑动
    private static final String TABLE = "table";//表格
    private static final String THEME = "theme";//主题
    private static final String PRODUCT_ROW = "product_row";//产品主题
    private static final String ACTIVITY_THREE = "activity_three";//活动样式 三个
    private static final String ACTIVITY_ROW = "activity_row";//头部时间限购
    private static final String ROW_TWO = "row_two";//综合产品
    private static final String WINDOW = "window";//橱窗 列样式2
    private static final String ACTIVITY_DIVERSE = "activity_diverse";//栏目样式 活动
    /**
     * Each init helper overwrites this field with the adapter it creates, so it only refers to the
     * inner list of the row bound most recently.
     */
    private Home1NewItemAdapter mAdapter = null;//首页里面属性数据的适配器
    private Context mContext;
    private Activity mActivity;
    /**
     * Indexed by adapter position; getItemCount returns its size, and the entry at position 0 is
     * always rendered as the carousel.
     */
    private List<HomeNewEntity.ListBean.SectionBean> data;
    private List<HomeNewPageEntity.ListBean.SectionBean> mDatapage;

    public Home1NewAdapter(Context context, List<HomeNewEntity.ListBean.SectionBean> data, List<HomeNewPageEntity.ListBean.SectionBean> datapage) {
        mContext = context;
        // The cast means the supplied context must be an Activity, otherwise construction fails
        // with a ClassCastException.
        mActivity = (Activity) context;
        mDatapage=datapage;
        this.data = data;
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not used here: every code inflates rv_home_carousel_item, and rows differ
        // only in how onBindViewHolder configures the header and the nested rv_view.
        HomeViewHolder holder = new HomeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.rv_home_carousel_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        LinearLayout llnews = holder.getView(R.id.llnews);
        TextView tv_title = holder.getView(R.id.tv_title);/*主标题*/
        TextView tv_title_sub = holder.getView(R.id.tv_title_sub);/*副标题*/
        TextView tv_lin = holder.getView(R.id.tv_lin);/*上margin*/
        TextView tv_lins = holder.getView(R.id.tv_lins);/*下margin*/
        ImageView iv_arrow = holder.getView(R.id.iv_arrow);/*箭头*/
        RecyclerView rv_view = holder.getView(R.id.rv_view);/*属性外面框  背景颜色 上下间距*/
        LinearLayout llrusp = holder.getView(R.id.llrusp);/*时间限时购*/
        CountdownView cv_countdownView = holder.getView(R.id.cv_countdownView);/*时间*/

        // The click lambdas below capture this section, so each bind installs fresh listeners tied
        // to the section now at this position.
        HomeNewEntity.ListBean.SectionBean sectionBean = data.get(position);
        initView(sectionBean,llnews,tv_title,tv_title_sub,tv_lin,tv_lins,iv_arrow);

        // When CommonUntil.onClick() returns true the tap is dropped before any navigation
        // happens.
        llnews.setOnClickListener(v -> {
            if (CommonUntil.onClick()) {
                return;
            }
            initClick(sectionBean);
        });

        llrusp.setOnClickListener(v -> {
            if (CommonUntil.onClick()) {
                return;
            }
            // When the user is not logged in, the tap on the strip does nothing.
            if (UserUntil.isLogin(mContext)) {//是否登录
                CommonUntil.StartActivity(mContext, ActivityTimelimit.class);
            }
        });

        // Switches on the code from getItemViewType; -2, returned for an unrecognised
        // section_type, matches no case, so no nested list is set up during that bind.
        switch (holder.getItemViewType()) {
            case -1://轮播图
                // The carousel row shows its entries with the home_carousel item layout in a
                // vertical list.
                initLinearLayoutManager(data.get(position), R.layout.home_carousel, (RecyclerView) holder.getView(R.id.rv_view), CAROUSEL);
                break;
            case 1:/*表格 -行*/
                initHORIZONTAL(sectionBean,R.layout.rv_home_new_rable_row_item,rv_view,TABLE_ROW);
                break;
            case 2:/*活动页*/
                // With 2 spans, a page section with 5 entries lays out as rows of 2, 2 and 1.
                initGridLayout(sectionBean,R.layout.rv_home_new_page_item,rv_view,PAGE,2);
                break;
            case 0:/*资讯列表 -列*/
                initLinearLayoutManager(sectionBean,R.layout.rv_home_new_news_column_item,rv_view,TABLE_COLUMN);
                break;
            case 3:/*橱窗-列 可以滑动*/
                initLinearLayoutManager(sectionBean,R.layout.rv_home_new_scroll_item,rv_view,SCROLL);
                break;
            case 4:/*表格样式*/
                initTable(sectionBean,rv_view);
                break;
            case 5:/*主题 -列*/
                initLinearLayoutManager(sectionBean,R.layout.rv_home_new_theme_item,rv_view,THEME);
                break;
            case 6:/*产品主题  -列*/
                initHORIZONTAL(sectionBean,R.layout.rv_home_new_product_row_item,rv_view,PRODUCT_ROW);
                break;
            case 7:/*活动样式  三个*/
                initLinearLayoutManager(sectionBean,R.layout.rv_home_new_activity_row_item,rv_view,ACTIVITY_THREE);
                break;
            case 8:/*头部时间限购*/
                // activity_row sections reuse the carousel item layout but pass the ACTIVITY_ROW
                // key, so the item adapter can tell the two apart.
                initLinearLayoutManager(sectionBean,R.layout.home_carousel,rv_view,ACTIVITY_ROW);
                break;
            case 9:/*综合样式  两行*/
                initGridLayout(sectionBean,R.layout.rv_home_row_two_item,rv_view,ROW_TWO,2);
                break;
            case 10://橱窗 列样式2
                initLinearLayoutManager(sectionBean,R.layout.rv_home_window_item,rv_view,WINDOW);
                break;
            case 11:/*栏目样式活动*/
                initLinearLayoutManager(sectionBean,R.layout.rv_home_activity_diverse_item,rv_view,ACTIVITY_DIVERSE);
                break;
            case 12:/*活动 倒计时*/
                // Countdown sections replace the header with the timer strip and show their
                // products in a horizontal row.
                initActivity(sectionBean,llnews,rv_view,llrusp,cv_countdownView);
                break;
        }

    }
    @Override
    public int getItemViewType(int position) {

        // Position 0 returns -1 regardless of its section_type.
        if (position == 0) {
            return -1;
        }

        // equals is called on section_type, so a section with a null type throws a
        // NullPointerException; news_column and product_column share code 0.
        String section_type = data.get(position).getSection_type();
        if (section_type.equals("news_column")||section_type.equals("product_column")) {//橱窗-列 产品列
            return 0;//橱窗-列   产品列
        } else if (section_type.equals("table_row")) {//表格-行
            return 1;
        } else if (section_type.equals("page")) {//活动页
            return 2;
        } else if (section_type.equals("scroll")) {//橱窗-列 可以滑动
            return 3;
        } else if (section_type.equals("table")) {//表格
            return 4;
        } else if (section_type.equals("theme")) {//主题  -列
            return 5;
        } else if (section_type.equals("product_row")) {//产品主题  -列
            return 6;
        } else if (section_type.equals("activity_three")) {//活动样式  三个
            return 7;
        } else if (section_type.equals("activity_row")) {//头部时间限购
            return 8;
        }else if (section_type.equals("row_two")) {//综合样式 两行
            return 9;
        }else if (section_type.equals("window")) {//橱窗 列样式2
            return 10;
        }else if (section_type.equals("activity_diverse")) {//栏目样式活动
            return 11;
        }else if (section_type.equals("activity")) {//活动 倒计时
            return 12;
        }
        // Any other string, for example carousel at a position other than 0, yields -2.
        return -2;
    }
    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Applies the same header values and two tap handlers as onBindViewHolder to a BaseViewHolder,
     * but leaves the nested list unconfigured.
     */
    protected void convert(BaseViewHolder holder, HomeNewEntity.ListBean.SectionBean item) {
        final LinearLayout llnews = holder.getView(R.id.llnews);
        final TextView tv_title = holder.getView(R.id.tv_title);/*主标题*/
        final TextView tv_title_sub = holder.getView(R.id.tv_title_sub);/*副标题*/
        final TextView tv_lin = holder.getView(R.id.tv_lin);/*上margin*/
        final TextView tv_lins = holder.getView(R.id.tv_lins);/*下margin*/
        final ImageView iv_arrow = holder.getView(R.id.iv_arrow);/*箭头*/
        final RecyclerView rv_view = holder.getView(R.id.rv_view);/*属性外面框  背景颜色 上下间距*/
        LinearLayout llrusp = holder.getView(R.id.llrusp);/*时间限时购*/
        CountdownView cv_countdownView = holder.getView(R.id.cv_countdownView);/*时间*/
        initView(item, llnews, tv_title, tv_title_sub, tv_lin, tv_lins, iv_arrow);

        llnews.setOnClickListener(v -> {
            if (CommonUntil.onClick()) {
                return;
            }
            initClick(item);
        });

        llrusp.setOnClickListener(v -> {
            if (CommonUntil.onClick()) {
                return;
            }
            if (UserUntil.isLogin(mContext)) {//是否登录
                CommonUntil.StartActivity(mContext, ActivityTimelimit.class);
            }
        });
    }
    /**
     * 功能过:轮播图
     */
    private void initCarousel(Banner band) {
        // Reads the entries of data.get(0) no matter which section is being bound, copying five
        // fields per entry into a map keyed data_id, href_type, img, href_model and href, which
        // ClassUtils.CommonCarouse then receives with the banner.
        ArrayList<Map<String, String>> detailList = new ArrayList<>();
        for (int i = 0; i < data.get(0).getSection_datas().size(); i++) {
            Map<String, String> map = new HashMap<>();
            map.put("data_id", data.get(0).getSection_datas().get(i).getData_id());
            map.put("href_type", data.get(0).getSection_datas().get(i).getHref_type());
            map.put("img", data.get(0).getSection_datas().get(i).getImg());
            map.put("href_model", data.get(0).getSection_datas().get(i).getHref_model());
            map.put("href", data.get(0).getSection_datas().get(i).getHref());
            detailList.add(map);
        }
        //轮播
        ClassUtils.CommonCarouse(mContext, band, detailList);
    }

    /**
     * 功能过:动态设置布局管理器GridLayoutManager
     */
    private void initGridLayout(HomeNewEntity.ListBean.SectionBean item, int layout, RecyclerView recyclerView,String type,int length) {
        // length becomes the span count, i.e. the number of columns in the grid.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, length));
        // The inner list is a plain RecyclerView, so the item adapter needs no vlayout helper.
        mAdapter = new Home1NewItemAdapter(mContext, null, layout, item.getSection_datas(), type, item);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * 功能过:动态设置布局管理器 水平LayoutManager
     */
    private void initHORIZONTAL(HomeNewEntity.ListBean.SectionBean bean, int layout, RecyclerView rv_view,String type) {
        // Horizontal rows get a white background; initActivity sets up its product strip the same
        // way.
        LinearLayoutManager staLayoutManager = new LinearLayoutManager(mContext);
        staLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);/*设置水平滑动*/
        rv_view.setLayoutManager(staLayoutManager);/*设置滑动布局*/
        rv_view.setBackgroundResource(R.color.app_text_white);
        mAdapter = new Home1NewItemAdapter(mContext, null, layout, bean.getSection_datas(), type, bean);
        rv_view.setAdapter(mAdapter);
    }

    /**
     * 功能过:动态设置布局管理器 LinearLayoutManager
     */
    private void initLinearLayoutManager(HomeNewEntity.ListBean.SectionBean item, int layout, RecyclerView rv_view,String type) {
        // The default orientation is vertical, so entries stack one under another.
        rv_view.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new Home1NewItemAdapter(mContext, null, layout, item.getSection_datas(), type, item);
        rv_view.setAdapter(mAdapter);
    }

    /**
     * 功能过:初始化赋值
     */
    private void initView(HomeNewEntity.ListBean.SectionBean item, LinearLayout llnews, TextView tv_title, TextView tv_title_sub, TextView tv_lin, TextView tv_lins, ImageView iv_arrow) {
        // Spacer lines are made visible only when the value is exactly the string 10; any other
        // value leaves their current visibility unchanged.
        if (item.getSection_bottom().equals("10")) {
            tv_lins.setVisibility(View.VISIBLE);
        }
        if (item.getSection_top().equals("10")) {
            tv_lin.setVisibility(View.VISIBLE);
        }

        // Only the string 1 shows the header; when it is hidden the arrow is not touched because
        // its container is gone. INVISIBLE rather than GONE keeps the arrow's space, so the title
        // layout does not shift.
        if(item.getSection_title_show().equals("1")){//显示
            llnews.setVisibility(View.VISIBLE);
            if(item.getSection_title_arrow().equals("1")){//箭头
                iv_arrow.setVisibility(View.VISIBLE);
            }else {
                iv_arrow.setVisibility(View.INVISIBLE);
            }
        }else {
            llnews.setVisibility(View.GONE);//否则不可见
        }

        // The texts are set even when the header is hidden, so they are ready if a later bind
        // shows it.
        tv_title.setText(item.getSection_title_text());
        tv_title_sub.setText(item.getSection_title_sub());
    }

    /**
     * 功能过:初始化活动样式（头部）
     */
    private void initActivity(HomeNewEntity.ListBean.SectionBean bean, LinearLayout llnews, RecyclerView rv_view, LinearLayout llrusp, CountdownView cv_countdownView) {
        // onBindViewHolder ran initView first, so this overrides any header visibility that
        // initView set for countdown sections.
        llnews.setVisibility(View.GONE);
        llrusp.setVisibility(View.VISIBLE);//时间属性
        /*开始--设置时间*/
        long total = Long.valueOf(bean.getSection_magic());//剩余时间（秒）
        cv_countdownView.start(total * 1000 * 1);
        LinearLayoutManager staLayoutManager = new LinearLayoutManager(mContext);
        staLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);/*设置水平滑动*/
        rv_view.setLayoutManager(staLayoutManager);/*设置滑动布局*/
        rv_view.setBackgroundResource(R.color.app_text_white);
        // Countdown products reuse the product_row item layout and key, so they look like a
        // product_row section.
        mAdapter = new Home1NewItemAdapter(mContext, null, R.layout.rv_home_new_product_row_item, bean.getSection_datas(), PRODUCT_ROW, bean);
        rv_view.setAdapter(mAdapter);
    }

    /**
     * 功能过:初始化表格样式间隔
     */
    private void initTable(HomeNewEntity.ListBean.SectionBean bean, RecyclerView rv_view) {
        // The column count comes from the number of entries: 3 or fewer give 3 columns (2 entries
        // leave one column empty), 5 gives one row of 5, 6 gives two rows of 3, and 4, 7 to 10 or
        // more give 4 columns; for example 7 entries fill rows of 4 and 3.
        int pan;
        if (bean.getSection_datas().size() <= 3) {
            pan = 3;
        } else {
            switch (bean.getSection_datas().size()) {
                case 5:
                    pan = 5;
                    break;
                case 4:
                    pan = 4;
                    break;
                case 6:
                    pan = 3;
                    break;
                case 8:
                case 7:
                    pan = 4;
                    break;
                case 10:
                case 9:
                    pan = 4;
                    break;
                default:
                    pan = 4;
                    break;
            }
        }
        rv_view.setLayoutManager(new GridLayoutManager(mContext, pan));
        mAdapter = new Home1NewItemAdapter(mContext, null, R.layout.rv_home_new_table_item, bean.getSection_datas(), TABLE, bean);
        rv_view.setAdapter(mAdapter);
    }

    /**
     * 功能过:初始点击事件跳转
     */
    private void initClick(HomeNewEntity.ListBean.SectionBean item) {
        // Each target string is checked in turn; an unrecognised href starts nothing, and the
        // coupon, wallet and flash-sale targets also do nothing when the user is not logged in.
        if (item.getSection_title_href().equals("product_list")) {//点击产品列表跳转到产品列表
            CommonUntil.StartActivity(mContext, ActivityProduct.class);//产品
        }
        if (item.getSection_title_href().equals("news_list")) {
            CommonUntil.StartActivity(mContext, ActivityInformations.class);//资讯
        }
        if (item.getSection_title_href().equals("company_list")) {
            CommonUntil.StartActivity(mContext, ActivityShopClassify.class);//供应商
        }
        if (item.getSection_title_href().equals("need_list")) {
            CommonUntil.StartActivity(mContext, ActivityAskToBuyClassify.class);//求购
        }
        if (item.getSection_title_href().equals("coupon_receive_list") && UserUntil.isLogin(mContext)) {
            Bundle bundle = new Bundle();
            bundle.putString("companyid", "");
            CommonUntil.StartActivity(mContext, ActivityGetCoupon.class, bundle);//领取卡券
        }
        if (item.getSection_title_href().equals("mine_wallet") && UserUntil.isLogin(mContext)) {
            CommonUntil.StartActivity(mContext, ActivityMywallet.class);//钱包
        }
        if (item.getSection_title_href().equals("flash_list") && UserUntil.isLogin(mContext)) {
            CommonUntil.StartActivity(mContext, ActivityTimelimit.class);//限时购
        }
        if (item.getSection_title_href().equals("apply_list")) {
            CommonUntil.StartActivity(mContext, ActivityApplyClassify.class);//方案
        }
    }

    /**
     * Subclasses BaseViewHolder so onBindViewHolder can use its getView lookup with this adapter's
     * holder type.
     */
    public class HomeViewHolder extends BaseViewHolder {
        public HomeViewHolder(View view) {
            super(view);
        }
    }


}
