/*
 * Gives typed access to the views of an inflated activity_address_edit layout: a toolbar, a row,
 * three EditText fields, the TextView etProvice and a button. The constructor is the single point
 * every inflate and bind overload reaches. It calls mapBindings with an eight-slot array and
 * assigns each field from the slot its id was given in the static map. invalidateAll and
 * executeBindings set and clear one shared flag under the object's lock, and no view content is
 * written by the binding itself.
 */
package org.obvaren.dddc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.dddc.R;

/**
 * Binding for activity_address_edit: the views with ids; no variables or expressions.
 */
public class ActivityAddressEditBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btn;
    @NonNull
    public final EditText etAddressDetail;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final TextView etProvice;
    @NonNull
    public final LinearLayout lin;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Seven ids, slots 1 to 7 in order; slot 0 stays for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.lin, 2);
        sViewsWithIds.put(R.id.et_name, 3);
        sViewsWithIds.put(R.id.et_phone, 4);
        sViewsWithIds.put(R.id.et_provice, 5);
        sViewsWithIds.put(R.id.et_address_detail, 6);
        sViewsWithIds.put(R.id.btn, 7);
    }

    public ActivityAddressEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Eight slots: seven mapped ids and the root.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btn = (Button) bindings[7];
        this.etAddressDetail = (EditText) bindings[6];
        this.etName = (EditText) bindings[3];
        this.etPhone = (EditText) bindings[4];
        // etProvice is cast to TextView, not EditText like et_name, et_phone and
        // et_address_detail, so only TextView methods are available on it through this field.
        this.etProvice = (TextView) bindings[5];
        this.lin = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // After this, the root carries no layout tag, and a repeated bind on it throws.
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        // Schedules the first pass; until executeBindings runs, the binding reports pending work.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * True whenever the flag is nonzero, which holds from construction until executeBindings
     * clears it.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id and stores nothing, since this layout declares none.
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
    public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default DataBindingComponent and leaves the work to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAddressEditBinding) DataBindingUtil.inflate(inflater, R.layout.activity_address_edit, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then hands the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_address_edit, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAddressEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddressEditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout, or one with no tag, is refused with a RuntimeException
        // naming its tag.
        if ("layout/activity_address_edit_0".equals(view.getTag())) {
            return new ActivityAddressEditBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
