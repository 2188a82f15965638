/*
 * Wraps the company home header layout, exposing 37 of its views plus the root as typed fields
 * with nothing to bind. The inflate overloads either delegate to DataBindingUtil with an optional
 * parent or inflate without a parent and pass through bind. In both cases the root's layout tag is
 * checked before construction. The constructor then takes each view from the slot assigned in the
 * ID table. The invalidate, pending and execute methods share one dirty-flag field guarded by the
 * object's lock. That field only tracks whether a rebind has been requested and not yet run.
 */
package org.obvaren.dddc.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.obvaren.dddc.R;

public class CompanyHomeHeadBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Gives each ID a slot from 1 to 37 in the array built by mapBindings; slot 0 holds the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.img_head, 1);
    sViewsWithIds.put(R.id.recyclerview_coupon, 2);
    sViewsWithIds.put(R.id.recyclerview_product_center, 3);
    sViewsWithIds.put(R.id.lin_category, 4);
    sViewsWithIds.put(R.id.rel_1, 5);
    sViewsWithIds.put(R.id.rel_1_tv, 6);
    sViewsWithIds.put(R.id.rel_1_view, 7);
    sViewsWithIds.put(R.id.rel_2, 8);
    sViewsWithIds.put(R.id.rel_2_tv, 9);
    sViewsWithIds.put(R.id.rel_2_view, 10);
    sViewsWithIds.put(R.id.rel_3, 11);
    sViewsWithIds.put(R.id.rel_3_tv, 12);
    sViewsWithIds.put(R.id.rel_3_view, 13);
    sViewsWithIds.put(R.id.lin, 14);
    sViewsWithIds.put(R.id.lin_1, 15);
    sViewsWithIds.put(R.id.lin_1_tv1, 16);
    sViewsWithIds.put(R.id.lin_1_tv2, 17);
    sViewsWithIds.put(R.id.lin_1_tv3, 18);
    sViewsWithIds.put(R.id.lin_1_img, 19);
    sViewsWithIds.put(R.id.lin_product_three, 20);
    sViewsWithIds.put(R.id.lin_2, 21);
    sViewsWithIds.put(R.id.lin_2_tv1, 22);
    sViewsWithIds.put(R.id.lin_2_tv2, 23);
    sViewsWithIds.put(R.id.lin_2_tv3, 24);
    sViewsWithIds.put(R.id.lin_2_img, 25);
    sViewsWithIds.put(R.id.lin_3, 26);
    sViewsWithIds.put(R.id.lin_3_tv1, 27);
    sViewsWithIds.put(R.id.lin_3_tv2, 28);
    sViewsWithIds.put(R.id.lin_3_tv3, 29);
    sViewsWithIds.put(R.id.lin_3_img, 30);
    sViewsWithIds.put(R.id.lin_product_two, 31);
    sViewsWithIds.put(R.id.lin_product_two_tv1, 32);
    sViewsWithIds.put(R.id.lin_product_two_tv2, 33);
    sViewsWithIds.put(R.id.lin_product_two_tv3, 34);
    sViewsWithIds.put(R.id.lin_product_two_img, 35);
    sViewsWithIds.put(R.id.rel_tuijian, 36);
    // The last slot is 37, so the array passed to mapBindings needs 38 entries.
    sViewsWithIds.put(R.id.tv, 37);
  }
  // views
  @NonNull
  public final android.widget.ImageView imgHead;
  @NonNull
  public final android.widget.LinearLayout lin;
  @NonNull
  public final android.widget.LinearLayout lin1;
  @NonNull
  public final android.widget.ImageView lin1Img;
  @NonNull
  public final TextView lin1Tv1;
  @NonNull
  public final TextView lin1Tv2;
  @NonNull
  public final TextView lin1Tv3;
  /**
   * Unlike lin1, which is a LinearLayout, lin2 and lin3 are typed RelativeLayout, so the layout's
   * view classes must match these declared types.
   */
  @NonNull
  public final RelativeLayout lin2;
  @NonNull
  public final android.widget.ImageView lin2Img;
  @NonNull
  public final TextView lin2Tv1;
  @NonNull
  public final TextView lin2Tv2;
  @NonNull
  public final TextView lin2Tv3;
  @NonNull
  public final RelativeLayout lin3;
  @NonNull
  public final android.widget.ImageView lin3Img;
  @NonNull
  public final TextView lin3Tv1;
  @NonNull
  public final TextView lin3Tv2;
  @NonNull
  public final TextView lin3Tv3;
  @NonNull
  public final android.widget.LinearLayout linCategory;
  @NonNull
  public final android.widget.LinearLayout linProductThree;
  @NonNull
  public final android.widget.LinearLayout linProductTwo;
  @NonNull
  public final ImageView linProductTwoImg;
  @NonNull
  public final TextView linProductTwoTv1;
  @NonNull
  public final TextView linProductTwoTv2;
  @NonNull
  public final TextView linProductTwoTv3;
  @NonNull
  public final android.support.v7.widget.RecyclerView recyclerviewCoupon;
  @NonNull
  public final android.support.v7.widget.RecyclerView recyclerviewProductCenter;
  @NonNull
  public final RelativeLayout rel1;
  @NonNull
  public final TextView rel1Tv;
  /**
   * The three rel view fields are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View rel1View;
  @NonNull
  public final RelativeLayout rel2;
  @NonNull
  public final TextView rel2Tv;
  @NonNull
  public final View rel2View;
  @NonNull
  public final RelativeLayout rel3;
  @NonNull
  public final TextView rel3Tv;
  @NonNull
  public final View rel3View;
  @NonNull
  public final RelativeLayout relTuijian;
  @NonNull
  public final TextView tv;
  /**
   * Root of the layout, taken from slot 0 rather than from the ID table.
   */
  @NonNull
  public final android.widget.LinearLayout viewHead;

  public CompanyHomeHeadBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Raising the count or reordering the table without updating the index in each cast below
    // makes a field read the wrong view or fail the cast.
    final Object[] bindings = mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds);
    this.imgHead = (android.widget.ImageView) bindings[1];
    // Each cast is checked at run time, so a view whose class in the layout differs from the field
    // type throws ClassCastException here, during construction.
    this.lin = (android.widget.LinearLayout) bindings[14];
    this.lin1 = (android.widget.LinearLayout) bindings[15];
    this.lin1Img = (android.widget.ImageView) bindings[19];
    this.lin1Tv1 = (android.widget.TextView) bindings[16];
    this.lin1Tv2 = (android.widget.TextView) bindings[17];
    this.lin1Tv3 = (android.widget.TextView) bindings[18];
    // Slots are not contiguous per group; for example lin2 takes slot 21 while its image takes 25,
    // after its three text views at 22 to 24.
    this.lin2 = (android.widget.RelativeLayout) bindings[21];
    this.lin2Img = (android.widget.ImageView) bindings[25];
    this.lin2Tv1 = (android.widget.TextView) bindings[22];
    this.lin2Tv2 = (android.widget.TextView) bindings[23];
    this.lin2Tv3 = (android.widget.TextView) bindings[24];
    this.lin3 = (android.widget.RelativeLayout) bindings[26];
    this.lin3Img = (android.widget.ImageView) bindings[30];
    this.lin3Tv1 = (android.widget.TextView) bindings[27];
    this.lin3Tv2 = (android.widget.TextView) bindings[28];
    this.lin3Tv3 = (android.widget.TextView) bindings[29];
    this.linCategory = (android.widget.LinearLayout) bindings[4];
    this.linProductThree = (android.widget.LinearLayout) bindings[20];
    // linProductTwo takes slot 31, with its three text views at 32 to 34 and its image at 35.
    this.linProductTwo = (android.widget.LinearLayout) bindings[31];
    this.linProductTwoImg = (android.widget.ImageView) bindings[35];
    this.linProductTwoTv1 = (android.widget.TextView) bindings[32];
    this.linProductTwoTv2 = (android.widget.TextView) bindings[33];
    this.linProductTwoTv3 = (android.widget.TextView) bindings[34];
    this.recyclerviewCoupon = (android.support.v7.widget.RecyclerView) bindings[2];
    this.recyclerviewProductCenter = (android.support.v7.widget.RecyclerView) bindings[3];
    this.rel1 = (android.widget.RelativeLayout) bindings[5];
    this.rel1Tv = (android.widget.TextView) bindings[6];
    this.rel1View = (android.view.View) bindings[7];
    this.rel2 = (android.widget.RelativeLayout) bindings[8];
    this.rel2Tv = (android.widget.TextView) bindings[9];
    this.rel2View = (android.view.View) bindings[10];
    this.rel3 = (android.widget.RelativeLayout) bindings[11];
    this.rel3Tv = (android.widget.TextView) bindings[12];
    this.rel3View = (android.view.View) bindings[13];
    this.relTuijian = (android.widget.RelativeLayout) bindings[36];
    this.tv = (android.widget.TextView) bindings[37];
    // The root fills slot 0 whether or not it has an ID, because mapBindings places the root
    // there.
    this.viewHead = (android.widget.LinearLayout) bindings[0];
    // Removes the layout tag string from the root after mapping, so bind on the same view
    // afterwards finds a different tag and throws.
    this.viewHead.setTag(null);
    setRootTag(root);
    // Sets the dirty bit that was filled with all ones by the field initializer, then schedules
    // executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough because this layout has no variables that need their own bits.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts, including the all-ones value from the field initializer.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout has no variables to take, so any id is accepted and the value is dropped.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked here, so a change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and cleared in one locked step, so an invalidateAll racing with this
      // call either lands before the clear or sets a fresh bit after it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag values
  private long mDirtyFlags = 0xffffffffffffffffL;
  @NonNull
  public static CompanyHomeHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which can be null, on to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CompanyHomeHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout into the optional parent and returns this binding type
    // for it.
    return (CompanyHomeHeadBinding)DataBindingUtil.<CompanyHomeHeadBinding>inflate(inflater, R.layout.company_home_head, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static CompanyHomeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CompanyHomeHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The null parent means the view is never attached here, and bind still performs the tag
    // check.
    return bind(inflater.inflate(R.layout.company_home_head, null, false), bindingComponent);
  }
  @NonNull
  public static CompanyHomeHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CompanyHomeHeadBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The expected tag combines the layout name with index 0, so a view inflated from any other
    // layout is refused.
    if (!"layout/company_home_head_0".equals(view.getTag())) {
      // The message includes the tag actually found, for example null for a root that was already
      // bound.
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new CompanyHomeHeadBinding(bindingComponent, view);
  }
}
