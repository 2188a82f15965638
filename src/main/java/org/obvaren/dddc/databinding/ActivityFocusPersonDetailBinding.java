/*
 * Binds the activity_focus_person_detail layout to typed fields for its toolbar, user image and
 * text views, three photo images inside a LinearLayout, and the send and focausNo buttons. The
 * constructor lets mapBindings walk the view tree with the static id table, then casts each slot
 * of the thirteen-slot array into its field. The inflate overloads and bind(View) all end in that
 * constructor, and bind first checks the root's layout tag. No variables or observables are bound,
 * so invalidateAll, hasPendingBindings and executeBindings only set, test and clear one pending
 * flag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.dddc.R;

public class ActivityFocusPersonDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button focausNo;
    @NonNull
    public final ImageView img1;
    @NonNull
    public final ImageView img2;
    @NonNull
    public final ImageView img3;
    @NonNull
    public final ImageView imgUser;
    @NonNull
    public final LinearLayout linPhoto;
    @NonNull
    public final Button send;
    @NonNull
    public final TextView setting;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvAccount;
    @NonNull
    public final TextView tvCompany;
    @NonNull
    public final TextView tvUser;
    /**
     * The root LinearLayout stays private; the constructor uses it only to clear its layout tag.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings reports true from the moment the object
     * exists.
     */
    private long mDirtyFlags = -1;

    static {
        // Each id gets its fixed slot in the bindings array, 1 to 12, since slot 0 belongs to the
        // root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.setting, 2);
        sViewsWithIds.put(R.id.img_user, 3);
        sViewsWithIds.put(R.id.tv_user, 4);
        sViewsWithIds.put(R.id.tv_account, 5);
        sViewsWithIds.put(R.id.tv_company, 6);
        sViewsWithIds.put(R.id.lin_photo, 7);
        sViewsWithIds.put(R.id.img_1, 8);
        sViewsWithIds.put(R.id.img_2, 9);
        sViewsWithIds.put(R.id.img_3, 10);
        sViewsWithIds.put(R.id.send, 11);
        sViewsWithIds.put(R.id.focaus_no, 12);
    }

    public ActivityFocusPersonDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 13 is the twelve id-mapped views plus the root; e.g. img_2 was put at 9, so
        // bindings[9] becomes img2, and focaus_no at 12 becomes focausNo.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.focausNo = ((Button) bindings[12]);
        this.img1 = ((ImageView) bindings[8]);
        this.img2 = ((ImageView) bindings[9]);
        this.img3 = ((ImageView) bindings[10]);
        this.imgUser = ((ImageView) bindings[3]);
        this.linPhoto = ((LinearLayout) bindings[7]);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        // Removes the layout tag that bind checked; setRootTag below stores this binding on the
        // root in its place.
        this.mboundView0.setTag(null);
        this.send = ((Button) bindings[11]);
        this.setting = ((TextView) bindings[2]);
        this.toolbar = ((Toolbar) bindings[1]);
        this.tvAccount = ((TextView) bindings[5]);
        this.tvCompany = ((TextView) bindings[6]);
        this.tvUser = ((TextView) bindings[4]);
        this.setRootTag(root);
        // Sets the pending flag to 1 and schedules executeBindings, so every new binding has one
        // rebind queued.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock on this keeps the flag consistent when invalidateAll and executeBindings run on
        // different threads.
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
            // Clearing the flag is all this does; no view value is written.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so a change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id as handled and discards the value.
        return true;
    }

    @NonNull
    public static ActivityFocusPersonDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityFocusPersonDetailBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFocusPersonDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding for it; attachToRoot decides
        // whether the view joins root.
        return (ActivityFocusPersonDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_focus_person_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFocusPersonDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityFocusPersonDetailBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFocusPersonDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then checks and wraps the view through
        // bind.
        return ActivityFocusPersonDetailBinding.bind(inflater.inflate(R.layout.activity_focus_person_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFocusPersonDetailBinding bind(@NonNull View view) {
        // Uses the component that DataBindingUtil holds as its default.
        return ActivityFocusPersonDetailBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFocusPersonDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this exact layout string passes; a view from another layout, or
        // one with a null tag, throws.
        if (!"layout/activity_focus_person_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFocusPersonDetailBinding(bindingComponent, view);
    }
}
