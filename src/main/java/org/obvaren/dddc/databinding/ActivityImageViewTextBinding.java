/*
 * Holds typed references to the views of activity_image_view_text: a Toolbar, a TextView, an
 * EditText, a RecyclerView and an ImageView. Callers get an instance through inflate or bind, and
 * both paths reach the constructor. The constructor asks mapBindings to walk the root and place
 * each view with an id at the slot given in sViewsWithIds. A single long flag, guarded by the
 * instance lock, tracks whether a rebind is owed: it is set on creation and by invalidateAll, and
 * cleared by executeBindings.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.dddc.R;

/**
 * Binding for activity_image_view_text: the views with ids; no variables or expressions.
 */
public class ActivityImageViewTextBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final ImageView imgAdd;
    @NonNull
    public final RecyclerView rvImage;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvSave;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 5 in this order. The casts in the constructor read the same numbers,
        // so both must change together.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_save, 2);
        sViewsWithIds.put(R.id.et_content, 3);
        sViewsWithIds.put(R.id.rv_image, 4);
        sViewsWithIds.put(R.id.img_add, 5);
    }

    public ActivityImageViewTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Six entries: slot 0 for the root plus the five ids above.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.etContent = (EditText) bindings[3];
        this.imgAdd = (ImageView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag from the root after mapping.
        this.mboundView0.setTag(null);
        this.rvImage = (RecyclerView) bindings[4];
        this.toolbar = (Toolbar) bindings[1];
        this.tvSave = (TextView) bindings[2];
        // Stores this binding on the root so the library can later find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings has run, since invalidateAll leaves the flag at
     * 1.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag; no view is written here.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityImageViewTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component on to the four-argument form, which lets DataBindingUtil
        // inflate the layout and casts the result.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityImageViewTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityImageViewTextBinding) DataBindingUtil.inflate(inflater, R.layout.activity_image_view_text, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityImageViewTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityImageViewTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_image_view_text, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityImageViewTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityImageViewTextBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout passes; any other view throws below.
        if ("layout/activity_image_view_text_0".equals(view.getTag())) {
            return new ActivityImageViewTextBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
