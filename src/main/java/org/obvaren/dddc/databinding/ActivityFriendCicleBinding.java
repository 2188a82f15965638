/*
 * Wraps one inflated layout so callers reach its toolbar, indicator, search icon, pager, publish
 * button and an embedded failure layout through typed final fields instead of id lookups. The two
 * static tables tell mapBindings which slot of a nine-entry array each view lands in, and the
 * constructor casts those slots into fields and registers the nested FailureLayoutBinding. Pending
 * work is tracked in mDirtyFlags: invalidateAll and onChangeInclude set bits, and executeBindings
 * drains them under the same lock and hands the pass on to the nested binding. The static inflate
 * and bind methods are the only ways in, and bind rejects a view whose tag does not match exactly.
 */
package org.obvaren.dddc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.obvaren.dddc.R;

public class ActivityFriendCicleBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots in all: setIncludes says the view in slot 0 holds an include tagged
        // failure_layout whose binding goes to slot 1, and slots 2 to 8 come from the id table
        // below; the constructor passes the same count of 9 to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"failure_layout"},
            new int[] {1},
            new int[] { org.obvaren.dddc.R.layout.failure_layout});
        // Each id gets its own slot from 2 to 8, and the constructor reads these same indexes, so
        // renumbering one entry without its cast below puts the wrong view in a field or throws
        // ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(org.obvaren.dddc.R.id.rel1, 2);
        sViewsWithIds.put(org.obvaren.dddc.R.id.toolbar, 3);
        sViewsWithIds.put(org.obvaren.dddc.R.id.magic_indicator3, 4);
        sViewsWithIds.put(org.obvaren.dddc.R.id.search, 5);
        sViewsWithIds.put(org.obvaren.dddc.R.id.view, 6);
        sViewsWithIds.put(org.obvaren.dddc.R.id.viewpager, 7);
        sViewsWithIds.put(org.obvaren.dddc.R.id.publish, 8);
    }
    // views
    @Nullable
    public final FailureLayoutBinding include;
    @NonNull
    public final MagicIndicator magicIndicator3;
    /**
     * Slot 0 view, kept private; its only use here is clearing its tag.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final FloatingActionButton publish;
    @NonNull
    public final RelativeLayout rel1;
    @NonNull
    public final ImageView search;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final View view;
    @NonNull
    public final ViewPager viewpager;

    /**
     * Bit 0x1 records a change in the nested binding and bit 0x2 a full invalidation; the start
     * value of -1 sets every bit, so it reads as pending until the constructor's invalidateAll
     * replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    public ActivityFriendCicleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed local fields; the nested binding is that field, with
        // local id 0, which onFieldChange relies on.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.include = (FailureLayoutBinding) bindings[1];
        // Links the nested binding to this one so a rebind it requests goes through this binding.
        setContainedBinding(this.include);
        this.magicIndicator3 = (MagicIndicator) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.publish = (FloatingActionButton) bindings[8];
        this.rel1 = (RelativeLayout) bindings[2];
        this.search = (ImageView) bindings[5];
        this.toolbar = (Toolbar) bindings[3];
        this.view = (View) bindings[6];
        this.viewpager = (ViewPager) bindings[7];
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        // Runs only after every field is set, because invalidateAll dereferences include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: right after construction the flags are 0x2, so hasPendingBindings
                // returns true until executeBindings sets them back to 0.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated as well, so one scheduled pass refreshes both.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the nested binding still counts as pending here.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared; nothing is stored and true comes back for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Any other local id falls through and returns false, recording nothing.
                return onChangeInclude((FailureLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(FailureLayoutBinding InclIn, int fieldId) {
        switch (fieldId) {
            // Example: field 0 of the nested binding changes, mDirtyFlags |= 0x1 turns 0 into 0x1
            // and true is returned; any other field id returns false with no bit set.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so a bit set meanwhile by onChangeInclude
            // or invalidateAll is either taken in this pass or left for the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This class has no bindings of its own to apply; the pass goes to the nested binding,
        // which runs its own bindings if it has pending work.
        executeBindingsOn(include);
    }

    @NonNull
    public static ActivityFriendCicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFriendCicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Takes a parent for layout params and returns the binding the library builds for this
        // layout.
        return (ActivityFriendCicleBinding) DataBindingUtil.inflate(inflater, R.layout.activity_friend_cicle, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFriendCicleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFriendCicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then goes through bind, so the tag check also
        // applies here.
        return bind(inflater.inflate(R.layout.activity_friend_cicle, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFriendCicleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFriendCicleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the exact tag string passes; a null tag or any other layout's tag throws, with the
        // tag found in the message.
        if (!"layout/activity_friend_cicle_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFriendCicleBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): include
    flag mapping end*/
}
