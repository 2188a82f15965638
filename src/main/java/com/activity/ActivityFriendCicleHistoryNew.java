/*
 * Shows a paged history of circle posts, either for the user passed as the "id" extra or, when
 * that extra is empty, for the signed-in user. Every resume and every pull-to-refresh reloads page
 * 1, while load-more asks for the next page. responseSucceed parses the reply and posts a code to
 * the handler, which rebuilds the adapter, refreshes it after an append, or reveals the
 * end-of-list footer. The fields page, flag and type carry the request mode from the refresh
 * listener to the response handler, so each must be set before requestData runs. Because the list
 * sits inside a scroll view, its height is recomputed after every change.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.adapter.FriendCicleHistoryNewAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUntil;
import com.entity.FriendCicleHistoryEntityNew;

import io.rong.imageloader.core.ImageLoader;
import io.rong.imageloader.core.listener.ImageLoadingProgressListener;
import io.rong.imageloader.core.listener.SimpleImageLoadingListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityFriendCicleHistoryNewBinding;

public class ActivityFriendCicleHistoryNew extends BaseActivity implements IHttpRequest {
    /**
     * Next page to request; reset to 1 for each full reload and incremented before a load-more
     * request.
     */
    private int page = 1;
    private ActivityFriendCicleHistoryNewBinding binding;
    private View view, head_view;
    /**
     * True when the pending request appends a further page, false when it replaces the list with
     * page 1.
     */
    private Boolean flag = false;
    private FriendCicleHistoryNewAdapter adapter;
    /**
     * Rows shown by the adapter; after a page-1 reply this points at the parsed list itself, so
     * later appends go into that same object the adapter holds.
     */
    private List<FriendCicleHistoryEntityNew.ListBean.CircleBean> list = new ArrayList<>();
    private FriendCicleHistoryEntityNew bean;
    /**
     * Uid of the viewed user; an empty value means the request carries only the token.
     */
    private String id = "";
    /**
     * Starts true and is set false by both refresh callbacks and never set back, so the header
     * name, avatar and background are filled only on loads before the first pull action.
     */
    private boolean type = true;
    private RelativeLayout rel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_friend_cicle_history_new);
        id = getIntent().getStringExtra("id");
        initToolBar();
        initView();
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

        // The footer is inflated once here, and its listview_bottom layout is the end-of-list
        // marker that message 3 shows and a refresh hides.
        view = View.inflate(context, R.layout.list_item_friendciclehistorybottom, null);
        rel = (RelativeLayout) view.findViewById(R.id.listview_bottom);
    }

    private void initView() {
        // Load-more stays off until a page-1 reply succeeds and turns it on.
        binding.refresh.setLoadMore(false);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                startLoad(4);
                rel.setVisibility(View.GONE);
                // Clearing empties the rows the current adapter shows until page 1 arrives and
                // replaces the list.
                if (null != list) {
                    list.clear();
                }
                flag = false;
                page = 1;
                type = false;
                requestData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                flag = true;
                // page is bumped before the request, so the query asks for the next page; an empty
                // reply then turns load-more off rather than rolling page back.
                page += 1;
                type = false;
                requestData();
            }
        });
    }

    private void requestData() {
        // Builds the query from token, optional uid and page; for id "7" and page 2 it ends in
        // "&uid=7&page=2", while an empty id leaves out the uid part.
        httpGetRequset(this, "apps/circle/histroy?token=" + (id.equals("") ? UserUntil.getToken(context) : UserUntil.getToken(context) + "&uid=" + id) + "&page=" + page, null, null, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so each return to this screen reloads the list from page 1.
        startLoad(4);
        flag = false;
        page = 1;
        requestData();
    }

    @Override
    public void responseSucceed(int what, String result, Object tag) {
        if (type == false) {
            stopLoad();
        }
        Log(result);
        try {
            stopLoad();
            JSONObject obj = new JSONObject(result);
            // Only code 40000 is handled; any other reply leaves the list and refresh indicators
            // as they are.
            if (obj.optInt("code") == 40000) {
                bean = JSON.parseObject(result, FriendCicleHistoryEntityNew.class);
                if (flag) {
                    // On an append, an empty page means the end: load-more is disabled and message
                    // 3 shows the footer marker; otherwise the rows are added and message 2
                    // refreshes the adapter.
                    if (bean.getList().getCircle().size() == 0) {
                        binding.refresh.setLoadMore(false);
                        handler.sendEmptyMessage(3);
                    } else {
                        binding.refresh.setLoadMore(true);
                        list.addAll(bean.getList().getCircle());
                        handler.sendEmptyMessage(2);
                    }
                } else {
                    // A full load replaces the list reference, so message 1 must create a new
                    // adapter over it.
                    list = bean.getList().getCircle();
                    binding.refresh.setLoadMore(true);
                    handler.sendEmptyMessage(1);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void requestFailure(Request request, IOException e) {
        // Both indicators are stopped because the failure may follow either a refresh or a
        // load-more.
        binding.refresh.finishRefresh();
        binding.refresh.finishRefreshLoadMore();
        Toast("网络出错");
        stopLoad();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 sets a new adapter and adds the footer only if it is not already present.
            if (msg.what == 1) {//第一次
                binding.scrollview.smoothScrollTo(0, 10);
                if (type) {
                    binding.title.setText(bean.getList().getMember_info().getName());
                    binding.tvUser.setText(bean.getList().getMember_info().getName());
                    LoadImage(binding.imgUser, bean.getList().getMember_info().getHead_pic());
                    ImageLoader.getInstance().displayImage(bean.getList().getMember_info().getBgimg(), binding.img, null, new SimpleImageLoadingListener() {
                        @SuppressWarnings("deprecation")
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            binding.img.setImageBitmap(loadedImage);
                        }
                    }, new ImageLoadingProgressListener() {
                        @Override
                        public void onProgressUpdate(String imageUri, View view, int current, int total) {
                        }
                    });
                }
                adapter = new FriendCicleHistoryNewAdapter(context, list);
                if (binding.listview.getFooterViewsCount() == 0) {
                    binding.listview.addFooterView(view);
                }
                binding.listview.setAdapter(adapter);
                setListViewHeightBasedOnChildren(binding.listview);
            } else if (msg.what == 2) {//加载更多
                adapter.notifyDataSetChanged();
                setListViewHeightBasedOnChildren(binding.listview);
            } else if (msg.what == 3) {
                rel.setVisibility(View.VISIBLE);
                setListViewHeightBasedOnChildren(binding.listview);
            }
            // Every message ends both refresh animations, whichever action started the request.
            binding.refresh.finishRefresh();
            binding.refresh.finishRefreshLoadMore();
        }

        ;
    };

    /**
     * Sizes a ListView to show all rows at once inside a scroll view: each row view is measured
     * unconstrained and the heights summed, then the dividers between rows and a fixed 85 pixels
     * are added. With three rows of 100 pixels and a 2-pixel divider the height is 300 + 4 + 85 =
     * 389. When a footer is attached, getAdapter returns the wrapping adapter, so the footer
     * counts as a row too.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        if (listView == null) return;
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = adapter.getCount(); i < len; i++) {
            // Passing null forces a fresh row view for each position, so measuring never reuses a
            // recycled view.
            View listItem = adapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1)) + 85;
        listView.setLayoutParams(params);
    }
}
