/*
 * Binds the fragment_category_product layout: a root LinearLayout with one included failure_layout
 * binding and 23 id'd views, among them an expandable list, a refresh layout, a scroll view and a
 * product RecyclerView. The constructor maps all 25 slots, registers the include as a contained
 * binding and invalidates both itself and the include. Dirty state lives in two bits, 0x1 for a
 * change in the include and 0x2 for a full invalidate, and hasPendingBindings also asks the
 * include. executeBindings writes no view values; it clears the bits and runs the include's own
 * pending bindings.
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
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.custom.ImageCycleViewHome1;
import com.custom.RecycerScrollView;

import org.obvaren.dddc.R;

public class FragmentCategoryProductBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 25 slots: the root at 0, the include at 1, and the ids mapped to 2 through 24
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // Under root slot 0, the failure_layout include goes into slot 1, which the constructor
        // casts to FailureLayoutBinding.
        sIncludes.setIncludes(0, 
            new String[] {"failure_layout"},
            new int[] {1},
            new int[] {R.layout.failure_layout});
        sViewsWithIds = new SparseIntArray();
        // Each id's number is its array slot; for example, rvProduct maps to 22, so the
        // constructor reads bindings[22] as the RecyclerView.
        sViewsWithIds.put(R.id.expandlist, 2);
        sViewsWithIds.put(R.id.liner, 3);
        sViewsWithIds.put(R.id.refresh, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.limg, 6);
        sViewsWithIds.put(R.id.ivCarousel, 7);
        sViewsWithIds.put(R.id.lineTop2, 8);
        sViewsWithIds.put(R.id.lliner, 9);
        sViewsWithIds.put(R.id.tvcommon, 10);
        sViewsWithIds.put(R.id.llPrice, 11);
        sViewsWithIds.put(R.id.tvprice, 12);
        sViewsWithIds.put(R.id.ivprice, 13);
        sViewsWithIds.put(R.id.llClick, 14);
        sViewsWithIds.put(R.id.tvclick, 15);
        sViewsWithIds.put(R.id.ivclick, 16);
        sViewsWithIds.put(R.id.llNews, 17);
        sViewsWithIds.put(R.id.tvnews, 18);
        sViewsWithIds.put(R.id.ivnews, 19);
        sViewsWithIds.put(R.id.llgrid, 20);
        sViewsWithIds.put(R.id.ivgrid, 21);
        sViewsWithIds.put(R.id.rvProduct, 22);
        sViewsWithIds.put(R.id.lineTop1, 23);
        sViewsWithIds.put(R.id.loadend, 24);
    }
    // views
    @NonNull
    public final ExpandableListView expandlist;
    /**
     * Binding of the included failure_layout; the methods below forward invalidation, pending
     * checks and execution to it.
     */
    @Nullable
    public final FailureLayoutBinding include;
    @NonNull
    public final ImageCycleViewHome1 ivCarousel;
    @NonNull
    public final ImageView ivclick;
    @NonNull
    public final ImageView ivgrid;
    @NonNull
    public final ImageView ivnews;
    @NonNull
    public final ImageView ivprice;
    @NonNull
    public final LinearLayout limg;
    @NonNull
    public final LinearLayout lineTop1;
    @NonNull
    public final LinearLayout lineTop2;
    @NonNull
    public final RelativeLayout liner;
    @NonNull
    public final LinearLayout llClick;
    @NonNull
    public final LinearLayout llNews;
    @NonNull
    public final LinearLayout llPrice;
    @NonNull
    public final LinearLayout llgrid;
    @NonNull
    public final LinearLayout lliner;
    @NonNull
    public final TextView loadend;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final MaterialRefreshLayout refresh;
    @NonNull
    public final RecyclerView rvProduct;
    @NonNull
    public final RecycerScrollView scrollView;
    @NonNull
    public final TextView tvclick;
    @NonNull
    public final TextView tvcommon;
    @NonNull
    public final TextView tvnews;
    @NonNull
    public final TextView tvprice;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentCategoryProductBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    	// Reserves one local field slot, which onFieldChange treats as id 0, the include.
    	super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.expandlist = (ExpandableListView) bindings[2];
        this.include = (FailureLayoutBinding) bindings[1];
        // Makes this binding the include's container, so the include's rebind requests go through
        // this binding.
        setContainedBinding(this.include);
        this.ivCarousel = (ImageCycleViewHome1) bindings[7];
        this.ivclick = (ImageView) bindings[16];
        this.ivgrid = (ImageView) bindings[21];
        this.ivnews = (ImageView) bindings[19];
        this.ivprice = (ImageView) bindings[13];
        this.limg = (LinearLayout) bindings[6];
        this.lineTop1 = (LinearLayout) bindings[23];
        this.lineTop2 = (LinearLayout) bindings[8];
        this.liner = (RelativeLayout) bindings[3];
        this.llClick = (LinearLayout) bindings[14];
        this.llNews = (LinearLayout) bindings[17];
        this.llPrice = (LinearLayout) bindings[11];
        this.llgrid = (LinearLayout) bindings[20];
        this.lliner = (LinearLayout) bindings[9];
        this.loadend = (TextView) bindings[24];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind verified; setRootTag below records this binding on the
        // root.
        this.rootLayout.setTag(null);
        this.refresh = (MaterialRefreshLayout) bindings[4];
        this.rvProduct = (RecyclerView) bindings[22];
        this.scrollView = (RecycerScrollView) bindings[5];
        this.tvclick = (TextView) bindings[15];
        this.tvcommon = (TextView) bindings[10];
        this.tvnews = (TextView) bindings[18];
        this.tvprice = (TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidate flag from the mapping note, and the include is
                // reset too so both rebind together.
                mDirtyFlags = 0x2L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Clear flags here are not enough, because the include may still owe a rebind, for example
        // after its own invalidateAll.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the include; no other id is tracked, so any other id returns
                // false.
                return onChangeInclude((FailureLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(FailureLayoutBinding Include, int fieldId) {
        switch (fieldId) {
            // 0 means every property changed
            case 0: {
                synchronized(this) {
                        // Only this case sets bit 0x1; any other field id leaves the flags alone
                        // and falls through to false.
                        mDirtyFlags |= 0x1L;
                }
                // Returning true tells the base class that this change needs a rebind.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
        // Runs the include's pending bindings after clearing this binding's bits, since no view
        // here receives bound values.
        executeBindingsOn(include);
    }

    @NonNull
    public static FragmentCategoryProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCategoryProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCategoryProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then bind checks the tag before construction.
        return bind( inflater.inflate(R.layout.fragment_category_product, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentCategoryProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate into root, attaching if asked, and casts its result.
        return (FragmentCategoryProductBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_category_product, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentCategoryProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCategoryProductBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag means the view is not this layout, and the RuntimeException carries the
        // tag it saw.
        if (!"layout/fragment_category_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCategoryProductBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Every variable id is reported as handled, and nothing is stored.
		return true;
	}
}
