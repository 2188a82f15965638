/*
 * Exposes two RecyclerViews, rvCompany and rvProduct, found under one LinearLayout root of an
 * inflated layout. Construction goes through the static inflate and bind methods to the
 * constructor. That constructor resolves the views into a three-slot array via mapBindings and the
 * static id table, assigns the fields and marks the binding dirty. Because no variables exist,
 * invalidateAll, hasPendingBindings and executeBindings only set, read and clear one flag field.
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

public class HomeListviewFooterBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvCompany;
    @NonNull
    public final RecyclerView rvProduct;
    /**
     * Initialised to all ones so that a fresh binding reports pending work; executeBindings writes
     * 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Company list at slot 1 and product list at slot 2, after the root in slot 0.
        sViewsWithIds.put( R.id.rv_company, 1 );
        sViewsWithIds.put( R.id.rv_product, 2 );
    }

    public HomeListviewFooterBinding( @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super( bindingComponent, root, 0 );
        // The count 3 is the root plus two lists; each cast below reads the slot given in
        // sViewsWithIds.
        final Object[] bindings = mapBindings( bindingComponent, root, 3, sIncludes, sViewsWithIds );
        mboundView0 = ( LinearLayout ) bindings[ 0 ];
        // Removes the root's layout tag string, so this view cannot pass bind's check a second
        // time.
        mboundView0.setTag( null );
        rvCompany = ( RecyclerView ) bindings[ 1 ];
        rvProduct = ( RecyclerView ) bindings[ 2 ];
        // The binding is attached to the root before invalidateAll requests the first rebind.
        setRootTag( root );
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized( this ) {
            // Always writes 1, whatever the previous value, then requests a rebind outside the
            // lock.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized( this ) {
            if ( mDirtyFlags != 0 ) {
                return true;
            }
        }
        // Reached only when the flags are exactly 0, which happens after executeBindings has run.
        return false;
    }

    @Override
    public boolean setVariable( int variableId, @Nullable Object variable ) {
        // Returns true for any variable id without keeping the value.
        return true;
    }

    @Override
    protected boolean onFieldChange( int LocalFieldId, Object object, int fieldId ) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized( this ) {
            long dirtyFlags = mDirtyFlags;
            // Clears the flags under the lock; no views are updated.
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static HomeListviewFooterBinding inflate( @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate( layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent() );
    }

    @NonNull
    public static HomeListviewFooterBinding inflate( @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which selects this class from the layout id and honours
        // attachToRoot.
        return ( HomeListviewFooterBinding ) DataBindingUtil.inflate( layoutInflater, R.layout.home_listview_footer, root, attachToRoot, bindingComponent );
    }

    @NonNull
    public static HomeListviewFooterBinding inflate( @NonNull LayoutInflater layoutInflater ) {
        return inflate( layoutInflater, DataBindingUtil.getDefaultComponent() );
    }

    @NonNull
    public static HomeListviewFooterBinding inflate( @NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then bind verifies the tag and constructs the
        // binding.
        return bind( layoutInflater.inflate( R.layout.home_listview_footer, null, false ), bindingComponent );
    }

    @NonNull
    public static HomeListviewFooterBinding bind( @NonNull View view) {
        return bind( view, DataBindingUtil.getDefaultComponent() );
    }

    @NonNull
    public static HomeListviewFooterBinding bind( @NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the exact tag string passes; a null or foreign tag throws a RuntimeException that
        // shows the tag.
        if (!"layout/home_listview_footer_0".equals( view.getTag() )) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeListviewFooterBinding( bindingComponent, view );
    }
}
