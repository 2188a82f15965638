/*
 * Shows one tab's paged list of products and lets the user select products to pause, delete or
 * enter into an activity; the tab position from the "pos" argument chooses the product type sent
 * to the server. The first list request goes out the first time the fragment becomes visible.
 * Pull-to-refresh and load-more reuse the same request, and isRefresh decides whether a reply
 * replaces or extends data. A bottom bar switches into a selection mode, marked by tvComplete
 * being visible, and the select-all checkbox and the Complete button reach the adapter through a
 * BottomClickListener observable. Successful replies arrive in responseSucceed, told apart by the
 * request flag (1 list, 2 pause, 3 delete, 4 join), and each successful action reloads page 1.
 */
package com.fragment;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;

import com.activity.ActivityAddProduct;
import com.adapter.AddActivityProductAdapter;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.blankj.utilcode.utils.ToastUtils;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.entity.ProductManageNewEntity;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.DialogActivityJoinDeleteBinding;
import org.obvaren.dddc.databinding.DialogActivityJoinSelectBinding;
import org.obvaren.dddc.databinding.FragmentActivityMyJoinBinding;

public class FragmentActivityMyJoin extends BaseFragment implements IHttpRequest, View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, AddActivityProductAdapter.OnOptionsClickListener {

    private FragmentActivityMyJoinBinding mBinding;
    /**
     * Tab position read from the arguments. It chooses the product type through switchType and
     * decides which batch actions apply: 4 gets delete and join, and every other value gets pause.
     */
    private int pos;
    /**
     * One-based page number of the next list request. It is reset to 1 on refresh and after a
     * successful action, and raised by one on load-more.
     */
    private int page = 1;
    /**
     * List shown by the adapter. The field is never reassigned: replies clear and extend it in
     * place and then notify the adapter.
     */
    private List<ProductManageNewEntity.ListBean.ProductListBean> data = new ArrayList<>();
    private AddActivityProductAdapter mAdapter;//adapter
    /**
     * True when the next list reply should replace data, false when it should be appended after a
     * load-more.
     */
    private boolean isRefresh = true;
    /**
     * Observable that broadcasts select-all changes and the end of selection mode to the adapter.
     */
    public BottomClickListener mBottomClickListener;
    /**
     * Set by the first list reply. After that, becoming visible again sends no new request.
     */
    private boolean isGetData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_activity_my_join, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pos = getArguments().getInt("pos");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    /***
     * 初始化view
     */
    private void initView() {
        mBinding.refreshLayout.setMaterialRefreshListener(new RefreshListener());
        mAdapter = new AddActivityProductAdapter(context, data, pos);
        mAdapter.setOnOptionsClickListener(this);
        mBinding.mainRv.setLayoutManager(new LinearLayoutManager(context));
        mBinding.mainRv.setAdapter(mAdapter);
        // Built only after mAdapter exists, because the constructor registers the current mAdapter
        // as observer, and Observable.addObserver rejects null with a NullPointerException.
        mBottomClickListener = new BottomClickListener();

        mBinding.tvBatchManager.setOnClickListener(this);
        mBinding.cksBottom.setOnCheckedChangeListener(this);
        mBinding.tvAddProduct.setOnClickListener(this);
        mBinding.tvComplete.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // Selection mode is on while tvComplete is visible. The three bottom buttons change their
        // meaning with it and with pos.
        switch (view.getId()) {
            case R.id.tv_batch_manager:
                // With an empty list this button does nothing, so selection mode never starts on
                // zero items.
                if (data.size() == 0) return;
                // Tabs other than 4 enter selection mode in one tap. The add button is relabelled
                // as the pause button, and the adapter is notified with false, as when select-all
                // is unchecked.
                if (pos != 4) {
                    mBinding.tvComplete.setVisibility(View.VISIBLE);
                    mBinding.tvBatchManager.setVisibility(View.GONE);
                    mBinding.tvAddProduct.setText(getResources().getString(R.string.pause_activity));
                    mBinding.cksBottom.setVisibility(View.VISIBLE);
                    mBottomClickListener.onCkxClick(false);
                    return;
                }

                // Tab 4 takes two taps. The first enters selection mode and relabels this button
                // as delete; the second, made while in selection mode, opens a confirmation dialog
                // before deleting.
                if (mBinding.tvComplete.getVisibility() == View.VISIBLE) {
                    Dialog dialog = new Dialog(context);
                    View view1 = LayoutInflater.from(context).inflate(R.layout.dialog_activity_join_delete, null);
                    DialogActivityJoinDeleteBinding binding = DataBindingUtil.bind(view1);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(view1);
                    // Joins the selected ids into one value with a trailing comma, so ids 3 and 7
                    // become "3,7,". The value is posted to the delete endpoint with flag 3, and
                    // the dialog closes without waiting for the reply.
                    binding.delete.setOnClickListener(v -> {
                        String str = "";
                        List<Integer> ids = mAdapter.getIds();
                        // Nothing selected: returns before the loader starts and before the
                        // request is sent. The dialog stays open.
                        if (ids.size() == 0)
                            return;
                        startLoad(0);
                        for (int i = 0; i < ids.size(); i++) {
                            str += ids.get(i) + ",";
                        }

                        FormBody.Builder builder = new FormBody.Builder();
                        builder.add("id", str);
                        httpPostRequset(this, "/apps/merchantsProduct/shutdownDel?token=" + UserUntil.getToken(context),
                                builder, null, null, 3);
                        dialog.dismiss();
                    });
                    binding.cancel.setOnClickListener(v -> dialog.dismiss());
                    dialog.show();

                } else {
                    // First tap on tab 4: Batch manager stays visible as the delete button, and
                    // the add button is hidden.
                    mBinding.tvComplete.setVisibility(View.VISIBLE);
                    mBinding.tvBatchManager.setVisibility(View.VISIBLE);
                    mBinding.tvBatchManager.setText(getResources().getString(R.string.delete));
                    mBinding.tvAddProduct.setVisibility(View.GONE);
                    mBinding.cksBottom.setVisibility(View.VISIBLE);
                    mBottomClickListener.onCkxClick(false);
                }
                break;

            case R.id.tv_add_product:
                // In selection mode this button acts on the selected products. Outside selection
                // mode it opens the add-product screen.
                if (mBinding.tvComplete.getVisibility() == View.VISIBLE) {
                    if (pos != 4) {
                        // With nothing selected no request is sent. The ids are joined as in the
                        // delete dialog, trailing comma included.
                        List<Integer> ids = mAdapter.getIds();
                        if (ids.size() == 0)
                            return;
                        String str = "";
                        for (int i = 0; i < ids.size(); i++) {
                            str += ids.get(i) + ",";
                        }

                        FormBody.Builder builder = new FormBody.Builder();
                        builder.add("id", str);
                        startLoad(0);
                        // Pause request; the reply comes back with flag 2. Nothing in the reply
                        // handling leaves selection mode, so it stays on until Complete is tapped.
                        httpPostRequset(this, "/apps/merchantsProduct/shutdownActivity?token=" + UserUntil.getToken(context),
                                builder, null, null, 2);
                    } else {
                        Dialog dialog = new Dialog(context);
                        View view1 = LayoutInflater.from(context).inflate(R.layout.dialog_activity_join_select, null);
                        DialogActivityJoinSelectBinding binding = DataBindingUtil.bind(view1);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(view1);
                        // The radio choice picks the type value: rb1 sends "1", rb2 "4" and rb3
                        // "5". With no selected products the dialog stays open; with products
                        // selected but no radio checked it closes and sends nothing.
                        binding.confirm.setOnClickListener(v -> {
                            String str1 = "";
                            if (binding.rb1.isChecked()) {
                                str1 = "1";
                            } else if (binding.rb2.isChecked()) {
                                str1 = "4";
                            } else if (binding.rb3.isChecked()) {
                                str1 = "5";
                            }
                            List<Integer> ids = mAdapter.getIds();
                            if (ids.size() == 0)
                                return;
                            String str2 = "";
                            for (int i = 0; i < ids.size(); i++) {
                                str2 += ids.get(i) + ",";
                            }


                            if (!str1.equals("")) {
                                FormBody.Builder builder = new FormBody.Builder();
                                builder.add("id", str2);
                                builder.add("type", str1);
                                startLoad(0);
                                // This fragment is passed as the callback with flag 4, which
                                // responseSucceed handles as the join reply.
                                OkHttp.PostRequset(this, "/apps/merchantsProduct/participationActivity?token=" + UserUntil.getToken(context),
                                        builder, null, null, 4);
                            }

                            dialog.dismiss();
                        });
                        binding.cancle.setOnClickListener(v -> dialog.dismiss());
                        dialog.show();

                    }

                } else {
                    // Outside selection mode: opens ActivityAddProduct with an empty id, the
                    // product-add endpoint path and the add-product title.
                    Bundle bundle = new Bundle();
                    bundle.putString("id", "");
                    bundle.putString("url", "apps/company/productAdd");
                    bundle.putString("name", context.getString(R.string.add_product_msg));
                    CommonUntil.StartActivity(context, ActivityAddProduct.class, bundle);
                }
                break;

            case R.id.tv_complete:
                // Unchecking the select-all box fires onCheckedChanged, which notifies the adapter
                // with false, but only if the box was checked. onCompleteClick then notifies with
                // a null argument.
                mBinding.cksBottom.setChecked(false);
                mBottomClickListener.onCompleteClick();
                // Restores the idle bar. Tabs other than 4 show Batch manager again; tab 4 only
                // needs its label restored, because it never hid the button.
                if (pos != 4) {
                    mBinding.tvBatchManager.setVisibility(View.VISIBLE);
                } else {
                    mBinding.tvBatchManager.setText(getResources().getString(R.string.batch_manager));
                }
                mBinding.tvAddProduct.setText(getResources().getString(R.string.activity_add));
                mBinding.tvAddProduct.setVisibility(View.VISIBLE);
                mBinding.cksBottom.setVisibility(View.GONE);
                mBinding.tvComplete.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cks_bottom:
                // Forwards the select-all state to the adapter as a Boolean.
                mBottomClickListener.onCkxClick(isChecked);
                break;
            default:
                break;
        }
    }

