/*
 * Wraps the order manage detail layout and gives typed access to its scroll view, toolbar, four
 * RecyclerViews, address and company groups, and their image and text views. Inflate and bind both
 * lead to the constructor, which fills a 20-slot array by view id through sViewsWithIds and casts
 * each entry to its field. The root is kept privately as mboundView0 and has its layout tag
 * cleared. Nothing is bound to the views: the single dirty bit is set by invalidateAll and cleared
 * in executeBindings.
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

public class ActivityOrderManageDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each of the 19 view ids a fixed slot from 1 to 19 with the root at 0. The constructor
     * reads the same indices, so a change in one must be made in both.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.iv_imge, 3);
        sViewsWithIds.put(R.id.tv_first, 4);
        sViewsWithIds.put(R.id.tv_second, 5);
        sViewsWithIds.put(R.id.ll_address, 6);
        sViewsWithIds.put(R.id.iviamge, 7);
        sViewsWithIds.put(R.id.logistics_message, 8);
        sViewsWithIds.put(R.id.logistics_time, 9);
        sViewsWithIds.put(R.id.address_title, 10);
        sViewsWithIds.put(R.id.address_detail, 11);
        sViewsWithIds.put(R.id.ll_company, 12);
        sViewsWithIds.put(R.id.group_img, 13);
        sViewsWithIds.put(R.id.group_name, 14);
        sViewsWithIds.put(R.id.btn_relation, 15);
        sViewsWithIds.put(R.id.rv_view1, 16);
        sViewsWithIds.put(R.id.rv_view2, 17);
        sViewsWithIds.put(R.id.rv_view3, 18);
        sViewsWithIds.put(R.id.rv_view4, 19);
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
    public final ImageView ivImge;
    @NonNull
    public final ImageView iviamge;
    @NonNull
    public final LinearLayout llAddress;
    @NonNull
    public final LinearLayout llCompany;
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
    public final TextView tvSecond;

    /**
     * Expects a root carrying this layout's tag. bind guarantees that, but direct construction
     * does not.
     */
    public ActivityOrderManageDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 20 slots are the 19 mapped ids plus the root. For example, rv_view4 is stored at 19 and
        // read back from bindings[19].
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.addressDetail = (TextView) bindings[11];
        this.addressTitle = (TextView) bindings[10];
        this.btnRelation = (Button) bindings[15];
        this.groupImg = (ImageView) bindings[13];
        this.groupName = (TextView) bindings[14];
        this.ivImge = (ImageView) bindings[3];
        this.iviamge = (ImageView) bindings[7];
        this.llAddress = (LinearLayout) bindings[6];
        this.llCompany = (LinearLayout) bindings[12];
        this.logisticsMessage = (TextView) bindings[8];
        this.logisticsTime = (TextView) bindings[9];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // After this the root has no plain tag, so a repeated bind on the same view throws.
        this.mboundView0.setTag(null);
        this.rvView1 = (RecyclerView) bindings[16];
        this.rvView2 = (RecyclerView) bindings[17];
        this.rvView3 = (RecyclerView) bindings[18];
        this.rvView4 = (RecyclerView) bindings[19];
        this.scrollView = (RecycerScrollView) bindings[1];
        this.toolbar = (Toolbar) bindings[2];
        this.tvFirst = (TextView) bindings[4];
        this.tvSecond = (TextView) bindings[5];
        // Lets DataBindingUtil.getBinding return this binding from the root view.
        setRootTag(root);
        // Requests the first rebind so the pending state is settled by executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes under the lock that guards every read and write of the flag.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means invalidateAll ran after the last executeBindings, or no executeBindings
        // has run since construction.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is answered with true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this never causes a rebind.
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flag atomically. No view is updated, since there is no bound data to apply.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityOrderManageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which can be null if none was installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderManageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The result is cast to this class because DataBindingUtil chooses the binding from the
        // layout id.
        return (ActivityOrderManageDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_order_manage_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOrderManageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderManageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent and not attached, then validated by bind.
        return bind(inflater.inflate(R.layout.activity_order_manage_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOrderManageDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderManageDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag of this layout must match exactly; any other value, including null, raises
        // a RuntimeException that shows the tag.
        if (!"layout/activity_order_manage_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderManageDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
