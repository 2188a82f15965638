/*
 * Binds the views of the activity_coupon_manage layout to typed fields: a toolbar with edit and
 * back controls, a tab strip and a view pager. The static factories inflate the layout or check
 * the tag on a given view, then the constructor fills a 6-slot array through the base class and
 * casts each field from it. With no variables or observed fields, the dirty-flag cycle only sets a
 * pending bit and clears it, so pairing the tabs with the pager is left to callers.
 */
package org.obvaren.dddc.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import org.obvaren.dddc.R;

public class ActivityCouponManageBinding extends ViewDataBinding {

    /**
     * Null since the layout contains no include, so no slot holds a nested binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the five view ids to slots 1 to 5; slot 0 is the root. The index of each entry must
     * match the one the constructor casts, such as tabs at 4 becoming a TabLayout.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.edit, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.tabs, 4);
        sViewsWithIds.put(R.id.viewpager, 5);
    }

    // views
    @android.support.annotation.NonNull
    public final android.widget.ImageView back;
    @android.support.annotation.NonNull
    public final android.widget.TextView edit;
    /**
     * Needed only to clear the root's tag during construction; it stays private.
     */
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.support.design.widget.TabLayout tabs;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @android.support.annotation.NonNull
    public final android.support.v4.view.ViewPager viewpager;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Throws a ClassCastException if a view class in the layout no longer matches its cast, for
     * instance a viewpager that is not a ViewPager.
     */
    public ActivityCouponManageBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Zero observed fields, which leaves onFieldChange nothing to handle.
        super(bindingComponent, root, 0);
        // 6 slots are the root plus five ids; adding an id at slot 6 would need this raised to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.back = (android.widget.ImageView) bindings[3];
        this.edit = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout-name tag that bind matched, so setRootTag can attach this binding to
        // the root.
        this.mboundView0.setTag(null);
        this.tabs = (android.support.design.widget.TabLayout) bindings[4];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.viewpager = (android.support.v4.view.ViewPager) bindings[5];
        setRootTag(root);
        // Marks a rebind as pending and schedules it, so hasPendingBindings is true right after
        // construction.
        invalidateAll();
    }

    /**
     * Writes the single dirty bit under the lock, then requests the rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while the mask is nonzero: from construction, or after invalidateAll, until
     * executeBindings runs.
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
     * Ignores the value and returns true for any id, since there are no layout variables.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Always false, as nothing here is observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the mask atomically with reading it; no view is touched, so afterwards only
     * hasPendingBindings changes.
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
    public static ActivityCouponManageBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes the parent and attach flag to DataBindingUtil for activity_coupon_manage.
     */
    @android.support.annotation.NonNull
    public static ActivityCouponManageBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityCouponManageBinding)android.databinding.DataBindingUtil.<ActivityCouponManageBinding>inflate(inflater, org.obvaren.dddc.R.layout.activity_coupon_manage, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityCouponManageBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and unattached, then goes through bind and its tag check.
     */
    @android.support.annotation.NonNull
    public static ActivityCouponManageBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(org.obvaren.dddc.R.layout.activity_coupon_manage, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityCouponManageBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Only a root tagged layout/activity_coupon_manage_0 is accepted; a null or other tag throws a
     * RuntimeException that quotes it.
     */
    @android.support.annotation.NonNull
    public static ActivityCouponManageBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_coupon_manage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCouponManageBinding(bindingComponent, view);
    }
}
