/*
 * Exposes nineteen views of the activity_wyq_confirm_order layout as public fields and keeps its
 * RelativeLayout root private. The static id table and the constructor work as a pair: mapBindings
 * fills a twenty-slot array from the view tree with the root at slot 0, and each field is cast
 * from the slot its id maps to. Every inflate and bind path reaches the constructor, which tags
 * the root and calls invalidateAll. invalidateAll, hasPendingBindings and executeBindings then
 * share mDirtyFlags under the instance lock, and executeBindings only clears it.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.obvaren.dddc.R;

public class ActivityWyqConfirmOrderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry ties a view id to a slot from 1 to 19. No id uses slot 0, so it stays free for
     * the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnRelation;
    @NonNull
    public final Button btnSubmitOrder;
    @NonNull
    public final TextView childCount;
    @NonNull
    public final TextView childName;
    @NonNull
    public final TextView childPrice;
    @NonNull
    public final TextView childType;
    @NonNull
    public final EditText editLiu;
    @NonNull
    public final ImageView groupImg;
    @NonNull
    public final TextView groupName;
    @NonNull
    public final ImageView imgChild;
    @NonNull
    public final ImageView ivImg;
    @NonNull
    public final LinearLayout llAddress;
    @NonNull
    public final LinearLayout llBottom;
    /**
     * The root has no public field; callers reach it through getRoot, which returns the view
     * handed to the constructor.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout relChildNomal;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvHejiPrice;
    @NonNull
    public final TextView tvNamePhone;
    @NonNull
    public final TextView tvTotal;

    /**
     * All bits set at start, so hasPendingBindings already returns true while the constructor
     * runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_img, 2);
        sViewsWithIds.put(R.id.ll_address, 3);
        sViewsWithIds.put(R.id.tv_name_phone, 4);
        sViewsWithIds.put(R.id.tv_address, 5);
        sViewsWithIds.put(R.id.group_img, 6);
        sViewsWithIds.put(R.id.group_name, 7);
        sViewsWithIds.put(R.id.btn_relation, 8);
        sViewsWithIds.put(R.id.img_child, 9);
        sViewsWithIds.put(R.id.rel_child_nomal, 10);
        sViewsWithIds.put(R.id.child_name, 11);
        sViewsWithIds.put(R.id.child_type, 12);
        sViewsWithIds.put(R.id.child_price, 13);
        sViewsWithIds.put(R.id.child_count, 14);
        sViewsWithIds.put(R.id.tv_heji_price, 15);
        sViewsWithIds.put(R.id.edit_liu, 16);
        sViewsWithIds.put(R.id.ll_Bottom, 17);
        sViewsWithIds.put(R.id.btn_submit_order, 18);
        sViewsWithIds.put(R.id.tv_total, 19);
    }

    public ActivityWyqConfirmOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Twenty slots are the root plus the nineteen mapped ids. For example, btn_submit_order
        // maps to 18, so btnSubmitOrder below is read from bindings[18].
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        // Each cast needs the view at that slot to be of the declared type; a different widget
        // under the same id throws ClassCastException here.
        this.btnRelation = (Button) bindings[8];
        this.btnSubmitOrder = (Button) bindings[18];
        this.childCount = (TextView) bindings[14];
        this.childName = (TextView) bindings[11];
        this.childPrice = (TextView) bindings[13];
        this.childType = (TextView) bindings[12];
        this.editLiu = (EditText) bindings[16];
        this.groupImg = (ImageView) bindings[6];
        this.groupName = (TextView) bindings[7];
        this.imgChild = (ImageView) bindings[9];
        this.ivImg = (ImageView) bindings[2];
        this.llAddress = (LinearLayout) bindings[3];
        this.llBottom = (LinearLayout) bindings[17];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's layout tag is cleared once checked, so a second bind on the same view would
        // throw.
        this.mboundView0.setTag(null);
        this.relChildNomal = (RelativeLayout) bindings[10];
        this.toolbar = (Toolbar) bindings[1];
        this.tvAddress = (TextView) bindings[5];
        this.tvHejiPrice = (TextView) bindings[15];
        this.tvNamePhone = (TextView) bindings[4];
        this.tvTotal = (TextView) bindings[19];
        // Ties this binding to the root only after every field is assigned.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind; executeBindings then clears the flag
        // without touching any view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag written here, overwriting the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, read under the lock that invalidateAll and
            // executeBindings also take.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps no variable and answers true for any id and any value, null included.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With an empty switch, every field id returns false, so no field change marks the binding
        // dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step, so an invalidateAll from another
            // thread lands either before the copy or after the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityWyqConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWyqConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passes the layout id, parent and attachToRoot to DataBindingUtil. When attachToRoot is
        // true, the inflated tree is added to root.
        return (ActivityWyqConfirmOrderBinding)DataBindingUtil.<ActivityWyqConfirmOrderBinding>inflate(inflater, R.layout.activity_wyq_confirm_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWyqConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWyqConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and unattached, then sends the result through bind and its
        // tag check.
        return bind(inflater.inflate(R.layout.activity_wyq_confirm_order, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityWyqConfirmOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWyqConfirmOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the exact tag layout/activity_wyq_confirm_order_0 passes; a null or different tag
        // throws, and the message includes the tag found.
        if (!"layout/activity_wyq_confirm_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWyqConfirmOrderBinding(bindingComponent, view);
    }
    }
