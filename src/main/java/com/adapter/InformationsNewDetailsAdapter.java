/*
 * Renders comments on an information details page with BaseQuickAdapter. Each row shows an avatar,
 * author, company, time, expandable text, praise and reply counts, and a nested RecyclerView of
 * the comment's replies. Praise and delete taps go to an InformationsModel built with this adapter
 * as its IInformationsRefesh, and results are applied in onRefeshs, which edits mData and
 * refreshes the list. Deleting takes two steps: the delete tap stores the target index in mInt and
 * opens a DialogTool confirmation built with this adapter as its IDialogTool. onDialogOkClick then
 * sends that index to the model.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.activity.ActivityInformationReply;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUntil;
import com.common.GoToActivity;
import com.common.ImageLoad;
import com.common.UserUntil;
import com.custom.DialogTool;
import com.custom.Loger;
import com.entity.InformationDetailsEntity;
import com.friendcicle.widget.ClickShowMoreLayout;
import com.mvp.model.InformationsModel;
import com.mvp.view.IDialogTool;
import com.mvp.view.IInformationsRefesh;

import java.util.List;

import org.obvaren.dddc.R;

/**
 *
 * 四大创客--信息详情列表适配器
 */

public class InformationsNewDetailsAdapter extends  BaseQuickAdapter<InformationDetailsEntity.ListBean.CommentBean> implements IInformationsRefesh, IDialogTool {

    private Context mContext;
    private List<InformationDetailsEntity.ListBean.CommentBean> mData;
    /**
     * Replaced on every convert call, so it refers only to the reply adapter of the row bound most
     * recently.
     */
    private InformationsNewDetailsReplyAdapter mAdapter=null;
    private InformationsModel mModel = null;
    private DialogTool mDialogTool;
    /**
     * Pending delete index, written by the delete tap and read by onDialogOkClick and by onRefeshs
     * type 3; a cancelled dialog leaves the old value until the next delete tap.
     */
    private int mInt;

