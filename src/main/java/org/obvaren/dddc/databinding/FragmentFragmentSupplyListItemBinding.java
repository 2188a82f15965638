/*
 * Builds a typed view holder for the fragment_fragment_supply_list_item layout. Each inflate or
 * bind path ends in the constructor. The constructor walks the root's tree once and places each
 * view in the array slot that sViewsWithIds gives its id: slot 0 is the root LinearLayout and slot
 * 1 is the ListView. mDirtyFlags is the only state that changes after construction; invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings reads it, each under the instance
 * lock.
 */
package org.obvaren.dddc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.obvaren.dddc.R;

/**
 * Binding for fragment_fragment_supply_list_item: the views with ids; no variables or expressions.
 */
public class FragmentFragmentSupplyListItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ListView listview;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The value is the array slot, not a view: the view with R.id.listview ends up in
        // bindings[1], which the constructor casts to ListView.
        sViewsWithIds.put(R.id.listview, 1);
    }

    public FragmentFragmentSupplyListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Length 2 covers the root at slot 0 plus the one registered id; sIncludes is null, so no
        // included layout is bound.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.listview = (ListView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag string that bind matched on, so calling the static bind on this
        // same view again finds no match and throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so hasPendingBindings stays true until
        // executeBindings resets it.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variableId and discards the value, reporting true every time.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No view is written here; the only effect is setting the dirty flag back to 0.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentFragmentSupplyListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFragmentSupplyListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentFragmentSupplyListItemBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_supply_list_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentFragmentSupplyListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFragmentSupplyListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the root gets no layout params
        // from a container; bind then checks the tag.
        return bind(inflater.inflate(R.layout.fragment_fragment_supply_list_item, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentFragmentSupplyListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFragmentSupplyListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The literal is on the left, so a null tag compares false and falls through to the
        // exception rather than a NullPointerException.
        if ("layout/fragment_fragment_supply_list_item_0".equals(view.getTag())) {
            return new FragmentFragmentSupplyListItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
