/*
 * Exposes the seventeen id-mapped views of a layout rooted in a LinearLayout: the toolbar, phone,
 * code, password, repeat-password and invite fields, their wrapping rows and lines, two image
 * views, the button and two text views. The static inflate and bind methods all end in the
 * constructor, which gathers those views from the tree by id, casts them into the public fields
 * and calls invalidateAll. invalidateAll and executeBindings share mDirtyFlags under the lock on
 * this object; with no variables declared, the scheduled pass only resets that state. bind refuses
 * any view whose tag is not the layout's expected string.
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

public class ActivityRegisterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView registerAgreement;
    @NonNull
    public final Button registerBtn;
    @NonNull
    public final EditText registerCode;
    @NonNull
    public final View registerCodeline;
    @NonNull
    public final LinearLayout registerCodeview;
    @NonNull
    public final EditText registerInvite;
    @NonNull
    public final EditText registerPhone;
    @NonNull
    public final EditText registerPwd;
    @NonNull
    public final LinearLayout registerRepeatInvite;
    @NonNull
    public final View registerRepeatLine;
    @NonNull
    public final EditText registerRepeatPwd;
    @NonNull
    public final LinearLayout registerRepeatView;
    @NonNull
    public final TextView registerSendcode;
    @NonNull
    public final LinearLayout registerView;
    @NonNull
    public final ImageView see1;
    @NonNull
    public final ImageView see2;
    @NonNull
    public final Toolbar toolbar;

    /**
     * All bits set at construction, so a pending pass is reported until executeBindings first
     * runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.register_view, 2);
        sViewsWithIds.put(R.id.register_phone, 3);
        sViewsWithIds.put(R.id.register_sendcode, 4);
        sViewsWithIds.put(R.id.register_codeview, 5);
        sViewsWithIds.put(R.id.register_code, 6);
        sViewsWithIds.put(R.id.register_codeline, 7);
        sViewsWithIds.put(R.id.register_pwd, 8);
        sViewsWithIds.put(R.id.see1, 9);
        sViewsWithIds.put(R.id.register_repeat_view, 10);
        sViewsWithIds.put(R.id.register_repeat_pwd, 11);
        sViewsWithIds.put(R.id.see2, 12);
        sViewsWithIds.put(R.id.register_repeat_line, 13);
        sViewsWithIds.put(R.id.register_repeat_invite, 14);
        sViewsWithIds.put(R.id.register_invite, 15);
        sViewsWithIds.put(R.id.register_btn, 16);
        sViewsWithIds.put(R.id.register_agreement, 17);
    }

    public ActivityRegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing 0 declares no observed fields, which is why onFieldChange never reports a
        // change.
        super(bindingComponent, root, 0);
        // Eighteen slots hold the root plus seventeen ids; for example R.id.register_repeat_pwd
        // was put at 11, so bindings[11] becomes registerRepeatPwd, and R.id.see2 at 12 becomes
        // see2.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);

        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root, which bind required before calling this constructor.
        this.mboundView0.setTag(null);
        this.registerAgreement = (TextView) bindings[17];
        this.registerBtn = (Button) bindings[16];
        this.registerCode = (EditText) bindings[6];
        this.registerCodeline = (View) bindings[7];
        this.registerCodeview = (LinearLayout) bindings[5];
        this.registerInvite = (EditText) bindings[15];
        this.registerPhone = (EditText) bindings[3];
        this.registerPwd = (EditText) bindings[8];
        this.registerRepeatInvite = (LinearLayout) bindings[14];
        this.registerRepeatLine = (View) bindings[13];
        this.registerRepeatPwd = (EditText) bindings[11];
        this.registerRepeatView = (LinearLayout) bindings[10];
        this.registerSendcode = (TextView) bindings[4];
        this.registerView = (LinearLayout) bindings[2];
        this.see1 = (ImageView) bindings[9];
        this.see2 = (ImageView) bindings[12];
        this.toolbar = (Toolbar) bindings[1];

        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass right after the fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit suffices because nothing else is tracked.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial all-bits value, counts as pending.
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
        // Stores nothing and reports true for every id.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock pairs with invalidateAll setting the flag under the same
            // lock, so a request made while a pass runs is not lost.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout and build this class, honouring the given parent
        // and attach choice.
        return (ActivityRegisterBinding)DataBindingUtil.<ActivityRegisterBinding>inflate(inflater, org.obvaren.dddc.R.layout.activity_register, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the tag through bind.
        return bind(inflater.inflate(org.obvaren.dddc.R.layout.activity_register, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Comparing from the string literal means a missing tag fails here with a RuntimeException
        // rather than a NullPointerException.
        if (!"layout/activity_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterBinding(bindingComponent, view);
    }
}
