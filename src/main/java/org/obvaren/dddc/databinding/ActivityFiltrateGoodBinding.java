/*
 * Wraps the activity_filtrate_good layout, giving callers typed handles to its top bar, three
 * start/end/truck filter rows (each a LinearLayout with a TextView and an ImageView), a
 * MaterialRefreshLayout around a RecyclerView, and a loadend TextView. The inflate and bind
 * factories all reach the constructor, which fills one array from the view tree and takes each
 * field from the slot set in the static table. A dirty-flag field, guarded by the instance lock,
 * is set by invalidateAll, read by hasPendingBindings and cleared by executeBindings.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;

import org.obvaren.dddc.R;

@SuppressWarnings("unchecked")
public class ActivityFiltrateGoodBinding  extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow layout order, and the constructor casts each slot to a fixed type,
        // so a changed view type or id in the layout breaks these casts at runtime.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.ll_start, 3);
        sViewsWithIds.put(R.id.tv_start, 4);
        sViewsWithIds.put(R.id.iv_start, 5);
        sViewsWithIds.put(R.id.ll_end, 6);
        sViewsWithIds.put(R.id.tv_end, 7);
        sViewsWithIds.put(R.id.iv_end, 8);
        sViewsWithIds.put(R.id.ll_truck, 9);
        sViewsWithIds.put(R.id.tv_truck, 10);
        sViewsWithIds.put(R.id.iv_truck, 11);
        sViewsWithIds.put(R.id.refresh, 12);
        sViewsWithIds.put(R.id.rv_view, 13);
        sViewsWithIds.put(R.id.loadend, 14);
    }
    // views
    @NonNull
    public final ImageView ivEnd;
    @NonNull
    public final ImageView ivStart;
    @NonNull
    public final ImageView ivTruck;
    @NonNull
    public final LinearLayout llEnd;
    @NonNull
    public final LinearLayout llStart;
    @NonNull
    public final LinearLayout llTruck;
    @NonNull
    public final TextView loadend;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final MaterialRefreshLayout refresh;
    @NonNull
    public final RelativeLayout rlTop;
    @NonNull
    public final RecyclerView rvView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvEnd;
    @NonNull
    public final TextView tvStart;
    @NonNull
    public final TextView tvTruck;

    /**
     * All bits set at construction, so a fresh binding reports pending work until executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1;

    public ActivityFiltrateGoodBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 15 slots are slot 0 for the root plus the 14 ids in the table; a smaller count would
        // leave the higher slots, up to loadend at 14, outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.ivEnd = (ImageView) bindings[8];
        // For example, R.id.iv_start was put at slot 5 above, so bindings[5] is that ImageView.
        this.ivStart = (ImageView) bindings[5];
        this.ivTruck = (ImageView) bindings[11];
        this.llEnd = (LinearLayout) bindings[6];
        this.llStart = (LinearLayout) bindings[3];
        this.llTruck = (LinearLayout) bindings[9];
        this.loadend = (TextView) bindings[14];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout marker tag once mapping has used it, so calling bind() again on
        // this view throws.
        this.mboundView0.setTag(null);
        this.refresh = (MaterialRefreshLayout) bindings[12];
        this.rlTop = (RelativeLayout) bindings[1];
        this.rvView = (RecyclerView) bindings[13];
        this.toolbar = (Toolbar) bindings[2];
        this.tvEnd = (TextView) bindings[7];
        this.tvStart = (TextView) bindings[4];
        this.tvTruck = (TextView) bindings[10];
        // Attaches this binding to the root view so the view can later be mapped back to it.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 exists in the flag mapping below, so invalidating always sets exactly
            // 0x1.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind is still owed; the check runs under the same lock that
            // executeBindings uses to clear the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together keeps a concurrent invalidateAll from being
            // overwritten.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): common
    flag mapping end*/
    @NonNull
    public static ActivityFiltrateGoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFiltrateGoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityFiltrateGoodBinding)DataBindingUtil.<ActivityFiltrateGoodBinding>inflate(inflater, org.obvaren.dddc.R.layout.activity_filtrate_good, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFiltrateGoodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFiltrateGoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the marker-tag check below
        // still applies on this path.
        return bind(inflater.inflate(org.obvaren.dddc.R.layout.activity_filtrate_good, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityFiltrateGoodBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFiltrateGoodBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this exact layout tag is accepted; any other or null tag raises a
        // RuntimeException naming the tag found.
        if (!"layout/activity_filtrate_good_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFiltrateGoodBinding(bindingComponent, view);
    }
}
