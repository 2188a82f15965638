/*
 * Gives typed access to the tv_title TextView and the et_name, et_price and et_num EditText fields
 * of an inflated recyclerview_add_standards_view_item layout. The static inflate and bind methods
 * all reach the constructor. The constructor uses sViewsWithIds to pull each view out of the tree
 * by slot, then leaves a rebind pending. The binding has no variables or observables, so
 * executeBindings only clears mDirtyFlags, and the views stay exactly as the layout defines them.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.dddc.R;

/**
 * Binding for recyclerview_add_standards_view_item: the views with ids; no variables or expressions.
 */
public class RecyclerviewAddStandardsViewItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array: tv_title 1, et_name 2, et_price 3,
     * et_num 4, with slot 0 kept for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etNum;
    @NonNull
    public final EditText etPrice;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Set to 1 by invalidateAll and to 0 by executeBindings; hasPendingBindings reads any non-zero
     * value as work pending.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.et_name, 2);
        sViewsWithIds.put(R.id.et_price, 3);
        sViewsWithIds.put(R.id.et_num, 4);
    }

    public RecyclerviewAddStandardsViewItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The count 5 is four views with ids plus the root. A view added to the static block at
        // slot 5 would need this raised to 6, or its slot would fall outside the array.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Slots are read by the numbers given in the static block, not in field order; for
        // example, etNum is slot 4 because et_num was put with 4.
        this.etName = (EditText) bindings[2];
        this.etNum = (EditText) bindings[4];
        this.etPrice = (EditText) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag from the root, so the same view cannot pass bind's tag check a
        // second time.
        this.mboundView0.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        setRootTag(root);
        // Leaves a rebind pending from the moment of construction; hasPendingBindings is true
        // until executeBindings runs.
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

    /**
     * Returns true for every id and keeps nothing, because the layout declares no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Nothing is observed, so a field change never triggers a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only the flag is reset; the EditText contents are never written here.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RecyclerviewAddStandardsViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout, checks its tag and builds this binding, attaching it to
     * root only when attachToRoot is true.
     */
    @NonNull
    public static RecyclerviewAddStandardsViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RecyclerviewAddStandardsViewItemBinding) DataBindingUtil.inflate(inflater, R.layout.recyclerview_add_standards_view_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecyclerviewAddStandardsViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerviewAddStandardsViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root is returned detached, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.recyclerview_add_standards_view_item, null, false), bindingComponent);
    }

    @NonNull
    public static RecyclerviewAddStandardsViewItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerviewAddStandardsViewItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag marks a view inflated from this layout; any other tag, including null, ends in
        // the RuntimeException below.
        if ("layout/recyclerview_add_standards_view_item_0".equals(view.getTag())) {
            return new RecyclerviewAddStandardsViewItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
