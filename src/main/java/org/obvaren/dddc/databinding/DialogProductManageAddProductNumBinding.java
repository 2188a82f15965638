/*
 * Binds the dialog_product_manage_add_product_num layout, exposing an EditText and two buttons as
 * final fields. Whichever inflate or bind overload is used, the constructor maps the view tree
 * once and assigns the fields from fixed indexes. The layout binds no variables or expressions.
 * Its only state is a single dirty flag that marks a pending rebind, and executeBindings only
 * clears it.
 */
package org.obvaren.dddc.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import org.obvaren.dddc.R;

/**
 * DataBinder for the layout file dialog_product_manage_add_product_num.xml.
 */
public class DialogProductManageAddProductNumBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id gets the slot the constructor reads back. Slot 0 is the root, so three ids make the
     * array 4 long.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.et_num, 1);
        sViewsWithIds.put(R.id.cancle, 2);
        sViewsWithIds.put(R.id.confirm, 3);
    }

    // views
    @android.support.annotation.NonNull
    public final android.widget.Button cancle;
    @android.support.annotation.NonNull
    public final android.widget.Button confirm;
    @android.support.annotation.NonNull
    public final android.widget.EditText etNum;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    // pending-rebind flags; all set until the first bind
    private long mDirtyFlags = -1;

    public DialogProductManageAddProductNumBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent,
                                                   @android.support.annotation.NonNull View root) {
        // Registers 0 observable fields, so onFieldChange never has a field to handle.
        super(bindingComponent, root, 0);
        // The array holds the root at 0 and etNum, cancle and confirm at 1 to 3. A view whose type
        // no longer matches its field fails the cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cancle = (android.widget.Button) bindings[2];
        this.confirm = (android.widget.Button) bindings[3];
        this.etNum = (android.widget.EditText) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's layout marker after mapping, so a later bind() on the same view throws.
        this.mboundView0.setTag(null);
        // Ties this binding to the root so it can be retrieved from the view.
        setRootTag(root);
        // Keeps a flag set so the first rebind is pending from construction on.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronized with executeBindings so this write cannot fall between its read and its
        // reset.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Covers both the initial -1 and the 0x1 set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // No variable ids are handled. The call returns true for any id and stores nothing.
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
        synchronized (this) {
            // The flags are taken and cleared in one locked step. With nothing to apply, the
            // effect is that hasPendingBindings becomes false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static DialogProductManageAddProductNumBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static DialogProductManageAddProductNumBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (DialogProductManageAddProductNumBinding) android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, org.obvaren.dddc.R.layout.dialog_product_manage_add_product_num, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static DialogProductManageAddProductNumBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static DialogProductManageAddProductNumBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the XML root's layout_ attributes produce no LayoutParams.
        // bind then validates the tag.
        return bind(inflater.inflate(org.obvaren.dddc.R.layout.dialog_product_manage_add_product_num, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static DialogProductManageAddProductNumBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static DialogProductManageAddProductNumBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null tag fails too. A view from dialog_product_manage_add_new_group has
        // layout/dialog_product_manage_add_new_group_0 and is rejected.
        if (!"layout/dialog_product_manage_add_product_num_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogProductManageAddProductNumBinding(bindingComponent, view);
    }
}
