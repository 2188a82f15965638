/*
 * Gives typed access to the company photo layout's views, which include a toggle button, a check
 * box, a photo RecyclerView inside a MaterialRefreshLayout, and a toolbar. Instances come from the
 * static inflate and bind methods, which end in the constructor. The constructor fills nine public
 * fields and the private root from a single mapBindings pass, then tags the root and schedules a
 * rebind. With no layout variables, the flag methods only record and clear a pending rebind.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.cjj.MaterialRefreshLayout;

import org.obvaren.dddc.R;

public class ActivityCompanyPhotoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CheckBox cbCheckBox;
    @NonNull
    public final LinearLayout ivAddImg;
    @NonNull
    public final LinearLayout llLayout;
    /**
     * Slot 0, the root, is a RelativeLayout in this layout.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Follows the same flag cycle: -1 at creation, 1 after invalidateAll, and 0 after
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final MaterialRefreshLayout refresh;
    @NonNull
    public final RecyclerView rvPhoto;
    @NonNull
    public final ToggleButton toButton;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final LinearLayout tvAddProdut;
    @NonNull
    public final TextView tvDelete;

    public ActivityCompanyPhotoBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        // Uses ten slots: the root at 0 and nine ids at 1 to 9. For example, R.id.toolbar maps to
        // 1 and is read back as bindings[1] into toolbar.
        Object[] bindings = mapBindings(component, root, 10, sIncludes, sViewsWithIds);
        this.cbCheckBox = (CheckBox) bindings[8];
        this.ivAddImg = (LinearLayout) bindings[3];
        this.llLayout = (LinearLayout) bindings[7];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the marker tag so the root's plain tag is free once the binding is attached.
        this.mboundView0.setTag(null);
        this.refresh = (MaterialRefreshLayout) bindings[5];
        this.rvPhoto = (RecyclerView) bindings[6];
        this.toButton = (ToggleButton) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        this.tvAddProdut = (LinearLayout) bindings[4];
        this.tvDelete = (TextView) bindings[9];
        setRootTag(root);
        // Runs last so the root already carries this binding when the first rebind is scheduled.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    /**
     * True while mDirtyFlags is nonzero. It is read under the lock that writers also hold, so it
     * never sees a half-updated value.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Resets the flags to 0 and binds nothing. hasPendingBindings then returns false until the
     * next invalidateAll.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for any id while ignoring the value, because no variable field exists to
     * receive it.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @NonNull
    public static ActivityCompanyPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCompanyPhotoBinding)DataBindingUtil.inflate(inflater, R.layout.activity_company_photo, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCompanyPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The inflated root carries the layout marker tag, so bind accepts it. A null parent means
        // no container layout params are applied to the root.
        return bind(inflater.inflate(R.layout.activity_company_photo, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCompanyPhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyPhotoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from a different layout fails here with a RuntimeException that includes the tag
        // actually found.
        if(!"layout/activity_company_photo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityCompanyPhotoBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        // Registers nine id-to-slot pairs, and their slot numbers must match the casts in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toButton, 2);
        sViewsWithIds.put(R.id.ivAddImg, 3);
        sViewsWithIds.put(R.id.tvAddProdut, 4);
        sViewsWithIds.put(R.id.refresh, 5);
        sViewsWithIds.put(R.id.rvPhoto, 6);
        sViewsWithIds.put(R.id.llLayout, 7);
        sViewsWithIds.put(R.id.cbCheckBox, 8);
        sViewsWithIds.put(R.id.tvDelete, 9);
    }
}