    public InformationsNewDetailsAdapter(Context context, List<InformationDetailsEntity.ListBean.CommentBean> data) {
        super(R.layout.listview_information_item, data);
        mContext = context;
        mData = data;
        //删除弹出框
        this.mDialogTool = new DialogTool(mContext, this);
        // 四大创客--信息model
        mModel = new InformationsModel(mContext, this);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final InformationDetailsEntity.ListBean.CommentBean item) {

        // These holders are not recycled, so each row keeps the views, nested reply adapter and
        // listeners set up here.
        helper.setIsRecyclable(false);
        final ImageView imageView  = helper.getView(R.id.iv_head);
        ImageLoad.getInstance().displayImage(mContext, imageView , item.getHead_pic());
        final ImageView ivPraise = helper.getView(R.id.ivPraise);

        ClickShowMoreLayout clickshowmore =helper.getView(R.id.item_text_field);
        clickshowmore.setText(item.getContent());

        clickshowmore.setmClickTextBackgroundColor();

        final TextView tvUserName = helper.getView(R.id.tvUserName);
        TextView tvCompany = helper.getView(R.id.tvCompany);
        TextView tvTime = helper.getView(R.id.tvTime);
        TextView tvDelete = helper.getView(R.id.tvDelete);
        TextView tvCommentCount = helper.getView(R.id.tvCommentCount);
        TextView tvPraiseCount = helper.getView(R.id.tvPraiseCount);
        TextView tvLine = helper.getView(R.id.tvLine);

        RecyclerView rv = helper.getView(R.id.rv_view);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // 获取数据适配器
        mAdapter = new InformationsNewDetailsReplyAdapter(mContext , item.getReply());
        rv.setAdapter(mAdapter);

        initData(item,ivPraise,tvUserName,tvCompany,tvTime,tvDelete,tvCommentCount,tvPraiseCount,tvLine);

        tvCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is dropped whenever CommonUntil.onClick() returns true; the same check
                // guards the row click below.
                if (CommonUntil.onClick()) {
                    return;
                }
                // An empty company name does nothing; otherwise the company page opens with the
                // company id under the key "id".
                if(item.getCompany_name().equals("")){

                }else {
                    Bundle mBundle  =new Bundle();
                    mBundle.putString("id",item.getCompany_id());
                    GoToActivity.gotoCompany(mContext,mBundle);
                }
            }
        });
        //点击跳转回复列表
        helper.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUntil.onClick()) {
                    return;
                }
                Bundle mBundle=new Bundle();
                mBundle.putString("id",item.getComment_id());
                CommonUntil.StartActivity(mContext,ActivityInformationReply.class,mBundle);
            }
        });
        //点赞
        ivPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only logged-in users can praise. The adapter position minus one is sent as the
                // index, so a row at adapter position 3 passes 2, the index onRefeshs later uses
                // in mData. Code 40007 calls praiseAdd, 40008 calls praiseDel, and any other code
                // does nothing.
                if (UserUntil.isLogin(mContext)){
                    if(item.getPraise_code().equals("40007")){
                        mModel.praiseAdd(item.getComment_id(),helper.getAdapterPosition()-1);
                    }else if(item.getPraise_code().equals("40008")){
                        mModel.praiseDel(item.getComment_id(),helper.getAdapterPosition()-1);
                    }
                }
            }
        });


        //删除评论
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Computed the same way as the praise index; with exactly one comment it is forced
                // to 0, whatever the adapter position gives.
                mInt =  helper.getAdapterPosition()-1;
                if(mData.size()==1){
                    mInt=0;
                }
                mDialogTool.dialogShow(mContext.getString(R.string.tips_tips), mContext.getString(R.string.tips_delete));
            }
        });

    }

    //初始化数据
    private void initData(InformationDetailsEntity.ListBean.CommentBean item,ImageView ivPraise,TextView tvUserName,TextView tvCompany,TextView tvTime,TextView tvDelete,TextView tvCommentCount,TextView tvPraiseCount,TextView tvLine) {


        // 40007 shows praisefalse and 40008 praisetrue, matching the praiseAdd and praiseDel
        // choice in the tap handler.
        if(item.getPraise_code().equals("40007")){
            ivPraise.setBackgroundResource(R.mipmap.praisefalse);
        }else if(item.getPraise_code().equals("40008")){
            ivPraise.setBackgroundResource(R.mipmap.praisetrue);
        }

        tvUserName.setText(item.getUsername());

        if(item.getCompany_name().equals("")){

            tvLine.setVisibility(View.GONE);
        }else {

            tvLine.setVisibility(View.VISIBLE);
        }
        tvCompany.setText(item.getCompany_name());
        tvTime.setText(item.getCtime());

        // 40009 hides the delete action and 40010 shows it labelled with the delete string; other
        // values leave the layout's visibility.
        if (item.getDelect_code().equals("40009")) {
            tvDelete.setVisibility(View.GONE);
        }else if(item.getDelect_code().equals("40010")){
            tvDelete.setVisibility(View.VISIBLE);
            tvDelete.setText(mContext.getString(R.string.delete));
        }

        // Counts from 1 to 999 show as the number, 0 or less shows the view with the layout's
        // text, and above 999 shows "999+": 37 shows "37", 1200 shows "999+". reply_count must be
        // a decimal integer string or parseInt throws NumberFormatException; praise_count below
        // follows the same rules.
        if(Integer.parseInt(item.getReply_count())>0&&Integer.parseInt(item.getReply_count())<=999){
            tvCommentCount.setVisibility(View.VISIBLE);
            tvCommentCount.setText(""+Integer.parseInt(item.getReply_count()));
        }else if(Integer.parseInt(item.getReply_count())<=999){
            tvCommentCount.setVisibility(View.VISIBLE);
        }else {
            tvCommentCount.setVisibility(View.VISIBLE);
            tvCommentCount.setText("999+");
        }

        if(Integer.parseInt(item.getPraise_count())>0&&Integer.parseInt(item.getPraise_count())<=999){
            tvPraiseCount.setVisibility(View.VISIBLE);
            tvPraiseCount.setText(""+Integer.parseInt(item.getPraise_count()));
        }else if(Integer.parseInt(item.getPraise_count())<=999){
            tvPraiseCount.setVisibility(View.VISIBLE);
        }else {
            tvPraiseCount.setVisibility(View.VISIBLE);
            tvPraiseCount.setText("999+");
        }


    }


    @Override
    public void onRefeshs(int type, int position) {

        Loger.e(mData);
        // Type 1 sets code 40008 and adds one to the count, so "5" becomes "6" and the next tap
        // calls praiseDel; type 2 sets 40007 and subtracts one; type 3 removes the row at mInt.
        if(type==1){
            mData.get(position).setPraise_code("40008");
            mData.get(position).setPraise_count(""+(Integer.valueOf(mData.get(position).getPraise_count())+1));
            notifyDataSetChanged();
        }else if(type==2){
            mData.get(position).setPraise_code("40007");
            mData.get(position).setPraise_count(""+(Integer.valueOf(mData.get(position).getPraise_count())-1));
            notifyDataSetChanged();
        }else if(type==3){

            remove(mInt);//移除position位置指定项数据，刷新列表
            notifyDataSetChanged();//刷新列表
        }

    }

    @Override
    public void onDialogOkClick() {
        // Uses the comment at mInt and passes mInt on as the position, so mInt must still point at
        // the comment picked by the last delete tap.
        mModel.commentDel(mData.get(mInt).getComment_id(), mInt);
    }

    @Override
    public void onDialogCancelClick() {

    }
}
