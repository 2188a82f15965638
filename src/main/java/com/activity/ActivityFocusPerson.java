/*
 * Shows a paged list of the users the account follows, with pull-to-refresh and load-more, and
 * lets each row follow or unfollow. onResume resets to page 1 and reloads, so returning to the
 * screen restarts from the top. The page and flag fields decide whether a response replaces or
 * extends list. Every UI update passes through the handler by message code. A follow toggle stores
 * operate and position first, because its response callback gets only the request code.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.FocusPersonAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUntil;
import com.entity.FocusPersonEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityFocusPersonBinding;

/*
我关注的人
 */
public class ActivityFocusPerson extends BaseActivity implements IHttpRequest {
    private ActivityFocusPersonBinding binding = null;
    private FocusPersonAdapter adapter = null;
    private FocusPersonEntity entity = new FocusPersonEntity();
    private List<FocusPersonEntity.ListBean.FocusListBean> list = new ArrayList<>();
    /**
     * 1-based; raised before a load-more and lowered again if that load-more fails.
     */
    private int page = 1;
    /**
     * True while the pending list request is a load-more, whose page is appended; false for a
     * first page, which replaces the list.
     */
    private Boolean flag = false;
    private String operate = "";//add  cancle
    /**
     * Row index of the pending follow toggle, read back when its response arrives.
     */
    private int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_focus_person);
        initView();
        initToolBar();
        // No request is sent here; onResume, which runs after onCreate, issues the first page
        // request.
        startLoad(1);
    }

    private void initToolBar() {
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        binding.toolbar.setNavigationIcon(R.mipmap.ic_back);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        flag = false;
        page = 1;
        requestData();
    }

    private void initView() {
        // Load-more stays off until a non-empty page arrives.
        binding.refresh.setLoadMore(false);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                if (list != null) {
                    list.clear();
                }
                binding.recyclerview.removeAllViews();
                flag = false;
                page = 1;
                startLoad(1);
                requestData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // The flag is set before the increment so that the response is appended rather
                // than replacing the list.
                flag = true;
                page = page + 1;
                requestData();
            }
        });
    }

    private void requestData() {
        httpGetRequset(this, "apps/circle/focusList?token=" + UserUntil.getToken(context) + "&page=" + page, null, null, 0);
    }

    /**
     * The operation and row are stored in fields because responseSucceed receives only request
     * code 1, not these arguments.
     */
    private void requestFocusData(int position, String uid, String operate) {
        startLoad(4);
        String url = "";
        if (operate.equals("add")) {
            url = "apps/circle/focusAdd";
        } else if (operate.equals("cancle")) {
            url = "apps/circle/focusDel";
        }
        this.operate = operate;
        this.position = position;
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("uid", uid);
        builder.add("token", UserUntil.getToken(context));
        httpPostRequset(this, url, builder, null, null, 1);
    }

    @Override
    public void responseSucceed(int requestCode, String msg, Object t) {
        stopLoad();
        if (requestCode == 0) {
            try {
                JSONObject object = new JSONObject(msg);
                // optInt yields 0 when "code" is missing, which falls into the failure branch.
                if (object.optInt("code") == 40000) {
                    entity = JSON.parseObject(msg, FocusPersonEntity.class);

                    // An empty page stops paging. For a load-more the rows already shown are kept.
                    // For a first page the list is emptied and message 2 is sent, which does
                    // nothing when no adapter exists yet.
                    if (entity.getList().getFocus_list().size() == 0) {
                        binding.refresh.setLoadMore(false);
                        binding.refresh.finishRefresh();
                        binding.refresh.finishRefreshLoadMore();
                        if (flag) {
                            return;
                        } else {
                            list.clear();
                            handler.sendEmptyMessage(2);
                        }
                    } else {
                        binding.refresh.setLoadMore(true);
                        for (int i = 0; i < entity.getList().getFocus_list().size(); i++) {
                            // Every fetched entry is marked as followed, which is the state the
                            // follow toggle flips.
                            entity.getList().getFocus_list().get(i).setType(true);
                        }
                        if (flag == false) {
                            // Message 1 builds the adapter around this same list object, so later
                            // addAll calls show up through notifyDataSetChanged alone. Example:
                            // page 1 returns 10 rows and a new adapter is built; page 2 returns 5
                            // rows, which are appended for 15 rows, and message 2 is sent.
                            list = entity.getList().getFocus_list();
                            handler.sendEmptyMessage(1);
                        } else {
                            list.addAll(entity.getList().getFocus_list());
                            handler.sendEmptyMessage(2);
                        }
                    }
                } else {
                    Toast(object.getString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (requestCode == 1) {
            try {
                JSONObject object = new JSONObject(msg);
                if (object.optInt("code") == 40000) {
                    Toast(object.getString("hint"));
                    // Only the stored row's flag is flipped; a non-success response leaves the row
                    // unchanged and shows nothing.
                    if (operate.equals("add")) {
                        list.get(position).setType(true);
                    } else if (operate.equals("cancle")) {
                        list.get(position).setType(false);
                    }
                    handler.sendEmptyMessage(2);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // Stops the loader and the refresh indicators; a failed load-more gives its page back.
        stopLoad();
        // The URL test keeps a failed follow or unfollow request from lowering page, even while
        // flag is still true from an earlier load-more.
        if (flag && request.url().toString().contains("apps/circle/focusList")) {
            page = page - 1;
        }
        handler.sendEmptyMessage(3);
    }

    // 1: build a new adapter for the first page, 2: refresh the existing one, 3: a failure
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // A new adapter is built for each first page; its click listener sends follow and
                // unfollow taps to requestFocusData.
                adapter = new FocusPersonAdapter(context, list);
                adapter.setOnItemFocusClickLitener(new FocusPersonAdapter.OnItemFocusClickLitener() {
                    @Override
                    public void onItemFocusClick(View view, int position, String uid, String operate) {
                        requestFocusData(position, uid, operate);
                    }
                });
                binding.recyclerview.setAdapter(adapter);
                binding.recyclerview.setLayoutManager(new LinearLayoutManager(context));
                adapter.notifyDataSetChanged();
            } else if (msg.what == 2) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            // Runs for every message type so each path stops the pull-to-refresh indicators.
            binding.refresh.finishRefresh();
            binding.refresh.finishRefreshLoadMore();
        }
    };
}
