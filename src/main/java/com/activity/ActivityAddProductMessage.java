/*
 * Collects a product's basic data (title, subtitle, price or price range, stock, categories, up to
 * five carousel images and an image-text detail) and hands it in a Bundle to
 * ActivityProductRelease; this screen submits nothing itself. On create it always sends a GET to
 * apps/company/productAdd with the id passed as "productid" and the token. A reply with code 40000
 * is parsed into mEditProductEntity and, through mHandler message 2, fills the form when an id was
 * given. Categories and the image-text detail come back through onActivityResult, and picked
 * images through getImageResult, which extends mData.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.adapter.ListViewImageViewsAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.entity.EditProductEntity;
import com.entity.GetImageUrlEntity;
import com.mvp.presenter.GetMultiImagePresenter;
import com.mvp.view.IGetImageActivityResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityAddProductMessageBinding;

public class ActivityAddProductMessage extends BaseActivity implements IHttpRequest, IGetImageActivityResult {
    private ActivityAddProductMessageBinding mBinding = null;
    private ListViewImageViewsAdapter adapter;//图片横向适配器
    private GetMultiImagePresenter getMultiImagePresenter;//图片选择类
    private static final int REQUEST_IMAGE = 2; //选择图片时
    private static final int REQUEST_ONE = 1;
    private static final int REQUEST_ID = 3;


    private Intent mSelectPathdata;//选中图片
    //消息
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                adapter = new ListViewImageViewsAdapter(context, mData);
                mBinding.horizontialListview.setAdapter(adapter);
            }
            if (msg.what == 2) {
                if (!mProductId.equals("")) // 进来时为空
                    setEditData();
            }
        }
    };
    private GetImageUrlEntity mEntity = new GetImageUrlEntity();
    /**
     * Replaced whenever the load reply has code 40000, even for a new product; setToase reads the
     * product id, business, logo and company name from it.
     */
    private EditProductEntity mEditProductEntity = new EditProductEntity();
    private ArrayList<String> mSelectPath;
    private List<Bitmap> list;
    /**
     * Carousel image URLs shown by the horizontal list: replaced by the server's pic_url list when
     * editing and by the first picker result, appended to on later picks, and forwarded as
     * "carousel".
     */
    private List<String> mData = new ArrayList<>();
    private String mImgTv = "";
    private String mCarouselUrl = "";
    private String mProductId = "";
    /**
     * The raw load reply, passed whole to the category screen.
     */
    private String urlString = "";
    /**
     * Selected category ids and names joined with no separator; listClassId and listClassName keep
     * them as separate items for the category screen.
     */
    private String mClassId = "";
    private String mClassName = "";
    private ArrayList<String> listClassId = new ArrayList<>();
    private ArrayList<String> listClassName = new ArrayList<>();
    /**
     * Upper limit on carousel images, used to size each picker request.
     */
    private int mMaxNum = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_product_message);
        getMultiImagePresenter = GetMultiImagePresenter.getInstance(context, this);
        initToolBar(mBinding.toolbar);
        initBundle();
        initView();
        initClick();
    }

    /**
     * 获取上级页面传参
     */
    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mProductId = bundle.getString("productid");
            mBinding.tvToolBar.setText(getString(R.string.title_update_product));
        }
        // Called whether or not extras exist, so a new product also loads, with an empty id.
        initData();
    }

    private void initData() {
        //返回所属分类
        OkHttp.GetRequset(this, "apps/company/productAdd" + "?id=" + mProductId + "&token=" + UserUntil.getToken(context), null, null, 0);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        CommonUntil.isKeyboard(context, mBinding.etTitle);
    }

    /**
     * 监听事件
     */
    private void initClick() {
        //隐藏自定义商品价格
        mBinding.ivCanecel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.tvadd.setVisibility(View.VISIBLE);
                mBinding.llPriceq.setVisibility(View.GONE);
            }
        });
        //添加自定义商品价格
        mBinding.tvadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.tvadd.setVisibility(View.GONE);
                mBinding.llPriceq.setVisibility(View.VISIBLE);
            }
        });
        //跳转到所属分类
        mBinding.llClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The earlier choice is sent back only when both joined strings are non-empty; the
                // result returns with REQUEST_ID.
                Log(urlString);
                Bundle bundle = new Bundle();
                bundle.putString("urlString", urlString);
                if (!mClassName.equals("") && !mClassId.equals("")) {
                    bundle.putStringArrayList("mClassName", listClassName);
                    bundle.putStringArrayList("mClassId", listClassId);
                }
                StartActivityForResult(ActivitySelectionSort.class, bundle, REQUEST_ID);
            }
        });
        //跳转到图片设置文字
        mBinding.llImageTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("imgtv", mImgTv);
                // The current text is passed in, and the edited text returns under "name" with
                // REQUEST_ONE.
                StartActivityForResult(ActivityImageViewText.class, bundle, REQUEST_ONE);
            }
        });
        mBinding.imgAddDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //适配器为空
                if (adapter == null) {
                    getMultiImagePresenter.startMultiImageSelectorActivityForResult(mMaxNum, REQUEST_IMAGE,
                            null, ActivityAddProductMessage.this, context);
                } else {
                    // The picker is asked only for the remaining slots: with 3 images shown it may
                    // return at most 2; at 5 or more a toast names the current count.
                    if (adapter.getCount() >= mMaxNum) {
                        Toast(getString(R.string.tips_imgmorechoose) + adapter.getCount() + getString(R.string.tips_zhang));
                    } else {
                        int trackNum = mMaxNum - adapter.getCount();
                        getMultiImagePresenter.startMultiImageSelectorActivityForResult(trackNum, REQUEST_IMAGE,
                                null, ActivityAddProductMessage.this, context);
                    }
                }
            }
        });
        mBinding.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setToase();
            }
        });
    }

    void setToase() {
        // Stays 0 only on the success path, which returns before the toast.
        int msg = 0;
        // The price range is checked first and only when both ends are filled; a non-numeric entry
        // is reported as a price error.
        if (!mBinding.etStart.getText().toString().equals("") && !mBinding.etEnd.getText().toString().equals("")
                && CommonUntil.isPriceRangeInvalid(mBinding.etStart.getText().toString(), mBinding.etEnd.getText().toString())) {
            msg = R.string.tips_moneyerror;
        } else if (mBinding.etTitle.getText().toString().equals("")) {
            msg = R.string.tips_input_title;
        } else if (mBinding.etFTitle.getText().toString().equals("")) {
            msg = R.string.tips_input_second_title;
        } else if (mBinding.etStart.getText().toString().equals("")) {
            msg = R.string.tips_input_price;
        } else if (mBinding.etNum.getText().toString().equals("")) {
            msg = R.string.tips_stock;
        } else if (mBinding.etClass.getText().toString().equals("")) {
            msg = R.string.tips_category;
        } else {
            // More than five images, for example from a server list, stops the hand-off with
            // tips_img_more.
            if (mData.size() <= 5) {
                String money = "";
                // Price is the start value alone, or "start,end" such as "12,10" when the second
                // field is filled; setEditData splits the same format back.
                if (mBinding.etEnd.getText().toString().equals(""))
                    money = mBinding.etStart.getText().toString();
                else
                    money = mBinding.etStart.getText().toString() + "," + mBinding.etEnd.getText().toString();
                Bundle bundle = new Bundle();
                bundle.putString("price", money);
                // putStringArrayList needs an ArrayList, so this cast holds only while mData
                // refers to one.
                bundle.putStringArrayList("carousel", (ArrayList<String>) mData);
                bundle.putString("title", mBinding.etTitle.getText().toString());
                bundle.putString("ftitle", mBinding.etFTitle.getText().toString());
                bundle.putString("mimgtv", mImgTv);
                //编辑界面id
                bundle.putString("id", mEditProductEntity.getList().getDetail().getProduct_id());
                //编辑界面产地
                bundle.putString("Business", mEditProductEntity.getList().getDetail().getBusiness());
                //编辑企业logo
                bundle.putString("Company_logo", mEditProductEntity.getList().getDetail().getCompany_logo());
                bundle.putString("Company_name", mEditProductEntity.getList().getDetail().getCompany_name());
                // The joined category id string, not a list.
                bundle.putString("classid", mClassId);
                bundle.putString("num", mBinding.etNum.getText().toString().trim());
                StartActivity(ActivityProductRelease.class, bundle);
                return;
            } else
                msg = R.string.tips_img_more;
        }
        Toast(getString(msg));
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are matched only by request code and non-null data; resultCode is not checked.
        if (requestCode == REQUEST_ONE && data != null) {
            mImgTv = data.getStringExtra("name");
            mBinding.tvImgName.setText(getString(R.string.tips_img_word_edit));
            mBinding.tvImgName.setTextColor(ContextCompat.getColor(context, R.color.app_btn_blue));
        }
        // Names and ids are rebuilt from the returned lists and joined without separators, so ids
        // ["3","12"] give "312". The loop runs over the id list, so the name list needs at least
        // as many entries.
        if (requestCode == REQUEST_ID && data != null) {
            mClassName = "";
            mClassId = "";
            listClassId = data.getStringArrayListExtra("id");
            listClassName = data.getStringArrayListExtra("name");
            for (int i = 0; i < listClassId.size(); i++) {
                mClassName += listClassName.get(i);
                mClassId += listClassId.get(i);
            }
            // This field is also the required-category check in setToase.
            mBinding.etClass.setText(mClassName);
        }
    }

    private void setEditData() {
        // The server's image list becomes mData, so later picks append to it.
        mData = mEditProductEntity.getList().getDetail().getPic_url();
        adapter = new ListViewImageViewsAdapter(context, mEditProductEntity.getList().getDetail().getPic_url());
        mBinding.horizontialListview.setAdapter(adapter);
        for (int i = 0; i < mEditProductEntity.getList().getDetail().getPic_url().size(); i++) {
            // Every path except the one at size()-2 gets a trailing comma, and the final substring
            // removes the last character. For example, with [a,b,c] the loop builds "a,bc," and
            // the result is "a,bc". With an empty list, the string stays empty.
            mCarouselUrl += i == mEditProductEntity.getList().getDetail().getPic_url().size() - 2 ?
                    mEditProductEntity.getList().getDetail().getPic_url().get(i).toString() :
                    mEditProductEntity.getList().getDetail().getPic_url().get(i).toString() + ",";
        }
        if (!mCarouselUrl.equals(""))
            mCarouselUrl = mCarouselUrl.substring(0, mCarouselUrl.length() - 1);
        //产品名称
        mBinding.etTitle.setText(mEditProductEntity.getList().getDetail().getTitle());
        //副标题
        mBinding.etFTitle.setText(mEditProductEntity.getList().getDetail().getShort_title());
        //商品库存
        mBinding.etNum.setText(mEditProductEntity.getList().getDetail().getNum());
        //单价
        if (mEditProductEntity.getList().getDetail().getPrice().contains(",")) {
            String[] price = mEditProductEntity.getList().getDetail().getPrice().split(",");
            //产品原价
            mBinding.etStart.setText(price[0]);
            //产品会员价
            mBinding.etEnd.setText(price[1]);
        } else
            mBinding.etStart.setText(mEditProductEntity.getList().getDetail().getPrice());
        //图文详情
        if (!mEditProductEntity.getList().getDetail().getSummary().equals("")) {
            mImgTv = mEditProductEntity.getList().getDetail().getSummary();
            mBinding.tvImgName.setText(getString(R.string.tips_img_word_edit));
            mBinding.tvImgName.setTextColor(ContextCompat.getColor(context, R.color.app_btn_blue));
        }
    }

    /**
     * 数据回调成功
     *
     * @param arg   接口形参标识
     * @param data  返回数据
     */
    @Override
    public void responseSucceed(int arg, String data, Object tag) {
        stopLoad();
        if (arg == 0) {
            // The raw reply is kept before the code check, so the category screen receives it even
            // when the code is not 40000.
            urlString = data;
            Log(urlString + "====data");
            try {
                JSONObject json = new JSONObject(urlString);
                if (json.optString("code").equals("40000")) {
                    mEditProductEntity = JSON.parseObject(urlString, EditProductEntity.class);
                    // Filling is deferred to mHandler, which runs setEditData after this callback
                    // returns and only when an id was passed; JSON that fails to parse is only
                    // logged.
                    mHandler.sendEmptyMessage(2);
                } else
                    Toast(json.optString("hint"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 数据回调错误
     *
     * @param arg0 请求
     * @param arg1 错误信息
     */
    @Override
    public void requestFailure(Request arg0, IOException arg1) {
        // A failed load shows no message; the form stays empty and the category screen gets an
        // empty urlString.
        stopLoad();
    }

    /**
     * 图片选择回调方法
     *
     * @param urls 上传后的图片地址集合
     */
    @Override
    public void getImageResult(List<String> paths, List<Bitmap> bitmaps, String
            base64Images, String suffixes, int requestCode, List<String> urls, String joinedUrls) {
        // The first result creates the adapter over the returned list and makes it mData; later
        // results append and refresh. A non-null adapter also makes imgAddDetail ask only for the
        // remaining slots.
        if (adapter == null) {
            mData = urls;
            adapter = new ListViewImageViewsAdapter(context, mData);
            mBinding.horizontialListview.setAdapter(adapter);
        } else {
            mData.addAll(urls);
            adapter.notifyDataSetChanged();
        }
    }
}
