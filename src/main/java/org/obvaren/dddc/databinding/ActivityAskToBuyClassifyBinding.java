/*
 * Wraps the views of the activity_ask_to_buy_classify layout, whose root is a RelativeLayout, in
 * typed fields. The static table maps twelve ids to slots 1 to 12; the constructor fills 13 slots
 * through mapBindings, puts slot 0 into the root field and casts each other slot into its field.
 * Factories either inflate and call bind, which checks the root tag, or delegate to
 * DataBindingUtil. With no variables, the dirty-flag logic only tracks whether a rebind is
 * pending.
 */
package org.obvaren.dddc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import org.obvaren.dddc.R;

public class ActivityAskToBuyClassifyBinding extends ViewDataBinding {
    /**
     * No included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots follow the order ids were entered here, not field order. For example, group_top1 gets
     * slot 12 although it is declared beside groupTop2 at slot 8.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line_top, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.edittext, 4);
        sViewsWithIds.put(R.id.search, 5);
        sViewsWithIds.put(R.id.refresh, 6);
        sViewsWithIds.put(R.id.mScrollView, 7);
        sViewsWithIds.put(R.id.group_top2, 8);
        sViewsWithIds.put(R.id.tabs, 9);
        sViewsWithIds.put(R.id.bottom, 10);
        sViewsWithIds.put(R.id.pager, 11);
        sViewsWithIds.put(R.id.group_top1, 12);
    }
    // views
    @NonNull
    public final android.widget.ImageView back;
    /**
     * A plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final android.view.View bottom;
    @NonNull
    public final com.custom.DrawableCenterEditText edittext;
    @NonNull
    public final android.widget.LinearLayout groupTop1;
    @NonNull
    public final android.widget.LinearLayout groupTop2;
    @NonNull
    public final android.widget.RelativeLayout lineTop;
    @NonNull
    public final com.custom.MyScrollView mScrollView;
    /**
     * The root RelativeLayout, taken from slot 0.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.support.v4.view.ViewPager pager;
    @NonNull
    public final com.cjj.MaterialRefreshLayout refresh;
    @NonNull
    public final android.widget.TextView search;
    @NonNull
    public final android.support.design.widget.TabLayout tabs;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;

    public ActivityAskToBuyClassifyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots: index 0 for the root and 1 to 12 from the table; a view not present in
        // the layout leaves its slot null.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.back = (android.widget.ImageView) bindings[3];
        this.bottom = (android.view.View) bindings[10];
        this.edittext = (com.custom.DrawableCenterEditText) bindings[4];
        this.groupTop1 = (android.widget.LinearLayout) bindings[12];
        this.groupTop2 = (android.widget.LinearLayout) bindings[8];
        this.lineTop = (android.widget.RelativeLayout) bindings[1];
        this.mScrollView = (com.custom.MyScrollView) bindings[7];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag checked by bind; setRootTag after the assignments then stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        this.pager = (android.support.v4.view.ViewPager) bindings[11];
        this.refresh = (com.cjj.MaterialRefreshLayout) bindings[6];
        this.search = (android.widget.TextView) bindings[5];
        this.tabs = (android.support.design.widget.TabLayout) bindings[9];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        setRootTag(root);
        // Ends construction with a rebind pending, reported by hasPendingBindings until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; it replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true exactly while the flags are nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to match, so every id is accepted and the value dropped; the
        // result is true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags to zero under lock; with no bound expressions nothing follows.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityAskToBuyClassifyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Default component may be null if none was set app-wide.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAskToBuyClassifyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Parentless, unattached inflation; the root's layout_ attributes take effect only once it
        // is added to a parent.
        return bind(inflater.inflate(org.obvaren.dddc.R.layout.activity_ask_to_buy_classify, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAskToBuyClassifyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAskToBuyClassifyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Leaves inflation, attaching and binding to DataBindingUtil.
        return (ActivityAskToBuyClassifyBinding)DataBindingUtil.<ActivityAskToBuyClassifyBinding>inflate(inflater, org.obvaren.dddc.R.layout.activity_ask_to_buy_classify, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAskToBuyClassifyBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAskToBuyClassifyBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root not tagged with this layout's marker, including one already bound, since
        // binding clears the tag, is rejected with the tag it carried.
        if (!"layout/activity_ask_to_buy_classify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAskToBuyClassifyBinding(bindingComponent, view);
    }
   
}
