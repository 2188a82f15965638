/*
 * Shows the signed-in user's system messages with pull-to-refresh paging and a multi-select delete
 * mode. Page loads go out as GET requests with request code 0 and deletes as POST requests with
 * code 1. responseSucceed parses each reply and posts a what-code to handler, which rebuilds the
 * adapter, refreshes it, shows the empty view or reloads after a delete. page and flag are shared
 * by the refresh listener, the response parser and requestFailure: flag true means the next page
 * is appended, false means mList is replaced. Selected ids live in the static
 * NewsMessageAdapter.mDataId, and getCheckBoxId turns them into the comma-separated string sent to
 * the server.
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

import com.adapter.CommonCollectAdapter;
import com.adapter.NewsMessageAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.BaseCommonAdapter;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.entity.NewsMessageEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityNewsMessageBinding;

/**系统消息
 *
 */
public class ActivityNewsMessage extends BaseActivity implements IHttpRequest {
    /**
     * Last parsed list response; the edit toggle reads its message count, so it only reacts while
     * the last page had messages.
     */
    private NewsMessageEntity mEntity = new NewsMessageEntity();
    /**
     * Rows shown by the adapter; replaced by reference on a first-page load and appended to on a
     * load-more.
     */
    private List<NewsMessageEntity.ListBean.NewsMessageBean> mList = new ArrayList<>();
    private NewsMessageAdapter newsMessageAdapter;
    /**
     * 1-based page number sent with each list request.
     */
    private int page = 1;
    /**
     * True while a load-more is pending, so responseSucceed appends instead of replacing and
     * requestFailure may step page back.
     */
    private boolean flag = false;

    /*获得选择数据Id*/
    private String mDataId = "";

    private ActivityNewsMessageBinding mBinding = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_news_message);
        super.onCreate(savedInstanceState);
        initToolBar(mBinding.toolbar);
        // ActivityMyMessage.activityMyMessage must be non-null when this screen is created; its
        // message badge is hidden once this list opens.
        ActivityMyMessage.activityMyMessage.mBindng.tvnewsMessage.setVisibility(View.GONE);
        initView();
        // The loading indicator started here is stopped by stopLoad in both responseSucceed and
        // requestFailure.
        startLoad(4);
        initData();
        initClick();
    }

    private void initClick() {
        /*编辑*/
        mBinding.btnEdit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // With an empty last page the toggle changes nothing, so the delete bar and
                // checkboxes keep their state.
                if (mEntity.getList().getNews_message().size() != 0) {
                    if (isChecked) {
                        /*显示出删除*/
                        mBinding.llLayout.setVisibility(View.VISIBLE);
                        //显示出多选框
                        newsMessageAdapter.Opearable(true);
                    } else {
                        mBinding.llLayout.setVisibility(View.GONE);
                        //隐藏多选框
                        newsMessageAdapter.Opearable(false);
                    }
                    newsMessageAdapter.notifyDataSetChanged();
                }
            }
        });
//        全选
        mBinding.cbxCollectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Checking marks every row and empties the shared id set; while the box stays
                    // checked, getCheckBoxId takes ids from mList instead of that set.
                    NewsMessageAdapter.mDataId.clear();
                    newsMessageAdapter.configCheckMap(true);
                } else if (!newsMessageAdapter.getIsCheckMap().containsValue(true)
                        || (! newsMessageAdapter.getIsCheckMap().containsValue(false))) {
                    NewsMessageAdapter.mDataId.clear();
                    newsMessageAdapter.configCheckMap(false);
                }
                newsMessageAdapter.notifyDataSetChanged();
            }
        });
