/*
 * Builds the search screen from the home configuration cached as JSON under "homeurl", whose
 * search list supplies category keys (href) and labels (title). The chosen key is held in type and
 * its label is shown on tvType. A popup lists the other categories, and picking one updates both
 * and rebuilds the popup list. Past searches are loaded from the keyword database as tags. A tag
 * tap and the search button both open ActivitySearchResult with a title and type, and the button
 * saves the keyword first. onCreate runs initIntent before initView because the popup list is
 * filtered by the label that initIntent sets.
 */
package com.activity;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.common.LSharePreference;
import com.custom.CustomDialog;
import com.custom.tagGroup.Tag;
import com.custom.tagGroup.TagListView;
import com.custom.tagGroup.TagView;
import com.db.KeyWordBean;
import com.db.SQLKeyWord;
import com.entity.SearchBean;
import com.entity.WelcomeEntity;
import com.view.SearchPopWindow;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivitySearchNewBinding;

public class ActivitySearchNew extends BaseActivity implements SearchPopWindow.IOnItemSelectListener {

    private ActivitySearchNewBinding mBinding;
    private SearchPopWindow mSearchPopWindow;
    /**
     * Category key sent as "type" with every search; it comes from the intent, defaults to
     * "product", or is set by a popup pick.
     */
    private String type = "";

    /**
     * 数据库帮助类
     */
    private SQLKeyWord sqlKeyWord = null;
    //定义一个里有所有类型的集合
    private List<SearchBean> list_spinner = new ArrayList<>();
    //根据tvType的类型定义一个新类 每次应该删除一个对应的type
    private List<SearchBean> mList_spinner = new ArrayList<>();
    /**
     * Saved keywords read from the database; lodaTag builds the history tags from it.
     */
    private List<KeyWordBean> mList_history2 = new ArrayList<>();
    private WelcomeEntity mEntity = null;
    /**
     * Counts taps on tvTest; every tap after the tenth opens TestActivity.
     */
    private int pagetest = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(
                this, R.layout.activity_search_new);

        initToolBar(mBinding.toolbar, "");

