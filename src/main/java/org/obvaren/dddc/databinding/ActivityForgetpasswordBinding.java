/*
 * Binds the activity_forgetpassword layout to typed fields: the toolbar, the email and phone rows,
 * the phone, code and password inputs, the send-code text, the visibility image, a divider View
 * and the buttons. The constructor has mapBindings walk the view tree using the static id table,
 * then casts each slot of a seventeen-slot array into its field. The four inflate overloads and
 * bind(View) all end in that constructor, and bind first checks the root's layout tag. Nothing is
 * bound from variables or observables, so the dirty-flag methods only track whether a rebind is
 * pending.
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

public class ActivityForgetpasswordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btn;
    @NonNull
    public final TextView email;
    @NonNull
    public final LinearLayout emailView;
    @NonNull
    public final EditText forgetpwdCode;
    @NonNull
    public final LinearLayout forgetpwdHavecodeview;
    @NonNull
    public final Button forgetpwdNocodebtn;
    @NonNull
    public final LinearLayout forgetpwdNocodeview;
    @NonNull
    public final EditText forgetpwdPhone;
    @NonNull
    public final EditText forgetpwdPwd;
    @NonNull
    public final TextView forgetpwdSendcode;
    @NonNull
    public final TextView phone;
    @NonNull
    public final LinearLayout phoneView;
    /**
     * Typed as a plain View, so callers can only use generic View methods on it, such as
     * setVisibility.
     */
    @NonNull
    public final View registerCodeline;
    @NonNull
    public final LinearLayout registerCodeview;
    @NonNull
    public final ImageView see;
    @NonNull
    public final Toolbar toolbar;
    /**
     * The root LinearLayout stays private; the constructor uses it only to clear its layout tag.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Every bit set at start, so the binding reads as pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1;

    static {
        // Gives each id its slot in the bindings array, 1 to 16, since slot 0 holds the root; the
        // numbers must match the indexes the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.forgetpwd_nocodeview, 2);
        sViewsWithIds.put(R.id.email_view, 3);
        sViewsWithIds.put(R.id.email, 4);
        sViewsWithIds.put(R.id.phone_view, 5);
        sViewsWithIds.put(R.id.phone, 6);
        sViewsWithIds.put(R.id.forgetpwd_nocodebtn, 7);
        sViewsWithIds.put(R.id.forgetpwd_havecodeview, 8);
        sViewsWithIds.put(R.id.forgetpwd_phone, 9);
        sViewsWithIds.put(R.id.forgetpwd_sendcode, 10);
        sViewsWithIds.put(R.id.register_codeview, 11);
        sViewsWithIds.put(R.id.forgetpwd_code, 12);
        sViewsWithIds.put(R.id.register_codeline, 13);
        sViewsWithIds.put(R.id.forgetpwd_pwd, 14);
        sViewsWithIds.put(R.id.see, 15);
        sViewsWithIds.put(R.id.btn, 16);
    }

    public ActivityForgetpasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 17 is the sixteen id-mapped views plus the root; e.g. forgetpwd_code was put at
        // 12, so bindings[12] becomes forgetpwdCode, and register_codeline at 13 becomes
        // registerCodeline.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.btn = ((Button) bindings[16]);
        this.email = ((TextView) bindings[4]);
        this.emailView = ((LinearLayout) bindings[3]);
        this.forgetpwdCode = ((EditText) bindings[12]);
        this.forgetpwdHavecodeview = ((LinearLayout) bindings[8]);
        this.forgetpwdNocodebtn = ((Button) bindings[7]);
        this.forgetpwdNocodeview = ((LinearLayout) bindings[2]);
        this.forgetpwdPhone = ((EditText) bindings[9]);
        this.forgetpwdPwd = ((EditText) bindings[14]);
        this.forgetpwdSendcode = ((TextView) bindings[10]);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        // Drops the layout tag that bind checked; setRootTag then stores this binding on the root
        // view instead.
        this.mboundView0.setTag(null);
        this.phone = ((TextView) bindings[6]);
        this.phoneView = ((LinearLayout) bindings[5]);
        this.registerCodeline = ((View) bindings[13]);
        this.registerCodeview = ((LinearLayout) bindings[11]);
        this.see = ((ImageView) bindings[15]);
        this.toolbar = ((Toolbar) bindings[1]);
        this.setRootTag(root);
        // Sets the pending flag and schedules executeBindings, so each new binding starts with one
        // rebind queued.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag access is under the lock on this, so invalidateAll from any thread and
        // executeBindings do not interleave.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction, or after invalidateAll, until executeBindings resets the
            // flag.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            // Resetting to zero is the whole effect; no view value is written.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as handled and its value is ignored.
        return true;
    }

    @NonNull
    public static ActivityForgetpasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with DataBindingUtil's default component.
        return ActivityForgetpasswordBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgetpasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding for it; with attachToRoot
        // true the view is added to root, otherwise root only supplies layout parameters.
        return (ActivityForgetpasswordBinding) DataBindingUtil.inflate(inflater, R.layout.activity_forgetpassword, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityForgetpasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, so the view gets no parent.
        return ActivityForgetpasswordBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgetpasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then checks and wraps the view through
        // bind.
        return ActivityForgetpasswordBinding.bind(inflater.inflate(R.layout.activity_forgetpassword, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityForgetpasswordBinding bind(@NonNull View view) {
        return ActivityForgetpasswordBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgetpasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal this exact layout string; a view from another layout, or one with a
        // null tag, throws with that tag in the message.
        if (!"layout/activity_forgetpassword_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityForgetpasswordBinding(bindingComponent, view);
    }
}
