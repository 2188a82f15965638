/*
 * Gives typed access to the views of the activity_score_product_list layout. A static table gives
 * each of seven view IDs a slot from 1 to 7. The constructor has mapBindings fill an eight-slot
 * array from the root view, then casts each slot into a field, with slot 0 holding the root
 * LinearLayout. The inflate overloads produce an instance either through DataBindingUtil.inflate
 * or through bind, which checks the root's layout tag before constructing. The dirty-flag methods
 * keep the rebind cycle going even though no view values are bound.
 */
package org.obvaren.dddc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.youth.banner.Banner;

import org.obvaren.dddc.R;

public class ActivityScoreProductListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Banner banner;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Nonzero means a binding pass is still owed. It is set to -1 (all bits) in the constructor,
     * set to 1 by invalidateAll and cleared to 0 by executeBindings, always under this object's
     * lock.
     */
    private long mDirtyFlags;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final RelativeLayout relHistory;
    @NonNull
    public final TextView scoreTips;
    @NonNull
    public final SwipeRefreshLayout swipe;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvScore;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.score_tips, 2);
        sViewsWithIds.put(R.id.swipe, 3);
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.tv_score, 5);
        sViewsWithIds.put(R.id.rel_history, 6);
        sViewsWithIds.put(R.id.recyclerview, 7);
    }

    public ActivityScoreProductListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class that no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The count 8 covers slot 0 for the root plus slots 1 to 7 from sViewsWithIds. It must
        // stay above the largest slot number in the table.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.banner = (Banner) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked on this root view.
        this.mboundView0.setTag((Object) null);
        this.recyclerview = (RecyclerView) bindings[7];
        this.relHistory = (RelativeLayout) bindings[6];
        this.scoreTips = (TextView) bindings[2];
        this.swipe = (SwipeRefreshLayout) bindings[3];
        this.toolbar = (Toolbar) bindings[1];
        this.tvScore = (TextView) bindings[5];
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Replaces the initial -1 with the single bit 1 and requests the first pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Runs after the lock is released and schedules a pass that ends in executeBindings.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing, because the class has no variable fields.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never asks for a rebind.
        return false;
    }

    protected void executeBindings() {
        // Reads and clears the flags under the lock. With no bound expressions there is no view to
        // update, so a pass only returns the state to 0.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityScoreProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScoreProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it only when attachToRoot is
        // true, and the binding it returns is cast to this class.
        return (ActivityScoreProductListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_score_product_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityScoreProductListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScoreProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind, so the layout tag is
        // checked.
        return bind(inflater.inflate(R.layout.activity_score_product_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityScoreProductListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScoreProductListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the expected layout tag passes. Any other tag, or none, ends in the exception
        // below, whose message shows the tag that was found.
        if ("layout/activity_score_product_list_0".equals(view.getTag())) {
            return new ActivityScoreProductListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
