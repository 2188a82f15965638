/*
 * Shows one product comment and its reply thread for the comment id passed in the launching
 * Intent. Every onResume fetches the detail. responseSucceed checks the status code and parses the
 * body into entity, then the handler fills the header and list on the main thread. The reply
 * button opens ActivityProductManageCommentReply with the same id, so coming back from it triggers
 * a fresh fetch.
 */
package com.activity;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.adapter.ManageCommentDetailAdapter;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUntil;
import com.entity.ProductManageCommentDetailEntity;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityProductManageCommentDetailBinding;
import org.obvaren.dddc.databinding.DialogProductManageCommentShowBinding;

public class ActivityProductManageCommentDetail extends BaseActivity implements IHttpRequest {

    private ActivityProductManageCommentDetailBinding binding = null;
    /**
     * Starts empty and is replaced whole by each successful response; handleMessage reads only the
     * latest one.
     */
    private ProductManageCommentDetailEntity entity = new ProductManageCommentDetailEntity();
    private ManageCommentDetailAdapter adapter;
    private Dialog dialog_tips;
    private View dialog_tips_view;
    private DialogProductManageCommentShowBinding dialogBinding = null;
    /**
     * Comment id from the launching Intent, used both in the detail query and in the bundle passed
     * to the reply screen.
     */
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_manage_comment_detail);

        id = getIntent().getStringExtra("id");

        initToolBar(binding.toolbar, getString(R.string.tips_comment_reply));


        // The tips dialog layout is inflated and bound once so its confirm button can be reached
        // through dialogBinding; touches outside the dialog do not close it.
        dialog_tips_view = LayoutInflater.from(context).inflate(R.layout.dialog_product_manage_comment_show, null);
        dialogBinding = DataBindingUtil.bind(dialog_tips_view);
        dialog_tips = new AlertDialog.Builder(context)
                .setView(dialog_tips_view).create();
        dialog_tips.setCanceledOnTouchOutside(false);


        initClick();
    }

    private void initClick() {

        binding.reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                StartActivity(ActivityProductManageCommentReply.class, bundle);


                // This listener is attached each time reply is tapped, replacing the previous one,
                // and it only dismisses the dialog.
                dialogBinding.confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog_tips.dismiss();
                    }
                });

            }
        });
    }


    /**
     * Created with the activity on the main thread, so the no-argument constructor binds this
     * Handler to the main looper and handleMessage may touch views. Message 1 means entity has
     * just been filled.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Expects comment_list to hold at least one item. The first item supplies the
                // avatar, stars, time and name at the top, while the adapter below gets the whole
                // list, including that item.
                ProductManageCommentDetailEntity.ListBean.CommentListBean commentListBean = entity.getList().getComment_list().get(0);

                // reply_num is a string: "0" hides the reply block, and any other value, such as
                // "2", shows it.
                if (entity.getList().getReply_num().equals("0")) {
                    binding.linReply.setVisibility(View.GONE);
                } else {
                    binding.linReply.setVisibility(View.VISIBLE);
                }
                LoadImage(binding.icon, commentListBean.getHead_pic());

                // praise is a numeric string, so "4" becomes 4.0f filled stars.
                binding.ratingbar.setRating(Float.valueOf(commentListBean.getPraise()));

                binding.time.setText(commentListBean.getTime_spec_info());
                binding.name.setText(commentListBean.getName());
                // A new adapter and layout manager are set on every load, so data from an earlier
                // resume is replaced rather than merged.
                adapter = new ManageCommentDetailAdapter(context, entity.getList().getComment_list());
                binding.recyclerview.setLayoutManager(new LinearLayoutManager(context));
                binding.recyclerview.setAdapter(adapter);
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here instead of in onCreate means the detail, including the reply count, is
        // fetched again when the reply screen finishes.
        startLoad(1);
        initData();
    }


    /**
     * Builds the GET path from the user token and comment id. 0 is the only request code this
     * screen uses, so responseSucceed does not check it.
     */
    private void initData() {
        /***
         * 0为获取详情
         */
        httpGetRequset(this, "apps/merchantsProduct/commentDetail?token=" + UserUntil.getToken(context) + "&id=" + id, null, null, 0);
    }


    @Override
    public void responseSucceed(int requestCode, String result, Object tag) {
        stopLoad();

        try {
            // The body is parsed twice: org.json reads code and hint, and only when code is
            // "40000" does fastjson parse it again into the entity. Any other code shows hint and
            // leaves the screen unchanged.
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getString("code").equals("40000")) {
                this.entity = com.alibaba.fastjson.JSONObject.parseObject(result, ProductManageCommentDetailEntity.class);
                handler.sendEmptyMessage(1);
            } else {
                Toast(jsonObject.getString("hint"));
            }
        } catch (JSONException e) {
            // A body that is not JSON, or that lacks code or hint, is only logged.
            e.printStackTrace();
        }

    }

    @Override
    public void requestFailure(Request request, IOException e) {

    }
}
