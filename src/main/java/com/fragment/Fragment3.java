/*
 * Hosts a product category screen with a search box above it. When the activity is created, it
 * colors the toolbar and embeds a FragmentCategoryProduct in the content3 container through the
 * child fragment manager. It then wires the controls: the category button opens
 * ActivityClassifyProduct, and the search button and the Enter key both pass the box's text to the
 * embedded fragment's search method.
 */
package com.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.activity.ActivityClassifyProduct;
import com.base.BaseFragment;
import com.common.CommonUntil;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.Fragment3Binding;

public class Fragment3 extends BaseFragment {
    private Fragment3Binding mBinding = null;

    /**
     * Assigned in initView and dereferenced by both search listeners, so initView must run before
     * either listener can fire.
     */
    private FragmentCategoryProduct fragmentCategoryProduct;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment3, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mBinding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        initFocusChangeView();
        initView();
        initOnClick();
    }

    private void initView() {
        //把FragmentCategoryProduct添加到中间容器空间
        fragmentCategoryProduct = new FragmentCategoryProduct();
        // replace drops whatever content3 held. commitAllowingStateLoss commits even after state
        // has been saved, at the cost of the change not being kept if that state is later
        // restored.
        FragmentManager fragmentManagercontent = getChildFragmentManager();
        //获取到Fragment事务
        FragmentTransaction transaction1 = fragmentManagercontent
                .beginTransaction();
        //替换中间容器
        transaction1.replace(R.id.content3, fragmentCategoryProduct);
        //事务提交
        transaction1.commitAllowingStateLoss();
    }

    /**
     * 输入框焦点变化
     */
    private void initFocusChangeView() {
        mBinding.edittext.setOnFocusChangeListener((view, focus) -> {
            // The focus flag is passed straight to the edit text's own translationLeft, which
            // decides the movement.
            mBinding.edittext.translationLeft(focus);
        });
    }

    private void initOnClick() {
        mBinding.btnFenlei.setOnClickListener(v -> StartActivity(ActivityClassifyProduct.class));

        //搜索按钮
        mBinding.btnsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUntil.onClick()) {
                    return;
                }
                // The text is passed exactly as typed, including when it is empty; any filtering
                // is left to search.
                String keyword = mBinding.edittext.getText().toString();
                fragmentCategoryProduct.search(keyword);
            }
        });

        //搜索编辑框
        mBinding.edittext.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    String keyword = mBinding.edittext.getText().toString();
                    fragmentCategoryProduct.search(keyword);
                }

                // Returning false leaves the key to the edit text's normal handling, so Enter is
                // not consumed here.
                return false;
            }
        });

    }
}
