/*
 * Gives typed access to the views of the dialog_product_manage_add_group layout: two buttons, a
 * RecyclerView and a refresh layout. Every inflate and bind overload ends in the constructor,
 * which maps the view tree once and fills the fields from fixed array slots. The layout declares
 * no variables, so the dirty flags only track whether a rebind is pending, and executeBindings
 * changes no view.
 */
package org.obvaren.dddc.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import org.obvaren.dddc.R;

/**
 * DataBinder for the layout file dialog_product_manage_add_group.xml.
 */
public class DialogProductManageAddGroupBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must match the bindings[] indexes the constructor reads. Slot 0 is left
     * for the root, so four ids give an array of 5.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.recyclerview_group_name, 2);
        sViewsWithIds.put(R.id.cancle, 3);
        sViewsWithIds.put(R.id.confirm, 4);
    }

    // views
    @android.support.annotation.NonNull
    public final android.widget.Button cancle;
    @android.support.annotation.NonNull
    public final android.widget.Button confirm;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recyclerviewGroupName;
    @android.support.annotation.NonNull
    public final com.cjj.MaterialRefreshLayout refresh;

    // pending-rebind flags; all set until the first bind
    private long mDirtyFlags = -1;

    public DialogProductManageAddGroupBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent,
                                              @android.support.annotation.NonNull View root) {
        // The 0 is the count of observable fields, which matches the empty onFieldChange.
        super(bindingComponent, root, 0);
        // The casts below throw ClassCastException if a view's type in the layout no longer
        // matches its field.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cancle = (android.widget.Button) bindings[3];
        this.confirm = (android.widget.Button) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout marker from the root after mapping, so a second bind() on this same
        // view fails the tag check.
        this.mboundView0.setTag(null);
        this.recyclerviewGroupName = (android.support.v7.widget.RecyclerView) bindings[2];
        this.refresh = (com.cjj.MaterialRefreshLayout) bindings[1];
        // Records this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // Leaves a flag set, so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares its lock with executeBindings, so a flag set here is never wiped between that
        // method's read and its reset.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // The switch has no cases: every id falls through and returns true without storing
        // anything.
        switch (variableId) {
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear happen together under the lock. With no expressions to apply, the only
        // effect is that hasPendingBindings turns false.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static DialogProductManageAddGroupBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static DialogProductManageAddGroupBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (DialogProductManageAddGroupBinding) android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, org.obvaren.dddc.R.layout.dialog_product_manage_add_group, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static DialogProductManageAddGroupBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static DialogProductManageAddGroupBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout_ attributes on the XML root are not turned into
        // LayoutParams, then validates the view through bind.
        return bind(inflater.inflate(org.obvaren.dddc.R.layout.dialog_product_manage_add_group, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static DialogProductManageAddGroupBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static DialogProductManageAddGroupBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null tag fails too. A view from dialog_product_manage_show, tagged
        // layout/dialog_product_manage_show_0, is rejected with that tag in the message.
        if (!"layout/dialog_product_manage_add_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogProductManageAddGroupBinding(bindingComponent, view);
    }
}
