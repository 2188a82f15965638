/*
 * Binds the order confirmation layout's views to final fields: a toolbar, an ImageView, a
 * SwipeRefreshLayout, a RecyclerView, a LinearLayout, a Button and a TextView. The static inflate
 * and bind methods lead to the constructor, which reads eight slots from mapBindings, casts each
 * to its field, tags the root and schedules a rebind. Since the layout has no variables,
 * executeBindings and the other flag methods only track whether a rebind is pending.
 */
package org.obvaren.dddc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.obvaren.dddc.R;

public class ActivityConfirmOrderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnSubmitOrder;
    @NonNull
    public final ImageView ivImg;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * -1 at creation, then 1 from invalidateAll, and 0 once executeBindings has run.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final RecyclerView rvView;
    @NonNull
    public final SwipeRefreshLayout swipe;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvHejiPrice;

    public ActivityConfirmOrderBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        // Uses eight slots: the root at 0 and seven ids at 1 to 7. For example,
        // R.id.btn_submit_order maps to 6, which becomes btnSubmitOrder as a Button.
        Object[] bindings = mapBindings(component, root, 8, sIncludes, sViewsWithIds);
        this.btnSubmitOrder = (Button) bindings[6];
        this.ivImg = (ImageView) bindings[2];
        this.llBottom = (LinearLayout) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Drops the layout marker tag from the root, so only the binding reference set by
        // setRootTag remains associated with it.
        this.mboundView0.setTag(null);
        this.rvView = (RecyclerView) bindings[4];
        this.swipe = (SwipeRefreshLayout) bindings[3];
        this.toolbar = (Toolbar) bindings[1];
        this.tvHejiPrice = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag under the lock, then schedules executeBindings through requestRebind outside
     * it.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    /**
     * Nonzero flags mean a rebind has been requested but executeBindings has not yet run.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Atomically takes and clears the flags. No bound values exist, so nothing follows the clear.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Always false because the constructor declared zero observable fields, so there is never a
     * field to react to.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for any variable id and keeps nothing, since the layout has no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @NonNull
    public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Attaches the inflated layout to root only when attachToRoot is true. The binding
        // returned is for the inflated layout's root in either case.
        return (ActivityConfirmOrderBinding)DataBindingUtil.inflate(inflater, R.layout.activity_confirm_order, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the returned root is unattached and the caller must
        // place it in a view hierarchy.
        return bind(inflater.inflate(R.layout.activity_confirm_order, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityConfirmOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfirmOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this exact marker string is accepted. A null or different tag
        // throws RuntimeException with that tag in the message.
        if(!"layout/activity_confirm_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityConfirmOrderBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        // Seven puts number the ids 1 to 7, and each number must match the index the constructor
        // reads for that field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_img, 2);
        sViewsWithIds.put(R.id.swipe, 3);
        sViewsWithIds.put(R.id.rv_view, 4);
        sViewsWithIds.put(R.id.ll_Bottom, 5);
        sViewsWithIds.put(R.id.btn_submit_order, 6);
        sViewsWithIds.put(R.id.tv_heji_price, 7);
    }
}
