/*
 * Gives typed access to the views of the activity_publish_truck layout: toolbar and search row,
 * origin and destination rows, a RecyclerView of destinations, choice rows with text values, entry
 * fields and a save button. Callers obtain an instance through the inflate overloads or through
 * bind. All of these routes reach the constructor, which maps the tree once with sViewsWithIds and
 * casts each array slot into its field. The binding holds no variables or observed fields.
 * mDirtyFlags, guarded by the instance lock, is therefore its only mutable state, and it is raised
 * by invalidateAll and cleared by executeBindings.
 */
package org.obvaren.dddc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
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

public class ActivityPublishTruckBinding extends ViewDataBinding {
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
        sViewsWithIds.put(R.id.rv_des, 9);
        sViewsWithIds.put(R.id.ll_add_destination, 10);
        sViewsWithIds.put(R.id.ll_type, 11);
        sViewsWithIds.put(R.id.tv_type, 12);
        sViewsWithIds.put(R.id.et_plate_number, 13);
        sViewsWithIds.put(R.id.ll_length, 14);
        sViewsWithIds.put(R.id.tv_length, 15);
        sViewsWithIds.put(R.id.ll_depart, 16);
        sViewsWithIds.put(R.id.tv_depart, 17);
        sViewsWithIds.put(R.id.ll_deadline, 18);
        sViewsWithIds.put(R.id.tv_deadline, 19);
        sViewsWithIds.put(R.id.et_capacity, 20);
        sViewsWithIds.put(R.id.et_volume, 21);
        sViewsWithIds.put(R.id.et_name, 22);
        sViewsWithIds.put(R.id.et_phone, 23);
        sViewsWithIds.put(R.id.et_mobile, 24);
        sViewsWithIds.put(R.id.et_matter, 25);
        sViewsWithIds.put(R.id.btn_save, 26);
    }
    // views
    @NonNull
    public final Button btnSave;
    @NonNull
    public final TextView destination;
    @NonNull
    public final EditText etCapacity;
    @NonNull
    public final EditText etMatter;
    @NonNull
    public final EditText etMobile;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etPlateNumber;
    @NonNull
    public final EditText etVolume;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final LinearLayout llAddDestination;
    @NonNull
    public final LinearLayout llDeadline;
    @NonNull
    public final LinearLayout llDepart;
    @NonNull
    public final LinearLayout llDestination;
    @NonNull
    public final LinearLayout llLength;
    @NonNull
    public final LinearLayout llOriginal;
    @NonNull
    public final LinearLayout llType;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView originalPlace;
    @NonNull
    public final RelativeLayout rlSearch;
    @NonNull
    public final RecyclerView rvDes;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvDeadline;
    @NonNull
    public final TextView tvDepart;
    @NonNull
    public final TextView tvLength;
    @NonNull
    public final TextView tvType;

    public ActivityPublishTruckBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // A local field count of 0 means nothing is observed; onFieldChange therefore always
        // returns false.
        super(bindingComponent, root, 0);
        // 27 slots hold the 26 mapped ids plus the root at index 0. Adding a view to this map
        // means raising this size and adding a matching cast. For instance, R.id.rv_des sits at 9
        // and is read as the RecyclerView rvDes.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.btnSave = (Button) bindings[26];
        this.destination = (TextView) bindings[8];
        this.etCapacity = (EditText) bindings[20];
        this.etMatter = (EditText) bindings[25];
        this.etMobile = (EditText) bindings[24];
        this.etName = (EditText) bindings[22];
        this.etPhone = (EditText) bindings[23];
        this.etPlateNumber = (EditText) bindings[13];
        this.etVolume = (EditText) bindings[21];
        this.ivSearch = (ImageView) bindings[4];
        this.llAddDestination = (LinearLayout) bindings[10];
        this.llDeadline = (LinearLayout) bindings[18];
        this.llDepart = (LinearLayout) bindings[16];
        this.llDestination = (LinearLayout) bindings[7];
        this.llLength = (LinearLayout) bindings[14];
        this.llOriginal = (LinearLayout) bindings[5];
        this.llType = (LinearLayout) bindings[11];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the marker tag from the root so that it no longer carries the layout string;
        // setRootTag below then links the view to this binding.
        this.mboundView0.setTag(null);
        this.originalPlace = (TextView) bindings[6];
        this.rlSearch = (RelativeLayout) bindings[3];
        this.rvDes = (RecyclerView) bindings[9];
        this.title = (TextView) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        this.tvDeadline = (TextView) bindings[19];
        this.tvDepart = (TextView) bindings[17];
        this.tvLength = (TextView) bindings[15];
        this.tvType = (TextView) bindings[12];
        setRootTag(root);
        // Runs after the field initialiser has set mDirtyFlags to all ones. It resets the flags to
        // bit 0 and requests a rebind, so the first frame sees a pending binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag bit used by this class.
                mDirtyFlags = 0x1L;
        }
        // Defers the actual work to executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means executeBindings has not yet consumed the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as handled and the argument is ignored, so nothing changes in the
        // binding.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered for observation here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the reset happen together under the lock, so a concurrent invalidateAll
            // either lands before the copy or leaves its bit for the next pass. No views are
            // updated from the copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityPublishTruckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, which can be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishTruckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.activity_publish_truck under root and returns this
        // binding type. When attachToRoot is false, root is still used for the root's layout
        // parameters.
        return (ActivityPublishTruckBinding)DataBindingUtil.<ActivityPublishTruckBinding>inflate(inflater, R.layout.activity_publish_truck, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPublishTruckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishTruckBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so layout attributes that depend on a parent are not applied to the
        // root. bind then validates the tag before construction.
        return bind(inflater.inflate(R.layout.activity_publish_truck, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPublishTruckBinding bind(@NonNull View view) {
        // Same check as the two-argument form, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishTruckBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or a tag from another layout fails this comparison and throws a
        // RuntimeException that names the tag found, before any cast is attempted.
        if (!"layout/activity_publish_truck_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPublishTruckBinding(bindingComponent, view);
    }
}
