/*
 * Shows a read-only preview of a purchase request or job application built from intent extras, and
 * posts it to the server once the user confirms. onCreate runs initBundle first, which copies the
 * extras into fields, fills the views and builds the carousel. initView then styles the editor,
 * and initClick wires the back and publish buttons. The comma-joined image string that initCycle
 * builds is kept in mCarouselUrl and sent later by sendData. The reply arrives in responseSucceed
 * under tag 0, where success notifies subscribers through the event bus and closes the screen.
 */
package com.activity;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.custom.ImageCycleViewHome1;
import com.custom.RecycerScrollView;
import com.view.event.AddAskToBuyEvent;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityAddAskToBuyAreleaseBinding;

/**
 * 添加求购/应聘/保存预览
 */
public class ActivityAddAskToBuyARelease extends BaseActivity implements RecycerScrollView.ScrollViewListener,IHttpRequest {

	private ActivityAddAskToBuyAreleaseBinding mBinding = null;

	private String mPrice = "";// 货款
	private String mTitle = "";
	private String mfTitle = "";// 副标题
	private String mImgTv = "";
	private String mDate = "";
	private String mNum = "";// 购买数量
	private String mBusiness = "";// 经营项目
	private String mCompany_logo = "";
	private String mCompany_name = "";
	private String mNedd_id = "";
	private String mClassId = "";// 分类ID
	/**
	 * Replaced by the "carousel" extra in initBundle; initCycle reads it to build both the
	 * carousel entries and mCarouselUrl.
	 */
	private List<String> mData = new ArrayList<String>();// 图片数据
	/**
	 * Built once by initCycle and sent as the "carousel" form field; it starts empty, so the first
	 * image gets no leading comma.
	 */
	private String mCarouselUrl = "";// 图片拼接地址路径
	
