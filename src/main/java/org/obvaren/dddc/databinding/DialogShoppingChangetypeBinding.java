/*
 * Exposes the views of a change-type dialog: an image, a type label, a close area, a count row and
 * an OK button. The constructor maps them out of the inflated tree in one pass through
 * mapBindings, using a static id-to-slot table, and keeps them in final fields for callers to wire
 * up. A dirty flag under the instance lock records pending rebinds, but executeBindings has no
 * expressions and only clears it.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.obvaren.dddc.R;

/**
 * Binding for dialog_shopping_changetype: the views with ids; no variables or expressions.
 */
public class DialogShoppingChangetypeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout btnClose;
    @NonNull
    public final Button btnOk;
    @NonNull
    public final ImageView image;
    @NonNull
    public final LinearLayout linCount;
    @NonNull
    public final TextView tvType;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Slots follow the table: image 1, tv_type 2, btn_close 3, lin_count 4 and btn_ok 5, with
        // slot 0 reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.tv_type, 2);
        sViewsWithIds.put(R.id.btn_close, 3);
        sViewsWithIds.put(R.id.lin_count, 4);
        sViewsWithIds.put(R.id.btn_ok, 5);
    }

    public DialogShoppingChangetypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Six slots cover the root and the five ids, so bindings[5] is the last index read below.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // btnClose is a RelativeLayout, not a Button. The cast must match the view type declared
        // for that id, or construction throws ClassCastException.
        this.btnClose = (RelativeLayout) bindings[3];
        this.btnOk = (Button) bindings[5];
        this.image = (ImageView) bindings[1];
        this.linCount = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root tag drops the layout marker that bind checked, leaving room for
        // setRootTag to store this binding.
        this.mboundView0.setTag(null);
        this.tvType = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // After construction, 1 is the only nonzero value ever written, so any nonzero flag
            // means a rebind is pending.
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the id and value and reports true for every call.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this never requests a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogShoppingChangetypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogShoppingChangetypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate creates the view and its binding; the cast relies on it
        // returning this class for this layout.
        return (DialogShoppingChangetypeBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_shopping_changetype, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogShoppingChangetypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogShoppingChangetypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent and no attach gives a root with no container, which bind
        // then checks.
        return bind(inflater.inflate(R.layout.dialog_shopping_changetype, null, false), bindingComponent);
    }

    @NonNull
    public static DialogShoppingChangetypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogShoppingChangetypeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is anything but this layout's root tag, such as a child view with no
        // tag, makes this throw.
        if ("layout/dialog_shopping_changetype_0".equals(view.getTag())) {
            return new DialogShoppingChangetypeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
