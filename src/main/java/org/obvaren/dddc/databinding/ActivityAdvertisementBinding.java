/*
 * Holds typed references to the views of the activity_advertisement layout, so callers reach them
 * without id lookups. The static inflate and bind factories either inflate that layout or accept a
 * root that is already inflated; both paths end in the constructor. The constructor fills each
 * field from the array mapBindings returns, using the id-to-slot table built in the static block.
 * setVariable, onFieldChange and executeBindings touch no views; the only state is mDirtyFlags,
 * which invalidateAll sets and executeBindings clears.
 */
package org.obvaren.dddc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.obvaren.dddc.R;

public class ActivityAdvertisementBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot here must match the cast in the constructor, e.g. R.id.btn is put at 7 and the
        // constructor reads bindings[7] as a Button.
        sViewsWithIds.put(R.id.rvadvertisement, 1);
        sViewsWithIds.put(R.id.IvImagead, 2);
        sViewsWithIds.put(R.id.flskip, 3);
        sViewsWithIds.put(R.id.tvTime, 4);
        sViewsWithIds.put(R.id.rvguide, 5);
        sViewsWithIds.put(R.id.viewpager, 6);
        sViewsWithIds.put(R.id.btn, 7);
    }

    @NonNull
    public final ImageView IvImagead;
    @NonNull
    public final Button btn;
    @NonNull
    public final FrameLayout flskip;
    @NonNull
    public final RelativeLayout rvadvertisement;
    @NonNull
    public final RelativeLayout rvguide;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final ViewPager viewpager;
    /**
     * Nonzero means a rebind is pending; it is read and written only inside synchronized (this).
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAdvertisementBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 0 tells the base class that no observable local fields are tracked, which is why
        // onFieldChange never has work.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 8 is the array size: the root at slot 0 plus the seven mapped views at slots 1 to 7.
        // Adding an id to sViewsWithIds needs this count raised.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.IvImagead = (ImageView) bindings[2];
        this.btn = (Button) bindings[7];
        this.flskip = (FrameLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout marker that bind checks, so calling bind on
        // the same root again fails that check.
        this.mboundView0.setTag(null);
        this.rvadvertisement = (RelativeLayout) bindings[1];
        this.rvguide = (RelativeLayout) bindings[5];
        this.tvTime = (TextView) bindings[4];
        this.viewpager = (ViewPager) bindings[6];
        // Links this binding to the root view, so DataBindingUtil can find it from the view later.
        this.setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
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
        // Returns true for any id, so callers are told the variable was accepted although nothing
        // is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reading and zeroing under the lock makes hasPendingBindings report false afterwards;
            // no view updates follow.
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityAdvertisementBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAdvertisementBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // The cast assumes DataBindingUtil builds this class for R.layout.activity_advertisement.
        return (ActivityAdvertisementBinding) DataBindingUtil.inflate(inflater, R.layout.activity_advertisement, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAdvertisementBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAdvertisementBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the result is detached; bind then checks the root's tag.
        return bind(inflater.inflate(R.layout.activity_advertisement, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAdvertisementBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAdvertisementBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag, so a child view or a view from another
        // layout reaches the throw below.
        if ("layout/activity_advertisement_0".equals(view.getTag())) {
            return new ActivityAdvertisementBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
