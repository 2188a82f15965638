/*
 * Binds the views of the activity_my_commission layout: a toolbar, a SwipeRefreshLayout, eight
 * TextViews and one Button. Callers reach them as final fields after a single tree walk in the
 * constructor. The walk fills twelve slots according to sViewsWithIds, and each field is cast from
 * its slot. After that the root is tagged with the binding and a pass is scheduled. The passes
 * carry no expressions, so mDirtyFlags moving between 1 and 0 under the lock is the binding's only
 * behaviour after construction.
 */
package org.obvaren.dddc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.dddc.R;

/**
 * Binding for activity_my_commission: the views with ids; no variables or expressions.
 */
public class ActivityMyCommissionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnTi;
    @NonNull
    public final SwipeRefreshLayout swipe;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvDetail;
    @NonNull
    public final TextView tvDetails;
    @NonNull
    public final TextView tvLoss;
    @NonNull
    public final TextView tvRest;
    @NonNull
    public final TextView tvTi;
    @NonNull
    public final TextView tvTransfer;
    @NonNull
    public final TextView tvUnconfirm;
    @NonNull
    public final TextView tvWithdraw;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // The map runs from toolbar at 1 to tv_details at 11. Each number is the array index the
        // constructor reads for that view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.swipe, 2);
        sViewsWithIds.put(R.id.tv_unconfirm, 3);
        sViewsWithIds.put(R.id.tv_withdraw, 4);
        sViewsWithIds.put(R.id.tv_transfer, 5);
        sViewsWithIds.put(R.id.tv_rest, 6);
        sViewsWithIds.put(R.id.tv_loss, 7);
        sViewsWithIds.put(R.id.btn_ti, 8);
        sViewsWithIds.put(R.id.tv_ti, 9);
        sViewsWithIds.put(R.id.tv_detail, 10);
        sViewsWithIds.put(R.id.tv_details, 11);
    }

    public ActivityMyCommissionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // A count of 12 is the root plus eleven ids. With a smaller count, reading index 11 for
        // tvDetails would go out of bounds.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnTi = (Button) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag so it is not taken again as a binding marker for this
        // layout.
        this.mboundView0.setTag(null);
        this.swipe = (SwipeRefreshLayout) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        // The fields are assigned in alphabetical order, not slot order, which is harmless because
        // every slot is already filled.
        this.tvDetail = (TextView) bindings[10];
        this.tvDetails = (TextView) bindings[11];
        this.tvLoss = (TextView) bindings[7];
        this.tvRest = (TextView) bindings[6];
        this.tvTi = (TextView) bindings[9];
        this.tvTransfer = (TextView) bindings[5];
        this.tvUnconfirm = (TextView) bindings[3];
        this.tvWithdraw = (TextView) bindings[4];
        setRootTag(root);
        // Leaves a pending pass, so hasPendingBindings is true right after construction.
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
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Resets the flag and touches no views, since no expressions exist for this layout.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMyCommissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyCommissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMyCommissionBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_commission, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyCommissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyCommissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then relies on bind to validate the tag before the
        // constructor runs.
        return bind(inflater.inflate(R.layout.activity_my_commission, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyCommissionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyCommissionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The check compares the whole string, so only a root tagged for activity_my_commission at
        // index 0 is accepted.
        if ("layout/activity_my_commission_0".equals(view.getTag())) {
            return new ActivityMyCommissionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
