/*
 * Binds the entries of one home-page section into list rows. A type string given at construction
 * picks which binder convert runs for every row of this adapter. Per-item binders fill the title,
 * price and image views from the row's own entry. Section-wide binders (window, activity rows,
 * scroll, carousel) read the whole section held in datasBeen by fixed index and draw only in the
 * row at position 0. Taps go through one of three routers, initClick, initClickQy or
 * getActivitySet, which read the entry's href_model string and then start a screen, dial a number
 * or show a toast. Image sizes come from the screen width and dip2px, and the server's time fields
 * are treated as seconds.
 */
package com.adapter.homeadapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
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
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.HomeNewEntity;
import com.view.TextViewPrice;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.dddc.R;

//首页
public class HomeNewItemAdapter extends BaseQuickAdapter<HomeNewEntity.ListBean.SectionBean.SectionDatasBean> implements OnBannerClickListener {
    //资讯列表
    private final static String TABLE_COLUMN = "news_column";
    //表行展示
    private final static String TABLE_ROW = "table_row";
    private final static String PAGE = "page";
    //滚动新闻
    private final static String SCROLL = "scroll";
    //表格 企业列表
    private final static String TABLE = "table";
    //GRID 产品
    private final static String GRID = "grid";
    //图片轮播
    private final static String CAROUSEL = "carousel";
    //主题库
    private final static String THEME = "theme";
    /**
     * Each of the five keys below is matched in convert in this same order: product_row goes to
     * initProductROW, activity_three to initActivityThree, activity_row to initActivityRow,
     * row_two to initRowTwo, window to initWindow and activity_diverse to initActivityDiverse.
     */
    private final static String PRODUCT_ROW = "product_row";
    private final static String ACTIVITY_THREE = "activity_three";
    //活动
    private final static String ACTIVITY_ROW = "activity_row";
    private final static String ROW_TWO = "row_two";
    private final static String WINDOW = "window";
    private final static String ACTIVITY_DIVERSE = "activity_diverse";
    /**
     * The layout key for every row of this adapter. It is assigned only in the constructor and
     * compared against the constants above on each bind, so one adapter never mixes row kinds.
     */
    private String mType;
    private Context mContext;
    private Activity mActivity;
    /**
     * The whole section these rows belong to. The position-0 binders and the initClickQy and
     * getActivitySet routers index into its section_datas list directly instead of using the row's
     * own entry, and OnBannerClick hands the list to ClassUtils.
     */
    private HomeNewEntity.ListBean.SectionBean datasBeen;
    /**
     * Holds the dialog from the latest phone-confirmation tap. initClickQy replaces it with a new
     * DialogTool on each service_phone tap that has a number.
     */
    private DialogTool mDialogTool = null;

    /**
     * type selects the binder in convert. beans is the section whose section_datas the position-0
     * binders and routers read, and it is passed alongside datas, which the base adapter binds row
     * by row.
     */
    public HomeNewItemAdapter(Context context, int layoutResId, List<HomeNewEntity.ListBean.SectionBean.SectionDatasBean> datas, String type, HomeNewEntity.ListBean.SectionBean beans) {
        super(context, layoutResId, datas);
        this.mType = type;
        this.mContext = context;
        // The cast requires an Activity context; any other Context type throws ClassCastException
        // at construction.
        this.mActivity = (Activity) context;
        this.datasBeen = beans;
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeNewEntity.ListBean.SectionBean.SectionDatasBean mDataBean, int position) {
        // mType is compared with each key in turn using equals, so a null mType throws
        // NullPointerException, and a type that matches no key leaves the row exactly as it was
        // inflated.
        if (mType.equals(TABLE_COLUMN)) {
            initTableColumn(holder, mDataBean);
        } else if (mType.equals(TABLE_ROW)) {
            initTableRow(holder, mDataBean);
        } else if (mType.equals(PAGE)) {
            initPage(holder, mDataBean);
        } else if (mType.equals(SCROLL)) {
            // Scroll is the only per-item binder that also receives position, because only row 0
            // hosts the marquee.
            initScroll(holder, position, mDataBean);
        } else if (mType.equals(TABLE)) {
            initTable(holder, mDataBean);
        } else if (mType.equals(GRID)) {
            initGrid(holder, mDataBean);
        } else if (mType.equals(CAROUSEL)) {
        } else if (mType.equals(THEME)) {
            initTheme(holder, mDataBean);
        } else if (mType.equals(PRODUCT_ROW)) {
            initProductROW(holder, mDataBean);
        } else if (mType.equals(ACTIVITY_THREE)) {
            // These binders take only position. They read the section by index and ignore the
            // row's own entry.
            initActivityThree(holder, position);
        } else if (mType.equals(ACTIVITY_ROW)) {
            initActivityRow(holder, position);
        } else if (mType.equals(ROW_TWO)) {
            initRowTwo(holder, mDataBean);
        } else if (mType.equals(WINDOW)) {
            initWindow(holder, position);
        } else if (mType.equals(ACTIVITY_DIVERSE)) {
            initActivityDiverse(holder, mDataBean);
        }

    }

