/*
 * Wraps the activity_filtrate_logistics layout: a top bar with toolbar and title TextView, start
 * and end filter rows (each a LinearLayout, TextView and ImageView), a MaterialRefreshLayout
 * holding a RecyclerView, and a loadend TextView. Each static factory leads to the constructor,
 * which walks the view tree once into an array and reads every field from the slot given in the
 * static id table. The long dirty flag is written by invalidateAll and executeBindings and read by
 * hasPendingBindings, always under the instance lock.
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
public class ActivityFiltrateLogisticsBinding  extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Because tv_title takes slot 3 here, every later view sits one slot higher than it would
        // without it, e.g. ll_start at 4 and tv_start at 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ll_start, 4);
        sViewsWithIds.put(R.id.tv_start, 5);
        sViewsWithIds.put(R.id.iv_start, 6);
        sViewsWithIds.put(R.id.ll_end, 7);
        sViewsWithIds.put(R.id.tv_end, 8);
        sViewsWithIds.put(R.id.iv_end, 9);
        sViewsWithIds.put(R.id.refresh, 10);
        sViewsWithIds.put(R.id.rv_view, 11);
        sViewsWithIds.put(R.id.loadend, 12);
    }
    // views
    @NonNull
    public final ImageView ivEnd;
    @NonNull
    public final ImageView ivStart;
    @NonNull
    public final LinearLayout llEnd;
    @NonNull
    public final LinearLayout llStart;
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
    public final TextView tvTitle;

    /**
     * Set to all ones, so hasPendingBindings returns true until the first executeBindings resets
     * it.
     */
    private long mDirtyFlags = -1;

    public ActivityFiltrateLogisticsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 13 entries are the root at slot 0 plus the 12 ids in the table, the last being loadend
        // at 12.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.ivEnd = (ImageView) bindings[9];
        this.ivStart = (ImageView) bindings[6];
        this.llEnd = (LinearLayout) bindings[7];
        this.llStart = (LinearLayout) bindings[4];
        this.loadend = (TextView) bindings[12];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the root's layout marker tag after mapping, so binding this view a second time
        // fails the tag check in bind().
        this.mboundView0.setTag(null);
        this.refresh = (MaterialRefreshLayout) bindings[10];
        this.rlTop = (RelativeLayout) bindings[1];
        // R.id.rv_view was placed at 11, so the RecyclerView is read from that slot.
        this.rvView = (RecyclerView) bindings[11];
        this.toolbar = (Toolbar) bindings[2];
        this.tvEnd = (TextView) bindings[8];
        this.tvStart = (TextView) bindings[5];
        this.tvTitle = (TextView) bindings[3];
        // Records this binding on the root view so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag defined in the mapping below.
            mDirtyFlags = 0x1L;
        }
        // The flag is set before scheduling, so the rebind sees pending work.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; the read is locked so it cannot interleave with the
            // clear in executeBindings.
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
            // Copy then zero in one locked block, so an invalidateAll arriving afterwards is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): common
    flag mapping end*/
    @NonNull
    public static ActivityFiltrateLogisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFiltrateLogisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding for this layout id and attaches to root only when
        // attachToRoot is true.
        return (ActivityFiltrateLogisticsBinding)DataBindingUtil.<ActivityFiltrateLogisticsBinding>inflate(inflater, org.obvaren.dddc.R.layout.activity_filtrate_logistics, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFiltrateLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFiltrateLogisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent, then checks the tag through bind instead of going through
        // DataBindingUtil.
        return bind(inflater.inflate(org.obvaren.dddc.R.layout.activity_filtrate_logistics, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityFiltrateLogisticsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFiltrateLogisticsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a root whose tag is not exactly this layout marker, including a null tag, with a
        // RuntimeException.
        if (!"layout/activity_filtrate_logistics_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFiltrateLogisticsBinding(bindingComponent, view);
    }
}
