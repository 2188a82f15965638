/*
 * Binds one inflated layout to typed fields for its toolbar, title, refresh container, scroll
 * view, two images, a user text view and a list. The id table gives each of these views a slot
 * from 1 to 8, mapBindings fills a nine-entry array, and the constructor casts each slot to the
 * declared widget type. No includes, variables or observed fields are declared, so mDirtyFlags
 * only records one invalidation bit that executeBindings clears. Callers enter through the static
 * inflate overloads or through bind, which checks the root's tag before building the object.
 */
package org.obvaren.dddc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;

import org.obvaren.dddc.R;

public class ActivityFriendCicleHistoryNewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because the layout has no includes; all slots come from the id table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Eight ids on slots 1 to 8 with no repeats; slot 0 is kept for the outer view, so nine
        // slots in total.
        sViewsWithIds.put(org.obvaren.dddc.R.id.toolbar, 1);
        sViewsWithIds.put(org.obvaren.dddc.R.id.title, 2);
        sViewsWithIds.put(org.obvaren.dddc.R.id.refresh, 3);
        sViewsWithIds.put(org.obvaren.dddc.R.id.scrollview, 4);
        sViewsWithIds.put(org.obvaren.dddc.R.id.img, 5);
        sViewsWithIds.put(org.obvaren.dddc.R.id.img_user, 6);
        sViewsWithIds.put(org.obvaren.dddc.R.id.tv_user, 7);
        sViewsWithIds.put(org.obvaren.dddc.R.id.listview, 8);
    }
    // views
    @NonNull
    public final ImageView img;
    /**
     * Slot 6; the cast in the constructor requires an ImageView under this id.
     */
    @NonNull
    public final ImageView imgUser;
    @NonNull
    public final ListView listview;
    /**
     * Slot 0 view, private, used only to clear its tag.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final MaterialRefreshLayout refresh;
    @NonNull
    public final ScrollView scrollview;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvUser;

    /**
     * Only bit 0x1 is used; the start value of -1 marks the binding as pending until invalidateAll
     * replaces it.
     */
    private long mDirtyFlags = -1L;
    public ActivityFriendCicleHistoryNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so onFieldChange has nothing to route.
        super(bindingComponent, root, 0);
        // Count 9 is the highest slot, 8, plus slot 0; lowering it would drop views from the
        // array.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.img = (ImageView) bindings[5];
        this.imgUser = (ImageView) bindings[6];
        this.listview = (ListView) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing its tag means that if this is the view passed to bind, a second bind on it
        // fails the tag check.
        this.mboundView0.setTag(null);
        this.refresh = (MaterialRefreshLayout) bindings[3];
        this.scrollview = (ScrollView) bindings[4];
        this.title = (TextView) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        this.tvUser = (TextView) bindings[7];
        // Stores the binding on the root view so the library can find it from that view later.
        setRootTag(root);
        // Called after all fields are set, marking the binding dirty and scheduling a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: mDirtyFlags becomes 0x1, so hasPendingBindings returns true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; the lock matches the writers in invalidateAll and
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The layout declares no variables; any id returns true and nothing is kept.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear are atomic under the lock; nothing is applied afterwards because
            // no expressions are bound.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityFriendCicleHistoryNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFriendCicleHistoryNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passes the parent for layout params and lets the library build the binding for this
        // layout.
        return (ActivityFriendCicleHistoryNewBinding) DataBindingUtil.inflate(inflater, R.layout.activity_friend_cicle_history_new, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFriendCicleHistoryNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFriendCicleHistoryNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then runs bind so the same tag check applies.
        return bind(inflater.inflate(R.layout.activity_friend_cicle_history_new, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFriendCicleHistoryNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFriendCicleHistoryNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this exact tag is accepted; a null or foreign tag throws a RuntimeException that
        // includes the tag found.
        if (!"layout/activity_friend_cicle_history_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFriendCicleHistoryNewBinding(bindingComponent, view);
    }
}
