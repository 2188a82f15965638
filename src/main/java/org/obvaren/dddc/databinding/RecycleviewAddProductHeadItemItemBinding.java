/*
 * Binds an inflated recycleview_add_product_head_item_item layout and exposes its views as public
 * fields. Those are an inner ll_item LinearLayout, the tv_xing, tv_title and tv_value text views,
 * the et_content and et_area EditTexts, a SwitchCompat and the iv_arrow ImageView. All inflate and
 * bind overloads end in the constructor. The constructor takes each view from the slot number set
 * in the static block, clears the root's layout tag and leaves a rebind pending. With no variables
 * or expressions, executeBindings only clears mDirtyFlags, so every view keeps its layout state.
 */
package org.obvaren.dddc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.dddc.R;

/**
 * Binding for recycleview_add_product_head_item_item: the views with ids; no variables or expressions.
 */
public class RecycleviewAddProductHeadItemItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids to slots 1 to 8 in this order: ll_item, tv_xing, tv_title, et_content, tv_value,
     * switchc, iv_arrow, et_area. Slot 0 stays for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText etArea;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final ImageView ivArrow;
    /**
     * A LinearLayout with its own id, held in slot 1 and separate from the private root in slot 0.
     */
    @NonNull
    public final LinearLayout llItem;
    @NonNull
    public final SwitchCompat switchc;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvValue;
    @NonNull
    public final TextView tvXing;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Set to 1 when a rebind is requested and to 0 once executeBindings runs.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_item, 1);
        sViewsWithIds.put(R.id.tv_xing, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.et_content, 4);
        sViewsWithIds.put(R.id.tv_value, 5);
        sViewsWithIds.put(R.id.switchc, 6);
        sViewsWithIds.put(R.id.iv_arrow, 7);
        sViewsWithIds.put(R.id.et_area, 8);
    }

    public RecycleviewAddProductHeadItemItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Nine slots: eight views with ids plus the root. The count must stay one above the
        // highest slot number in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Each cast must match the view type in the layout at that slot; for example, slot 8
        // (et_area) is read as an EditText.
        this.etArea = (EditText) bindings[8];
        this.etContent = (EditText) bindings[4];
        this.ivArrow = (ImageView) bindings[7];
        this.llItem = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared after bind matched it, so a second bind on this view
        // throws.
        this.mboundView0.setTag(null);
        this.switchc = (SwitchCompat) bindings[6];
        this.tvTitle = (TextView) bindings[3];
        this.tvValue = (TextView) bindings[5];
        this.tvXing = (TextView) bindings[2];
        // Records this binding on the root so the view can lead back to it.
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    /**
     * Sets the flag under the lock shared with hasPendingBindings and executeBindings, then
     * requests the rebind outside it.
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
     * Returns true for every id and keeps nothing, since no variable exists in the layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Nothing is observed, so no change ever causes a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only the flag is cleared; the switch state, the EditText contents and the arrow are never
     * set here.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RecycleviewAddProductHeadItemItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecycleviewAddProductHeadItemItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil performs the inflate and tag check and returns this binding, attached to
        // root only when attachToRoot is true.
        return (RecycleviewAddProductHeadItemItemBinding) DataBindingUtil.inflate(inflater, R.layout.recycleview_add_product_head_item_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecycleviewAddProductHeadItemItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecycleviewAddProductHeadItemItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent and then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.recycleview_add_product_head_item_item, null, false), bindingComponent);
    }

    @NonNull
    public static RecycleviewAddProductHeadItemItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecycleviewAddProductHeadItemItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one whose tag was already cleared by an earlier bind,
        // throws with that tag in the message.
        if ("layout/recycleview_add_product_head_item_item_0".equals(view.getTag())) {
            return new RecycleviewAddProductHeadItemItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