    /**
     * 很多活动
     *
     * @param holder
     * @param mDataBean
     */
    private void initActivityDiverse(BaseViewHolder holder, HomeNewEntity.ListBean.SectionBean.SectionDatasBean mDataBean) {

        CountdownView countdownView = holder.getView(R.id.tv_time);
        holder.setText(R.id.tv_title, mDataBean.getTitle());
        // The time is a number of seconds: "90" starts the countdown at 90 * 1000L = 90000 ms. An
        // empty string skips start, and any other non-numeric value makes Long.valueOf throw
        // NumberFormatException.
        if (!mDataBean.getTime().equals("")) {
            countdownView.start(Long.valueOf(mDataBean.getTime()) * 1000L);
        }
        // Requests the image at full screen width and a height of half the width minus 6 dip. On a
        // 1080 px screen where dip2px(6) gives 18, that is 1080 by 522.
        ImageLoad.getInstance().displayImage((ImageView) holder.getView(R.id.iv_image), mDataBean.getImg(), CommonUntil.getScreenWidth(mContext), CommonUntil.getScreenWidth(mContext) / 2 - CommonUntil.dip2px(mContext, 6));
        holder.getConvertView().setOnClickListener(view -> {
            // When CommonUntil.onClick() returns true the tap is dropped before routing; most
            // binders in this class put the same guard in front of initClick.
            if (CommonUntil.onClick()) return;
            initClick(mDataBean);
        });


    }

