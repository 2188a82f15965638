/*
 * Gives typed, final references to the twelve id-bearing views of the activity_product_message
 * layout, plus a private reference to the outer LinearLayout. The static id table tells
 * mapBindings which slot each view goes into, and the constructor reads those slots in a fixed
 * way. Callers get an instance through inflate, which may go through bind, or through bind
 * directly, and bind rejects any view whose tag is not this layout's marker. Because nothing is
 * bound to data, executeBindings only clears the dirty flag that invalidateAll set.
 */
package org.obvaren.dddc.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.obvaren.dddc.R;

public class ActivityProductMessageBinding extends android.databinding.ViewDataBinding {

    /**
     * A null include table means mapBindings looks for no nested include bindings in this layout.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot numbers run from 1 to 12 in the order of the put calls below; slot 0 is not in the
     * table and holds the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toButton, 2);
        sViewsWithIds.put(R.id.refresh, 3);
        sViewsWithIds.put(R.id.zsvView, 4);
        sViewsWithIds.put(R.id.ivImage, 5);
        sViewsWithIds.put(R.id.relayout, 6);
        sViewsWithIds.put(R.id.frameLayout, 7);
        sViewsWithIds.put(R.id.ivHead, 8);
        sViewsWithIds.put(R.id.tvCompanyName, 9);
        sViewsWithIds.put(R.id.tvp, 10);
        sViewsWithIds.put(R.id.tvCommentNum, 11);
        sViewsWithIds.put(R.id.recyclerview, 12);
    }

    // views
    @NonNull
    public final android.widget.FrameLayout frameLayout;

    @NonNull
    public final com.custom.RoundImageView ivHead;

    @NonNull
    public final android.widget.ImageView ivImage;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerview;

    @NonNull
    public final com.cjj.MaterialRefreshLayout refresh;

    @NonNull
    public final android.widget.RelativeLayout relayout;

    @NonNull
    public final android.widget.Button toButton;

    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;

    @NonNull
    public final android.widget.TextView tvCommentNum;

    @NonNull
    public final android.widget.TextView tvCompanyName;

    @NonNull
    public final android.widget.LinearLayout tvp;

    @NonNull
    public final com.custom.RecycerScrollView zsvView;

    public ActivityProductMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // 13 slots hold the root at index 0 and the twelve mapped ids at 1 through 12, the highest
        // being recyclerview at 12.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.frameLayout = (android.widget.FrameLayout) bindings[7];


        this.ivHead = (com.custom.RoundImageView) bindings[8];


        this.ivImage = (android.widget.ImageView) bindings[5];


        // mboundView0 stays private because only the constructor uses it, to drop the root's
        // layout tag on the next line.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];

        // Clearing the tag means the layout marker string that bind checked is no longer on the
        // view once the binding exists.
        this.mboundView0.setTag(null);
        this.recyclerview = (android.support.v7.widget.RecyclerView) bindings[12];


        this.refresh = (com.cjj.MaterialRefreshLayout) bindings[3];


        this.relayout = (android.widget.RelativeLayout) bindings[6];


        this.toButton = (android.widget.Button) bindings[2];


        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];


        this.tvCommentNum = (android.widget.TextView) bindings[11];


        this.tvCompanyName = (android.widget.TextView) bindings[9];


        this.tvp = (android.widget.LinearLayout) bindings[10];


        this.zsvView = (com.custom.RecycerScrollView) bindings[4];


        // Registers this binding on the root, which lets the data binding library find it again
        // from the view.
        setRootTag(root);
        // Starts with one pending rebind, so a fresh binding reports pending work until
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones starting value with a single bit; either way the flags are
            // nonzero and a rebind is pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The check reads mDirtyFlags under the lock so that it sees the value that
            // invalidateAll or executeBindings last wrote.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and ignores the value, since no variable field exists in this
        // class to receive it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field is tracked, so every call returns false and asks for no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Swaps the flags to 0 under the lock; with no expressions to evaluate, clearing the flag
        // is all the method does.
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityProductMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProductMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and no attach, bind then checks the tag of the freshly inflated root
        // before construction.
        return bind(inflater.inflate(R.layout.activity_product_message, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityProductMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProductMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The four-argument path lets DataBindingUtil inflate the view and build the binding; the
        // cast assumes it produced this class for activity_product_message.
        return (ActivityProductMessageBinding) android.databinding.DataBindingUtil.<ActivityProductMessageBinding>inflate(inflater, R.layout.activity_product_message, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityProductMessageBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProductMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, raises a RuntimeException that quotes the tag that was
        // found, and no binding is built.
        if (!"layout/activity_product_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProductMessageBinding(bindingComponent, view);
    }
}
