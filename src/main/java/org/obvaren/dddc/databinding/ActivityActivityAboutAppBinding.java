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
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.obvaren.dddc.R;

public class ActivityActivityAboutAppBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout aboutUs;
    @NonNull
    public final Button btnOutLogin;
    @NonNull
    public final RelativeLayout customerTel;
    @NonNull
    public final TextView customerTelephone;
    @NonNull
    public final RelativeLayout feedback;
    @NonNull
    public final ImageView ivLogo;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot table for `mapBindings`: ids map to slots 1 to 10 in layout order, slot 0 being the
     * root; for example `btn_out_login` lands in `bindings[9]`, which the constructor casts to
     * Button.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits shared by `invalidateAll`, `hasPendingBindings` and `executeBindings`, each
     * access made while holding this object's lock.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RelativeLayout rvguide;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvCopyright;
    @NonNull
    public final TextView tvVersion;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_logo, 2);
        sViewsWithIds.put(R.id.tv_version, 3);
        sViewsWithIds.put(R.id.customer_tel, 4);
        sViewsWithIds.put(R.id.customer_telephone, 5);
        sViewsWithIds.put(R.id.about_us, 6);
        sViewsWithIds.put(R.id.feedback, 7);
        sViewsWithIds.put(R.id.rvguide, 8);
        sViewsWithIds.put(R.id.btn_out_login, 9);
        sViewsWithIds.put(R.id.tv_copyright, 10);
    }

    public ActivityActivityAboutAppBinding(@NonNull DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // All bits are set before the views are mapped, so the binding counts as pending from the
        // start.
        this.mDirtyFlags = -1;
        // The count 11 is the root plus ten table entries; each element is then cast to its
        // field's widget type, so a layout whose view type differs throws ClassCastException here,
        // and the root's layout tag is cleared just after.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.aboutUs = (RelativeLayout) bindings[6];
        this.btnOutLogin = (Button) bindings[9];
        this.customerTel = (RelativeLayout) bindings[4];
        this.customerTelephone = (TextView) bindings[5];
        this.feedback = (RelativeLayout) bindings[7];
        this.ivLogo = (ImageView) bindings[2];
        (this.rootView = (LinearLayout) bindings[0]).setTag((Object) null);
        this.rvguide = (RelativeLayout) bindings[8];
        this.toolbar = (Toolbar) bindings[1];
        this.tvCopyright = (TextView) bindings[10];
        this.tvVersion = (TextView) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag, as the binding has no variables to track separately.
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Zeroing under the lock is all this pass does, leaving `hasPendingBindings` false
            // until the next `invalidateAll`.
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        return true;
    }

    @NonNull
    public static ActivityActivityAboutAppBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityActivityAboutAppBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // The return type is inferred from the generic `DataBindingUtil.inflate`, which builds
        // this class from the inflated root's tag.
        return DataBindingUtil.inflate(layoutInflater, R.layout.activity_activity_about_app, viewGroup, b, dataBindingComponent);
    }

    @NonNull
    public static ActivityActivityAboutAppBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityActivityAboutAppBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates without a parent and hands the detached root to `bind` for the tag check.
        return bind(layoutInflater.inflate(R.layout.activity_activity_about_app, (ViewGroup) null, false), dataBindingComponent);
    }

    @NonNull
    public static ActivityActivityAboutAppBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityActivityAboutAppBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Accepts only the tag for this layout at index 0; otherwise a RuntimeException reports
        // the tag actually found, which may be null.
        if ("layout/activity_activity_about_app_0".equals(view.getTag())) {
            return new ActivityActivityAboutAppBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
