/*
 * Binds the two views of the activity_custom_guide layout, a view pager and a next button, to
 * typed fields. The static factories either inflate the layout or check the tag on a given view
 * before the constructor runs. The constructor fills a 3-slot array through the base class and
 * casts from it. No variables or observed fields exist, so the rebind cycle only sets and clears a
 * dirty flag, and callers drive both views directly.
 */
package org.obvaren.dddc.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import org.obvaren.dddc.R;

public class ActivityCustomGuideBinding extends ViewDataBinding {

    /**
     * Null because the layout has no include, so no slot is a nested binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts in_viewpager at slot 1 and bt_next at slot 2, with slot 0 kept for the root; the
     * constructor casts the same indexes.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.in_viewpager, 1);
        sViewsWithIds.put(R.id.bt_next, 2);
    }

    // views
    @android.support.annotation.NonNull
    public final android.widget.Button btNext;
    @android.support.annotation.NonNull
    public final android.support.v4.view.ViewPager inViewpager;
    /**
     * Used only to clear the root's tag during construction.
     */
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * A ClassCastException is thrown here if bt_next is not a Button or in_viewpager is not a
     * ViewPager in the layout.
     */
    public ActivityCustomGuideBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root and two ids. A third id at slot 3 would need this raised to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.btNext = (android.widget.Button) bindings[2];
        this.inViewpager = (android.support.v4.view.ViewPager) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout-name tag checked by bind, so setRootTag can attach this binding to the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit set and schedules a rebind, so a binding is pending right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction, whose mask starts all ones, until executeBindings zeroes it.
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
     * Returns true for any id without storing the value, as the layout has no variables.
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
     * Reads and clears the mask under the lock; nothing is written to the views.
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
    public static ActivityCustomGuideBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityCustomGuideBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityCustomGuideBinding)android.databinding.DataBindingUtil.<ActivityCustomGuideBinding>inflate(inflater, org.obvaren.dddc.R.layout.activity_custom_guide, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityCustomGuideBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent or attaching, then checks the tag through bind.
     */
    @android.support.annotation.NonNull
    public static ActivityCustomGuideBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(org.obvaren.dddc.R.layout.activity_custom_guide, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityCustomGuideBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view tagged layout/activity_custom_guide_0; a null or other tag raises a
     * RuntimeException showing it.
     */
    @android.support.annotation.NonNull
    public static ActivityCustomGuideBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_custom_guide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCustomGuideBinding(bindingComponent, view);
    }
}
