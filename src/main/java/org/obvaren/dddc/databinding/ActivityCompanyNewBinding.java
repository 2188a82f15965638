/*
 * Binds activity_company_new, a company page with a collapsing header, tabs and a ViewPager, and
 * also owns the nested binding of the included failure_layout. The constructor lets mapBindings
 * create the nested binding in slot 1 from sIncludes and the plain views in the slots from
 * sViewsWithIds. It then registers the nested binding as contained so it follows this binding's
 * lifecycle. State is split across two bits: bit 1 (2L) marks a full invalidation and bit 0 (1L)
 * marks a change reported by the included binding. invalidateAll, hasPendingBindings and
 * executeBindings each forward to the included binding, so the pair always rebinds together.
 */
package org.obvaren.dddc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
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
import ru.noties.scrollable.ScrollableLayout;

import org.obvaren.dddc.R;

/**
 * Binding for activity_company_new: the views with ids and the included failure_layout; no variables or expressions.
 */
public class ActivityCompanyNewBinding extends ViewDataBinding {
    /**
     * Describes one include: the root at index 0 holds failure_layout, whose binding is placed in
     * slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnCollect;
    @NonNull
    public final ImageView btnsearch;
    @NonNull
    public final RelativeLayout header;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgCompanyBg;
    @NonNull
    public final ImageView imgHead;
    /**
     * Created by mapBindings from sIncludes rather than found by id, and typed as the included
     * layout's own binding class.
     */
    @Nullable
    public final FailureLayoutBinding include;
    @NonNull
    public final LinearLayout linTopCenter;
    @NonNull
    public final ScrollableLayout mScrollableLayout;
    @NonNull
    public final RelativeLayout rel1;
    @NonNull
    public final RelativeLayout rel2;
    @NonNull
    public final RelativeLayout rel3;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvFocus;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ViewPager viewpager;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Two bits in use: 1L is set when the included binding reports a change, 2L by invalidateAll.
     */
    private long mDirtyFlags;

    static {
        // 19 must equal the array size given to mapBindings: the root, the one include and 17 id
        // slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // Arguments are the parent view index (0, the root), the layout name, the slot for its
        // binding (1) and its layout resource.
        sIncludes.setIncludes(0, new String[]{"failure_layout"}, new int[]{1}, new int[]{R.layout.failure_layout});
        sViewsWithIds = new SparseIntArray();
        // Ids start at 2 because slot 0 is the root and slot 1 is taken by the included binding.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.imgBack, 3);
        sViewsWithIds.put(R.id.lin_top_center, 4);
        sViewsWithIds.put(R.id.btnsearch, 5);
        sViewsWithIds.put(R.id.mScrollableLayout, 6);
        sViewsWithIds.put(R.id.header, 7);
        sViewsWithIds.put(R.id.img_company_bg, 8);
        sViewsWithIds.put(R.id.img_head, 9);
        sViewsWithIds.put(R.id.tvTitle, 10);
        sViewsWithIds.put(R.id.tv_tips, 11);
        sViewsWithIds.put(R.id.tv_focus, 12);
        sViewsWithIds.put(R.id.btn_collect, 13);
        sViewsWithIds.put(R.id.tabs, 14);
        sViewsWithIds.put(R.id.viewpager, 15);
        sViewsWithIds.put(R.id.rel1, 16);
        sViewsWithIds.put(R.id.rel2, 17);
        sViewsWithIds.put(R.id.rel3, 18);
    }

    public ActivityCompanyNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, index 0, which is the included binding that onFieldChange
        // watches.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Passing sIncludes here is what makes slot 1 hold a FailureLayoutBinding instead of a
        // View.
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.btnCollect = (Button) bindings[13];
        this.btnsearch = (ImageView) bindings[5];
        this.header = (RelativeLayout) bindings[7];
        this.imgBack = (ImageView) bindings[3];
        this.imgCompanyBg = (ImageView) bindings[8];
        this.imgHead = (ImageView) bindings[9];
        this.include = (FailureLayoutBinding) bindings[1];
        // Links the nested binding to this one so it is driven by this binding's rebind and
        // lifecycle, which the forwarding in invalidateAll and executeBindings relies on.
        setContainedBinding(this.include);
        this.linTopCenter = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag string, so bind on this same root no longer matches and throws.
        this.mboundView0.setTag(null);
        this.mScrollableLayout = (ScrollableLayout) bindings[6];
        this.rel1 = (RelativeLayout) bindings[16];
        this.rel2 = (RelativeLayout) bindings[17];
        this.rel3 = (RelativeLayout) bindings[18];
        this.tabs = (TabLayout) bindings[14];
        this.toolbar = (Toolbar) bindings[2];
        this.tvFocus = (TextView) bindings[12];
        this.tvTips = (TextView) bindings[11];
        this.tvTitle = (TextView) bindings[10];
        this.viewpager = (ViewPager) bindings[15];
        // Puts this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Marks both this binding and the included one dirty and queues a rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only the invalidate-all bit is set; bit 0 is left for changes that come from the
            // include.
            this.mDirtyFlags = 2L;
        }
        // The included binding must be invalidated as well, or its views would keep stale state.
        include.invalidateAll();
        // Deferred, so a burst of invalidations results in a single executeBindings.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are 0.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the include registered through the constructor's one observed field;
        // any other id is ignored.
        switch (localFieldId) {
            case 0:
                // Only field id 0 marks the binding dirty; changes reported with any other id
                // return false and set nothing.
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    // ORs in bit 0 instead of assigning, so a pending 2L from invalidateAll is
                    // kept.
                    this.mDirtyFlags |= 1L;
                }
                // Returning true tells the base class a rebind is needed.
                return true;
        }
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Both bits are dropped together; this binding has no expressions, so no view is
            // updated here.
            this.mDirtyFlags = 0;
        }
        // Runs the included binding's pending work right after, keeping the two bindings in step.
        executeBindingsOn(include);
    }

    @NonNull
    public static ActivityCompanyNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding, including the nested one, for this layout id; the
        // cast needs the id to belong to this class.
        return (ActivityCompanyNewBinding) DataBindingUtil.inflate(inflater, R.layout.activity_company_new, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCompanyNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then checks the tag through bind, so this path uses the
        // same constructor.
        return bind(inflater.inflate(R.layout.activity_company_new, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCompanyNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this layout's root tag is accepted; the included layout's root or an already bound
        // view reaches the throw.
        if ("layout/activity_company_new_0".equals(view.getTag())) {
            return new ActivityCompanyNewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
