/*
 * Binds each friend-circle post to a recycled ListView row. getView reuses the ViewHolder stored
 * in the row's tag, fills the header and the text, then hands the row to initImages, initShare,
 * initActions and initComments. Each of those resets every view it owns, because rows are reused
 * for other posts. Taps never change the data here; they go to the presenter with the row position
 * and the post id. updateSingleRow can redraw one changed post without a full refresh. The list is
 * held by reference, so changes the caller makes to it show after a notify.
 */
package com.friendcicle.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.activity.ActivityFocusPersonDetail;
import com.base.BaseAdapter;
import com.common.EmojiUtil;
import com.common.SquaredImageView;
import com.entity.FriendCicleItemEntity;
import com.friendcicle.mvp.presenter.DynamicPresenterImpl;
import com.friendcicle.widget.ClickShowMoreLayout;
import com.friendcicle.widget.ForceClickImageView;
import com.friendcicle.widget.NoScrollGridView;
import com.friendcicle.widget.SuperImageView;
import com.friendcicle.widget.commentwidget.CommentWidget;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.dddc.R;

/**
 * 朋友圈动态列表：头像、昵称、正文、图片或分享、点赞/评论/收藏和评论列表，
 * 点赞、收藏、评论、看图都交给 DynamicPresenterImpl
 */
public class FriendCircleAdapter extends BaseAdapter {

    /* dynamicType：9 一张图，10 纯文字，11 多张图，12 企业相册，13 资讯/企业分享，14 商品/求购分享 */
    private static final int TYPE_SHARE_WEB = 13;
    private static final int TYPE_SHARE_PRODUCT = 14;

    /**
     * The same list object the caller passed in; its positions are the adapter positions.
     */
    private List<FriendCicleItemEntity> list;
    private DynamicPresenterImpl mPresenter;

    public FriendCircleAdapter(Context context, List<FriendCicleItemEntity> list, DynamicPresenterImpl presenter) {
        super.BaseAdapter(context);
        this.list = list;
        this.mPresenter = presenter;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public FriendCicleItemEntity getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id changes whenever rows are inserted or removed
        // before it.
        return position;
    }

