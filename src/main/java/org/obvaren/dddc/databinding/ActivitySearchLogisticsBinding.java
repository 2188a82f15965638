/*
 * Maps the views of the activity_search_logistics layout onto typed fields. A static table assigns
 * eight view IDs to slots 1 to 8. The constructor passes that table to mapBindings, gets a
 * nine-slot array and casts each slot into a field, with slot 0 as the root LinearLayout. An
 * instance comes either from DataBindingUtil.inflate or from bind, which insists on this layout's
 * root tag. The flag methods record whether a pass is due, though a pass changes no view.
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

public class ActivitySearchLogisticsBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button btnSearch;
    @NonNull
    public final TextView destination;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Guarded by this object's lock. It is -1 before the constructor's invalidateAll, 1 until a
     * pass runs, and 0 afterwards.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView originalPlace;
    @NonNull
    public final RelativeLayout rlNodata;
    @NonNull
    public final RelativeLayout rlSearch;
    @NonNull
    public final RecyclerView rvView;
    @NonNull
    public final Toolbar toolbar;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.rl_search, 2);
        sViewsWithIds.put(R.id.iv_search, 3);
        sViewsWithIds.put(R.id.original_place, 4);
        sViewsWithIds.put(R.id.destination, 5);
        sViewsWithIds.put(R.id.btn_search, 6);
        sViewsWithIds.put(R.id.rv_view, 7);
        sViewsWithIds.put(R.id.rl_nodata, 8);
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Queues a pass, which eventually calls executeBindings and clears the flag.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the starting -1, counts as pending.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            // Snapshot and reset happen atomically under the lock. With nothing bound, the reset
            // is the whole pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivitySearchLogisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchLogisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it only when attachToRoot is
        // true, and the returned binding is cast to this type.
        return (ActivitySearchLogisticsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_search_logistics, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySearchLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchLogisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so bind checks the root tag.
        return bind(inflater.inflate(R.layout.activity_search_logistics, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySearchLogisticsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchLogisticsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Succeeds only for this layout's tag. Otherwise a RuntimeException reports the tag it
        // found, which is null for an untagged view.
        if ("layout/activity_search_logistics_0".equals(view.getTag())) {
            return new ActivitySearchLogisticsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never asks for a rebind, since no observable field is registered.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and keeps nothing, because the class has no variable fields.
        return true;
    }

    public ActivitySearchLogisticsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable fields are tracked.
        super(bindingComponent, root, 0);
        // Nine slots: 0 for the root and 1 to 8 for the mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnSearch = (Button) bindings[6];
        this.destination = (TextView) bindings[5];
        this.ivSearch = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind matched.
        this.mboundView0.setTag(null);
        this.originalPlace = (TextView) bindings[4];
        this.rlNodata = (RelativeLayout) bindings[8];
        this.rlSearch = (RelativeLayout) bindings[2];
        this.rvView = (RecyclerView) bindings[7];
        this.toolbar = (Toolbar) bindings[1];
        // Links this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Moves the flags from -1 to 1 and asks for the first pass.
        invalidateAll();
    }
}
