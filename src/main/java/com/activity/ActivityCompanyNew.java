/*
 * Shows a company's storefront: a header with name, business, follower count and images, a follow
 * button, two bottom popups and four tabbed pages. initData requests the company detail as request
 * type 0. On success, responseSucceed stores the parsed entity and posts message 1, and only then
 * does handleMessage fill the header and build the popups and fragments. Follow and unfollow post
 * as type 1, and each success triggers a refresh as type 2 that updates only the count and the
 * button text. A scrollable layout moves the tabs and header as the page scrolls, and its position
 * survives recreation through the saved-state bundle.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.adapter.MyViewPagerAdapter;
import com.adapter.PopupwindowCompanyHomeNewAdapter;
import com.base.BaseActivity;
import com.base.BaseCompanyFragment;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.entity.CompanyNewEntity;
import com.fragment.FragmentCompanyAskNeedList;
import com.fragment.FragmentCompanyFriendCicle;
import com.fragment.FragmentCompanyHome;
import com.fragment.FragmentCompanyProductList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityCompanyNewBinding;

import ru.noties.scrollable.CanScrollVerticallyDelegate;
import ru.noties.scrollable.OnFlingOverListener;
import ru.noties.scrollable.OnScrollChangedListener;

public class ActivityCompanyNew extends BaseActivity implements IHttpRequest {
    private ActivityCompanyNewBinding binding = null;

    private PopupWindow popupWindowinfo;
    private PopupWindow popupWindowcontact;


    /**
     * Tab titles, filled in onCreate because getString needs a live context. Their order fixes the
     * page order and matches mIconSelect.
     */
    private String[] mTitleSelect;
    /**
     * One icon per tab, in the same order as mTitleSelect.
     */
    private int[] mIconSelect = {
            R.mipmap.dianpushouye,
            R.mipmap.quanbubaobei,
            R.mipmap.shangjiaqiugou,
            R.mipmap.dianpudongtai
    };

    /**
     * Stays null until initFragment runs after the detail has loaded, so the scroll callbacks
     * check it first.
     */
    private TabAdapterMy tabAdapter;

    /**
     * Replaced by a newly parsed object on each successful type 0 or type 2 response. The follow
     * logic reads its collect code.
     */
    private CompanyNewEntity entity = new CompanyNewEntity();
    /*
    * 厂家ID
    * */
    private String mCompanyId = "";
    private String cicle_id = "";

    /**
     * Gets the four pages in initFragment, in the same order as the titles.
     */
    private List<BaseCompanyFragment> fragmentList = new ArrayList<>();
    /**
     * The extra value "guideurl" makes the back paths open ActivityMainHome before finishing.
     */
    private String guideurl = "";

    /**
     * Screen coordinates of the tapped bottom item, used to place each popup just above it.
     */
    private int[] locationinfo;
    private int[] locationcontact;
    /**
     * Measured popup sizes from initPopupWindow. Only the heights are used, to lift each popup
     * above its anchor.
     */
    private int popupinfoWidth;
    private int popupinfoHeight;
    private int popupcontactWidth;
    private int popupcontactHeight;
    /**
     * Row labels for the two popups, two rows each.
     */
    private List<String> listinfo = new ArrayList<>();
    private List<String> listcontact = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(context, R.layout.activity_company_new);
        initToolBar(binding.toolbar, "", binding.btnsearch);

        mTitleSelect = new String[]{
                getString(R.string.tips_company_home),
                getString(R.string.tips_company_product_list),
                getString(R.string.tips_company_need_list),
                getString(R.string.tips_company_cicle_list),
        };
        initBundle();
        initClick();
        initData();
        // Restores the scroll position saved in onSaveInstanceState. The scroll is posted to the
        // view's queue so it runs after onCreate has returned and the layout is in place.
        if (savedInstanceState != null) {
            final int scrollY = savedInstanceState.getInt(ARG_LAST_SCROLL_Y);
            binding.mScrollableLayout.post(new Runnable() {
                @Override
                public void run() {
                    binding.mScrollableLayout.scrollTo(0, scrollY);
                }
            });
        }
    }


    /**
     * Reads the company id, circle id and guide flag from the extras. Without extras, mCompanyId
     * keeps "" and initData then shows the missing-company toast.
     */
    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mCompanyId = bundle.getString("id");
            cicle_id = bundle.getString("cicle_id");
            guideurl = bundle.getString("guideurl");
        }
        // The toolbar back arrow uses the same rule as the hardware back key in onKeyDown.
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (guideurl != null)
                    if (guideurl.equals("guideurl")) {
                        Log("guide");
                        StartActivity(ActivityMainHome.class);
                    }
                finish();
            }
        });
    }


    /**
     * Builds two popups in the same way: an info popup with album and summary rows, and a contact
     * popup with contact and service rows. Each adapter gets the entity object current at this
     * call and its own popup. Called from handleMessage once the detail has loaded.
     */
    private void initPopupWindow() {
        {
            listinfo.add(getString(R.string.tips_company_photo_album));
            listinfo.add(getString(R.string.tips_company_summary));
            View contentView = View.inflate(context, R.layout.popupwindow_company_home_new, null);
            // Width is half the screen, e.g. 540 px on a 1080 px wide screen. Height wraps the
            // content.
            popupWindowinfo = new PopupWindow(
                    contentView, CommonUntil.getScreenWidth(context) / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
            RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerview);
            PopupwindowCompanyHomeNewAdapter adapter = new PopupwindowCompanyHomeNewAdapter(context, listinfo, entity, popupWindowinfo);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
            popupWindowinfo.setAnimationStyle(R.style.popwin_anim_style);
            // Measuring with spec 0 (unspecified) gives the content's natural size, which is read
            // below as the popup's width and height.
            contentView.measure(0, 0);
            popupWindowinfo.setFocusable(true);
            popupinfoWidth = contentView.getMeasuredWidth();
            popupinfoHeight = contentView.getMeasuredHeight();
            // Setting a background together with outside-touchable lets a tap outside the popup
            // dismiss it.
            popupWindowinfo.setBackgroundDrawable(new BitmapDrawable());
            popupWindowinfo.setOutsideTouchable(true);
        }
        {
            listcontact.add(getString(R.string.tips_contact_us));
            listcontact.add(getString(R.string.tips_contact_kefu));
            View contentView = View.inflate(context, R.layout.popupwindow_company_home_new, null);
            popupWindowcontact = new PopupWindow(
                    contentView, CommonUntil.getScreenWidth(context) / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
            RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerview);
            PopupwindowCompanyHomeNewAdapter adapter = new PopupwindowCompanyHomeNewAdapter(context, listcontact, entity, popupWindowcontact);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
            popupWindowcontact.setAnimationStyle(R.style.popwin_anim_style);
            contentView.measure(0, 0);
            popupcontactWidth = contentView.getMeasuredWidth();
            popupcontactHeight = contentView.getMeasuredHeight();
            popupWindowcontact.setBackgroundDrawable(new BitmapDrawable());
            popupWindowcontact.setOutsideTouchable(true);
            popupWindowcontact.setFocusable(true);
        }
    }

    private void initClick() {
        // Retry button on the error layout; requests the detail again.
        binding.include.btnOk.setOnClickListener((View.OnClickListener) view -> {
            startLoad(1);
            initData();
        });


        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Opens the company's category screen with an empty cid and this company's id.
        binding.linTopCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("cid", "");
                bundle.putString("company_id", mCompanyId);
                StartActivity(ActivitySecondaryClassify.class, bundle);
            }
        });
        binding.btnCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UserUntil.isLogin(context)) return;
                // Collect code "40005" sends a follow through collect() and "40006" sends an
                // unfollow through alreadyCollected(). Any other code does nothing.
                if (entity.getList().getCompany_info().getCollect_code().equals("40005")) {
                    collect();
                } else if (entity.getList().getCompany_info().getCollect_code().equals("40006")) {
                    alreadyCollected();
                }
            }
        });
        binding.mScrollableLayout.setCanScrollVerticallyDelegate(new CanScrollVerticallyDelegate() {
            @Override
            public boolean canScrollVertically(int direction) {
                // tabAdapter is created only in initFragment after the detail loads. Until then
                // the pages report that they cannot scroll.
                return tabAdapter != null && tabAdapter.canScrollVertically(binding.viewpager.getCurrentItem(), direction);
            }
        });
        binding.mScrollableLayout.setOnFlingOverListener(new OnFlingOverListener() {
            @Override
            public void onFlingOver(int y, long duration) {
                if (tabAdapter != null)
                    tabAdapter.getItem(binding.viewpager.getCurrentItem()).onFlingOver(y, duration);
            }
        });
        binding.mScrollableLayout.setOnScrollChangedListener(new OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int y, int oldY, int maxY) {
                // Once the scroll reaches maxY, the tabs are pushed down by the overshoot so they
                // stay pinned. For example, maxY 300 and y 350 shift the tabs 50 px.
                float tabsTranslationY = 0F;
                if (y >= maxY) {
                    tabsTranslationY = y - maxY;
                }
                binding.tabs.setTranslationY(tabsTranslationY);

                // The header moves at half the scroll speed. The integer division gives 175 px for
                // y 350.
                binding.header.setTranslationY(y / 2);
            }
        });
        // Opens the product group screen for this company in non-editing mode, with "false" as the
        // type.
        binding.rel1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.tips_product_category));
                bundle.putString("type", "false");
                bundle.putString("id", mCompanyId);
                StartActivity(ActivityProductManageGroupSetting.class, bundle);
            }
        });
        binding.rel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both popups exist only after the detail has loaded, so earlier taps are ignored.
                if (popupWindowinfo == null || popupWindowcontact == null) return;
                locationinfo = new int[2];
                view.getLocationOnScreen(locationinfo);//获取在屏幕上的绝对x，y坐标
                // Places the popup's top 10 px above the anchor, offset by its measured height.
                // With the anchor at y 1800 and a height of 200, it opens at y 1590.
                popupWindowinfo.showAtLocation(view,
                        Gravity.NO_GRAVITY,
                        locationinfo[0],
                        locationinfo[1] - popupinfoHeight - 10); //设置PopupWindow显示的位置
                // Showing one popup closes the other, so at most one is open at a time.
                if (popupWindowcontact.isShowing()) {
                    popupWindowcontact.dismiss();
                }
            }
        });
        binding.rel3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindowinfo == null || popupWindowcontact == null) return;
                locationcontact = new int[2];
                view.getLocationOnScreen(locationcontact);//获取在屏幕上的绝对x，y坐标
                popupWindowcontact.showAtLocation(view,
                        Gravity.NO_GRAVITY,
                        locationcontact[0],
                        locationcontact[1] - popupcontactHeight - 10); //设置PopupWindow显示的位置
                if (popupWindowinfo.isShowing()) {
                    popupWindowinfo.dismiss();
                }
            }
        });
    }

    /**
     * Runs from onCreate and from the retry button. A company id of "" toasts and closes the
     * screen after 2000 ms without sending a request.
     */
    private void initData() {
        startLoad(1);
        if (mCompanyId.equals("")) {
            Toast("企业不存在");
            new Handler().postDelayed(() -> finish(), 2000);
        } else {
            // Request type 0: the first detail load, handled in responseSucceed.
            httpGetRequset(ActivityCompanyNew.this,
                    "apps/company/detail" + "?id=" + mCompanyId + "&token=" + UserUntil.getToken(context),
                    CompanyNewEntity.class, null, 0);
        }
    }

    /**
     * Created as a field, so it binds to the main thread's looper. The type 0 response posts
     * message 1, and all header binding, popup creation and fragment setup run here.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                binding.tvTitle.setText(entity.getList().getCompany_info().getName());
                binding.tvTips.setText(entity.getList().getCompany_info().getBusiness());
                binding.tvFocus.setText(entity.getList().getCompany_info().getCollect_count());

                LoadImage(binding.imgCompanyBg, entity.getList().getCompany_info().getBgimg());
                LoadImage(binding.imgHead, entity.getList().getCompany_info().getLogo());
                // The button text follows the collect code: "40005" shows the not-followed label
                // and every other code shows the followed label.
                if (entity.getList().getCompany_info().getCollect_code().equals("40005")) {
                    binding.btnCollect.setText(getString(R.string.tips_focus_false));
                } else {
                    binding.btnCollect.setText(getString(R.string.tips_focus_true));

                }
                binding.btnCollect.setVisibility(View.VISIBLE);
                // Popups and fragments need the loaded entity (the friend-circle page uses its
                // user id), so they are built only here.
                initPopupWindow();
                initFragment();
            }
        }
    };


    @Override
    public void responseSucceed(final int requestType, String result, Object resultTo) {
        // Any response hides the error layout first. A failed detail response shows it again
        // below.
        binding.include.layout.setVisibility(View.GONE);
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Code "40000" is success. Other codes toast the hint, stop the loading indicator and,
            // for the detail request, show the error layout.
            if (jsonObject.getString("code").equals("40000")) {
                stopLoad();
                if (requestType == 0) {
                    // fastjson parses the whole reply into a new entity. Message 1 then applies it
                    // on the handler.
                    entity = com.alibaba.fastjson.JSONObject.parseObject(result, CompanyNewEntity.class);
                    handler.sendEmptyMessage(1);
                } else if (requestType == 1) {
                    Toast(jsonObject.getString("hint"));
                    // A follow or unfollow succeeded. The detail is fetched again as type 2 to get
                    // the new count and code.
                    refreshPraise();
                } else if (requestType == 2) {
                    // The refresh updates only the follower count and button text. The popups and
                    // pages built earlier are left as they are.
                    entity = com.alibaba.fastjson.JSONObject.parseObject(result, CompanyNewEntity.class);
                    binding.tvFocus.setText(entity.getList().getCompany_info().getCollect_count());
                    if (entity.getList().getCompany_info().getCollect_code().equals("40005")) {
                        binding.btnCollect.setText(getString(R.string.tips_focus_false));
                    } else {
                        binding.btnCollect.setText(getString(R.string.tips_focus_true));

                    }
                }
            } else {
                // On a non-success code the error layout appears only for the initial load. A
                // failed follow or refresh just toasts the hint.
                stopLoad();
                if (requestType == 0) {
                    binding.include.layout.setVisibility(View.VISIBLE);
                }
                Toast(jsonObject.getString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Any network failure, whatever the request type, stops loading and shows the error layout.
     */
    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        binding.include.layout.setVisibility(View.VISIBLE);
    }


    /**
     * 初始化Fragment
     */
    private void initFragment() {
        // The first three pages share one bundle carrying the company id.
        Bundle bundle = new Bundle();
        bundle.putString("id", mCompanyId);
        FragmentCompanyHome fragmentCompanyHome = new FragmentCompanyHome();
        fragmentCompanyHome.setArguments(bundle);
        fragmentList.add(fragmentCompanyHome);

        FragmentCompanyProductList fragmentCompanyProductList = new FragmentCompanyProductList();
        fragmentCompanyProductList.setArguments(bundle);
        fragmentList.add(fragmentCompanyProductList);


        FragmentCompanyAskNeedList fragmentCompanyProviderNeedList = new FragmentCompanyAskNeedList();
        fragmentCompanyProviderNeedList.setArguments(bundle);
        fragmentList.add(fragmentCompanyProviderNeedList);

        // A new bundle, because the circle page takes the company's user id instead of the company
        // id.
        bundle = new Bundle();
        bundle.putString("id", entity.getList().getCompany_info().getUser_id());
        FragmentCompanyFriendCicle fragmentCompanyFriendCicle = new FragmentCompanyFriendCicle();
        fragmentCompanyFriendCicle.setArguments(bundle);
        fragmentList.add(fragmentCompanyFriendCicle);


        tabAdapter = new TabAdapterMy(getSupportFragmentManager(), fragmentList);

        binding.viewpager.setAdapter(tabAdapter);
        binding.tabs.setupWithViewPager(binding.viewpager);
        // Selecting a tab recolors its label and pages to it. Unselecting one sets its label back
        // to black.
        binding.tabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                changeTabSelect(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                changeTabNormal(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Replaces each tab with a custom icon-and-title view. It runs after setupWithViewPager so
        // that the tabs already exist.
        for (int i = 0; i < mTitleSelect.length; i++) {
            binding.tabs.getTabAt(i).setCustomView(tabAdapter.getTabView(i));
        }
        // Marks the first tab as selected, since the listener was added after the tabs were
        // created and so never fired for it.
        changeTabSelect(binding.tabs.getTabAt(0));

    }


    /**
     * Pager adapter over the four company pages. It exposes each page for the scroll delegate and
     * fling callbacks, and builds the custom tab views.
     */
    class TabAdapterMy extends MyViewPagerAdapter {

        private List<BaseCompanyFragment> fragmentList;

        public TabAdapterMy(FragmentManager fm, List<BaseCompanyFragment> fragmentList) {
            super(fm, fragmentList);
            this.fragmentList = fragmentList;
        }

        @Override
        public BaseCompanyFragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The page count comes from the title array (4), not from the list size.
            return mTitleSelect.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleSelect[position];
        }

        /**
         * Inflates the tab layout and sets the icon and title for the given position. The position
         * must be below 4 to fit both arrays.
         */
        public View getTabView(int position) {
            View v = context.getLayoutInflater().inflate(R.layout.icon_layout, null);
            TextView tv = (TextView) v.findViewById(R.id.title_tv);
            ImageView img = (ImageView) v.findViewById(R.id.img);
            img.setImageResource(mIconSelect[position]);
            tv.setText(mTitleSelect[position]);

            return v;
        }
    }


    //收藏
    private void collect() {
        // Follow request, sent as type 1 with favorite category "3". It needs the loaded entity
        // for the title.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("title", entity.getList().getCompany_info().getName());
        builder.add("favorite_category", "3");
        builder.add("aid", mCompanyId);
        builder.add("token", UserUntil.getToken(context));


        httpPostRequset(ActivityCompanyNew.this,
                "apps/general/collectAdd",
                builder, null, null, 1);
    }

    //取消收藏
    private void alreadyCollected() {
        // Unfollow request. It uses the same category and request type as collect, so both replies
        // are handled by the type 1 branch.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("aid", mCompanyId);
        builder.add("favorite_category", "3");
        builder.add("token", UserUntil.getToken(context));

        httpPostRequset(ActivityCompanyNew.this,
                "apps/general/collectDel",
                builder, null, null, 1);
    }

    /**
     * Reloads the same detail URL as initData, but as type 2, so only the follow state is
     * refreshed.
     */
    private void refreshPraise() {
        httpGetRequset(ActivityCompanyNew.this,
                "apps/company/detail" + "?id=" + mCompanyId + "&token=" + UserUntil.getToken(context),
                CompanyNewEntity.class, null, 2);
    }

    private static final String ARG_LAST_SCROLL_Y = "arg.LastScrollY";

    @Override
    public void onSaveInstanceState(Bundle state) {
        // Saved under ARG_LAST_SCROLL_Y and read back in onCreate when the activity is recreated.
        state.putInt(ARG_LAST_SCROLL_Y, binding.mScrollableLayout.getScrollY());
        super.onSaveInstanceState(state);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the screen, first opening ActivityMainHome when the guide flag is
        // set, as the toolbar arrow does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//响应返回事件
            if (guideurl != null)
                if (guideurl.equals("guideurl")) {
                    StartActivity(ActivityMainHome.class);
                }
            finish();
        }
        // The key event still goes to the superclass after finish().
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Colors the selected tab's label and finds the page by matching the label against the four
     * title strings. A label matching none of them leaves the page unchanged.
     */
    private void changeTabSelect(TabLayout.Tab tab) {
        TextView textView = (TextView) tab.getCustomView().findViewById(R.id.title_tv);
        textView.setTextColor(getResources().getColor(R.color.app_indicator));
        if (textView.getText().toString().equals(getString(R.string.tips_company_home))) {
            binding.viewpager.setCurrentItem(0);
        } else if (textView.getText().toString().equals(getString(R.string.tips_company_product_list))) {
            binding.viewpager.setCurrentItem(1);
        } else if (textView.getText().toString().equals(getString(R.string.tips_company_need_list))) {
            binding.viewpager.setCurrentItem(2);
        } else if (textView.getText().toString().equals(getString(R.string.tips_company_cicle_list))) {
            binding.viewpager.setCurrentItem(3);
        }
    }

    /**
     * Sets the label back to black. It also applies the same title-to-page matching as
     * changeTabSelect.
     */
    private void changeTabNormal(TabLayout.Tab tab) {
        TextView textView = (TextView) tab.getCustomView().findViewById(R.id.title_tv);
        textView.setTextColor(getResources().getColor(R.color.black));
        if (textView.getText().toString().equals(getString(R.string.tips_company_home))) {
            binding.viewpager.setCurrentItem(0);
        } else if (textView.getText().toString().equals(getString(R.string.tips_company_product_list))) {
            binding.viewpager.setCurrentItem(1);
        } else if (textView.getText().toString().equals(getString(R.string.tips_company_need_list))) {
            binding.viewpager.setCurrentItem(2);
        } else if (textView.getText().toString().equals(getString(R.string.tips_company_cicle_list))) {
            binding.viewpager.setCurrentItem(3);
        }
    }
}
