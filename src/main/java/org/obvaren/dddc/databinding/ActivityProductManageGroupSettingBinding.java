/*
 * Wraps the views of the activity_product_manage_group_setting layout: a top bar with a toolbar
 * and an edit text, a list inside a swipe-refresh container, a divider, and two bottom rows. The
 * constructor resolves each view once, using the static table of id-to-slot entries, and keeps the
 * results as final fields. No variables or observable objects are involved, so the dirty-flag
 * handling only tracks whether a binding pass is pending. The static factories either inflate the
 * layout or bind an existing view whose tag names this layout, and they supply DataBindingUtil's
 * default component when the caller passes none.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.obvaren.dddc.R;

public class ActivityProductManageGroupSettingBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout linAddgroup;
    @NonNull
    public final LinearLayout linDelete;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final RelativeLayout relTop;
    @NonNull
    public final SwipeRefreshLayout swipe;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvEdit;
    @NonNull
    public final View viewLine;

    /**
     * All bits start set, so the binding reports pending work before any pass has run.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rel_top, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_edit, 3);
        sViewsWithIds.put(R.id.swipe, 4);
        sViewsWithIds.put(R.id.recyclerview, 5);
        sViewsWithIds.put(R.id.view_line, 6);
        sViewsWithIds.put(R.id.lin_addgroup, 7);
        sViewsWithIds.put(R.id.lin_delete, 8);
    }

    public ActivityProductManageGroupSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has nine slots: the eight ids plus slot 0, which becomes the outer
        // RelativeLayout stored in mboundView0.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.linAddgroup = (LinearLayout) bindings[7];
        this.linDelete = (LinearLayout) bindings[8];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the tag that identified the layout; bind tested it before this constructor ran.
        this.mboundView0.setTag(null);
        this.recyclerview = (RecyclerView) bindings[5];
        this.relTop = (RelativeLayout) bindings[1];
        this.swipe = (SwipeRefreshLayout) bindings[4];
        this.toolbar = (Toolbar) bindings[2];
        this.tvEdit = (TextView) bindings[3];
        this.viewLine = (View) bindings[6];
        setRootTag(root);
        // Setting the flag to 1 and calling requestRebind leads to an executeBindings call, which
        // clears the flag.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        // The read is locked so that it sees the flag that executeBindings or invalidateAll last
        // wrote.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field changes are tracked, so a change never triggers a rebind.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
            // Keeps no value and answers true for every variable id.
            return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and then zeroes them inside one lock, so an invalidateAll from another
        // thread cannot be lost between the read and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static ActivityProductManageGroupSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProductManageGroupSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot set to false, root only supplies layout params, and the caller has to
        // add the returned root view itself.
        return (ActivityProductManageGroupSettingBinding)DataBindingUtil.<ActivityProductManageGroupSettingBinding>inflate(inflater, org.obvaren.dddc.R.layout.activity_product_manage_group_setting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityProductManageGroupSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProductManageGroupSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and hands the view to bind together with the given
        // component.
        return bind(inflater.inflate(org.obvaren.dddc.R.layout.activity_product_manage_group_setting, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityProductManageGroupSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProductManageGroupSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_product_manage_group_setting has this tag; any other
        // view, including an untagged one, makes this throw.
        if (!"layout/activity_product_manage_group_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProductManageGroupSettingBinding(bindingComponent, view);
    }
}
