/*
 * Binds a layout whose root LinearLayout holds one RecyclerView and exposes that list as rvView.
 * The construction path runs from inflate to bind or DataBindingUtil, then to the constructor.
 * There, mapBindings fills a two-slot array from the id table, the fields are cast from it, and
 * the binding is marked dirty. With no variables declared, later work is limited to flipping the
 * dirty flag between 1 and 0.
 */
package org.obvaren.dddc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.obvaren.dddc.R;

public class HomeFooterRvBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvView;
    /**
     * A value of -1 (all bits) means dirty from creation; only executeBindings brings it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 for the list; slot 0 is reserved for the root.
        sViewsWithIds.put( R.id.rv_view, 1 );
    }

    public HomeFooterRvBinding( @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super( bindingComponent, root, 0 );
        // The 2 must cover the highest slot in sViewsWithIds plus the root.
        final Object[] bindings = mapBindings( bindingComponent, root, 2, sIncludes, sViewsWithIds );
        mboundView0 = ( LinearLayout ) bindings[ 0 ];
        // After this clear, bind on the same root throws, because its tag check needs the layout
        // tag string.
        mboundView0.setTag( null );
        rvView = ( RecyclerView ) bindings[ 1 ];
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
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized( this ) {
            // Dirty is represented as 1 here regardless of the earlier value, and requestRebind
            // later leads to executeBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized( this ) {
            // Any non-zero value counts, including the initial -1.
            if ( mDirtyFlags != 0 ) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable( int variableId, @Nullable Object variable ) {
        // Nothing is stored for any id; true is returned unconditionally.
        return true;
    }

    @NonNull
    public static HomeFooterRvBinding inflate( @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate( layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent() );
    }

    @NonNull
    public static HomeFooterRvBinding inflate( @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil maps this layout id to this binding class.
        return ( HomeFooterRvBinding ) DataBindingUtil.inflate( layoutInflater, R.layout.home_footer_rv, root, attachToRoot, bindingComponent );
    }

    @NonNull
    public static HomeFooterRvBinding inflate( @NonNull LayoutInflater layoutInflater ) {
        return inflate( layoutInflater, DataBindingUtil.getDefaultComponent() );
    }

    @NonNull
    public static HomeFooterRvBinding inflate( @NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent bindingComponent) {
        // The inflated view keeps its layout tag until the constructor clears it, so bind's check
        // succeeds here.
        return bind( layoutInflater.inflate( R.layout.home_footer_rv, null, false ), bindingComponent );
    }

    @NonNull
    public static HomeFooterRvBinding bind( @NonNull View view) {
        return bind( view, DataBindingUtil.getDefaultComponent() );
    }

    @NonNull
    public static HomeFooterRvBinding bind( @NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // If this tag differs, for example because the view was already bound and its tag is now
        // null, a RuntimeException is thrown.
        if (!"layout/home_footer_rv_0".equals( view.getTag() )) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeFooterRvBinding( bindingComponent, view );
    }
}
