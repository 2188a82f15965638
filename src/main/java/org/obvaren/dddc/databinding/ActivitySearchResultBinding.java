/*
 * Wraps the search-result screen so its toolbar, edit text, search button, no-data layout, refresh
 * layout and result list are reached through typed fields. Six ids map to slots 1 to 6 in a static
 * table, mapBindings fills a seven-entry array, and the constructor casts each entry and flags the
 * binding dirty. The dirty flag is the only state: invalidateAll raises it and executeBindings
 * clears it. The static inflate methods produce the binding either through DataBindingUtil or by
 * inflating and calling bind, which checks the root's layout tag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.cjj.MaterialRefreshLayout;
import com.custom.DrawableCenterEditText;

import org.obvaren.dddc.R;

/**
 * Binding for activity_search_result: the views with ids; no variables or expressions.
 */
public class ActivitySearchResultBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot map read by mapBindings; slot 0 is reserved for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView btnSearch;
    @NonNull
    public final DrawableCenterEditText edittext;
    @NonNull
    public final MaterialRefreshLayout refresh;
    @NonNull
    public final RelativeLayout rlNodata;
    @NonNull
    public final RecyclerView rvSearch;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Read and written only inside synchronized blocks on this binding.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.edittext, 2);
        sViewsWithIds.put(R.id.btn_search, 3);
        sViewsWithIds.put(R.id.rl_nodata, 4);
        sViewsWithIds.put(R.id.refresh, 5);
        sViewsWithIds.put(R.id.rv_search, 6);
    }

    public ActivitySearchResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 7 equals the highest slot, 6, plus the root slot.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnSearch = (TextView) bindings[3];
        // Requires the edit-text view to be a DrawableCenterEditText, else ClassCastException.
        this.edittext = (DrawableCenterEditText) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the slot-0 view's layout tag after mapping.
        this.mboundView0.setTag(null);
        this.refresh = (MaterialRefreshLayout) bindings[5];
        this.rlNodata = (RelativeLayout) bindings[4];
        this.rvSearch = (RecyclerView) bindings[6];
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        // Leaves the binding dirty, so the first executeBindings has something to clear.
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
        // Claims every variable id and stores nothing.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the base constructor was told there are 0 observable fields.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Resetting to 0 is all a rebind does, as no expression feeds any view.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySearchResultBinding) DataBindingUtil.inflate(inflater, R.layout.activity_search_result, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so no parent layout params are applied before the tag check.
        return bind(inflater.inflate(R.layout.activity_search_result, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySearchResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Equality with the literal tolerates a null tag, sending it to the exception below.
        if ("layout/activity_search_result_0".equals(view.getTag())) {
            return new ActivitySearchResultBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
