/*
 * Provides typed fields for the fragment_order_manager layout: a root LinearLayout, a
 * MaterialRefreshLayout from the com.cjj library, and a RecyclerView. The static inflate and bind
 * overloads all reach the constructor, which maps the view tree once into a three-slot array. No
 * variables or observed fields exist, so the dirty flags only mark a pending rebind.
 * executeBindings resets them without touching any view.
 */
package org.obvaren.dddc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cjj.MaterialRefreshLayout;

import org.obvaren.dddc.R;

public class FragmentOrderManagerBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final MaterialRefreshLayout refresh;
    @NonNull
    public final RecyclerView rvorder;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * -1 before the first invalidation, 1 while a pass is pending, 0 after executeBindings.
     */
    private long mDirtyFlags;

    public FragmentOrderManagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 given to super means no observed local fields, matching the onFieldChange that
        // always returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // sIncludes is null since there is no include; slot 0 is the root, 1 refresh, 2 rvorder.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout)bindings[0];
        // Removes the root's layout tag after mapping has used it.
        this.mboundView0.setTag((Object)null);
        this.refresh = (MaterialRefreshLayout)bindings[1];
        this.rvorder = (RecyclerView)bindings[2];
        // Records this binding on the root so it can be found from the view.
        this.setRootTag(root);
        // Runs after all casts, so the first scheduled pass sees every field set.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags with the one pending bit.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a pass is still due; for example, -1 right after construction counts
            // as pending.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id gets true and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Zeroing under the lock marks the pass done; no view work follows.
            this.mDirtyFlags = 0L;
        }

    }

    @NonNull
    public static FragmentOrderManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil performs the inflation and attaches to root when attachToRoot is true.
        return (FragmentOrderManagerBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_order_manager, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentOrderManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent and not attached, then validated through bind.
        return bind(inflater.inflate(R.layout.fragment_order_manager, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static FragmentOrderManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderManagerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this layout's marker, null included, ends in a RuntimeException
        // quoting the tag.
        if (!"layout/fragment_order_manager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentOrderManagerBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // refresh is mapped to slot 1 and rvorder to slot 2, matching the constructor's casts.
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.rvorder, 2);
    }
}
