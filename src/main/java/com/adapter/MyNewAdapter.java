/*
 * Drives the "mine" page as a RecyclerView with one head row at position 0, followed by one row
 * per section. Adapter position p therefore shows mDatas.get(p - 1). The head binds from mEntity's
 * member info, and each section rebuilds its entry views on every bind into either the grid or the
 * list container. Entry taps go to open(), which picks the screen from the href string. mEntity
 * and mDatas are passed together and should come from the same response.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.ActivityAboutApp;
import com.activity.ActivityAccountSecurity;
import com.activity.ActivityAddress;
import com.activity.ActivityCompanyAdd;
import com.activity.ActivityFeedBack;
import com.activity.ActivityFocusPerson;
import com.activity.ActivityMyCollect;
import com.activity.ActivityMyCommission;
import com.activity.ActivityMyConnection;
import com.activity.ActivityMyCoupon;
import com.activity.ActivityMyMessage;
import com.activity.ActivityMywallet;
import com.activity.ActivityOrder;
import com.activity.ActivityPersonData;
import com.activity.ActivityShopManagement;
import com.activity.ActivityWeb;
import com.common.CommonUntil;
import com.common.ImageLoad;
import com.entity.MyNewEntity;
import com.google.gson.Gson;

import java.util.List;

import org.obvaren.dddc.R;

/**
 * The "mine" page: the member's head row (opens the profile with the page's data as "myInfo"), then
 * the server's sections, "grid" ones as a row of icons and the others as a list. An entry opens the
 * screen its href names; data_id carries the order tab or the favourites category.
 */
