/*
 * Shows the courier options of one freight template item, parsed from a JSON extra, in a list and
 * closes when the user confirms. initView reads the extras before initData builds the toolbar
 * title and the adapter from them, so the order of calls in onCreate is required. The two
 * positions are handed to the adapter unchanged.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.FreightAddTemplateItemSelectCourierAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.custom.Loger;
import com.entity.FreightAddTemplateEntity.ListBean.SectionBean.ChildBean;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityAddFreightTemplateSelestCourierBinding;

/**
 * 新增运费模板 选择快递
 */
public class ActivityAddFreightTemplateSelestCourier extends BaseActivity {
	private ActivityAddFreightTemplateSelestCourierBinding mBinding = null;
	private String toolbar = "";
	private int mPosition;
	private int mPosition0;
	private FreightAddTemplateItemSelectCourierAdapter mAdapter = null;
	/**
	 * Public and static, so it outlives this screen; without extras the list from the previous
	 * visit is used.
	 */
	public static List<ChildBean> mChildBean = new ArrayList<ChildBean>();


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_freight_template_selest_courier);
		
		initView();
		initData();
		initClick();
	}

	private void initClick() {
		//确认
		mBinding.btnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Confirm only closes the screen; nothing is returned through the intent.
				finish();

			}
		});
	}

	private void initData() {
		initToolBar(mBinding.toolbar,toolbar);
		// 设置布局管理器
		mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
		mAdapter = new FreightAddTemplateItemSelectCourierAdapter(context,mChildBean,mPosition,mPosition0);
		mBinding.rvView.setAdapter(mAdapter);
		
	}

	private void initView() {
		// 接收参数
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			String list = bundle.getString("productlist");
			Loger.e("0909--"+list);
			toolbar = bundle.getString("productname");
			mPosition = bundle.getInt("product_position");
			mPosition0 = bundle.getInt("product_position0");
			mChildBean = JSON.parseArray(list, ChildBean.class);//数据解析
		}
	}
}
