/*
 * Shows a paged feed in a pull-to-refresh list, where each row can be opened, praised, collected
 * and commented on. setUserVisibleHint resets paging and calls requestData. responseSucceed parses
 * each page, sets every row's dynamicType and either replaces or extends list, then posts a
 * message to the handler. The first page builds the presenter and adapter and wires the click
 * listeners through initClick. Comment input uses a bottom bar with an emoji panel, and unsent
 * text is kept under the "draftStr" preference key. Presenter callbacks (refresh*Data) and the
 * detail activity's result write into list rows, and the handler or adapter then redraws them.
 */
package com.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.activity.ActivityFriendCicleDetail;
import com.activity.ActivityImageWebPerview;
import com.alibaba.fastjson.JSON;
import com.androidadvance.topsnackbar.TSnackbar;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.EmojiUtil;
import com.common.LSharePreference;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.custom.emoji.ChooseEmoticonView;
import com.entity.FriendCicleItemEntity;
import com.entity.MomentsInfo;
import com.friendcicle.RefreshFriendCicleEvent;
import com.friendcicle.adapter.FriendCircleAdapter;
import com.friendcicle.interfaces.OnSoftKeyboardChangeListener;
import com.friendcicle.mvp.presenter.DynamicPresenterImpl;
import com.friendcicle.mvp.view.DynamicView;
import com.friendcicle.utils.FriendCircleAdapterUtil;
import com.friendcicle.utils.InputMethodUtils;
import com.friendcicle.utils.UIHelper;
import com.friendcicle.widget.commentwidget.CommentWidget;
import com.view.alertview.AlertView;
import com.view.alertview.OnItemClickListener;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.FragmentFriendCicleBinding;

/**
 * One object serves as the presenter's view, keyboard observer, emoji listener, HTTP callback and
 * alert-menu listener, so all of these callbacks share list, currentposition and the handler
 * below.
 */
@SuppressLint("ValidFragment")
public class FragmentFriendCicle extends BaseFragment implements DynamicView, OnSoftKeyboardChangeListener, ChooseEmoticonView.IEmojiSelectedListener, IHttpRequest, OnItemClickListener {
    /**
     * Set in onCreateView; every other view reference is read from it.
     */
    private FragmentFriendCicleBinding binding;
    /**
     * Stays null until the handler processes message 1, so code that runs before the first page
     * loads must null-check it.
     */
    private FriendCircleAdapter adapter;

    /* 输入框布局 */
    private LinearLayout mInputLayout;

    /* 底部（发表评论）的布局 */
    private LinearLayout mInputReal;
    /**
     * The fields from emoji to mSend are assigned in initView from the binding and are used only
     * after onActivityCreated.
     */
    private ImageView emoji;
    private ChooseEmoticonView chooseEmoticonView;
    private EditText mInputBox;
    private Button mSend;

    //评论草稿
    private String draftStr;

    /**
     * Filled in on each requestData call and sent as the token query parameter.
     */
    private String tonken;
    /**
     * Read from the "id" argument, sent as the cid parameter and compared with the
     * "fragment_cicle_id" preference, so an instance whose id differs ignores keyboard changes.
     */
    private String id = "";
    /**
     * Read from the "type" argument; an empty value stops show/hide events from being posted, and
     * "fragment" selects the fragment_* event names instead of the activity_* ones.
     */
    private String use_type = "";
    /**
     * One-based page index: load-more increments it, refresh resets it to 1, and a failed
     * load-more decrements it.
     */
    private int page = 1;
    /**
     * Replaced by the parsed list on a first-page response and extended on later pages, which is
     * why the handler builds a new adapter for message 1.
     */
    public List<FriendCicleItemEntity> list = new ArrayList<>();
    /**
     * True while a load-more request is in flight; it decides append versus replace in
     * responseSucceed and whether requestFailure rolls page back.
     */
    private Boolean flag = false;
    public int type = 0;

