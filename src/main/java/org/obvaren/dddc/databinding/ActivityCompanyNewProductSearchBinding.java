/*
 * Binds the product search screen's layout to typed view fields, so calling code reaches each view
 * without looking it up. A static inflate or bind call creates an instance. The constructor then
 * walks the inflated tree once through mapBindings, using the id-to-slot table built in the static
 * block, and casts each slot to its field. The layout declares no variables, so the dirty-flag
 * methods only record that a rebind is pending, and executeBindings writes nothing to the views.
 * The slot numbers in the static block and the casts in the constructor must stay paired.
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
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.custom.DrawableCenterEditText;
import com.custom.ImageCycleViewHome1;
import com.custom.RecycerScrollView;

import org.obvaren.dddc.R;

/**
 * Holds 29 public view fields plus the private root. All are final, so they keep the views found
 * at construction for the life of the binding.
 */
public class ActivityCompanyNewProductSearchBinding extends ViewDataBinding {
    /**
     * Null because the layout pulls in no included layouts, so mapBindings reserves no slots for
     * them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view's resource id to its slot in the array that mapBindings returns. It is filled
     * once in the static block, before any instance exists.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView btnsearch;
    @NonNull
    public final DrawableCenterEditText edittext;
    @NonNull
    public final ExpandableListView expandlist;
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
    public final LinearLayout lineTop;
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
    /**
     * The layout's root, always slot 0. It stays private, and callers reach it through getRoot().
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts at -1 with every bit set, so a binding counts as pending from creation. invalidateAll
     * then sets it to 1, and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final MaterialRefreshLayout refresh;
    @NonNull
    public final RelativeLayout relTop;
    @NonNull
    public final RecyclerView rvProduct;
    @NonNull
    public final RecycerScrollView scrollView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvclick;
    @NonNull
    public final TextView tvcommon;
    @NonNull
    public final TextView tvnews;
    @NonNull
    public final TextView tvprice;

    public ActivityCompanyNewProductSearchBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        // Sizes the array at 30: slot 0 for the root and slots 1 to 29 for the ids in
        // sViewsWithIds. For example, R.id.back maps to 4, so the next line casts bindings[4] to
        // ImageView. A view of another type at that id would throw ClassCastException here.
        Object[] bindings = mapBindings(component, root, 30, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[4];
        this.btnsearch = (TextView) bindings[6];
        this.edittext = (DrawableCenterEditText) bindings[5];
        this.expandlist = (ExpandableListView) bindings[7];
        this.ivCarousel = (ImageCycleViewHome1) bindings[12];
        this.ivclick = (ImageView) bindings[21];
        this.ivgrid = (ImageView) bindings[26];
        this.ivnews = (ImageView) bindings[24];
        this.ivprice = (ImageView) bindings[18];
        this.limg = (LinearLayout) bindings[11];
        this.lineTop = (LinearLayout) bindings[3];
        this.lineTop1 = (LinearLayout) bindings[28];
        this.lineTop2 = (LinearLayout) bindings[13];
        this.liner = (RelativeLayout) bindings[8];
        this.llClick = (LinearLayout) bindings[19];
        this.llNews = (LinearLayout) bindings[22];
        this.llPrice = (LinearLayout) bindings[16];
        this.llgrid = (LinearLayout) bindings[25];
        this.lliner = (LinearLayout) bindings[14];
        this.loadend = (TextView) bindings[29];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker tag from the root, so the string that bind checks is not left
        // on the view once it is bound.
        this.mboundView0.setTag(null);
        this.refresh = (MaterialRefreshLayout) bindings[9];
        this.relTop = (RelativeLayout) bindings[1];
        this.rvProduct = (RecyclerView) bindings[27];
        this.scrollView = (RecycerScrollView) bindings[10];
        this.toolbar = (Toolbar) bindings[2];
        this.tvclick = (TextView) bindings[20];
        this.tvcommon = (TextView) bindings[15];
        this.tvnews = (TextView) bindings[23];
        this.tvprice = (TextView) bindings[17];
        // Stores this binding on the root view so DataBindingUtil can find it from the view later.
        // invalidateAll follows to schedule the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks the binding dirty under the lock, then asks the framework to schedule executeBindings.
     * requestRebind runs after the lock is released, so the lock is not held while scheduling.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    /**
     * Reports true from construction until executeBindings has run, since only that method resets
     * the flags to 0.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Takes and clears the flags under the same lock that invalidateAll uses, so a flag set during
     * a run is not lost. With no variables in the layout, nothing is written to the views
     * afterwards.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Returns false for every field because the constructor registered zero observable fields, so
     * no field change ever triggers a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts any variable id and returns true without storing the value, since the layout
     * declares no variables to hold it.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Uses the process-wide default component, which is null unless one was set through
     * DataBindingUtil.
     */
    @NonNull
    public static ActivityCompanyNewProductSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyNewProductSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, adds it to root when attachToRoot is true, and
        // returns the binding for the inflated layout's root view.
        return (ActivityCompanyNewProductSearchBinding)DataBindingUtil.inflate(inflater, R.layout.activity_company_new_product_search, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCompanyNewProductSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyNewProductSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind. The returned tree is
        // therefore detached, and the caller must add it to a view hierarchy.
        return bind(inflater.inflate(R.layout.activity_company_new_product_search, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCompanyNewProductSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyNewProductSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view's tag must equal this marker string, which the data binding build places on the
        // layout's root. Any other view, including one with a null tag, raises RuntimeException
        // instead of producing a binding.
        if(!"layout/activity_company_new_product_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityCompanyNewProductSearchBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        // Each put pairs an id with the slot the constructor reads. Slots run 1 to 29 in a fixed
        // order, so adding or removing a view means renumbering both here and in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rel_top, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.line_top, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.edittext, 5);
        sViewsWithIds.put(R.id.btnsearch, 6);
        sViewsWithIds.put(R.id.expandlist, 7);
        sViewsWithIds.put(R.id.liner, 8);
        sViewsWithIds.put(R.id.refresh, 9);
        sViewsWithIds.put(R.id.scrollView, 10);
        sViewsWithIds.put(R.id.limg, 11);
        sViewsWithIds.put(R.id.ivCarousel, 12);
        sViewsWithIds.put(R.id.lineTop2, 13);
        sViewsWithIds.put(R.id.lliner, 14);
        sViewsWithIds.put(R.id.tvcommon, 15);
        sViewsWithIds.put(R.id.llPrice, 16);
        sViewsWithIds.put(R.id.tvprice, 17);
        sViewsWithIds.put(R.id.ivprice, 18);
        sViewsWithIds.put(R.id.llClick, 19);
        sViewsWithIds.put(R.id.tvclick, 20);
        sViewsWithIds.put(R.id.ivclick, 21);
        sViewsWithIds.put(R.id.llNews, 22);
        sViewsWithIds.put(R.id.tvnews, 23);
        sViewsWithIds.put(R.id.ivnews, 24);
        sViewsWithIds.put(R.id.llgrid, 25);
        sViewsWithIds.put(R.id.ivgrid, 26);
        sViewsWithIds.put(R.id.rvProduct, 27);
        sViewsWithIds.put(R.id.lineTop1, 28);
        sViewsWithIds.put(R.id.loadend, 29);
    }
}
