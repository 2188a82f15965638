/*
 * Exposes the new search screen's toolbar, tool row, back and delete icons, type label, edit text,
 * search button, scroll view, test label and tag-history list as typed fields. A table gives the
 * ten view ids slots 1 to 10, and mapBindings fills an eleven-entry array. The constructor casts
 * each entry to its field and marks the binding dirty. A dirty flag guarded by the instance lock
 * is the only state, and a rebind clears it without touching any view. The static inflate and bind
 * methods all end in the constructor after the root's layout tag is checked.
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
import android.widget.ScrollView;
import android.widget.TextView;
import com.custom.tagGroup.TagListView;

import org.obvaren.dddc.R;

/**
 * Binding for activity_search_new: the views with ids; no variables or expressions.
 */
public class ActivitySearchNewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ten ids to slots 1 to 10, in the order the constructor reads them back; slot 0 is the
     * root's.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView btnSearch;
    @NonNull
    public final EditText edittext;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final LinearLayout lltool;
    @NonNull
    public final ScrollView scroll;
    @NonNull
    public final TagListView tagHistory;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvTest;
    @NonNull
    public final TextView tvType;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Set to -1, then 1, by the constructor, and to 0 by executeBindings; any nonzero value counts
     * as pending.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.lltool, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.tv_type, 4);
        sViewsWithIds.put(R.id.edittext, 5);
        sViewsWithIds.put(R.id.btn_search, 6);
        sViewsWithIds.put(R.id.scroll, 7);
        sViewsWithIds.put(R.id.tv_test, 8);
        sViewsWithIds.put(R.id.ivDelete, 9);
        sViewsWithIds.put(R.id.tag_history, 10);
    }

    public ActivitySearchNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields, which is why onFieldChange never reports a change.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 11 is the top slot, 10, plus the root slot.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnSearch = (TextView) bindings[6];
        this.edittext = (EditText) bindings[5];
        this.ivBack = (ImageView) bindings[3];
        this.ivDelete = (ImageView) bindings[9];
        this.lltool = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The slot-0 view loses its layout tag once mapping is done.
        this.mboundView0.setTag(null);
        this.scroll = (ScrollView) bindings[7];
        // The tag-history view must be a TagListView in the layout, or this cast throws
        // ClassCastException.
        this.tagHistory = (TagListView) bindings[10];
        this.toolbar = (Toolbar) bindings[1];
        this.tvTest = (TextView) bindings[8];
        this.tvType = (TextView) bindings[4];
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings is true right after
        // construction.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                // Checked under the lock so a flag set by invalidateAll on another thread is seen.
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is accepted and the value is discarded, as the layout has no variables.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // No view receives a value, so the rebind only resets the flag.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySearchNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySearchNewBinding) DataBindingUtil.inflate(inflater, R.layout.activity_search_new, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySearchNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attach, so the root keeps its own layout params before bind checks its
        // tag.
        return bind(inflater.inflate(R.layout.activity_search_new, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySearchNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this exact layout tag is wrapped; the literal goes first so a null
        // tag yields false.
        if ("layout/activity_search_new_0".equals(view.getTag())) {
            return new ActivitySearchNewBinding(bindingComponent, view);
        }
        // Reached for any other tag, including null, which is printed in the message.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