    /**
     * 只刷新 id 对应的那一行（在屏幕上时）
     */
    public void updateSingleRow(ListView listView, String id) {
        // Only on-screen rows are searched; a post scrolled out of view is left alone and is bound
        // fresh when it scrolls back.
        int first = listView.getFirstVisiblePosition();
        int last = listView.getLastVisiblePosition();
        for (int i = first; i <= last; i++) {
            // ListView positions count header views first, so those are taken off. With 1 header
            // and rows 3 to 6 visible, i = 4 is list item 3 and child index 1.
            int position = i - listView.getHeaderViewsCount();
            // The bounds check skips header and footer rows.
            if (position >= 0 && position < list.size() && list.get(position).getId().equals(id)) {
                View view = listView.getChildAt(i - first);
                // getView runs on the existing child, so the holder in its tag is reused and the
                // row is redrawn in place; the search stops at the first row with that id.
                getView(position, view, listView);
                return;
            }
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row stores its holder as the tag; a recycled row hands back the holder stored when
        // it was made.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.friend_circle_adapter_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final FriendCicleItemEntity bean = list.get(position);

        holder.avatar.loadImageDefault(bean.getHead_pic());
        holder.nick.setText(bean.getUsername());
        holder.companyName.setText(bean.getCompany_name());
        holder.companyName.setVisibility(bean.getCompany_name() == null || bean.getCompany_name().equals("") ? View.GONE : View.VISIBLE);
        holder.createTime.setText(bean.getCtime());
        // The listener captures this row's post, so a recycled row gets a new listener on every
        // bind.
        View.OnClickListener toPerson = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getUid());
                StartActivity(ActivityFocusPersonDetail.class, bundle);
            }
        };
        holder.avatar.setOnClickListener(toPerson);
        holder.nick.setOnClickListener(toPerson);

        //正文（表情文字换成表情）
        String text = bean.getContent() == null ? "" : bean.getContent();
        SpannableStringBuilder content = new SpannableStringBuilder(text);
        EmojiUtil.replaceEmoticons(context, content, text, 0.5f, 1);
        holder.textField.setText(content);
        // Null content counts as empty and hides the text block.
        holder.textField.setVisibility(text.equals("") ? View.GONE : View.VISIBLE);

        initImages(holder, bean);
        initShare(holder, bean);
        initActions(holder, bean, position);
        initComments(holder, bean, position);
        return convertView;
    }

    private void initImages(ViewHolder holder, final FriendCicleItemEntity bean) {
        // Both image views start hidden, since a recycled row may still show the previous post's
        // pictures.
        holder.imgSingle.setVisibility(View.GONE);
        holder.itemGrid.setVisibility(View.GONE);
        int type = bean.getDynamicType();
        final List<String> images = bean.getImage();
        // Share posts (13 and 14) show no pictures even when the list has some; null or empty
        // lists show none either.
        if (type == TYPE_SHARE_WEB || type == TYPE_SHARE_PRODUCT || images == null || images.size() == 0) {
            return;
        }
        if (images.size() == 1) {
            holder.imgSingle.setVisibility(View.VISIBLE);
            LoadImage(holder.imgSingle, images.get(0));
            holder.imgSingle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The presenter gets a copy of the URL list and the tapped index, which is 0
                    // for the single image.
                    mPresenter.showPhoto(new ArrayList<>(images), 0);
                }
            });
        } else {
            holder.itemGrid.setVisibility(View.VISIBLE);
            // Resource id 0 is never inflated because getView is overridden; each cell is a
            // SquaredImageView, reused when the grid hands one back.
            holder.itemGrid.setAdapter(new ArrayAdapter<String>(context, 0, images) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    ImageView imageView = convertView instanceof SquaredImageView ? (ImageView) convertView : new SquaredImageView(context);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    LoadImage(imageView, getItem(position));
                    return imageView;
                }
            });
            holder.itemGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The grid position is the index of the tapped picture in the copied list.
                    mPresenter.showPhoto(new ArrayList<>(images), position);
                }
            });
        }
    }

    private void initShare(ViewHolder holder, FriendCicleItemEntity bean) {
        int type = bean.getDynamicType();
        // Only the two share types show the share block with its thumbnail and title.
        if (type == TYPE_SHARE_WEB || type == TYPE_SHARE_PRODUCT) {
            holder.newShare.setVisibility(View.VISIBLE);
            holder.webThumb.loadImageDefault(bean.getShare_image());
            holder.webTitle.setText(bean.getShare_title());
        } else {
            holder.newShare.setVisibility(View.GONE);
        }
    }

    private void initActions(ViewHolder holder, final FriendCicleItemEntity bean, final int position) {
        //40008 已点赞，40007 未点赞
        final boolean praised = "40008".equals(bean.getPraise_code());
        holder.praise.setImageResource(praised ? R.mipmap.praisetrue : R.mipmap.praisefalse);
        holder.praiseNum.setText(bean.getPraise_count());
        // Add or cancel is chosen with the state read at bind time. The icon and the action change
        // only when the row is bound again, for example through updateSingleRow.
        holder.praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (praised) {
                    mPresenter.cancelPraise(position, bean.getId());
                } else {
                    mPresenter.addPraise(position, bean.getId());
                }
            }
        });

        //40006 已收藏，40005 未收藏
        final boolean collected = "40006".equals(bean.getCollect_code());
        holder.collect.setImageResource(collected ? R.mipmap.collecttrue : R.mipmap.collectfalse);
        holder.collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (collected) {
                    mPresenter.cancelCollect(position, bean.getId());
                } else {
                    mPresenter.addCollect(position, bean.getId(), bean.getContent());
                }
            }
        });

        holder.commentNum.setText(bean.getComment_count());
        // Both the comment button and its count open the input box with no widget and no comment,
        // unlike the per-comment taps below.
        View.OnClickListener toComment = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.showInputBox(position, null, null);
            }
        };
        holder.comment.setOnClickListener(toComment);
        holder.commentNum.setOnClickListener(toComment);
    }

    private void initComments(ViewHolder holder, FriendCicleItemEntity bean, final int position) {
        // Old comment widgets are removed first, because a recycled row still holds those of the
        // post it showed before.
        holder.commentLayout.removeAllViews();
        List<FriendCicleItemEntity.CommentBean> comments = bean.getComment();
        if (comments == null || comments.size() == 0) {
            holder.commentLayout.setVisibility(View.GONE);
            return;
        }
        holder.commentLayout.setVisibility(View.VISIBLE);
        for (final FriendCicleItemEntity.CommentBean commentBean : comments) {
            // A new CommentWidget is built for every comment on every bind; none are reused.
            final CommentWidget commentWidget = new CommentWidget(context);
            commentWidget.setCommentText(commentBean);
            commentWidget.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap passes this widget and its comment along with the row position.
                    mPresenter.showInputBox(position, commentWidget, commentBean);
                }
            });
            holder.commentLayout.addView(commentWidget, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Looks up each child view once per inflated row; getView reuses it through the row tag.
     */
    class ViewHolder {
        SuperImageView avatar;
        TextView nick;
        TextView companyName;
        TextView createTime;
        ClickShowMoreLayout textField;
        ForceClickImageView imgSingle;
        NoScrollGridView itemGrid;
        View newShare;
        SuperImageView webThumb;
        TextView webTitle;
        ImageView praise;
        TextView praiseNum;
        TextView comment;
        TextView commentNum;
        ImageView collect;
        LinearLayout commentLayout;

        ViewHolder(View view) {
            avatar = view.findViewById(R.id.avatar);
            nick = view.findViewById(R.id.nick);
            companyName = view.findViewById(R.id.company_name);
            createTime = view.findViewById(R.id.create_time);
            textField = view.findViewById(R.id.item_text_field);
            imgSingle = view.findViewById(R.id.img_single);
            itemGrid = view.findViewById(R.id.item_grid);
            newShare = view.findViewById(R.id.newshare);
            webThumb = view.findViewById(R.id.web_thumb);
            webTitle = view.findViewById(R.id.web_title);
            praise = view.findViewById(R.id.praise);
            praiseNum = view.findViewById(R.id.praise_num);
            comment = view.findViewById(R.id.comment);
            commentNum = view.findViewById(R.id.comment_num);
            collect = view.findViewById(R.id.collect);
            commentLayout = view.findViewById(R.id.comment_layout);
        }
    }
}
