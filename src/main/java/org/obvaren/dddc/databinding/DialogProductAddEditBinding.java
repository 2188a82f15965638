/*
 * Holds the views of a small add or edit dialog: one text field for a group name and a pair of
 * cancel and confirm buttons. Instances come from the inflate overloads, which inflate the layout,
 * or from bind, which checks an existing root; both create the binding through the constructor. No
 * data is bound into the views, so the only work after construction is setting and clearing a
 * lock-guarded dirty flag around each rebind.
 */
package org.obvaren.dddc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.obvaren.dddc.R;

/**
 * Binding for dialog_product_add_edit: the views with ids; no variables or expressions.
 */
public class DialogProductAddEditBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button cancle;
    @NonNull
    public final Button confirm;
    @NonNull
    public final EditText etGroupName;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // et_group_name takes slot 1, cancle slot 2 and confirm slot 3; slot 0 stays reserved for
        // the root view.
        sViewsWithIds.put(R.id.et_group_name, 1);
        sViewsWithIds.put(R.id.cancle, 2);
        sViewsWithIds.put(R.id.confirm, 3);
    }

    public DialogProductAddEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // mapBindings walks the view tree under root and returns an array of 4, matching the
        // highest slot, 3, plus the root.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cancle = (Button) bindings[2];
        this.confirm = (Button) bindings[3];
        this.etGroupName = (EditText) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag removes the layout marker, so setRootTag can store this binding on the
        // root instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starting dirty means the first scheduled rebind runs executeBindings once, and that call
        // only clears the flag.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        // The flag is read under the same lock that invalidateAll and executeBindings use, so a
        // flag set on another thread is seen here.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts and drops any variable, returning true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogProductAddEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes on the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogProductAddEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogProductAddEditBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_product_add_edit, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogProductAddEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogProductAddEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then validates the root through bind.
        return bind(inflater.inflate(R.layout.dialog_product_add_edit, null, false), bindingComponent);
    }

    @NonNull
    public static DialogProductAddEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogProductAddEditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag ends in _0, the tag inflation gives this layout's root; a mismatch
        // throws with the found tag in the message.
        if ("layout/dialog_product_add_edit_0".equals(view.getTag())) {
            return new DialogProductAddEditBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
