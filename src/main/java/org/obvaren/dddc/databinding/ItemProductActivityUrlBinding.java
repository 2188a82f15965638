/*
 * Wraps item_product_activity_url and gives typed access to its Toolbar, a ProgressBar named Prs,
 * the LinearLayout llItem and a WebView. The static inflate and bind methods build or accept the
 * view tree, check the layout tag and call the constructor. The constructor locates the four views
 * and the root in one pass with mapBindings. There are no variables or expressions, so the rebind
 * cycle only sets mDirtyFlags to 1 and clears it again.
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
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import org.obvaren.dddc.R;

/**
 * Binding for item_product_activity_url: the views with ids; no variables or expressions.
 */
public class ItemProductActivityUrlBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers 1 to 4 are for the ids and slot 0 is the root. For example, webView, put at 4,
     * is read back from bindings[4].
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout llItem;
    @NonNull
    public final ProgressBar Prs;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final WebView webView;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Nonzero while a rebind is pending. Every access holds the lock on this.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.Prs, 2);
        sViewsWithIds.put(R.id.ll_item, 3);
        sViewsWithIds.put(R.id.webView, 4);
    }

    public ItemProductActivityUrlBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Five slots hold the root plus four ids. The size must stay one more than the highest
        // slot in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.llItem = (LinearLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the root's layout tag after it was matched, so a later bind() on the same view
        // throws.
        this.mboundView0.setTag(null);
        this.Prs = (ProgressBar) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        this.webView = (WebView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * True from construction until the scheduled executeBindings has run.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No observable fields were registered, as the 0 passed to super shows, so there is never a
     * change to report.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemProductActivityUrlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemProductActivityUrlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemProductActivityUrlBinding) DataBindingUtil.inflate(inflater, R.layout.item_product_activity_url, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemProductActivityUrlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemProductActivityUrlBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent and not attached, then checked and bound through bind().
        return bind(inflater.inflate(R.layout.item_product_activity_url, null, false), bindingComponent);
    }

    @NonNull
    public static ItemProductActivityUrlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemProductActivityUrlBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for views of other layouts, and for already-bound roots whose tag was cleared.
        if ("layout/item_product_activity_url_0".equals(view.getTag())) {
            return new ItemProductActivityUrlBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
