/*
 * Wraps the inflated activity_comment layout and gives final fields for its toolbar, image, rating
 * bar, text input and several layout containers. Here the root, a RelativeLayout at slot 0, is
 * public as rel instead of private. The constructor fills eight slots through mapBindings and
 * casts each one, then marks the binding dirty. With no variables or includes, executeBindings
 * only clears that mark, so hasPendingBindings turns false after the first pass. Instances come
 * from the static inflate and bind overloads, and bind checks the root tag.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import org.obvaren.dddc.R;

public class ActivityCommentBinding extends ViewDataBinding {
    /**
     * No included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 7; for example R.id.ratingbar maps to 5, matching the cast of
     * bindings[5] in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final EditText et;
    public final ImageView img;
    public final LinearLayout lin;
    /**
     * Starts at -1 so the binding is pending from the start. After that it only takes the values 1
     * (after invalidateAll) and 0 (after executeBindings).
     */
    private long mDirtyFlags = -1;
    public final RatingBar ratingbar;
    public final RelativeLayout rel;
    public final RelativeLayout relSubmit;
    public final RelativeLayout relTop;
    public final Toolbar toolbar;

    static {
        sViewsWithIds.put(R.id.rel_top, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.img, 3);
        sViewsWithIds.put(R.id.lin, 4);
        sViewsWithIds.put(R.id.ratingbar, 5);
        sViewsWithIds.put(R.id.et, 6);
        sViewsWithIds.put(R.id.rel_submit, 7);
    }

    public ActivityCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed local fields, so onFieldChange never has anything to route.
        super(bindingComponent, root, 0);
        // Eight slots: the root plus seven mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.et = (EditText) bindings[6];
        this.img = (ImageView) bindings[3];
        this.lin = (LinearLayout) bindings[4];
        this.ratingbar = (RatingBar) bindings[5];
        // Slot 0 is the root RelativeLayout, exposed as rel. Its layout tag is cleared right
        // after, so the tag only served the bind check and the mapping.
        this.rel = (RelativeLayout) bindings[0];
        this.rel.setTag(null);
        this.relSubmit = (RelativeLayout) bindings[7];
        this.relTop = (RelativeLayout) bindings[1];
        this.toolbar = (Toolbar) bindings[2];
        // Puts this binding on the root view for later lookup; invalidateAll then schedules the
        // first pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 1 under the lock and asks for a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock that executeBindings uses to clear it.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Accepts any variable id and stores nothing, since the layout declares no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flag to 0 and binds nothing, so hasPendingBindings returns false until the next
     * invalidateAll.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates to DataBindingUtil for R.layout.activity_comment and casts the result to this
     * class.
     */
    @NonNull
    public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCommentBinding) DataBindingUtil.inflate(inflater, R.layout.activity_comment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, then checks the tag through bind.
     */
    @NonNull
    public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_comment, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Builds a binding only for a root tagged layout/activity_comment_0; otherwise throws a
     * RuntimeException that includes the actual tag.
     */
    @NonNull
    public static ActivityCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_comment_0".equals(view.getTag())) {
            return new ActivityCommentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
