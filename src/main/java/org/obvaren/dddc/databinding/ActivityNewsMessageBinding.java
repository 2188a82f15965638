/*
 * Gives typed access to the views of the activity_news_message layout under a RelativeLayout root:
 * a toolbar, a toggle button, a MaterialRefreshLayout, a RecyclerView, a RelativeLayout, a
 * LinearLayout, a check box and a text view. Every factory ends in the constructor, which maps ids
 * to a nine-slot array and casts each slot into a field. mDirtyFlags is the only mutable state:
 * invalidateAll sets it and requests a rebind, executeBindings clears it and hasPendingBindings
 * reads it.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import com.cjj.MaterialRefreshLayout;

import org.obvaren.dddc.R;

/**
 * Binding for activity_news_message: the views with ids; no variables or expressions.
 */
public class ActivityNewsMessageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The eight ids fill slots 1 to 8 in put order, with slot 0 kept for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ToggleButton btnEdit;
    @NonNull
    public final CheckBox cbxCollectAll;
    @NonNull
    public final LinearLayout llLayout;
    @NonNull
    public final MaterialRefreshLayout refresh;
    @NonNull
    public final RelativeLayout rlNodata;
    @NonNull
    public final RecyclerView rvMsg;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Nonzero while a rebind is pending; all access is inside synchronized blocks.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btn_edit, 2);
        sViewsWithIds.put(R.id.refresh, 3);
        sViewsWithIds.put(R.id.rv_msg, 4);
        sViewsWithIds.put(R.id.rl_nodata, 5);
        sViewsWithIds.put(R.id.llLayout, 6);
        sViewsWithIds.put(R.id.cbx_collect_all, 7);
        sViewsWithIds.put(R.id.tvDelete, 8);
    }

    public ActivityNewsMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // There are nine slots. For example, R.id.rl_nodata at 5 gives rlNodata, and
        // R.id.cbx_collect_all at 7 gives cbxCollectAll.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnEdit = (ToggleButton) bindings[2];
        this.cbxCollectAll = (CheckBox) bindings[7];
        this.llLayout = (LinearLayout) bindings[6];
        // The root here is a RelativeLayout, so slot 0 is cast to that type.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refresh = (MaterialRefreshLayout) bindings[3];
        this.rlNodata = (RelativeLayout) bindings[5];
        this.rvMsg = (RecyclerView) bindings[4];
        this.toolbar = (Toolbar) bindings[1];
        this.tvDelete = (TextView) bindings[8];
        setRootTag(root);
        // Leaves the flag at 1 and queues the first rebind.
        invalidateAll();
    }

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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored, and true comes back for any id.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, matching the 0 observed fields passed to super.
        return false;
    }

    /**
     * Nothing is bound from data, so this only marks the bindings as done.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityNewsMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewsMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding; the result is cast to this
        // class.
        return (ActivityNewsMessageBinding) DataBindingUtil.inflate(inflater, R.layout.activity_news_message, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityNewsMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewsMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then hands the view to bind.
        return bind(inflater.inflate(R.layout.activity_news_message, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityNewsMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewsMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this exact string, or no tag at all, throws below with the tag in the
        // message.
        if ("layout/activity_news_message_0".equals(view.getTag())) {
            return new ActivityNewsMessageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
