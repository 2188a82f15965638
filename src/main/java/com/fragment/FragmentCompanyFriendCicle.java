/*
 * Shows a company's friend-circle feed for a user id taken from the fragment arguments, paged
 * through a refresh layout. It loads the same way as a plain list: each trigger sets `page` and
 * `flag`, then `requestData` runs, and the response changes `list` before posting a message code
 * to `handler`. Before display, each item gets a `dynamicType` chosen from its `share_model` and
 * its image count. Message 1 builds the adapter with a `DynamicPresenterImpl`, and praise, collect
 * and photo actions from the list return through the DynamicView callbacks. When the detail screen
 * returns, the row it showed is updated in place.
 */
package com.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.activity.ActivityFriendCicleDetail;
import com.activity.ActivityImageWebPerview;
import com.alibaba.fastjson.JSON;
import com.base.BaseCompanyFragment;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUntil;
import com.entity.FriendCicleItemEntity;
import com.entity.MomentsInfoOld;
import com.friendcicle.adapter.FriendCircleAdapter;
import com.friendcicle.mvp.presenter.DynamicPresenterImpl;
import com.friendcicle.mvp.view.DynamicView;
import com.friendcicle.utils.FriendCircleAdapterUtil;
import com.friendcicle.widget.commentwidget.CommentWidget;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.dddc.R;
import org.obvaren.dddc.databinding.FragmentFragmentCompanyFriendCicleBinding;

public class FragmentCompanyFriendCicle extends BaseCompanyFragment implements IHttpRequest ,DynamicView{

    /**
     * A custom result code: only a detail result with code 100 is applied, not
     * Activity.RESULT_OK's -1.
     */
    private static final int RESULT_OK = 100;
    private static final int REQUEST_DETAIL = 3;
    /**
     * Sent as `user_id`. It is read from the arguments only the first time the fragment becomes
     * visible while it is still null.
     */
    private  String id;
    private MomentsInfoOld momentsInfo;
    private FragmentFragmentCompanyFriendCicleBinding binding;
    private FriendCircleAdapter adapter;
    private int page=1;
    /**
     * Backs the adapter. A first-page response replaces this object, so message 1 must rebuild the
     * adapter and presenter.
     */
    public List<FriendCicleItemEntity> list = new ArrayList<>();
    private DynamicPresenterImpl mPresenter;
    /**
     * True only after a load-more gesture; it chooses append over replace and lets a failure roll
     * `page` back.
     */
    private Boolean flag=false;
    public int type=0;
    private ImageView img;
    private String tonken;

    /**
     * Holds the most recently created instance; onCreateView sets it.
     */
    public static FragmentCompanyFriendCicle fragmentFriendCicle = null;

    /**
     * Row opened in the detail screen, remembered so onActivityResult knows which entry to update.
     */
    private int currentposition=0;

