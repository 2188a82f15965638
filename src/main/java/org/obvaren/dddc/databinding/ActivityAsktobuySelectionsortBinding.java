/*
 * Wraps an inflated activity_asktobuy_selectionsort layout, keeping only its root LinearLayout,
 * since the layout has no ids to map and no variables. The inflate and bind overloads converge on
 * the constructor. That constructor fills one slot, attaches this binding to the root and queues a
 * pass. That pass, executeBindings, only resets mDirtyFlags, the lone shared state, read and
 * written under the object's lock.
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

import org.obvaren.dddc.R;

/**
 * Binding for activity_asktobuy_selectionsort: its root alone; no variables or expressions.
 */
public class ActivityAsktobuySelectionsortBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // A null id map leaves mapBindings nothing to collect beyond the root.
        sViewsWithIds = null;
    }

    public ActivityAsktobuySelectionsortBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starts nonzero so that the binding is already pending while the constructor is still
        // running.
        this.mDirtyFlags = -1;
        // A single slot, index 0, for the root tagged layout/activity_asktobuy_selectionsort_0.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the tag bind relies on, so the same root cannot be bound again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Queues executeBindings for a later frame rather than running it now.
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
     * No variables are declared; every id is answered true and ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No observable fields exist here, so this never asks for a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityAsktobuySelectionsortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAsktobuySelectionsortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id picks the binding class inside DataBindingUtil, and this cast expects that
        // class to be this one.
        return (ActivityAsktobuySelectionsortBinding) DataBindingUtil.inflate(inflater, R.layout.activity_asktobuy_selectionsort, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAsktobuySelectionsortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAsktobuySelectionsortBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_asktobuy_selectionsort, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAsktobuySelectionsortBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAsktobuySelectionsortBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this exact layout tag passes; a null tag or another layout's tag raises the
        // exception.
        if ("layout/activity_asktobuy_selectionsort_0".equals(view.getTag())) {
            return new ActivityAsktobuySelectionsortBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
