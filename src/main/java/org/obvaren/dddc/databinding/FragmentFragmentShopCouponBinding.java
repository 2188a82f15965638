/*
 * Gives typed access to the five id-bearing views of the fragment_fragment_shop_coupon layout: a
 * SwipeRefreshLayout, three text views and a RecyclerView. The layout has no data variables. The
 * constructor fills a 6-slot array through mapBindings and casts each slot into a field. A dirty
 * flag under the instance lock is set by invalidateAll and cleared by executeBindings, which binds
 * nothing. All inflate and bind paths reach the constructor once bind confirms the root's layout
 * tag.
 */
package org.obvaren.dddc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.dddc.R;

/**
 * Binding for fragment_fragment_shop_coupon: the views with ids; no variables or expressions.
 */
public class FragmentFragmentShopCouponBinding extends ViewDataBinding {
    /**
     * Null: no included layouts are bound.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 1 to 5. Slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView rvView;
    @NonNull
    public final SwipeRefreshLayout swipe;
    @NonNull
    public final TextView tvCouponHistory;
    @NonNull
    public final TextView tvTishi;
    @NonNull
    public final TextView tvWillExpire;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Pending-rebind flag, guarded by synchronized (this).
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe, 1);
        sViewsWithIds.put(R.id.tv_will_expire, 2);
        sViewsWithIds.put(R.id.tv_tishi, 3);
        sViewsWithIds.put(R.id.rv_view, 4);
        // tv_coupon_history takes slot 5, the highest, so the array needs 6 slots.
        sViewsWithIds.put(R.id.tv_coupon_history, 5);
    }

    public FragmentFragmentShopCouponBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starts fully dirty until invalidateAll sets 1.
        this.mDirtyFlags = -1;
        // 6 slots: the root plus five mapped ids.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout marker tag once matched.
        this.mboundView0.setTag(null);
        // Each cast assumes the declared view type and throws ClassCastException on a mismatch.
        this.rvView = (RecyclerView) bindings[4];
        this.swipe = (SwipeRefreshLayout) bindings[1];
        this.tvCouponHistory = (TextView) bindings[5];
        this.tvTishi = (TextView) bindings[3];
        this.tvWillExpire = (TextView) bindings[2];
        setRootTag(root);
        // Schedules the first pass once every field is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Any nonzero value counts as pending.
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
     * Ignores the id and value but reports success.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flag is all this pass does.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentFragmentShopCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFragmentShopCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentFragmentShopCouponBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_shop_coupon, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentFragmentShopCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFragmentShopCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the tag in bind.
        return bind(inflater.inflate(R.layout.fragment_fragment_shop_coupon, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentFragmentShopCouponBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFragmentShopCouponBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root whose tag differs from this layout's "_0" name.
        if ("layout/fragment_fragment_shop_coupon_0".equals(view.getTag())) {
            return new FragmentFragmentShopCouponBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
