/*
 * Shows another member's profile, loaded by the uid passed in the intent extra "id", and lets the
 * viewer follow, unfollow or open a chat with that member. onResume starts a GET whose reply
 * reaches responseSucceed with type 0. On code 40000 the body is parsed into entity, and handler
 * message 1 fills the views and decides which buttons show. Follow and unfollow go through
 * requestFocusData as POSTs with type 1, and a successful reply reloads the profile so the buttons
 * follow the server state. The send button's current text decides what a click on it does, so the
 * handler and the click listener share that text as state.
 */
package com.activity;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.entity.FocusPersonDetailEntity;

import io.rong.imkit.RongIM;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityFocusPersonDetailBinding;

/**
 * Implements IHttpRequest so it can pass itself as the callback; the last int argument of each
 * request comes back as type in responseSucceed.
 */
public class ActivityFocusPersonDetail extends BaseActivity implements IHttpRequest {
    private ActivityFocusPersonDetailBinding binding = null;
    private String id = "";
    /**
     * Replaced on each successful profile reply; the send listener reads it, so it holds the last
     * loaded profile.
     */
    private FocusPersonDetailEntity entity = new FocusPersonDetailEntity();
    private FocusPersonDetailEntity.ListBean.MemberInfoBean memberInfoBean = new FocusPersonDetailEntity.ListBean.MemberInfoBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_focus_person_detail);
        initToolBar();
        // The uid is read once here and used both for loading the profile and for the follow and
        // unfollow posts.
        id = getIntent().getStringExtra("id");
        initClick();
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

    /**
     * 点击事件
     */
    private void initClick() {
        binding.linPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                // Opens the member's moments history, passing the same uid under the key "id".
                StartActivity(ActivityFriendCicleHistoryNew.class, bundle);
            }
        });
        binding.send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label set by the handler decides the action: the message label for an
                // already followed member, the follow label otherwise. Labels are compared
                // literally, so changing the text in the handler means changing it here too.
                if (binding.send.getText().equals("发消息")) {
                    // Nothing happens unless UserUntil.isLogin returns true; an empty member uid
                    // also blocks the chat.
                    if (UserUntil.isLogin(context)) {
                        if (UserUntil.isLogin(context) && !entity.getList().getMemberInfo().getUid().equals("")) {
                            // An empty company name opens a chat with the person under the target
                            // "m_" + uid, otherwise with the company under "c_" + company id; for
                            // uid 25 the target is m_25. If the target equals the current user's
                            // own id from UserUntil.getRid, the conversation list opens instead of
                            // a chat with oneself.
                            if (entity.getList().getMemberInfo().getCompany_name().equals("")) {
                                if (UserUntil.getRid(context).equals("m_" + entity.getList().getMemberInfo().getUid()))
                                    RongIM.getInstance().startConversationList(context);
                                else
                                    RongIM.getInstance().startPrivateChat(context, "m_" + entity.getList().getMemberInfo().getUid(), entity.getList().getMemberInfo().getName());
                            } else {
                                if (UserUntil.getRid(context).equals("c_" + entity.getList().getMemberInfo().getCompany_id()))
                                    RongIM.getInstance().startConversationList(context);
                                else
                                    RongIM.getInstance().startPrivateChat(context, "c_" + entity.getList().getMemberInfo().getCompany_id(), entity.getList().getMemberInfo().getCompany_name());
                            }
                        }

                    }
                } else if (binding.send.getText().equals("关注")) {
                    // Follow label: a logged-in click sends the follow request for this uid.
                    if(UserUntil.isLogin(context))
                        requestFocusData(id, "add");
                }
            }
        });
        binding.focausNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unfollow asks for confirmation first; only the positive button sends the
                // request, the negative one just closes the dialog.
                new CustomDialog.Builder(context)
                        .setMessage("取消关注后,您的关注模块将收不到该用户的动态信息,请三思哦？").setNegativeButton("我再想想", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                        .setPositiveButton("取消关注", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The string "cancle" must match the check in requestFocusData, or
                                // no endpoint is chosen.
                                requestFocusData(id, "cancle");
                            }
                        }).create().show();
            }
        });
    }

    /**
     * 请求网络数据
     */
    private void requestData() {
        // Uid and token go in the query string; the trailing 0 routes the reply to the type 0
        // branch of responseSucceed.
        httpGetRequset(this, "apps/circle/memberInfo?&uid=" + id + "&token=" + UserUntil.getToken(context), null, null, 0);
    }

    /**
     * 关注或者取消关注,关注add,取消关注cancle
     *
     * @param uid
     */
    private void requestFocusData(String uid, String type) {
        // Shows a loading state that stopLoad in either callback ends.
        startLoad(1);
        String uri = "";
        // Maps type to the endpoint: add to focusAdd, cancle to focusDel; any other value leaves
        // uri empty.
        if (type.equals("add")) //关注
            uri = "apps/circle/focusAdd";
        else if (type.equals("cancle"))
            uri = "apps/circle/focusDel";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("uid", uid);
        builder.add("token", UserUntil.getToken(context));
        // Result type 1 routes the reply to the branch that reloads the profile.
        httpPostRequset(this, uri, builder, null, null, 1);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made on another screen show when the user returns.
        startLoad(4);
        requestData();
    }

    @Override
    public void responseSucceed(int type, String json, Object data) {
        stopLoad();
        if (type == 0) {
            try {
                JSONObject object = new JSONObject(json);
                // Only code 40000 counts as success; any other code shows the server's hint text.
                if (object.optInt("code") == 40000) {
                    entity = JSON.parseObject(json, FocusPersonDetailEntity.class);
                    // The views are filled when the handler processes this message, not directly
                    // here.
                    handler.sendEmptyMessage(1);
                } else {
                    Toast(object.getString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == 1) {
            try {
                JSONObject object = new JSONObject(json);
                // After a successful follow or unfollow the hint is shown and the profile
                // requested again so the buttons redraw; any other code is ignored without a
                // message.
                if (object.optInt("code") == 40000) {
                    Toast(object.getString("hint"));
                    requestData();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // A network failure only ends the loading state; the views keep their current content.
        stopLoad();
    }

    /**
     * Created as a field on the thread that builds the activity, so handleMessage runs on that
     * thread and may update views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                memberInfoBean = entity.getList().getMemberInfo();
                // The head picture loads only when non-empty, so the layout's default image stays
                // otherwise.
                if (!memberInfoBean.getHead_pic().equals(""))
                    LoadImage(binding.imgUser, memberInfoBean.getHead_pic());
                binding.tvUser.setText(memberInfoBean.getName());
                binding.tvAccount.setText(memberInfoBean.getAccount());
                binding.tvCompany.setText(memberInfoBean.getCompany_name());
                // Fills up to three thumbnails in order; with five album entries only the first
                // three show, and with none all three slots stay unchanged.
                if (memberInfoBean.getAlbum().size() >= 3) {
                    LoadImage(binding.img1, memberInfoBean.getAlbum().get(0));
                    LoadImage(binding.img2, memberInfoBean.getAlbum().get(1));
                    LoadImage(binding.img3, memberInfoBean.getAlbum().get(2));
                } else if (memberInfoBean.getAlbum().size() == 2) {
                    LoadImage(binding.img1, memberInfoBean.getAlbum().get(0));
                    LoadImage(binding.img2, memberInfoBean.getAlbum().get(1));
                } else if (memberInfoBean.getAlbum().size() == 1) {
                    LoadImage(binding.img1, memberInfoBean.getAlbum().get(0));
                }
                // On one's own profile both buttons are hidden. For others, a followed member gets
                // the message label plus the unfollow button, and an unfollowed one gets only the
                // follow label.
                if (memberInfoBean.getIs_myself().equals("1")) {
                    binding.send.setVisibility(View.GONE);
                    binding.focausNo.setVisibility(View.GONE);
                } else {
                    if (memberInfoBean.getIs_focus().equals("1")) {
                        binding.send.setText("发消息");
                        binding.send.setVisibility(View.VISIBLE);
                        binding.focausNo.setVisibility(View.VISIBLE);
                    } else {
                        binding.send.setText("关注");
                        binding.send.setVisibility(View.VISIBLE);
                        binding.focausNo.setVisibility(View.GONE);
                    }
                }
            }
        }
    };
}
