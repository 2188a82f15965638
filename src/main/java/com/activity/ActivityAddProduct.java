/*
 * Loads a product form template from the URL given in the launching intent, shows its sections
 * through AddProductAdapter and posts the edited sections back to that same URL. onCreate
 * registers for EventBus, reads the extras, creates an empty entity and the image picker
 * presenter, then sends the GET with request id 0; responseSucceed parses the reply into mEntity
 * and builds the adapter. A MsgsEvent of type 1 records which item wants images and opens the
 * picker, getImageResult appends the uploaded URLs to that item, and type 2 removes one image. The
 * OK button posts with request id 1, and a reply code of 40000 closes the screen.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.AddProductAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.custom.AddProduCtselectCategorymip;
import com.custom.Loger;
import com.entity.AddProductEntity;
import com.google.gson.Gson;
import com.mvp.presenter.GetMultiImagePresenter;
import com.mvp.view.IGetImageActivityResult;
import com.view.event.MsgsEvent;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityAddProductBinding;

public class ActivityAddProduct extends BaseActivity implements IHttpRequest, IGetImageActivityResult {
    private ActivityAddProductBinding mBinding = null;
    private String MURL = "";//接口地址
    /**
     * Static, so one entity is shared by every instance of this screen; each successful GET
     * replaces it, and the POST, the event handler and the image callback read it.
     */
    public static AddProductEntity mEntity;//获取添加模版实体
    private AddProductAdapter mAdapter = null;//适配器
    private int mMaxNum;//图片添加个数
    /**
     * Set by a type-1 event and read later in getImageResult, so the result lands on the item that
     * asked; another event before the result arrives moves the target.
     */
    private int mPos;//添加图片的Item位置
    private int mPos0;//添加图片的Item所在分组位置
    private String mProductId = "";//ID 编辑 修改使用
    private String mToolBarName = "";//标题名称
    private static final int REQUEST_IMAGE = 2; //选择图片时
    private GetMultiImagePresenter getMultiImagePresenter;//图片选择类

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_product);
        EventBus.getDefault().register(this);
        initBundle();
        initView();
        initData();
        initClick();
    }

    /**
     * 获取上级页面传参
     */
    private void initBundle() {
        //是否第一次进入
        if (UserUntil.getGuideAdd(context).equals("")) {
            // While the stored guide value is empty, the overlay image is hidden and a non-empty
            // value is stored, so this branch runs only until that value exists.
            stopLoad();
            mBinding.ivIamge.setVisibility(View.GONE);
            UserUntil.setGuideAdd(context, "guideadd");
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mProductId = bundle.getString("id");
            MURL = bundle.getString("url");
            mToolBarName = bundle.getString("name");
            // The toolbar is set up only when extras exist; the same extras supply the URL used
            // for both the GET and the POST.
            initToolBar(mBinding.toolbar, mToolBarName);
        }
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // For a new product (no id) the category selection kept in static fields of
        // AddProduCtselectCategorymip is cleared, so earlier choices do not carry over; when
        // editing it is kept.
        if (mProductId.equals("")) {
            AddProduCtselectCategorymip.mNames = "";
            AddProduCtselectCategorymip.mListId.clear();
            AddProduCtselectCategorymip.mListName.clear();
        }
        getMultiImagePresenter = GetMultiImagePresenter.getInstance(context, this);
        // Until the GET reply replaces this entity, setUrlData treats a null list as a template
        // that never loaded.
        mEntity = new AddProductEntity();
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));

    }


    /**
     * 监听事件
     */
    private void initClick() {
        //图片点击关闭
        mBinding.ivIamge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.ivIamge.setVisibility(View.GONE);
            }
        });
        mBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonUntil.onClick())
                    return;
                setUrlData();
            }
        });
    }

    private void setUrlData() {
        // Without the template (its load failed) there is nothing to send: it is loaded again.
        if (mEntity.getList() == null) {
            initData();
            return;
        }
        Loger.e(new Gson().toJson(mEntity.getList().getSection()));
        FormBody.Builder fb = new FormBody.Builder();
        // The whole section list goes as one Gson JSON string under "datas"; request id 1 routes
        // the reply to the second branch of responseSucceed.
        fb.add("datas", new Gson().toJson(mEntity.getList().getSection()));
        fb.add("token", UserUntil.getToken(context));
        httpPostRequset(this, MURL, fb, null, null,
                1);
    }


    /**
     * 获取数据
     */
    private void initData() {
        startLoad(1);
        // Request id 0 marks the template load; for a new product the id parameter is empty.
        httpGetRequset(this, MURL + "?token=" + UserUntil.getToken(context) + "&id=" + mProductId, null,
                null, 0);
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
            // Each successful load replaces the entity and builds a new adapter from its sections
            // and categories, so images added before are dropped.
            mEntity = JSON.parseObject(data, AddProductEntity.class);
            mAdapter = new AddProductAdapter(context, mEntity.getList().getSection(),mEntity.getList().getCategory());
            mBinding.rvView.setAdapter(mAdapter);
        }
        if (arg == 1) {
            try {
                JSONObject json = new JSONObject(data);
                // Only code "40000" counts as success: the hint is shown and the screen closes;
                // any other code shows the hint and keeps the form. A reply that is not JSON is
                // only logged.
                if (json.optString("code").equals("40000")) {
                    Toast(json.optString("hint").toString());
                    finish();
                } else
                    Toast(json.optString("hint").toString());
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
        stopLoad();
        Toast("网络出错");
    }

    //点击某项添加图片
    @SuppressWarnings("unchecked")
    public void onEventMainThread(MsgsEvent event) {
        // Type 1 asks for images: pos0 is the section, pos the item, and num the maximum count,
        // which Integer.parseInt rejects with NumberFormatException when not numeric.
        if (event.getType() == 1) {
            mPos = event.getPos();
            mPos0 = event.getPos0();
            mMaxNum = Integer.parseInt(event.getNum());
            getMultiImagePresenter.startMultiImageSelectorActivityForResult(mMaxNum, REQUEST_IMAGE, null, this, context);
        }
        if (event.getType() == 2) {
            // Type 2 removes the image chosen by event.getPo() from that item's value list and
            // redraws the whole list.
            mEntity.getList().getSection().get(event.getPos0()).get(event.getPos()).getValue().remove(event.getPo());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 图片选择回调方法
     *
     * @param urls 上传后的图片地址集合
     */
    @Override
    public void getImageResult(List<String> paths, List<Bitmap> bitmaps,
                               String base64Images,
                               String suffixes, int requestCode, List<String> urls, String joinedUrls) {
        // Each uploaded URL is appended, in order, to the item recorded by the last type-1 event;
        // paths, bitmaps and base64 data are not used.
        for (int i = 0; i < urls.size(); i++)
            mEntity.getList().getSection().get(mPos0).get(mPos).getValue().add(urls.get(i));
        mAdapter.notifyDataSetChanged();
    }
}
