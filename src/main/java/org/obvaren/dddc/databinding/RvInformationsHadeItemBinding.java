/*
 * Binds an inflated rv_informations_hade_item layout and exposes the tv_title, tv_time and
 * tv_comment_num text views and a WebView as public fields. Every inflate and bind path reaches
 * the constructor. The constructor places the views by the slot numbers set in the static block,
 * clears the root's layout tag and marks a rebind pending. The binding pass itself only resets
 * mDirtyFlags, because the layout has no variables or expressions.
 */
package org.obvaren.dddc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.dddc.R;

/**
 * Binding for rv_informations_hade_item: the views with ids; no variables or expressions.
 */
public class RvInformationsHadeItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots per id: tv_title 1, tv_time 2, web_view 3, tv_comment_num 4; the root uses slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView tvCommentNum;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final WebView webView;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Holds 1 while a rebind is pending and 0 after executeBindings.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_time, 2);
        sViewsWithIds.put(R.id.web_view, 3);
        sViewsWithIds.put(R.id.tv_comment_num, 4);
    }

    public RvInformationsHadeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Five slots: four views with ids plus the root. This count must stay one above the
        // largest slot in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag bind matched, so the same root fails bind's check if passed in
        // again.
        this.mboundView0.setTag(null);
        // Read from slot 4 because tv_comment_num was put with 4, even though the field is filled
        // first here.
        this.tvCommentNum = (TextView) bindings[4];
        this.tvTime = (TextView) bindings[2];
        this.tvTitle = (TextView) bindings[1];
        this.webView = (WebView) bindings[3];
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        // Leaves a rebind pending until the first executeBindings.
        invalidateAll();
    }

    /**
     * The flag is written under the object's lock, shared with the other two flag methods;
     * requestRebind is called after the lock is released.
     */
    public void invalidateAll() {
        synchronized (this) {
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
        return false;
    }

    /**
     * Any variable id is reported as handled, but nothing is stored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No observables, so this never asks for a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flag; the WebView gets no content from this binding.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RvInformationsHadeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RvInformationsHadeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and tag-checks the layout and builds this binding, attaching to
        // root only when attachToRoot is true.
        return (RvInformationsHadeItemBinding) DataBindingUtil.inflate(inflater, R.layout.rv_informations_hade_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RvInformationsHadeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RvInformationsHadeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then passed through bind's tag check.
        return bind(inflater.inflate(R.layout.rv_informations_hade_item, null, false), bindingComponent);
    }

    @NonNull
    public static RvInformationsHadeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RvInformationsHadeItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag but this layout's, null included, throws a RuntimeException naming the tag
        // found.
        if ("layout/rv_informations_hade_item_0".equals(view.getTag())) {
            return new RvInformationsHadeItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
