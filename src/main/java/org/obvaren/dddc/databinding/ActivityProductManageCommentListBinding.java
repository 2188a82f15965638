/*
 * Binds the comment-list screen's toolbar, refresh layout and list to typed fields so callers
 * reach them without repeated lookups. The id table maps three ids to slots 1 to 3, and
 * mapBindings fills a four-entry array. The constructor casts those entries and marks the binding
 * dirty. The only shared state is the dirty flag, which executeBindings simply clears. Every
 * inflate path reaches the constructor, directly or through a bind call that checks the root's
 * layout tag.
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
import android.widget.LinearLayout;
import com.cjj.MaterialRefreshLayout;

import org.obvaren.dddc.R;

/**
 * Binding for activity_product_manage_comment_list: the views with ids; no variables or expressions.
 */
public class ActivityProductManageCommentListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each id to its array slot; the root takes slot 0 through its layout tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final MaterialRefreshLayout refresh;
    @NonNull
    public final RecyclerView rvCommon;
    @NonNull
    public final Toolbar tool;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Guarded by the instance lock; nonzero while a rebind is pending.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool, 1);
        sViewsWithIds.put(R.id.refresh, 2);
        sViewsWithIds.put(R.id.rv_common, 3);
    }

    public ActivityProductManageCommentListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // A size of 4 covers the root at slot 0 and the three id slots 1 to 3; a view of another
        // type than its field fails the cast with ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag from the slot-0 view after mapping.
        this.mboundView0.setTag(null);
        this.refresh = (MaterialRefreshLayout) bindings[2];
        this.rvCommon = (RecyclerView) bindings[3];
        this.tool = (Toolbar) bindings[1];
        setRootTag(root);
        // Leaves the flag at 1, so a fresh binding reports pending work until its first
        // executeBindings.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without keeping the value, as there are no variables.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, matching the 0 passed to the base constructor.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // With no expressions, clearing the flag is the whole rebind.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityProductManageCommentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProductManageCommentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityProductManageCommentListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_product_manage_comment_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityProductManageCommentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProductManageCommentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent, then relies on bind's tag check.
        return bind(inflater.inflate(R.layout.activity_product_manage_comment_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityProductManageCommentListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProductManageCommentListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag makes equals return false, so the exception below is thrown instead of a
        // NullPointerException.
        if ("layout/activity_product_manage_comment_list_0".equals(view.getTag())) {
            return new ActivityProductManageCommentListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