    /**
     * 清单活动
     *
     * @param holder
     * @param position
     */
    private void initWindow(BaseViewHolder holder, int position) {
        // Only row 0 draws the window. It unhides lllayout and fills all three slots from section
        // entries 0, 1 and 2, so the section needs at least three entries or get throws
        // IndexOutOfBoundsException. Rows past 0 are not changed by this method.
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
            LoadImage(iv_image1, datasBeen.getSection_datas().get(0).getImg());
            LoadImage(iv_image2, datasBeen.getSection_datas().get(1).getImg());
            LoadImage(iv_image3, datasBeen.getSection_datas().get(2).getImg());

            // Each slot routes by its fixed section index through initClickQy, not by the row's
            // entry.
            ll_item1.setOnClickListener(view -> {
                if (CommonUntil.onClick()) return;
                initClickQy(0);
            });
            ll_item2.setOnClickListener(view -> {
                if (CommonUntil.onClick()) return;
                initClickQy(1);
            });
            ll_item3.setOnClickListener(view -> {
                if (CommonUntil.onClick()) return;
                initClickQy(2);
            });
        }

    }

    /**
     * 清单点击方法
     *
     * @param po
     */
    private void initClickQy(int po) {
        // The four href_model checks are separate ifs, but each compares against a different
        // string, so at most one of them acts on a tap.
        if (datasBeen.getSection_datas().get(po).getHref_model().equals("service_phone")) {
            // An empty data_id means there is no number: a toast shows and the method returns.
            // Otherwise data_id is shown in the confirmation text and dialled only if OK is
            // pressed; Cancel does nothing.
            if (datasBeen.getSection_datas().get(po).getData_id().equals("")) {
                Toast(mContext.getString(R.string.No_contact));
                return;
            }
            mDialogTool = new DialogTool(mContext);
            mDialogTool.dialogShow(mContext.getString(R.string.Review_tips), mContext.getString(R.string.Determine_the_call) + datasBeen.getSection_datas().get(po).getData_id());
            mDialogTool.setOnDialogClickListener(new DialogTool.OnDialogClickListener() {
                @Override
                public void onDialogOkClick() {
                    // The entry is read again at dial time through the captured index po.
                    PhoneUtils.call(mContext, datasBeen.getSection_datas().get(po).getData_id());
                }

                @Override
                public void onDialogCancelClick() {

                }
            });
        }
        // For these three models, href "2" opens an in-app screen with data_id as "id", and any
        // other href value sends data_id as "url" to ActivityWeb. recruitment opens the news
        // detail screen, while company_introduce and weburl both open the company introduction
        // screen.
        if (datasBeen.getSection_datas().get(po).getHref_model().equals("recruitment")) {
            if (datasBeen.getSection_datas().get(po).getHref().equals("2")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", datasBeen.getSection_datas().get(po).getData_id());
                StartActivity(ActivityInformationsDetails.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", datasBeen.getSection_datas().get(po).getData_id());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
        if (datasBeen.getSection_datas().get(po).getHref_model().equals("company_introduce")) {
            if (datasBeen.getSection_datas().get(po).getHref().equals("2")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", datasBeen.getSection_datas().get(po).getData_id());
                StartActivity(ActivityCompanyIntroduce.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", datasBeen.getSection_datas().get(po).getData_id());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
        if (datasBeen.getSection_datas().get(po).getHref_model().equals("weburl")) {
            if (datasBeen.getSection_datas().get(po).getHref().equals("2")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", datasBeen.getSection_datas().get(po).getData_id());
                StartActivity(ActivityCompanyIntroduce.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", datasBeen.getSection_datas().get(po).getData_id());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
    }

    /**
     * 两行图片
     *
     * @param holder
     * @param mDataBean
     */
    private void initRowTwo(BaseViewHolder holder, HomeNewEntity.ListBean.SectionBean.SectionDatasBean mDataBean) {
        // The image loads only when radius is non-null and non-empty, and then the radius must
        // parse as an integer, e.g. "8" gives 8. Otherwise no image is requested in this call.
        if (mDataBean.getRadius() != null && !mDataBean.getRadius().equals("")) {
            ImageLoad.glideLoader(mContext, (ImageView) holder.getView(R.id.iv_image), mDataBean.getImg(), Integer.valueOf(mDataBean.getRadius()));
        }
        holder.setText(R.id.tv_name, mDataBean.getTitle());
        holder.getConvertView().setOnClickListener(view -> {
            if (CommonUntil.onClick()) return;
            initClick(mDataBean);

        });

    }


    /**
     * Builds the banner once, in row 0, from the img of every section entry in list order, at full
     * width and half-width height (a 1080 px screen gives 540 px). This adapter is registered as
     * the click listener, so taps arrive in OnBannerClick.
     */
    private void initCarousel(BaseViewHolder holder, int position) {
        if (position == 0) {
            Banner banner = holder.getView(R.id.banner);
            banner.setOnBannerClickListener(this);
            //设置轮播图的样式
            banner.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUntil.getScreenWidth(mContext) / 2));
            List<String> imagesURL = new ArrayList<>();
            for (int i = 0; i < datasBeen.getSection_datas().size(); i++) {
                imagesURL.add(datasBeen.getSection_datas().get(i).getImg());
            }
            banner.setImages(imagesURL).setImageLoader(new GlideImageLoader()).start();
        }
    }

    /**
     * 极简活动横向
     *
     * @param holder
     */
    private void initActivityRow(BaseViewHolder holder, int position) {
        // Works only in row 0 and needs at least two section entries. Entry 0 chooses one of two
        // layouts: flash_list shows rl_4 with a live countdown, and any other model shows rl_3
        // with whole days. Entry 1 always shows whole days.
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
            if (datasBeen.getSection_datas().get(0).getHref_model().equals("flash_list")) {
                rl_4_rusp3.setVisibility(View.VISIBLE);
                tv_desc1_rusp3.setText(datasBeen.getSection_datas().get(0).getSub_title());
                // Seconds to milliseconds for the countdown, e.g. "3600" becomes 3600000.
                tv_time1_rusp3.start(Long.valueOf(datasBeen.getSection_datas().get(0).getTime()) * 1000L);
            } else {
                rl_3_rusp3.setVisibility(View.VISIBLE);
                // Converts seconds to whole days by integer division: "200000" gives
                // 200000/60/60/24 = 2, so the 2.31 days are truncated. The value must be numeric
                // or Long.valueOf throws.
                tv_time3_rusp3.setText(String.valueOf((int) (Long.valueOf(datasBeen.getSection_datas().get(0).getTime()) / 60 / 60 / 24)));
                tv_desc3_rusp3.setText(datasBeen.getSection_datas().get(0).getSub_title());
            }

            tv_desc2_rusp3.setText(datasBeen.getSection_datas().get(1).getSub_title());

            tv_time2_rusp3.setText(String.valueOf((int) (Long.valueOf(datasBeen.getSection_datas().get(1).getTime()) / 60 / 60 / 24)));


            // An empty img skips loading. A null img would throw on equals.
            if (!datasBeen.getSection_datas().get(0).getImg().equals("")) {
                ImageLoad.glideLoader(mContext, iv_iamge1_rusp3, datasBeen.getSection_datas().get(0).getImg()
                );
            }
            if (!datasBeen.getSection_datas().get(1).getImg().equals("")) {
                ImageLoad.glideLoader(mContext, iv_iamge2_rusp3, datasBeen.getSection_datas().get(1).getImg()
                );
            }
            // rl_1 and rl_2 route to section entries 0 and 1 through getActivitySet, whichever of
            // rl_3 or rl_4 is visible.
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
     * 极简活动
     *
     * @param po
     */
    private void getActivitySet(int po) {
        // A three-way router. mine_wallet and coupon_receive_list open their screens only when
        // isLogin returns true. Every other model, including flash_list, falls through to the
        // time-limit screen, which is also behind login.
        if (datasBeen.getSection_datas().get(po).getHref_model().equals("mine_wallet")) {
            if (!UserUntil.isLogin(mContext)) {
                return;
            }
            StartActivity(ActivityMywallet.class);
        } else if (datasBeen.getSection_datas().get(po).getHref_model().equals("coupon_receive_list")) {
            if (UserUntil.isLogin(mContext)) {
                Bundle bundle = new Bundle();
                // Passes an empty companyid to the coupon screen, the same value initClick sends
                // for this model.
                bundle.putString("companyid", "");
                StartActivity(ActivityGetCoupon.class, bundle);
            }

        } else {
            if (!UserUntil.isLogin(mContext)) {
                return;
            }
            StartActivity(ActivityTimelimit.class);
        }
    }

    /**
     * 极简活动三大到三小
     *
     * @param holder
     * @param position
     */

    private void initActivityThree(BaseViewHolder holder, int position) {
        // Works only in row 0 and needs at least three section entries. Entry 0 always gets the
        // live countdown and entries 1 and 2 always show whole days, whereas initActivityRow picks
        // the layout by href_model.
        if (position == 0) {
            LinearLayout llrusp5 = holder.getView(R.id.llrusp5);

            LinearLayout rl_1_rusp5 = holder.getView(R.id.rl_1_rusp5);

            RelativeLayout rl_3_rusp5 = holder.getView(R.id.rl_3_rusp5);
            RelativeLayout rl_2_rusp5 = holder.getView(R.id.rl_2_rusp5);

            TextView tv_title1_rusp5 = holder.getView(R.id.tv_title1_rusp5);
            TextView tv_title2_rusp5 = holder.getView(R.id.tv_title2_rusp5);
            TextView tv_title3_rusp5 = holder.getView(R.id.tv_title3_rusp5);

            TextView tv_desc3_rusp5 = holder.getView(R.id.tv_desc3_rusp5);
            TextView tv_desc2_rusp5 = holder.getView(R.id.tv_desc2_rusp5);
            TextView tv_desc1_rusp5 = holder.getView(R.id.tv_desc1_rusp5);

            ImageView iv_iamge3_rusp5 = holder.getView(R.id.iv_iamge3_rusp5);
            ImageView iv_iamge2_rusp5 = holder.getView(R.id.iv_iamge2_rusp5);
            ImageView iv_iamge1_rusp5 = holder.getView(R.id.iv_iamge1_rusp5);

            CountdownView tv_time1_rusp5 = holder.getView(R.id.tv_time1_rusp5);
            TextView tv_time2_rusp5 = holder.getView(R.id.tv_time2_rusp5);
            TextView tv_time3_rusp5 = holder.getView(R.id.tv_time3_rusp5);

            llrusp5.setVisibility(View.VISIBLE);

            tv_title1_rusp5.setText(datasBeen.getSection_datas().get(0).getTitle());
            tv_title2_rusp5.setText(datasBeen.getSection_datas().get(1).getTitle());
            tv_title3_rusp5.setText(datasBeen.getSection_datas().get(2).getTitle());

            tv_desc1_rusp5.setText(datasBeen.getSection_datas().get(0).getSub_title());
            tv_desc2_rusp5.setText(datasBeen.getSection_datas().get(1).getSub_title());
            tv_desc3_rusp5.setText(datasBeen.getSection_datas().get(2).getSub_title());

            // Same seconds-to-days truncation as in initActivityRow: "86400" gives 1 and "86399"
            // gives 0.
            tv_time2_rusp5.setText(String.valueOf((int) (Long.valueOf(datasBeen.getSection_datas().get(1).getTime()) / 60 / 60 / 24)));
            tv_time3_rusp5.setText(String.valueOf((int) (Long.valueOf(datasBeen.getSection_datas().get(2).getTime()) / 60 / 60 / 24)));
            // Seconds to milliseconds, e.g. "7200" gives 7200000.
            tv_time1_rusp5.start(Long.valueOf(datasBeen.getSection_datas().get(0).getTime()) * 1000L);


            if (!datasBeen.getSection_datas().get(0).getImg().equals("")) {
                ImageLoad.glideLoader(mContext, iv_iamge1_rusp5, datasBeen.getSection_datas().get(0).getImg()
                );
            }
            if (!datasBeen.getSection_datas().get(1).getImg().equals("")) {
                ImageLoad.glideLoader(mContext, iv_iamge2_rusp5, datasBeen.getSection_datas().get(1).getImg()
                );
            }
            if (!datasBeen.getSection_datas().get(2).getImg().equals("")) {
                ImageLoad.glideLoader(mContext, iv_iamge3_rusp5, datasBeen.getSection_datas().get(2).getImg()
                );
            }
            // The three slots map to section entries 0, 1 and 2 in that order.
            rl_1_rusp5.setOnClickListener(v -> {
                getActivitySet(0);

            });
            rl_2_rusp5.setOnClickListener(v -> {
                getActivitySet(1);
            });
            rl_3_rusp5.setOnClickListener(v -> {
                getActivitySet(2);

            });
        }
    }

    /**
     * 产品横向
     *
     * @param holder
     * @param mDataBean
     */
    private void initProductROW(BaseViewHolder holder, HomeNewEntity.ListBean.SectionBean.SectionDatasBean mDataBean) {
        holder.setText(R.id.tvTitle, mDataBean.getTitle());
        TextViewPrice tvmName = holder.getView(R.id.tvmName);
        // The price string is handed to the custom TextViewPrice through setmPrice.
        tvmName.setmPrice(mDataBean.getPrice());
        // The image is requested only when radius is set, and the radius must then parse as an
        // integer.
        if (mDataBean.getRadius() != null && !mDataBean.getRadius().equals("")) {
            ImageLoad.glideLoader(mContext, (ImageView) holder.getView(R.id.iv_image), mDataBean.getImg(), Integer.valueOf(mDataBean.getRadius()));
        }
        holder.getConvertView().setOnClickListener(view -> {
            initClick(mDataBean);
        });
    }

    /**
     * 主题库
     *
     * @param holder
     * @param mDataBean
     */
    private void initTheme(BaseViewHolder holder, HomeNewEntity.ListBean.SectionBean.SectionDatasBean mDataBean) {
        ImageView imageView = holder.getView(R.id.iv_image);
        // Recharge entries load the image through glideLoader with no size. Other entries with a
        // line_height get a fixed height, and those without one use the screen-width sizing.
        if (mDataBean.getHref_model().equals("recharge")) {
            ImageLoad.glideLoader(mContext, (ImageView) holder.getView(R.id.iv_image), mDataBean.getImg());
        } else {
            if (!mDataBean.getLine_height().equals("")) {
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                // line_height is given in dip: "120" becomes dip2px(120) pixels. The cast needs
                // the image's layout params to be LinearLayout.LayoutParams, and parseFloat throws
                // on non-numeric text.
                linearParams.height = CommonUntil.dip2px(mContext, Float.parseFloat(mDataBean.getLine_height()));
                imageView.setLayoutParams(linearParams);
                ImageLoad.glideLoader(mContext, imageView, mDataBean.getImg());
            } else {
                ImageLoad.getInstance().displayImage((ImageView) holder.getView(R.id.iv_image), mDataBean.getImg(), CommonUntil.getScreenWidth(mContext), CommonUntil.getScreenWidth(mContext) / 2 - CommonUntil.dip2px(mContext, 6));
            }
        }

        holder.getConvertView().setOnClickListener(view -> {
            if (CommonUntil.onClick()) return;
            initClick(mDataBean);

        });

    }

    /**
     * 公司展示
     *
     * @param holder
     * @param mDataBean
     */
    private void initTable(BaseViewHolder holder, HomeNewEntity.ListBean.SectionBean.SectionDatasBean mDataBean) {
        // The same radius-gated image load as initTableRow, but into the company table layout; the
        // radius must parse as an integer.
        if (mDataBean.getRadius() != null && !mDataBean.getRadius().equals("")) {
            ImageLoad.glideLoader(mContext, (ImageView) holder.getView(R.id.ivImage), mDataBean.getImg(), Integer.valueOf(mDataBean.getRadius()));
        }
        holder.setText(R.id.tvName, mDataBean.getTitle());
        holder.getConvertView().setOnClickListener(view -> {
            if (CommonUntil.onClick()) return;
            initClick(mDataBean);

        });

    }

    /**
     * 滚动新闻
     *
     * @param holder
     * @param position
     * @param mDataBean
     */
    private void initScroll(BaseViewHolder holder, int position, HomeNewEntity.ListBean.SectionBean.SectionDatasBean mDataBean) {
        // Only row 0 shows the ticker, with the section icon and all entries handed to the marquee
        // at once. Every other row hides llTop, and so does any row when the section list is
        // empty, so the section renders as a single ticker.
        LinearLayout llTop = holder.getView(R.id.llTop);
        if (datasBeen.getSection_datas().size() > 0) {
            if (position == 0) {
                ImageView about_logo = holder.getView(R.id.iv_image);
                ImageLoad.getInstance().displayImage(mContext, about_logo, datasBeen.getSection_title_icon());
                MarqueeViewHome marqueeView = holder.getView(R.id.viewfli);
                marqueeView.startWithList(datasBeen.getSection_datas());
                // The tapped headline is the one the marquee shows; its href fields decide where
                // the tap goes, and the marquee reports its data_id.
                marqueeView.setOnItemClickLitener(position1 -> {
                    HomeNewEntity.ListBean.SectionBean.SectionDatasBean tapped = datasBeen.getSection_datas().get(marqueeView.getDisplayedChild());
                    if (tapped.getHref_model().equals("news_detail")) {
                        // href_type "2" opens the in-app news detail with the id the marquee
                        // reports. Any other href_type opens href in ActivityWeb, and any model
                        // other than news_detail opens the news list.
                        if (tapped.getHref_type().equals("2")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", position1);
                            StartActivity(ActivityInformationsDetails.class, bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", tapped.getHref());
                            StartActivity(ActivityWeb.class, bundle);
                        }
                    } else {
                        StartActivity(ActivityInformations.class);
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
     * 页面
     *
     * @param holder
     * @param mDataBean
     */
    private void initPage(BaseViewHolder holder, HomeNewEntity.ListBean.SectionBean.SectionDatasBean mDataBean) {
        holder.setText(R.id.tvTitle, mDataBean.getTitle()).setText(R.id.tvContent, mDataBean.getSub_title());
        TextViewPrice tvmPrice = holder.getView(R.id.tvmPrice);
        tvmPrice.setmPrice(mDataBean.getPrice());
        // The image is square: both sides are half the screen width minus 6 dip, e.g. 522 by 522
        // on a 1080 px screen where dip2px(6) gives 18.
        ImageLoad.glideLoader(mContext, (ImageView) holder.getView(R.id.ivImage), mDataBean.getImg(),
                CommonUntil.getScreenWidth(mContext) / 2 - CommonUntil.dip2px(mContext, 6),
                CommonUntil.getScreenWidth(mContext) / 2 - CommonUntil.dip2px(mContext, 6));
        // href holds a label image URL here, drawn into iv_image_label only when it is non-empty.
        // A null href throws on equals.
        if (!mDataBean.getHref().equals("")) {
            ImageLoad.getInstance().displayImage(mContext, (ImageView) holder.getView(R.id.iv_image_label), mDataBean.getHref());
        }
        holder.getConvertView().setOnClickListener(view -> {
            if (CommonUntil.onClick()) return;
            initClick(mDataBean);

        });
    }

    /**
     * GRID 产品
     *
     * @param holder
     * @param mDataBean
     */
    private void initGrid(BaseViewHolder holder, HomeNewEntity.ListBean.SectionBean.SectionDatasBean mDataBean) {
        ImageView imageView = holder.getView(R.id.ivImage);
        // Requests the same square size as initPage, through LoadImage.
        LoadImage(imageView, mDataBean.getImg(), CommonUntil.getScreenWidth(mContext) / 2 - CommonUntil.dip2px(mContext, 6),
                CommonUntil.getScreenWidth(mContext) / 2 - CommonUntil.dip2px(mContext, 6));

        // Every tap goes straight to initClick.
        holder.getConvertView().setOnClickListener(view -> initClick(mDataBean));
    }

    /**
     * 表格展示
     *
     * @param holder
     * @param mDataBean
     */
    private void initTableRow(BaseViewHolder holder, HomeNewEntity.ListBean.SectionBean.SectionDatasBean mDataBean) {
        // The image loads only when radius is set, and the radius must then parse as an integer.
        if (mDataBean.getRadius() != null && !mDataBean.getRadius().equals("")) {
            ImageLoad.glideLoader(mContext, (ImageView) holder.getView(R.id.ivImage), mDataBean.getImg(), Integer.valueOf(mDataBean.getRadius()));
        }
        holder.setText(R.id.tvName, mDataBean.getTitle());
        holder.getConvertView().setOnClickListener(view -> {
            if (CommonUntil.onClick()) return;
            initClick(mDataBean);

        });
    }

    /**
     * 资讯列表
     *
     * @param holder
     * @param mDataBean
     */
    private void initTableColumn(BaseViewHolder holder, HomeNewEntity.ListBean.SectionBean.SectionDatasBean mDataBean) {
        if (mDataBean.getRadius() != null && !mDataBean.getRadius().equals("")) {
            // The radius is multiplied by 100 before loading, e.g. "5" becomes 500. It must parse
            // as an integer.
            ImageLoad.glideLoader(mContext, (ImageView) holder.getView(R.id.ivImage), mDataBean.getImg(), Integer.valueOf(mDataBean.getRadius()) * 100);
        }
        holder.setText(R.id.tvTitle, mDataBean.getTitle()).setText(R.id.tvStitle, mDataBean.getSub_title())
                .setText(R.id.tvTime, mDataBean.getTime());
        TextViewPrice tvmPrice = holder.getView(R.id.tvmPrice);
        tvmPrice.setmPrice(mDataBean.getPrice());
        holder.getConvertView().setOnClickListener(view -> {
            if (CommonUntil.onClick()) return;
            initClick(mDataBean);

        });
    }

    /**
     * 点击方法
     */
    private void initClick(HomeNewEntity.ListBean.SectionBean.SectionDatasBean mDataBean) {
        // Routes an entry by href_model through a run of separate ifs. Each compares against a
        // different string, so at most one branch runs, and an unknown model does nothing. Models
        // that check href_type share one pattern: "2" opens an in-app screen, passing data_id as
        // "id" for detail screens and no extras for most list screens, and any other value opens
        // href as "url" in ActivityWeb.
        if (mDataBean.getHref_model().equals("weburl")) {
            Bundle bundle = new Bundle();
            // weburl takes its address from data_id, not href, and sends an empty flag.
            bundle.putString("url", mDataBean.getData_id());
            bundle.putString("flag", "");
            CommonUntil.StartActivity(mContext, ActivityWeb.class, bundle);
        }
        if (mDataBean.getHref_model().equals("flash_list")) {
            // The login-gated models (flash_list, company_member, company_apply, mine_wallet,
            // coupon_receive_list) do nothing when isLogin returns false.
            if (UserUntil.isLogin(mContext)) {
                CommonUntil.StartActivity(mContext, ActivityTimelimit.class);
            }
        }
        if (mDataBean.getHref_model().equals("news_detail")) {
            if (mDataBean.getHref_type().equals("2")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mDataBean.getData_id());
                StartActivity(ActivityInformationsDetails.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", mDataBean.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
        if (mDataBean.getHref_model().equals("news_list")) {   //资讯页
            if (mDataBean.getHref_type().equals("2")) {
                StartActivity(ActivityInformations.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", mDataBean.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
        // Two model names share one behaviour: the news screen, given data_id as "id".
        if (mDataBean.getHref_model().equals("artcategory_category")) {   //资讯分类id
            Bundle bundle = new Bundle();
            bundle.putString("id", mDataBean.getData_id());
            StartActivity(ActivityInformations.class, bundle);
        }
        if (mDataBean.getHref_model().equals("news_category")) {   //资讯分类id
            Bundle bundle = new Bundle();
            bundle.putString("id", mDataBean.getData_id());
            StartActivity(ActivityInformations.class, bundle);
        }
        if (mDataBean.getHref_model().equals("circle_list")) {   //朋友圈
            StartActivity(ActivityFriendCicle.class);
        }
        if (mDataBean.getHref_model().equals("need_detail")) {   //求购详情
            if (mDataBean.getHref_type().equals("2")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mDataBean.getData_id());
                StartActivity(ActivityAsToBuyDetail.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", mDataBean.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
        if (mDataBean.getHref_model().equals("need_list")) {   //求购列表
            if (mDataBean.getHref_type().equals("2")) {
                StartActivity(ActivityAskToBuyClassify.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", mDataBean.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
        if (mDataBean.getHref_model().equals("company_home")) {   //公司详情
            // An empty data_id shows a toast and stops before href_type is read.
            if (mDataBean.getData_id().equals("")) {
                CommonUntil.Toast(mContext, "暂无企业");
            } else {
                if (mDataBean.getHref_type().equals("2")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", mDataBean.getData_id());
                    // The in-app company route goes through GoToActivity.gotoCompany instead of
                    // naming a fixed activity class.
                    GoToActivity.gotoCompany(mContext, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", mDataBean.getHref());
                    StartActivity(ActivityWeb.class, bundle);
                }
            }
        }
        if (mDataBean.getHref_model().equals("company_list")) {   //企业列表
            StartActivity(ActivityShopClassify.class);
        }
        if (mDataBean.getHref_model().equals("company_member")) {   //公司管理
            if (UserUntil.isLogin(mContext)) {
                // onRefresh is set to "onRefresh1" in shared preferences before the shop and
                // company-add screens open. company_status writes it too, but without a login
                // check.
                LSharePreference.getInstance(mContext).setString("onRefresh", "onRefresh1");
                StartActivity(ActivityShopManagement.class);
            }
        }
        if (mDataBean.getHref_model().equals("company_apply")) {   //公司入住
            if (UserUntil.isLogin(mContext)) {
                LSharePreference.getInstance(mContext).setString("onRefresh", "onRefresh1");
                Bundle bundle1 = new Bundle();
                bundle1.putString("company_apply", "company_apply");
                // The company_apply extra tells the add-company screen its mode: "company_apply"
                // here and "company_status" in the next branch.
                StartActivity(ActivityCompanyAdd.class, bundle1);
            }
        }
        if (mDataBean.getHref_model().equals("company_status")) {   //公司入住状态
            LSharePreference.getInstance(mContext).setString("onRefresh", "onRefresh1");
            Bundle bundle1 = new Bundle();
            bundle1.putString("company_apply", "company_status");
            StartActivity(ActivityCompanyAdd.class, bundle1);
        }
        if (mDataBean.getHref_model().equals("product_detail")) {   //产品详情
            if (mDataBean.getHref_type().equals("2")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mDataBean.getData_id());
                StartActivity(ActivityProductDetail.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", mDataBean.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
        if (mDataBean.getHref_model().equals("product_list")) {   //产品列表
            if (mDataBean.getHref_type().equals("2")) {
                StartActivity(ActivityProduct.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", mDataBean.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
        if (mDataBean.getHref_model().equals("product_category")) {
            if (mDataBean.getHref_type().equals("2")) {
                Bundle bundle = new Bundle();
                // product_category passes cid plus the entry's title, while the other detail
                // routes pass id.
                bundle.putString("cid", mDataBean.getData_id());
                bundle.putString("title", mDataBean.getTitle());
                StartActivity(ActivityCategoryProduct.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", mDataBean.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
        if (mDataBean.getHref_model().equals("category_detail")) {   //产品分类详情
            if (mDataBean.getHref_type().equals("2")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mDataBean.getData_id());
                StartActivity(ActivityClassifyProduct.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", mDataBean.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
        if (mDataBean.getHref_model().equals("company_category")) {   //企业分类id
            if (mDataBean.getHref_type().equals("2")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mDataBean.getData_id());
                StartActivity(ActivityShopClassify.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", mDataBean.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
        if (mDataBean.getHref_model().equals("apply_list")) {   //应用列表
            if (mDataBean.getHref_type().equals("2")) {
                StartActivity(ActivityApplyClassify.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", mDataBean.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
        if (mDataBean.getHref_model().equals("recharge")) {   //我的充值
            StartActivity(ActivityMyTopUp.class);
        }
        if (mDataBean.getHref_model().equals("mine_wallet")) {   //我的钱包
            if (UserUntil.isLogin(mContext)) {
                StartActivity(ActivityMywallet.class);
            }
        }
        if (mDataBean.getHref_model().equals("coupon_receive_list")) {   //公司优惠券
            if (UserUntil.isLogin(mContext)) {
                Bundle bundle1 = new Bundle();
                bundle1.putString("companyid", "");
                CommonUntil.StartActivity(mContext, ActivityGetCoupon.class, bundle1);
            }
        }
        //一键拨号
        if (mDataBean.getHref_model().equals("service_phone")) {
            // Dials the value of the time field, whereas initClickQy dials data_id.
            PhoneUtils.call(mContext, mDataBean.getTime());
        }
    }

    @Override
    public void OnBannerClick(int position) {
        // Shifts the banner position down by one before passing it with the section list, so
        // banner position 1 maps to list index 0.
        ClassUtils.ivCarouselHome(mContext, datasBeen.getSection_datas(), position - 1);
    }
}
