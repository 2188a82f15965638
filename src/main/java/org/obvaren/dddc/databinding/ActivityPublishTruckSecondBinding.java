/*
 * Binds the views of the activity_publish_truck_second layout to typed fields. These include text
 * entries, choice rows with text values, an image for adding a certificate, a HorizontialListView
 * and a save button. Creation goes through inflate or bind. bind requires the root's tag to match
 * this layout, then calls the constructor, which fills the fields from the array mapBindings
 * returns. No variables or observable fields exist, so the dirty flag in mDirtyFlags is the only
 * state. invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it without
 * touching any view.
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

import com.custom.HorizontialListView;

import org.obvaren.dddc.R;

public class ActivityPublishTruckSecondBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.rl_search, 3);
        sViewsWithIds.put(R.id.iv_search, 4);
        sViewsWithIds.put(R.id.et_brand, 5);
        sViewsWithIds.put(R.id.et_color, 6);
        sViewsWithIds.put(R.id.ll_location, 7);
        sViewsWithIds.put(R.id.tv_location, 8);
        sViewsWithIds.put(R.id.img_add_cert, 9);
        sViewsWithIds.put(R.id.horizontialListview, 10);
        sViewsWithIds.put(R.id.ll_type, 11);
        sViewsWithIds.put(R.id.tv_type, 12);
        sViewsWithIds.put(R.id.et_mileage, 13);
        sViewsWithIds.put(R.id.et_capacity, 14);
        sViewsWithIds.put(R.id.ll_length, 15);
        sViewsWithIds.put(R.id.et_length, 16);
        sViewsWithIds.put(R.id.ll_price, 17);
        sViewsWithIds.put(R.id.et_price, 18);
        sViewsWithIds.put(R.id.et_describe, 19);
        sViewsWithIds.put(R.id.et_name, 20);
        sViewsWithIds.put(R.id.et_phone, 21);
        sViewsWithIds.put(R.id.btn_save, 22);
    }
    // views
    @NonNull
    public final Button btnSave;
    @NonNull
    public final EditText etBrand;
    @NonNull
    public final EditText etCapacity;
    @NonNull
    public final EditText etColor;
    @NonNull
    public final EditText etDescribe;
    @NonNull
    public final EditText etLength;
    @NonNull
    public final EditText etMileage;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etPrice;
    @NonNull
    public final HorizontialListView horizontialListview;
    @NonNull
    public final ImageView imgAddCert;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final LinearLayout llLength;
    @NonNull
    public final LinearLayout llLocation;
    @NonNull
    public final LinearLayout llPrice;
    @NonNull
    public final LinearLayout llType;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout rlSearch;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final TextView tvType;

    public ActivityPublishTruckSecondBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No local fields are observed, which is why the third argument is 0.
        super(bindingComponent, root, 0);
        // Size 23 covers the 22 listed ids plus the root at 0. As an example,
        // R.id.horizontialListview is stored at 10 and cast from bindings[10] into
        // horizontialListview. A mismatch between map index and cast index would place the wrong
        // view in a field.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.btnSave = (Button) bindings[22];
        this.etBrand = (EditText) bindings[5];
        this.etCapacity = (EditText) bindings[14];
        this.etColor = (EditText) bindings[6];
        this.etDescribe = (EditText) bindings[19];
        this.etLength = (EditText) bindings[16];
        this.etMileage = (EditText) bindings[13];
        this.etName = (EditText) bindings[20];
        this.etPhone = (EditText) bindings[21];
        this.etPrice = (EditText) bindings[18];
        this.horizontialListview = (HorizontialListView) bindings[10];
        this.imgAddCert = (ImageView) bindings[9];
        this.ivSearch = (ImageView) bindings[4];
        this.llLength = (LinearLayout) bindings[15];
        this.llLocation = (LinearLayout) bindings[7];
        this.llPrice = (LinearLayout) bindings[17];
        this.llType = (LinearLayout) bindings[11];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout marker from the root; setRootTag then records this binding on it.
        this.mboundView0.setTag(null);
        this.rlSearch = (RelativeLayout) bindings[3];
        this.title = (TextView) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        this.tvLocation = (TextView) bindings[8];
        this.tvType = (TextView) bindings[12];
        setRootTag(root);
        // The field initialiser has already set all bits of mDirtyFlags. This call replaces them
        // with bit 0 and schedules a rebind, so a pending binding is visible right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used.
                mDirtyFlags = 0x1L;
        }
        // Queues executeBindings to run later rather than now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Returns true while any flag bit remains set.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Returns true for any id without keeping the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field changes are tracked by this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and zeroes the flags atomically with respect to the other locked methods.
            // There are no expressions to evaluate with the copy.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityPublishTruckSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, possibly null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishTruckSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates inflation of R.layout.activity_publish_truck_second to DataBindingUtil with
        // the given parent and attach choice, then casts the result to this class.
        return (ActivityPublishTruckSecondBinding)DataBindingUtil.<ActivityPublishTruckSecondBinding>inflate(inflater, R.layout.activity_publish_truck_second, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPublishTruckSecondBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishTruckSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached and without a parent, so parent-dependent layout parameters are not
        // applied, then validates the result through bind.
        return bind(inflater.inflate(R.layout.activity_publish_truck_second, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPublishTruckSecondBinding bind(@NonNull View view) {
        // Forwards to the two-argument bind with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishTruckSecondBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout. A null or different tag throws, and the
        // message shows the tag that was found.
        if (!"layout/activity_publish_truck_second_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPublishTruckSecondBinding(bindingComponent, view);
    }
}
