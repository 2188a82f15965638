/*
 * Wraps an inflated layout that holds a single Banner inside a LinearLayout root and exposes the
 * banner as a public field. The static inflate overloads and bind all reach the constructor, which
 * collects the views through mapBindings and marks the binding dirty. The binding carries no
 * variables, so its lifecycle is only the dirty flag: it is set by invalidateAll and cleared by
 * executeBindings.
 */
package org.obvaren.dddc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.youth.banner.Banner;

import org.obvaren.dddc.R;

public class HomeCarouselBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Banner banner;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * An all-ones start value keeps hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The banner gets slot 1 because slot 0 of the bindings array belongs to the root.
        sViewsWithIds.put( R.id.banner, 1 );
    }


    public HomeCarouselBinding( @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super( bindingComponent, root, 0 );
        // Two slots: the root at 0 and the banner at 1.
        final Object[] bindings = mapBindings( bindingComponent, root, 2, sIncludes, sViewsWithIds );
        banner = ( Banner ) bindings[ 1 ];
        mboundView0 = ( LinearLayout ) bindings[ 0 ];
        // With the tag string cleared, the tag check in bind fails if this view is passed in
        // again.
        mboundView0.setTag( null );
        setRootTag( root );
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange( int LocalFieldId, Object object, int fieldId ) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized( this ) {
            long dirtyFlags = mDirtyFlags;
            // The snapshot is taken and the flags are cleared in one locked block, so an
            // invalidateAll from another thread either precedes the reset or sets the flag again
            // afterwards.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized( this ) {
            mDirtyFlags = 1L;
        }
        // The flag is set under the lock before the rebind is requested, so the scheduled
        // executeBindings sees it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized( this ) {
            if ( mDirtyFlags != 0 ) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable( int variableId, @Nullable Object variable ) {
        // Accepts and discards any variable and returns true.
        return true;
    }

    @NonNull
    public static HomeCarouselBinding inflate( @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate( layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent() );
    }

    @NonNull
    public static HomeCarouselBinding inflate( @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return ( HomeCarouselBinding ) DataBindingUtil.inflate( layoutInflater, R.layout.home_carousel, root, attachToRoot, bindingComponent );
    }

    @NonNull
    public static HomeCarouselBinding inflate( @NonNull LayoutInflater layoutInflater ) {
        return inflate( layoutInflater, DataBindingUtil.getDefaultComponent() );
    }

    @NonNull
    public static HomeCarouselBinding inflate( @NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated without a parent and is not attached, so LayoutInflater ignores the
        // root's layout_ attributes; bind then checks the tag.
        return bind( layoutInflater.inflate( R.layout.home_carousel, null, false ), bindingComponent );
    }

    @NonNull
    public static HomeCarouselBinding bind( @NonNull View view) {
        return bind( view, DataBindingUtil.getDefaultComponent() );
    }

    @NonNull
    public static HomeCarouselBinding bind( @NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal the exact string, so null or any other layout's tag throws
        // RuntimeException.
        if (!"layout/home_carousel_0".equals( view.getTag() )) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeCarouselBinding( bindingComponent, view );
    }
}