    /**
     * Latest parsed response; the handler and showUpdate read circle_num from it.
     */
    private MomentsInfo momentsInfo;
    /**
     * 用于变动刷新的bean
     */
    private FriendCicleItemEntity bean;
    //当前需要评论的数据的位置
    private int currentposition = 0;

    /**
     * 返回来的评论数）
     */
    private String commentcount = "";
    /**
     * 返回来的点赞（点赞数)
     */
    private Boolean praise = false;
    /**
     * This field and the ones around it hold values copied back from the detail activity's result
     * bundle before they are written into the current row.
     */
    private String praisecount = "";
    /**
     * 返回来的收藏状态
     */
    private Boolean collect = false;
    /**
     * 返回来的评论（评论数组)
     */
    private List<FriendCicleItemEntity.CommentBean> commentBeanList = new ArrayList<>();

    /**
     * 点击弹出键盘进行评论的Comment
     */
    private CommentWidget mCommentWidget;
    /**
     * A new instance is created each time message 1 is handled and given to the adapter; its
     * results come back through the refresh*Data callbacks.
     */
    private DynamicPresenterImpl mPresenter;

    // 表情是否显示
    private boolean isEmojiLayoutShow = false;
    /**
     * Recorded when the keyboard opens and reused by the emoji panel's layout listener, so
     * switching from keyboard to panel keeps the same row in view.
     */
    private int scrollposition = 0;
    private int scrolloffset = 0;
    private int keyboardheight = 0;
    /**
     * Cached lazily by calculateListViewOffset; 0 means not yet measured.
     */
    private int screenHeight = 0;
    private int statusBarHeight = 0;

    /**
     * Request code used by the row click; onActivityResult applies results only for this code.
     */
    private static final int REQUEST_DETAIL = 3;
    /**
     * Local value 100, not Activity.RESULT_OK, so the detail screen's result is applied only when
     * it returns exactly 100.
     */
    private static final int RESULT_OK = 100;

