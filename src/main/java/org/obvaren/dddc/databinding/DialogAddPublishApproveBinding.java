/*
 * Binds the dialog_add_publish_approve view tree to typed fields: a title TextView, a RecyclerView
 * and two Buttons under a root LinearLayout. Every inflate and bind path reaches the constructor,
 * which looks up each view through the id-to-slot table, casts it into its final field and marks
 * the binding dirty. Callers use the public fields directly after construction. The only mutable
 * state is the dirty flag, which invalidateAll sets, executeBindings clears and hasPendingBindings
 * reads, all under the instance lock.
 */
package org.obvaren.dddc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.dddc.R;

/**
 * Binding for dialog_add_publish_approve: the views with ids; no variables or expressions.
 */
public class DialogAddPublishApproveBinding extends ViewDataBinding {
    /**
     * Null: the layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is kept for the
     * root, so the ids take slots 1 to 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Read from slot 4 of the mapped array, the slot given to R.id.dialog_left.
     */
    @NonNull
    public final Button dialogLeft;
    @NonNull
    public final Button dialogRight;
    @NonNull
    public final TextView dialogTitle;
    @NonNull
    public final RecyclerView rvView;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // The slot numbers here must match the indexes read in the constructor and stay below the
        // count of 5 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_title, 1);
        sViewsWithIds.put(R.id.rv_view, 2);
        sViewsWithIds.put(R.id.dialog_right, 3);
        sViewsWithIds.put(R.id.dialog_left, 4);
    }

    public DialogAddPublishApproveBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Five slots: the root plus the four ids listed in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Each cast assumes the view under that id has this type; a mismatch throws
        // ClassCastException during construction.
        this.dialogLeft = (Button) bindings[4];
        this.dialogRight = (Button) bindings[3];
        this.dialogTitle = (TextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's plain tag is dropped once the slots are filled, so bind can no longer match
        // this view.
        this.mboundView0.setTag(null);
        this.rvView = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // The lock is released before the rebind is requested.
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There is nothing to store; true comes back for every id.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered 0 observable fields, so no field change can ask for a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogAddPublishApproveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAddPublishApproveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil with the layout id and casts its result to this class.
        return (DialogAddPublishApproveBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_add_publish_approve, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogAddPublishApproveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAddPublishApproveBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the tree detached from any parent, then routes it through bind, where the tag
        // check applies.
        return bind(inflater.inflate(R.layout.dialog_add_publish_approve, null, false), bindingComponent);
    }

    @NonNull
    public static DialogAddPublishApproveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAddPublishApproveBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag differs from this literal, null included, reaches the throw.
        if ("layout/dialog_add_publish_approve_0".equals(view.getTag())) {
            return new DialogAddPublishApproveBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