        initIntent();
        initView();
        initData();
        initClick();
    }

    // 获取数据 在底下显示标签
    private void initData() {
        //查询全部
        sqlKeyWord = new SQLKeyWord(context);
        // Any rows returned build tags, and none hides the history scroll area; after the delete
        // dialog clears the table, this same call hides it.
        mList_history2 = sqlKeyWord.query();
        if (mList_history2.size() != 0 && mList_history2 != null) {
            lodaTag();
        } else {
            mBinding.scroll.setVisibility(View.GONE);
        }
    }

    private void lodaTag() {
        // Each history tag keeps the category key it was searched in as its group, so tapping it
        // repeats the search in that category rather than the current one.
        mBinding.tagHistory.initStyle(R.layout.tag_search, R.drawable.tag_checked_pressed_search);
        mBinding.tagHistory.setOnTagClickListener(new TagListView.OnTagClickListener() {

            @Override
            public void onTagClick(TagView view, Tag tag) {
                mBinding.tagHistory.setCheckedTag(view, tag, R.drawable.tag_checked_pressed_search, R.drawable.tag_checked_pressed_search, getResources().getColor(R.color.app_text_dark), getResources().getColor(R.color.app_text_dark));
                Bundle bundle = new Bundle();
                bundle.putString("title", tag.getTitle());
                bundle.putString("type", tag.getGroup());
                StartActivity(ActivitySearchResult.class, bundle);
            }
        });

        // Tags are added in the order the query returned them.
        for (int i = 0; i < mList_history2.size(); i++) {
            KeyWordBean keyWordBean = mList_history2.get(i);
            Tag tag = new Tag();
            tag.setGroup(keyWordBean.getSearch_id());
            tag.setTitle(keyWordBean.getKeyword());
            tag.setChecked(false);
            mBinding.tagHistory.addTag(tag);
        }
    }

    /**
     * 点击事件
     */
    private void initClick() {

        mBinding.tvTest.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                pagetest++;
                if (pagetest > 10) {

                    StartActivity(TestActivity.class);

                }
            }
        });

        // The negative button carries the confirm action here: it empties the table and the
        // in-memory list, then reloads through initData; the positive button only dismisses.
        mBinding.ivDelete.setOnClickListener(v -> new CustomDialog.Builder(context).setMessage(getString(R.string.tips_clear_history))
                .setNegativeButton(getString(R.string.confirm),

                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                sqlKeyWord.delete();
                                mList_history2.clear();
                                initData();
                                dialog.dismiss();
                            }
                        }).setPositiveButton(getString(R.string.tips_see_agin),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show());
        mBinding.ivBack.setOnClickListener(v -> finish());
        mBinding.tvType.setOnClickListener(v -> showPopWindow());
        // The keyword is stored with the current category before the result screen opens, so it
        // appears as a tag the next time initData runs.
        mBinding.btnSearch.setOnClickListener(v -> {
            String keyword = mBinding.edittext.getText().toString().trim();
            KeyWordBean keyWordBean = new KeyWordBean();
            keyWordBean.setKeyword(keyword);
            keyWordBean.setSearch_id(type);
            sqlKeyWord.insert(keyWordBean);
            Bundle bundle = new Bundle();
            bundle.putString("title", keyword);
            bundle.putString("type", type);
            StartActivity(ActivitySearchResult.class, bundle);
        });
    }

    private void showPopWindow() {
        // The popup is half the width of the toolbar row and shifted left by half the type label's
        // width, so it drops down under that label.
        mSearchPopWindow.setWidth(mBinding.lltool.getWidth() / 2);
        int offsetX = -mBinding.tvType.getWidth() / 2;
        mSearchPopWindow.showAsDropDown(mBinding.tvType, offsetX, mSearchPopWindow.getHeight() + mBinding.edittext.getHeight() / 2);
    }

    private void initIntent() {
        // initView also reads mEntity, so this must run before it.
        mEntity = JSON.parseObject(LSharePreference.getInstance(context).getString("homeurl").toString(), WelcomeEntity.class);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The label becomes the title of the entry whose href equals the passed type; if none
            // matches, tvType keeps its layout text.
            type = bundle.getString("type");
            if (!mEntity.getList().getSearch_list().isEmpty()&&mEntity.getList().getSearch_list() != null) {
                for (int i = 0; i < mEntity.getList().getSearch_list().size(); i++) {

                    String title = mEntity.getList().getSearch_list().get(i).getTitle();
                    if (mEntity.getList().getSearch_list().get(i).getHref().equals(type)) {
                        mBinding.tvType.setText(title);
                    }
                }
            }


        } else {
            // Without extras the search defaults to the product category.
            type = "product";
            mBinding.tvType.setText(R.string.search_product);
        }
    }

    /**
     * 初始化控件和事件
     */
    private void initView() {

        //第一步 先取出所有的键值对
        if (!mEntity.getList().getSearch_list().isEmpty()&&mEntity.getList().getSearch_list() != null) {
            for (int i = 0; i < mEntity.getList().getSearch_list().size(); i++) {

                list_spinner.add(new SearchBean(mEntity.getList().getSearch_list().get(i).getHref(), mEntity.getList().getSearch_list().get(i).getTitle()));
            }
        }

        Log("aaa " + list_spinner.size() + list_spinner.toString());

        //第二步 删除移除对应的键值对
        mList_spinner = getNewList(list_spinner, mBinding.tvType.getText().toString().trim()); // 拿出新类 然后更新adapter
        // The popup starts with every category except the one on the label, and reports picks to
        // onItemClick.
        mSearchPopWindow = new SearchPopWindow(context);
        mSearchPopWindow.refreshData(mList_spinner);
        mSearchPopWindow.setItemListener(this);
    }

    /**
     * Copies the list so the full list_spinner is never modified, then drops entries whose name
     * appears inside currentText. Matching is by containment, so with the label "All products" an
     * entry named "products" is dropped too.
     */
    public List<SearchBean> getNewList(List<SearchBean> list, String currentText) {
        List<SearchBean> listTemp = new ArrayList<>();
        listTemp.addAll(list);
        for (int i = 0; i < listTemp.size(); i++) {
            if (currentText.contains(listTemp.get(i).getTypeName())) {
                listTemp.remove(i);
            }
        }
        return listTemp;
    }

    @Override
    public void onItemClick(int position) {
        // position indexes the filtered list currently in the popup, so label and type are read
        // before that list is rebuilt; the rebuild starts from the full list, so the previously
        // chosen category returns to the popup.
        if (position >= 0 && position < mList_spinner.size()) {
            mBinding.tvType.setText(mList_spinner.get(position).getTypeName());
            type = mList_spinner.get(position).getType();
            if (mSearchPopWindow != null) {
                mList_spinner = getNewList(list_spinner, mBinding.tvType.getText().toString().trim());
                mSearchPopWindow.refreshData(mList_spinner);
            }
        }
    }
}
