/*
 * Gives typed access to ten views of activity_personal_certificate: the toolbar, name, identity
 * and mobile fields, four image views, a status text and a confirm button, alongside the private
 * root. The static block assigns each view id a slot, mapBindings fills an array of those slots
 * from the view tree, and the constructor casts them into the fields. Both inflate paths end at
 * the constructor, and bind rejects any view whose tag does not name this layout. After
 * construction the dirty flag is set; executeBindings clears it and changes nothing in the views.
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
import android.widget.TextView;

import org.obvaren.dddc.R;

/**
 * Binding for activity_personal_certificate: the views with ids; no variables or expressions.
 */
public class ActivityPersonalCertificateBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final EditText etIdentity;
    @NonNull
    public final EditText etMobile;
    @NonNull
    public final EditText etName;
    @NonNull
    public final ImageView imgAddCert;
    @NonNull
    public final ImageView imgAddCertFront;
    @NonNull
    public final ImageView imgAddCertReverse;
    @NonNull
    public final ImageView imgAddPhoto;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Synchronized on this binding. It stays nonzero from construction until executeBindings sets
     * it to 0.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Slot 0 is left for the root, so the ten ids use slots 1 to 10. Each number must match
        // the index read in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.et_name, 2);
        sViewsWithIds.put(R.id.et_identity, 3);
        sViewsWithIds.put(R.id.et_mobile, 4);
        sViewsWithIds.put(R.id.img_add_photo, 5);
        sViewsWithIds.put(R.id.img_add_cert_front, 6);
        sViewsWithIds.put(R.id.img_add_cert_reverse, 7);
        sViewsWithIds.put(R.id.img_add_cert, 8);
        sViewsWithIds.put(R.id.tv_status, 9);
        sViewsWithIds.put(R.id.btn_confirm, 10);
    }

    public ActivityPersonalCertificateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Eleven slots cover the root plus ten ids. For example, R.id.et_name is slot 2 and
        // becomes etName, and R.id.btn_confirm is slot 10 and becomes btnConfirm.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // A view whose class differs from the field type makes this cast throw ClassCastException.
        this.btnConfirm = (Button) bindings[10];
        this.etIdentity = (EditText) bindings[3];
        this.etMobile = (EditText) bindings[4];
        this.etName = (EditText) bindings[2];
        this.imgAddCert = (ImageView) bindings[8];
        this.imgAddCertFront = (ImageView) bindings[6];
        this.imgAddCertReverse = (ImageView) bindings[7];
        this.imgAddPhoto = (ImageView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Dropping the root's layout tag stops the same view from being bound a second time
        // through bind.
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.tvStatus = (TextView) bindings[9];
        setRootTag(root);
        // Sets the flag to 1 and asks the library to rebind. That rebind reaches executeBindings,
        // which clears the flag.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Requested after leaving the synchronized block.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, whether -1 or 1, counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without keeping the value.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, since the superclass received 0, so this always answers false.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // The views carry no data expressions, so only the flag is cleared.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityPersonalCertificateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPersonalCertificateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The result is cast to this class. The layout's root must be the view this binding wraps.
        return (ActivityPersonalCertificateBinding) DataBindingUtil.inflate(inflater, R.layout.activity_personal_certificate, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPersonalCertificateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPersonalCertificateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The parent is null and nothing is attached, so the returned view is the layout root,
        // which bind then checks.
        return bind(inflater.inflate(R.layout.activity_personal_certificate, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPersonalCertificateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPersonalCertificateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The constant's equals tolerates a null tag, which simply fails the test.
        if ("layout/activity_personal_certificate_0".equals(view.getTag())) {
            return new ActivityPersonalCertificateBinding(bindingComponent, view);
        }
        // Any view without this exact tag, such as one already bound, ends here.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
