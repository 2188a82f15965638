/*
 * Exposes the views of a layout rooted in a LinearLayout with a toolbar, an inner LinearLayout,
 * three text fields and a submit button. The static inflate and bind methods all reach the
 * constructor, which collects the six id-mapped views by id, casts them into the fields and calls
 * invalidateAll to schedule a pass. No variables or observed fields are declared, so each pass
 * only resets mDirtyFlags, which is read and written under the lock on this object.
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
import android.widget.LinearLayout;

import org.obvaren.dddc.R;

public class ActivityResetPasswordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final EditText loginPwdNew;
    @NonNull
    public final EditText loginPwdNewConfirm;
    @NonNull
    public final EditText loginPwdOld;
    @NonNull
    public final LinearLayout loginView;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final Button submit;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Initialised to all bits so a pass is reported pending before the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.login_view, 2);
        sViewsWithIds.put(R.id.login_pwd_old, 3);
        sViewsWithIds.put(R.id.login_pwd_new, 4);
        sViewsWithIds.put(R.id.login_pwd_new_confirm, 5);
        sViewsWithIds.put(R.id.submit, 6);
    }

    public ActivityResetPasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observed fields, matching onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Seven slots are the root plus six ids; for example R.id.login_pwd_new_confirm was put at
        // 5, so bindings[5] is cast to EditText for loginPwdNewConfirm.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);

        this.loginPwdNew = (EditText) bindings[4];
        this.loginPwdNewConfirm = (EditText) bindings[5];
        this.loginPwdOld = (EditText) bindings[3];
        this.loginView = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root view that bind required.
        this.mboundView0.setTag(null);
        this.submit = (Button) bindings[6];
        this.toolbar = (Toolbar) bindings[1];

        // Saves this binding on the root view so it can be fetched from the view again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit marks the whole binding dirty.
            mDirtyFlags = 1L;
        }
        // Requests a later executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reads and zeroes the flags in one locked step; no view is changed from them.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityResetPasswordBinding)DataBindingUtil.<ActivityResetPasswordBinding>inflate(inflater, org.obvaren.dddc.R.layout.activity_reset_password, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates the tag in bind.
        return bind(inflater.inflate(org.obvaren.dddc.R.layout.activity_reset_password, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityResetPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityResetPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails with a RuntimeException for an untagged view too, since equals on null gives
        // false.
        if (!"layout/activity_reset_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityResetPasswordBinding(bindingComponent, view);
    }
}
