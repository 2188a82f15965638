/*
 * Exposes the views of the activity_mywallet layout as typed fields over a LinearLayout root: four
 * buttons, a money EditText, an image, two LinearLayouts, a toolbar and a money text view. All
 * inflate and bind overloads lead to the constructor, which maps ids into an eleven-slot array and
 * casts each slot. Rebinding is tracked only by mDirtyFlags: invalidateAll raises it and requests
 * a rebind, executeBindings lowers it, and hasPendingBindings reports it. Because executeBindings
 * evaluates nothing, a rebind does not change any view.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.dddc.R;

/**
 * Binding for activity_mywallet: the views with ids; no variables or expressions.
 */
public class ActivityMywalletBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The ten ids use slots 1 to 10, so a new id must take a slot not already in use.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnBill;
    @NonNull
    public final Button btnTopUp;
    @NonNull
    public final Button btnTopUps;
    @NonNull
    public final Button btnWithdraw;
    @NonNull
    public final EditText editMoney;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final LinearLayout llMy;
    @NonNull
    public final LinearLayout llTopUp;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Pending-rebind mark, read and written only under synchronized (this).
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ll_my, 2);
        sViewsWithIds.put(R.id.tv_money, 3);
        sViewsWithIds.put(R.id.iv_image, 4);
        sViewsWithIds.put(R.id.btn_bill, 5);
        sViewsWithIds.put(R.id.btn_top_up, 6);
        sViewsWithIds.put(R.id.btn_withdraw, 7);
        sViewsWithIds.put(R.id.ll_top_up, 8);
        sViewsWithIds.put(R.id.edit_money, 9);
        sViewsWithIds.put(R.id.btn_top_ups, 10);
    }

    public ActivityMywalletBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Eleven slots hold ten ids and the root. R.id.btn_top_ups was put at 10, the last slot,
        // so btnTopUps reads bindings[10]; a count of 10 would leave that slot outside the array.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnBill = (Button) bindings[5];
        this.btnTopUp = (Button) bindings[6];
        this.btnTopUps = (Button) bindings[10];
        this.btnWithdraw = (Button) bindings[7];
        this.editMoney = (EditText) bindings[9];
        this.ivImage = (ImageView) bindings[4];
        this.llMy = (LinearLayout) bindings[2];
        this.llTopUp = (LinearLayout) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.tvMoney = (TextView) bindings[3];
        setRootTag(root);
        // Sets the flag to 1 and schedules the first rebind.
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
            if (this.mDirtyFlags != 0) {
                // Any nonzero value counts as pending, including the constructor's -1.
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and keeps nothing, as no variables are declared.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passed 0 observed fields to super, so no change notifications arrive.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMywalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMywalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMywalletBinding) DataBindingUtil.inflate(inflater, R.layout.activity_mywallet, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMywalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMywalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then bind checks the root's tag.
        return bind(inflater.inflate(R.layout.activity_mywallet, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMywalletBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMywalletBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must match exactly. A null or different tag goes to the exception below, which
        // prints the tag found.
        if ("layout/activity_mywallet_0".equals(view.getTag())) {
            return new ActivityMywalletBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
