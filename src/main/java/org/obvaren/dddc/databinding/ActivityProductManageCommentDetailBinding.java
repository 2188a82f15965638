/*
 * Holds typed references to the comment-detail screen's toolbar, icon, name, time, rating bar,
 * reply container, reply list and reply button. A fixed id-to-slot table drives mapBindings, which
 * fills a nine-entry array. The constructor casts each entry to its field and flags the binding
 * dirty. The dirty flag is the only state: invalidateAll raises it, hasPendingBindings reads it
 * and executeBindings clears it, each under the instance lock. The static inflate and bind entry
 * points all end in the constructor, and bind refuses roots without the expected layout tag.
 */
package org.obvaren.dddc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import org.obvaren.dddc.R;

/**
 * Binding for activity_product_manage_comment_detail: the views with ids; no variables or expressions.
 */
public class ActivityProductManageCommentDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Eight ids mapped to slots 1 to 8; slot 0 stays free for the root, which is found by its tag
     * rather than by an id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout linReply;
    @NonNull
    public final TextView name;
    @NonNull
    public final RatingBar ratingbar;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final Button reply;
    @NonNull
    public final TextView time;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts at -1 in the constructor and is reset to 1 by invalidateAll before the constructor
     * returns.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.time, 4);
        sViewsWithIds.put(R.id.ratingbar, 5);
        sViewsWithIds.put(R.id.lin_reply, 6);
        sViewsWithIds.put(R.id.recyclerview, 7);
        sViewsWithIds.put(R.id.reply, 8);
    }

    public ActivityProductManageCommentDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class no observable fields are tracked, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The array size 9 is the highest slot, 8, plus the root slot; each cast below assumes the
        // layout declares that exact view type.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.icon = (ImageView) bindings[2];
        this.linReply = (LinearLayout) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag from the slot-0 view after mapping.
        this.mboundView0.setTag(null);
        this.name = (TextView) bindings[3];
        this.ratingbar = (RatingBar) bindings[5];
        this.recyclerview = (RecyclerView) bindings[7];
        this.reply = (Button) bindings[8];
        this.time = (TextView) bindings[4];
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Asks the base class to schedule a rebind; here that rebind does nothing but clear the
        // flag.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reading under the same lock that guards every write makes a flag set on one thread
            // visible here on another.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always reports the variable as handled and stores nothing.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Clearing to 0 is the whole rebind, since there are no expressions to evaluate.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityProductManageCommentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProductManageCommentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityProductManageCommentDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_product_manage_comment_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityProductManageCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProductManageCommentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent, so the layout root gets no parent layout params before its tag is
        // checked in bind.
        return bind(inflater.inflate(R.layout.activity_product_manage_comment_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityProductManageCommentDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProductManageCommentDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The equals call is made on the string literal, so a view with a null tag gives false
        // instead of throwing.
        if ("layout/activity_product_manage_comment_detail_0".equals(view.getTag())) {
            return new ActivityProductManageCommentDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
