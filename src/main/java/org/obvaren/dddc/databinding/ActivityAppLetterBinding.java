/*
 * Gives typed access to the views of the activity_app_letter layout, such as its toolbar, the
 * message list, the empty-state view and the delete controls. Callers obtain an instance through
 * inflate, which goes through DataBindingUtil or through bind, or through bind directly on an
 * inflated root; bind accepts only a root whose tag names this layout. The constructor uses
 * mapBindings with the static id table to find every view in one pass and stores each one in a
 * final field. No values are bound to views: the dirty flag is set on creation and by
 * invalidateAll, and executeBindings just clears it.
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

public class ActivityAppLetterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btn_edit, 2);
        sViewsWithIds.put(R.id.refresh, 3);
        sViewsWithIds.put(R.id.rv_msg, 4);
        sViewsWithIds.put(R.id.rl_nodata, 5);
        sViewsWithIds.put(R.id.ll_layout, 6);
        sViewsWithIds.put(R.id.cbx_collect_all, 7);
        // Slot 8 is the highest index, so the bindings array needs nine entries, matching the 9
        // passed to mapBindings.
        sViewsWithIds.put(R.id.tvDelete, 8);
    }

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
    /**
     * All bits set (-1) during construction, then 1 after invalidateAll, then 0 once
     * executeBindings runs; guarded by this object's lock.
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityAppLetterBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Zero observable local fields, so onFieldChange is never given a field to react to.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Returns one entry per slot: for example bindings[8] is the view with id tvDelete, cast
        // below to TextView. A wrong slot or type here fails with ClassCastException at
        // construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnEdit = (ToggleButton) bindings[2];
        this.cbxCollectAll = (CheckBox) bindings[7];
        this.llLayout = (LinearLayout) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Drops the layout marker from the root, so a second bind call on this view would throw.
        this.mboundView0.setTag(null);
        this.refresh = (MaterialRefreshLayout) bindings[3];
        this.rlNodata = (RelativeLayout) bindings[5];
        this.rvMsg = (RecyclerView) bindings[4];
        this.toolbar = (Toolbar) bindings[1];
        this.tvDelete = (TextView) bindings[8];
        // Stores this binding on the root view, where DataBindingUtil looks it up later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the same lock that hasPendingBindings and executeBindings take, so a
            // concurrent check sees either the old or the new value.
            this.mDirtyFlags = 1L;
        }
        // Asks the base class to schedule executeBindings rather than run it at once.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Every variable id is reported as accepted; the value is discarded.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; the views keep whatever state the activity
            // gives them.
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityAppLetterBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAppLetterBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning this class for
        // R.layout.activity_app_letter.
        return (ActivityAppLetterBinding) DataBindingUtil.inflate(inflater, R.layout.activity_app_letter, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAppLetterBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAppLetterBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // The null parent and false leave the view detached, so the layout params on the XML root
        // are not applied against a parent.
        return bind(inflater.inflate(R.layout.activity_app_letter, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAppLetterBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAppLetterBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The expected tag names the layout plus the _0 suffix; any other tag, including null,
        // reaches the throw.
        if ("layout/activity_app_letter_0".equals(view.getTag())) {
            return new ActivityAppLetterBinding(bindingComponent, view);
        }
        // The actual tag is added to the message to show which view was passed.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
