/*
 * Exposes the twenty-seven id-bearing views of the activity_publish_goods layout, which hold edit
 * fields, text fields, rows, a list and a save button, as final fields for the activity that fills
 * and reads them. A static id table assigns each view a slot, mapBindings fills a 28-slot array
 * from the inflated tree, and the constructor casts every slot to the field's view type. bind is
 * the gate: it accepts only a root tagged with this layout's marker, and then the constructor
 * clears that tag, stores the binding on the root and marks it dirty. No variables or observed
 * fields are bound, so rebinding changes no view and only resets the flag.
 */
package org.obvaren.dddc.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.obvaren.dddc.R;

public class ActivityPublishGoodsBinding extends android.databinding.ViewDataBinding {

    /**
     * This layout has no include entries, so no nested bindings are set up for it.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Each put below gives an id the next slot from 1 to 27; slot 0 is left for the root view.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.rl_search, 3);
        sViewsWithIds.put(R.id.iv_search, 4);
        sViewsWithIds.put(R.id.ll_original, 5);
        sViewsWithIds.put(R.id.original_place, 6);
        sViewsWithIds.put(R.id.ll_destination, 7);
        sViewsWithIds.put(R.id.destination, 8);
        sViewsWithIds.put(R.id.rv_des, 9);
        sViewsWithIds.put(R.id.ll_add_destination, 10);
        sViewsWithIds.put(R.id.et_goods_name, 11);
        sViewsWithIds.put(R.id.ll_type, 12);
        sViewsWithIds.put(R.id.tv_type, 13);
        sViewsWithIds.put(R.id.ll_length, 14);
        sViewsWithIds.put(R.id.tv_length, 15);
        sViewsWithIds.put(R.id.ll_depart, 16);
        sViewsWithIds.put(R.id.tv_depart, 17);
        sViewsWithIds.put(R.id.ll_deadline, 18);
        sViewsWithIds.put(R.id.tv_deadline, 19);
        sViewsWithIds.put(R.id.et_capacity, 20);
        sViewsWithIds.put(R.id.et_volume, 21);
        sViewsWithIds.put(R.id.et_freight, 22);
        sViewsWithIds.put(R.id.et_name, 23);
        sViewsWithIds.put(R.id.et_phone, 24);
        sViewsWithIds.put(R.id.et_mobile, 25);
        sViewsWithIds.put(R.id.et_matter, 26);
        // btn_save gets slot 27, the highest index, which is why the array built in the
        // constructor needs 28 entries.
        sViewsWithIds.put(R.id.btn_save, 27);
    }

    // views
    @NonNull
    public final android.widget.Button btnSave;

    @NonNull
    public final android.widget.TextView destination;

    @NonNull
    public final android.widget.EditText etCapacity;

    @NonNull
    public final android.widget.EditText etFreight;

    @NonNull
    public final android.widget.EditText etGoodsName;

    @NonNull
    public final android.widget.EditText etMatter;

    @NonNull
    public final android.widget.EditText etMobile;

    @NonNull
    public final android.widget.EditText etName;

    @NonNull
    public final android.widget.EditText etPhone;

    @NonNull
    public final android.widget.EditText etVolume;

    @NonNull
    public final android.widget.ImageView ivSearch;

    @NonNull
    public final android.widget.LinearLayout llAddDestination;

    @NonNull
    public final android.widget.LinearLayout llDeadline;

    @NonNull
    public final android.widget.LinearLayout llDepart;

    @NonNull
    public final android.widget.LinearLayout llDestination;

    @NonNull
    public final android.widget.LinearLayout llLength;

    @NonNull
    public final android.widget.LinearLayout llOriginal;

    @NonNull
    public final android.widget.LinearLayout llType;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    @NonNull
    public final android.widget.TextView originalPlace;

    @NonNull
    public final android.widget.RelativeLayout rlSearch;

    @NonNull
    public final android.support.v7.widget.RecyclerView rvDes;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;

    @NonNull
    public final android.widget.TextView tvDeadline;

    @NonNull
    public final android.widget.TextView tvDepart;

    @NonNull
    public final android.widget.TextView tvLength;

    @NonNull
    public final android.widget.TextView tvType;

    public ActivityPublishGoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // 28 equals 27 mapped ids plus the root at slot 0; mapBindings places each found view at
        // the slot given by sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        // Fields are assigned in alphabetical order rather than slot order; this is harmless
        // because each one reads only its own slot.
        this.btnSave = (android.widget.Button) bindings[27];


        // destination comes from slot 8, matching the R.id.destination entry in the static table.
        this.destination = (android.widget.TextView) bindings[8];


        // The EditText fields come from slots 11 and 20 through 26, and each cast must match the
        // view type in the layout or a ClassCastException follows.
        this.etCapacity = (android.widget.EditText) bindings[20];


        this.etFreight = (android.widget.EditText) bindings[22];


        this.etGoodsName = (android.widget.EditText) bindings[11];


        this.etMatter = (android.widget.EditText) bindings[26];


        this.etMobile = (android.widget.EditText) bindings[25];


        this.etName = (android.widget.EditText) bindings[23];


        this.etPhone = (android.widget.EditText) bindings[24];


        this.etVolume = (android.widget.EditText) bindings[21];


        this.ivSearch = (android.widget.ImageView) bindings[4];


        // The LinearLayout rows come from slots 5, 7, 10, 12, 14, 16 and 18, each placed just
        // before the view that follows it in the table.
        this.llAddDestination = (android.widget.LinearLayout) bindings[10];


        this.llDeadline = (android.widget.LinearLayout) bindings[18];


        this.llDepart = (android.widget.LinearLayout) bindings[16];


        this.llDestination = (android.widget.LinearLayout) bindings[7];


        this.llLength = (android.widget.LinearLayout) bindings[14];


        this.llOriginal = (android.widget.LinearLayout) bindings[5];


        this.llType = (android.widget.LinearLayout) bindings[12];


        // Slot 0 is the root LinearLayout that bind checked; it is kept private because only the
        // constructor uses it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];

        // Removing the tag clears the layout marker string from the root once the binding owns it.
        this.mboundView0.setTag(null);
        this.originalPlace = (android.widget.TextView) bindings[6];


        this.rlSearch = (android.widget.RelativeLayout) bindings[3];


        // rvDes is read from slot 9, between the destination text at 8 and the add-destination row
        // at 10.
        this.rvDes = (android.support.v7.widget.RecyclerView) bindings[9];


        this.title = (android.widget.TextView) bindings[2];


        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];


        this.tvDeadline = (android.widget.TextView) bindings[19];


        this.tvDepart = (android.widget.TextView) bindings[17];


        this.tvLength = (android.widget.TextView) bindings[15];


        // tvType is the last assignment, from slot 13; setRootTag and invalidateAll run only after
        // every field has been set.
        this.tvType = (android.widget.TextView) bindings[13];


        // Attaches this binding to the root view so the data binding library can return it for
        // that view later.
        setRootTag(root);
        // Leaves one rebind pending, so hasPendingBindings is true until the library runs
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 0x1 marks a pending rebind; only nonzero versus zero matters to
            // hasPendingBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending work, and the lock matches the one that invalidateAll
            // and executeBindings use when they write the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as accepted and the value is dropped, because no variable
        // field exists in this class.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, this always returns false and never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and resets the flags atomically with respect to the other locked blocks; no view
        // is changed because nothing is bound.
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityPublishGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and relies on bind to check that the root carries the
        // layout's tag before it builds the binding.
        return bind(inflater.inflate(R.layout.activity_publish_goods, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPublishGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root, attaches the view if attachToRoot is
        // true, and returns the binding, which is cast to this class.
        return (ActivityPublishGoodsBinding) android.databinding.DataBindingUtil.<ActivityPublishGoodsBinding>inflate(inflater, R.layout.activity_publish_goods, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPublishGoodsBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishGoodsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A mismatched or null tag throws a RuntimeException naming the tag found, so no binding
        // is built from a view of another layout.
        if (!"layout/activity_publish_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPublishGoodsBinding(bindingComponent, view);
    }
}
