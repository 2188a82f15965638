/*
 * Binds the item_confirm_bottom layout, a LinearLayout root holding a TextView and a CheckBox,
 * with no variables or expressions. The two ids map to slots 1 and 2, mapBindings fills a
 * 3-element array with the root in slot 0, and the constructor casts the slots into fields. The
 * root itself is exposed as the public field llItem. Every factory reaches the constructor through
 * bind's tag check, and mDirtyFlags, under synchronized(this), only records whether the empty pass
 * has run.
 */
package org.obvaren.dddc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.dddc.R;

public class ItemConfirmBottomBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // R.id.tv_integral goes to slot 1 and R.id.cbx_integral to slot 2; the constructor reads
        // those same indexes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_integral, 1);
        sViewsWithIds.put(R.id.cbx_integral, 2);
    }
    @NonNull
    public final CheckBox cbxIntegral;
    /**
     * All bits are set until the constructor's invalidateAll stores 0x1, so the binding counts as
     * pending from creation until its first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout llItem;
    @NonNull
    public final TextView tvIntegral;

    public ItemConfirmBottomBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 3 covers slots 0 to 2; raising a slot number above 2 means raising this count too.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.cbxIntegral = (CheckBox) bindings[2];
        this.llItem = (LinearLayout) bindings[0];
        // llItem is the root, so clearing its tag here makes a second bind() on the same view fail
        // the tag check.
        this.llItem.setTag(null);
        this.tvIntegral = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single flag bit this class uses; requestRebind then schedules executeBindings
            // for a later pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call declares 0 observable fields, so the switch has no cases and false is
        // always returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and reset together under the lock, after which hasPendingBindings
            // returns false until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static ItemConfirmBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemConfirmBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemConfirmBottomBinding)DataBindingUtil.<ItemConfirmBottomBinding>inflate(inflater, org.obvaren.dddc.R.layout.item_confirm_bottom, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemConfirmBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemConfirmBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(org.obvaren.dddc.R.layout.item_confirm_bottom, null, false), bindingComponent);
    }
    @NonNull
    public static ItemConfirmBottomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemConfirmBottomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than "layout/item_confirm_bottom_0", null included, throws a
        // RuntimeException that names the tag found.
        if (!"layout/item_confirm_bottom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemConfirmBottomBinding(bindingComponent, view);
    }
}
