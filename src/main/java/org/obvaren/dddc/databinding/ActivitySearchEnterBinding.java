/*
 * Exposes the views of the activity_search_enter layout as typed fields. The static table gives
 * six view IDs slots 1 to 6. The constructor fills a seven-slot array through mapBindings, with
 * slot 0 being the root LinearLayout, and casts each slot into its field. mDirtyFlags starts at
 * -1, invalidateAll sets it to 1 and requests a pass, and executeBindings resets it to 0.
 * hasPendingBindings reports whether a pass is still due. Instances come from the inflate
 * overloads or from bind, which accepts only a root carrying this layout's tag.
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

public class ActivitySearchEnterBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnSearch;
    @NonNull
    public final DrawableCenterEditText edittext;
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final MaterialRefreshLayout refresh;
    @NonNull
    public final RelativeLayout rlNodata;
    @NonNull
    public final RecyclerView rvSearch;
    @NonNull
    public final Toolbar toolbar;
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 1. Reads and
     * writes happen under this object's lock.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.edittext, 2);
        sViewsWithIds.put(R.id.btn_search, 3);
        sViewsWithIds.put(R.id.refresh, 4);
        sViewsWithIds.put(R.id.rv_search, 5);
        sViewsWithIds.put(R.id.rl_nodata, 6);
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Requests a later pass, which reaches executeBindings and clears the flag.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the next executeBindings, and again after each
            // invalidateAll.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            // The snapshot is taken and cleared under the lock. Nothing else happens because no
            // view values are bound.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySearchEnterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchEnterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil does the inflating and supplies the binding, which is cast here. root
        // may be null, and attachToRoot decides whether the result is attached to it.
        return (ActivitySearchEnterBinding) DataBindingUtil.inflate(inflater, R.layout.activity_search_enter, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySearchEnterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchEnterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, and bind then checks the root tag.
        return bind(inflater.inflate(R.layout.activity_search_enter, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySearchEnterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchEnterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from another layout, or with no tag, fails here with a RuntimeException that
        // quotes the tag it found.
        if ("layout/activity_search_enter_0".equals(view.getTag())) {
            return new ActivitySearchEnterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes never trigger a rebind.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing the value, since there are no variable fields.
        return true;
    }

    public ActivitySearchEnterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument, 0, is the number of tracked observable fields.
        super(bindingComponent, root, 0);
        // Seven slots: 0 for the root and 1 to 6 from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnSearch = (TextView) bindings[3];
        this.edittext = (DrawableCenterEditText) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag that bind matched on the root.
        this.mboundView0.setTag(null);
        this.refresh = (MaterialRefreshLayout) bindings[4];
        this.rlNodata = (RelativeLayout) bindings[6];
        this.rvSearch = (RecyclerView) bindings[5];
        this.toolbar = (Toolbar) bindings[1];
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Turns the initial -1 into 1 and schedules the first pass.
        invalidateAll();
    }
}
