/*
 * Binds the views of the activity_coupon_manage_detail layout to typed fields: a top bar with back
 * and confirm controls, a recycler list, and a bottom bar with a text view. Unlike the other
 * layouts here, its root is a RelativeLayout. A factory inflates the layout or checks the tag on a
 * supplied view. The constructor then fills a 9-slot array through the base class and casts each
 * field from it. Having no variables or observed fields, the rebind cycle does nothing beyond
 * setting and clearing a dirty flag.
 */
package org.obvaren.dddc.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import org.obvaren.dddc.R;

public class ActivityCouponManageDetailBinding extends ViewDataBinding {

    /**
     * Null because the layout has no include, so no slot is a nested binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps eight view ids to slots 1 to 8 and keeps slot 0 for the root; for example, recyclerview
     * at 6 becomes the RecyclerView field.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rel_top, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.line_top, 3);
        sViewsWithIds.put(R.id.imgBack, 4);
        sViewsWithIds.put(R.id.confirm, 5);
        sViewsWithIds.put(R.id.recyclerview, 6);
        sViewsWithIds.put(R.id.rel_bottom, 7);
        sViewsWithIds.put(R.id.rel_bottom_tv, 8);
    }

    // views
    @android.support.annotation.NonNull
    public final android.widget.TextView confirm;
    @android.support.annotation.NonNull
    public final android.widget.ImageView imgBack;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout lineTop;
    /**
     * A RelativeLayout to match this layout's root; if the root element changes type, the cast of
     * slot 0 in the constructor fails.
     */
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recyclerview;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout relBottom;
    @android.support.annotation.NonNull
    public final android.widget.TextView relBottomTv;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout relTop;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Each cast relies on the view class in the layout; a mismatch, say a confirm that is not a
     * TextView, throws a ClassCastException here.
     */
    public ActivityCouponManageDetailBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Zero observed fields, so onFieldChange never has a change to act on.
        super(bindingComponent, root, 0);
        // 9 is the root plus the eight ids in the table; an id given slot 9 would need 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.confirm = (android.widget.TextView) bindings[5];
        this.imgBack = (android.widget.ImageView) bindings[4];
        this.lineTop = (android.widget.RelativeLayout) bindings[3];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout-name tag that bind checked, so that setRootTag can store this binding
        // on the root.
        this.mboundView0.setTag(null);
        this.recyclerview = (android.support.v7.widget.RecyclerView) bindings[6];
        this.relBottom = (android.widget.RelativeLayout) bindings[7];
        this.relBottomTv = (android.widget.TextView) bindings[8];
        this.relTop = (android.widget.RelativeLayout) bindings[1];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        setRootTag(root);
        // Narrows the all-ones initial mask to one bit and schedules the first rebind.
        invalidateAll();
    }

    /**
     * Sets the mask inside the lock and requests the rebind after leaving it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * A nonzero mask means pending; it stays nonzero from construction until executeBindings runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always true and keeps nothing, since the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields exist, so no change ever requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the mask in one locked step. No expression updates a view, so the lasting
     * effect is that hasPendingBindings becomes false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static ActivityCouponManageDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates activity_coupon_manage_detail under the given parent and attach
     * choice and builds this binding.
     */
    @android.support.annotation.NonNull
    public static ActivityCouponManageDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityCouponManageDetailBinding)android.databinding.DataBindingUtil.<ActivityCouponManageDetailBinding>inflate(inflater, org.obvaren.dddc.R.layout.activity_coupon_manage_detail, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityCouponManageDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and without attaching, then passes the result through bind, so
     * it gets the same tag check.
     */
    @android.support.annotation.NonNull
    public static ActivityCouponManageDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(org.obvaren.dddc.R.layout.activity_coupon_manage_detail, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityCouponManageDetailBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes only a view tagged layout/activity_coupon_manage_detail_0; a view from
     * activity_coupon_manage, tagged layout/activity_coupon_manage_0, throws a RuntimeException.
     */
    @android.support.annotation.NonNull
    public static ActivityCouponManageDetailBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_coupon_manage_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCouponManageDetailBinding(bindingComponent, view);
    }
}
