/*
 * Gives typed access to the views of dialog_product_manage_comment_show: two TextViews and one
 * button. Every inflate and bind path reaches the constructor, which maps the view tree once and
 * fills the final fields from fixed slots. No variables are declared, so the dirty flag only marks
 * a pending rebind and executeBindings applies nothing.
 */
package org.obvaren.dddc.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import org.obvaren.dddc.R;

/**
 * DataBinder for the layout file dialog_product_manage_comment_show.xml.
 */
public class DialogProductManageCommentShowBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, and title, content and confirm take 1 to 3, so the array has 4 entries.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.confirm, 3);
    }

    // views
    @android.support.annotation.NonNull
    public final android.widget.Button confirm;
    @android.support.annotation.NonNull
    public final android.widget.TextView content;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.TextView title;

    // pending-rebind flags; all set until the first bind
    private long mDirtyFlags = -1;

    public DialogProductManageCommentShowBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent,
                                                 @android.support.annotation.NonNull View root) {
        // 0 observable fields, consistent with the empty onFieldChange.
        super(bindingComponent, root, 0);
        // The indexes read below must stay in step with sViewsWithIds. A mismatch assigns the
        // wrong view or fails a cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.confirm = (android.widget.Button) bindings[3];
        this.content = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's layout marker after mapping, so binding this same view a second time
        // throws in bind().
        this.mboundView0.setTag(null);
        this.title = (android.widget.TextView) bindings[1];
        // Stores this binding on the root so the view can lead back to it.
        setRootTag(root);
        // The flag stays nonzero, so a rebind is pending from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Held under the same lock as executeBindings, so the write cannot split its read from its
        // reset.
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Any id falls through the empty switch and returns true. Nothing is stored.
        switch (variableId) {
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every report returns false and no rebind follows.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. No view is touched, so the sole effect is
        // hasPendingBindings turning false.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static DialogProductManageCommentShowBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static DialogProductManageCommentShowBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // This path can inflate under a parent and optionally attach to it.
        return (DialogProductManageCommentShowBinding) android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, org.obvaren.dddc.R.layout.dialog_product_manage_comment_show, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static DialogProductManageCommentShowBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static DialogProductManageCommentShowBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent, so layout_ attributes on the XML root produce no LayoutParams. bind then
        // checks the tag.
        return bind(inflater.inflate(org.obvaren.dddc.R.layout.dialog_product_manage_comment_show, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static DialogProductManageCommentShowBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static DialogProductManageCommentShowBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null tag fails as well. A view from dialog_product_manage_show carries
        // layout/dialog_product_manage_show_0 and is rejected with that tag in the message.
        if (!"layout/dialog_product_manage_comment_show_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogProductManageCommentShowBinding(bindingComponent, view);
    }
}
