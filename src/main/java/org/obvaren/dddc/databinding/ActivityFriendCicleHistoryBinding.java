/*
 * Exposes the toolbar, refresh container and list of one inflated layout as typed final fields.
 * mapBindings fills a four-entry array using the id table, the constructor casts each slot into
 * its field, and invalidateAll marks the binding dirty. There are no includes, variables or
 * observed fields, so the flag methods only set, test and clear a single bit. Entry is through the
 * static inflate overloads or bind, which checks the root's tag.
 */
package org.obvaren.dddc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.cjj.MaterialRefreshLayout;

import org.obvaren.dddc.R;

public class ActivityFriendCicleHistoryBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so every slot comes from the id table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 for the three id-carrying views; slot 0 is the outer view, so the array
        // size is 4.
        sViewsWithIds.put(org.obvaren.dddc.R.id.toolbar, 1);
        sViewsWithIds.put(org.obvaren.dddc.R.id.refresh, 2);
        sViewsWithIds.put(org.obvaren.dddc.R.id.listview, 3);
    }
    // views
    @NonNull
    public final ListView listview;
    /**
     * Slot 0 view, used only to clear its tag.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final MaterialRefreshLayout refresh;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Starts at -1 with every bit set, so the binding reads as pending before the constructor's
     * invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;
    public ActivityFriendCicleHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, hence the empty onFieldChange.
        super(bindingComponent, root, 0);
        // Count 4 must cover the highest slot index, 3, plus slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.listview = (ListView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Its tag is cleared, so if it is the view given to bind, binding it again would fail the
        // tag check.
        this.mboundView0.setTag(null);
        this.refresh = (MaterialRefreshLayout) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        // Runs last, so the first scheduled pass only starts once every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: flags become 0x1 and hasPendingBindings returns true until
                // executeBindings clears them.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist; true comes back for any id and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and clear happen under one lock, so a concurrent invalidation is either taken
            // now or kept for the next pass; there are no bound values to apply afterwards.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityFriendCicleHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFriendCicleHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityFriendCicleHistoryBinding) DataBindingUtil.inflate(inflater, R.layout.activity_friend_cicle_history, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFriendCicleHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFriendCicleHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates the result through bind.
        return bind(inflater.inflate(R.layout.activity_friend_cicle_history, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFriendCicleHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFriendCicleHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this exact tag passes; anything else, null included, throws a RuntimeException that
        // prints the tag found.
        if (!"layout/activity_friend_cicle_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFriendCicleHistoryBinding(bindingComponent, view);
    }
}
