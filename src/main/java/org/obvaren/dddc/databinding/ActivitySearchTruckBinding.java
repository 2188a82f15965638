/*
 * Holds typed references to the truck-search screen's toolbar, search area, select, origin and
 * destination labels, destination list, add icon, search button, result list and no-data layout.
 * The ids map to slots 1 to 10, and mapBindings fills an eleven-entry array by that table. The
 * constructor casts each slot to its field and marks the binding dirty. A lock-guarded dirty flag
 * is the only mutable state. Every static inflate or bind path ends in the constructor once the
 * root's layout tag has been checked.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.obvaren.dddc.R;

/**
 * Binding for activity_search_truck: the views with ids; no variables or expressions.
 */
public class ActivitySearchTruckBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ten ids to slots 1 to 10; the root occupies slot 0 without an id entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnSearch;
    @NonNull
    public final TextView destination;
    @NonNull
    public final ImageView imgAdd;
    @NonNull
    public final TextView originalPlace;
    @NonNull
    public final TextView pleaseSelect;
    @NonNull
    public final RelativeLayout rlNodata;
    @NonNull
    public final RelativeLayout rlSearch;
    @NonNull
    public final RecyclerView rvDes;
    @NonNull
    public final RecyclerView rvView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Nonzero while a rebind is pending; set under the instance lock.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.rl_search, 2);
        sViewsWithIds.put(R.id.please_select, 3);
        sViewsWithIds.put(R.id.original_place, 4);
        sViewsWithIds.put(R.id.destination, 5);
        sViewsWithIds.put(R.id.rv_des, 6);
        sViewsWithIds.put(R.id.img_add, 7);
        sViewsWithIds.put(R.id.btn_search, 8);
        sViewsWithIds.put(R.id.rv_view, 9);
        sViewsWithIds.put(R.id.rl_nodata, 10);
    }

    public ActivitySearchTruckBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields are registered, consistent with onFieldChange returning false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // An array of 11 holds the root at index 0 plus slots 1 to 10.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnSearch = (Button) bindings[8];
        this.destination = (TextView) bindings[5];
        this.imgAdd = (ImageView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag from the slot-0 view after mapping.
        this.mboundView0.setTag(null);
        this.originalPlace = (TextView) bindings[4];
        this.pleaseSelect = (TextView) bindings[3];
        this.rlNodata = (RelativeLayout) bindings[10];
        this.rlSearch = (RelativeLayout) bindings[2];
        // The two RecyclerView fields come from different slots, 6 and 9, so swapping table
        // entries would swap the lists.
        this.rvDes = (RecyclerView) bindings[6];
        this.rvView = (RecyclerView) bindings[9];
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so a new binding starts with pending work.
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
        // Returns true for any id and ignores the value.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // The rebind writes nothing to the views; it only clears the flag.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySearchTruckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchTruckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySearchTruckBinding) DataBindingUtil.inflate(inflater, R.layout.activity_search_truck, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySearchTruckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchTruckBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, so the root gets no layout params from a parent, then hands it to
        // bind.
        return bind(inflater.inflate(R.layout.activity_search_truck, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySearchTruckBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchTruckBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Null or mismatched tags give false here and reach the exception.
        if ("layout/activity_search_truck_0".equals(view.getTag())) {
            return new ActivitySearchTruckBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
