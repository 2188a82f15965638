/*
 * Wraps the fragment_shopping_cart layout and exposes its views as typed fields found once at
 * construction: the buttons, the select-all CheckBox, the ExpandableListView, the
 * MaterialRefreshLayout and the relative layouts. Each object is made by the static inflate or
 * bind methods. They require the layout tag before the constructor runs mapBindings over the view
 * tree. The layout has no variables or expressions, so setVariable, onFieldChange and
 * executeBindings do no view work. mDirtyFlags only tracks whether invalidateAll asked for a
 * rebind that executeBindings has not yet cleared.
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
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.cjj.MaterialRefreshLayout;

import org.obvaren.dddc.R;

/**
 * Binding for fragment_shopping_cart: the views with ids; no variables or expressions.
 */
public class FragmentShoppingCartBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each view id a fixed slot from 1 to 12 in the bindings array, with slot 0 kept for the
     * root. The constructor casts each slot to its field type using these same numbers, so the two
     * must change together.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnDelete;
    @NonNull
    public final Button btnEmpty;
    @NonNull
    public final Button btnTotalNumber;
    @NonNull
    public final CheckBox checkboxAll;
    @NonNull
    public final TextView editAll;
    @NonNull
    public final ExpandableListView expandlist;
    @NonNull
    public final LinearLayout lin;
    @NonNull
    public final MaterialRefreshLayout refresh;
    @NonNull
    public final RelativeLayout relCenter;
    @NonNull
    public final RelativeLayout relEdit;
    @NonNull
    public final RelativeLayout relNomal;
    @NonNull
    public final TextView tvTotalPrice;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_all, 1);
        sViewsWithIds.put(R.id.rel_center, 2);
        sViewsWithIds.put(R.id.btn_empty, 3);
        sViewsWithIds.put(R.id.lin, 4);
        sViewsWithIds.put(R.id.refresh, 5);
        sViewsWithIds.put(R.id.expandlist, 6);
        sViewsWithIds.put(R.id.checkbox_all, 7);
        sViewsWithIds.put(R.id.rel_nomal, 8);
        sViewsWithIds.put(R.id.tv_total_price, 9);
        sViewsWithIds.put(R.id.btn_total_number, 10);
        sViewsWithIds.put(R.id.rel_edit, 11);
        sViewsWithIds.put(R.id.btnDelete, 12);
    }

    public FragmentShoppingCartBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument, 0, means no observable fields are tracked, which is why onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Size 13 is the root plus the twelve entries above. For example, btnDelete was put at 12,
        // the highest slot.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btnDelete = (Button) bindings[12];
        this.btnEmpty = (Button) bindings[3];
        this.btnTotalNumber = (Button) bindings[10];
        this.checkboxAll = (CheckBox) bindings[7];
        this.editAll = (TextView) bindings[1];
        this.expandlist = (ExpandableListView) bindings[6];
        this.lin = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag once it has been matched, so a later bind() on this same
        // view fails its tag check.
        this.mboundView0.setTag(null);
        this.refresh = (MaterialRefreshLayout) bindings[5];
        this.relCenter = (RelativeLayout) bindings[2];
        this.relEdit = (RelativeLayout) bindings[11];
        this.relNomal = (RelativeLayout) bindings[8];
        this.tvTotalPrice = (TextView) bindings[9];
        setRootTag(root);
        // Leaves mDirtyFlags at 1 and schedules the first execution, which has no view work and
        // sets the flag back to 0.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings runs, and again after each
     * invalidateAll.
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
     * No variables exist, yet every id is reported as set and the value is dropped.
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
    public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentShoppingCartBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_shopping_cart, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is built with no parent and is not attached, then passed through bind(), so the
        // tag check still applies.
        return bind(inflater.inflate(R.layout.fragment_shopping_cart, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentShoppingCartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShoppingCartBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws when the view came from another layout or was already bound, because its tag then
        // no longer matches.
        if ("layout/fragment_shopping_cart_0".equals(view.getTag())) {
            return new FragmentShoppingCartBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
