/*
 * Binds the product details dialog's layout to typed view fields, with no variables, no included
 * layouts and no observed fields. The constructor asks mapBindings to fill a 20-slot array using
 * sViewsWithIds, casts each slot into a public field, then tags the root and schedules a first
 * pass. mDirtyFlags holds pending state under synchronized(this): invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it. Static inflate and bind methods
 * create instances, and bind accepts only a view tagged as this layout.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.custom.IlistView;

import org.obvaren.dddc.R;

public class ActivityProductDetailsDialogBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot map: slots 1 to 19 must match the indexes cast in the constructor, with slot 0
     * reserved for the root.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout Lin;
    @NonNull
    public final LinearLayout LinOk;
    @NonNull
    public final RelativeLayout alp;
    @NonNull
    public final RelativeLayout btnClose;
    @NonNull
    public final Button btnL;
    @NonNull
    public final Button btnOk;
    @NonNull
    public final Button btnR;
    @NonNull
    public final Button etNum;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView linBuy;
    @NonNull
    public final LinearLayout linCount;
    @NonNull
    public final TextView linGoshop;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Nonzero while a rebind is pending; after construction, 1 is the only value this class sets
     * besides 0.
     */
    private long mDirtyFlags;
    @NonNull
    public final IlistView tagListView;
    @NonNull
    public final ScrollView tagScroll;
    @NonNull
    public final TextView tvBuymin;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvSize;
    @NonNull
    public final TextView tvTitleName;
    @NonNull
    public final TextView tvType;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_titleName, 1);
        sViewsWithIds.put(R.id.tv_size, 2);
        sViewsWithIds.put(R.id.tv_num, 3);
        sViewsWithIds.put(R.id.tv_type, 4);
        sViewsWithIds.put(R.id.tv_buymin, 5);
        sViewsWithIds.put(R.id.btn_close, 6);
        sViewsWithIds.put(R.id.alp, 7);
        sViewsWithIds.put(R.id.image, 8);
        sViewsWithIds.put(R.id.tag_scroll, 9);
        sViewsWithIds.put(R.id.tagListView, 10);
        sViewsWithIds.put(R.id.lin_count, 11);
        sViewsWithIds.put(R.id.btn_l, 12);
        sViewsWithIds.put(R.id.et_num, 13);
        sViewsWithIds.put(R.id.btn_r, 14);
        sViewsWithIds.put(R.id.Lin, 15);
        sViewsWithIds.put(R.id.lin_goshop, 16);
        sViewsWithIds.put(R.id.lin_buy, 17);
        sViewsWithIds.put(R.id.Lin_ok, 18);
        sViewsWithIds.put(R.id.btn_ok, 19);
    }

    public ActivityProductDetailsDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 given to super means no observed local fields, which is why onFieldChange returns
        // false for every input.
        super(bindingComponent, root, 0);
        // Starts with every bit set; invalidateAll at the end of the constructor narrows it to 1.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.Lin = (LinearLayout) bindings[15];
        this.LinOk = (LinearLayout) bindings[18];
        this.alp = (RelativeLayout) bindings[7];
        this.btnClose = (RelativeLayout) bindings[6];
        this.btnL = (Button) bindings[12];
        this.btnOk = (Button) bindings[19];
        this.btnR = (Button) bindings[14];
        this.etNum = (Button) bindings[13];
        this.image = (ImageView) bindings[8];
        this.linBuy = (TextView) bindings[17];
        this.linCount = (LinearLayout) bindings[11];
        this.linGoshop = (TextView) bindings[16];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the plain layout marker tag on the root, which bind checks, so a bound view no
        // longer carries it.
        this.mboundView0.setTag(null);
        this.tagListView = (IlistView) bindings[10];
        this.tagScroll = (ScrollView) bindings[9];
        this.tvBuymin = (TextView) bindings[5];
        this.tvNum = (TextView) bindings[3];
        this.tvSize = (TextView) bindings[2];
        this.tvTitleName = (TextView) bindings[1];
        this.tvType = (TextView) bindings[4];
        setRootTag(root);
        // Schedules the first pass so hasPendingBindings reports true until it runs.
        invalidateAll();
    }

    /**
     * Sets the flag and schedules executeBindings; there is no included binding to forward the
     * invalidation to.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Pending work depends only on this binding's flag, read under the lock.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * The layout declares no variables, so any id and value are ignored and true is returned.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Nothing is observed, so every field change is ignored and no rebind is requested.
     */
    protected boolean onFieldChange(int localFieldId, Object o, int fieldId) {
        return false;
    }

    /**
     * With no bound expressions, a pass only resets the flag to 0 under the lock, which makes
     * hasPendingBindings return false afterwards.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityProductDetailsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; with attachToRoot true the new view is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProductDetailsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout resource, and the cast relies
        // on activity_product_details_dialog mapping to this class.
        return (ActivityProductDetailsDialogBinding) DataBindingUtil.inflate(inflater, R.layout.activity_product_details_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityProductDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProductDetailsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_product_details_dialog, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityProductDetailsDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProductDetailsDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag is this layout's marker is accepted; a null or different tag
        // throws with that tag in the message.
        if ("layout/activity_product_details_dialog_0".equals(view.getTag())) {
            return new ActivityProductDetailsDialogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
