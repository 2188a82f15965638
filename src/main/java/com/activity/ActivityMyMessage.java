/*
 * Message-centre screen that shows unread counts for the circle, news and site-mail entries plus
 * the RongIM chat unread total, and opens each section when it is tapped. Two HTTP requests share
 * responseSucceed. Code 0 fetches the counts from apps/member/message, and code 1 fetches profiles
 * for the private-chat partners. Each reply is stored in a field and passed to mHandler as message
 * 2 or 1, which either fills the count badges or refreshes RongIM's user-info cache. onCreate runs
 * the full setup, while onResume only re-reads the chat unread total and the counts.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.LSharePreference;
import com.common.UserUntil;
import com.entity.RongYunEntity;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.ActivityMyMessageBinding;

/**
 * 我的消息
 */
public class ActivityMyMessage extends BaseActivity implements IHttpRequest {
    /**
     * Public static handle to the most recently created instance, set in onCreate.
     */
    public static ActivityMyMessage activityMyMessage;
    public ActivityMyMessageBinding mBindng = null;
    private RongYunEntity mEntity = new RongYunEntity();
    /**
     * jsonObject holds the "list" object from the last count reply and is read by the handler's
     * message 2; jsonObject1 holds that whole reply.
     */
    private JSONObject jsonObject, jsonObject1;
    /**
     * Comma-joined target ids of the private conversations, built in initRongYunUser.
     */
    private String id;
    /**
     * A Handler made with no Looper argument uses the looper of the thread that creates the
     * activity; message 1 pushes each returned user into RongIM's cache, and message 2 fills the
     * count badges.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {


                for (int i = 0; i < mEntity.getList().getRongcloud().size(); i++) {
                    // Each entry becomes a UserInfo of id, name and head-picture URI, which
                    // replaces RongIM's cached profile for that id.
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(mEntity.getList().getRongcloud().get(i).getId(),
                            mEntity.getList().getRongcloud().get(i).getName(), Uri.parse(mEntity.getList().getRongcloud().get(i).getHead_pic())));
                }
            }
            if (msg.what == 2) {
                //行业圈
                if (!jsonObject.optString("circle_count").equals("0")) {
                    mBindng.tvindustryCircle.setVisibility(View.VISIBLE);
                    mBindng.tvindustryCircle.setText(jsonObject.optString("circle_count"));
                }
                //新闻消息
                if (!jsonObject.optString("news_count").equals("0")) {
                    mBindng.tvnewsMessage.setVisibility(View.VISIBLE);
                    mBindng.tvnewsMessage.setText(jsonObject.optString("news_count"));
                }
                //站内信
                if (!jsonObject.optString("site_count").equals("0")) {
                    mBindng.tvmailMessage.setVisibility(View.VISIBLE);
                    mBindng.tvmailMessage.setText(jsonObject.optString("site_count"));
                }

            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBindng = (ActivityMyMessageBinding) DataBindingUtil.setContentView(ActivityMyMessage.this, R.layout.activity_my_message);
        initToolBars();
        activityMyMessage = this;
        initView();
        initData();
        initRongYunNum();
        initRongYunUser();
        initClick();
    }

    private void initView() {
        // Hides the industry-circle entry when the stored index_template is "3".
        if (LSharePreference.getInstance(context).getString("index_template").equals("3") || LSharePreference.getInstance(context).getString("index_template").equals("3")) {
            mBindng.industryCircle.setVisibility(View.GONE);
        }
    }

    private void initData() {
        Log("----090909");
        // Request code 0; null is passed in place of a refresh view.
        OkHttp.GetRequset(ActivityMyMessage.this, "apps/member/message?token=" + UserUntil.getToken(context), null, null, 0);
    }

    private void initToolBars() {
        mBindng.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        mBindng.toolbar.setNavigationIcon(R.mipmap.ic_back);

        mBindng.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns result code 3 to the caller before closing.
                setResult(3);
                finish();
            }
        });
    }

    /**
     * 获取融云未读消息;initRongYunNum
     */
    private void initRongYunNum() {
        RongIM.getInstance().getRongIMClient().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {

                // The count is capped in the text: 150 shows "99+" and 7 shows "7"; a count of
                // zero makes the badge INVISIBLE, so it still keeps its space in the layout.
                if (integer > 0) {
                    mBindng.RongYunNum.setVisibility(View.VISIBLE);
                    mBindng.RongYunNum.setText(integer > 99 ? "99+" : "" + integer);
                } else {
                    mBindng.RongYunNum.setVisibility(View.INVISIBLE);
                }
            }

            // Errors are ignored, so the badge keeps its earlier state.
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    private void initRongYunUser() {
        RongIM.getInstance().getRongIMClient().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                Log(conversations+"--0");
                // Without any private conversations, no profile request is sent.
                if (conversations==null||conversations.size()==0)return;
                // Joins target ids with commas: targets a, b and c give "a,b,c"; the first id
                // starts the string, so there is no leading comma.
                for (int i = 0; i < conversations.size(); i++) {
                    if(i==0) {
                        id = conversations.get(i).getTargetId();
                    }else{
                        id = id +","+ conversations.get(i).getTargetId();
                    }
                }
                getUserMassage(id);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        }, Conversation.ConversationType.PRIVATE);

    }

    /**
     * 初始化点击事件
     */
    private void initClick() {
        mBindng.chatOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RongIM.getInstance().startConversationList(context);
            }
        });
        mBindng.industryCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityCircleMessage1.class);
            }
        });

        mBindng.newsMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityNewsMessage.class);
            }
        });

        mBindng.mailMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityAppLetter.class);
            }
        });
    }

    /**
     * 获取用户信息
     */
    private void getUserMassage(String ids) {
        // Request code 1; the comma-joined ids are sent as the id query parameter.
        OkHttp.GetRequset(ActivityMyMessage.this, "apps/member/rongCloud?token=" + UserUntil.getToken(context) + "&id=" + ids, null, null, 1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //四指触摸时打开清除缓存页
        if (event.getPointerCount()==4) {
            StartActivity(ActivityClearCache.class);
        }
        // Returning true consumes every touch event that reaches the activity.
        return true;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Unlike onCreate, resuming does not reload the conversation users.
        initRongYunNum();
        initData();
    }

    @Override
    public void responseSucceed(int requestCode, String response, Object data) {

        stopLoad();
        if (requestCode == 0) {
            try {
                jsonObject1 = new JSONObject(response);
                // On code "40000" the list object is kept and the badges are updated through the
                // handler; any other code toasts the hint.
                if (jsonObject1.optString("code").equals("40000")){
                    jsonObject=jsonObject1.optJSONObject("list");
                    mHandler.sendEmptyMessage(2);
                }else{
                    Toast(jsonObject1.optString("hint").toString());
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        if (requestCode == 1) {
            try {
                // This local variable shadows the field, so the object that message 2 reads is
                // left untouched here.
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.optString("code").equals("40000")) {
                    // fastjson parses the same reply into RongYunEntity for the handler's message
                    // 1.
                    mEntity = JSON.parseObject(response, RongYunEntity.class);
                    mHandler.sendEmptyMessage(1);
                } else {
                    Toast(jsonObject.optString("hint"));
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
}
