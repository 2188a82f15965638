/*
 * Wraps the fragment_my_score layout's root LinearLayout, SwipeRefreshLayout and RecyclerView as
 * typed fields. Every inflate and bind overload ends in the constructor, which maps the tree once
 * into a three-slot array. The binding has no variables and no observed fields. Its dirty-flag
 * cycle therefore only records whether a rebind is pending, and executeBindings changes no view.
 */
package org.obvaren.dddc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.obvaren.dddc.R;

public class FragmentMyScoreBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final SwipeRefreshLayout swipe;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts at -1 with all bits set, becomes 1 on invalidation, and drops to 0 once
     * executeBindings runs.
     */
    private long mDirtyFlags;

    public FragmentMyScoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 passed to super means no observed local fields, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // sIncludes is null because there is no include; slot 0 is the root, 1 swipe, 2
        // recyclerview.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout)bindings[0];
        // The root's layout tag is cleared after mapping has read it.
        this.mboundView0.setTag((Object)null);
        this.recyclerview = (RecyclerView)bindings[2];
        this.swipe = (SwipeRefreshLayout)bindings[1];
        // Lets the binding be retrieved later from the root view.
        this.setRootTag(root);
        // Called after all fields are set; it schedules the first binding pass.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist here, so any value is ignored and true comes back for every id.
        boolean variableSet = true;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Clearing the flags under the lock is what turns hasPendingBindings false; no view is
            // touched afterwards.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    @NonNull
    public static FragmentMyScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentMyScoreBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_my_score, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMyScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the inflated root gets no layout params from a container before bind
        // checks its tag.
        return bind(inflater.inflate(R.layout.fragment_my_score, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMyScoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyScoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A tag other than this layout's marker, including null, raises a RuntimeException that
        // shows the tag.
        if (!"layout/fragment_my_score_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentMyScoreBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The swipe id takes slot 1 and the recyclerview id slot 2, the indexes cast in the
        // constructor.
        sViewsWithIds.put(R.id.swipe, 1);
        sViewsWithIds.put(R.id.recyclerview, 2);
    }
}
