/*
 * Builds list rows for a history of circle posts, where each list entry is one date group and
 * getView stacks one sub-view per post in that group into the row's LinearLayout. getView walks
 * the group's posts and picks a layout for each: a share card for news_detail or company_home
 * posts, otherwise a layout chosen by image count. It then calls the matching creat method. The
 * creat methods read the dataBeanList and bean fields, which getView sets before each call, so
 * they only work from inside that loop. Only the first post of a group shows the day and month,
 * and tapping any sub-view opens the detail screen for that post's circle id.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.ActivityFriendCicleDetail;
import com.base.BaseAdapter;
import com.entity.FriendCicleHistoryEntityNew;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.obvaren.dddc.R;

/**
 * @Description: 朋友圈
 */
public class FriendCicleHistoryNewAdapter extends BaseAdapter {
    /**
     * Date groups supplied by the caller, kept by reference; getCount and getView read it directly
     * on every call.
     */
    private List<FriendCicleHistoryEntityNew.ListBean.CircleBean> list;
    /**
     * Posts of the group currently being built; getView replaces it for each row and the creat
     * methods index into it with their i argument.
     */
    private List<FriendCicleHistoryEntityNew.ListBean.CircleBean.DataBean>  dataBeanList;
    /**
     * Post currently being built, set in getView just before each creat call; creatImgFourItem
     * reads the image total from this field rather than from dataBeanList.
     */
    private FriendCicleHistoryEntityNew.ListBean.CircleBean.DataBean bean;
    /**
     * The map, ids and views fields are written only by the create methods shown here; views holds
     * the sub-views of the row most recently built, and getView clears it before building a row.
     */
    private HashMap<Integer, List<String>> map = new HashMap<>();
    private List<String> ids = new ArrayList<>();
    private List<View>views = new ArrayList<>();

    /**
     * Inflater for the per-post sub-layouts, created once from the constructor's context.
     */
    private LayoutInflater mInfater;

    /**
     * The rel0 to rel4 and share view fields are overwritten by each creat call and only point at
     * the most recently built sub-view, so their values mean something only within that call.
     */
    private TextView rel0_date;
    private TextView rel0_month;

    private TextView rel0_content;
    private TextView rel1_date;
    private TextView rel1_month;
    private TextView rel1_number;
    private TextView rel2_date;
    private TextView rel2_month;
    private TextView rel2_number;
    private TextView rel3_date;
    private TextView rel3_month;
    private TextView rel3_number;
    private TextView rel4_date;
    private TextView rel4_month;
    private TextView rel4_number;

    private ImageView rel1_img;
    private ImageView rel2_img1;
    private ImageView rel2_img2;
    private ImageView rel3_img1;
    private ImageView rel3_img2;
    private ImageView rel3_img3;
    private ImageView rel4_img1;
    private ImageView rel4_img2;
    private ImageView rel4_img3;
    private ImageView rel4_img4;

    private TextView tv1share;
    private TextView tv2share;
    private ImageView imgshare;
    private TextView dateshare;
    private TextView monthshare;
    private TextView rel1_content;
    private TextView rel2_content;
    private TextView rel3_content;
    private TextView rel4_content;


