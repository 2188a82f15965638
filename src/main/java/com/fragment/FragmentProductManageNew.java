/*
 * Shows one product-state tab of the merchant product list, with paging, a select-all box and a
 * batch edit mode. One adapter and one presenter are built in onActivityCreated and share a single
 * list, which each answer clears or extends in place. Each request carries the page, the type from
 * the arguments, and the group and sort ids read from LSharePreference when it is sent. Loads
 * start in onActivityCreated for the tab visible at attach, in setUserVisibleHint on later
 * switches, from the refresh layout, and from refreshData after a product change. flag marks
 * load-more answers, which append to the list instead of replacing it.
 */
package com.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.adapter.ProductManageNewAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.LSharePreference;
import com.common.UserUntil;
import com.entity.ProductManageNewEntity;
import com.mvp.presenter.ProductManagePresenter;
import com.mvp.view.ProductManageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.FragmentProductManageNewBinding;

/**
 * 商品管理：一个状态（参数 id：1 在售、2 售罄、3 仓库；title 为标签名）的分页商品列表，按抽屉里选的
 * 分组和排序（product_group_id、product_sort_id）加载；批量管理由 ProductManagePresenter 处理
 */
public class FragmentProductManageNew extends BaseFragment implements IHttpRequest, ProductManageView {

    private FragmentProductManageNewBinding binding;
    private String id = "";
    private String title = "";
    /**
     * Current page; load-more raises it, every other load resets it to 1, and a failed load-more
     * lowers it again.
     */
    public int page = 1;
    //是否为加载更多
    public boolean flag = false;
    private ProductManageNewEntity entity = new ProductManageNewEntity();
    /**
     * The one list the adapter and the presenter read; pages are copied into it.
     */
    private List<ProductManageNewEntity.ListBean.ProductListBean> list = new ArrayList<>();
    private ProductManageNewAdapter adapter = null;
    private ProductManagePresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Each value is null when the arguments lack its key.
            id = getArguments().getString("id");
            title = getArguments().getString("title");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_manage_new, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter works on this one adapter, so it is built once and its list refilled.
        adapter = new ProductManageNewAdapter(context, list);
        // The presenter is handed the binding, the tab title and the shared adapter.
        mPresenter = new ProductManagePresenter(context, this, binding, title, adapter);
        adapter.setPresenter(mPresenter);
        binding.rvorder.setLayoutManager(new LinearLayoutManager(context));
        binding.rvorder.setAdapter(adapter);
        initRefrshClick();
        // The tab shown first became visible before it was attached, so its first page loads here.
        if (getUserVisibleHint()) {
            handler.sendEmptyMessage(1);
            initData();
        }
    }

    public void initData() {
        // The group and sort ids are read fresh on every request, so a saved choice applies to the
        // next load of any tab. The sort id goes out as the flag query value, which has nothing to
        // do with the flag field.
        String group_id = LSharePreference.getInstance(context).getString("product_group_id");
        String sort_id = LSharePreference.getInstance(context).getString("product_sort_id");
        httpGetRequset(this, "apps/merchantsProduct/index?token=" + UserUntil.getToken(context) + "&page=" + page + "&type=" + id
                + "&flag=" + sort_id + "&group_id=" + group_id, ProductManageNewEntity.class, null, 0);
    }

    /**
     * Message 1 starts the loading indicator from the handler's queue rather than inline; any
     * other message does nothing.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                startLoad(1);
            }
        }
    };

    private void initRefrshClick() {
        // Load-more stays off until a pull or an answer with rows turns it on.
        binding.refresh.setLoadMore(false);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                binding.refresh.setLoadMore(true);
                flag = false;
                page = 1;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                flag = true;
                page = page + 1;
                initData();
            }
        });
        //全选
        binding.checkboxAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking or unchecking the box sets every row loaded so far, then redraws all of
                // them.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setCheck(isChecked);
                }
                adapter.notifyDataSetChanged();
            }
        });
        binding.tvCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label only toggles the box, which then runs the listener above.
                binding.checkboxAll.setChecked(!binding.checkboxAll.isChecked());
            }
        });
    }

    @Override
    public void responseSucceed(int code, String result, Object bean) {
        // Indicators stop first, so they end even when the code check fails.
        stopLoad();
        binding.refresh.finishRefresh();
        binding.refresh.finishRefreshLoadMore();
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getString("code").equals("40000")) {
                entity = JSON.parseObject(result, ProductManageNewEntity.class);
                // Load-more is allowed only while the last page had rows, so an empty page ends
                // paging until the next pull turns it back on.
                binding.refresh.setLoadMore(entity.getList().getProduct_list().size() != 0);
                if (!flag) {
                    // The shared list is cleared in place, so the adapter and presenter keep a
                    // valid reference. Unchecking the box after that touches no rows, because the
                    // list is already empty.
                    list.clear();
                    binding.checkboxAll.setChecked(false);
                }
                // Both modes append here; only the clear above turns a first page into a replace.
                list.addAll(entity.getList().getProduct_list());
                adapter.notifyDataSetChanged();
            } else {
                Toast(jsonObject.getString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        if (flag) {
            // Undo the page step of a failed load-more: page 4 fails, page returns to 3, and the
            // next pull-up asks for 4 again.
            page = page - 1;
        }
        binding.refresh.finishRefresh();
        binding.refresh.finishRefreshLoadMore();
    }

    /**
     * 商品操作成功后从第一页重新加载
     */
    @Override
    public void refreshData(int position, int size) {
        // Reloads page 1 with the stored group and sort; no loading indicator is started on this
        // path.
        flag = false;
        page = 1;
        initData();
    }

    /**
     * 进入或退出批量管理
     */
    @Override
    public void refreshAdapter(boolean adapterOnGoing) {
        // Leaving edit mode clears every row's check and the select-all box, so no selection
        // carries into the next batch session.
        if (!adapterOnGoing) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setCheck(false);
            }
            binding.checkboxAll.setChecked(false);
        }
        // The adapter's isEdit is set to the new mode and all rows are redrawn with it.
        adapter.isEdit = adapterOnGoing;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the tab comes into view it reloads from page 1; before onActivityCreated the
        // load is left to it.
        if (isVisibleToUser && mPresenter != null) {
            // Starts the indicator, then reloads page 1 in replace mode.
            handler.sendEmptyMessage(1);
            flag = false;
            page = 1;
            initData();
        }
    }
}
