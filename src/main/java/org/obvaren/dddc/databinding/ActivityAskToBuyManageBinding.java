/*
 * Gives typed access to the views of the activity_ask_to_buy_manage layout. Eight ids map to slots
 * 1 to 8; the constructor has mapBindings fill 9 slots, with the root in slot 0, and casts each
 * slot to its declared type. The factories reach the constructor through the root-tag check in
 * bind or through DataBindingUtil. No variables are bound, so rebinding only sets and clears a
 * single dirty bit.
 */
package org.obvaren.dddc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import org.obvaren.dddc.R;

public class ActivityAskToBuyManageBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eight ids in slots 1 to 8; slot 0 is the root, hence 9 in the mapBindings call.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.swipe, 2);
        sViewsWithIds.put(R.id.tvAddProdut, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.rvProduct, 5);
        sViewsWithIds.put(R.id.llLayout, 6);
        sViewsWithIds.put(R.id.cbCheckBox, 7);
        sViewsWithIds.put(R.id.tvDelete, 8);
    }
    // views
    @NonNull
    public final android.widget.CheckBox cbCheckBox;
    @NonNull
    public final android.widget.LinearLayout llLayout;
    /**
     * Root RelativeLayout from slot 0, kept private.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvProduct;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipe;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    /**
     * Despite the tv prefix this is cast to LinearLayout, so the layout must declare a
     * LinearLayout under this id or construction throws ClassCastException.
     */
    @NonNull
    public final android.widget.LinearLayout tvAddProdut;
    @NonNull
    public final android.widget.TextView tvDelete;
    @NonNull
    public final android.widget.TextView tvTitle;

    public ActivityAskToBuyManageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills each slot from the tree under root; a view whose id is missing from the layout
        // leaves its slot null.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.cbCheckBox = (android.widget.CheckBox) bindings[7];
        this.llLayout = (android.widget.LinearLayout) bindings[6];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the marker tag, so later bind calls on this root fail, and setRootTag then ties
        // this binding to the view.
        this.mboundView0.setTag(null);
        this.rvProduct = (android.support.v7.widget.RecyclerView) bindings[5];
        this.swipe = (android.support.v4.widget.SwipeRefreshLayout) bindings[2];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.tvAddProdut = (android.widget.LinearLayout) bindings[3];
        this.tvDelete = (android.widget.TextView) bindings[8];
        this.tvTitle = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings is true until executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; this replaces the all-ones initial value.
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
        // No variables exist, so any id and value are accepted without effect and true is
        // returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always declines a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clears the flags under the lock shared with invalidateAll and hasPendingBindings.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityAskToBuyManageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAskToBuyManageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then runs bind's tag check.
        return bind(inflater.inflate(org.obvaren.dddc.R.layout.activity_ask_to_buy_manage, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAskToBuyManageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAskToBuyManageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAskToBuyManageBinding)DataBindingUtil.<ActivityAskToBuyManageBinding>inflate(inflater, org.obvaren.dddc.R.layout.activity_ask_to_buy_manage, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAskToBuyManageBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAskToBuyManageBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any view not tagged with this layout's marker, and for a view already bound
        // here, whose tag was cleared.
        if (!"layout/activity_ask_to_buy_manage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAskToBuyManageBinding(bindingComponent, view);
    }
   
}
