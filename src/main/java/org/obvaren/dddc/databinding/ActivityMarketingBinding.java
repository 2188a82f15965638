/*
 * Exposes the views of the activity_marketing layout, a Toolbar and two RelativeLayouts under a
 * LinearLayout root, as final fields. The static bind and inflate methods all lead to the
 * constructor, which reads the views once through mapBindings and then calls invalidateAll. With
 * no layout variables, binding work reduces to setting and clearing the mDirtyFlags bit under the
 * object's lock.
 */
package org.obvaren.dddc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import org.obvaren.dddc.R;

public class ActivityMarketingBinding
  extends ViewDataBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  public final RelativeLayout rel2;
  @NonNull
  public final RelativeLayout relCoupon;
  @NonNull
  public final Toolbar toolbar;
  
  static
  {
    // Slot numbers here index the array returned by mapBindings; three ids plus the root at slot 0
    // give the size 4 used below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.rel_coupon, 2);
    sViewsWithIds.put(R.id.rel_2, 3);
  }
  
  public ActivityMarketingBinding(@NonNull DataBindingComponent component, @NonNull View view)
  {
    super(component, view, 0);
    // rel2 comes from slot 3 and relCoupon from slot 2, following the id map rather than field
    // order.
    Object[] bindings = mapBindings(component, view, 4, sIncludes, sViewsWithIds);
    this.mboundView0 = ((LinearLayout)bindings[0]);
    // Removing the root tag after bind's check means this root cannot be bound again through bind.
    this.mboundView0.setTag(null);
    this.rel2 = ((RelativeLayout)bindings[3]);
    this.relCoupon = ((RelativeLayout)bindings[2]);
    this.toolbar = ((Toolbar)bindings[1]);
    setRootTag(view);
    invalidateAll();
  }
  
  @NonNull
  public static ActivityMarketingBinding bind(@NonNull View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityMarketingBinding bind(@NonNull View view, @Nullable DataBindingComponent component)
  {
    // Rejects any root whose tag is not "layout/activity_marketing_0", including one whose tag was
    // already cleared by an earlier bind.
    if (!"layout/activity_marketing_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityMarketingBinding(component, view);
  }
  
  @NonNull
  public static ActivityMarketingBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityMarketingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component)
  {
    // The inflated root has no parent, and bind then validates its tag before constructing the
    // binding.
    return bind(inflater.inflate(R.layout.activity_marketing, null, false), component);
  }
  
  @NonNull
  public static ActivityMarketingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent)
  {
    return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityMarketingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent, @Nullable DataBindingComponent component)
  {
    // The cast succeeds only while DataBindingUtil maps activity_marketing to this binding class.
    return (ActivityMarketingBinding)DataBindingUtil.inflate(inflater, R.layout.activity_marketing, group, attachToParent, component);
  }
  
  protected void executeBindings()
  {
    synchronized (this)
    {
      long dirtyFlags = this.mDirtyFlags;
      // With no expressions to evaluate, a pass just zeroes the flag.
      this.mDirtyFlags = 0L;
      return;
    }
  }
  
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        // Starts true because mDirtyFlags begins at -1, and stays true until a binding pass zeroes
        // it.
        return true;
      }
      return false;
    }
  }
  
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Overwrites whatever bits were set with the single bit used here, then requests the rebind
      // once the lock is released.
      this.mDirtyFlags = 1L;
    }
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
