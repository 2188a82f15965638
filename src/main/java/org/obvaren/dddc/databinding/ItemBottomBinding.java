/*
 * Gives typed access to the four id-bearing views of the item_bottom layout under a RelativeLayout
 * root, with no variables or expressions. The id table assigns slots 1 to 4, mapBindings fills a
 * 5-element array with the root in slot 0, and the constructor casts each slot into its field. The
 * inflate and bind factories all end in the constructor. mDirtyFlags, guarded by
 * synchronized(this), only tracks whether the empty binding pass is still pending.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.obvaren.dddc.R;

public class ItemBottomBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // These slot numbers must match the indexes the constructor reads; for example, R.id.img
        // is slot 2 and is cast to ImageView as img.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lin, 1);
        sViewsWithIds.put(R.id.img, 2);
        sViewsWithIds.put(R.id.tv, 3);
        sViewsWithIds.put(R.id.view, 4);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView img;
    @NonNull
    public final LinearLayout lin;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tv;
    @NonNull
    public final View view;

    public ItemBottomBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 is one more than the highest slot, 4; an id missing from the layout leaves its slot,
        // and so its field, null.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.img = (ImageView) bindings[2];
        this.lin = (LinearLayout) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the root's layout tag means a later bind() on this same view throws, since its
        // tag no longer matches.
        this.mboundView0.setTag(null);
        this.tv = (TextView) bindings[3];
        // The cast to View accepts any view class, whereas the other casts throw
        // ClassCastException on a mismatch.
        this.view = (View) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is ever set, and executeBindings clears it under the same lock.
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
        // Returns true for any id and ignores the value, since this layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static ItemBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemBottomBinding)DataBindingUtil.<ItemBottomBinding>inflate(inflater, org.obvaren.dddc.R.layout.item_bottom, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then relies on bind's tag check, which a fresh item_bottom
        // root passes.
        return bind(inflater.inflate(org.obvaren.dddc.R.layout.item_bottom, null, false), bindingComponent);
    }
    @NonNull
    public static ItemBottomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBottomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects, with a RuntimeException, any view not tagged "layout/item_bottom_0", a null tag
        // included.
        if (!"layout/item_bottom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBottomBinding(bindingComponent, view);
    }
}
