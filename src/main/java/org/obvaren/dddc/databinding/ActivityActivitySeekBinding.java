/*
 * Holds typed references to the seek layout's two edit texts, its insert, delete and update
 * buttons and its list view, all under a LinearLayout root. `bind` checks the root tag and calls
 * the constructor, which slots the views through `mapBindings` and casts each into its field. The
 * `inflate` overloads end in `bind` or in DataBindingUtil. Rebinding is tracked by one dirty bit
 * that `executeBindings` resets without writing to any view.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.obvaren.dddc.R;

public class ActivityActivitySeekBinding extends ViewDataBinding {
    @NonNull
    public final Button btnDelete;
    @NonNull
    public final Button btnInsert;
    @NonNull
    public final Button btnUpdate;
    @NonNull
    public final EditText etSeek;
    @NonNull
    public final EditText etSeeks;
    @NonNull
    public final ListView lvSeek;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table: `et_seek` 1, `et_seeks` 2, `btnInsert` 3, `btnDelete` 4, `btnUpdate` 5,
     * `lv_seek` 6; slot 0 holds the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-rebind flags, only touched inside `synchronized(this)` blocks.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootView;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_seek, 1);
        sViewsWithIds.put(R.id.et_seeks, 2);
        sViewsWithIds.put(R.id.btnInsert, 3);
        sViewsWithIds.put(R.id.btnDelete, 4);
        sViewsWithIds.put(R.id.btnUpdate, 5);
        sViewsWithIds.put(R.id.lv_seek, 6);
    }

    public ActivityActivitySeekBinding(@NonNull DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Every bit starts set, so the binding stays pending until its first `executeBindings`
        // pass.
        this.mDirtyFlags = -1;
        // Size 7 is the root plus six table entries; the casts that follow throw
        // ClassCastException if a view's type differs from its field, and the root's layout tag is
        // cleared before `setRootTag` attaches the binding.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Assignments follow field names, so `btnDelete` reads slot 4 although it is assigned
        // first.
        this.btnDelete = (Button) bindings[4];
        this.btnInsert = (Button) bindings[3];
        this.btnUpdate = (Button) bindings[5];
        this.etSeek = (EditText) bindings[1];
        this.etSeeks = (EditText) bindings[2];
        this.lvSeek = (ListView) bindings[6];
        (this.rootView = (LinearLayout) bindings[0]).setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit suffices, as no variables are tracked.
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero flags, including the initial -1, count as pending.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            // Zeroing the flags under the lock is the whole pass, since no view receives values.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Any id is reported as accepted, and nothing is kept.
        return true;
    }

    @NonNull
    public static ActivityActivitySeekBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityActivitySeekBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        return DataBindingUtil.inflate(layoutInflater, R.layout.activity_activity_seek, viewGroup, b, dataBindingComponent);
    }

    @NonNull
    public static ActivityActivitySeekBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityActivitySeekBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates detached and defers the tag check to `bind`.
        return bind(layoutInflater.inflate(R.layout.activity_activity_seek, (ViewGroup) null, false), dataBindingComponent);
    }

    @NonNull
    public static ActivityActivitySeekBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityActivitySeekBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // A root without this layout's index-0 tag raises a RuntimeException quoting the tag
        // found, null included.
        if ("layout/activity_activity_seek_0".equals(view.getTag())) {
            return new ActivityActivitySeekBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
