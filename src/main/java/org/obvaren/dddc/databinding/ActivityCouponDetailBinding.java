/*
 * Binds the views of the activity_coupon_detail layout to typed fields, so callers reach them
 * without looking each one up. A static factory either inflates the layout or checks the tag on an
 * existing view. The constructor then has the base class walk the view tree once and fill an array
 * whose slots match the id table below, and casts each field from its slot. The binding declares
 * no variables and observes no fields, so the invalidateAll, requestRebind and executeBindings
 * cycle only sets and clears a flag and never writes to a view.
 */
package org.obvaren.dddc.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import org.obvaren.dddc.R;

public class ActivityCouponDetailBinding extends ViewDataBinding {

    /**
     * Null because the layout pulls in no other layouts through include, so no slot holds a nested
     * binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
     * root, so the ids take slots 1 to 8, and each slot here must match the cast at the same index
     * in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_coupon_title, 2);
        sViewsWithIds.put(R.id.tv_price, 3);
        sViewsWithIds.put(R.id.tv_condition, 4);
        sViewsWithIds.put(R.id.tv_end_time, 5);
        sViewsWithIds.put(R.id.btn_status, 6);
        sViewsWithIds.put(R.id.tv_coupon_type, 7);
        sViewsWithIds.put(R.id.tv_desc_coupon_type, 8);
    }

    // views
    @android.support.annotation.NonNull
    public final android.widget.Button btnStatus;
    /**
     * Holds the root only so its tag can be cleared; it stays private because callers get the root
     * through the base class.
     */
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvCondition;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvCouponTitle;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvCouponType;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvDescCouponType;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvEndTime;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvPrice;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * A view whose class differs from the cast for its slot, such as a tv_price that is not a
     * TextView, fails here with a ClassCastException.
     */
    public ActivityCouponDetailBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 0 says no observable fields are tracked, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0);
        // The size 9 is the root plus the 8 ids in sViewsWithIds; a new id added to the table
        // needs this count raised to its slot plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnStatus = (android.widget.Button) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout-name tag that bind matched, so setRootTag can then store this binding
        // on the root in its place.
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.tvCondition = (android.widget.TextView) bindings[4];
        this.tvCouponTitle = (android.widget.TextView) bindings[2];
        this.tvCouponType = (android.widget.TextView) bindings[7];
        this.tvDescCouponType = (android.widget.TextView) bindings[8];
        this.tvEndTime = (android.widget.TextView) bindings[5];
        this.tvPrice = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Sets the pending flag and schedules a rebind, so hasPendingBindings reports true
        // straight after construction.
        invalidateAll();
    }

    /**
     * Resets the mask to a single bit under the lock before scheduling, so a concurrent
     * executeBindings never reads a half-written value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * The mask starts with all bits set and is cleared only by executeBindings, so this is true
     * from construction until the first rebind runs.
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
     * Accepts every id and value without storing anything and reports true, since the layout
     * declares no variables to assign.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the mask under the lock; with no expressions there is no view to update, so
     * the only effect is that hasPendingBindings then returns false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Passes root and attachToRoot through to DataBindingUtil with this layout id, unlike the
     * overloads that take only an inflater.
     */
    @android.support.annotation.NonNull
    public static ActivityCouponDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityCouponDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityCouponDetailBinding)android.databinding.DataBindingUtil.<ActivityCouponDetailBinding>inflate(inflater, org.obvaren.dddc.R.layout.activity_coupon_detail, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityCouponDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then runs the same tag check as bind.
     */
    @android.support.annotation.NonNull
    public static ActivityCouponDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(org.obvaren.dddc.R.layout.activity_coupon_detail, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityCouponDetailBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws unless the view carries the tag layout/activity_coupon_detail_0. A null tag also
     * fails, giving the message "view tag isn't correct on view:null".
     */
    @android.support.annotation.NonNull
    public static ActivityCouponDetailBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_coupon_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCouponDetailBinding(bindingComponent, view);
    }
}
