/*
 * Gives typed access to the account security layout's toolbar, relative layout and clock image,
 * plus its LinearLayout root. Instances come from `inflate` or `bind`. The `inflate` overloads
 * either let DataBindingUtil build one, or inflate the raw view and pass it to `bind`, which
 * checks the root tag before constructing. The constructor fills the fields from the array
 * `mapBindings` returns, then marks everything dirty. `executeBindings` has nothing to write into
 * the views and only clears the flag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import org.obvaren.dddc.R;

public class ActivityAccountSecurityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the `mapBindings` array; slot 0 is the root, so the three
     * ids take slots 1 to 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView imgClock;
    /**
     * Pending-rebind bits, read and written only under `synchronized(this)`; any nonzero value
     * makes `hasPendingBindings` return true.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RelativeLayout rlAccountSecurity;
    @NonNull
    public final Toolbar toolbar;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.rl_account_security, 2);
        sViewsWithIds.put(R.id.img_clock, 3);
    }

    public ActivityAccountSecurityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Size 4 covers the root plus the three table entries; an id given a higher slot would
        // need a larger count.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imgClock = (ImageView) bindings[3];
        this.rootView = (LinearLayout) bindings[0];
        // Drops the layout tag that `bind` matched; `setRootTag` below then ties this binding to
        // the root view.
        this.rootView.setTag(null);
        this.rlAccountSecurity = (RelativeLayout) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used, since no variables or observable fields are tracked.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            // Reads and clears the flags under the lock; with nothing bound, clearing is the whole
            // pass and `hasPendingBindings` turns false.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever requests a rebind.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @NonNull
    public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAccountSecurityBinding) DataBindingUtil.inflate(inflater, R.layout.activity_account_security, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the view reaches `bind` detached.
        return bind(inflater.inflate(R.layout.activity_account_security, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAccountSecurityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAccountSecurityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name and index 0 passes; any other tag, or none,
        // raises RuntimeException naming the tag found.
        if ("layout/activity_account_security_0".equals(view.getTag())) {
            return new ActivityAccountSecurityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
