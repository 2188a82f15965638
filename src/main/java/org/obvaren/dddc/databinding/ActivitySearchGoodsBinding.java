/*
 * Binds the activity_search_goods layout to typed view fields. Ten view IDs are given slots 1 to
 * 10 in a static table. The constructor hands that table to mapBindings for an eleven-slot array
 * and casts each slot into a field, with slot 0 as the root LinearLayout. The inflate overloads
 * create an instance either through DataBindingUtil.inflate or by inflating without a parent and
 * passing the root to bind, which checks its layout tag. mDirtyFlags moves from -1 to 1 at
 * construction and back to 0 after each pass, and hasPendingBindings reads it.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.obvaren.dddc.R;

public class ActivitySearchGoodsBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button btnSearch;
    @NonNull
    public final TextView destination;
    @NonNull
    public final ImageView imgAdd;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Pending-pass bits, touched only under this object's lock. The start value -1 becomes 1 in
     * the constructor and 0 after executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView originalPlace;
    @NonNull
    public final RelativeLayout rlNodata;
    @NonNull
    public final RelativeLayout rlSearch;
    @NonNull
    public final RecyclerView rvDes;
    @NonNull
    public final RecyclerView rvView;
    @NonNull
    public final Toolbar toolbar;

    static {
        // Slots start at 1 because slot 0 is taken by the root view.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.rl_search, 2);
        sViewsWithIds.put(R.id.iv_search, 3);
        sViewsWithIds.put(R.id.original_place, 4);
        sViewsWithIds.put(R.id.destination, 5);
        sViewsWithIds.put(R.id.rv_des, 6);
        sViewsWithIds.put(R.id.img_add, 7);
        sViewsWithIds.put(R.id.btn_search, 8);
        sViewsWithIds.put(R.id.rv_view, 9);
        sViewsWithIds.put(R.id.rl_nodata, 10);
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Called after the lock is released. It schedules a pass that reaches executeBindings.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            // Reads and clears the flags together under the lock. There are no bound values, so
            // clearing is all a pass does.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivitySearchGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes on the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated into root (attached only if attachToRoot is true), and the
        // binding DataBindingUtil returns is cast to this class.
        return (ActivitySearchGoodsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_search_goods, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySearchGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A detached inflate followed by bind, so the tag check applies here too.
        return bind(inflater.inflate(R.layout.activity_search_goods, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySearchGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchGoodsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root without exactly this tag makes bind throw, and the message includes the tag
        // actually found.
        if ("layout/activity_search_goods_0".equals(view.getTag())) {
            return new ActivitySearchGoodsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change because no observable field is registered.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as handled, but nothing is stored since the class has no
        // variable fields.
        return true;
    }

    public ActivitySearchGoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable fields are tracked by the base class.
        super(bindingComponent, root, 0);
        // Eleven slots: the root at 0 and ten mapped views at 1 to 10. The count must exceed the
        // highest slot in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnSearch = (Button) bindings[8];
        this.destination = (TextView) bindings[5];
        this.imgAdd = (ImageView) bindings[7];
        this.ivSearch = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag from the root once mapping is done.
        this.mboundView0.setTag(null);
        this.originalPlace = (TextView) bindings[4];
        this.rlNodata = (RelativeLayout) bindings[10];
        this.rlSearch = (RelativeLayout) bindings[2];
        this.rvDes = (RecyclerView) bindings[6];
        this.rvView = (RecyclerView) bindings[9];
        this.toolbar = (Toolbar) bindings[1];
        // Keeps this binding on the root view for later lookup from that view.
        setRootTag(root);
        // Sets the flags to 1 and queues the first pass.
        invalidateAll();
    }
}
