/*
 * Wraps the fragment_askto_buy layout, a root LinearLayout holding a ListView, in a binding that
 * exposes the list and pushes no data into it. All inflate and bind factories funnel into the
 * constructor, which maps views into a two-entry array and flags a rebind. executeBindings just
 * resets the flag.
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
import android.widget.ListView;

import org.obvaren.dddc.R;

public class FragmentAsktoBuyBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 0 is reserved for the root, so listview maps to 1, the slot the constructor casts
        // to ListView.
        sViewsWithIds.put(R.id.listview, 1);
    }
    // views
    @NonNull
    public final ListView listview;
    @NonNull
    private final LinearLayout rootLayout;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentAsktoBuyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    	super(bindingComponent, root, 0);
        // Two entries suffice, root and list, and sIncludes is null because nothing is included.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.listview = (ListView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag once mapping has used it, before setRootTag links the binding to
        // the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Makes the new binding report pending work until its first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // After construction the word is either 0x1 or 0, so this is true only between
            // invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were registered in the super call, so no field change applies.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    @NonNull
    public static FragmentAsktoBuyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAsktoBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAsktoBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Uses a null parent and no attach, then calls bind, so the tag check still guards this
        // path.
        return bind( inflater.inflate(R.layout.fragment_askto_buy, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentAsktoBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentAsktoBuyBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_askto_buy, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAsktoBuyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAsktoBuyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A mismatched tag means the view came from another layout, and a RuntimeException
        // carrying the found tag stops the bind.
        if (!"layout/fragment_askto_buy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAsktoBuyBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Claims every variable id without storing anything.
		return true;
	}
}
