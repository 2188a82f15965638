/*
 * Gives typed access to the fragment_coupon_manage layout. It exposes a refresh container, a list,
 * a bottom RelativeLayout and that bar's TextView, while the root RelativeLayout stays private.
 * The static table numbers the four id-bearing views 1 to 4, and mapBindings places them at those
 * indices, with the root at 0. The constructor casts each slot into its field. Binding state is a
 * single flag set by invalidateAll and cleared by executeBindings, since the layout has no
 * variables. Callers get an instance from an inflate overload or from bind.
 */
package org.obvaren.dddc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;

import org.obvaren.dddc.R;

public class FragmentCouponManageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * For example, R.id.rel_bottom maps to 3, so relBottom is read from bindings[3].
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final MaterialRefreshLayout refresh;
    @NonNull
    public final RelativeLayout relBottom;
    @NonNull
    public final TextView relBottomTv;
    @NonNull
    public final RecyclerView rvorder;
    /**
     * The root container, kept private because callers only receive the named child views.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * -1 means every bit is set, so the binding is pending from the start.
     */
    private long mDirtyFlags = -1L;

    public FragmentCouponManageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus the four ids in the static table.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the layout tag that bind matched before construction.
        this.mboundView0.setTag(null);
        this.refresh = (MaterialRefreshLayout) bindings[1];
        this.relBottom = (RelativeLayout) bindings[3];
        this.relBottomTv = (TextView) bindings[4];
        this.rvorder = (RecyclerView) bindings[2];
        // Lets the library look this binding up later from the root view.
        setRootTag(root);
        // Narrows the flag to 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Requested after the flag is written, so the pass finds work pending.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero, including the starting -1, means a pass is still due.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id reports success, because no variables exist to store.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared under the lock so a concurrent invalidateAll is never lost.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 1 to 4, in the order the constructor casts them.
        sparseIntArray.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.rvorder, 2);
        sViewsWithIds.put(R.id.rel_bottom, 3);
        sViewsWithIds.put(R.id.rel_bottom_tv, 4);
    }

    @NonNull
    public static FragmentCouponManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCouponManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With a parent, the library inflates and binds, and the result is cast to this class.
        return (FragmentCouponManageBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_coupon_manage, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCouponManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCouponManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflated detached from any parent, then validated by bind.
        return bind(inflater.inflate(R.layout.fragment_coupon_manage, null, false), component);
    }

    @NonNull
    public static FragmentCouponManageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCouponManageBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Accepts only a root tagged with this layout's name.
        if ("layout/fragment_coupon_manage_0".equals(view.getTag())) {
            return new FragmentCouponManageBinding(component, view);
        }
        // Rejects any other view, reporting the tag it found.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
