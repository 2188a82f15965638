/*
 * Wraps the fragment_supply layout and hands out its views with ids as typed fields. These include
 * a DrawableCenterEditText, a search TextView, a MaterialRefreshLayout, a MyScrollView, a
 * TabLayout, a ViewPager and a plain View. The static inflate and bind methods produce or accept
 * the view tree and verify its layout tag. They then construct the binding, which finds every view
 * once through mapBindings. The layout has no variables, so the rebind cycle only flips
 * mDirtyFlags between 1 and 0 and touches no view.
 */
package org.obvaren.dddc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.cjj.MaterialRefreshLayout;
import com.custom.DrawableCenterEditText;
import com.custom.MyScrollView;

import org.obvaren.dddc.R;

/**
 * Binding for fragment_supply: the views with ids; no variables or expressions.
 */
public class FragmentSupplyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots follow the order the ids were put, from line_top at 1 up to pager at 10, with slot 0
     * kept for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final View bottom;
    @NonNull
    public final DrawableCenterEditText edittext;
    @NonNull
    public final LinearLayout groupTop1;
    @NonNull
    public final LinearLayout groupTop2;
    @NonNull
    public final LinearLayout lineTop;
    @NonNull
    public final MyScrollView mScrollView;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final MaterialRefreshLayout refresh;
    @NonNull
    public final TextView search;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Rebind-pending mask, guarded by the lock on this: 1 means a rebind is pending and 0 means it
     * is done.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_top, 1);
        sViewsWithIds.put(R.id.edittext, 2);
        sViewsWithIds.put(R.id.search, 3);
        sViewsWithIds.put(R.id.group_top1, 4);
        sViewsWithIds.put(R.id.refresh, 5);
        sViewsWithIds.put(R.id.mScrollView, 6);
        sViewsWithIds.put(R.id.group_top2, 7);
        sViewsWithIds.put(R.id.tabs, 8);
        sViewsWithIds.put(R.id.bottom, 9);
        sViewsWithIds.put(R.id.pager, 10);
    }

    public FragmentSupplyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starts with every bit set during mapping, and invalidateAll below settles it at 1.
        this.mDirtyFlags = -1;
        // Eleven slots hold the root at 0 plus the ten ids. The casts below must use the same slot
        // numbers, for example tabs at 8 and pager at 10.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // Kept as a plain View, so whatever widget type sits at id bottom casts without error.
        this.bottom = (View) bindings[9];
        this.edittext = (DrawableCenterEditText) bindings[2];
        this.groupTop1 = (LinearLayout) bindings[4];
        this.groupTop2 = (LinearLayout) bindings[7];
        this.lineTop = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removing the root's layout tag means a later bind() on this view fails the tag check.
        this.mboundView0.setTag(null);
        this.mScrollView = (MyScrollView) bindings[6];
        this.pager = (ViewPager) bindings[10];
        this.refresh = (MaterialRefreshLayout) bindings[5];
        this.search = (TextView) bindings[3];
        this.tabs = (TabLayout) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules a rebind whose only effect, through executeBindings, is to clear the flag.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to apply to views. Clearing the flag ends what hasPendingBindings reports.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentSupplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSupplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates the layout and builds the binding for it.
        // The cast relies on the layout resolving to this binding type.
        return (FragmentSupplyBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_supply, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSupplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSupplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_supply, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSupplyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSupplyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Compares against the literal tag, so a null tag simply fails and reaches the throw.
        if ("layout/fragment_supply_0".equals(view.getTag())) {
            return new FragmentSupplyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
