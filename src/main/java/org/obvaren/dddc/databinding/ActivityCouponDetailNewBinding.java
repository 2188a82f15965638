/*
 * Binds the views of the activity_coupon_detail_new layout to typed fields, including the share
 * and my-coupon containers and their images. Each factory either inflates the layout or checks the
 * tag on a given view before the constructor runs. The constructor has the base class walk the
 * tree once into a 13-slot array laid out by the id table, and then casts each field from its
 * slot. No variables or observed fields exist, so the rebind cycle only moves a dirty flag between
 * set and clear and leaves every view as inflated.
 */
package org.obvaren.dddc.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import org.obvaren.dddc.R;

public class ActivityCouponDetailNewBinding extends ViewDataBinding {

    /**
     * Null because nothing in this layout comes from an include, so no slot belongs to a nested
     * binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the 12 view ids to slots 1 to 12 of the array from mapBindings; slot 0 is the root.
     * Each entry must agree with the index cast in the constructor, for example btn_status at 11
     * becomes btnStatus.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.rl_share, 3);
        sViewsWithIds.put(R.id.iv_share, 4);
        sViewsWithIds.put(R.id.tv_coupon_title, 5);
        sViewsWithIds.put(R.id.tv_end_time, 6);
        sViewsWithIds.put(R.id.tv_price, 7);
        sViewsWithIds.put(R.id.tv_condition, 8);
        sViewsWithIds.put(R.id.rl_my_coupon, 9);
        sViewsWithIds.put(R.id.iv_my_coupon, 10);
        sViewsWithIds.put(R.id.btn_status, 11);
        sViewsWithIds.put(R.id.tv_desc_coupon_type, 12);
    }

    // views
    @android.support.annotation.NonNull
    public final android.widget.Button btnStatus;
    /**
     * These views exist only because they carry ids in the layout; they are found once at
     * construction and never reassigned.
     */
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivMyCoupon;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivShare;
    /**
     * Kept only so the constructor can clear the root's tag; the root itself is reached through
     * the base class.
     */
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlMyCoupon;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlShare;
    @android.support.annotation.NonNull
    public final android.widget.TextView title;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvCondition;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvCouponTitle;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvDescCouponType;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvEndTime;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvPrice;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Any slot whose view has another class than its cast, say an iv_share that is not an
     * ImageView, throws a ClassCastException here.
     */
    public ActivityCouponDetailNewBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Zero observed fields, so onFieldChange is never given anything to react to.
        super(bindingComponent, root, 0);
        // 13 is the root plus 12 ids. If an id gets slot 13 in the table, this count must become
        // 14, or the slot has no room in the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btnStatus = (android.widget.Button) bindings[11];
        this.ivMyCoupon = (android.widget.ImageView) bindings[10];
        this.ivShare = (android.widget.ImageView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout-name tag checked in bind so that setRootTag can put this binding on
        // the root instead.
        this.mboundView0.setTag(null);
        this.rlMyCoupon = (android.widget.RelativeLayout) bindings[9];
        this.rlShare = (android.widget.RelativeLayout) bindings[3];
        this.title = (android.widget.TextView) bindings[2];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.tvCondition = (android.widget.TextView) bindings[8];
        this.tvCouponTitle = (android.widget.TextView) bindings[5];
        this.tvDescCouponType = (android.widget.TextView) bindings[12];
        this.tvEndTime = (android.widget.TextView) bindings[6];
        this.tvPrice = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // The flag is already all ones from its initializer; this narrows it to one bit and
        // schedules the first rebind.
        invalidateAll();
    }

    /**
     * Sets the mask under the lock and requests the rebind outside it, so the lock is not held
     * while the rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Any nonzero mask counts as pending, which covers both the all-ones start value and the
     * single bit from invalidateAll.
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
     * Reports true for every id and ignores the value, as the layout declares no variables to
     * hold.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Always false, since there are no observable fields whose changes could need a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and zeroes the mask in one locked step. No view is written, so the only change callers
     * can see is hasPendingBindings turning false.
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
    public static ActivityCouponDetailNewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Hands the parent and attach choice to DataBindingUtil, which inflates
     * activity_coupon_detail_new and creates this binding.
     */
    @android.support.annotation.NonNull
    public static ActivityCouponDetailNewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityCouponDetailNewBinding)android.databinding.DataBindingUtil.<ActivityCouponDetailNewBinding>inflate(inflater, org.obvaren.dddc.R.layout.activity_coupon_detail_new, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityCouponDetailNewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached and without a parent, then routes through bind, so the result passes the
     * same tag check as a caller-supplied view.
     */
    @android.support.annotation.NonNull
    public static ActivityCouponDetailNewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(org.obvaren.dddc.R.layout.activity_coupon_detail_new, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityCouponDetailNewBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Only a view tagged layout/activity_coupon_detail_new_0 passes. A view from
     * activity_coupon_detail carries layout/activity_coupon_detail_0 and fails here with a
     * RuntimeException naming that tag.
     */
    @android.support.annotation.NonNull
    public static ActivityCouponDetailNewBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_coupon_detail_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCouponDetailNewBinding(bindingComponent, view);
    }
}