public class MyNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type of the member head, used only at position 0.
     */
    private static final int TYPE_HEAD = 0;
    /**
     * View type shared by every section row.
     */
    private static final int TYPE_SECTION = 1;

    private Context mContext;
    private List<MyNewEntity.ListBean.SectionBean> mDatas;
    /**
     * The whole response: the head reads member info from it, and it is serialized for the profile
     * screen.
     */
    private MyNewEntity mEntity;
    private LayoutInflater mInflater;

    public MyNewAdapter(Context context, List<MyNewEntity.ListBean.SectionBean> data, MyNewEntity entity) {
        this.mContext = context;
        this.mDatas = data;
        this.mEntity = entity;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the head, so the section list is shifted down by one.
        return position == 0 ? TYPE_HEAD : TYPE_SECTION;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            return new HeadHolder(mInflater.inflate(R.layout.recyclerview_my_new_head_item, parent, false));
        }
        return new SectionHolder(mInflater.inflate(R.layout.recyclerview_my_new_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadHolder) {
            bindHead((HeadHolder) holder);
        } else {
            // Offset by the head: position 3 binds section 2.
            bindSection((SectionHolder) holder, mDatas.get(position - 1));
        }
    }

    @Override
    public int getItemCount() {
        // The head row is always counted, so a null section list still gives 1.
        return 1 + (mDatas == null ? 0 : mDatas.size());
    }

    private void bindHead(HeadHolder holder) {
        // Needs getList() and the member info to be non-null.
        MyNewEntity.ListBean.MemberInfoBean info = mEntity.getList().getMember_info();
        holder.tvName.setText(info.getUsername());
        holder.tvCompany.setText(info.getCompany_name());
        ImageLoad.glideLoader(mContext, holder.ivHead, info.getHead_pic());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The entire entity is serialized to JSON, not just the member info, and passed as
                // "myInfo".
                bundle.putString("myInfo", new Gson().toJson(mEntity));
                CommonUntil.StartActivity(mContext, ActivityPersonData.class, bundle);
            }
        });
    }

    private void bindSection(SectionHolder holder, MyNewEntity.ListBean.SectionBean section) {
        holder.tvTitle.setText(section.getSection_title());
        // The title is hidden when empty, so sections without one take no space for it.
        holder.tvTitle.setVisibility(CommonUntil.isEmpty(section.getSection_title()) ? View.GONE : View.VISIBLE);
        // Both containers are emptied because a recycled row may have held a section of the other
        // type.
        holder.llGrid.removeAllViews();
        holder.llList.removeAllViews();
        // Any section type other than "grid", including null, is laid out as a list.
        boolean grid = "grid".equals(section.getSection_type());
        for (final MyNewEntity.ListBean.SectionBean.SectionDatasBean item : section.getSection_datas()) {
            View view;
            if (grid) {
                view = mInflater.inflate(R.layout.recyclerview_shop_management_item, holder.llGrid, false);
                // Zero width with weight 1 makes grid cells share the row equally: 4 entries each
                // take a quarter.
                holder.llGrid.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            } else {
                view = mInflater.inflate(R.layout.recyclerview_my_new_list_item, holder.llList, false);
                ((TextView) view.findViewById(R.id.tv_num)).setText(item.getNum());
                // List entries keep their layout's own params and stack in ll_list; only list
                // entries show the num value.
                holder.llList.addView(view);
            }
            ((TextView) view.findViewById(R.id.tv_title)).setText(item.getTitle());
            // Grid and list layouts both provide tv_title and iv_icon, so the shared binding works
            // for either.
            ImageLoad.glideLoader(mContext, (ImageView) view.findViewById(R.id.iv_icon), item.getIcon());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When CommonUntil.onClick() returns true the tap is dropped.
                    if (CommonUntil.onClick()) {
                        return;
                    }
                    open(item);
                }
            });
        }
    }

    /**
     * Opens the screen an entry's href names; an unknown href does nothing.
     */
    private void open(MyNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        Bundle bundle = new Bundle();
        // A null href is mapped to "" because switching on a null String throws
        // NullPointerException; "" matches no case.
        String href = item.getHref() == null ? "" : item.getHref();
        switch (href) {
            case "mine_order":
                // data_id is the order tab, 0 (all) to 5.
                Intent intent = new Intent(mContext, ActivityOrder.class);
                // An empty data_id opens tab 0; otherwise it is parsed, so "3" opens tab 3, and
                // text that does not parse throws NumberFormatException.
                intent.putExtra("index", CommonUntil.isEmpty(item.getData_id()) ? 0 : Integer.parseInt(item.getData_id()));
                mContext.startActivity(intent);
                break;
            case "mine_collect":
                // data_id is the favourites category, 1 (news) to 7.
                bundle.putInt("favorite_category", CommonUntil.isEmpty(item.getData_id()) ? 2 : Integer.parseInt(item.getData_id()));
                // The entry's title is passed under the key "id".
                bundle.putString("id", item.getTitle());
                CommonUntil.StartActivity(mContext, ActivityMyCollect.class, bundle);
                break;
            case "mine_wallet":
                CommonUntil.StartActivity(mContext, ActivityMywallet.class);
                break;
            case "mine_address":
                CommonUntil.StartActivity(mContext, ActivityAddress.class);
                break;
            case "mine_coupon":
                CommonUntil.StartActivity(mContext, ActivityMyCoupon.class);
                break;
            case "mine_message":
                CommonUntil.StartActivity(mContext, ActivityMyMessage.class);
                break;
            case "mine_focus":
                CommonUntil.StartActivity(mContext, ActivityFocusPerson.class);
                break;
            case "mine_commission":
                CommonUntil.StartActivity(mContext, ActivityMyCommission.class);
                break;
            case "mine_connection":
                CommonUntil.StartActivity(mContext, ActivityMyConnection.class);
                break;
            case "mine_feedback":
                CommonUntil.StartActivity(mContext, ActivityFeedBack.class);
                break;
            case "mine_about":
                CommonUntil.StartActivity(mContext, ActivityAboutApp.class);
                break;
            case "mine_security":
                CommonUntil.StartActivity(mContext, ActivityAccountSecurity.class);
                break;
            case "company_member":
                CommonUntil.StartActivity(mContext, ActivityShopManagement.class);
                break;
            case "company_apply":
            case "company_status":
                // Both hrefs open the same screen; the href itself is passed so that screen can
                // tell which one was tapped.
                bundle.putString("company_apply", href);
                CommonUntil.StartActivity(mContext, ActivityCompanyAdd.class, bundle);
                break;
            case "weburl":
                // For weburl entries data_id holds the address to load, and flag is sent empty.
                bundle.putString("url", item.getData_id());
                bundle.putString("flag", "");
                CommonUntil.StartActivity(mContext, ActivityWeb.class, bundle);
                break;
        }
    }

    /**
     * Holds the avatar, name and company views of the head row.
     */
    class HeadHolder extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvName;
        TextView tvCompany;

        HeadHolder(View itemView) {
            super(itemView);
            ivHead = (ImageView) itemView.findViewById(R.id.iv_head);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvCompany = (TextView) itemView.findViewById(R.id.tv_company);
        }
    }

    /**
     * Holds a section's title and its two containers; only one container is filled per bind.
     */
    class SectionHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        LinearLayout llGrid;
        LinearLayout llList;

        SectionHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            llGrid = (LinearLayout) itemView.findViewById(R.id.ll_grid);
            llList = (LinearLayout) itemView.findViewById(R.id.ll_list);
        }
    }
}
