/*
 * Gives typed access to the fragment_need_list_state layout: a root LinearLayout holding a
 * SwipeRefreshLayout and a RecyclerView. All inflate and bind overloads funnel into the
 * constructor, which maps the view tree once into a three-slot array and casts the slots into
 * fields. Nothing is observed and no variables are declared, so the dirty flags only track whether
 * a rebind is pending. Clearing those flags is all executeBindings does.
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

public class FragmentNeedListStateBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView rvView;
    @NonNull
    public final SwipeRefreshLayout swipe;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Reads -1 before the constructor's invalidateAll, 1 while a rebind is pending, and 0 after a
     * pass.
     */
    private long mDirtyFlags;

    public FragmentNeedListStateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing 0 to super declares no observed fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Three slots: 0 for the root, 1 for swipe, 2 for rvView; no includes, hence the null
        // sIncludes.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout)bindings[0];
        // Drops the root's layout tag once mapping is done with it.
        this.mboundView0.setTag((Object)null);
        this.rvView = (RecyclerView)bindings[2];
        this.swipe = (SwipeRefreshLayout)bindings[1];
        // Ties this binding to the root view for later lookup.
        this.setRootTag(root);
        // Placed after the field assignments, so the first scheduled pass runs on a fully built
        // object.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Sets the single pending bit, replacing whatever value was there.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, reports pending work.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables declared, every id is answered with true and the value is not stored.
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
            // Reading and clearing happen under one lock; this reset is the only effect of a pass.
            this.mDirtyFlags = 0L;
        }

    }

    @NonNull
    public static FragmentNeedListStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNeedListStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentNeedListStateBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_need_list_state, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentNeedListStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNeedListStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated detached and unparented, then checked by bind.
        return bind(inflater.inflate(R.layout.fragment_need_list_state, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static FragmentNeedListStateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNeedListStateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag differs from this layout's marker string is rejected with a
        // RuntimeException; a null tag is rejected too.
        if (!"layout/fragment_need_list_state_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentNeedListStateBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These two ids fill slots 1 and 2, in the order the constructor casts them.
        sViewsWithIds.put(R.id.swipe, 1);
        sViewsWithIds.put(R.id.rv_view, 2);
    }
}