    private String commentcount="";
    private Boolean praise=false;
    private String praisecount="";
    private Boolean collect=false;
    private FriendCicleItemEntity bean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_company_friend_cicle, container, false);
        fragmentFriendCicle = this;
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initClick();
    }

    private void initView(){
        binding.refresh.setLoadMore(false);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                if (list != null) {
                    list.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                flag=false;
                page=1;
                requestData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                flag=true;
                page++;
                requestData();
            }
        });

    }
    private void initClick(){
        binding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                currentposition = position;
                Intent intent = new Intent(context, ActivityFriendCicleDetail.class);
                intent.putExtra("id",list.get(position).getId());
                startActivityForResult(intent, REQUEST_DETAIL);
            }
        });
    }

    private void requestData(){
        if(UserUntil.getToken(context).equals("")){
            tonken = "";
        }else{
            tonken = UserUntil.getToken(context);
        }
        // `cid` is always empty here. For example, an empty token, page 1 and id "7" give
        // "apps/circle/index?&token=&cid=&page=1&user_id=7".
        httpGetRequset(this, "apps/circle/index?"+"&token=" + tonken + "&cid=" +"" + "&page=" + page+"&user_id="+id, null, null, 0);
    }

    private Handler handler= new Handler(){
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if(msg.what==1){
                stopLoad();
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
                // The presenter is created together with the adapter, and its callbacks index into
                // the current `list`.
                mPresenter = new DynamicPresenterImpl(FragmentCompanyFriendCicle.this);
                adapter = FriendCircleAdapterUtil.getAdapter(context, list, mPresenter);
                binding.listview.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }else if(msg.what==2){
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
                // Used after appends and after in-place changes from the praise and collect
                // callbacks.
                adapter.notifyDataSetChanged();
            }else if(msg.what==3){
                stopLoad();
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
            }else if(msg.what == 4){
                startLoad(4);
            }
        }
    };


    /**
     * fragment显示或隐藏时使用
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Later visibility changes keep the first id even if the arguments change.
            if(id==null && getArguments()!=null) {
                id = getArguments().getString("id");
            }

            flag=false;
            page=1;
            // Message 4 shows the loading indicator before the page-1 request is sent.
            handler.sendEmptyMessage(4);
            requestData();

        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DETAIL && resultCode == RESULT_OK) {
            // The detail screen must return these extras. A missing count extra leaves a null
            // count in the row.
            praise = data.getBooleanExtra("praise", false);
            collect = data.getBooleanExtra("collect", false);
            commentcount = data.getStringExtra("commentcount");
            praisecount = data.getStringExtra("praisecount");


            list.get(currentposition).setComment_count(commentcount);
            list.get(currentposition).setPraise_count(praisecount);
            // These codes match the ones refreshPraiseData and refreshCollectData set, so a row
            // looks the same whichever screen changed it.
            if(praise==true){
                list.get(currentposition).setPraise_code("40008");
            }else{
                list.get(currentposition).setPraise_code("40007");
            }
            if(collect==true){
                list.get(currentposition).setCollect_code("40006");
            }else{
                list.get(currentposition).setCollect_code("40005");
            }
            // Redraws only the row with this id instead of notifying the whole list.
            adapter.updateSingleRow(binding.listview, list.get(currentposition).getId());
        }
    }



    /**
     * 判断是否可以垂直滚动
     *
     * @param direction 负数表示向上滚动, 整数表示向下滚动
     * @return true: 可以滚动, false：不能滚动
     */
    @Override
    public boolean canScrollVertically(int direction) {
        // Returns false when the list view is absent.
        return binding.listview != null && binding.listview.canScrollVertically(direction);
    }

    /**
     * 快速滑动准备结束后, 开始滚动 ListView
     */
    @Override
    public void onFlingOver(int velocityX, long velocityY) {
        if (binding.listview != null) {
            // velocityY is narrowed to int for smoothScrollBy.
            binding.listview.smoothScrollBy(velocityX, (int) velocityY);
        }
    }

    @Override
    public void showInputBox(int i, CommentWidget commentWidget, FriendCicleItemEntity.CommentBean entity) {

    }

    @Override
    public void refreshCommentData(int i, String code, String mgs, String guest, String comment, FriendCicleItemEntity.CommentBean entity) {

    }

    @Override
    public void refreshPraiseData(int position, String code, String mgs, String praise) {
        // The server message is shown whatever the code is; the row changes only on "40000".
        Toast(mgs);
        bean = list.get(position);
        if (code.equals("40000")) {

            if (praise.equals("true")) {
                bean.setPraise_code("40008");
                // The count is kept as text and must parse as an integer. For example, "12"
                // becomes "13" on praise and "11" on un-praise.
                bean.setPraise_count(Integer.parseInt(bean.getPraise_count()) + 1 + "");
            } else {
                bean.setPraise_code("40007");
                bean.setPraise_count(Integer.parseInt(bean.getPraise_count()) - 1 + "");
            }

            handler.sendEmptyMessage(2);
        }
    }

    @Override
    public void refreshCollectData(int position, String code, String mgs, String collect) {
        Toast(mgs);
        bean = list.get(position);
        if (code.equals("40000")) {
            if (collect.equals("true")) {
                bean.setCollect_code("40006");
            } else {
                bean.setCollect_code("40005");
            }

            handler.sendEmptyMessage(2);
        }
    }

    @Override
    public void showPhoto(@NonNull ArrayList<String> imagePaths, int index) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("list", imagePaths);
        bundle.putInt("position", index);
        bundle.putString("flag","flagtwo");
        StartActivity(ActivityImageWebPerview.class, bundle);
    }

    @Override
    public void responseSucceed(int requestType, String result, Object extra) {
        stopLoad();
        try {
            JSONObject job = new JSONObject(result);
            if (job.optInt("code") == 40000) {
                momentsInfo= JSON.parseObject(result, MomentsInfoOld.class);
                // An empty page disables load-more and keeps the current rows.
                if(momentsInfo.getList().size()==0){
                    binding.refresh.setLoadMore(false);
                    handler.sendEmptyMessage(3);
                    return;
                }
                // news_detail and company_home map to 13, product_detail and need_detail to 14,
                // company_album to 12. An empty share_model maps by image count: 0 images give 10,
                // 1 gives 9, more give 11. Any other value keeps the entity's existing type, and a
                // null share_model would throw.
                for(int i=0;i<momentsInfo.getList().size();i++){
                    FriendCicleItemEntity entity=momentsInfo.getList().get(i);
                    if(entity.getShare_model().equals("news_detail")){
                        entity.setDynamicType(13);
                    }else if(entity.getShare_model().equals("product_detail")){
                        entity.setDynamicType(14);
                    }else if(entity.getShare_model().equals("need_detail")){
                        entity.setDynamicType(14);
                    }else if(entity.getShare_model().equals("company_home")){
                        entity.setDynamicType(13);
                    }else if(entity.getShare_model().equals("company_album")){
                        entity.setDynamicType(12);
                    }else if(entity.getShare_model().equals("")){
                        if(entity.getImage().size()==0){
                            entity.setDynamicType(10);
                        }else if(entity.getImage().size()==1){
                            entity.setDynamicType(9);
                        }else{
                            entity.setDynamicType(11);
                        }
                    }
                }
                // Unlike a short-page check, load-more is re-enabled after every non-empty page;
                // only an empty page turns it off.
                binding.refresh.setLoadMore(true);
                if(flag==false){
                    list=momentsInfo.getList();
                    handler.sendEmptyMessage(1);
                }else{
                    list.addAll(momentsInfo.getList());
                    handler.sendEmptyMessage(2);
                }
            }else {
                Toast(job.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        // The page>1 guard keeps page at or above 1 while undoing a failed load-more. For example,
        // a failed page 4 goes back to 3.
        if(flag && page>1){
            page--;
        }
        handler.sendEmptyMessage(3);
    }
}
