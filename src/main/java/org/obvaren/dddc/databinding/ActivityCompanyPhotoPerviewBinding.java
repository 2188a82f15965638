/*
 * Maps the photo preview layout's views to final fields: a ViewPager, a title TextView, a position
 * TextView, two RelativeLayouts and a toolbar. Creation goes through inflate or bind, which check
 * the root tag and call the constructor. The constructor resolves seven slots with mapBindings,
 * tags the root with this binding and schedules a rebind. The layout has no variables, so
 * executeBindings only clears the dirty flags.
 */
package org.obvaren.dddc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.obvaren.dddc.R;

public class ActivityCompanyPhotoPerviewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ViewPager imagePreview;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * -1 marks everything dirty before the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout reLayout;
    @NonNull
    public final RelativeLayout reLayouts;
    @NonNull
    public final TextView titleHead;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvImgPostion;

    public ActivityCompanyPhotoPerviewBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        // Uses seven slots: 0 is the root, and 1 to 6 come from sViewsWithIds. For example,
        // R.id.image_preview maps to 4, which is cast to ViewPager for imagePreview.
        Object[] bindings = mapBindings(component, root, 7, sIncludes, sViewsWithIds);
        this.imagePreview = (ViewPager) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the marker tag from the root view before setRootTag attaches this binding.
        this.mboundView0.setTag(null);
        this.reLayout = (RelativeLayout) bindings[1];
        this.reLayouts = (RelativeLayout) bindings[5];
        this.titleHead = (TextView) bindings[3];
        this.toolbar = (Toolbar) bindings[2];
        this.tvImgPostion = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag to 1 inside the lock, and calls requestRebind after leaving it.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Reads and zeroes the flags under the lock shared with invalidateAll. dirtyFlags is not used
     * further because no view values are bound.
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
     * Ignores the value and returns true for every id, since the layout declares nothing to set.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @NonNull
    public static ActivityCompanyPhotoPerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which is null when none was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyPhotoPerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCompanyPhotoPerviewBinding)DataBindingUtil.inflate(inflater, R.layout.activity_company_photo_perview, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCompanyPhotoPerviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyPhotoPerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then relies on bind to check the marker tag and
        // construct the binding.
        return bind(inflater.inflate(R.layout.activity_company_photo_perview, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCompanyPhotoPerviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyPhotoPerviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag comparison guards the casts in the constructor: only a root inflated from this
        // layout gets past it, and anything else throws RuntimeException.
        if(!"layout/activity_company_photo_perview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityCompanyPhotoPerviewBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        // Six ids fill slots 1 to 6. The ids use underscores, such as re_layout and tv_imgPostion,
        // while the fields use camel case, such as reLayout and tvImgPostion.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.re_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.title_head, 3);
        sViewsWithIds.put(R.id.image_preview, 4);
        sViewsWithIds.put(R.id.re_layouts, 5);
        sViewsWithIds.put(R.id.tv_imgPostion, 6);
    }
}
