/*
 * Exposes the eight id-bearing views of fragment_my_add_bank_card: a selectable RelativeLayout
 * row, a TextView, four EditTexts and two Buttons. Callers reach it through inflate or bind. bind
 * checks the root tag, and the constructor then pulls every view from one mapBindings pass into
 * slots numbered by sViewsWithIds. Only mDirtyFlags changes afterwards. invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings tests it, each synchronized on the instance.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.obvaren.dddc.R;

/**
 * Binding for fragment_my_add_bank_card: the views with ids; no variables or expressions.
 */
public class FragmentMyAddBankCardBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnCode;
    @NonNull
    public final Button btnSave;
    @NonNull
    public final EditText etAccount;
    @NonNull
    public final EditText etBankAddress;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etName;
    @NonNull
    public final RelativeLayout rlSelect;
    @NonNull
    public final TextView tvBackName;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this order from 1 to 8; for example R.id.et_code maps to 6, so bindings[6]
        // becomes etCode and btn_code at 7 becomes btnCode.
        sViewsWithIds.put(R.id.rl_select, 1);
        sViewsWithIds.put(R.id.tv_back_name, 2);
        sViewsWithIds.put(R.id.et_account, 3);
        sViewsWithIds.put(R.id.et_name, 4);
        sViewsWithIds.put(R.id.et_bank_address, 5);
        sViewsWithIds.put(R.id.et_code, 6);
        sViewsWithIds.put(R.id.btn_code, 7);
        sViewsWithIds.put(R.id.btn_save, 8);
    }

    public FragmentMyAddBankCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Nine slots are the root at 0 plus the eight ids; each index below must match the number
        // registered above or a cast will fail or a field will be null.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnCode = (Button) bindings[7];
        this.btnSave = (Button) bindings[8];
        this.etAccount = (EditText) bindings[3];
        this.etBankAddress = (EditText) bindings[5];
        this.etCode = (EditText) bindings[6];
        this.etName = (EditText) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // After the check in bind, the marker tag is cleared, so a second static bind on this root
        // no longer matches and throws.
        this.mboundView0.setTag(null);
        this.rlSelect = (RelativeLayout) bindings[1];
        this.tvBackName = (TextView) bindings[2];
        setRootTag(root);
        // Moves the flag from -1 to 1 and asks for a rebind, so the binding reports pending work
        // until executeBindings runs.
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
            // Any nonzero flag means pending; only executeBindings sets it to 0.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variableId and keeps no reference to the value.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The 0 local fields given to super mean no observed field exists here, so this returns
        // false.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // The views keep whatever the layout or the caller set; this pass only resets the flag
            // to 0.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentMyAddBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyAddBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The result of DataBindingUtil is cast to this class; if it were a different binding, the
        // cast would throw ClassCastException.
        return (FragmentMyAddBankCardBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_my_add_bank_card, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMyAddBankCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyAddBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then hands the detached root to bind for
        // the tag check.
        return bind(inflater.inflate(R.layout.fragment_my_add_bank_card, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMyAddBankCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyAddBankCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag compares false here, so a view inflated from a different layout reaches the
        // exception below instead of being bound.
        if ("layout/fragment_my_add_bank_card_0".equals(view.getTag())) {
            return new FragmentMyAddBankCardBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
