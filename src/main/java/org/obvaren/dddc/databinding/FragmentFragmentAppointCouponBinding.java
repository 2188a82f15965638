/*
 * Gives typed access to the fragment_fragment_appoint_coupon layout. It exposes a
 * SwipeRefreshLayout, three TextViews named tvWillExpire, tvTishi and tvCouponHistory, and a
 * RecyclerView, with a private LinearLayout root. A static table numbers the five id-bearing views
 * 1 to 5, and mapBindings fills an array at those indices with the root at 0. The constructor
 * casts each slot into a field. No variables are declared, so binding work is just setting and
 * clearing one flag. Instances come from inflate or from bind after the view's tag is checked.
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

public class FragmentFragmentAppointCouponBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to the array slot the constructor reads. For example, R.id.rv_view maps to
     * 4, so rvView is bindings[4].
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
    /**
     * The root container, reached only through slot 0.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set so a pass counts as pending before invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentFragmentAppointCouponBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus five ids.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that bind matched against the layout name.
        this.mboundView0.setTag(null);
        this.rvView = (RecyclerView) bindings[4];
        this.swipe = (SwipeRefreshLayout) bindings[1];
        this.tvCouponHistory = (TextView) bindings[5];
        this.tvTishi = (TextView) bindings[3];
        this.tvWillExpire = (TextView) bindings[2];
        // Ties this binding to the root view so it can be found from the view.
        setRootTag(root);
        // Requests the first, empty binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this class uses.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending until executeBindings resets the flag to zero.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so any id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The read and reset share the lock with invalidateAll, so a request made meanwhile
            // sets the flag again.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot order follows the static table, not the field order: swipe is 1 and
        // tv_coupon_history is 5.
        sparseIntArray.put(R.id.swipe, 1);
        sViewsWithIds.put(R.id.tv_will_expire, 2);
        sViewsWithIds.put(R.id.tv_tishi, 3);
        sViewsWithIds.put(R.id.rv_view, 4);
        sViewsWithIds.put(R.id.tv_coupon_history, 5);
    }

    @NonNull
    public static FragmentFragmentAppointCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFragmentAppointCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With a parent, the library inflates the layout and returns the binding as this class.
        return (FragmentFragmentAppointCouponBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_appoint_coupon, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFragmentAppointCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFragmentAppointCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflated with no parent, then checked by bind.
        return bind(inflater.inflate(R.layout.fragment_fragment_appoint_coupon, null, false), component);
    }

    @NonNull
    public static FragmentFragmentAppointCouponBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFragmentAppointCouponBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a root tagged with this layout's name is wrapped.
        if ("layout/fragment_fragment_appoint_coupon_0".equals(view.getTag())) {
            return new FragmentFragmentAppointCouponBinding(component, view);
        }
        // Any other view fails with a RuntimeException naming its tag.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
