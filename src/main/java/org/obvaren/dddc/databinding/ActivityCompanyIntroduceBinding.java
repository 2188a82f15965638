/*
 * Gives typed access to the views of activity_company_introduce: toolbar, button, logo image,
 * company name, collect icon, introduction heading and body text. The constructor hands the root
 * to mapBindings, which collects each view that has an id into an array slot taken from
 * sViewsWithIds, and then stores those slots in final fields. Instances come only through the
 * inflate overloads or bind, and every path passes the root-tag check before construction. The
 * layout binds nothing, so invalidateAll, hasPendingBindings and executeBindings only set, read
 * and clear a single pending flag.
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

/**
 * Binding for activity_company_introduce: the views with ids; no variables or expressions.
 */
public class ActivityCompanyIntroduceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each id gets a fixed slot; for example R.id.tvContent maps to 7, so tvContent is read from
     * bindings[7].
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivCollect;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final Button toButton;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvCompanyName;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvIntroduce;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Tracks only whether a rebind is pending; it is always accessed under synchronized(this).
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toButton, 2);
        sViewsWithIds.put(R.id.ivImage, 3);
        sViewsWithIds.put(R.id.tvCompanyName, 4);
        sViewsWithIds.put(R.id.iv_collect, 5);
        sViewsWithIds.put(R.id.tv_introduce, 6);
        sViewsWithIds.put(R.id.tvContent, 7);
    }

    public ActivityCompanyIntroduceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, since the layout holds no observable data.
        super(bindingComponent, root, 0);
        // Every bit set, so the binding is dirty before the first invalidateAll.
        this.mDirtyFlags = -1;
        // Array length 8 holds the root in slot 0 and the seven id slots 1 to 7.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivCollect = (ImageView) bindings[5];
        this.ivImage = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // After this the root no longer carries the layout tag, so bind rejects the same view if
        // it is passed again.
        this.mboundView0.setTag(null);
        this.toButton = (Button) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        this.tvCompanyName = (TextView) bindings[4];
        this.tvContent = (TextView) bindings[7];
        this.tvIntroduce = (TextView) bindings[6];
        // Keeps this binding reachable from its root view for later lookups through the library.
        setRootTag(root);
        // Queues the first rebind; nothing changes on screen because executeBindings only clears
        // the flag.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the -1 from construction with the one flag this class uses.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only after executeBindings has reset the flag to 0.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always true and stores nothing; there are no variables to set.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this always reports no change.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag under the lock completes the rebind that requestRebind queued.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCompanyIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast depends on DataBindingUtil building this class for
        // R.layout.activity_company_introduce.
        return (ActivityCompanyIntroduceBinding) DataBindingUtil.inflate(inflater, R.layout.activity_company_introduce, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCompanyIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and never attaches, then goes through bind so the tag is
        // checked as usual.
        return bind(inflater.inflate(R.layout.activity_company_introduce, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCompanyIntroduceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyIntroduceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag string; other views, or one already bound,
        // fall through.
        if ("layout/activity_company_introduce_0".equals(view.getTag())) {
            return new ActivityCompanyIntroduceBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
