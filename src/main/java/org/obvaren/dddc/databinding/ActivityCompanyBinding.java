/*
 * Wraps the activity_company layout so its views can be reached as typed fields instead of
 * repeated findViewById calls. A static factory either inflates the layout or takes a root that is
 * already inflated, checks the root's layout tag in bind, and hands the root to the constructor.
 * The constructor has ViewDataBinding.mapBindings collect the views into an array by the slot
 * numbers in sViewsWithIds, casts each slot into its field, then marks the binding dirty. The
 * layout has no bound variables, so the dirty-flag cycle through invalidateAll, hasPendingBindings
 * and executeBindings only sets and clears a flag and writes nothing to the views.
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

import org.obvaren.dddc.R;

public class ActivityCompanyBinding extends ViewDataBinding {
    /**
     * Null, so mapBindings is told there are no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.zsvView, 2);
        sViewsWithIds.put(R.id.ivImage, 3);
        sViewsWithIds.put(R.id.frameLayout, 4);
        sViewsWithIds.put(R.id.ivHead, 5);
        sViewsWithIds.put(R.id.tvCompanyName, 6);
        sViewsWithIds.put(R.id.btnEditCode, 7);
        sViewsWithIds.put(R.id.rvGridView, 8);
        sViewsWithIds.put(R.id.rv_coupon, 9);
        sViewsWithIds.put(R.id.rlProduct, 10);
        sViewsWithIds.put(R.id.rv_view, 11);
        sViewsWithIds.put(R.id.toolbars, 12);
        sViewsWithIds.put(R.id.ivCollec, 13);
        sViewsWithIds.put(R.id.ivShare, 14);
        sViewsWithIds.put(R.id.llBottom, 15);
        sViewsWithIds.put(R.id.tvHome, 16);
        sViewsWithIds.put(R.id.tvPhone, 17);
        sViewsWithIds.put(R.id.tvMessage, 18);
        sViewsWithIds.put(R.id.tvLoc, 19);
        sViewsWithIds.put(R.id.tvShare, 20);
    }
    @NonNull
    public final android.widget.Button btnEditCode;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final android.widget.ImageView ivCollec;
    @NonNull
    public final com.custom.RoundImageView ivHead;
    @NonNull
    public final android.widget.ImageView ivImage;
    @NonNull
    public final android.widget.ImageView ivShare;
    @NonNull
    public final android.widget.LinearLayout llBottom;
    /**
     * Root view of the layout; it is private, so callers reach the root through getRoot().
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final com.cjj.MaterialRefreshLayout refresh;
    @NonNull
    public final android.widget.RelativeLayout rlProduct;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvCoupon;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvGridView;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvView;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbars;
    @NonNull
    public final android.widget.TextView tvCompanyName;
    @NonNull
    public final android.widget.TextView tvHome;
    @NonNull
    public final android.widget.TextView tvLoc;
    @NonNull
    public final android.widget.TextView tvMessage;
    @NonNull
    public final android.widget.TextView tvPhone;
    @NonNull
    public final android.widget.TextView tvShare;
    @NonNull
    public final com.custom.RecycerScrollView zsvView;

    public ActivityCompanyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 21 is the array size: the root in slot 0 plus the 20 id slots. For example, R.id.tvShare
        // maps to 20, so bindings[20] is cast into tvShare below. Each cast must match the widget
        // type in the layout, or the constructor throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.btnEditCode = (android.widget.Button) bindings[7];
        this.frameLayout = (android.widget.FrameLayout) bindings[4];
        this.ivCollec = (android.widget.ImageView) bindings[13];
        this.ivHead = (com.custom.RoundImageView) bindings[5];
        this.ivImage = (android.widget.ImageView) bindings[3];
        this.ivShare = (android.widget.ImageView) bindings[14];
        this.llBottom = (android.widget.LinearLayout) bindings[15];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag after it has been read. After this, calling bind again on
        // the same root fails its tag check.
        this.mboundView0.setTag(null);
        this.refresh = (com.cjj.MaterialRefreshLayout) bindings[1];
        this.rlProduct = (android.widget.RelativeLayout) bindings[10];
        this.rvCoupon = (android.support.v7.widget.RecyclerView) bindings[9];
        this.rvGridView = (android.support.v7.widget.RecyclerView) bindings[8];
        this.rvView = (android.support.v7.widget.RecyclerView) bindings[11];
        this.toolbars = (android.support.v7.widget.Toolbar) bindings[12];
        this.tvCompanyName = (android.widget.TextView) bindings[6];
        this.tvHome = (android.widget.TextView) bindings[16];
        this.tvLoc = (android.widget.TextView) bindings[19];
        this.tvMessage = (android.widget.TextView) bindings[18];
        this.tvPhone = (android.widget.TextView) bindings[17];
        this.tvShare = (android.widget.TextView) bindings[20];
        this.zsvView = (com.custom.RecycerScrollView) bindings[2];
        // Records this binding on the root view so the library can later find it from that view.
        setRootTag(root);
        // Starts with a bind pending, so hasPendingBindings reports true until executeBindings
        // runs.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityCompanyBinding>inflate(inflater, R.layout.activity_company, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_company, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCompanyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_company carries this exact tag. A view from another
        // layout, or a root already bound (its tag was cleared in the constructor), throws a
        // RuntimeException that names the tag it found.
        if (!"layout/activity_company_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCompanyBinding(bindingComponent, view);
    }
    // dirty flag
    private    long mDirtyFlags = 0xffffffffffffffffL;
}
