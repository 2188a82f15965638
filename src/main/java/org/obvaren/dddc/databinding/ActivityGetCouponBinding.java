/*
 * Binds the activity_get_coupon layout, exposing its toolbar, a LinearLayout and two RecyclerViews
 * as fields. bind checks the root's tag before constructing, and the constructor fills the fields
 * from one mapBindings pass over the tree. With no variables or observed fields, the binding's
 * only state is a flag that is pending from construction until executeBindings clears it.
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

import org.obvaren.dddc.R;

public class ActivityGetCouponBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four ids take slots 1 to 4 and the root takes slot 0, which is why the constructor asks
        // for 5 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.rv_view, 2);
        sViewsWithIds.put(R.id.ll_lin, 3);
        sViewsWithIds.put(R.id.rv_view1, 4);
    }

    @NonNull
    public final LinearLayout llLin;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvView;
    @NonNull
    public final RecyclerView rvView1;
    @NonNull
    public final Toolbar toolbar;

    public ActivityGetCouponBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        super(component, view, 0);
        this.mDirtyFlags = -1;
        // Slots 2 and 4 both hold RecyclerViews (rv_view and rv_view1), so swapping their numbers
        // above would swap which field gets which list.
        Object[] os = mapBindings(component, view, 5, sIncludes, sViewsWithIds);
        this.llLin = (LinearLayout) os[3];
        this.mboundView0 = (LinearLayout) os[0];
        // The plain tag on the root is cleared, so the static bind will not accept this view
        // again.
        this.mboundView0.setTag(null);
        this.rvView = (RecyclerView) os[2];
        this.rvView1 = (RecyclerView) os[4];
        this.toolbar = (Toolbar) os[1];
        setRootTag(view);
        // Leaves one pass pending; hasPendingBindings stays true until executeBindings runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * No variables exist, so any id and value are taken and ignored, and the method always returns
     * true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Drops the pending state to zero under the lock, with no views to update.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static ActivityGetCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ActivityGetCouponBinding) DataBindingUtil.inflate(inflater, R.layout.activity_get_coupon, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGetCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityGetCouponBinding) DataBindingUtil.inflate(inflater, R.layout.activity_get_coupon, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGetCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGetCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then bind checks the tag of the new root.
        return (ActivityGetCouponBinding) bind(inflater.inflate(R.layout.activity_get_coupon, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGetCouponBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGetCouponBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root whose tag is not this literal, null included, reaches the exception.
        if ("layout/activity_get_coupon_0".equals(view.getTag())) {
            return new ActivityGetCouponBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
