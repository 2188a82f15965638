/*
 * Exposes eleven views of activity_person_data as public final fields: the toolbar, header row and
 * picture, username field, phone text, mail, company and account-security rows, and OK button. The
 * root is kept privately. sViewsWithIds maps each view id to a slot in the array that mapBindings
 * fills, and the constructor casts each slot to its field's type. Inflation runs either through
 * DataBindingUtil or through bind, which checks the root's layout tag. Construction marks the
 * binding dirty, and executeBindings only clears mDirtyFlags because no data flows into these
 * views.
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

/**
 * Binding for activity_person_data: the views with ids; no variables or expressions.
 */
public class ActivityPersonDataBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnOk;
    @NonNull
    public final EditText etUsername;
    @NonNull
    public final ImageView ivHeadPic;
    @NonNull
    public final RelativeLayout rlAccountSecurity;
    @NonNull
    public final RelativeLayout rlCompany;
    @NonNull
    public final RelativeLayout rlHead;
    @NonNull
    public final RelativeLayout rlMail;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvCompanyName;
    @NonNull
    public final TextView tvMail;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Read and written only inside synchronized (this) blocks. Nonzero means a rebind is pending.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Slots run from 1 to 11 because slot 0 belongs to the root. Changing a number here
        // requires the same change to the matching bindings index in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.rl_head, 2);
        sViewsWithIds.put(R.id.iv_head_pic, 3);
        sViewsWithIds.put(R.id.et_username, 4);
        sViewsWithIds.put(R.id.tvPhone, 5);
        sViewsWithIds.put(R.id.rl_mail, 6);
        sViewsWithIds.put(R.id.tv_mail, 7);
        sViewsWithIds.put(R.id.rl_company, 8);
        sViewsWithIds.put(R.id.tvCompanyName, 9);
        sViewsWithIds.put(R.id.rl_account_security, 10);
        sViewsWithIds.put(R.id.btn_ok, 11);
    }

    public ActivityPersonDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Twelve slots hold the root at 0 plus the eleven ids above. For example, R.id.btn_ok maps
        // to 11, so bindings[11] becomes btnOk.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // Each cast assumes the view with that id has the declared class. A different view class
        // in the layout makes the cast throw ClassCastException.
        this.btnOk = (Button) bindings[11];
        this.etUsername = (EditText) bindings[4];
        this.ivHeadPic = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removing the root's layout tag makes a second bind call on the same view throw.
        this.mboundView0.setTag(null);
        this.rlAccountSecurity = (RelativeLayout) bindings[10];
        this.rlCompany = (RelativeLayout) bindings[8];
        this.rlHead = (RelativeLayout) bindings[2];
        this.rlMail = (RelativeLayout) bindings[6];
        this.toolbar = (Toolbar) bindings[1];
        this.tvCompanyName = (TextView) bindings[9];
        this.tvMail = (TextView) bindings[7];
        this.tvPhone = (TextView) bindings[5];
        setRootTag(root);
        // Leaves mDirtyFlags at 1, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use when
            // writing it.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is answered with true, and the value is discarded.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was told of 0 observed fields, so this method never requests a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound to data, so the only work is marking the binding clean.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityPersonDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPersonDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When a parent is given and attachToRoot is true, the inflated view is added to that
        // parent during inflation.
        return (ActivityPersonDataBinding) DataBindingUtil.inflate(inflater, R.layout.activity_person_data, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPersonDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPersonDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then relies on bind to check the tag and
        // build the binding.
        return bind(inflater.inflate(R.layout.activity_person_data, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPersonDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPersonDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's string is accepted. Any other tag, including null,
        // reaches the exception below.
        if ("layout/activity_person_data_0".equals(view.getTag())) {
            return new ActivityPersonDataBinding(bindingComponent, view);
        }
        // Reports the tag that was actually found, which helps when the wrong layout is passed in.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
