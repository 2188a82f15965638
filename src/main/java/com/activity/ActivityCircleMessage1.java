/*
 * Lists the member's industry circle messages page by page and lets them select and delete
 * messages. initData requests a page with request code 1, and a delete is posted with code 0.
 * responseSucceed parses both replies and posts numbered messages to handler, which builds the
 * adapter, redraws it, shows the empty view or reloads from page 1. page and flag hold the paging
 * state. The selection lives partly in the adapter, including its static mDataId collection, which
 * getCheckBoxId reads when it builds the id string for deletion.
 */
package com.activity;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CompoundButton;

import com.adapter.CircleMessageAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.BaseCommonAdapter;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.entity.CircleMessageEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityCircleMessage1Binding;

/**
 * 行业贸圈信息
 */

public class ActivityCircleMessage1 extends BaseActivity implements IHttpRequest {


    private ActivityCircleMessage1Binding mBinding = null;

    private CircleMessageEntity mEntity = new CircleMessageEntity();

    private CircleMessageAdapter circleMessageAdapter;

    private List<CircleMessageEntity.ListBean.CircleMessageBean> mList = new ArrayList<>();

    /**
     * Ids to delete, joined into one string by getCheckBoxId just before deleteCollect sends it.
     */
    private String mDataId;

    private int page = 1;

