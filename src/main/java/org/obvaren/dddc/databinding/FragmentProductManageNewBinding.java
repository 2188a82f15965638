/*
 * Exposes the fragment_product_manage_new layout as typed fields. The root is a RelativeLayout,
 * with a MaterialRefreshLayout around a RecyclerView, a divider view, and a bottom area of nested
 * layouts holding buttons, a check box and its label. Every inflate and bind overload leads to the
 * constructor. The constructor maps the whole tree once into a 21-slot array and casts each slot
 * to the declared widget type. The binding has no variables and no observed fields, so its dirty
 * flags only mark whether a rebind is pending, and executeBindings updates no view.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;

import org.obvaren.dddc.R;

public class FragmentProductManageNewBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button addGroup;
    @NonNull
    public final Button addProduct;
    @NonNull
    public final CheckBox checkboxAll;
    @NonNull
    public final Button confirm;
    @NonNull
    public final Button confirm2;
    @NonNull
    public final Button delete;
    @NonNull
    public final Button delete2;
    @NonNull
    public final Button downSale;
    @NonNull
    public final LinearLayout linBottom;
    @NonNull
    public final Button manage;
    @NonNull
    public final Button manageComment;
    @NonNull
    public final MaterialRefreshLayout refresh;
    @NonNull
    public final RelativeLayout relBottom;
    @NonNull
    public final RelativeLayout relEdit;
    @NonNull
    public final RelativeLayout relFourButton;
    @NonNull
    public final RelativeLayout relThreeButton;
    @NonNull
    public final RecyclerView rvorder;
    @NonNull
    public final TextView tvCheckbox;
    @NonNull
    public final Button upSale;
    /**
     * Declared as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View viewLine;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Holds -1 after construction begins, 1 once invalidated, and 0 after each executeBindings.
     */
    private long mDirtyFlags;

    public FragmentProductManageNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 for super means no observed local fields, so onFieldChange has nothing to route.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The array size of 21 is the root plus the 20 ids registered in sViewsWithIds, indexes 0
        // to 20.
        Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        // Each cast uses the index its id received in the static block; for example, add_group
        // maps to 14, so slot 14 becomes addGroup as a Button.
        this.addGroup = (Button)bindings[14];
        this.addProduct = (Button)bindings[6];
        this.checkboxAll = (CheckBox)bindings[10];
        this.confirm = (Button)bindings[13];
        this.confirm2 = (Button)bindings[18];
        this.delete = (Button)bindings[15];
        this.delete2 = (Button)bindings[19];
        this.downSale = (Button)bindings[16];
        // Slot 5 is a LinearLayout, while the other bottom containers at 4, 9, 12 and 17 are
        // RelativeLayouts.
        this.linBottom = (LinearLayout)bindings[5];
        this.manage = (Button)bindings[8];
        this.manageComment = (Button)bindings[7];
        // Slot 0 is always the root, here a RelativeLayout, kept private.
        this.mboundView0 = (RelativeLayout)bindings[0];
        // The root's layout tag is cleared once mapping has read it.
        this.mboundView0.setTag((Object)null);
        this.refresh = (MaterialRefreshLayout)bindings[1];
        this.relBottom = (RelativeLayout)bindings[4];
        this.relEdit = (RelativeLayout)bindings[9];
        this.relFourButton = (RelativeLayout)bindings[12];
        this.relThreeButton = (RelativeLayout)bindings[17];
        this.rvorder = (RecyclerView)bindings[2];
        // tvCheckbox is a TextView at slot 11, next to checkboxAll at 10.
        this.tvCheckbox = (TextView)bindings[11];
        this.upSale = (Button)bindings[20];
        this.viewLine = (View)bindings[3];
        // Stores this binding on the root view for later lookup.
        this.setRootTag(root);
        // Comes after all 20 public fields are assigned, so the first scheduled pass sees a
        // complete object.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Overwrites earlier bits with the single pending bit.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero, including the initial -1, means a pass is still due.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables declared, true is returned for every id and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and zeroing under the lock is the whole pass; no widget is updated.
            this.mDirtyFlags = 0L;
        }

    }

    @NonNull
    public static FragmentProductManageNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProductManageNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and attaches it to root only when attachToRoot is
        // true.
        return (FragmentProductManageNewBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_product_manage_new, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentProductManageNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProductManageNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated without a parent, so no container layout params apply before bind
        // checks its tag.
        return bind(inflater.inflate(R.layout.fragment_product_manage_new, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static FragmentProductManageNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProductManageNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker string is bound; any other tag, or none,
        // throws a RuntimeException showing the tag.
        if (!"layout/fragment_product_manage_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentProductManageNewBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids are numbered 1 to 20 in this order, and each number is the array slot the
        // constructor casts; changing an index here without changing its cast would yield the
        // wrong widget or a ClassCastException.
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.rvorder, 2);
        sViewsWithIds.put(R.id.view_line, 3);
        sViewsWithIds.put(R.id.rel_bottom, 4);
        sViewsWithIds.put(R.id.lin_bottom, 5);
        sViewsWithIds.put(R.id.add_product, 6);
        sViewsWithIds.put(R.id.manage_comment, 7);
        sViewsWithIds.put(R.id.manage, 8);
        sViewsWithIds.put(R.id.rel_edit, 9);
        sViewsWithIds.put(R.id.checkbox_all, 10);
        sViewsWithIds.put(R.id.tv_checkbox, 11);
        sViewsWithIds.put(R.id.rel_four_button, 12);
        sViewsWithIds.put(R.id.confirm, 13);
        sViewsWithIds.put(R.id.add_group, 14);
        sViewsWithIds.put(R.id.delete, 15);
        sViewsWithIds.put(R.id.down_sale, 16);
        sViewsWithIds.put(R.id.rel_three_button, 17);
        // Both confirm_2 and delete_2 sit beside up_sale in the slots from 17 to 20, separate from
        // confirm and delete at 13 and 15.
        sViewsWithIds.put(R.id.confirm_2, 18);
        sViewsWithIds.put(R.id.delete_2, 19);
        sViewsWithIds.put(R.id.up_sale, 20);
    }
}
