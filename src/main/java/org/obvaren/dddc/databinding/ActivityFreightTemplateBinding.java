/*
 * Binds the activity_freight_template layout to typed fields for its toolbar, toggle button,
 * swipe-refresh layout with RecyclerView, the add text, and a bottom LinearLayout holding a check
 * box and a delete text. The constructor lets mapBindings walk the view tree with the static id
 * table, then casts each slot of a nine-slot array into its field. The inflate overloads and
 * bind(View) all lead to that constructor after the layout tag passes its check. No variables or
 * observables are bound, so the dirty-flag methods only set, test and clear one pending flag.
 */
package org.obvaren.dddc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.obvaren.dddc.R;

public class ActivityFreightTemplateBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CheckBox cbCheckBox;
    @NonNull
    public final LinearLayout llLayout;
    @NonNull
    public final RecyclerView rvView;
    @NonNull
    public final SwipeRefreshLayout swipe;
    @NonNull
    public final ToggleButton toButton;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvAdd;
    @NonNull
    public final TextView tvDelete;
    /**
     * The root LinearLayout stays private; the constructor uses it only to clear its layout tag.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending until executeBindings first
     * runs.
     */
    private long mDirtyFlags = -1;

    static {
        // Assigns each id a slot in the bindings array, 1 to 8, since slot 0 is the root; the
        // constructor reads the same indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toButton, 2);
        sViewsWithIds.put(R.id.swipe, 3);
        sViewsWithIds.put(R.id.rv_view, 4);
        sViewsWithIds.put(R.id.tv_add, 5);
        sViewsWithIds.put(R.id.llLayout, 6);
        sViewsWithIds.put(R.id.cbCheckBox, 7);
        sViewsWithIds.put(R.id.tvDelete, 8);
    }

    public ActivityFreightTemplateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 9 is the eight id-mapped views plus the root; e.g. cbCheckBox was put at 7, so
        // bindings[7] becomes cbCheckBox, and toButton at 2 becomes the ToggleButton.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.cbCheckBox = ((CheckBox) bindings[7]);
        this.llLayout = ((LinearLayout) bindings[6]);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        // Clears the layout tag bind checked; setRootTag then stores this binding on the root view
        // in its place.
        this.mboundView0.setTag(null);
        this.rvView = ((RecyclerView) bindings[4]);
        this.swipe = ((SwipeRefreshLayout) bindings[3]);
        this.toButton = ((ToggleButton) bindings[2]);
        this.toolbar = ((Toolbar) bindings[1]);
        this.tvAdd = ((TextView) bindings[5]);
        this.tvDelete = ((TextView) bindings[8]);
        this.setRootTag(root);
        // Sets the pending flag to 1 and schedules executeBindings, so a new binding always has
        // one rebind queued.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock on this keeps the flag consistent across threads calling invalidateAll and
        // executeBindings.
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
            // Clearing the flag makes hasPendingBindings false again; no view is written.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no change triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as handled and the value is dropped.
        return true;
    }

    @NonNull
    public static ActivityFreightTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityFreightTemplateBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFreightTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding for it; attachToRoot decides
        // whether the view joins root.
        return (ActivityFreightTemplateBinding) DataBindingUtil.inflate(inflater, R.layout.activity_freight_template, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFreightTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityFreightTemplateBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFreightTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then checks and wraps the view through
        // bind.
        return ActivityFreightTemplateBinding.bind(inflater.inflate(R.layout.activity_freight_template, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFreightTemplateBinding bind(@NonNull View view) {
        return ActivityFreightTemplateBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFreightTemplateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this exact tag string passes; a view from another layout, or one with a null tag,
        // throws with that tag in the message.
        if (!"layout/activity_freight_template_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFreightTemplateBinding(bindingComponent, view);
    }
}