    public FriendCicleHistoryNewAdapter(Context context, List<FriendCicleHistoryEntityNew.ListBean.CircleBean> list) {
        super.BaseAdapter(context);
        this.list = list;
        mInfater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // One row per date group, not one per post.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the group entity, so callers that need the data
        // must read their own list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder = new ViewHolder();
        convertView = View.inflate(context, R.layout.list_item_friendciclehistory, null);
        viewHolder.lin = (LinearLayout) convertView.findViewById(R.id.lin);
        // Emptied first so that, after the loop, views holds only this row's sub-views.
        views.clear();
        dataBeanList=list.get(position).getData();
        // For a group with three posts, i runs 0, 1, 2, and only i == 0 passes flag true, so the
        // date appears once at the top of the group.
        for (int i=0;i<dataBeanList.size();i++){
            bean=dataBeanList.get(i);
            if(i==0){
                // Shared posts get the share card however many images they carry; all other posts
                // are dispatched by image count.
                if (bean.getShare_model().equals("news_detail")||bean.getShare_model().equals("company_home")){//判断是分享近来的
                    creatShareItem(position,i,viewHolder,true);
                }else {
                    if (bean.getImg().size()==0){//没有图片
                        creatNoImgItem(position,i,viewHolder,true);
                    }else if (bean.getImg().size()==1){//一张图片
                        creatImgOneItem(position,i,viewHolder,true);
                    }else if (bean.getImg().size()==2){//两张图片
                        creatImgTwoItem(position,i,viewHolder,true);
                    }else if (bean.getImg().size()==3){//三张
                        creatImgThreeItem(position,i,viewHolder,true);
                    }else if (bean.getImg().size()>=4){//四张
                        creatImgFourItem(position,i,viewHolder,true);
                    }
                }
            }else {
                // Same dispatch as the branch above, but with flag false so the date and month are
                // hidden.
                if (bean.getShare_model().equals("news_detail")||bean.getShare_model().equals("company_home")){//判断是分享近来的
                    creatShareItem(position,i,viewHolder,false);
                }else {
                    if (bean.getImg().size()==0){//没有图片
                        creatNoImgItem(position,i,viewHolder,false);
                    }else if (bean.getImg().size()==1){//一张图片
                        creatImgOneItem(position,i,viewHolder,false);
                    }else if (bean.getImg().size()==2){//两张图片
                        creatImgTwoItem(position,i,viewHolder,false);
                    }else if (bean.getImg().size()==3){//三张
                        creatImgThreeItem(position,i,viewHolder,false);
                    }else if (bean.getImg().size()>=4){//四张
                        creatImgFourItem(position,i,viewHolder,false);
                    }
                }
            }
        }
        return convertView;
    }
    /**
     * Binds a tap on a post's sub-view to the detail screen, passing the circle id under the key
     * id through the inherited StartActivity.
     */
    private void setOnClick(View view, final String id){
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                StartActivity(ActivityFriendCicleDetail.class, bundle);

            }
        });

    }

    /**
     * Text-only post: the date fields are shown or hidden by flag and the content is set; the
     * sub-view is then recorded, made clickable and appended to the row.
     */
    private void creatNoImgItem(int position, int i, ViewHolder viewHolder,Boolean flag) {
        View view = mInfater.inflate(R.layout.item_friendhistory_imgno, null);
        rel0_date = (TextView) view.findViewById(R.id.date);
        rel0_month = (TextView) view.findViewById(R.id.month);
        rel0_content = (TextView) view.findViewById(R.id.content);
        if (flag){
            rel0_date.setVisibility(View.VISIBLE);
            rel0_month.setVisibility(View.VISIBLE);
            rel0_date.setText(list.get(position).getDay());//日期
            rel0_month.setText(list.get(position).getMonth());//年月
        }else {
            // INVISIBLE rather than GONE keeps the date column's space, so later posts in a group
            // line up under the first one.
            rel0_date.setVisibility(View.INVISIBLE);
            rel0_month.setVisibility(View.INVISIBLE);

        }
        rel0_content.setText(dataBeanList.get(i).getContent());//内容
        views.add(view);
        setOnClick(view,dataBeanList.get(i).getCircle_id());
        viewHolder.lin.addView(view);


    }

    /**
     * Single-image post; getImg must hold at least one URL, which getView ensures by calling this
     * only when the size is 1.
     */
    private void creatImgOneItem(int position, int i, ViewHolder viewHolder,Boolean flag) {
        View view = mInfater.inflate(R.layout.item_friendhistory_imgone, null);
        rel1_date = (TextView) view.findViewById(R.id.date);
        rel1_month = (TextView) view.findViewById(R.id.month);
        rel1_content = (TextView) view.findViewById(R.id.content);
        rel1_number = (TextView) view.findViewById(R.id.number);
        rel1_img = (ImageView) view.findViewById(R.id.iv);
        if (flag){
            rel1_date.setVisibility(View.VISIBLE);
            rel1_month.setVisibility(View.VISIBLE);
            rel1_date.setText(list.get(position).getDay());//日期
            rel1_month.setText(list.get(position).getMonth());//年月
        }else {
            rel1_date.setVisibility(View.INVISIBLE);
            rel1_month.setVisibility(View.INVISIBLE);
        }
        LoadImage(rel1_img,dataBeanList.get(i).getImg().get(0));//图片

        rel1_content.setText(dataBeanList.get(i).getContent());
        // The caption is a fixed string resource, not a count taken from the list.
        rel1_number.setText(context.getString(R.string.tips_img_one));
        views.add(view);
        setOnClick(view,dataBeanList.get(i).getCircle_id());
        viewHolder.lin.addView(view);
    }

    /**
     * Two-image post; loads URLs 0 and 1, which getView ensures by calling this only when the size
     * is 2.
     */
    private void creatImgTwoItem(int position, int i, ViewHolder viewHolder,Boolean flag) {
        View view = mInfater.inflate(R.layout.item_friendhistory_imgtwo, null);
        rel2_date = (TextView) view.findViewById(R.id.date);
        rel2_month = (TextView) view.findViewById(R.id.month);
        rel2_content = (TextView) view.findViewById(R.id.content);
        rel2_number = (TextView) view.findViewById(R.id.number);
        rel2_img1 = (ImageView) view.findViewById(R.id.rel_two_img1);
        rel2_img2 = (ImageView) view.findViewById(R.id.rel_two_img2);
        if (flag){
            rel2_date.setVisibility(View.VISIBLE);
            rel2_month.setVisibility(View.VISIBLE);
            rel2_date.setText(list.get(position).getDay());//日期
            rel2_month.setText(list.get(position).getMonth());//年月
        }else {
            rel2_date.setVisibility(View.INVISIBLE);
            rel2_month.setVisibility(View.INVISIBLE);
        }
        LoadImage(rel2_img1,dataBeanList.get(i).getImg().get(0));
        LoadImage(rel2_img2,dataBeanList.get(i).getImg().get(1));
        rel2_content.setText(dataBeanList.get(i).getContent());
        rel2_number.setText(context.getString(R.string.tips_img_two));
        views.add(view);
        setOnClick(view,dataBeanList.get(i).getCircle_id());
        viewHolder.lin.addView(view);
    }

    /**
     * Three-image post; loads URLs 0 to 2, which getView ensures by calling this only when the
     * size is 3.
     */
    private void creatImgThreeItem(int position, int i, ViewHolder viewHolder,Boolean flag) {
        View view = mInfater.inflate(R.layout.item_friendhistory_imgthree, null);
        rel3_date = (TextView) view.findViewById(R.id.date);
        rel3_month = (TextView) view.findViewById(R.id.month);
        rel3_content = (TextView) view.findViewById(R.id.content);
        rel3_number = (TextView) view.findViewById(R.id.number);
        rel3_img1 = (ImageView) view.findViewById(R.id.rel_three_img1);
        rel3_img2 = (ImageView) view.findViewById(R.id.rel_three_img2);
        rel3_img3 = (ImageView) view.findViewById(R.id.rel_three_img3);
        if (flag){
            rel3_date.setVisibility(View.VISIBLE);
            rel3_month.setVisibility(View.VISIBLE);
            rel3_date.setText(list.get(position).getDay());//日期
            rel3_month.setText(list.get(position).getMonth());//年月
        }else {
            rel3_date.setVisibility(View.INVISIBLE);
            rel3_month.setVisibility(View.INVISIBLE);
        }
        LoadImage(rel3_img1,dataBeanList.get(i).getImg().get(0));
        LoadImage(rel3_img2,dataBeanList.get(i).getImg().get(1));
        LoadImage(rel3_img3,dataBeanList.get(i).getImg().get(2));
        rel3_content.setText(dataBeanList.get(i).getContent());
        rel3_number.setText(context.getString(R.string.tips_img_three));
        views.add(view);
        setOnClick(view,dataBeanList.get(i).getCircle_id());
        viewHolder.lin.addView(view);
    }

    /**
     * Used for four or more images; only the first four URLs are loaded, whatever the list length.
     */
    private void creatImgFourItem(int position, int i, ViewHolder viewHolder,Boolean flag) {
        View view = mInfater.inflate(R.layout.item_friendhistory_imgfour, null);
        rel4_date = (TextView) view.findViewById(R.id.date);
        rel4_month = (TextView) view.findViewById(R.id.month);
        rel4_content = (TextView) view.findViewById(R.id.content);
        rel4_number = (TextView) view.findViewById(R.id.number);
        rel4_img1 = (ImageView) view.findViewById(R.id.rel_four_img1);
        rel4_img2 = (ImageView) view.findViewById(R.id.rel_four_img2);
        rel4_img3 = (ImageView) view.findViewById(R.id.rel_four_img3);
        rel4_img4 = (ImageView) view.findViewById(R.id.rel_four_img4);
        if (flag){
            rel4_date.setVisibility(View.VISIBLE);
            rel4_month.setVisibility(View.VISIBLE);
            rel4_date.setText(list.get(position).getDay());//日期
            rel4_month.setText(list.get(position).getMonth());//年月
        }else {
            rel4_date.setVisibility(View.INVISIBLE);
            rel4_month.setVisibility(View.INVISIBLE);
        }
        LoadImage(rel4_img1,dataBeanList.get(i).getImg().get(0));
        LoadImage(rel4_img2,dataBeanList.get(i).getImg().get(1));
        LoadImage(rel4_img3,dataBeanList.get(i).getImg().get(2));
        LoadImage(rel4_img4,dataBeanList.get(i).getImg().get(3));
        rel4_content.setText(dataBeanList.get(i).getContent());
        // Caption is R.string.gong, then bean.getTotal(), then R.string.tips_zhang; bean is the
        // same post as dataBeanList.get(i) because getView sets it just before this call, so a
        // total of 7 puts 7 between the two strings.
        rel4_number.setText(context.getString(R.string.gong)+bean.getTotal()+context.getString(R.string.tips_zhang));
        views.add(view);
        setOnClick(view,dataBeanList.get(i).getCircle_id());
        viewHolder.lin.addView(view);
    }

    /**
     * Share card for a post that shares a news page or company page; the post has no image grid,
     * only the shared item's image and title.
     */
    private void creatShareItem(int position, int i, ViewHolder viewHolder,Boolean flag) {
        View view = mInfater.inflate(R.layout.item_friendhistory_share, null);
        tv1share = (TextView) view.findViewById(R.id.tv1share);
        tv2share = (TextView) view.findViewById(R.id.tv2share);
        imgshare = (ImageView) view.findViewById(R.id.imgshare);
        dateshare= (TextView) view.findViewById(R.id.date);
        monthshare= (TextView) view.findViewById(R.id.month);
        if (flag){
            dateshare.setVisibility(View.VISIBLE);
            monthshare.setVisibility(View.VISIBLE);
            dateshare.setText(list.get(position).getDay());//日期
            monthshare.setText(list.get(position).getMonth());//年月
        }else {
            dateshare.setVisibility(View.INVISIBLE);
            monthshare.setVisibility(View.INVISIBLE);
        }
        // An empty share_image skips loading, leaving the ImageView as its layout defines it.
        if (!dataBeanList.get(i).getShare_image().equals("")){
            LoadImage(imgshare,dataBeanList.get(i).getShare_image());

        }
        // The post's own text fills the first line and the shared item's title fills the second.
        tv1share.setText(dataBeanList.get(i).getContent());
        tv2share.setText(dataBeanList.get(i).getShare_title());
        views.add(view);
        setOnClick(view,dataBeanList.get(i).getCircle_id());
        viewHolder.lin.addView(view);
    }

    /**
     * Holds only the container the creat methods append into; it is not stored on the row, so it
     * lives for just one getView call.
     */
    class ViewHolder {
        private LinearLayout lin;
    }
}
