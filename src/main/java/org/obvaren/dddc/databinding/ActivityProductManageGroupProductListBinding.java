/*
 * Holds the views of the activity_product_manage_group_product_list layout: a top bar with toolbar
 * and edit text, a swipe-refresh list, and a bottom bar with a select-all checkbox, a delete
 * button and a group button. The constructor resolves every view a single time by resource id and
 * stores it in a final field, so callers reach views through these fields and not through
 * findViewById. No data is bound to the views. The dirty flag only records whether a rebind is
 * pending, and executeBindings clears it. Instances come from the static inflate overloads, or
 * from bind on a view that already carries this layout's tag.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.obvaren.dddc.R;

public class ActivityProductManageGroupProductListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CheckBox checkboxAll;
    @NonNull
    public final Button delete;
    @NonNull
    public final LinearLayout linBottom;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final RelativeLayout relBottom;
    @NonNull
    public final RelativeLayout relTop;
    @NonNull
    public final Button resetAddgroup;
    @NonNull
    public final SwipeRefreshLayout swipe;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvCheckbox;
    @NonNull
    public final TextView tvEdit;
    @NonNull
    public final View viewLine;

    /**
     * Set to -1L, all bits on, so that the binding counts as pending from the moment it is
     * created.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rel_top, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_edit, 3);
        sViewsWithIds.put(R.id.swipe, 4);
        sViewsWithIds.put(R.id.recyclerview, 5);
        sViewsWithIds.put(R.id.rel_bottom, 6);
        sViewsWithIds.put(R.id.view_line, 7);
        sViewsWithIds.put(R.id.checkbox_all, 8);
        sViewsWithIds.put(R.id.tv_checkbox, 9);
        sViewsWithIds.put(R.id.lin_bottom, 10);
        sViewsWithIds.put(R.id.delete, 11);
        sViewsWithIds.put(R.id.reset_addgroup, 12);
    }

    public ActivityProductManageGroupProductListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 13 slots: the 12 mapped ids plus slot 0, which is cast to the outer
        // RelativeLayout. If a view in the layout has a different type, the cast fails with
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.checkboxAll = (CheckBox) bindings[8];
        this.delete = (Button) bindings[11];
        this.linBottom = (LinearLayout) bindings[10];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerview = (RecyclerView) bindings[5];
        this.relBottom = (RelativeLayout) bindings[6];
        this.relTop = (RelativeLayout) bindings[1];
        this.resetAddgroup = (Button) bindings[12];
        this.swipe = (SwipeRefreshLayout) bindings[4];
        this.toolbar = (Toolbar) bindings[2];
        this.tvCheckbox = (TextView) bindings[9];
        this.tvEdit = (TextView) bindings[3];
        // viewLine is kept as a plain View, so only View methods are available on it.
        this.viewLine = (View) bindings[7];
        // Attaches this binding to the root view once all the fields have been assigned.
        setRootTag(root);
        // Schedules the first binding pass; until executeBindings runs, hasPendingBindings returns
        // true.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending; the only bit used is 1.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered; the 0 passed to super leaves
        // none to observe.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
            return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting to zero here is the only place the pending state ends, so
            // hasPendingBindings returns false once the pass has run.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static ActivityProductManageGroupProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProductManageGroupProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityProductManageGroupProductListBinding)DataBindingUtil.<ActivityProductManageGroupProductListBinding>inflate(inflater, org.obvaren.dddc.R.layout.activity_product_manage_group_product_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityProductManageGroupProductListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProductManageGroupProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent, so the inflated view keeps no layout params from a container
        // before bind checks its tag.
        return bind(inflater.inflate(org.obvaren.dddc.R.layout.activity_product_manage_group_product_list, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityProductManageGroupProductListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProductManageGroupProductListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag names this layout with the suffix _0. A view inflated from another
        // layout, or with no tag at all, makes this throw a RuntimeException.
        if (!"layout/activity_product_manage_group_product_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProductManageGroupProductListBinding(bindingComponent, view);
    }
}
