/*
 * Shows the saved favorites of one category for the stored token, with pull-to-refresh, load-more
 * paging and deletion of chosen rows. The category and a title id come from the launching intent.
 * initData sends a GET for the current page, and its callback either replaces or appends to mList
 * depending on flag. It then posts a message to handler, which rebuilds the adapter, refreshes it,
 * shows the empty state or re-initializes the screen. In manage mode, getCheckBoxId turns the
 * selected rows into a comma list of collect ids, deleteCollect posts it, and responseSucceed with
 * request code 1 reloads from page 1.
 */
package com.activity;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.adapter.CommonCollectAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.Constant;
import com.common.GoToActivity;
import com.common.ItemDivider;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.entity.CollectEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityMyCollectBinding;

public class ActivityMyCollect extends BaseActivity implements IHttpRequest, CommonCollectAdapter.CheckBoxChangeInterface {

    public ActivityMyCollectBinding mBinding = null;
    /**
     * Category code sent to the server and used by onItemClick to pick the detail screen. It stays
     * 0 when no extra is given, and 0 matches no case in the click switch.
     */
    private int favorite_category;
    private String id = "";
    private CollectEntity mEntity = new CollectEntity();
    private List<CollectEntity.ListBean.CollectBean> mList = new ArrayList<>();
    private CommonCollectAdapter mAdapter = null;
    /**
     * Number of the last requested page, starting at 1. Load-more raises it before the request,
     * and a failed load-more lowers it back.
     */
    private int page = 1;
    /**
     * True while the pending request is a load-more, so the reply is appended to mList instead of
     * replacing it. Pull-to-refresh and a successful delete set it back to false.
     */
    private boolean flag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_collect);
        initToolBar(mBinding.toolbar);
        initView();
        initData();
        initClick();
    }

    /**
     * Comma-separated collect ids of the rows to delete, rebuilt by getCheckBoxId just before each
     * delete request.
     */
    private String mDataId = "";


    private void initClick() {
        // Toggling manage mode shows or hides the bottom bar with select-all and delete, and
        // switches the adapter's item checkboxes. Nothing changes while the list is empty. The
        // bar's visibility also decides whether item taps navigate.
        mBinding.btnManageOrComplete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mList.size() > 0) {
                    if (isChecked) {
                        mBinding.llLayout.setVisibility(View.VISIBLE);
                        mAdapter.Opearable(true);
                    } else {
                        mBinding.llLayout.setVisibility(View.GONE);
                        mAdapter.Opearable(false);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        // A click listener, not a check-change listener, so the setChecked calls in checkBoxChange
        // and initRecyclerView do not run this logic.
        mBinding.cbxCollectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox mCheckBox = (CheckBox) v;
                if (mCheckBox.isChecked()) {
                    mAdapter.setSelect(1);
                    mAdapter.selectOfAddAll();
                } else {
                    // Unchecking clears the whole selection only if the stored id count equals the
                    // item count, e.g. 5 ids for 5 rows; otherwise the single selections stay.
                    if (CommonCollectAdapter.mDataId.size() == mAdapter.getItemCount()) {
                        mAdapter.setSelect(0);
                        mAdapter.selectOfRemoveAll();
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        // Asks for confirmation first. Only the confirm button builds the id list and sends the
        // delete, whose reply reaches responseSucceed with request code 1.
        mBinding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除事件
                CustomDialog mDialog = new CustomDialog.Builder(ActivityMyCollect.this)
                        .setMessage(getString(R.string.tips_delete_message))//设置显示的内容//设置确定按钮
                        .setNegativeButton(getString(R.string.confirm_delete), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getCheckBoxId();
                                Log("删除的id:" + mDataId);
                                deleteCollect(mDataId);
                                dialog.dismiss();
                            }
                        }).setPositiveButton(getString(R.string.think_delete), new DialogInterface.OnClickListener() {//设置取消按钮
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
                mDialog.show();
            }
        });
    }

    /**
     * With select-all checked, joins the collect id of every loaded row, with commas between ids
     * and none after the last, e.g. ids 5, 8 and 9 give "5,8,9". Otherwise it takes the adapter's
     * shared selection text and drops its first and last characters. That removes the brackets
     * when the text is a standard collection's toString, so "[5, 8]" becomes "5, 8".
     */
    private void getCheckBoxId() {
        mDataId = "";
        if (mBinding.cbxCollectAll.isChecked()) {
            for (int i = 0; i < mList.size(); i++) {
                if (i == mList.size() - 1) {
                    mDataId = mDataId + mList.get(i).getCollect_id();
                } else {
                    mDataId = mDataId + mList.get(i).getCollect_id() + ",";
                }
            }
        } else {
            mDataId = CommonCollectAdapter.mDataId.toString().substring(1, CommonCollectAdapter.mDataId.toString().length() - 1);
            Log(CommonCollectAdapter.mDataId.toString());
            Log(mDataId + "---11");
        }
    }

    /**
     * Posts the token and id list as a form with request code 1, so the reply goes to this
     * activity's own responseSucceed rather than the inline callback used for loading.
     */
    private void deleteCollect(String id) {
        String utl = "apps/member/collectDel";
        FormBody.Builder body = new FormBody.Builder();
        body.add("token", UserUntil.getToken(context));
        body.add("id", id);
        OkHttp.PostRequset(this, utl, body, null, null, 1);
    }

    ItemDivider divider;

    /**
     * Requests the current page for the category and token. Each call first leaves manage mode and
     * hides the bottom bar, so any reload also ends selection mode.
     */
    private void initData() {
        mBinding.btnManageOrComplete.setChecked(false);
        mBinding.llLayout.setVisibility(View.GONE);
        String url = "";
        Log("cc initData " + page);
        /**
         * favorite_category 1:资讯 2:商品 3:店铺 4:求购 5:圈子 6:报名 7:活动
         */
        url = "apps/member/collect?favorite_category=" +
                favorite_category + "&token=" + UserUntil.getToken(context) + "&page=" + page;
        Log("xxurl favorite_category=" + favorite_category + "&page=" + page);
        OkHttp.GetRequset(new IHttpRequest() {
            @Override
            public void responseSucceed(int i, String s, Object o) {
                stopLoad();
                Log("xxresponse " + s);
                JSONObject mObject = null;
                try {
                    mObject = new JSONObject(s);
                    // Only code "40000" counts as success; any other code shows the server's hint
                    // text.
                    if (mObject.optString("code").equals("40000")) {
                        mEntity = JSON.parseObject(s, CollectEntity.class);
                        // An empty page ends paging: load-more is switched off and message 3
                        // decides between the empty view and just stopping the spinners.
                        if (mEntity.getList().getCollect().size() == 0) {
                            mBinding.refresh.setLoadMore(false);
                            handler.sendEmptyMessage(3);
                            return;
                        }
                        // Load-more is enabled only after a non-empty page; initView starts with
                        // it off.
                        mBinding.refresh.setLoadMore(true);
                        if (flag) {
                            mList.addAll(mEntity.getList().getCollect());
                            handler.sendEmptyMessage(2);
                        } else {
                            // A refresh swaps in the parsed list object rather than copying into
                            // mList, so message 1 rebuilds the adapter around the new list.
                            mList = mEntity.getList().getCollect();
                            handler.sendEmptyMessage(1);
                        }

                    } else {
                        Toast(mObject.getString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                stopLoad();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
                if (flag) {
                    page--;
                }
                Toast("异常");
            }
        }, url, null, null, 0);
    }

    private void initRecyclerView() {
        // Runs on every replacing load. It builds a new adapter, clears the shared selection and
        // the select-all box, and registers this activity for checkbox callbacks.
        mAdapter = new CommonCollectAdapter(mList, context, favorite_category);
        mAdapter.setSelect(0);
        mAdapter.selectOfRemoveAll();
        mBinding.cbxCollectAll.setChecked(false);
        mAdapter.setCheckBoxChangeInterface(this);
        mBinding.rvCollect.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvCollect.setAdapter(mAdapter);
        // Created only once, because this method runs again on each refresh and each
        // addItemDecoration call would add another divider.
        if (divider == null) {
            divider = new ItemDivider(this, R.drawable.item_divider);
            mBinding.rvCollect.addItemDecoration(divider);
        }
        mAdapter.setOnItemClickLitener(new CommonCollectAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Navigation is suppressed in manage mode, where a tap is for selecting the row.
                // The row's data id goes to the screen chosen by category. Category 7 opens a web
                // page built from the base URL and that id, and unknown categories do nothing.
                if (mBinding.llLayout.getVisibility() != View.VISIBLE) {
                    /**
                     * favorite_category 1:资讯 2:商品 3:店铺 4:求购 5:圈子 6:报名 7:活动
                     */
                    Bundle bundle = new Bundle();
                    bundle.putString("id", mList.get(position).getData_id());
                    switch (favorite_category) {
                        case 1:
                            StartActivity(ActivityInformationsDetails.class, bundle);
                            break;
                        case 2:
                            StartActivity(ActivityProductDetail.class, bundle);
                            break;
                        case 3:
                            GoToActivity.gotoCompany(context, bundle);
                            break;
                        case 4:
                            StartActivity(ActivityAsToBuyDetail.class, bundle);
                            break;
                        case 5:
                            StartActivity(ActivityFriendCicleDetail.class, bundle);
                            break;
                        case 6:
                            StartActivity(ActivityApplyDetail.class, bundle);
                            break;
                        case 7:
                            bundle.putString("url", Constant.APP_BASE_URL + "index.php?g=app&m=activity&a=product_detail&id=" + mList.get(position).getData_id());
                            StartActivity(ActivityWeb.class, bundle);
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * Message codes: 1 rebuilds the list after a replacing load, 2 refreshes after an append, 3
     * handles an empty page, and 4 re-reads the intent and reloads after a delete.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                initRecyclerView();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            } else if (msg.what == 2) {
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
                mAdapter.notifyDataSetChanged();
            } else if (msg.what == 3) {
                // With nothing loaded, the manage toggle is hidden. The empty view replaces the
                // list only when the empty reply was for page 1.
                if (mList.size() <= 0) {
                    mBinding.btnManageOrComplete.setVisibility(View.GONE);
                }
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
                if (page == 1) {
                    mBinding.refresh.setVisibility(View.GONE);
                    mBinding.rlNodata.setVisibility(View.VISIBLE);
                }
            } else if (msg.what == 4) {
                initView();
                initData();
            }
        }
    };

    /**
     * Reads the id and category extras and wires pull-to-refresh. It runs again on message 4,
     * which registers the listener anew. startLoad here is matched by stopLoad in the request
     * callbacks.
     */
    private void initView() {
        startLoad(4);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
            favorite_category = bundle.getInt("favorite_category");
            Log(id + " " + favorite_category + " id收藏类型");
            mBinding.tvCollectTitleId.setText(id);
        }
        mBinding.refresh.setLoadMore(false);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A refresh starts over from page 1 and leaves manage mode before reloading.
                mList.clear();
                page = 1;
                flag = false;
                mBinding.llLayout.setVisibility(View.GONE);
                mBinding.btnManageOrComplete.setChecked(false);
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Marks the request as an append and moves to the next page; the failure callback
                // in initData steps back if the request fails.
                flag = true;
                page++;
                initData();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopLoad();
    }

    @Override
    public void responseSucceed(int i, String s, Object o) {
        stopLoad();
        JSONObject mObject = null;
        //删除记录
        if (i == 1) {
            try {
                mObject = new JSONObject(s);
                if (mObject.optString("code").equals("40000")) {
                    page = 1;
                    flag = false;
                    handler.sendEmptyMessage(4);
                    Toast(mObject.optString("hint").toString());
                    mBinding.refresh.autoRefresh();
                } else {
                    Toast(mObject.optString("hint").toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
    }

    @Override
    public void checkBoxChange() {
        if (mBinding.cbxCollectAll.isChecked()) {
            mBinding.cbxCollectAll.setChecked(false);
        } else {
            int number = mAdapter.getItemCount();
            if (CommonCollectAdapter.mDataId.size() == number) {
                mBinding.cbxCollectAll.setChecked(true);
            }
        }
    }
}
