/*
 * Wraps the order details layout and exposes typed references to 22 views, among them a custom
 * scroll view, a toolbar, four RecyclerViews, image and text views, three LinearLayout groups and
 * a button. Callers obtain it through inflate or bind. Both paths end in the constructor, which
 * walks the tree once with mapBindings, places each view by its slot in sViewsWithIds, and casts
 * it to its field. No data is bound: the dirty flag is set at construction and by invalidateAll,
 * and cleared by executeBindings, which writes nothing to any view.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.custom.RecycerScrollView;

import org.obvaren.dddc.R;

public class ActivityOrderDetailsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot table for mapBindings. Slot 0 is the root, so the 22 ids run from 1 (scrollView) to 22
     * (rvView4), and each number must match the index used in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.iv_img, 3);
        sViewsWithIds.put(R.id.iv_imge, 4);
        sViewsWithIds.put(R.id.tv_first, 5);
        sViewsWithIds.put(R.id.tv_second, 6);
        sViewsWithIds.put(R.id.ll_address, 7);
        sViewsWithIds.put(R.id.iviamge, 8);
        sViewsWithIds.put(R.id.logistics_message, 9);
        sViewsWithIds.put(R.id.logistics_time, 10);
        sViewsWithIds.put(R.id.address_title, 11);
        sViewsWithIds.put(R.id.address_detail, 12);
        sViewsWithIds.put(R.id.ll_company, 13);
        sViewsWithIds.put(R.id.group_img, 14);
        sViewsWithIds.put(R.id.group_name, 15);
        sViewsWithIds.put(R.id.btn_relation, 16);
        sViewsWithIds.put(R.id.rv_view1, 17);
        sViewsWithIds.put(R.id.rv_view2, 18);
        sViewsWithIds.put(R.id.ll_integral, 19);
        sViewsWithIds.put(R.id.tv_integral, 20);
        sViewsWithIds.put(R.id.rv_view3, 21);
        sViewsWithIds.put(R.id.rv_view4, 22);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final TextView addressDetail;
    @NonNull
    public final TextView addressTitle;
    @NonNull
    public final Button btnRelation;
    @NonNull
    public final ImageView groupImg;
    @NonNull
    public final TextView groupName;
    @NonNull
    public final ImageView ivImg;
    @NonNull
    public final ImageView ivImge;
    @NonNull
    public final ImageView iviamge;
    @NonNull
    public final LinearLayout llAddress;
    @NonNull
    public final LinearLayout llCompany;
    @NonNull
    public final LinearLayout llIntegral;
    @NonNull
    public final TextView logisticsMessage;
    @NonNull
    public final TextView logisticsTime;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RecyclerView rvView1;
    @NonNull
    public final RecyclerView rvView2;
    @NonNull
    public final RecyclerView rvView3;
    @NonNull
    public final RecyclerView rvView4;
    @NonNull
    public final RecycerScrollView scrollView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvFirst;
    @NonNull
    public final TextView tvIntegral;
    @NonNull
    public final TextView tvSecond;

    /**
     * Runs once per root view. The view must carry the layout tag that bind checks, or the slots
     * would not line up with this layout.
     */
    public ActivityOrderDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 23 slots are 22 mapped ids plus the root. Any id not found in the tree leaves its slot
        // null, and the field then holds null despite its annotation.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.addressDetail = (TextView) bindings[12];
        this.addressTitle = (TextView) bindings[11];
        this.btnRelation = (Button) bindings[16];
        this.groupImg = (ImageView) bindings[14];
        this.groupName = (TextView) bindings[15];
        this.ivImg = (ImageView) bindings[3];
        this.ivImge = (ImageView) bindings[4];
        this.iviamge = (ImageView) bindings[8];
        this.llAddress = (LinearLayout) bindings[7];
        this.llCompany = (LinearLayout) bindings[13];
        this.llIntegral = (LinearLayout) bindings[19];
        this.logisticsMessage = (TextView) bindings[9];
        this.logisticsTime = (TextView) bindings[10];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root keeps no layout tag after mapping, so calling bind again on this view throws.
        this.mboundView0.setTag(null);
        this.rvView1 = (RecyclerView) bindings[17];
        this.rvView2 = (RecyclerView) bindings[18];
        this.rvView3 = (RecyclerView) bindings[21];
        this.rvView4 = (RecyclerView) bindings[22];
        this.scrollView = (RecycerScrollView) bindings[1];
        this.toolbar = (Toolbar) bindings[2];
        this.tvFirst = (TextView) bindings[5];
        this.tvIntegral = (TextView) bindings[20];
        this.tvSecond = (TextView) bindings[6];
        // Attaches this binding to the root so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        // Forces a first pass through executeBindings, which here only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the same lock that hasPendingBindings and executeBindings
        // take. requestRebind is called after the lock is released.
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
        // With no variables in this layout, every id is reported as set and the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification triggers a rebind.
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flag to 0 under the lock ends the pending state in one step, even if
        // another thread calls invalidateAll at the same time.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default DataBindingComponent, which may be null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id, so the cast holds as long as
        // this layout maps to this class.
        return (ActivityOrderDetailsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_order_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root's own layout params are not applied from a container.
        // The view then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_order_details, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOrderDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Compares the plain view tag with the tag for the layout's root; a null or different tag
        // ends in a RuntimeException that shows the actual value.
        if (!"layout/activity_order_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderDetailsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
