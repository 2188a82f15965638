/*
 * Exposes the views of a layout whose root is a LinearLayout holding a toolbar, an image, an inner
 * LinearLayout, a text field and a button, each as a typed field. Every creation path goes through
 * the static inflate or bind methods into the constructor, which collects the views by id, casts
 * them into the fields and then calls invalidateAll to schedule a first pass. No variables or
 * observed fields are declared, so that pass only clears the shared dirty flags under this
 * object's lock.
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

import org.obvaren.dddc.R;

public class ActivityRefuseRefundBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button btn;
    @NonNull
    public final EditText et;
    @NonNull
    public final ImageView img;
    @NonNull
    public final LinearLayout linTop;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings runs; reads and writes happen under the lock on this binding.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.img, 2);
        sViewsWithIds.put(R.id.lin_top, 3);
        sViewsWithIds.put(R.id.et, 4);
        sViewsWithIds.put(R.id.btn, 5);
    }

    public ActivityRefuseRefundBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 declares no observed local fields, which matches onFieldChange returning false for
        // every call.
        super(bindingComponent, root, 0);
        // Size 6 is the root plus the five mapped ids; for example the view with R.id.et lands in
        // bindings[4] and is cast to EditText below, so changing its type in the layout makes that
        // cast throw.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

        this.btn = (Button) bindings[5];
        this.et = (EditText) bindings[4];
        this.img = (ImageView) bindings[2];
        this.linTop = (LinearLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked on the root view.
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[1];

        // Records this binding on the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one flag bit is used, since there are no variables whose changes need separate
            // bits.
            mDirtyFlags = 1L;
        }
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
            // Takes and zeroes the flags in one locked step, so a concurrent invalidateAll is
            // either seen here or left set for the next pass; no view is updated from them.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityRefuseRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRefuseRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRefuseRefundBinding)DataBindingUtil.<ActivityRefuseRefundBinding>inflate(inflater, org.obvaren.dddc.R.layout.activity_refuse_refund, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRefuseRefundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRefuseRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through the tag check in bind.
        return bind(inflater.inflate(org.obvaren.dddc.R.layout.activity_refuse_refund, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRefuseRefundBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRefuseRefundBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with no tag also fails, because equals on null returns false, and the message
        // then ends in null.
        if (!"layout/activity_refuse_refund_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRefuseRefundBinding(bindingComponent, view);
    }
}
