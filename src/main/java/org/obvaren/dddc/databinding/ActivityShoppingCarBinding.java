/*
 * Holds typed references to the views of the shopping cart screen, which include a toolbar, an
 * expandable list inside a refresh layout, a bottom bar with select-all, total and edit buttons,
 * and an empty-state area. The static block assigns each of 21 view ids a slot. The constructor
 * has the data binding library fill a 22-slot array from the view tree and casts each slot into
 * its field, so the field types must agree with the layout. The static inflate and bind methods
 * create instances, and bind refuses any root whose tag is not this layout's tag. The binding has
 * no variables, so a binding pass only resets the pending flag.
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
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;

import org.obvaren.dddc.R;

public class ActivityShoppingCarBinding extends ViewDataBinding {
    /**
     * Null because the layout has no included sub-layouts to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the constructor's bindings array. It is filled once in the
     * static block before any instance exists.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Toolbar bar;
    @NonNull
    public final Button btnDelete;
    @NonNull
    public final Button btnEmpty;
    @NonNull
    public final Button btnMove;
    @NonNull
    public final Button btnTotalNumber;
    @NonNull
    public final CheckBox checkboxAll;
    @NonNull
    public final TextView editAll;
    @NonNull
    public final ExpandableListView expandlist;
    @NonNull
    public final View groupLine;
    @NonNull
    public final ImageView icBack;
    @NonNull
    public final ImageView img;
    @NonNull
    public final RelativeLayout lin;
    @NonNull
    public final LinearLayout linBottom;
    @NonNull
    public final View linLine;
    /**
     * A nonzero value means a binding pass is pending. It is guarded by synchronized(this) in each
     * method that touches it.
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final MaterialRefreshLayout refresh;
    @NonNull
    public final RelativeLayout relCenter;
    @NonNull
    public final RelativeLayout relEdit;
    @NonNull
    public final RelativeLayout relNomal;
    @NonNull
    public final RelativeLayout relTop;
    @NonNull
    public final TextView tv;
    @NonNull
    public final TextView tvTotalPrice;

    public ActivityShoppingCarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // -1 marks every bit dirty until invalidateAll below sets it to 1. hasPendingBindings
        // returns true for both values.
        this.mDirtyFlags = -1;
        // 22 equals slot 0 for the root plus the 21 ids registered in sViewsWithIds. For example,
        // the id expandlist maps to 8, so bindings[8] is cast to ExpandableListView. groupLine and
        // linLine are kept as plain View, so any view type is accepted in slots 10 and 6.
        Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.bar = (Toolbar) bindings[2];
        this.btnDelete = (Button) bindings[16];
        this.btnEmpty = (Button) bindings[21];
        this.btnMove = (Button) bindings[17];
        this.btnTotalNumber = (Button) bindings[13];
        this.checkboxAll = (CheckBox) bindings[11];
        this.editAll = (TextView) bindings[3];
        this.expandlist = (ExpandableListView) bindings[8];
        this.groupLine = (View) bindings[10];
        this.icBack = (ImageView) bindings[4];
        this.img = (ImageView) bindings[19];
        this.lin = (RelativeLayout) bindings[5];
        this.linBottom = (LinearLayout) bindings[9];
        this.linLine = (View) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind matched on the root.
        this.mboundView0.setTag(null);
        // MaterialRefreshLayout comes from an external library. The cast only succeeds if the
        // layout really uses that class at id refresh.
        this.refresh = (MaterialRefreshLayout) bindings[7];
        this.relCenter = (RelativeLayout) bindings[18];
        this.relEdit = (RelativeLayout) bindings[15];
        this.relNomal = (RelativeLayout) bindings[12];
        this.relTop = (RelativeLayout) bindings[1];
        this.tv = (TextView) bindings[20];
        this.tvTotalPrice = (TextView) bindings[14];
        // Stores this binding on the root view before the first pass is requested.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings clears the flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns true for every id without keeping the value, because nothing in this layout is bound
     * to a variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Field changes are never observed, so this always reports that no rebind is needed.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared under the lock. With no bound expressions, nothing is written
            // to the views afterwards.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityShoppingCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, which is null unless one was set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShoppingCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Uses the library's layout lookup, which can attach the new view to root when
        // attachToRoot is true.
        return (ActivityShoppingCarBinding) DataBindingUtil.inflate(inflater, R.layout.activity_shopping_car, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityShoppingCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShoppingCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent, and then validates through bind. Layout
        // parameters that depend on a parent are therefore not applied.
        return bind(inflater.inflate(R.layout.activity_shopping_car, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityShoppingCarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShoppingCarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The _0 suffix is the tag expected on this layout's root. Any other tag, including null,
        // leads to the RuntimeException below.
        if ("layout/activity_shopping_car_0".equals(view.getTag())) {
            return new ActivityShoppingCarBinding(bindingComponent, view);
        }
        // The message includes the actual tag, to show which view was passed by mistake.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Indices 1 to 21 must stay in step with the constructor's array reads and with the array
        // size 22. Adding a view means adding an entry here, a field, and a larger size.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rel_top, 1);
        sViewsWithIds.put(R.id.bar, 2);
        sViewsWithIds.put(R.id.edit_all, 3);
        sViewsWithIds.put(R.id.ic_back, 4);
        sViewsWithIds.put(R.id.lin, 5);
        sViewsWithIds.put(R.id.lin_line, 6);
        sViewsWithIds.put(R.id.refresh, 7);
        sViewsWithIds.put(R.id.expandlist, 8);
        sViewsWithIds.put(R.id.lin_bottom, 9);
        sViewsWithIds.put(R.id.group_line, 10);
        sViewsWithIds.put(R.id.checkbox_all, 11);
        sViewsWithIds.put(R.id.rel_nomal, 12);
        sViewsWithIds.put(R.id.btn_total_number, 13);
        sViewsWithIds.put(R.id.tv_total_price, 14);
        sViewsWithIds.put(R.id.rel_edit, 15);
        sViewsWithIds.put(R.id.btn_delete, 16);
        sViewsWithIds.put(R.id.btn_move, 17);
        sViewsWithIds.put(R.id.rel_center, 18);
        sViewsWithIds.put(R.id.img, 19);
        sViewsWithIds.put(R.id.tv, 20);
        sViewsWithIds.put(R.id.btn_empty, 21);
    }
}
