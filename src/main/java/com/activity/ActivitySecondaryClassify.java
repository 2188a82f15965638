/*
 * Shows the product list for one category. It reads the category id "cid" and an optional
 * "company_id" from the launching intent and passes both to a FragmentCategoryProduct placed in
 * the content container. Text typed in the toolbar's edit text is sent to that fragment when the
 * search button is pressed. The fragment is created once in initView and kept in a field so the
 * search listener can reach it later.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.base.BaseActivity;
import com.fragment.FragmentCategoryProduct;

import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivitySecondaryClassifyBinding;

public class ActivitySecondaryClassify extends BaseActivity {

    private ActivitySecondaryClassifyBinding binding;
    private FragmentCategoryProduct fragmentCategoryProduct;
    private String company_id = "", cid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_secondary_classify);
        initBar();
        initView();
        initFocusChangeView();

    }

    private void initBar() {
        //设置标题栏颜色
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
    }

    private void initFocusChangeView() {
        binding.edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.edittext.translationLeft(true);
                } else {
                    binding.edittext.translationLeft(false);
                }
            }
        });
    }

    private void initView() {
        // "cid" is read from the extras bundle with no default. company_id falls back to an empty
        // string when the intent lacks it, so the fragment always gets a non-null company_id.
        cid = getIntent().getExtras().getString("cid");
        company_id = getIntent().hasExtra("company_id") ? getIntent().getStringExtra("company_id") : "";

        //添加Fragment
        fragmentCategoryProduct = new FragmentCategoryProduct();
        Bundle b = new Bundle();
        b.putString("cid", cid);
        b.putString("company_id",company_id);
        fragmentCategoryProduct.setArguments(b);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content, fragmentCategoryProduct);
        // commitAllowingStateLoss lets the replace go through even if the activity state was
        // already saved, but the transaction may then be lost on restore.
        ft.commitAllowingStateLoss();
        binding.back.setOnClickListener(view -> finish());
        binding.btnSearch.setOnClickListener(view -> {
            // The text is passed untrimmed, so surrounding spaces reach the fragment's search
            // exactly as typed.
            String name = binding.edittext.getText().toString();
            fragmentCategoryProduct.search(name);
        });
    }
}
