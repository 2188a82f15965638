/*
 * Maps the views of activity_my_message, a toolbar plus the chatOnline, industryCircle,
 * newsMessage and mailMessage RelativeLayouts and four TextViews, to typed fields. A static table
 * gives mapBindings a slot for each id, and the constructor casts the ten slots into fields. All
 * factories reach the constructor, either through DataBindingUtil or through bind's tag check.
 * There are no variables, so the dirty flag only tracks whether a requested rebind has run.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.obvaren.dddc.R;

/**
 * Binding for activity_my_message: the views with ids; no variables or expressions.
 */
public class ActivityMyMessageBinding extends ViewDataBinding {
    /**
     * Null since the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Tells mapBindings which slot each id fills; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout chatOnline;
    @NonNull
    public final RelativeLayout industryCircle;
    @NonNull
    public final RelativeLayout mailMessage;
    @NonNull
    public final RelativeLayout newsMessage;
    @NonNull
    public final TextView RongYunNum;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvindustryCircle;
    @NonNull
    public final TextView tvmailMessage;
    @NonNull
    public final TextView tvnewsMessage;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        // Ids take slots 1 to 9 in table order: each RelativeLayout id is followed by a TextView
        // id, except that the TextView RongYunNum at 3 follows chat_online at 2.
        sViewsWithIds.put(R.id.chat_online, 2);
        // The id R.id.RongYunNum and the field RongYunNum share the same capitalised name, unlike
        // the other snake_case ids.
        sViewsWithIds.put(R.id.RongYunNum, 3);
        sViewsWithIds.put(R.id.industry_circle, 4);
        sViewsWithIds.put(R.id.tvindustry_circle, 5);
        sViewsWithIds.put(R.id.news_message, 6);
        sViewsWithIds.put(R.id.tvnews_message, 7);
        sViewsWithIds.put(R.id.mail_message, 8);
        sViewsWithIds.put(R.id.tvmail_message, 9);
    }

    public ActivityMyMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable local fields, leaving onFieldChange with nothing to react to.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Ten slots: the root plus nine mapped ids.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Casts must agree with the slot table; for instance slot 2, from R.id.chat_online, must
        // hold a RelativeLayout, or a ClassCastException is thrown.
        this.chatOnline = (RelativeLayout) bindings[2];
        this.industryCircle = (RelativeLayout) bindings[4];
        this.mailMessage = (RelativeLayout) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removing the layout tag makes a second bind on this root fail.
        this.mboundView0.setTag(null);
        this.newsMessage = (RelativeLayout) bindings[6];
        // The field takes the id's capitalised spelling as it stands.
        this.RongYunNum = (TextView) bindings[3];
        this.toolbar = (Toolbar) bindings[1];
        this.tvindustryCircle = (TextView) bindings[5];
        this.tvmailMessage = (TextView) bindings[9];
        this.tvnewsMessage = (TextView) bindings[7];
        // Links the binding to the root so the root can be traced back to it.
        setRootTag(root);
        // Sets the flags to 1 after the temporary -1 and requests a rebind, so hasPendingBindings
        // is true until executeBindings runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag in use; the lock serialises it against executeBindings.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Reports a pending rebind while any dirty bit is set.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true and stores nothing, whatever the id, as no variables are declared.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions, only the flags are reset.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaches it to root, and returns the
        // binding; the cast holds only while this layout id maps to this class.
        return (ActivityMyMessageBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_message, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is passed, so the root's layout params are not resolved against one before
        // bind checks the tag.
        return bind(inflater.inflate(R.layout.activity_my_message, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root with any other tag, or none, is rejected with the RuntimeException below.
        if ("layout/activity_my_message_0".equals(view.getTag())) {
            return new ActivityMyMessageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
