/*
 * Holds typed references to the views of a single detail layout: toolbar, delete icon, header with
 * avatar and text fields, image areas, share preview, comment and praise controls, a list and a
 * bottom input bar with an emoticon chooser. The id table in the static block assigns each view a
 * slot from 1 to 32, mapBindings fills a 33-entry array from the inflated tree, and the
 * constructor casts each slot into a final field. There are no includes, variables or observed
 * fields, so the dirty-flag methods only record and clear a single invalidation bit. Callers enter
 * through the static inflate overloads or bind, which checks the root view's tag first.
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

import com.custom.IlistView;
import com.custom.emoji.ChooseEmoticonView;
import com.friendcicle.widget.ClickShowMoreLayout;
import com.friendcicle.widget.ForceClickImageView;
import com.friendcicle.widget.NoScrollGridView;
import com.friendcicle.widget.SuperImageView;

import org.obvaren.dddc.R;

public class ActivityFriendCicleDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so mapBindings gets null here and every slot comes from the id
        // table.
        sIncludes = null;
        // Ids map one-to-one onto slots 1 through 32 with none repeated; slot 0 is left for the
        // outer view, so the array needs 33 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(org.obvaren.dddc.R.id.top, 1);
        sViewsWithIds.put(org.obvaren.dddc.R.id.toolbar, 2);
        sViewsWithIds.put(org.obvaren.dddc.R.id.del, 3);
        sViewsWithIds.put(org.obvaren.dddc.R.id.scrollview, 4);
        sViewsWithIds.put(org.obvaren.dddc.R.id.head, 5);
        sViewsWithIds.put(org.obvaren.dddc.R.id.avatar, 6);
        sViewsWithIds.put(org.obvaren.dddc.R.id.nick, 7);
        sViewsWithIds.put(org.obvaren.dddc.R.id.line, 8);
        sViewsWithIds.put(org.obvaren.dddc.R.id.company_name, 9);
        sViewsWithIds.put(org.obvaren.dddc.R.id.create_time, 10);
        sViewsWithIds.put(org.obvaren.dddc.R.id.item_text_field, 11);
        sViewsWithIds.put(org.obvaren.dddc.R.id.tv, 12);
        sViewsWithIds.put(org.obvaren.dddc.R.id.contentsingleimg, 13);
        sViewsWithIds.put(org.obvaren.dddc.R.id.img_single, 14);
        sViewsWithIds.put(org.obvaren.dddc.R.id.contentimg, 15);
        sViewsWithIds.put(org.obvaren.dddc.R.id.item_grid, 16);
        sViewsWithIds.put(org.obvaren.dddc.R.id.newshare, 17);
        sViewsWithIds.put(org.obvaren.dddc.R.id.web_thumb, 18);
        sViewsWithIds.put(org.obvaren.dddc.R.id.web_title, 19);
        sViewsWithIds.put(org.obvaren.dddc.R.id.comment, 20);
        sViewsWithIds.put(org.obvaren.dddc.R.id.comment_num, 21);
        sViewsWithIds.put(org.obvaren.dddc.R.id.praise, 22);
        sViewsWithIds.put(org.obvaren.dddc.R.id.praise_num, 23);
        sViewsWithIds.put(org.obvaren.dddc.R.id.collect, 24);
        sViewsWithIds.put(org.obvaren.dddc.R.id.phone, 25);
        sViewsWithIds.put(org.obvaren.dddc.R.id.listview, 26);
        sViewsWithIds.put(org.obvaren.dddc.R.id.rel, 27);
        sViewsWithIds.put(org.obvaren.dddc.R.id.bottom, 28);
        sViewsWithIds.put(org.obvaren.dddc.R.id.editText, 29);
        sViewsWithIds.put(org.obvaren.dddc.R.id.emoji, 30);
        sViewsWithIds.put(org.obvaren.dddc.R.id.send, 31);
        sViewsWithIds.put(org.obvaren.dddc.R.id.choose_emoticon_view, 32);
    }
    // views
    @NonNull
    public final SuperImageView avatar;
    @NonNull
    public final LinearLayout bottom;
    /**
     * Slot 32, the last in the table; any view added later needs slot 33 and a larger count in
     * mapBindings.
     */
    @NonNull
    public final ChooseEmoticonView chooseEmoticonView;
    @NonNull
    public final ImageView collect;
    @NonNull
    public final ImageView comment;
    @NonNull
    public final TextView commentNum;
    @NonNull
    public final TextView companyName;
    @NonNull
    public final RelativeLayout contentimg;
    @NonNull
    public final RelativeLayout contentsingleimg;
    @NonNull
    public final TextView createTime;
    @NonNull
    public final ImageView del;
    @NonNull
    public final EditText editText;
    @NonNull
    public final ImageView emoji;
    @NonNull
    public final LinearLayout head;
    @NonNull
    public final ForceClickImageView imgSingle;
    @NonNull
    public final NoScrollGridView itemGrid;
    @NonNull
    public final ClickShowMoreLayout itemTextField;
    /**
     * Slot 8 is typed as plain View, so any widget class under this id passes the cast.
     */
    @NonNull
    public final View line;
    @NonNull
    public final IlistView listview;
    /**
     * Slot 0 view, private and used here only to clear its tag.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout newshare;
    @NonNull
    public final TextView nick;
    @NonNull
    public final ImageView phone;
    @NonNull
    public final ImageView praise;
    @NonNull
    public final TextView praiseNum;
    @NonNull
    public final LinearLayout rel;
    @NonNull
    public final ScrollView scrollview;
    @NonNull
    public final Button send;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final RelativeLayout top;
    @NonNull
    public final TextView tv;
    @NonNull
    public final SuperImageView webThumb;
    @NonNull
    public final TextView webTitle;

    /**
     * Only bit 0x1 is ever set, by invalidateAll; the start value of -1 makes the binding read as
     * pending until the constructor runs.
     */
    private long mDirtyFlags = -1L;
    public ActivityFriendCicleDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which is why onFieldChange below never has a case to handle.
        super(bindingComponent, root, 0);
        // Count 33 covers slot 0 plus the 32 table entries; a smaller count would leave the
        // highest slots out of the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds);
        this.avatar = (SuperImageView) bindings[6];
        this.bottom = (LinearLayout) bindings[28];
        this.chooseEmoticonView = (ChooseEmoticonView) bindings[32];
        this.collect = (ImageView) bindings[24];
        this.comment = (ImageView) bindings[20];
        this.commentNum = (TextView) bindings[21];
        this.companyName = (TextView) bindings[9];
        this.contentimg = (RelativeLayout) bindings[15];
        this.contentsingleimg = (RelativeLayout) bindings[13];
        this.createTime = (TextView) bindings[10];
        this.del = (ImageView) bindings[3];
        this.editText = (EditText) bindings[29];
        this.emoji = (ImageView) bindings[30];
        this.head = (LinearLayout) bindings[5];
        this.imgSingle = (ForceClickImageView) bindings[14];
        this.itemGrid = (NoScrollGridView) bindings[16];
        this.itemTextField = (ClickShowMoreLayout) bindings[11];
        this.line = (View) bindings[8];
        this.listview = (IlistView) bindings[26];
        // The view in slot 0 is RelativeLayout, matching the declared field type; its tag is then
        // cleared, so if this is the view given to bind, a second bind on it would fail the tag
        // check.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newshare = (RelativeLayout) bindings[17];
        this.nick = (TextView) bindings[7];
        this.phone = (ImageView) bindings[25];
        this.praise = (ImageView) bindings[22];
        this.praiseNum = (TextView) bindings[23];
        this.rel = (LinearLayout) bindings[27];
        this.scrollview = (ScrollView) bindings[4];
        this.send = (Button) bindings[31];
        this.toolbar = (Toolbar) bindings[2];
        this.top = (RelativeLayout) bindings[1];
        this.tv = (TextView) bindings[12];
        this.webThumb = (SuperImageView) bindings[18];
        this.webTitle = (TextView) bindings[19];
        // Stores the binding on the root view for later lookup by the library.
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, after all final fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: after this line mDirtyFlags is 0x1, so hasPendingBindings returns true
                // until executeBindings resets it to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock pairs with the writes in invalidateAll and executeBindings, so a read never
            // sees a half-finished update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout; true is returned for any id and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change report returns false and leaves the flags as they
        // are.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one synchronized block means an invalidateAll arriving at
            // the same time is either consumed now or left set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityFriendCicleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFriendCicleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent is used for layout params and attached only when attachToRoot is true.
        return (ActivityFriendCicleDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_friend_cicle_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFriendCicleDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFriendCicleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then goes through bind, so the tag check runs on this
        // path too.
        return bind(inflater.inflate(R.layout.activity_friend_cicle_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFriendCicleDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFriendCicleDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag string; null or any other tag raises a
        // RuntimeException naming what was found.
        if (!"layout/activity_friend_cicle_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFriendCicleDetailBinding(bindingComponent, view);
    }
}
