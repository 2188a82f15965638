/*
 * Gives typed access to six views of the activity_wyq withdrawals layout named
 * activity_withdrawals_losgs and to its LinearLayout root. mapBindings walks the inflated tree
 * into a seven-slot array using the static id table, and the constructor casts each slot into a
 * field. Every inflate and bind path ends in that constructor. mDirtyFlags is guarded by this
 * instance's lock and shared by invalidateAll, hasPendingBindings and executeBindings; nothing but
 * invalidateAll sets it.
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
import android.widget.Button;
import android.widget.LinearLayout;

import com.view.TextViewPrice;

import org.obvaren.dddc.R;

public class ActivityWithdrawalsLosgsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the mapBindings array; slot 0 is left for the root, which the
     * constructor reads from bindings[0].
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnDialog;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvView;
    @NonNull
    public final SwipeRefreshLayout swipe;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextViewPrice tvPriceD;
    @NonNull
    public final TextViewPrice tvPriceZ;

    /**
     * Starts with all 64 bits set, so the binding reports pending work even before the
     * constructor's invalidateAll narrows it to bit 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.swipe, 2); sViewsWithIds.put(R.id.btn_dialog, 3);
        sViewsWithIds.put(R.id.tv_price_z, 4); sViewsWithIds.put(R.id.tv_price_d, 5); sViewsWithIds.put(R.id.rv_view, 6);
    }

    public ActivityWithdrawalsLosgsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots hold the root at 0 plus the six ids in sViewsWithIds, numbered 1 to 6; for
        // example, btn_dialog maps to 3, so btnDialog is read from bindings[3].
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnDialog = (Button) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, so passing this same view to bind again fails
        // that check and throws.
        this.mboundView0.setTag(null);
        this.rvView = (RecyclerView) bindings[6];
        this.swipe = (SwipeRefreshLayout) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        this.tvPriceD = (TextViewPrice) bindings[5];
        this.tvPriceZ = (TextViewPrice) bindings[4];
        // Stores this binding on the root only after every field is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set, replacing the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every id and value, null included.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no case labels, a change reported for any field id leaves the flags alone and
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the same lock as invalidateAll, so
            // hasPendingBindings turns false; no view is written afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityWithdrawalsLosgsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWithdrawalsLosgsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityWithdrawalsLosgsBinding)DataBindingUtil.<ActivityWithdrawalsLosgsBinding>inflate(inflater, R.layout.activity_withdrawals_losgs, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWithdrawalsLosgsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWithdrawalsLosgsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind, so the root's tag is
        // checked here too.
        return bind(inflater.inflate(R.layout.activity_withdrawals_losgs, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityWithdrawalsLosgsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWithdrawalsLosgsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws a RuntimeException that shows the tag found.
        if (!"layout/activity_withdrawals_losgs_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWithdrawalsLosgsBinding(bindingComponent, view);
    }
    }