    /**
     * Registers mAdapter as its observer when constructed. Each notify is preceded by setChanged,
     * because Observable skips notifying while its changed flag is clear. onCkxClick sends the
     * checkbox state; onCompleteClick sends a null argument.
     */
    public class BottomClickListener extends Observable {

        public BottomClickListener() {
            addObserver(mAdapter);
        }

        public void onCkxClick(boolean isCheck) {
            setChanged();
            notifyObservers(isCheck);
        }

        public void onCompleteClick() {
            setChanged();
            notifyObservers();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs the first load when the tab is shown. Once a list reply has set isGetData, later
        // visits keep the loaded list.
        if (getUserVisibleHint()) {
            if (isGetData) {
                return;
            }
            pos = getArguments().getInt("pos");
            // The loader is started from the handler on a later pass of this thread's message
            // loop. It is stopped in responseSucceed or requestFailure.
            handler.sendEmptyMessage(1);
            initData(pos);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initData(int pos) {
        // The query carries the type from switchType and the current page; for example, pos 2 on
        // page 3 asks for type=7&page=3. The reply comes back with flag 1.
        httpGetRequset(this, "apps/merchantsProduct/index?token=" + UserUntil.getToken(context)
                + "&type=" + switchType(pos) + "&page=" + page, null, null, 1);
    }

    /***
     * Maps the tab position to the product type sent to the server.
     */
    private int switchType(int pos) {
        // Worked values: pos 0 gives 5, pos 1 to 3 give 6 to 8, pos 4 gives 4, and any other
        // position keeps 0.
        int type = 0;
        switch (pos) {
            case 0:
                type = 5;
                break;
            case 1:
                return 6;

            case 2:
                return 7;

            case 3:
                return 8;

            case 4:
                type = 4;
                break;
        }
        return type;
    }

    @Override
    public void responseSucceed(int flag, String result, Object tag) {
        // List reply, parsed with Gson; no response code is checked here.
        if (flag == 1) {
            isGetData = true;
            ProductManageNewEntity entity = new Gson().fromJson(result, ProductManageNewEntity.class);
            // Refresh or first load: the refresh indicator is closed and load-more is enabled
            // again, since onRefresh switched it off. The new page then replaces data.
            if (isRefresh) {
                data.clear();
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.setLoadMore(true);

                data.addAll(entity.getList().getProduct_list());
                mAdapter.notifyDataSetChanged();
            } else {
                // Load-more: an empty page marks the end by replacing any footer with the
                // item_head view, and any items are appended.
                mBinding.refreshLayout.finishRefreshLoadMore();
                if (entity.getList().getProduct_list().size() == 0) {
                    mAdapter.removeAllFooterView();
                    View emptyView = View.inflate(context, R.layout.item_head, null);
                    mAdapter.addFooterView(emptyView);
                }

                data.addAll(entity.getList().getProduct_list());
                mAdapter.notifyDataSetChanged();
            }
        } else if (flag == 2) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // Success is the string code "40000". Any other code leaves the list as it is and
                // shows no message.
                if (jsonObject.getString("code").equals("40000")) {
                    ToastUtils.showShortToast(context, "暂停成功");
                    // Reloads from the first page so the reply replaces the list.
                    isRefresh = true;
                    page = 1;
                    initData(pos);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (flag == 3) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.getString("code").equals("40000")) {
                    ToastUtils.showShortToast(context, "删除成功");
                    isRefresh = true;
                    page = 1;
                    initData(pos);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (flag == 4) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // Join reply: on success the list reloads from page 1, as after a pause or a
                // delete.
                if (jsonObject.getString("code").equals("40000")) {
                    ToastUtils.showShortToast(context, "参加成功");
                    isRefresh = true;
                    page = 1;
                    initData(pos);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Runs after every flag, whether the code signalled success or not, and closes the loader
        // opened for the list load or the action.
        stopLoad();
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // Both indicators are closed because the failed request may have been a refresh or a
        // load-more.
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishRefreshLoadMore();
        stopLoad();
        ToastUtils.showShortToast(context, "请求失败");
    }

    /**
     * Adapter callback: requests the current page again with page and isRefresh unchanged, so the
     * reply is handled like the last list reply.
     */
    @Override
    public void onOptionsClick() {
        initData(pos);
    }


    private class RefreshListener extends MaterialRefreshListener {
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            // Load-more stays off while a refresh is in flight and is turned back on by the
            // refresh reply.
            mBinding.refreshLayout.setLoadMore(false);
            isRefresh = true;
            page = 1;
            initData(pos);
        }

        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            // The next page is appended; for example, after pages 1 and 2 this asks for page 3.
            isRefresh = false;
            page++;
            initData(pos);

        }
    }

    /**
     * What 1 calls startLoad(0); every other message is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    startLoad(0);
                    break;
                default:
                    break;
            }

        }
    };
}
