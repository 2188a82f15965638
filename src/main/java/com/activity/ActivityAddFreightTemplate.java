/*
 * Loads a freight template form from the server, shows its sections in a list and posts the edited
 * sections back. onCreate starts the loader, then the GET under tag 0. When extras are present,
 * the id is sent and the title switches to edit mode. A successful reply replaces mEntity, and
 * freightAdd later serializes that entity's sections with Gson under tag 1. Both requests use the
 * same endpoint, MURL.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.FreightAddTemplateAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUntil;
import com.entity.FreightAddTemplateEntity;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityAddFreightTemplateBinding;

/**
 * 新增运费模板
 */
public class ActivityAddFreightTemplate extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener {
	private ActivityAddFreightTemplateBinding mBinding = null;
	private String mFreightId = "";
	/**
	 * Public and static, so other classes can reach the current adapter and entity; freightAdd
	 * sends whatever sections mEntity holds when the button is tapped.
	 */
	public static FreightAddTemplateAdapter mAdapter ;
	public static FreightAddTemplateEntity mEntity;
	private static final String MURL = "apps/merchants/freightAdd";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_freight_template);
		
		initToolBar(mBinding.toolbar, getString(R.string.title_add_freighttemplate));
		// The loader is stopped in responseSucceed for either tag, or in requestFailure.
		startLoad(1);
		initView();
		initData();
		initClick();
	}
	
	//点击监听
	private void initClick() {
		// 提交数据
		mBinding.toButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				freightAdd();
			}
		});
	}
	
	/*
	 * 上传数据
	 * */
	private void freightAdd() {
		FormBody.Builder builder = new FormBody.Builder();
		builder.add("datas", new Gson().toJson(mEntity.getList().getSection()));
		builder.add("token",UserUntil.getToken(context));
		httpPostRequset(this, MURL, builder, null, null, 1);
	}

	private void initView() {
		// 接收id
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			mFreightId = bundle.getString("freightid");

			initToolBar(mBinding.toolbar, getString(R.string.title_edit_freighttemplate));
		}

		// Starts as an empty entity and is replaced by the parsed reply once the tag 0 request
		// succeeds.
		mEntity = new FreightAddTemplateEntity();

		mAdapter = new FreightAddTemplateAdapter(context, null);

		mBinding.swipe.setOnRefreshListener(this);
		mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));

		// 初始化设置数据
		mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));

	}

	@Override
	public void onRefresh() {
		initData();
	}

	/*
	 * 获取新增运费模板数据
	 * */
	private void initData() {
		// Without extras mFreightId stays empty, so the query ends in "&id=" with no value.
		httpGetRequset(this, MURL + "?" + "token=" + UserUntil.getToken(context) + "&id=" + mFreightId,
				null, mBinding.swipe, 0);
	}

	@Override
	public void responseSucceed(int tag, String result, Object object) {
		stopLoad();
		if (tag == 0) {
			try {

				JSONObject job = new JSONObject(result);
				if (job.optString("code").equals("40000")) {
					mEntity = JSON.parseObject(result, FreightAddTemplateEntity.class);

					// The adapter is attached only after the first successful load, so the list
					// stays empty until then.
					mAdapter.setNewData(mEntity.getList().getSection());

					// 初始化设置适配器
					mBinding.rvView.setAdapter(mAdapter);
				} else {
					Toast(job.optString("hint"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}else if (tag == 1) {// 提交数据
			try {
				JSONObject job = new JSONObject(result);
				if (job.optString("code").equals("40000")) {
					// On success the hint is shown and the screen closes; on any other code only
					// the hint is shown.
					Toast(job.optString("hint").toString());
					finish();
				}else {
					Toast(job.optString("hint").toString());
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void requestFailure(Request request, IOException e) {
		stopLoad();
		Toast("网络出错");
	}
}
