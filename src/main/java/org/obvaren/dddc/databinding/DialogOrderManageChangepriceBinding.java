/*
 * Gives typed access to the dialog_order_manage_changeprice views: the TextViews oldPrice,
 * oldFreight and totalprice, the EditTexts etPrice and etFreight, and the Buttons cancle and
 * confirm. The static inflate overloads either delegate to DataBindingUtil or inflate detached and
 * pass the root to bind, which checks its tag before constructing. The constructor pulls an
 * eight-slot array from mapBindings using the id table, casts each slot into its field, clears the
 * root tag and invalidates once. No values are bound, so rebinds only reset the dirty flag and the
 * fields are for callers to fill and read.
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
import android.widget.TextView;

import org.obvaren.dddc.R;

/**
 * Binding for dialog_order_manage_changeprice: the views with ids; no variables or expressions.
 */
public class DialogOrderManageChangepriceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Seven ids in slots 1 to 7: old_price, et_price, old_freight, et_freight, totalprice, cancle,
     * confirm.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button cancle;
    @NonNull
    public final Button confirm;
    /**
     * The EditText from slot 4.
     */
    @NonNull
    public final EditText etFreight;
    @NonNull
    public final EditText etPrice;
    @NonNull
    public final TextView oldFreight;
    @NonNull
    public final TextView oldPrice;
    /**
     * The TextView in slot 5; no code in this binding sets its text.
     */
    @NonNull
    public final TextView totalprice;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Holds -1 and then 1 during construction, and 0 after each executeBindings; no other value
     * appears.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.old_price, 1);
        sViewsWithIds.put(R.id.et_price, 2);
        sViewsWithIds.put(R.id.old_freight, 3);
        sViewsWithIds.put(R.id.et_freight, 4);
        sViewsWithIds.put(R.id.totalprice, 5);
        sViewsWithIds.put(R.id.cancle, 6);
        sViewsWithIds.put(R.id.confirm, 7);
    }

    public DialogOrderManageChangepriceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Eight slots: the root plus seven mapped ids, with confirm in the last one, slot 7.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // For example, cancle comes from slot 6 because R.id.cancle was put at 6 above.
        this.cancle = (Button) bindings[6];
        this.confirm = (Button) bindings[7];
        this.etFreight = (EditText) bindings[4];
        this.etPrice = (EditText) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root tag is cleared once slot 0 is held, so a repeat bind on this view throws.
        this.mboundView0.setTag(null);
        this.oldFreight = (TextView) bindings[3];
        this.oldPrice = (TextView) bindings[1];
        this.totalprice = (TextView) bindings[5];
        setRootTag(root);
        // Sets the flag to 1 and requests the first rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Runs outside the synchronized block, so the lock is not held during the request.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                // Also true right after construction.
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts and drops any variable, returning true.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (count 0 in the super call), so this returns false.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole of this rebind.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogOrderManageChangepriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogOrderManageChangepriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogOrderManageChangepriceBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_order_manage_changeprice, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogOrderManageChangepriceBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogOrderManageChangepriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root is not attached, and bind still enforces the tag.
        return bind(inflater.inflate(R.layout.dialog_order_manage_changeprice, null, false), bindingComponent);
    }

    @NonNull
    public static DialogOrderManageChangepriceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogOrderManageChangepriceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the exact tag string passes; anything else, null included, throws with the tag in
        // the message.
        if ("layout/dialog_order_manage_changeprice_0".equals(view.getTag())) {
            return new DialogOrderManageChangepriceBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
