/*
 * Holds direct references to the views of one inflated layout: a LinearLayout container and two
 * TextViews, tvNamePhone and tvAddress. The static id table tells mapBindings which descendants to
 * gather into array slots, and the constructor copies those slots into the public fields. Every
 * inflate and bind overload ends in that constructor. The only state is the dirty-flag cycle,
 * which marks a rebind as pending until executeBindings clears it; no variables are bound.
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
import android.widget.TextView;

import org.obvaren.dddc.R;

public class HeadConfirmOrderAdressItemBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout llAddress;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvNamePhone;
    /**
     * Starts with every bit set, so a pending rebind is reported even before the constructor's
     * invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slot 0 of the mapBindings array is the tagged root, so the three ids take slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put( R.id.ll_address, 1 );
        sViewsWithIds.put( R.id.tv_name_phone, 2 );
        sViewsWithIds.put( R.id.tv_address, 3 );
    }


    public HeadConfirmOrderAdressItemBinding( @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super( bindingComponent, root, 0 );
        // The count 4 is the root plus the three ids in sViewsWithIds; the casts below depend on
        // these slot numbers matching the table.
        final Object[] bindings = mapBindings( bindingComponent, root, 4, sIncludes, sViewsWithIds );
        llAddress = ( LinearLayout ) bindings[ 1 ];
        mboundView0 = ( LinearLayout ) bindings[ 0 ];
        // Clearing the root's layout tag means a second bind on the same view fails the tag check;
        // setRootTag then attaches this binding to the root.
        mboundView0.setTag( null );
        tvAddress = ( TextView ) bindings[ 3 ];
        tvNamePhone = ( TextView ) bindings[ 2 ];
        setRootTag( root );
        invalidateAll();
    }

    @NonNull
    public static HeadConfirmOrderAdressItemBinding inflate( @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate( layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent() );
    }

    @NonNull
    public static HeadConfirmOrderAdressItemBinding inflate( @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id is what lets DataBindingUtil choose this class, which the cast relies on.
        return ( HeadConfirmOrderAdressItemBinding ) DataBindingUtil.inflate( layoutInflater, R.layout.head_confirm_order_adress_item, root, attachToRoot, bindingComponent );
    }

    @NonNull
    public static HeadConfirmOrderAdressItemBinding inflate( @NonNull LayoutInflater layoutInflater ) {
        return inflate( layoutInflater, DataBindingUtil.getDefaultComponent() );
    }

    @NonNull
    public static HeadConfirmOrderAdressItemBinding inflate( @NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and not attached, and bind checks its tag before
        // this class is constructed.
        return bind( layoutInflater.inflate( R.layout.head_confirm_order_adress_item, null, false ), bindingComponent );
    }

    @NonNull
    public static HeadConfirmOrderAdressItemBinding bind( @NonNull View view) {
        return bind( view, DataBindingUtil.getDefaultComponent() );
    }

    @NonNull
    public static HeadConfirmOrderAdressItemBinding bind( @NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one already bound whose tag is now null, throws with the
        // tag in the message, for example "...on view:null".
        if (!"layout/head_confirm_order_adress_item_0".equals( view.getTag() )) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeadConfirmOrderAdressItemBinding( bindingComponent, view );
    }

    @Override
    public void invalidateAll() {
        synchronized( this ) {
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

        return false;
    }

    @Override
    public boolean setVariable( int variableId, @Nullable Object variable ) {
        // Ignores both arguments, stores nothing and returns true for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange( int LocalFieldId, Object object, int fieldId ) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized( this ) {
            // Resetting the flags to 0 under the lock makes hasPendingBindings false once the
            // requested rebind has run; no view is written.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }
}
