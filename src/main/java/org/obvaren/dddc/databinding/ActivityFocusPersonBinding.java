/*
 * Binds the activity_focus_person layout to typed view fields: the toolbar, the refresh layout,
 * the RecyclerView and the private root LinearLayout. The static id table drives mapBindings in
 * the constructor, which fills a four-slot array that the constructor casts into the fields. Every
 * inflate overload and bind(View) ends in that constructor. No variables or observable fields are
 * bound, so the dirty-flag methods only record whether a rebind is pending, and executeBindings
 * clears that record.
 */
package org.obvaren.dddc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cjj.MaterialRefreshLayout;

import org.obvaren.dddc.R;

public class ActivityFocusPersonBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final MaterialRefreshLayout refresh;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so the binding reads as pending from the moment the object
     * exists.
     */
    private long mDirtyFlags = -1;

    static {
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so
        // these three take 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.refresh, 2);
        sViewsWithIds.put(R.id.recyclerview, 3);
    }

    public ActivityFocusPersonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 4 is the three id-mapped views plus the root at slot 0; each index below
        // matches the table, e.g. refresh was put at 2, so bindings[2] becomes refresh.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        // Clears the layout tag that bind checked; setRootTag then stores this binding on the root
        // view in its place.
        this.mboundView0.setTag(null);
        this.recyclerview = ((RecyclerView) bindings[3]);
        this.refresh = ((MaterialRefreshLayout) bindings[2]);
        this.toolbar = ((Toolbar) bindings[1]);
        this.setRootTag(root);
        // Sets the pending flag and schedules the first executeBindings, so a new binding always
        // starts with one rebind queued.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under the lock on this, so an invalidate from another
        // thread does not race with executeBindings.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            // Resetting to zero makes hasPendingBindings return false until invalidateAll runs
            // again; no view is changed here.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is tracked, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as handled and ignores the value.
        return true;
    }

    @NonNull
    public static ActivityFocusPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityFocusPersonBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFocusPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding for it; attachToRoot decides
        // whether the new view is added to root.
        return (ActivityFocusPersonBinding) DataBindingUtil.inflate(inflater, R.layout.activity_focus_person, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFocusPersonBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityFocusPersonBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFocusPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then checks and wraps the result through
        // bind.
        return ActivityFocusPersonBinding.bind(inflater.inflate(R.layout.activity_focus_person, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFocusPersonBinding bind(@NonNull View view) {
        return ActivityFocusPersonBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFocusPersonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout fails here, and so does one with a null tag, giving a message
        // that ends in "view:null".
        if (!"layout/activity_focus_person_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFocusPersonBinding(bindingComponent, view);
    }
}
