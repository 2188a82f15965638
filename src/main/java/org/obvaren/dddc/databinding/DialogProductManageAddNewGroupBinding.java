/*
 * Gives typed access to the views of the dialog_product_manage_add_new_group layout: an EditText
 * and two buttons. Each factory overload ends in the constructor, which maps the tree once and
 * reads each field from a fixed slot of the resulting array. With no variables declared, the dirty
 * flag only signals a pending rebind, and executeBindings writes nothing to the views.
 */
package org.obvaren.dddc.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import org.obvaren.dddc.R;

/**
 * DataBinder for the layout file dialog_product_manage_add_new_group.xml.
 */
public class DialogProductManageAddNewGroupBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids start at slot 1 because slot 0 holds the root. Three ids plus the root give the array
     * size 4 used in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.et_group_name, 1);
        sViewsWithIds.put(R.id.cancle, 2);
        sViewsWithIds.put(R.id.confirm, 3);
    }

    // views
    @android.support.annotation.NonNull
    public final android.widget.Button cancle;
    @android.support.annotation.NonNull
    public final android.widget.Button confirm;
    @android.support.annotation.NonNull
    public final android.widget.EditText etGroupName;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    // pending-rebind flags; all set until the first bind
    private long mDirtyFlags = -1;

    public DialogProductManageAddNewGroupBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent,
                                                 @android.support.annotation.NonNull View root) {
        // 0 observable fields are registered, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // The indexes read below are the slots from sViewsWithIds. Changing one side without the
        // other assigns the wrong view or throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cancle = (android.widget.Button) bindings[2];
        this.confirm = (android.widget.Button) bindings[3];
        this.etGroupName = (android.widget.EditText) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker from the root once it is mapped, so calling bind() again on
        // this view throws.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be found from the view later.
        setRootTag(root);
        // Replaces the initial -1 with flag 0x1 and asks for a rebind. Either value keeps
        // hasPendingBindings true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as executeBindings, so setting the flag cannot interleave with its
        // read-and-clear.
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
        // Empty switch: any id, known or not, returns true and nothing is kept.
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
        // Only resets the flags. There are no expressions, so after this call hasPendingBindings
        // returns false and the views are untouched.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static DialogProductManageAddNewGroupBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static DialogProductManageAddNewGroupBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only this overload and its three-argument caller can inflate into a parent and attach to
        // it.
        return (DialogProductManageAddNewGroupBinding) android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, org.obvaren.dddc.R.layout.dialog_product_manage_add_new_group, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static DialogProductManageAddNewGroupBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static DialogProductManageAddNewGroupBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is given, so layout_ attributes of the XML root yield no LayoutParams. bind
        // then checks the tag.
        return bind(inflater.inflate(org.obvaren.dddc.R.layout.dialog_product_manage_add_new_group, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static DialogProductManageAddNewGroupBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static DialogProductManageAddNewGroupBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Fails on a null tag as well. A view from dialog_product_manage_add_group carries
        // layout/dialog_product_manage_add_group_0 and is rejected.
        if (!"layout/dialog_product_manage_add_new_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogProductManageAddNewGroupBinding(bindingComponent, view);
    }
}
