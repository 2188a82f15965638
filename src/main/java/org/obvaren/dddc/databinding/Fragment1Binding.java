/*
 * Gives typed access to the views of the fragment1 layout and keeps its rebinding in step with the
 * binding of the included failure layout. The inflate methods produce the view tree, bind checks
 * the root's layout tag, and the constructor asks mapBindings to fill 17 slots from the static
 * include and id tables. After construction, invalidateAll, hasPendingBindings and executeBindings
 * share the mDirtyFlags bits under a lock on this object. Each of them also forwards to the
 * included binding, so the two never disagree about pending work.
 */
package org.obvaren.dddc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.cjj.MaterialRefreshLayout;

import org.obvaren.dddc.R;

/**
 * Binding for fragment1: the views with ids and the included failure_layout; no variables or expressions.
 */
public class Fragment1Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is the root and slot
     * 1 the include, so these ids fill slots 2 to 16.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView imgClose;
    /**
     * Filled from slot 1 and registered with setContainedBinding, so the methods below call into
     * it directly.
     */
    @Nullable
    public final FailureLayoutBinding include;
    @NonNull
    public final ImageView IvLoc;
    @NonNull
    public final ImageView ivMessage;
    @NonNull
    public final ImageView ivSou;
    @NonNull
    public final ImageView ivZxing;
    @NonNull
    public final LinearLayout llLoc;
    @NonNull
    public final LinearLayout llSearch;
    @NonNull
    public final MaterialRefreshLayout refresh;
    @NonNull
    public final RelativeLayout relBottom;
    @NonNull
    public final RelativeLayout rIvmessage;
    @NonNull
    public final RecyclerView rvView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvLoc;
    @NonNull
    public final TextView tvSou;
    @NonNull
    public final TextView tvToolBar;
    /**
     * Root LinearLayout in slot 0, used only to clear its layout tag during construction.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Value 1 is set by onFieldChange for local slot 0 and value 2 by invalidateAll; zero means
     * nothing is pending.
     */
    private long mDirtyFlags;

    static {
        // Seventeen slots: the root, the include and the fifteen views with ids. The root in slot
        // 0 holds the include named failure_layout, whose binding goes into slot 1 and is inflated
        // from R.layout.failure_layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[]{"failure_layout"}, new int[]{1}, new int[]{R.layout.failure_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.ll_loc, 3);
        sViewsWithIds.put(R.id.IvLoc, 4);
        sViewsWithIds.put(R.id.tvLoc, 5);
        sViewsWithIds.put(R.id.tv_tool_bar, 6);
        sViewsWithIds.put(R.id.ll_search, 7);
        sViewsWithIds.put(R.id.iv_sou, 8);
        sViewsWithIds.put(R.id.tv_sou, 9);
        sViewsWithIds.put(R.id.iv_zxing, 10);
        sViewsWithIds.put(R.id.r_ivmessage, 11);
        sViewsWithIds.put(R.id.iv_message, 12);
        sViewsWithIds.put(R.id.refresh, 13);
        sViewsWithIds.put(R.id.rv_view, 14);
        sViewsWithIds.put(R.id.rel_bottom, 15);
        sViewsWithIds.put(R.id.img_close, 16);
    }

    public Fragment1Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves the single local field slot that onFieldChange handles.
        super(bindingComponent, root, 1);
        // All bits set, so the binding reads as pending until invalidateAll at the end replaces
        // this with 2.
        this.mDirtyFlags = -1;
        // Must run before any field is assigned; each cast below throws ClassCastException if the
        // slot holds another view type.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.imgClose = (ImageView) bindings[16];
        this.include = (FailureLayoutBinding) bindings[1];
        setContainedBinding(this.include);
        this.IvLoc = (ImageView) bindings[4];
        this.ivMessage = (ImageView) bindings[12];
        this.ivSou = (ImageView) bindings[8];
        this.ivZxing = (ImageView) bindings[10];
        this.llLoc = (LinearLayout) bindings[3];
        this.llSearch = (LinearLayout) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker that bind looks for; mapBindings has already read it, so this
        // must stay after the mapping call.
        this.mboundView0.setTag(null);
        this.refresh = (MaterialRefreshLayout) bindings[13];
        this.relBottom = (RelativeLayout) bindings[15];
        this.rIvmessage = (RelativeLayout) bindings[11];
        this.rvView = (RecyclerView) bindings[14];
        this.toolbar = (Toolbar) bindings[2];
        this.tvLoc = (TextView) bindings[5];
        this.tvSou = (TextView) bindings[9];
        this.tvToolBar = (TextView) bindings[6];
        setRootTag(root);
        // Must stay last: invalidateAll calls include.invalidateAll, which needs include assigned
        // above.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so a pending value-1 bit is folded into the full
            // invalidation.
            this.mDirtyFlags = 2L;
        }
        // Also invalidates the include so both bindings rebind together; requestRebind runs
        // outside the lock.
        include.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any dirty bit here is enough; otherwise the include decides, so work pending only in
            // failure_layout still returns true.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables, so every id and value is ignored and true is
        // returned.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only slot 0 with field id 0 counts: it ORs in 1 and returns true. Slot 0 with
                // field id 5, or any other slot, returns false and marks nothing.
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Clearing before the work means a change that arrives during the pass sets a fresh
            // bit instead of being wiped.
            this.mDirtyFlags = 0;
        }
        // The only work: running the include's pending bindings.
        executeBindingsOn(include);
    }

    @NonNull
    public static Fragment1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns null when no default component was set; that null is passed
        // through as is.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Fragment1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates the layout and builds the binding registered for
        // R.layout.fragment1; the cast relies on that being this class.
        return (Fragment1Binding) DataBindingUtil.inflate(inflater, R.layout.fragment1, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static Fragment1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Fragment1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent means the root's layout parameters are not applied; the tree then goes
        // through the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment1, null, false), bindingComponent);
    }

    @NonNull
    public static Fragment1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Fragment1Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal layout/fragment1_0 exactly. A null tag, or one such as
        // layout/fragment_fragment_company_home_0, throws with that tag in the message.
        if ("layout/fragment1_0".equals(view.getTag())) {
            return new Fragment1Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
