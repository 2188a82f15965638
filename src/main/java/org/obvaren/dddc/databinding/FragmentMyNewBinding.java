/*
 * Wraps the view tree of the fragment_my_new layout as typed fields: an image, a swipe container,
 * a list, and an included failure layout with its own binding. Every static inflate and bind
 * overload ends in the constructor. The constructor maps the tree once into a five-slot array and
 * casts each slot to its field. The included FailureLayoutBinding is the only observed local
 * field, so its changes set a dirty bit here and its pending work runs inside this binding's
 * executeBindings. mDirtyFlags is read and written only while holding the instance lock.
 */
package org.obvaren.dddc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.obvaren.dddc.R;

public class FragmentMyNewBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvView;
    @NonNull
    public final SwipeRefreshLayout swipe;
    /**
     * Bit value 1 marks a change reported by the include and bit value 2 a full invalidation; zero
     * means nothing is pending.
     */
    private long mDirtyFlags;
    @Nullable
    public final FailureLayoutBinding include;
    @NonNull
    public final ImageView ivImage;

    public FragmentMyNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 passed to super reserves one observed local field, index 0, which onFieldChange
        // maps to include.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Slot layout comes from sIncludes and sViewsWithIds: 0 root, 1 include, 2 ivImage, 3
        // swipe, 4 rvView.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.include = (FailureLayoutBinding)bindings[1];
        // Registers include as a contained child so that it is rebound together with this binding.
        this.setContainedBinding(this.include);
        this.ivImage = (ImageView)bindings[2];
        this.mboundView0 = (LinearLayout)bindings[0];
        // Clears the root's layout tag now that mapBindings has consumed it.
        this.mboundView0.setTag((Object)null);
        this.rvView = (RecyclerView)bindings[4];
        this.swipe = (SwipeRefreshLayout)bindings[3];
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        // Comes after every field is assigned, so the rebind it schedules sees a complete object.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any earlier bits instead of OR-ing; for example, flags of 3 become 2.
            this.mDirtyFlags = 2L;
        }

        // The include's views belong to this layout, so it is invalidated along with it.
        this.include.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the include counts as pending here, even when this binding's own flags
        // are zero.
        if (this.include.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so the value is dropped and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeInclude((FailureLayoutBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeInclude(FailureLayoutBinding Include, int fieldId) {
        // Only fieldId 0 from the include sets bit 1; any other id is reported back as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and zeroing happen in one locked step, so a change arriving during the pass
            // sets bits for the next one; flags of 3 become 0, and a later include change makes
            // them 1.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Runs the include's pending bindings as part of this pass.
        this.executeBindingsOn(this.include);
    }

    @NonNull
    public static FragmentMyNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentMyNewBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_my_new, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMyNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then hands the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_my_new, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMyNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout's marker string is accepted; any other tag,
        // null included, throws.
        if (!"layout/fragment_my_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentMyNewBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = new IncludedLayouts(5);
        // Root slot 0 contains one include named failure_layout, stored in binding slot 1 and
        // inflated from R.layout.failure_layout.
        sIncludes.setIncludes(0, new String[]{"failure_layout"}, new int[]{1}, new int[]{R.layout.failure_layout});
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 2 to 4, matching the casts in the constructor.
        sViewsWithIds.put(R.id.iv_image, 2);
        sViewsWithIds.put(R.id.swipe, 3);
        sViewsWithIds.put(R.id.rv_view, 4);
    }
}
