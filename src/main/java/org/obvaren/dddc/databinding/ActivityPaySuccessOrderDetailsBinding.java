/*
 * Binds an inflated activity_pay_success_order_details tree and exposes eight id-bearing views as
 * final fields, including a swipe-refresh container, three text views and two RecyclerViews. The
 * static table gives the ids slots 1 to 8, and the constructor has mapBindings fill a nine-slot
 * array with the root at 0. It then casts each slot into its field and marks the binding dirty
 * through invalidateAll. Only mDirtyFlags changes afterwards: invalidateAll sets it and schedules
 * a rebind, executeBindings resets it, and hasPendingBindings tests it. Every inflate path ends in
 * this constructor, either through DataBindingUtil.inflate or through bind after its tag check.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.dddc.R;

/**
 * Binding for activity_pay_success_order_details: the views with ids; no variables or expressions.
 */
public class ActivityPaySuccessOrderDetailsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The two lists sit at separate slots, R.id.rv_view1 at 6 and R.id.rv_view2 at 7, and the
     * constructor reads those same indexes.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivImg;
    @NonNull
    public final RecyclerView rvView1;
    @NonNull
    public final RecyclerView rvView2;
    @NonNull
    public final SwipeRefreshLayout swipe;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvConsignee;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The pending-rebind flag, guarded by the instance lock everywhere it is touched.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_img, 2);
        sViewsWithIds.put(R.id.swipe, 3);
        sViewsWithIds.put(R.id.tv_consignee, 4);
        sViewsWithIds.put(R.id.tvAddress, 5);
        sViewsWithIds.put(R.id.rv_view1, 6);
        sViewsWithIds.put(R.id.rv_view2, 7);
        sViewsWithIds.put(R.id.tvPrice, 8);
    }

    public ActivityPaySuccessOrderDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Nine slots: the root plus eight ids. R.id.tvPrice at 8 is the highest index, so the
        // count is 9.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivImg = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // With the root's layout tag cleared, a repeated bind on the same root fails and throws.
        this.mboundView0.setTag(null);
        this.rvView1 = (RecyclerView) bindings[6];
        // Both RecyclerView fields are cast from their own slots. A swap of classes between ids in
        // the layout surfaces here as ClassCastException.
        this.rvView2 = (RecyclerView) bindings[7];
        this.swipe = (SwipeRefreshLayout) bindings[3];
        this.toolbar = (Toolbar) bindings[1];
        this.tvAddress = (TextView) bindings[5];
        this.tvConsignee = (TextView) bindings[4];
        this.tvPrice = (TextView) bindings[8];
        setRootTag(root);
        // Runs after setRootTag, so the binding is already tied to the root when the rebind is
        // requested.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns true while the flag set by invalidateAll has not yet been cleared by
     * executeBindings.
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
     * Returns true for every id and stores nothing, because no variable feeds this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Always false, since the binding registers no observed fields.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flag only. The list adapters and text values are not set here.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityPaySuccessOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPaySuccessOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A null root with attachToRoot false returns a detached tree, and the cast requires
        // DataBindingUtil to have produced this class.
        return (ActivityPaySuccessOrderDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_pay_success_order_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPaySuccessOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPaySuccessOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A parentless inflate that relies on bind for the root-tag check.
        return bind(inflater.inflate(R.layout.activity_pay_success_order_details, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPaySuccessOrderDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPaySuccessOrderDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying exactly this root tag reaches the constructor. Any other tag,
        // including null, throws RuntimeException with the tag in its message.
        if ("layout/activity_pay_success_order_details_0".equals(view.getTag())) {
            return new ActivityPaySuccessOrderDetailsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
