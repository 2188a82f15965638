/*
 * Edits the child rows of one form item of the product being added: the item at
 * section[product_position0][product_position] in ActivityAddProduct.mEntity. The rows are copied
 * into the static childBean list for ProductAttributeSetAdapter. The row objects themselves are
 * shared with the form, so edits reach it directly and the OK button only finishes. Image rows
 * post a MsgAddProductEvent on the EventBus; this screen opens the multi-image picker and, in
 * getImageResult, adds the returned URLs to the row remembered in mRow. Registration happens in
 * onCreate and unregistration in onDestroy.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.ProductAttributeSetAdapter;
import com.base.BaseActivity;
import com.entity.AddProductEntity;
import com.mvp.presenter.GetMultiImagePresenter;
import com.mvp.view.IGetImageActivityResult;
import com.view.event.MsgAddProductEvent;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityProductAttributeSetBinding;

/**
 * 产品属性设置：添加产品表单中一项（extra product_position0 组、product_position 项）的子项，
 * 如选择分组、规格；编辑直接写回 ActivityAddProduct.mEntity
 */
public class ActivityProductAttributeSet extends BaseActivity implements IGetImageActivityResult {
    /**
     * The rows shown, in the same order as the child rows of the form item, which hold the same
     * row objects; ProductAttributeSetAdapter keeps the two lists in step.
     */
    public static List<AddProductEntity.ListBean.SectionBean.ChildBean> childBean = new ArrayList<>();
    private ActivityProductAttributeSetBinding mBinding = null;
    private ProductAttributeSetAdapter mAdapter = null;
    private GetMultiImagePresenter getMultiImagePresenter;//图片选择类
    /**
     * Request code handed to the image picker.
     */
    private static final int REQUEST_IMAGE = 2; //选择图片时
    private int mPos;//表单项位置
    private int mPos0;//表单项所在分组位置
    /**
     * Set when an add-image event arrives and read when the picked images return, so the URLs go
     * to the row that asked.
     */
    private int mRow;//添加图片的子项位置

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_product_attribute_set);
        EventBus.getDefault().register(this);
        getMultiImagePresenter = GetMultiImagePresenter.getInstance(context, this);
        initBundle();
        initView();
        initClick();
    }

    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras both positions stay 0, the first item of the first section.
            mPos = bundle.getInt("product_position");
            mPos0 = bundle.getInt("product_position0");
        }
    }

    private void initView() {
        AddProductEntity.ListBean.SectionBean section = ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos);
        initToolBar(mBinding.toolbar, section.getTitle());
        // A missing child list is replaced with an empty one on the form item itself, so later
        // lookups by row index find a list.
        if (section.getChild() == null) {
            section.setChild(new ArrayList<AddProductEntity.ListBean.SectionBean.ChildBean>());
        }
        // A new list holding the same row objects: adding or removing rows here leaves the form's
        // list alone, while changes to a row reach the form.
        childBean = new ArrayList<>(section.getChild());
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new ProductAttributeSetAdapter(context, childBean, mPos, mPos0);
        mBinding.rvView.setAdapter(mAdapter);
    }

    private void initClick() {
        mBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 图片子项点击添加图片：type 1 选择至多 num 张，po 为子项位置
     */
    public void onEventMainThread(MsgAddProductEvent event) {
        if (event.getType() == 1) {
            mRow = event.getPo();
            // num is how many images the row can still take; zero or less shows how many it
            // already holds and stops there.
            int num = Integer.parseInt(event.getNum());
            if (num <= 0) {
                Toast(getString(R.string.tips_imgmorechoose) + childBean.get(mRow).getValue().size() + getString(R.string.tips_zhang));
                return;
            }
            // The picker is opened with REQUEST_IMAGE; the chosen images come back through
            // getImageResult.
            getMultiImagePresenter.startMultiImageSelectorActivityForResult(num, REQUEST_IMAGE, null, this, context);
        }
    }

    /**
     * 上传后的图片地址加到该子项
     */
    @Override
    public void getImageResult(List<String> paths, List<Bitmap> bitmaps, String base64Images,
                               String suffixes, int requestCode, List<String> urls, String joinedUrls) {
        List<String> shown = childBean.get(mRow).getValue();
        List<String> form = ActivityAddProduct.mEntity.getList().getSection().get(mPos0).get(mPos).getChild().get(mRow).getValue();
        shown.addAll(urls);
        // A row copied for a new specification is a separate object with its own value list.
        if (form != shown) {
            form.addAll(urls);
        }
        // Redraws the rows so the added images show.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so events stop reaching this screen once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
