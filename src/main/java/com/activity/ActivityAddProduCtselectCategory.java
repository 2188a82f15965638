/*
 * Lets the user pick categories for one product section and writes the choice back into
 * ActivityAddProduct.mEntity. The picked ids and names are held in static lists on
 * AddProduCtselectCategorymip. The OK button, the toolbar arrow and the back key each turn those
 * lists into comma-joined strings and store them at value index 0 and index 1 of the section at
 * [mPosition0][mPosition]. initBundle must run before initView because the adapter is built from
 * the parsed category list.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;

import com.adapter.AddProduCtselectCategoryAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.swipeback.SwipeBackLayout;
import com.custom.AddProduCtselectCategorymip;
import com.custom.Loger;
import com.entity.AddProductEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityAddProduCtselectCategoryBinding;

/**
 * 选择分类
 */
public class ActivityAddProduCtselectCategory extends BaseActivity {
    /**
     * Public and static, so the binding can be reached from other classes while the screen is
     * open.
     */
    public static ActivityAddProduCtselectCategoryBinding mBinding ;
    private SwipeBackLayout mSwip;
    private List<AddProductEntity.ListBean.CategoryBean> category = new ArrayList<AddProductEntity.ListBean.CategoryBean>();
    /**
     * mPosition0 picks the outer section group and mPosition the item within it; getInt makes both
     * 0 when the extras lack them.
     */
    private int mPosition;
    private int mPosition0;
    private AddProduCtselectCategoryAdapter mAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_produ_ctselect_category);

        initBundle();
        initView();
        initClick();

    }

	private void initClick() {
		mBinding.btnOk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//将选中的分类ID转成字符串，并赋值给当前分类ID
				String sb = AddProduCtselectCategorymip.mListId.toString().substring(1, AddProduCtselectCategorymip.mListId.toString().length() - 1).replace(" ", "");
				// Value index 0 holds the ids; index 1, set below, holds the names.
				AddProductEntity.ListBean.SectionBean sectionBean = ActivityAddProduct.mEntity.getList().getSection().get(mPosition0).get(mPosition);
				sectionBean.getValue().set(0, sb);
				
				//将选中的分类名称转成字符串，并赋值给当前分类名称
				String sb1 = AddProduCtselectCategorymip.mListName.toString().substring(1, AddProduCtselectCategorymip.mListName.toString().length() - 1).replace(" ", "");
				AddProductEntity.ListBean.SectionBean sectionBean1 = ActivityAddProduct.mEntity.getList().getSection().get(mPosition0).get(mPosition);
				sectionBean1.getValue().set(1, sb1);
				
				// mNames keeps the names with their spaces, e.g. "a, b", because spaces are not
				// removed here.
				AddProduCtselectCategorymip.mNames = AddProduCtselectCategorymip.mListName.toString().substring(1, AddProduCtselectCategorymip.mListName.toString().length() - 1);
				finish();

			}
		});

	}

    private void initView() {
       mSwip = getSwipeBackLayout();
       // With the swipe gesture off, the screen can only be left through the OK button, the
       // toolbar arrow or the back key, and each of them writes the selection back first.
       mSwip.setEnableGesture(false);
        mBinding.toolbar.setTitle(getString(R.string.title_category));
        mBinding.toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.app_text_bar));
        mBinding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        mBinding.toolbar.setNavigationIcon(R.mipmap.ic_back);

        //掉筛选分类adapter
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        // Built from the category list parsed in initBundle.
        mAdapter = new AddProduCtselectCategoryAdapter(context, category);
        mBinding.rvView.setAdapter(mAdapter);

        //填充产品名
        mBinding.tvName.setText(AddProduCtselectCategorymip.mNames);

    }

    private void initBundle() {

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {

            // The categories arrive as a JSON array string and are parsed into CategoryBean
            // objects below.
            String list = bundle.getString("select_category");
            mPosition = bundle.getInt("product_position");
            mPosition0 = bundle.getInt("product_position0");

            // 数据解析
            category = JSON.parseArray(list, AddProductEntity.ListBean.CategoryBean.class);

        }

        //actionbar点击事件
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same write-back as the OK button, done before finishing.
                String sb = AddProduCtselectCategorymip.mListId.toString().substring(1, AddProduCtselectCategorymip.mListId.toString().length() - 1).replace(" ", "");
                ActivityAddProduct.mEntity.getList().getSection().get(mPosition0).get(mPosition).getValue().set(0,sb);

                String sb1 = AddProduCtselectCategorymip.mListName.toString().substring(1, AddProduCtselectCategorymip.mListName.toString().length() - 1).replace(" ", "");
                ActivityAddProduct.mEntity.getList().getSection().get(mPosition0).get(mPosition).getValue().set(1,sb1);

                AddProduCtselectCategorymip.mNames = AddProduCtselectCategorymip.mListName.toString().substring(1, AddProduCtselectCategorymip.mListName.toString().length() - 1);

                finish();
            }
        });
    }
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // The back key writes the same results but does not call finish itself; super.onKeyDown
        // then performs the normal back action.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	
        	String sb = AddProduCtselectCategorymip.mListId.toString().substring(1, AddProduCtselectCategorymip.mListId.toString().length() - 1).replace(" ", "");
			AddProductEntity.ListBean.SectionBean sectionBean = ActivityAddProduct.mEntity.getList().getSection().get(mPosition0).get(mPosition);
			sectionBean.getValue().set(0, sb);
			//将选中的分类名称转成字符串，并赋值给当前分类名称
			String sb1 = AddProduCtselectCategorymip.mListName.toString().substring(1, AddProduCtselectCategorymip.mListName.toString().length() - 1).replace(" ", "");
			AddProductEntity.ListBean.SectionBean sectionBean1 = ActivityAddProduct.mEntity.getList().getSection().get(mPosition0).get(mPosition);
			sectionBean1.getValue().set(1, sb1);
			
			AddProduCtselectCategorymip.mNames = AddProduCtselectCategorymip.mListName.toString().substring(1, AddProduCtselectCategorymip.mListName.toString().length() - 1);
			Loger.e("--0909分类---" + new Gson().toJson(ActivityAddProduct.mEntity.getList().getSection().get(mPosition0).get(mPosition)));
			Loger.e(AddProduCtselectCategorymip.mListName.toString().length());

        }
        return super.onKeyDown(keyCode, event);
    }
}
