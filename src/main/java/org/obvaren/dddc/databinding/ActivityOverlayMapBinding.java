/*
 * Binds an inflated activity_overlay_map tree and exposes twelve id-bearing views as final fields,
 * among them a toolbar, several text and relative-layout views, the SlidingDrawer wp and its
 * handle, and the RecyclerView rvNav. The id table numbers the twelve ids from 1 to 12. The
 * constructor has mapBindings produce a thirteen-slot array with the root at 0, casts each slot
 * into its field and then calls invalidateAll. Afterwards only mDirtyFlags changes: invalidateAll
 * sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings tests it. The
 * inflate and bind overloads all funnel into this constructor, and bind first checks the root tag.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import org.obvaren.dddc.R;

/**
 * Binding for activity_overlay_map: the views with ids; no variables or expressions.
 */
public class ActivityOverlayMapBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each id's slot must match the index the constructor reads. For example, R.id.tv_look2 is 11,
     * so bindings[11] becomes tvLook2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout bom;
    @NonNull
    public final RelativeLayout handle;
    @NonNull
    public final RelativeLayout rlLoc;
    @NonNull
    public final RelativeLayout rltitle1;
    @NonNull
    public final RelativeLayout rltitle2;
    @NonNull
    public final RecyclerView rvNav;
    @NonNull
    public final TextView search;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView toolCity;
    @NonNull
    public final TextView tvLook;
    @NonNull
    public final TextView tvLook2;
    /**
     * Typed as SlidingDrawer, so the view with id wp in the layout must be that class or the
     * constructor's cast fails.
     */
    @NonNull
    public final SlidingDrawer wp;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Only bit 1 is used after construction, and access is serialized on the instance lock.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tool_city, 2);
        sViewsWithIds.put(R.id.search, 3);
        sViewsWithIds.put(R.id.rl_loc, 4);
        sViewsWithIds.put(R.id.bom, 5);
        sViewsWithIds.put(R.id.wp, 6);
        sViewsWithIds.put(R.id.handle, 7);
        sViewsWithIds.put(R.id.rltitle1, 8);
        sViewsWithIds.put(R.id.tv_look, 9);
        sViewsWithIds.put(R.id.rltitle2, 10);
        sViewsWithIds.put(R.id.tv_look2, 11);
        sViewsWithIds.put(R.id.rv_nav, 12);
    }

    public ActivityOverlayMapBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Thirteen slots: twelve ids plus the root. Raising an id's number past 12 without raising
        // this count would leave its slot outside the array.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.bom = (LinearLayout) bindings[5];
        this.handle = (RelativeLayout) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's layout tag means a second bind on this root throws RuntimeException.
        this.mboundView0.setTag(null);
        this.rlLoc = (RelativeLayout) bindings[4];
        // rltitle1 and rltitle2 both come from RelativeLayout slots 8 and 10. If either id sat on
        // a different view class, its cast would throw ClassCastException here.
        this.rltitle1 = (RelativeLayout) bindings[8];
        this.rltitle2 = (RelativeLayout) bindings[10];
        this.rvNav = (RecyclerView) bindings[12];
        this.search = (TextView) bindings[3];
        this.toolbar = (Toolbar) bindings[1];
        this.toolCity = (TextView) bindings[2];
        this.tvLook = (TextView) bindings[9];
        this.tvLook2 = (TextView) bindings[11];
        this.wp = (SlidingDrawer) bindings[6];
        setRootTag(root);
        // Sets the pending flag last, after all twelve fields and the root tag are in place.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings use, so a
     * concurrent change is not seen half-written.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ignores the value and returns true for any id, because nothing here is bound to a variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Returns false because no field is observed, so changes never trigger a rebind from here.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag and nothing else, so the views keep whatever the caller has set on them.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityOverlayMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOverlayMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast throws ClassCastException if DataBindingUtil hands back a different binding
        // type for this layout.
        return (ActivityOverlayMapBinding) DataBindingUtil.inflate(inflater, R.layout.activity_overlay_map, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOverlayMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOverlayMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A parentless inflate followed by bind, so the tag check guards this path too.
        return bind(inflater.inflate(R.layout.activity_overlay_map, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityOverlayMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOverlayMapBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Literal-first equals means a null tag takes the exception branch instead of throwing
        // NullPointerException.
        if ("layout/activity_overlay_map_0".equals(view.getTag())) {
            return new ActivityOverlayMapBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
