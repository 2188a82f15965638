/*
 * Gives typed access to the sixteen views of the fragment_company_productlist layout. These are a
 * MaterialRefreshLayout root, a scroll view, a carousel, a RecyclerView, four LinearLayouts, four
 * TextViews and four ImageViews. A static table maps fifteen ids to slots 1 through 15, and
 * mapBindings fills an array in that order with the root in slot 0. The constructor then casts
 * every slot into a public final field. With no layout variables, the dirty flag only tracks
 * whether one empty pass is due. Instances come from the inflate overloads or from bind after its
 * tag check.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.custom.ImageCycleViewHome1;

import org.obvaren.dddc.R;

public class FragmentCompanyProductlistBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id maps to the array index the constructor reads. For example, R.id.ivCarousel maps to
     * 2, so ivCarousel comes from bindings[2]. Changing an entry without the matching cast would
     * put the wrong view in a field and fail with ClassCastException.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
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
    public final LinearLayout llClick;
    @NonNull
    public final LinearLayout llNews;
    @NonNull
    public final LinearLayout llPrice;
    @NonNull
    public final LinearLayout llgrid;
    @NonNull
    public final MaterialRefreshLayout refresh;
    @NonNull
    public final RecyclerView rvProduct;
    @NonNull
    public final com.custom.RecycerScrollView scrollView;
    @NonNull
    public final TextView tvclick;
    @NonNull
    public final TextView tvcommon;
    @NonNull
    public final TextView tvnews;
    @NonNull
    public final TextView tvprice;
    /**
     * Begins with all bits set so hasPendingBindings is true from construction; invalidateAll
     * later resets it to 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentCompanyProductlistBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 16 must exceed the highest slot used, 15, or that view could not be stored.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.ivCarousel = (ImageCycleViewHome1) bindings[2];
        this.ivclick = (ImageView) bindings[9];
        this.ivgrid = (ImageView) bindings[14];
        this.ivnews = (ImageView) bindings[12];
        this.ivprice = (ImageView) bindings[6];
        this.llClick = (LinearLayout) bindings[7];
        this.llNews = (LinearLayout) bindings[10];
        this.llPrice = (LinearLayout) bindings[4];
        this.llgrid = (LinearLayout) bindings[13];
        // The root here is the refresh view itself, so slot 0 is exposed as a public field and
        // also has its tag cleared, unlike layouts with a private container root.
        this.refresh = (MaterialRefreshLayout) bindings[0];
        this.refresh.setTag(null);
        this.rvProduct = (RecyclerView) bindings[15];
        this.scrollView = (com.custom.RecycerScrollView) bindings[1];
        this.tvclick = (TextView) bindings[8];
        this.tvcommon = (TextView) bindings[3];
        this.tvnews = (TextView) bindings[11];
        this.tvprice = (TextView) bindings[5];
        // Stores this binding on the root so it can be recovered from the view.
        setRootTag(root);
        // Marks the first pass as due and schedules it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 1 is the only bit this class uses, since there are no variables to give
            // their own bits.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings has zeroed the flag.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so any id is accepted without effect.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The read and the reset happen under the same lock that invalidateAll uses for its
            // write.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot numbers must match the indices cast in the constructor, running from 1 for
        // scrollView to 15 for rvProduct.
        sparseIntArray.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.ivCarousel, 2);
        sViewsWithIds.put(R.id.tvcommon, 3);
        sViewsWithIds.put(R.id.llPrice, 4);
        sViewsWithIds.put(R.id.tvprice, 5);
        sViewsWithIds.put(R.id.ivprice, 6);
        sViewsWithIds.put(R.id.llClick, 7);
        sViewsWithIds.put(R.id.tvclick, 8);
        sViewsWithIds.put(R.id.ivclick, 9);
        sViewsWithIds.put(R.id.llNews, 10);
        sViewsWithIds.put(R.id.tvnews, 11);
        sViewsWithIds.put(R.id.ivnews, 12);
        sViewsWithIds.put(R.id.llgrid, 13);
        sViewsWithIds.put(R.id.ivgrid, 14);
        sViewsWithIds.put(R.id.rvProduct, 15);
    }

    @NonNull
    public static FragmentCompanyProductlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCompanyProductlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With a parent, DataBindingUtil builds the binding, and the cast relies on the inflated
        // layout resolving to this class.
        return (FragmentCompanyProductlistBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_company_productlist, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCompanyProductlistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCompanyProductlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflated without a parent and not attached, then handed to bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_company_productlist, null, false), component);
    }

    @NonNull
    public static FragmentCompanyProductlistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCompanyProductlistBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Accepts only a root tagged with this layout's name.
        if ("layout/fragment_company_productlist_0".equals(view.getTag())) {
            return new FragmentCompanyProductlistBinding(component, view);
        }
        // Any other tag, including null, ends in a RuntimeException that reports it.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