	/**
	 * Read with getInt, so a missing "flag" extra leaves 0 and the purchase endpoint is used; 1
	 * switches the amount label and the endpoint to the application ones.
	 */
	private int mFlag;// 0,添加求购；1,添加应聘


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_ask_to_buy_arelease);
		
		// initBundle must run first because it fills the fields that the views and, later,
		// sendData read.
		initBundle();
		initView();
		initClick();
	}

	private void initClick() {
		mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// 确认发布
		mBinding.ivRelease.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// The negative button carries the confirm label and sends the data; the positive
				// button carries the cancel label and only closes the dialog.
				CustomDialog.Builder builder = new CustomDialog.Builder(context);
				builder.setMessage(getString(R.string.tips_publish))
						.setNegativeButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								sendData();
								dialog.dismiss();
							}
						})
						.setPositiveButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create();
				builder.create().show();

			}
		});

	}

	/**
	 * 发送数据
	 */
	private void sendData() {
		
		FormBody.Builder builder = new FormBody.Builder();
		// Every field is sent as it came from the extras; a missing extra leaves the field as an
		// empty string.
		builder.add("token",UserUntil.getToken(context));
		builder.add("carousel",mCarouselUrl);
		builder.add("title",mTitle);
		builder.add("short_title",mfTitle);
		builder.add("price",mPrice);
		builder.add("summary",mImgTv);// 详情
		builder.add("id",mNedd_id);
		builder.add("days",mDate);
		builder.add("num",mNum);// 购买数量
		builder.add("buy_category_id",mClassId);
		
		// Tag 0 routes the reply to the tag 0 branch of responseSucceed.
		OkHttp.PostRequset(ActivityAddAskToBuyARelease.this, mFlag == 0 ? "apps/company/needAdd" 
						: "apps/company/applyAdd", builder, null, null, 0);
	}

	/**
	 * 初始化轮播图
	 */
	private void initCycle() {
		ArrayList<Map<String, String>> imageUrlList = new ArrayList<Map<String, String>>();
		// Each URL is appended with a comma except the last, e.g. ["a.jpg","b.jpg"] gives
		// "a.jpg,b.jpg", and a single image gives just its URL.
		for (int i = 0; i < mData.size(); i++) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("image", mData.get(i));
			imageUrlList.add(map);

			// 拼接地址
			mCarouselUrl = mCarouselUrl + mData.get(i).toString() + (i == mData.size() - 1 ? "" : ",");
		}
		// Each carousel entry is a one-key map under "image"; the listener below loads each URL
		// into its view.
		mBinding.imagecycleview.setImageResources(imageUrlList, mAdCycleViewListener);
		// 打印
		Log(mCarouselUrl + "--url");
	}

	// 监听轮播
	private ImageCycleViewHome1.ImageCycleViewListener mAdCycleViewListener = new ImageCycleViewHome1.ImageCycleViewListener() {
		@Override
		public void onImageClick(Map<String, String> map, int position, View imageView) {
		}

		@Override
		public void displayImage(String imageURL, ImageView imageView) {
			LoadImage(imageView, imageURL);
		}
	};

	private void initView() {
		
		// Scroll events from zsvView are delivered to onScrollChanged at the end of this class.
		mBinding.zsvView.setScrollViewListener(this);
		// 适配设置
		mBinding.mEditor.setEditorHeight(200);
		mBinding.mEditor.setEditorFontSize(18);
		mBinding.mEditor.setEditorFontColor(ContextCompat.getColor(context, R.color.app_text_dark));
		mBinding.mEditor.setPadding(10, 10, 10, 10);
		
	}

	/**
	 * 获取数据
	 */
	private void initBundle() {
		// 接收参数；
		Bundle bundle = this.getIntent().getExtras();
		// Without extras every field keeps its empty default and mFlag stays 0, but the views are
		// still filled and the carousel is still built.
		if (bundle != null) {
			// 商品价格
			mPrice = bundle.getString("price", "");
			//商品左上角图片轮播
			mData = bundle.getStringArrayList("carousel");
			// 商品名称
			mTitle = bundle.getString("title", "");
			// 副标题
			mfTitle = bundle.getString("ftitle", "");
			// 图文详情
			mImgTv = bundle.getString("mimgtv", "");
			// 更新求购的效期
			mDate = bundle.getString("date", "");
			// 更新求购的数量
			mNum = bundle.getString("num", "");
			// 更新求购的经营项目
			mBusiness = bundle.getString("Business");
			// 获取公司logo
			mCompany_logo = bundle.getString("Company_logo");
			// 获取公司名称
			mCompany_name = bundle.getString("Company_name");
			// 获取求购ID
			mNedd_id = bundle.getString("nedd_id", "");
			// 获取分类ID
			mClassId = bundle.getString("classid", "");
			//判断标识
			mFlag = bundle.getInt("flag");

		}
		
		// 设置应聘
		if(mFlag == 1)
			mBinding.tvNeed.setText(getString(R.string.ask_to_apply_amount));
		
		// 轮播图片
		initCycle();

		// 商品标题
		mBinding.title.setText(mTitle);

		// 填充商品副标题
		mBinding.shorttitle.setText(mfTitle);

		// 填充商品效期
		mBinding.tvTime.setText(mDate);

		// 填充商品数量
		mBinding.tvNum.setText(mNum);

		// 填充图文混编
		mBinding.mEditor.setHtml(mImgTv);

		// 填充公司名字
		mBinding.companyName.setText(mCompany_name);

		// 填充经营地址
		mBinding.address.setText(mBusiness);

		// 填充公司logo
		LoadImage(mBinding.companyLogo, mCompany_logo);
		// The price goes through the custom price view's own setter rather than setText.
		mBinding.tvmPrice.setmPrice( mPrice);

	}

	@Override
	public void responseSucceed(int tag, String result, Object object) {
		stopLoad();
		// Only tag 0, the publish request, is handled; replies under any other tag are ignored.
		if (tag == 0) {
			try {
				JSONObject job = new JSONObject(result);
				// Code "40000" means success: the hint is shown, AddAskToBuyEvent("1") is posted
				// for subscribers, and the screen closes.
				if (job.optString("code").equals("40000")) {
					Toast(job.optString("hint"));
					EventBus.getDefault().post(new AddAskToBuyEvent("1"));
					finish();
				} else if(job.optString("code").equals("40004")) {
                    // Code "40004" clears the login through UserUntil and opens the login screen,
                    // while this screen stays open.
                    UserUntil.OutLogin(context);
                    StartActivity( ActivityLogin.class);
                } else
					Toast(job.optString("hint"));
			} catch (JSONException e) {
				// A reply that is not valid JSON is only logged, so the user sees no message.
				e.printStackTrace();
			}
		}
	}

	@Override
	public void requestFailure(Request request, IOException e) {

		// On a network failure the loader is stopped and no message is shown.
		stopLoad();

	}

	@Override
	public void onScrollChanged(RecycerScrollView scrollView, int x, int y, int oldx, int oldy) {

	}
}
