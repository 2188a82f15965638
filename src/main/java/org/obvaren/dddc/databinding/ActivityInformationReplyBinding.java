/*
 * Wraps the inflated information-reply layout: a top bar with toolbar and delete icon, a refresh
 * layout around a scroll view with a header, an author row with avatar, nick, company, text, time,
 * delete, comment and praise controls, a reply list, and a bottom bar with text field, send button
 * and emoticon chooser. The header holds two parallel sets of name, news, comment icon, comment
 * count and time views, one with an image (img) and one suffixed noimg. The static table gives
 * each of 39 id-bearing views an array slot; the constructor has mapBindings fill 40 slots and
 * casts each into its field. The inflate overloads without a parent and the bind overloads reach
 * the constructor only after the root's layout tag matches, and no variables are bound.
 */
package org.obvaren.dddc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.custom.IlistView;
import com.custom.emoji.ChooseEmoticonView;
import com.friendcicle.widget.ClickShowMoreLayout;
import com.friendcicle.widget.SuperImageView;

import org.obvaren.dddc.R;

public class ActivityInformationReplyBinding extends ViewDataBinding {
@Nullable
private static final ViewDataBinding.IncludedLayouts sIncludes;
@Nullable
private static final SparseIntArray sViewsWithIds;
static {
sIncludes = null;
// Slot 0 is the root; ids use slots 1 to 39, so the array passed to mapBindings has 40 entries.
// Adding a view means a new unused slot and raising that size.
sViewsWithIds = new SparseIntArray();
sViewsWithIds.put(R.id.top, 1);
sViewsWithIds.put(R.id.toolbar, 2);
sViewsWithIds.put(R.id.del, 3);
sViewsWithIds.put(R.id.refresh, 4);
sViewsWithIds.put(R.id.scrollview, 5);
sViewsWithIds.put(R.id.head, 6);
sViewsWithIds.put(R.id.hasimg, 7);
sViewsWithIds.put(R.id.img, 8);
sViewsWithIds.put(R.id.name, 9);
sViewsWithIds.put(R.id.news, 10);
sViewsWithIds.put(R.id.rel_bottom, 11);
sViewsWithIds.put(R.id.commentimg, 12);
sViewsWithIds.put(R.id.commentnum, 13);
sViewsWithIds.put(R.id.newtime, 14);
sViewsWithIds.put(R.id.noimg, 15);
sViewsWithIds.put(R.id.name_noimg, 16);
sViewsWithIds.put(R.id.news_noimg, 17);
sViewsWithIds.put(R.id.commentimg_noimg, 18);
sViewsWithIds.put(R.id.commentnum_noimg, 19);
sViewsWithIds.put(R.id.newtime_noimg, 20);
sViewsWithIds.put(R.id.rel_comment, 21);
sViewsWithIds.put(R.id.avatar, 22);
sViewsWithIds.put(R.id.nick, 23);
sViewsWithIds.put(R.id.line, 24);
sViewsWithIds.put(R.id.company_name, 25);
sViewsWithIds.put(R.id.item_text_field, 26);
sViewsWithIds.put(R.id.create_time, 27);
sViewsWithIds.put(R.id.delete, 28);
sViewsWithIds.put(R.id.comment, 29);
sViewsWithIds.put(R.id.comment_num, 30);
sViewsWithIds.put(R.id.praise, 31);
sViewsWithIds.put(R.id.praise_num, 32);
sViewsWithIds.put(R.id.triangle, 33);
sViewsWithIds.put(R.id.listview, 34);
sViewsWithIds.put(R.id.rel, 35);
sViewsWithIds.put(R.id.bottom, 36);
sViewsWithIds.put(R.id.editText, 37);
sViewsWithIds.put(R.id.send, 38);
sViewsWithIds.put(R.id.choose_emoticon_view, 39);
}
/**
 * -1 marks every bit dirty, so a new binding counts as pending until its first pass.
 */
private long mDirtyFlags = -1L;
// views
@NonNull
public final SuperImageView avatar;
@NonNull
public final LinearLayout bottom;
@NonNull
public final ChooseEmoticonView chooseEmoticonView;
@NonNull
public final ImageView comment;
@NonNull
public final TextView commentNum;
@NonNull
public final ImageView commentimg;
@NonNull
public final ImageView commentimgNoimg;
@NonNull
public final TextView commentnum;
@NonNull
public final TextView commentnumNoimg;
@NonNull
public final TextView companyName;
@NonNull
public final TextView createTime;
@NonNull
public final ImageView del;
@NonNull
public final TextView delete;
@NonNull
public final EditText editText;
@NonNull
public final LinearLayout hasimg;
@NonNull
public final LinearLayout head;
@NonNull
public final ImageView img;
@NonNull
public final ClickShowMoreLayout itemTextField;
@NonNull
public final View line;
@NonNull
public final IlistView listview;
@NonNull
private final RelativeLayout mboundView0;
@NonNull
public final TextView name;
@NonNull
public final TextView nameNoimg;
@NonNull
public final TextView news;
@NonNull
public final TextView newsNoimg;
@NonNull
public final TextView newtime;
@NonNull
public final TextView newtimeNoimg;
@NonNull
public final TextView nick;
@NonNull
public final LinearLayout noimg;
@NonNull
public final ImageView praise;
@NonNull
public final TextView praiseNum;
@NonNull
public final MaterialRefreshLayout refresh;
@NonNull
public final LinearLayout rel;
@NonNull
public final RelativeLayout relBottom;
@NonNull
public final RelativeLayout relComment;
@NonNull
public final ScrollView scrollview;
@NonNull
public final Button send;
@NonNull
public final Toolbar toolbar;
@NonNull
public final RelativeLayout top;
@NonNull
public final ImageView triangle;

public ActivityInformationReplyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
super(bindingComponent, root, 0);
// For example, R.id.avatar maps to slot 22 and is cast to SuperImageView, while R.id.line at slot
// 24 is cast to plain View, so any view class works there.
final Object[] bindings = mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds);
this.avatar = (SuperImageView) bindings[22];
this.bottom = (LinearLayout) bindings[36];
this.chooseEmoticonView = (ChooseEmoticonView) bindings[39];
// Case matters below: commentNum is slot 30 (R.id.comment_num) under the comment icon, while
// commentnum is slot 13 (R.id.commentnum) in the header with image, and commentnumNoimg is slot
// 19.
this.comment = (ImageView) bindings[29];
this.commentNum = (TextView) bindings[30];
this.commentimg = (ImageView) bindings[12];
this.commentimgNoimg = (ImageView) bindings[18];
this.commentnum = (TextView) bindings[13];
this.commentnumNoimg = (TextView) bindings[19];
this.companyName = (TextView) bindings[25];
this.createTime = (TextView) bindings[27];
this.del = (ImageView) bindings[3];
this.delete = (TextView) bindings[28];
this.editText = (EditText) bindings[37];
this.hasimg = (LinearLayout) bindings[7];
this.head = (LinearLayout) bindings[6];
this.img = (ImageView) bindings[8];
this.itemTextField = (ClickShowMoreLayout) bindings[26];
this.line = (View) bindings[24];
this.listview = (IlistView) bindings[34];
this.mboundView0 = (RelativeLayout) bindings[0];
// With the layout tag cleared from the slot-0 view, a repeated bind() on that view fails the tag
// check in bind.
this.mboundView0.setTag(null);
this.name = (TextView) bindings[9];
this.nameNoimg = (TextView) bindings[16];
this.news = (TextView) bindings[10];
this.newsNoimg = (TextView) bindings[17];
this.newtime = (TextView) bindings[14];
this.newtimeNoimg = (TextView) bindings[20];
this.nick = (TextView) bindings[23];
this.noimg = (LinearLayout) bindings[15];
this.praise = (ImageView) bindings[31];
this.praiseNum = (TextView) bindings[32];
this.refresh = (MaterialRefreshLayout) bindings[4];
this.rel = (LinearLayout) bindings[35];
this.relBottom = (RelativeLayout) bindings[11];
this.relComment = (RelativeLayout) bindings[21];
this.scrollview = (ScrollView) bindings[5];
this.send = (Button) bindings[38];
this.toolbar = (Toolbar) bindings[2];
this.top = (RelativeLayout) bindings[1];
this.triangle = (ImageView) bindings[33];
// Attaches this binding to the root view so DataBindingUtil can retrieve it.
setRootTag(root);
// Sets the flags to 0x1 and requests a rebind, which only resets them since no expressions exist.
invalidateAll();
}

