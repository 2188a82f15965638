package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityAsktobuySelectionsortBinding;

/**
 * 选择求购/供应分类：分类取自求购/供应表单接口返回的 list.category（cid、name、child），逐级进入，
 * 点选末级分类后以 "id"、"name" 返回
 */
public class ActivityAsktobuySelectionSort extends BaseActivity {
    private ActivityAsktobuySelectionsortBinding mBinding = null;
    /**
     * The levels opened so far, the top level first; the last one is shown.
     */
    private List<JSONArray> mLevels = new ArrayList<>();
    private ArrayList<String> mClassId = new ArrayList<>();
    private ArrayList<String> mClassName = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_asktobuy_selectionsort);
        initToolBar(mBinding.toolbar, getString(R.string.title_category));
        // The back arrow steps up one level before it closes the screen.
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        initBundle();
        initView();
    }

    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        String urlString = "";
        if (bundle != null) {
            urlString = bundle.getString("urlString", "");
            if (bundle.getStringArrayList("mClassId") != null) {
                mClassId = bundle.getStringArrayList("mClassId");
                mClassName = bundle.getStringArrayList("mClassName");
            }
        }
        JSONArray category = null;
        try {
            JSONObject list = new JSONObject(urlString).optJSONObject("list");
            if (list != null) {
                category = list.optJSONArray("category");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (category == null || category.length() == 0) {
            Toast(getString(R.string.no_data));
            category = new JSONArray();
        }
        mLevels.add(category);
    }

    private void initView() {
        mBinding.lvView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mBinding.lvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                JSONObject item = mLevels.get(mLevels.size() - 1).optJSONObject(position);
                JSONArray child = item.optJSONArray("child");
                if (child != null && child.length() > 0) {
                    mLevels.add(child);
                    showLevel();
                } else {
                    select(item);
                }
            }
        });
        showLevel();
    }

    /**
     * 显示当前一级分类，已选分类打勾
     */
    private void showLevel() {
        JSONArray level = mLevels.get(mLevels.size() - 1);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < level.length(); i++) {
            names.add(level.optJSONObject(i).optString("name"));
        }
        mBinding.lvView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, names));
        for (int i = 0; i < level.length(); i++) {
            if (mClassId.contains(level.optJSONObject(i).optString("cid"))) {
                mBinding.lvView.setItemChecked(i, true);
            }
        }
        String chosen = "";
        for (int i = 0; i < mClassName.size(); i++) {
            chosen = chosen + mClassName.get(i);
        }
        mBinding.tvName.setText(getString(R.string.title_category) + "：" + chosen);
    }

    /**
     * 返回所选分类
     */
    private void select(JSONObject item) {
        ArrayList<String> id = new ArrayList<>();
        ArrayList<String> name = new ArrayList<>();
        id.add(item.optString("cid"));
        name.add(item.optString("name"));
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("id", id);
        bundle.putStringArrayList("name", name);
        SetResult(RESULT_OK, bundle);
        finish();
    }

    @Override
    public void onBackPressed() {
        if (mLevels.size() > 1) {
            mLevels.remove(mLevels.size() - 1);
            showLevel();
        } else {
            super.onBackPressed();
        }
    }
}