    /**
     * Last circle_num shown; the snackbar appears only when a loaded value differs from it.
     */
    private String updateinfo = "";

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_friend_cicle, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run first because chooseEmoticonView and mInputBox are assigned there and
        // are used on the next lines.
        initView();
        UIHelper.observeSoftKeyboard(context, this);
        chooseEmoticonView.initView(this);
        EmojiUtil.setProhibitEmoji(mInputBox);//禁止输入表情

    }

    private void initView() {
        // Load-more starts disabled; responseSucceed turns it on after a non-empty page and off
        // again after an empty one.
        binding.refresh.setLoadMore(false);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                onrefresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // flag is set before the request so that the response is appended rather than
                // replacing list.
                flag = true;
                page++;
                requestData();
            }
        });
        mInputLayout = binding.llInput;
        mInputReal = binding.bottom;
        mInputBox = binding.editText;
        mSend = binding.send;
        emoji = binding.emoji;
        chooseEmoticonView = binding.chooseEmoticonView;

    }

    @SuppressLint("ClickableViewAccessibility")
    private void initClick() {

        // With the input bar hidden, a tap opens the detail screen for a result and remembers the
        // row in currentposition; with it visible, the tap only closes the bar and saves the
        // trimmed text as the draft.
        binding.listview.setOnItemClickListener((parent, view, position, id) -> {
            currentposition = position;
            if (mInputLayout.getVisibility() != View.VISIBLE) {
                Intent intent = new Intent(context, ActivityFriendCicleDetail.class);
                intent.putExtra("id", list.get(currentposition).getId());
                startActivityForResult(intent, REQUEST_DETAIL);
            } else if (mInputLayout.getVisibility() == View.VISIBLE) {
                draftStr = mInputBox.getText().toString().trim();
                LSharePreference.getInstance(context).setString("draftStr", draftStr);
                mInputLayout.setVisibility(View.GONE);
                InputMethodUtils.hideInputMethod(mInputBox);
                showPublishBottom();
                showEmojiLayout(false);
            }

        });

        // Toggling the emoji panel also asks the host to hide its publish bar.
        emoji.setOnClickListener(v -> {
            switchEmojiShow();
            hiddenPublishBottom();
        });

        //键盘点击edittext
        mInputBox.setOnClickListener(v -> {

            // Tapping the text field while the panel is shown hides the panel so the keyboard can
            // take its place.
            if (chooseEmoticonView.isShown()) {
                showEmojiLayout(false);
            }
        });

        // Runs on every layout pass. Once the panel has a height, the row is scrolled by the saved
        // offset corrected for panel versus keyboard height, e.g. offset -200, keyboard 800, panel
        // 600, input bar 100, 30dp=90 gives -200+800-600-100+90 = -10.
        chooseEmoticonView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (chooseEmoticonView.isShown() && chooseEmoticonView.getHeight() != 0) {

                binding.listview.smoothScrollToPositionFromTop(scrollposition, (scrolloffset + keyboardheight - chooseEmoticonView.getHeight() - mInputReal.getHeight() + UIHelper.dipToPx(context, 30)));
            }
        });
        mInputBox.addTextChangedListener(new TextWatcher() {
            // onTextChanged stores the changed range here because afterTextChanged receives only
            // the Editable.
            private int start, count;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.start = start;
                this.count = count;

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Converts emoticon text inside just the range that changed, not the whole field.
                EmojiUtil.replaceEmoticons(context, s, start, count);
                binding.editText.removeTextChangedListener(this);
                binding.editText.addTextChangedListener(this);

            }
        });
        mSend.setOnClickListener(v -> sendComment());

    }

    /**
     * Empties the list and notifies the adapter before reloading, so old rows vanish at once;
     * paging then restarts at page 1 in replace mode.
     */
    public void onrefresh() {
        if (list != null) {
            list.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        flag = false;
        page = 1;
        requestData();
    }

    private void requestData() {

        // Message 4 shows the loading indicator through the handler.
        handler.sendEmptyMessage(4);
        tonken = UserUntil.getToken(context).equals("") ? "" : UserUntil.getToken(context);
        // Request id 1 is the only id that responseSucceed handles.
        httpGetRequset(this, "apps/circle/indexNew?&token=" + tonken + "&cid=" + id + "&page=" + page, null, null, 1);
    }

    /**
     * Acts only when code is "40000", though msg is shown either way. The count string is parsed
     * and moved by one, e.g. "5" with zan "true" becomes "6" and praise code "40008". A
     * non-numeric count makes parseInt throw.
     */
    @Override
    public void refreshPraiseData(int position, String code, String msg, String zan) {
        Toast(msg);
        bean = list.get(position);
        if (code.equals("40000")) {
            if (zan.equals("true")) {
                this.bean.setPraise_code("40008");
                this.bean.setPraise_count(Integer.parseInt(this.bean.getPraise_count()) + 1 + "");
            } else {
                this.bean.setPraise_code("40007");
                this.bean.setPraise_count(Integer.parseInt(this.bean.getPraise_count()) - 1 + "");
            }
            // Message 2 stops the loader, redraws the list and collapses the input bar if it is
            // open.
            handler.sendEmptyMessage(2);
        }
    }

    /**
     * Same pattern as praise: only the collect code changes, and only when code is "40000".
     */
    @Override
    public void refreshCollectData(int position, String code, String msg, String shoucang) {
        Toast(msg);
        bean = list.get(position);
        if (code.equals("40000")) {
            if (shoucang.equals("true")) {
                this.bean.setCollect_code("40006");
            } else {
                this.bean.setCollect_code("40005");
            }
            handler.sendEmptyMessage(2);

        }
    }

    /**
     * Adds or deletes a comment in the row's own comment list, then sets the count to that list's
     * size. For example, a row holding 2 comments reads "3" after an add, whatever count the
     * server sent.
     */
    @Override
    public void refreshCommentData(int position, String code, String msg, String type, String commentId, FriendCicleItemEntity.CommentBean commentBean) {
        Toast(msg);
        stopLoad();
        if (!code.equals("40000")) {
            return;
        }
        InputMethodUtils.hideInputMethod(mInputBox);
        // The row is taken from the adapter's data rather than from list.
        FriendCicleItemEntity bean = adapter.getItem(position);
        if (type.equals("add")) {
            if (commentBean != null) {
                bean.getComment().add(commentBean);

            }
            // After an add, the host's publish bar comes back only in fragment mode.
            if (use_type.equals("fragment")) {
                showPublishBottom();

            }
        } else {
            // Removes only the first comment with a matching id; the break stops the loop right
            // after the index shift that remove causes.
            for (int i = 0; i < bean.getComment().size(); i++) {
                if (bean.getComment().get(i).getComment_id().equals(commentId)) {
                    bean.getComment().remove(i);
                    break;
                }
            }
        }

        bean.setComment_count(bean.getComment().size() + "");

        // A handled add or delete clears the saved draft.
        LSharePreference.getInstance(context).setString("draftStr", "");
        handler.sendEmptyMessage(2);
    }

    //    选中要回复或删除的评论
    private FriendCicleItemEntity.CommentBean commentBean;

    /**
     * A second tap while the input bar is open closes it. Otherwise the codes on commentBean
     * decide between a delete dialog, a reply/delete menu, or opening reply input; a null
     * commentBean means commenting on the post itself.
     */
    @Override
    public void showInputBox(final int position, final CommentWidget commentWidget, final FriendCicleItemEntity.CommentBean commentBean) {
        this.currentposition = position;
        this.mCommentWidget = commentWidget;
        showEmojiLayout(false);
        if (mInputLayout.getVisibility() == View.VISIBLE) {
            mInputLayout.setVisibility(View.GONE);
            InputMethodUtils.hideInputMethod(mInputBox);
            showPublishBottom();
        } else if (commentBean != null) {
            if (!commentBean.getReply_code().equals("40014")) {
                CustomDialog.Builder builder = new CustomDialog.Builder(context);
                builder.setMessage(getString(R.string.tips_comment_delete))
                        .setNegativeButton(getString(R.string.confirm),
                                (dialog, which) -> {
                                    dialog.dismiss();
                                    mPresenter.delComment(position, commentBean.getComment_id());
                                }
                        );
                builder.setPositiveButton(getString(R.string.cancle),
                        (dialog, which) -> dialog.dismiss()

                );
                builder.create().show();
                // The publish bar is shown again while the dialog is still open, and no input bar
                // opens on this path.
                showPublishBottom();
                return;
            }
            // The menu entries are in order reply, delete, which is the index order that
            // onItemClick relies on.
            if (!commentBean.getDelete_code().equals("40009")) {
                this.commentBean = commentBean;
                //弹出回复/删除菜单
                new AlertView(null, null, null, new String[]{"回复", "删除"}, null, new String[]{context.getString(R.string.cancle)}, context, AlertView.Style.Alert, this).show();
            } else {
                if (!TextUtils.isEmpty(draftStr)) {
                    // The draft is restored with emoji spans and the cursor goes to its end. The
                    // hint is set only when there is no draft.
                    mInputBox.setText(getDraftStr(draftStr));
                    mInputBox.setSelection(draftStr.length());
                } else {
                    mInputBox.setHint("回复" + commentBean.getUsername());
                }
                hiddenPublishBottom();
                mInputLayout.setVisibility(View.VISIBLE);
                InputMethodUtils.showInputMethod(mInputBox);

            }
        } else {
            if (!TextUtils.isEmpty(draftStr)) {
                mInputBox.setText(getDraftStr(draftStr));
                mInputBox.setSelection(draftStr.length());
            } else {
                mInputBox.setHint("评论");
            }
            hiddenPublishBottom();
            mInputLayout.setVisibility(View.VISIBLE);
            InputMethodUtils.showInputMethod(mInputBox);
        }


    }

    @Override
    public void showPhoto(@NonNull ArrayList<String> datalist, int position) {
        // Passes the image list, the start index and the "flagtwo" flag to the preview activity.
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("list", datalist);
        bundle.putInt("position", position);
        bundle.putString("flag", "flagtwo");
        StartActivity(ActivityImageWebPerview.class, bundle);
    }

    /**
     * Each time the page becomes visible it rereads its arguments, restores the draft (a null
     * preference becomes ""), resets the emoji state and reloads page 1 from scratch.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            if (getArguments() != null) {
                id = getArguments().getString("id");
                use_type = getArguments().getString("type");
            }
            if (LSharePreference.getInstance(context).getString("draftStr") == null) {
                draftStr = "";
                LSharePreference.getInstance(context).setString("draftStr", "");
            } else {
                draftStr = LSharePreference.getInstance(context).getString("draftStr");
            }
            isEmojiLayoutShow = false;
            showPublishBottom();
            list.clear();
            flag = false;
            page = 1;
            requestData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Copies praise, collect, counts and comments from the detail screen into the row at
        // currentposition, then redraws only the row with that id.
        if (requestCode == REQUEST_DETAIL && resultCode == RESULT_OK) {
            Bundle bundle = data.getBundleExtra("data");
            praise = bundle.getBoolean("praise", false);
            collect = bundle.getBoolean("collect", false);
            commentcount = bundle.getString("commentcount");
            praisecount = bundle.getString("praisecount");
            // If the bundle has no "commentlist", commentBeanList keeps whatever value it held
            // before.
            if (bundle.getSerializable("commentlist") != null) {
                commentBeanList = (List<FriendCicleItemEntity.CommentBean>) bundle.getSerializable("commentlist");
            }
            list.get(currentposition).setComment_count(commentcount);
            list.get(currentposition).setPraise_count(praisecount);
            if (praise) {
                list.get(currentposition).setPraise_code("40008");
            } else {
                list.get(currentposition).setPraise_code("40007");
            }
            if (collect) {
                list.get(currentposition).setCollect_code("40006");
            } else {
                list.get(currentposition).setCollect_code("40005");
            }
            list.get(currentposition).getComment().clear();
            list.get(currentposition).setComment(commentBeanList);
            adapter.updateSingleRow(binding.listview, list.get(currentposition).getId());
        }
    }

    /**
     * Posts an event asking the host to hide its publish bar; nothing is posted when use_type is
     * empty.
     */
    private void hiddenPublishBottom() {
        if (!use_type.equals("")) {

            if (use_type.equals("fragment")) {
                EventBus.getDefault().post(new RefreshFriendCicleEvent("fragment_hide"));
            } else {
                EventBus.getDefault().post(new RefreshFriendCicleEvent("activity_hide"));
            }
        }
    }

    /**
     * Counterpart of hiddenPublishBottom, and it follows the same use_type rules.
     */
    private void showPublishBottom() {

        if (!use_type.equals("")) {
            if (use_type.equals("fragment")) {
                EventBus.getDefault().post(new RefreshFriendCicleEvent("fragment_show"));
            } else {
                EventBus.getDefault().post(new RefreshFriendCicleEvent("activity_show"));
            }
        }
    }

    /**
     * 发送评论
     */
    private void sendComment() {
        // 获取输入框内的评论
        String content = mInputBox.getText().toString().trim();
        // Stays empty when commenting on the post; replying to a comment takes the id from the
        // tapped widget.
        String commentId = "";
        if (mCommentWidget != null) {
            commentId = mCommentWidget.getData().getComment_id();
        }
        // Blank input only shows a toast, and the draft is left as it is.
        if (content.equals("")) {
            Toast("请输入评论内容");
            return;
        }
        LSharePreference.getInstance(context).setString("draftStr", "");
        startLoad(1);
        mPresenter.addComment(currentposition, list.get(currentposition).getId(), commentId, content);
        // Cleared after sending so the next input targets the post unless showInputBox sets a
        // widget again.
        mCommentWidget = null;
    }

    /**
     * Only the instance whose id matches the stored "fragment_cicle_id" reacts to keyboard
     * changes.
     */
    @Override
    public void onSoftKeyBoardChange(int softKeybardHeight, boolean visible) {

        if (LSharePreference.getInstance(context).getInt("KeyBoardHeight", 0) < softKeybardHeight) {
            LSharePreference.getInstance(context).getInt("KeyBoardHeight", softKeybardHeight);
        }
        if (id.equals(LSharePreference.getInstance(context).getString("fragment_cicle_id"))) {
            // On show, the current row is scrolled to sit above the keyboard, and the position,
            // offset and height are saved for the emoji panel listener.
            if (visible) {
                int position = currentposition;
                //计算应该偏移的距离，使得整个评论框显示在屏幕上
                int offset = calculateListViewOffset(position, mCommentWidget, softKeybardHeight);
                binding.listview.smoothScrollToPositionFromTop(position, offset);
                scrollposition = position;
                scrolloffset = offset;
                keyboardheight = softKeybardHeight;
            } else {
                // When the keyboard closes because the emoji panel opened, the publish bar stays
                // hidden; otherwise the input bar closes and the publish bar returns.
                if (isEmojiLayoutShow) {
                    hiddenPublishBottom();
                } else {
                    showPublishBottom();
                    mInputLayout.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * 计算需要偏移的距离
     */
    private int calculateListViewOffset(int position, CommentWidget commentWidget, int keyboardHeight) {
        if (screenHeight == 0) {
            screenHeight = UIHelper.getScreenPixHeight(context);
        }
        if (statusBarHeight == 0) {
            statusBarHeight = UIHelper.getStatusHeight(context);
        }
        //当对动态进行评论时
        if (commentWidget == null) {
            return getOffsetOfDynamic(position, keyboardHeight);
        }
        //当对评论进行回复时
        return getOffsetOfComment(position, commentWidget, keyboardHeight);
    }

    /**
     * 动态的偏移计算方法
     */
    private int getOffsetOfDynamic(int position, int keyboardHeight) {
        ListView listView = binding.listview;
        if (listView == null) {
            return 0;
        }

        //需要的偏移量等于 item的高度 -（屏幕高度 - 键盘高度 - 状态栏高度 - mInputReal的高度 - 40dp）
        View commentItemView = listView.getChildAt(position - listView.getFirstVisiblePosition());

        int commentItemHeight = 0;

        if (commentItemView != null) {
            commentItemHeight = commentItemView.getHeight();
        }

        // Example: item 600, screen 2000, keyboard 800, status bar 60, input bar 120 and 40dp=120
        // leave 900 visible, so offset is 600-900=-300. Returning 300 puts the row's bottom at
        // 900.
        int offset = commentItemHeight - (screenHeight - keyboardHeight - statusBarHeight - mInputReal.getHeight()- UIHelper.dipToPx(context,40));

        return -offset;
    }

    /**
     * 评论的偏移计算方法
     */
    private int getOffsetOfComment(int position, CommentWidget commentWidget, int keyboardHeight) {
        int itemOffset = 0;
        //键盘和输入框上方可见区域的高度
        int listViewTop = screenHeight - keyboardHeight - statusBarHeight - mInputReal.getHeight();
        try {
            LinearLayout llContent = (LinearLayout) commentWidget.getParent();
            int clickViewTop = ((RelativeLayout) llContent.getParent()).getTop();

            int dynamicViewTop = clickViewTop
                    + llContent.getTop();
            // The amount by which the comment's bottom, plus a 40dp margin, passes the area above
            // the keyboard; negating it moves the row's top up by that amount.
            itemOffset = dynamicViewTop
                    + commentWidget.getBottom()
                    - listViewTop + UIHelper.dipToPx(context,40);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("评论别人的评论滑动", "也许是空指针也许是cast错误");
        }

        return -itemOffset;
    }


    /**
     * 切换表情显示状态
     */
    private void switchEmojiShow() {
        if (isEmojiLayoutShow) {
            isEmojiLayoutShow = false;
            InputMethodUtils.showInputMethod(mInputBox);
            showEmojiLayout(false);

        } else {
            isEmojiLayoutShow = true;
            InputMethodUtils.hideInputMethod(mInputBox);

            new Handler().postDelayed(() -> showEmojiLayout(true), 200L);

        }
    }

    /**
     * 显示表情布局
     */
    private void showEmojiLayout(boolean isShow) {
        chooseEmoticonView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onEmojiSelected(String selectedEmoji) {
        Editable editable = mInputBox.getText();
        // "/DEL" is sent as a backspace key press so deletion follows the field's normal key
        // handling.
        if (selectedEmoji.equals("/DEL")) {
            mInputBox.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                    KeyEvent.KEYCODE_DEL));
        } else {
            // Any other emoji replaces the current selection, or is inserted at the cursor when
            // nothing is selected; a negative start is clamped to 0.
            int start = mInputBox.getSelectionStart();
            int end = mInputBox.getSelectionEnd();
            start = (start < 0 ? 0 : start);
            end = (start < 0 ? 0 : end);
            editable.replace(start, end, selectedEmoji);
        }
    }

    @Override
    public void responseSucceed(int id, String json, Object object) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only request id 1 is processed here.
        if (id == 1) {
            if (jsonObject.optInt("code") == 40000) {
                momentsInfo = JSON.parseObject(json, MomentsInfo.class);

                //根据分享来源和图片数量为动态设置类型，供列表区分不同的Item
                if (momentsInfo.getList().getCircle_list().size() == 0) {
                    binding.refresh.setLoadMore(false);
                    handler.sendEmptyMessage(3);
                } else {
                    for (int i = 0; i < momentsInfo.getList().getCircle_list().size(); i++) {
                        FriendCicleItemEntity bean = momentsInfo.getList().getCircle_list().get(i);
                        // dynamicType picks the adapter's row layout. news_detail and company_home
                        // give 13, product_detail and need_detail give 14, and company_album gives
                        // 12. An empty share_model gives 10 with no images, 9 with one image and
                        // 11 with more, and any other share_model keeps the bean's own value.
                        if (bean.getShare_model().equals("news_detail")) {
                            bean.setDynamicType(13);
                        } else if (bean.getShare_model().equals("product_detail")) {
                            bean.setDynamicType(14);
                        } else if (bean.getShare_model().equals("need_detail")) {
                            bean.setDynamicType(14);
                        } else if (bean.getShare_model().equals("company_home")) {
                            bean.setDynamicType(13);
                        } else if (bean.getShare_model().equals("company_album")) {
                            bean.setDynamicType(12);
                        } else if (bean.getShare_model().equals("")) {
                            if (bean.getImage().size() == 0) {
                                bean.setDynamicType(10);
                            } else if (bean.getImage().size() == 1) {
                                bean.setDynamicType(9);
                            } else {
                                bean.setDynamicType(11);
                            }
                        }
                    }
                    binding.refresh.setLoadMore(true);
                    // A first page replaces list and rebuilds the adapter (message 1); a load-more
                    // page is appended and only redrawn (message 2).
                    if (!flag) {
                        list = momentsInfo.getList().getCircle_list();
                        handler.sendEmptyMessage(1);
                    } else {
                        list.addAll(momentsInfo.getList().getCircle_list());
                        handler.sendEmptyMessage(2);
                    }
                }
            } else {
                // A response with any other code shows its hint, and message 0 only finishes the
                // refresh state.
                Toast(jsonObject.optString("hint"));
                stopLoad();
                handler.sendEmptyMessage(0);
            }


        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        // Rolls page back after a failed load-more so that a retry asks for the same page; for
        // example, a failed page 3 sets page to 2, and the next load-more requests 3 again.
        if (flag && page > 1) {
            page--;
        }
        handler.sendEmptyMessage(0);
        Toast("请求失败");
    }

    @Override
    public void onItemClick(Object o, int position) {
        // Index 0 is the reply entry and index 1 the delete entry, matching the menu built in
        // showInputBox.
        if (position == 0) {
            if (!TextUtils.isEmpty(draftStr)) {
                mInputBox.setText(getDraftStr(draftStr));
                mInputBox.setSelection(draftStr.length());
            } else {
                mInputBox.setHint("回复" + commentBean.getUsername());
            }
            hiddenPublishBottom();
            mInputLayout.setVisibility(View.VISIBLE);
            InputMethodUtils.showInputMethod(mInputBox);
        } else if (position == 1) {
            CustomDialog.Builder builder = new CustomDialog.Builder(context);
            builder.setMessage(getString(R.string.tips_comment_delete))
                    .setNegativeButton(getString(R.string.confirm),
                            (dialog, which) -> {
                                dialog.dismiss();
                                mPresenter.delComment(currentposition, commentBean.getComment_id());
                            });
            builder.setPositiveButton(getString(R.string.cancle),
                    (dialog, which) -> dialog.dismiss());
            builder.create().show();
        }
    }

    //把草稿中的表情文字转换成表情
    private SpannableStringBuilder getDraftStr(String draftstr) {
        SpannableStringBuilder builder = new SpannableStringBuilder(draftstr);
        EmojiUtil.replaceEmoticons(context, builder, draftstr, 0.5f, 1);
        return builder;
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.what == 4) {
                startLoad(1);
                return;
            } else if (message.what == 1) {
                stopLoad();
                // Each first page gets a new presenter and adapter because list has been replaced
                // by a new list object.
                mPresenter = new DynamicPresenterImpl(FragmentFriendCicle.this);
                list.get(0).setCircle_num(list.size() > 0 ? momentsInfo.getList().getCircle_num() : "");
                adapter = FriendCircleAdapterUtil.getAdapter(context, list, mPresenter);
                binding.listview.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // initClick runs again after every first-page or empty-page result, not just once.
                initClick();
                // The update snackbar appears only when circle_num differs from the last value
                // shown.
                if (!updateinfo.equals(momentsInfo.getList().getCircle_num())) {
                    showUpdate();
                    updateinfo = momentsInfo.getList().getCircle_num();
                }
            } else if (message.what == 2) {
                stopLoad();
                adapter.notifyDataSetChanged();

            } else if (message.what == 3) {
                stopLoad();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                initClick();

            }

            // Shared tail: ends both the refresh and load-more animations and closes an open input
            // bar, clearing its text.
            binding.refresh.finishRefresh();
            binding.refresh.finishRefreshLoadMore();
            if (mInputLayout.getVisibility() == View.VISIBLE) {
                mInputBox.setText("");
                mInputLayout.setVisibility(View.GONE);
                showPublishBottom();
            }

        }
    };

    /**
     * An empty circle_num shows nothing. Otherwise viewTop is shown as the snackbar's anchor and
     * hidden again when the snackbar is dismissed.
     */
    private void showUpdate() {
        if (!momentsInfo.getList().getCircle_num().equals("")) {
            binding.viewTop.setVisibility(View.VISIBLE);
            TSnackbar snackbar = TSnackbar.make(binding.viewTop, momentsInfo.getList().getCircle_num(), TSnackbar.LENGTH_SHORT);
            snackbar.getView().setBackgroundColor(getResources().getColor(R.color.friendcicle_companyname));
            TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
            textView.setTextColor(getResources().getColor(R.color.app_backgroud_white));

            ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTextSize(14);
            snackbar.setCallback(new TSnackbar.Callback() {
                @Override
                public void onDismissed(TSnackbar snackbar, int event) {
                    super.onDismissed(snackbar, event);
                    binding.viewTop.setVisibility(View.GONE);
                }
            });
            snackbar.show();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The saved draft does not outlive the fragment.
        LSharePreference.getInstance(context).setString("draftStr", "");

    }
}
