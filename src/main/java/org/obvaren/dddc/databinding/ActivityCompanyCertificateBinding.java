/*
 * Gives typed access to the views of the activity_company_certificate layout: a toolbar and title,
 * a scroll view holding EditText inputs, image views, a horizontal list, a status text and a
 * confirm button. bind checks that a root came from this layout before the constructor maps its
 * views into fields. The constructor uses mapBindings to fill an 18-slot array and then casts each
 * slot. Nothing is bound from data; the dirty flag only records whether executeBindings has run
 * since the last invalidation.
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

import org.obvaren.dddc.R;

public class ActivityCompanyCertificateBinding extends ViewDataBinding {
    /**
     * Null: the layout is mapped with no included layout bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolTitle, 2);
        sViewsWithIds.put(R.id.scroll, 3);
        sViewsWithIds.put(R.id.et_name, 4);
        sViewsWithIds.put(R.id.et_address, 5);
        sViewsWithIds.put(R.id.et_number, 6);
        sViewsWithIds.put(R.id.et_legal, 7);
        sViewsWithIds.put(R.id.et_identity, 8);
        sViewsWithIds.put(R.id.et_mobile, 9);
        sViewsWithIds.put(R.id.img_add_photo, 10);
        sViewsWithIds.put(R.id.horizontialListview, 11);
        sViewsWithIds.put(R.id.img_add_cert_front, 12);
        sViewsWithIds.put(R.id.img_add_cert_reverse, 13);
        sViewsWithIds.put(R.id.img_add_business_license, 14);
        sViewsWithIds.put(R.id.img_add_license, 15);
        sViewsWithIds.put(R.id.tv_status, 16);
        sViewsWithIds.put(R.id.btn_confirm, 17);
    }
    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final android.widget.EditText etAddress;
    @NonNull
    public final android.widget.EditText etIdentity;
    @NonNull
    public final android.widget.EditText etLegal;
    @NonNull
    public final android.widget.EditText etMobile;
    @NonNull
    public final android.widget.EditText etName;
    @NonNull
    public final android.widget.EditText etNumber;
    @NonNull
    public final com.custom.HorizontialListView horizontialListview;
    @NonNull
    public final android.widget.ImageView imgAddBusinessLicense;
    @NonNull
    public final android.widget.ImageView imgAddCertFront;
    @NonNull
    public final android.widget.ImageView imgAddCertReverse;
    @NonNull
    public final android.widget.ImageView imgAddLicense;
    @NonNull
    public final android.widget.ImageView imgAddPhoto;
    /**
     * The layout's root, kept private; the public way to reach it is getRoot().
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ScrollView scroll;
    @NonNull
    public final android.widget.TextView toolTitle;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvStatus;

    public ActivityCompanyCertificateBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 18 slots: the root plus the 17 ids above. For example, R.id.btn_confirm
        // maps to 17, so bindings[17] becomes btnConfirm. A cast that does not match the layout's
        // widget type throws ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.btnConfirm = (android.widget.Button) bindings[17];
        this.etAddress = (android.widget.EditText) bindings[5];
        this.etIdentity = (android.widget.EditText) bindings[8];
        this.etLegal = (android.widget.EditText) bindings[7];
        this.etMobile = (android.widget.EditText) bindings[9];
        this.etName = (android.widget.EditText) bindings[4];
        this.etNumber = (android.widget.EditText) bindings[6];
        this.horizontialListview = (com.custom.HorizontialListView) bindings[11];
        this.imgAddBusinessLicense = (android.widget.ImageView) bindings[14];
        this.imgAddCertFront = (android.widget.ImageView) bindings[12];
        this.imgAddCertReverse = (android.widget.ImageView) bindings[13];
        this.imgAddLicense = (android.widget.ImageView) bindings[15];
        this.imgAddPhoto = (android.widget.ImageView) bindings[10];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag that bind checked, so this root cannot pass bind a second time.
        this.mboundView0.setTag(null);
        this.scroll = (android.widget.ScrollView) bindings[3];
        this.toolTitle = (android.widget.TextView) bindings[2];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.tvStatus = (android.widget.TextView) bindings[16];
        // Attaches this binding to the root view so the library can look it up from that view.
        setRootTag(root);
        // Leaves a bind pending right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCompanyCertificateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyCertificateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityCompanyCertificateBinding>inflate(inflater, R.layout.activity_company_certificate, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCompanyCertificateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyCertificateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_company_certificate, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCompanyCertificateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyCertificateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this exact tag, whether from another layout or already bound, makes bind
        // throw a RuntimeException that shows the tag it found.
        if (!"layout/activity_company_certificate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCompanyCertificateBinding(bindingComponent, view);
    }
    // dirty flag
    private    long mDirtyFlags = 0xffffffffffffffffL;
}
