/*
 * Holds typed references to the views of the shop management screen, so callers can reach each one
 * without looking it up by id. The static block maps each view id to a slot. The constructor has
 * the data binding library fill a 13-slot array from the inflated view tree, casts each slot into
 * its field, and then marks a binding pass as pending. The static inflate and bind methods are the
 * entry points, and the inflate forms without a parent both end in bind, which checks the root
 * tag. No variables are held, so a binding pass only clears the pending flag.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.custom.RoundImageView;

import org.obvaren.dddc.R;

public class ActivityShopManagementBinding extends ViewDataBinding {
    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its index in the array built by mapBindings. It is filled in the static
     * block, which runs before any constructor needs it.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView TvNum;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final ImageView ivG;
    @NonNull
    public final RoundImageView ivHead;
    @NonNull
    public final ImageView ivIamge;
    /**
     * A nonzero value means a binding pass is pending. It is read and written only inside
     * synchronized(this) blocks.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ImageView message;
    @NonNull
    public final LinearLayout rlBg;
    @NonNull
    public final RelativeLayout rlMessage;
    @NonNull
    public final RecyclerView rvView;
    @NonNull
    public final SwipeRefreshLayout swipe;
    @NonNull
    public final TextView tvUsername;

    public ActivityShopManagementBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // -1 sets every bit. invalidateAll below narrows it to 1, and either value makes
        // hasPendingBindings report true.
        this.mDirtyFlags = -1;
        // 13 slots are needed: slot 0 for the root plus the 12 ids in sViewsWithIds. For example,
        // the view with id swipe is mapped to 1, so it lands in bindings[1] and is cast to
        // SwipeRefreshLayout below.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.TvNum = (TextView) bindings[10];
        this.frameLayout = (FrameLayout) bindings[4];
        this.ivBg = (ImageView) bindings[3];
        this.ivG = (ImageView) bindings[11];
        this.ivHead = (RoundImageView) bindings[6];
        this.ivIamge = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind matched, so the root no longer carries that marker.
        this.mboundView0.setTag(null);
        this.message = (ImageView) bindings[9];
        this.rlBg = (LinearLayout) bindings[5];
        this.rlMessage = (RelativeLayout) bindings[8];
        this.rvView = (RecyclerView) bindings[12];
        this.swipe = (SwipeRefreshLayout) bindings[1];
        this.tvUsername = (TextView) bindings[7];
        // Records this binding on the root view, and only then schedules the first binding pass.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings resets the flags to 0.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Reports any variable id as accepted but stores nothing, since the layout declares no
     * variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No observable fields are tracked, so no change ever triggers a rebind from here.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Reads and resets the flags under the lock. There are no expressions to apply to
            // views, so the read value goes unused.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityShopManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityShopManagementBinding) DataBindingUtil.inflate(inflater, R.layout.activity_shop_management, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityShopManagementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then lets bind check the tag. A view that
        // was inflated some other way fails that check.
        return bind(inflater.inflate(R.layout.activity_shop_management, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityShopManagementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopManagementBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal keeps a null tag from throwing here; a null tag falls
        // through to the exception and prints as "null".
        if ("layout/activity_shop_management_0".equals(view.getTag())) {
            return new ActivityShopManagementBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Each index here must match the cast at the same index in the constructor. If they
        // differ, the wrong view is cast, and a ClassCastException is thrown during construction.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.swipe, 1);
        sViewsWithIds.put(R.id.iv_iamge, 2);
        sViewsWithIds.put(R.id.iv_bg, 3);
        sViewsWithIds.put(R.id.frameLayout, 4);
        sViewsWithIds.put(R.id.rl_bg, 5);
        sViewsWithIds.put(R.id.ivHead, 6);
        sViewsWithIds.put(R.id.tv_username, 7);
        sViewsWithIds.put(R.id.rl_message, 8);
        sViewsWithIds.put(R.id.message, 9);
        sViewsWithIds.put(R.id.TvNum, 10);
        sViewsWithIds.put(R.id.iv_g, 11);
        sViewsWithIds.put(R.id.rv_view, 12);
    }
}
