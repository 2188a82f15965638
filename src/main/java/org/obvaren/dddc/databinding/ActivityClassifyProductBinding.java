/*
 * Wraps the inflated activity_classify_product layout and gives typed access to its views and to
 * an included failure_layout. The static block tells mapBindings which of twelve array slots each
 * view fills: slot 0 is the root LinearLayout, slot 1 the included binding, and slots 2 to 11 the
 * views with ids. The constructor casts each slot into a final field, makes the include a
 * contained binding and marks everything dirty. Pending work lives in mDirtyFlags under the
 * instance lock. invalidateAll, onChangeInclude and executeBindings change it, and
 * hasPendingBindings reads it together with the include's own state. Two inflate overloads go
 * through DataBindingUtil, and the others go through bind, which checks the root tag.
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
import android.widget.ListView;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.custom.DrawableCenterEditText;

import org.obvaren.dddc.R;

/**
 * Holds one final field per mapped view. There are no layout variables, so the only observed state
 * is the included failure layout.
 */
public class ActivityClassifyProductBinding extends ViewDataBinding {
    /**
     * Describes one included layout, failure_layout, placed inside slot 0 (the root) and stored at
     * slot 1. It is sized to the same 12 slots that the constructor passes to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; for example R.id.rvProduct maps to 10,
     * which the constructor then reads as bindings[10].
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final ImageView back;
    public final TextView btnSearch;
    public final DrawableCenterEditText edittext;
    public final TextView goclassify;
    /**
     * Binding for the included failure_layout. invalidateAll, hasPendingBindings and
     * executeBindings all forward to it.
     */
    @Nullable
    public final FailureLayoutBinding include;
    public final LinearLayout lineTop;
    public final ListView listviews;
    public final TextView loadend;
    /**
     * Root LinearLayout, reached through slot 0 rather than through sViewsWithIds.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bit value 1 records a change reported by the include, bit value 2 a full invalidation, and 0
     * means nothing is pending.
     */
    private long mDirtyFlags;
    public final MaterialRefreshLayout refresh;
    public final RecyclerView rvProduct;
    public final Toolbar toolbar;

    static {
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"failure_layout"}, new int[]{1}, new int[]{R.layout.failure_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.line_top, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.edittext, 5);
        sViewsWithIds.put(R.id.btn_search, 6);
        sViewsWithIds.put(R.id.listviews, 7);
        sViewsWithIds.put(R.id.loadend, 8);
        sViewsWithIds.put(R.id.refresh, 9);
        sViewsWithIds.put(R.id.rvProduct, 10);
        sViewsWithIds.put(R.id.goclassify, 11);
    }

    public ActivityClassifyProductBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, id 0, which onFieldChange routes to the
        // include.
        super(bindingComponent, root, 1);
        // Starts with every bit set so the binding counts as dirty until invalidateAll below
        // overwrites it with 2.
        this.mDirtyFlags = -1;
        // Walks the root's view tree and fills a 12-slot array: the root at 0, the included
        // binding at 1, and the id'd views at the slots given by sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[4];
        this.btnSearch = (TextView) bindings[6];
        this.edittext = (DrawableCenterEditText) bindings[5];
        this.goclassify = (TextView) bindings[11];
        this.include = (FailureLayoutBinding) bindings[1];
        // Makes this binding the container of the include, so the include's rebind requests go
        // through this binding.
        setContainedBinding(this.include);
        this.lineTop = (LinearLayout) bindings[3];
        this.listviews = (ListView) bindings[7];
        this.loadend = (TextView) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root once mapping has read it.
        this.mboundView0.setTag(null);
        this.refresh = (MaterialRefreshLayout) bindings[9];
        this.rvProduct = (RecyclerView) bindings[10];
        this.toolbar = (Toolbar) bindings[2];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites any earlier flags with 2 rather than OR-ing them, invalidates the include, then
     * schedules a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.include.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has any flag set or the include still has pending work. This
     * binding is checked first under the lock, then the include outside it.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables, so any id returns true and nothing is stored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Only local field 0, the include, is observed; a notice with localFieldId 1, for example,
     * returns false and leaves the flags alone.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeInclude((FailureLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 sets bit 1 and returns true; any other field id from the include is ignored.
     */
    private boolean onChangeInclude(FailureLayoutBinding Include, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Takes and clears the flags under the lock, so a change arriving after this point sets them
     * again for the next pass. The only remaining work is running the include's bindings.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.include);
    }

    /**
     * Uses the default DataBindingComponent. With attachToRoot true, the inflated layout is added
     * to root.
     */
    @NonNull
    public static ActivityClassifyProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityClassifyProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityClassifyProductBinding) DataBindingUtil.inflate(inflater, R.layout.activity_classify_product, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityClassifyProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, then hands the new root to bind for the tag
     * check.
     */
    @NonNull
    public static ActivityClassifyProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_classify_product, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityClassifyProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root whose tag is exactly layout/activity_classify_product_0. Any other tag,
     * including null, throws a RuntimeException that names the tag found.
     */
    @NonNull
    public static ActivityClassifyProductBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_classify_product_0".equals(view.getTag())) {
            return new ActivityClassifyProductBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
