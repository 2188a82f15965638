/*
 * Shows the signed-in user's site messages as a paged list and lets the user select and delete
 * them. Each load in initData GETs one page with the token. With flag false the response replaces
 * mList and handler message 1 builds a fresh adapter in loadData. With flag true the page is
 * appended and message 2 refreshes the adapter. Item checkboxes and the select-all box fill the
 * adapter's mDataId. A confirmed delete POSTs the joined ids, and on success message 4 reloads
 * from page 1; page, flag and mList are the state these steps share.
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

import com.adapter.SiteMessageAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.BaseCommonAdapter;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.entity.SiteMessageEntity;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityAppLetterBinding;

/**
 * @Description:站内信
 * @Title:ActivityAppLetter
 * @Package:com.activity.ActivityAppLetter.java
 */
public class ActivityAppLetter extends BaseActivity implements SiteMessageAdapter.CheckBoxChangeInterface {
    private ActivityAppLetterBinding mBinding = null;
    private SiteMessageAdapter siteMessageAdapter;
    private SiteMessageEntity mEntity = new SiteMessageEntity();
    private List<SiteMessageEntity.ListBean.SiteMessageBean> mList = new ArrayList<>();
    private int page = 1;
    private boolean flag = false;
    //要删除的id
    private String mDataId = "";
    /**
     * Dispatches on msg.what: 1 a first page replaced mList, 2 a further page was appended, 3 a
     * page came back empty, 4 a delete succeeded; each branch first stops the refresh spinners
     * except 4, which starts a new load.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // A new adapter is needed because initData swapped mList for a new list object, so
                // an older adapter would still hold the previous list.
                loadData();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            } else if (msg.what == 2) {
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
                siteMessageAdapter.notifyDataSetChanged();
            } else if (msg.what == 3) {
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
                // On later pages an empty result only ends the load-more spinner and the loaded
                // messages stay visible.
                if (page == 1) {
                    mBinding.refresh.setVisibility(View.GONE);
                    mBinding.rlNodata.setVisibility(View.VISIBLE);
                }
            } else if (msg.what == 4) {
                // After a delete the list is loaded again from page 1, replacing what was shown.
                page = 1;
                flag = false;
                // Re-registers the refresh listener and turns load-more off until the next
                // non-empty response turns it back on.
                initView();
                initData();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_app_letter);
        initToolBar(mBinding.toolbar);
        initView();
        // The loading indicator started here is stopped in both initData callbacks.
        startLoad(4);
        initData();
        initClick();
    }

    private void initClick() {
        mBinding.btnEdit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Edit mode toggles only when messages are shown. Otherwise the check state
                // changes but the bottom bar stays as it is.
                if (mList.size() != 0) {
                    if (isChecked) {
                        mBinding.llLayout.setVisibility(View.VISIBLE);
                        // Hands the edit-mode state to the adapter, which redraws its rows on the
                        // notify below.
                        siteMessageAdapter.Opearable(true);
                    } else {
                        mBinding.llLayout.setVisibility(View.GONE);
                        siteMessageAdapter.Opearable(false);
                    }
                    siteMessageAdapter.notifyDataSetChanged();
                }
            }
        });
        mBinding.cbxCollectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is emptied first so that select-all and select-none both start
                // from an empty set.
                siteMessageAdapter.mDataId.clear();
                Log("xx 全选checkbox点击 ");
                if (((CheckBox) v).isChecked()) {
                    Log("xx 全选checkbox全部");
                    siteMessageAdapter.setSelect(1);
                    siteMessageAdapter.selectOfAddAll();
                } else {
                    Log("xx 全选checkbox非全部");
                    siteMessageAdapter.setSelect(0);
                    siteMessageAdapter.selectOfRemoveAll();
                }
                siteMessageAdapter.notifyDataSetChanged();
            }
        });
        mBinding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CustomDialog.Builder(ActivityAppLetter.this)
                        .setMessage(getString(R.string.tips_delete_message))
                        .setNegativeButton(getString(R.string.confirm_delete), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The ids are collected only when the user confirms, so they match
                                // the checkboxes at that moment.
                                getCheckBoxId();
                                Log("xx 删除的id " + mDataId);
                                deleteCollect(mDataId);
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton(getString(R.string.think_delete), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();

            }
        });
    }

    /**
     * Posts the token and a comma-separated id string; the server's hint is toasted whether or not
     * the code is "40000", a network failure is ignored, and unparsable JSON is only printed.
     */
    private void deleteCollect(String id) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUntil.getToken(context));
        builder.add("id", id);
        OkHttp.PostRequset(new IHttpRequest() {
            @Override
            public void requestFailure(Request request, IOException e) {
            }

            @Override
            public void responseSucceed(int requestType, String json, Object extra) {
                Log(json);
                JSONObject object = null;
                try {
                    object = new JSONObject(json);
                    // optString yields "" when code is absent, so a missing code takes the else
                    // branch.
                    if (object.optString("code").equals("40000")) {
                        handler.sendEmptyMessage(4);
                        Toast(object.optString("hint").toString());
                    } else {
                        Toast(object.optString("hint").toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, "apps/member/siteMessageDel", builder, null, null, 0);

    }

    /**
     * 获取需要删除的id
     */
    private void getCheckBoxId() {
        // With select-all checked, every loaded message is joined without a trailing comma, e.g.
        // ids 7, 9, 12 give "7,9,12". Otherwise the first and last characters of
        // mDataId.toString() are cut off, so a java.util collection printing "[7, 9]" gives "7,
        // 9", with a space after the comma, and an empty one gives "".
        mDataId = "";
        if (mBinding.cbxCollectAll.isChecked()) {
            for (int i = 0; i < mList.size(); i++) {
                mDataId = mDataId + (i == mList.size() - 1 ? mList.get(i).getMessage_id() : mList.get(i).getMessage_id() + ",");
                Log("xx 获取全选ID获取删除的item " + mDataId);
            }
        } else {
            mDataId = SiteMessageAdapter.mDataId.toString().substring(1, SiteMessageAdapter.mDataId.toString().length() - 1);
            Log(SiteMessageAdapter.mDataId.toString());
            Log("xx 获取单选ID获取删除的item " + mDataId);
        }
    }

    private void initView() {
        // Load-more stays off until a non-empty page arrives, which turns it on in initData.
        mBinding.refresh.setLoadMore(false);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Page 1 with flag false makes the response replace the list; edit mode and the
                // bottom bar are reset as well.
                if (mList != null) {
                    mList.clear();
                    // The shown adapter holds this list, so it is told of the clearing.
                    if (siteMessageAdapter != null) {
                        siteMessageAdapter.notifyDataSetChanged();
                    }
                }
                page = 1;
                flag = false;
                mBinding.llLayout.setVisibility(View.GONE);
                mBinding.btnEdit.setChecked(false);
                initData();
                Log("xx 下拉刷新  ");
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // The page is advanced before the request, and requestFailure steps it back if the
                // load fails.
                page++;
                flag = true;
                initData();
            }
        });
    }

    private void initData() {
        // Every load leaves edit mode; unchecking fires the listener in initClick, which hides the
        // bar and informs the adapter only when mList is non-empty.
        mBinding.btnEdit.setChecked(false);
        mBinding.llLayout.setVisibility(View.GONE);
        String url = "apps/member/siteMessage?token=" + UserUntil.getToken(context) + "&" + "page=" + page;
        OkHttp.GetRequset(new IHttpRequest() {
            @Override
            public void requestFailure(Request request, IOException e) {
                stopLoad();
                // Undoes a failed load-more step so the next attempt asks for the same page, e.g.
                // page 3 fails and page returns to 2, so the next load-more requests 3 again.
                if (flag && page > 1) {
                    page = page - 1;
                }
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
                Toast("网络出错");
            }

            @Override
            public void responseSucceed(int requestType, String json, Object extra) {
                stopLoad();
                Log(json + "json");
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                    if (jsonObject.optString("code").equals("40000")) {
                        mEntity = JSON.parseObject(json, SiteMessageEntity.class);
                        // An empty page disables load-more and hands off to message 3, which shows
                        // the no-data view only when page is 1.
                        if (mEntity.getList().getSite_message().size() == 0) {
                            mBinding.refresh.setLoadMore(false);
                            Toast(getString(R.string.no_data));
                            handler.sendEmptyMessage(3);
                            return;
                        }
                        mBinding.refresh.setLoadMore(true);
                        // Load-more appends to the list the adapter already holds; a first load or
                        // refresh replaces mList with the parsed list, which message 1 wraps in a
                        // new adapter.
                        if (flag) {
                            mList.addAll(mEntity.getList().getSite_message());
                            handler.sendEmptyMessage(2);
                        } else {
                            mList = mEntity.getList().getSite_message();
                            handler.sendEmptyMessage(1);
                        }
                    } else {
                        // getString throws when hint is missing, and that exception is caught
                        // below.
                        Toast(jsonObject.getString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, url, null, null, 0);
    }


    private void loadData() {
        // Builds a fresh adapter over the current mList, registers this activity for checkbox
        // callbacks, and attaches it with a vertical layout manager.
        siteMessageAdapter = new SiteMessageAdapter(context, mList, R.layout.recyclerview_site_message_item);
        siteMessageAdapter.setCheckBoxChangeInterface(this);

        mBinding.rvMsg.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvMsg.setAdapter(siteMessageAdapter);
        siteMessageAdapter.setOnItemClickLitener(new BaseCommonAdapter.OnItemClickLitener() {

            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The clicked message goes to the detail screen under "site_detail"; the cast
                // needs the message bean to implement Serializable.
                bundle.putSerializable("site_detail", (Serializable) mList.get(position));
                StartActivity(ActivitySiteMessageDetail.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    @Override
    public void checkBoxChange() {
        if (mBinding.cbxCollectAll.isChecked()) {
            mBinding.cbxCollectAll.setChecked(false);
        } else {
            if (siteMessageAdapter.mDataId.size() == siteMessageAdapter.getItemCount()) {
                mBinding.cbxCollectAll.setChecked(true);
            }
        }
    }

}
