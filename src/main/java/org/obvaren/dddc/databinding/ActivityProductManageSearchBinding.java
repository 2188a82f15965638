/*
 * Keeps direct references to the views of the activity_product_manage_search layout so callers can
 * use them without looking them up by id. A static table pairs each view id with a slot in an
 * array that mapBindings fills from the inflated tree, and the constructor casts each slot into a
 * final field. Instances come from the inflate or bind factories, and these end in the constructor
 * only after the root view is shown to carry this layout's tag string. No variables or observed
 * fields are bound, so the dirty-flag cycle only marks and clears a single pending rebind.
 */
package org.obvaren.dddc.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.obvaren.dddc.R;

public class ActivityProductManageSearchBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts are declared, so mapBindings has no include entries to resolve.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
     * seven ids take slots 1 through 7.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.line_top, 3);
        sViewsWithIds.put(R.id.edittext, 4);
        sViewsWithIds.put(R.id.btnsearch, 5);
        sViewsWithIds.put(R.id.swipe, 6);
        sViewsWithIds.put(R.id.recyclerview, 7);
    }

    // views
    @NonNull
    public final android.widget.ImageView back;

    @NonNull
    public final android.widget.TextView btnsearch;

    @NonNull
    public final com.custom.DrawableCenterEditText edittext;

    @NonNull
    public final android.widget.LinearLayout lineTop;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerview;

    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipe;

    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;

    public ActivityProductManageSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // The size of 8 covers slot 0 plus the seven ids in sViewsWithIds, so every index cast
        // below falls inside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.back = (android.widget.ImageView) bindings[2];


        this.btnsearch = (android.widget.TextView) bindings[5];


        this.edittext = (com.custom.DrawableCenterEditText) bindings[4];


        this.lineTop = (android.widget.LinearLayout) bindings[3];


        this.mboundView0 = (android.widget.LinearLayout) bindings[0];

        // Slot 0 is the root that bind accepted; clearing its tag removes the layout marker string
        // from the view.
        this.mboundView0.setTag(null);
        this.recyclerview = (android.support.v7.widget.RecyclerView) bindings[7];


        this.swipe = (android.support.v4.widget.SwipeRefreshLayout) bindings[6];


        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];


        // Stores this binding on the root view so the data binding library can find it from that
        // view later.
        setRootTag(root);
        // Marks a rebind as pending at once, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One dirty bit is enough, because hasPendingBindings only tests for nonzero and
            // executeBindings resets the value to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted and stores nothing, because this class keeps no
        // variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the same lock that invalidateAll and hasPendingBindings
        // use, and no view is updated afterward.
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityProductManageSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProductManageSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes the view to bind, which throws a RuntimeException
        // if the tag is not the expected layout marker.
        return bind(inflater.inflate(R.layout.activity_product_manage_search, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityProductManageSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProductManageSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the view and attaches it according to root and attachToRoot;
        // the cast relies on it returning this class for this layout.
        return (ActivityProductManageSearchBinding) android.databinding.DataBindingUtil.<ActivityProductManageSearchBinding>inflate(inflater, R.layout.activity_product_manage_search, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityProductManageSearchBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProductManageSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged with this exact layout string is accepted; a null or different tag
        // fails, and the message shows the tag that was found.
        if (!"layout/activity_product_manage_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProductManageSearchBinding(bindingComponent, view);
    }
}
