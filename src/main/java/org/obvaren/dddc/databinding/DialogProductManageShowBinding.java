/*
 * Gives typed access to the views of dialog_product_manage_show: title and content TextViews plus
 * two buttons. All inflate and bind overloads meet in the constructor, which maps the view tree
 * once and assigns each final field from its array slot. The layout has no variables, so the dirty
 * flag only records a pending rebind and executeBindings writes to no view.
 */
package org.obvaren.dddc.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import org.obvaren.dddc.R;

/**
 * DataBinder for the layout file dialog_product_manage_show.xml.
 */
public class DialogProductManageShowBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The root occupies slot 0 and the four ids here take 1 to 4, which is why the constructor
     * asks mapBindings for 5 entries.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.cancle, 3);
        sViewsWithIds.put(R.id.confirm, 4);
    }

    // views
    @android.support.annotation.NonNull
    public final android.widget.Button cancle;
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

    public DialogProductManageShowBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent,
                                          @android.support.annotation.NonNull View root) {
        // Passes 0 observable fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Each cast below reads the slot set in sViewsWithIds. If the layout's view types or this
        // table change alone, the wrong view is assigned or the cast throws.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cancle = (android.widget.Button) bindings[3];
        this.confirm = (android.widget.Button) bindings[4];
        this.content = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout marker from the root after mapping, so a second bind() on the same view
        // fails the tag check.
        this.mboundView0.setTag(null);
        this.title = (android.widget.TextView) bindings[1];
        // Attaches this binding to the root view for later lookup from it.
        setRootTag(root);
        // Moves the flag from -1 to 0x1 and requests a rebind. Both values leave
        // hasPendingBindings true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares the lock with executeBindings so this write never lands between its read and its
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
        // Nothing matches in the empty switch, so any id returns true and no value is kept.
        switch (variableId) {
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together is the whole effect: no expression updates a
        // view, and hasPendingBindings becomes false.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static DialogProductManageShowBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static DialogProductManageShowBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The only overloads able to inflate into a parent and attach are this one and its
        // three-argument caller.
        return (DialogProductManageShowBinding) android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, org.obvaren.dddc.R.layout.dialog_product_manage_show, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static DialogProductManageShowBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static DialogProductManageShowBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is given, so the XML root's layout_ attributes produce no LayoutParams. bind
        // then validates the tag.
        return bind(inflater.inflate(org.obvaren.dddc.R.layout.dialog_product_manage_show, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static DialogProductManageShowBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static DialogProductManageShowBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null tag fails too. A view from dialog_product_manage_comment_show has
        // layout/dialog_product_manage_comment_show_0 and is rejected.
        if (!"layout/dialog_product_manage_show_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogProductManageShowBinding(bindingComponent, view);
    }
}
