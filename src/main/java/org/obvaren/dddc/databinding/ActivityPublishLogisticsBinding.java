/*
 * Holds typed references to the views of the activity_publish_logistics layout, so callers can
 * reach them without looking each one up by id. The static factories either inflate the layout or
 * take an existing root view. Each path ends in bind, which checks the root's layout tag. The
 * constructor then fills every public field from an array that mapBindings builds by walking the
 * view tree with sViewsWithIds. mDirtyFlags is shared by invalidateAll, hasPendingBindings and
 * executeBindings under the instance lock. No expressions are bound, so a rebind only clears the
 * flags and writes nothing to any view.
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

public class ActivityPublishLogisticsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.rl_search, 3);
        sViewsWithIds.put(R.id.iv_search, 4);
        sViewsWithIds.put(R.id.ll_original, 5);
        sViewsWithIds.put(R.id.original_place, 6);
        sViewsWithIds.put(R.id.ll_destination, 7);
        sViewsWithIds.put(R.id.destination, 8);
        sViewsWithIds.put(R.id.et_unit_price, 9);
        sViewsWithIds.put(R.id.et_unit_price1, 10);
        sViewsWithIds.put(R.id.et_name, 11);
        sViewsWithIds.put(R.id.et_mobile, 12);
        sViewsWithIds.put(R.id.ll_phone, 13);
        sViewsWithIds.put(R.id.et_phone, 14);
        sViewsWithIds.put(R.id.ll_company, 15);
        sViewsWithIds.put(R.id.et_company, 16);
        sViewsWithIds.put(R.id.ll_address, 17);
        sViewsWithIds.put(R.id.et_address, 18);
        sViewsWithIds.put(R.id.btn_save, 19);
    }
    // views
    @NonNull
    public final Button btnSave;
    @NonNull
    public final TextView destination;
    @NonNull
    public final EditText etAddress;
    @NonNull
    public final EditText etCompany;
    @NonNull
    public final EditText etMobile;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etUnitPrice;
    @NonNull
    public final EditText etUnitPrice1;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final LinearLayout llAddress;
    @NonNull
    public final LinearLayout llCompany;
    @NonNull
    public final LinearLayout llDestination;
    @NonNull
    public final LinearLayout llOriginal;
    @NonNull
    public final LinearLayout llPhone;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView originalPlace;
    @NonNull
    public final RelativeLayout rlSearch;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolbar;

    public ActivityPublishLogisticsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 passed up is the number of observed local fields, which matches onFieldChange
        // never reacting to anything.
        super(bindingComponent, root, 0);
        // The size 20 is the 19 mapped ids plus the root in slot 0. Each slot must agree with both
        // sViewsWithIds and the cast below it. For example, R.id.btn_save is put at 19 and read
        // back from bindings[19] as btnSave.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.btnSave = (Button) bindings[19];
        this.destination = (TextView) bindings[8];
        this.etAddress = (EditText) bindings[18];
        this.etCompany = (EditText) bindings[16];
        this.etMobile = (EditText) bindings[12];
        this.etName = (EditText) bindings[11];
        this.etPhone = (EditText) bindings[14];
        this.etUnitPrice = (EditText) bindings[9];
        this.etUnitPrice1 = (EditText) bindings[10];
        this.ivSearch = (ImageView) bindings[4];
        this.llAddress = (LinearLayout) bindings[17];
        this.llCompany = (LinearLayout) bindings[15];
        this.llDestination = (LinearLayout) bindings[7];
        this.llOriginal = (LinearLayout) bindings[5];
        this.llPhone = (LinearLayout) bindings[13];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker that bind checked on the root, before setRootTag attaches this
        // binding to that view.
        this.mboundView0.setTag(null);
        this.originalPlace = (TextView) bindings[6];
        this.rlSearch = (RelativeLayout) bindings[3];
        this.title = (TextView) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        // Field initialisers have already set every bit of mDirtyFlags. This call narrows it to
        // bit 0 and asks for a rebind, so hasPendingBindings reports true until executeBindings
        // has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this class ever sets.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as set without storing the value anywhere.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step keeps an invalidateAll that arrives
            // later from being lost. The copy is not used afterwards because there is nothing to
            // update.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityPublishLogisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes on the default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishLogisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Unlike the overloads that take only a LayoutInflater, this one passes the parent. The
        // root's layout parameters can then be resolved against that parent, and the view is
        // attached to it when attachToRoot is true.
        return (ActivityPublishLogisticsBinding)DataBindingUtil.<ActivityPublishLogisticsBinding>inflate(inflater, R.layout.activity_publish_logistics, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPublishLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishLogisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root gets no parent-based layout
        // parameters. The result then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_publish_logistics, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPublishLogisticsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishLogisticsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this exact tag is accepted. Any other tag, including none, throws,
        // which keeps a view from a different layout from being cast into these fields.
        if (!"layout/activity_publish_logistics_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPublishLogisticsBinding(bindingComponent, view);
    }
}
