/*
 * Binds the activity_member_recharge layout, whose root is a RelativeLayout, giving typed fields
 * for its Toolbar, TextViews, two RecyclerViews, LinearLayouts and a Button. Each bind and inflate
 * path funnels into the constructor, which resolves ten id-bearing views plus the root from one
 * mapBindings pass and then marks the binding dirty. No variables or observable fields are
 * tracked, so mDirtyFlags is the only shared state, guarded by the object's lock in invalidateAll,
 * executeBindings and hasPendingBindings.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.obvaren.dddc.R;

public class ActivityMemberRechargeBinding
  extends ViewDataBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  public final Button btnNewPay;
  @NonNull
  public final LinearLayout llBottom;
  @NonNull
  public final LinearLayout llCoupon;
  @NonNull
  public final LinearLayout llGetCoupon;
  @NonNull
  private final RelativeLayout mboundView0;
  private long mDirtyFlags = -1L;
  @NonNull
  public final RecyclerView rvDetatimes;
  @NonNull
  public final RecyclerView rvPayment;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView tvCoupon;
  @NonNull
  public final TextView tvHejiPrice;
  @NonNull
  public final TextView tvMoney;
  
  static
  {
    // Ten ids take slots 1 to 10 and the root takes slot 0, so the constructor requests 11 slots;
    // the id for slot 8 is spelled R.id.ll_Bottom and must match the layout exactly.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.tv_money, 2);
    sViewsWithIds.put(R.id.rv_detatimes, 3);
    sViewsWithIds.put(R.id.ll_coupon, 4);
    sViewsWithIds.put(R.id.tv_coupon, 5);
    sViewsWithIds.put(R.id.ll_get_coupon, 6);
    sViewsWithIds.put(R.id.rv_payment, 7);
    sViewsWithIds.put(R.id.ll_Bottom, 8);
    sViewsWithIds.put(R.id.btn_new_pay, 9);
    sViewsWithIds.put(R.id.tv_heji_price, 10);
  }
  
  public ActivityMemberRechargeBinding(@NonNull DataBindingComponent component, @NonNull View view)
  {
    // Zero registered observable fields is consistent with onFieldChange never reporting a change.
    super(component, view, 0);
    // Field order differs from slot order, for example btnNewPay reads slot 9 and tvMoney slot 2,
    // each following the id map.
    Object[] bindings = mapBindings(component, view, 11, sIncludes, sViewsWithIds);
    this.btnNewPay = ((Button)bindings[9]);
    this.llBottom = ((LinearLayout)bindings[8]);
    this.llCoupon = ((LinearLayout)bindings[4]);
    this.llGetCoupon = ((LinearLayout)bindings[6]);
    // Unlike the sibling bindings, the root is cast to RelativeLayout, so changing the layout's
    // root type needs this cast and the field type changed too.
    this.mboundView0 = ((RelativeLayout)bindings[0]);
    // The root tag is cleared after bind checked it, so calling bind again on this root throws.
    this.mboundView0.setTag(null);
    this.rvDetatimes = ((RecyclerView)bindings[3]);
    this.rvPayment = ((RecyclerView)bindings[7]);
    this.toolbar = ((Toolbar)bindings[1]);
    this.tvCoupon = ((TextView)bindings[5]);
    this.tvHejiPrice = ((TextView)bindings[10]);
    this.tvMoney = ((TextView)bindings[2]);
    setRootTag(view);
    // Leaves mDirtyFlags at 1 and asks for a binding pass once all fields are set.
    invalidateAll();
  }
  
  @NonNull
  public static ActivityMemberRechargeBinding bind(@NonNull View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityMemberRechargeBinding bind(@NonNull View view, @Nullable DataBindingComponent component)
  {
    // Accepts only a root tagged "layout/activity_member_recharge_0"; any other value, null
    // included, is quoted in the thrown message.
    if (!"layout/activity_member_recharge_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityMemberRechargeBinding(component, view);
  }
  
  @NonNull
  public static ActivityMemberRechargeBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityMemberRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component)
  {
    // Inflates with no parent so the root is returned unattached, then bind performs the tag
    // check.
    return bind(inflater.inflate(R.layout.activity_member_recharge, null, false), component);
  }
  
  @NonNull
  public static ActivityMemberRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent)
  {
    return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityMemberRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent, @Nullable DataBindingComponent component)
  {
    // DataBindingUtil resolves the binding class from R.layout.activity_member_recharge; the cast
    // depends on that resolving to this class.
    return (ActivityMemberRechargeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_member_recharge, group, attachToParent, component);
  }
  
  protected void executeBindings()
  {
    synchronized (this)
    {
      long dirtyFlags = this.mDirtyFlags;
      // A binding pass here has no views to update, so it only clears the pending flag.
      this.mDirtyFlags = 0L;
      return;
    }
  }
  
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        // Returns true whenever any bit is set, including the initial -1 state before the first
        // pass.
        return true;
      }
      return false;
    }
  }
  
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 1L;
    }
    // The flag is set inside the lock but requestRebind is invoked after leaving it.
    requestRebind();
  }
  
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
  
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    return true;
  }
}
