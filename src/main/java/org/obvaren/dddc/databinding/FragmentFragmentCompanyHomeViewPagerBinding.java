/*
 * Gives typed access to the views of the fragment_fragment_company_home_view_pager layout, so
 * callers can reach its 22 id-bearing views without looking them up one by one; it carries no data
 * variables. The static map gives each view id a slot, and the constructor asks mapBindings to
 * walk the inflated tree into a 23-slot array before casting each slot into a field. One dirty
 * flag, read and written under the instance lock, is set by invalidateAll and cleared by
 * executeBindings, which writes nothing to the views. All static inflate and bind paths end in the
 * constructor, and bind first checks the root's layout tag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.obvaren.dddc.R;

/**
 * Binding for fragment_fragment_company_home_view_pager: the views with ids; no variables or expressions.
 */
public class FragmentFragmentCompanyHomeViewPagerBinding extends ViewDataBinding {
    /**
     * Null because no included layouts are bound here; it is passed unchanged to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
     * root, so ids start at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout lin;
    @NonNull
    public final LinearLayout lin1;
    @NonNull
    public final ImageView lin1Img;
    @NonNull
    public final TextView lin1Tv1;
    @NonNull
    public final TextView lin1Tv2;
    @NonNull
    public final TextView lin1Tv3;
    @NonNull
    public final RelativeLayout lin2;
    @NonNull
    public final ImageView lin2Img;
    @NonNull
    public final TextView lin2Tv1;
    @NonNull
    public final TextView lin2Tv2;
    @NonNull
    public final TextView lin2Tv3;
    @NonNull
    public final RelativeLayout lin3;
    @NonNull
    public final ImageView lin3Img;
    @NonNull
    public final TextView lin3Tv1;
    @NonNull
    public final TextView lin3Tv2;
    @NonNull
    public final TextView lin3Tv3;
    @NonNull
    public final LinearLayout linProductThree;
    @NonNull
    public final LinearLayout linProductTwo;
    @NonNull
    public final ImageView linProductTwoImg;
    @NonNull
    public final TextView linProductTwoTv1;
    @NonNull
    public final TextView linProductTwoTv2;
    @NonNull
    public final TextView linProductTwoTv3;
    /**
     * The root LinearLayout from slot 0. It has no entry in sViewsWithIds, so it is reached only
     * through this private field.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Nonzero means a rebind is pending. It is touched only inside synchronized (this).
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot must be unique and below the count of 23 given to mapBindings. For example,
        // lin1_img goes to slot 6, so the constructor reads lin1Img from bindings[6].
        sViewsWithIds.put(R.id.lin, 1);
        sViewsWithIds.put(R.id.lin1, 2);
        sViewsWithIds.put(R.id.lin1_tv1, 3);
        sViewsWithIds.put(R.id.lin1_tv2, 4);
        sViewsWithIds.put(R.id.lin1_tv3, 5);
        sViewsWithIds.put(R.id.lin1_img, 6);
        sViewsWithIds.put(R.id.lin_product_three, 7);
        sViewsWithIds.put(R.id.lin2, 8);
        sViewsWithIds.put(R.id.lin2_tv1, 9);
        sViewsWithIds.put(R.id.lin2_tv2, 10);
        sViewsWithIds.put(R.id.lin2_tv3, 11);
        sViewsWithIds.put(R.id.lin2_img, 12);
        sViewsWithIds.put(R.id.lin3, 13);
        sViewsWithIds.put(R.id.lin3_tv1, 14);
        sViewsWithIds.put(R.id.lin3_tv2, 15);
        sViewsWithIds.put(R.id.lin3_tv3, 16);
        sViewsWithIds.put(R.id.lin3_img, 17);
        sViewsWithIds.put(R.id.lin_product_two, 18);
        sViewsWithIds.put(R.id.lin_product_two_tv1, 19);
        sViewsWithIds.put(R.id.lin_product_two_tv2, 20);
        sViewsWithIds.put(R.id.lin_product_two_tv3, 21);
        sViewsWithIds.put(R.id.lin_product_two_img, 22);
    }

    public FragmentFragmentCompanyHomeViewPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Marks every bit dirty while fields are still unset. invalidateAll at the end narrows
        // this to 1.
        this.mDirtyFlags = -1;
        // 23 is root slot 0 plus the 22 mapped ids. Adding an id to the map needs a larger count
        // here, or its slot falls outside the array.
        Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        // Each cast assumes the layout declares that view type; a mismatch throws
        // ClassCastException during construction.
        this.lin = (LinearLayout) bindings[1];
        this.lin1 = (LinearLayout) bindings[2];
        this.lin1Img = (ImageView) bindings[6];
        this.lin1Tv1 = (TextView) bindings[3];
        this.lin1Tv2 = (TextView) bindings[4];
        this.lin1Tv3 = (TextView) bindings[5];
        this.lin2 = (RelativeLayout) bindings[8];
        this.lin2Img = (ImageView) bindings[12];
        this.lin2Tv1 = (TextView) bindings[9];
        this.lin2Tv2 = (TextView) bindings[10];
        this.lin2Tv3 = (TextView) bindings[11];
        this.lin3 = (RelativeLayout) bindings[13];
        this.lin3Img = (ImageView) bindings[17];
        this.lin3Tv1 = (TextView) bindings[14];
        this.lin3Tv2 = (TextView) bindings[15];
        this.lin3Tv3 = (TextView) bindings[16];
        this.linProductThree = (LinearLayout) bindings[7];
        this.linProductTwo = (LinearLayout) bindings[18];
        this.linProductTwoImg = (ImageView) bindings[22];
        this.linProductTwoTv1 = (TextView) bindings[19];
        this.linProductTwoTv2 = (TextView) bindings[20];
        this.linProductTwoTv3 = (TextView) bindings[21];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind matched on, so the root no longer carries it.
        this.mboundView0.setTag(null);
        // Links this binding to the root view so the data binding library can find it from that
        // view.
        setRootTag(root);
        // Runs last, once every field is assigned, to schedule the first binding pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit under the lock. requestRebind runs after the lock is
            // released.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings clears the flag.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any id and ignores the value, reporting success because the layout declares no
     * variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No observable fields are tracked, so a field change never triggers a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty flag; there are no expressions to evaluate or views to update.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentFragmentCompanyHomeViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFragmentCompanyHomeViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on this layout resource producing this binding class.
        return (FragmentFragmentCompanyHomeViewPagerBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_company_home_view_pager, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentFragmentCompanyHomeViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFragmentCompanyHomeViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root gets no parent-derived layout
        // params. bind then checks the tag.
        return bind(inflater.inflate(R.layout.fragment_fragment_company_home_view_pager, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentFragmentCompanyHomeViewPagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFragmentCompanyHomeViewPagerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's name plus the "_0" suffix. Any other view,
        // or an untagged one, falls through.
        if ("layout/fragment_fragment_company_home_view_pager_0".equals(view.getTag())) {
            return new FragmentFragmentCompanyHomeViewPagerBinding(bindingComponent, view);
        }
        // The message shows the tag actually found, which reads "null" for an untagged view.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