@Override
public void invalidateAll() {
synchronized(this) {
        // Written under the lock before requestRebind so the later pass sees it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
}

@Override
public boolean hasPendingBindings() {
synchronized(this) {
// Nonzero, including the initial -1, means a pass is still due.
if (mDirtyFlags != 0) {
return true;
}
}
return false;
}

@Override
public boolean setVariable(int variableId, @Nullable Object variable)  {
// The layout declares no variables; every call returns true and the value is not kept.
boolean variableSet = true;
    return variableSet;
}

@Override
protected void executeBindings() {
long dirtyFlags = 0;
synchronized(this) {
    // Copying and zeroing in one locked step leaves hasPendingBindings false after this pass.
    dirtyFlags = mDirtyFlags;
    mDirtyFlags = 0;
}
}
@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
// No observable fields are registered (the super call passed 0), so this never needs to react.
return false;
}

@NonNull
public static ActivityInformationReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the other overload accepts a null component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}
@NonNull
public static ActivityInformationReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates R.layout.activity_information_reply into root when given and
    // returns the binding for the inflated root.
    return (ActivityInformationReplyBinding)DataBindingUtil.<ActivityInformationReplyBinding>inflate(inflater, R.layout.activity_information_reply, root, attachToRoot, bindingComponent);
}

@NonNull
public static ActivityInformationReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
}
@NonNull
public static ActivityInformationReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached from any parent, then routes through bind so the tag check still applies.
    return bind(inflater.inflate(R.layout.activity_information_reply, null, false), bindingComponent);
}


@NonNull
public static ActivityInformationReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
}
@NonNull
public static ActivityInformationReplyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root tagged with this layout's string is accepted; null or any other tag throws, and
    // the message includes the tag that was found.
    if (!"layout/activity_information_reply_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityInformationReplyBinding(bindingComponent, view);
}
}