//        删除
        mBinding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The negative button carries the confirm label and performs the delete; the
                // positive one only dismisses the dialog.
                new CustomDialog.Builder(ActivityNewsMessage.this).setMessage(getString(R.string.tips_delete_message))
                        .setNegativeButton(getString(R.string.confirm_delete), new DialogInterface.OnClickListener() {
                            // Confirm rebuilds mDataId from the current selection before posting
                            // it, so the request always reflects what is checked at that moment.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //确定删除
                                getCheckBoxId();
                                Log("删除的id:" + mDataId);
                                deleteCollect(mDataId);
                                dialog.dismiss();
                            }
                        }).setPositiveButton(getString(R.string.think_delete), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //再想一想
                        dialog.dismiss();
                    }
                }).create().show();
            }
        });
    }

    /**
     * 删除
     */
    private void deleteCollect(String mDataId) {
        // Posts the token and the comma-separated ids; the reply arrives in responseSucceed as
        // request code 1, and a success there reloads page 1 through handler message 4.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUntil.getToken(context));
        builder.add("id", mDataId);
        OkHttp.PostRequset(ActivityNewsMessage.this, "apps/member/newsMessageDel", builder, null, null, 1);
    }

    /**
     * Builds mDataId from one of two sources, depending on whether the select-all box is checked.
     */
    private void getCheckBoxId() {
        mDataId = "";
        /**
         * 全选与单选取值不同
         */
        if (mBinding.cbxCollectAll.isChecked()) {
            // Every loaded row's reply id is joined with commas and no trailing comma, e.g. reply
            // ids 5, 8, 9 give "5,8,9".
            for (int a = 0; a < mList.size(); a++) {
                //获取所有Id进行删除
                mDataId += a == (mList.size() - 1) ? mList.get(a).getReply_id() : mList.get(a).getReply_id() + ",";
            }
        } else {
            // The first and last characters of the shared set's string form are cut away, so a
            // form such as "[3, 7]" becomes "3, 7" and "[]" becomes an empty string.
            mDataId = NewsMessageAdapter.mDataId.toString().substring(1, NewsMessageAdapter.mDataId.toString().length() - 1);
            Log(CommonCollectAdapter.mDataId.toString());
            Log(mDataId + "---11" + NewsMessageAdapter.mDataId.toString() + "--" + CommonCollectAdapter.mDataId.toString());
        }
    }

    private void initView() {
        // Load-more stays off until responseSucceed sees a non-empty page.
        mBinding.refresh.setLoadMore(false);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull-down resets to page 1 in replace mode and leaves edit mode before
                // reloading.
                mList.clear();
                page = 1;
                flag = false;
                mBinding.llLayout.setVisibility(View.GONE);
                mBinding.btnEdit.setChecked(false);
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Load-more asks for the next page in append mode; requestFailure steps page back
                // if this GET fails.
                page++;
                flag = true;
                initData();
            }
        });
    }

    private void initData() {
        // Each load first leaves edit mode and hides the delete bar.
        mBinding.btnEdit.setChecked(false);
        mBinding.llLayout.setVisibility(View.GONE);
        // Request code 0 routes the reply to the list branch of responseSucceed.
        OkHttp.GetRequset(this, "apps/member/newsMessage?token=" + UserUntil.getToken(context) + "&page=" + page, null, null, 0);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 follows a first-page load: mList was just replaced, so loadData builds a
            // new adapter around it.
            if (msg.what == 1) {
                loadData();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            } else if (msg.what == 2) {
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
                newsMessageAdapter.notifyDataSetChanged();
            } else if (msg.what == 3) {
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
                if (page == 1) {
                    mBinding.refresh.setVisibility(View.GONE);
                    mBinding.rlNodata.setVisibility(View.VISIBLE);
                }
            } else if (msg.what == 4) {
                // After a successful delete the shared selection is cleared and the list reloads
                // from the first page.
                NewsMessageAdapter.mDataId.clear();
                initView();
                page = 1;
                flag = false;
                initData();
            }
        }
    };

    /**
     * Creates a fresh adapter over the current mList, hands it the select-all box and unchecks
     * that box; a row tap opens ActivityInformationReply with that row's comment id.
     */
    private void loadData() {
        newsMessageAdapter = new NewsMessageAdapter(context, mList, R.layout.recyclerview_item_msg_industry_circle, mBinding.cbxCollectAll);
        mBinding.rvMsg.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvMsg.setAdapter(newsMessageAdapter);
        mBinding.cbxCollectAll.setChecked(false);
        newsMessageAdapter.setOnItemClickLitener(new BaseCommonAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int itemPosition) {
                Bundle b = new Bundle();
                b.putString("id", mList.get(itemPosition).getComment_id());
                StartActivity(ActivityInformationReply.class, b);
            }

            @Override
            public void onItemLongClick(View view, int itemPosition) {

            }
        });
    }

    @Override
    public void responseSucceed(int requestCode, String result, Object tag) {
        stopLoad();
        // requestCode 1 is the delete response and 0 is the list response, matching the request
        // codes passed to OkHttp.
        if (requestCode == 1) {
            try {
                JSONObject jobj = new JSONObject(result);
                String msg;
                // Success is the string code "40000"; either way the server's hint is shown as a
                // toast.
                if (jobj.optString("code").equals("40000")) {
                    handler.sendEmptyMessage(4);
                    msg = jobj.optString("hint").toString();
                } else {
                    msg = jobj.optString("hint").toString();
                }
                Toast(msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (requestCode == 0) {
            try {
                JSONObject jobj = new JSONObject(result);
                if (jobj.optString("code").equals("40000")) {
                    mEntity = JSON.parseObject(result, NewsMessageEntity.class);
                    // An empty page turns load-more off and sends message 3; a non-empty page
                    // turns it back on.
                    if (mEntity.getList().getNews_message().size() == 0) {
                        mBinding.refresh.setLoadMore(false);
                        Toast(getString(R.string.no_data));
                        handler.sendEmptyMessage(3);
                    } else {
                        mBinding.refresh.setLoadMore(true);
                        // In append mode rows are added to the existing list; otherwise mList is
                        // replaced by the parsed list and message 1 rebuilds the adapter.
                        if (flag) {
                            mList.addAll(mEntity.getList().getNews_message());
                            handler.sendEmptyMessage(2);
                        } else {
                            mList = mEntity.getList().getNews_message();
                            handler.sendEmptyMessage(1);
                        }
                    }
                } else {
                    Toast(jobj.getString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        // Only a failed list GET during load-more steps page back, e.g. a failed page 3 leaves
        // page at 2, so the next load-more asks for 3 again; failed delete POSTs leave page
        // unchanged.
        if (flag && page > 1 && "GET".equals(request.method())) {
            page--;
        }
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
    }
}