    /**
     * False when the next list reply should replace mList (first page or refresh); true when it
     * should be appended (load more).
     */
    private boolean flag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_circle_message1);
        initToolBar(mBinding.toolbar);
        // Hides the industry circle indicator on the message screen through its static instance,
        // so ActivityMyMessage must already exist when this screen opens.
        ActivityMyMessage.activityMyMessage.mBindng.tvindustryCircle.setVisibility(View.GONE);

        initView();
        startLoad(4);
        initData();
        initClick();
    }

    private void initClick() {
        mBinding.btnEdit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Edit mode toggles only when the last parsed reply had messages; it shows the
                // bottom bar and switches the adapter's operable state on or off.
                if (mEntity.getList().getCircle_message().size() != 0) {
                    if (isChecked) {
                        mBinding.llLayout.setVisibility(View.VISIBLE);
                        circleMessageAdapter.Opearable(true);
                    } else {
                        mBinding.llLayout.setVisibility(View.GONE);
                        circleMessageAdapter.Opearable(false);
                    }
                    circleMessageAdapter.notifyDataSetChanged();
                }
            }
        });

        mBinding.cbxCollectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking select all clears the adapter's collected ids and marks every row.
                // Unchecking clears only when all rows share one state, so if the box is unchecked
                // while rows are mixed, the current picks stay.
                if (isChecked) {
                    CircleMessageAdapter.mDataId.clear();
                    circleMessageAdapter.configCheckMap(true);
                } else {
                    if (!circleMessageAdapter.getIsCheckMap().containsValue(true) || !circleMessageAdapter.getIsCheckMap().containsValue(false)) {
                        CircleMessageAdapter.mDataId.clear();
                        circleMessageAdapter.configCheckMap(false);
                    }

                }
                circleMessageAdapter.notifyDataSetChanged();
            }
        });

        mBinding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The negative button carries the confirm-delete label and runs the deletion; the
                // positive button only closes the dialog.
                CustomDialog dialog = new CustomDialog.Builder(ActivityCircleMessage1.this)
                        .setMessage(getString(R.string.tips_delete_message))
                        .setNegativeButton(getString(R.string.confirm_delete), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                getCheckBoxId();
                                Log("删除的id:" + mDataId);
                                deleteCollect(mDataId);
                                dialog.dismiss();

                            }
                        })
                        .setPositiveButton(getString(R.string.think_delete), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
                dialog.show();
            }
        });

    }

    /**
     * 删除行业圈消息
     */
    private void deleteCollect(String data_id) {

        // Posts the token and the joined id string with request code 0, so the reply goes to the
        // delete branch of responseSucceed.
        FormBody.Builder mBuilder = new FormBody.Builder();
        mBuilder.add("token", UserUntil.getToken(context));
        mBuilder.add("id", data_id);

        OkHttp.PostRequset(this, "apps/member/circleMessageDel", mBuilder, null, null, 0);
    }

    private void getCheckBoxId() {
        // With select all checked, every comment id in mList is joined with plain commas, so ids
        // 11, 12 and 13 give "11,12,13". Otherwise the adapter's collected ids are printed as a
        // list with the brackets stripped, so [11, 12] becomes "11, 12".
        mDataId = "";
        if (mBinding.cbxCollectAll.isChecked()) {
            for (int i = 0; i < mList.size(); i++) {
                mDataId += i == mList.size() - 1 ? mList.get(i).getComment_id() : (mList.get(i).getComment_id() + ",");
            }

            Log("xx 获取删除行业圈 " + mDataId);
        } else {
            mDataId = CircleMessageAdapter.mDataId.toString().substring(1, CircleMessageAdapter.mDataId.toString().length() - 1);
            Log(CircleMessageAdapter.mDataId.toString());
            Log(mDataId + "---11");
        }
    }


    private void initView() {

        // Load more stays off until a non-empty page arrives.
        mBinding.refresh.setLoadMore(false);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull to refresh resets paging and leaves edit mode before asking for page 1
                // again.
                mList.clear();
                page = 1;
                flag = false;
                mBinding.llLayout.setVisibility(View.GONE);
                mBinding.btnEdit.setChecked(false);
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Load more asks for the next page and sets flag, so the reply is appended rather
                // than replacing the list.
                page++;
                flag = true;
                initData();
            }
        });
    }

    private void initData() {
        // Every request leaves edit mode first, so the list never changes while the selection bar
        // is showing.
        mBinding.btnEdit.setChecked(false);
        mBinding.llLayout.setVisibility(View.GONE);
        // The token and page travel in the query string; request code 1 sends the reply to the
        // list branch of responseSucceed.
        OkHttp.GetRequset(this, "apps/member/circleMessage" + "?token=" + UserUntil.getToken(context) + "&page=" + page, null, null, 1);
    }

    private void loadData() {

        // A new adapter is built each time because a first-page reply replaces mList with a new
        // list object, which an older adapter would not hold.
        circleMessageAdapter = new CircleMessageAdapter(context, mList, R.layout.recyclerview_item_msg_industry_circle, mBinding.cbxCollectAll);
        mBinding.rvMsg.setLayoutManager(new LinearLayoutManager(ActivityCircleMessage1.this));
        mBinding.rvMsg.setAdapter(circleMessageAdapter);
        circleMessageAdapter.setOnItemClickLitener(new BaseCommonAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {

                Bundle bundle = new Bundle();
                bundle.putString("id", mList.get(position).getCircle_id());

                StartActivity(ActivityFriendCicleDetail.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * Every message here is posted from responseSucceed: 1 binds a replaced list, 2 redraws after
     * an append, 3 handles an empty page, and 4 reloads from page 1 after a delete.
     */
    @SuppressWarnings("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                loadData();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            } else if (msg.what == 2) {
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
                circleMessageAdapter.notifyDataSetChanged();

            } else if (msg.what == 3) {
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
                // An empty first page swaps the list for the no-data view; an empty later page
                // only stops the spinners, so the rows already loaded stay.
                if (page == 1) {
                    mBinding.refresh.setVisibility(View.GONE);
                    mBinding.rlNodata.setVisibility(View.VISIBLE);
                }
            } else if (msg.what == 4) {
                page = 1;
                flag = false;
                // Runs initView again, which re-registers the refresh listener and turns load more
                // off, before fetching page 1.
                initView();
                initData();
            }
        }
    };

    @Override
    public void responseSucceed(int responseCode, String result, Object extra) {
        stopLoad();
        // Request code 0 is the delete reply and 1 is the list reply.
        if (responseCode == 0) {
            try {
                JSONObject object = new JSONObject(result);
                String str;
                if (object.optString("code").equals("40000")) {
                    // After a successful delete the list is requested again through the handler,
                    // starting from the first page.
                    handler.sendEmptyMessage(4);
                    str = object.optString("hint").toString();
                } else {
                    str = object.optString("hint").toString();


                }
                // The server hint is shown whether or not the delete succeeded.
                Toast(str);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        if (responseCode == 1) {
            try {
                JSONObject object = new JSONObject(result);
                if (object.optString("code").equals("40000")) {
                    mEntity = JSON.parseObject(result, CircleMessageEntity.class);
                    // An empty page turns load more off, for example when page 3 is requested but
                    // only two pages exist.
                    if (mEntity.getList().getCircle_message().size() == 0) {
                        mBinding.refresh.setLoadMore(false);
                        Toast(getString(R.string.no_data));
                        handler.sendEmptyMessage(3);
                    } else {
                        mBinding.refresh.setLoadMore(true);
                        if (flag) {
                            mList.addAll(mEntity.getList().getCircle_message());
                            handler.sendEmptyMessage(2);

                        } else {
                            // Replaces the list reference instead of copying into it, which is why
                            // message 1 rebuilds the adapter.
                            mList = mEntity.getList().getCircle_message();
                            handler.sendEmptyMessage(1);
                        }
                    }

                } else

                {

                    // getString, unlike optString, throws when the hint is missing, so such a
                    // failure reply ends in the catch below and shows nothing.
                    Toast(object.getString("hint"));

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // Only the spinners stop; the list keeps the rows it already had.
        stopLoad();
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
    }

    @Override
    protected void onResume() {
        // Reloads page 1 in replace mode each time the screen comes to the front.
        super.onResume();
        page = 1;
        flag = false;
        initData();
    }

}
