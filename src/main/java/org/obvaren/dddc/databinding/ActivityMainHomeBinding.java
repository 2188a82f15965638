/*
 * Gives typed access to the views of the activity_main_home layout. Every bind and inflate path
 * ends in the constructor, which looks up a LinearLayout root, a FrameLayout and a RecyclerView
 * once and keeps them in final fields. The layout has no variables or observable fields, so
 * mDirtyFlags only records whether a rebind is pending: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reads it, all under the same lock.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.obvaren.dddc.R;

public class ActivityMainHomeBinding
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
  public final RecyclerView rvView;
  @NonNull
  public final FrameLayout tabcontent;
  
  static
  {
    // Maps each view id to its slot in the array mapBindings returns; slot 0 is the root, so the
    // count passed in the constructor is the entries plus one (2 ids, 3 slots).
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tabcontent, 1);
    sViewsWithIds.put(R.id.rv_view, 2);
  }
  
  public ActivityMainHomeBinding(@NonNull DataBindingComponent component, @NonNull View view)
  {
    // Zero observable fields are registered, which is why onFieldChange can return false.
    super(component, view, 0);
    Object[] bindings = mapBindings(component, view, 3, sIncludes, sViewsWithIds);
    this.mboundView0 = ((LinearLayout)bindings[0]);
    // The root's layout tag is cleared once bind has checked it, so a second bind on the same root
    // fails that check.
    this.mboundView0.setTag(null);
    this.rvView = ((RecyclerView)bindings[2]);
    this.tabcontent = ((FrameLayout)bindings[1]);
    setRootTag(view);
    invalidateAll();
  }
  
  @NonNull
  public static ActivityMainHomeBinding bind(@NonNull View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityMainHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent component)
  {
    // Only a root carrying the tag for activity_main_home passes; a null or other tag throws with
    // that tag in the message, for example "view tag isn't correct on view:null".
    if (!"layout/activity_main_home_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityMainHomeBinding(component, view);
  }
  
  @NonNull
  public static ActivityMainHomeBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityMainHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component)
  {
    // Inflated without a parent, so the caller must attach the returned root itself.
    return bind(inflater.inflate(R.layout.activity_main_home, null, false), component);
  }
  
  @NonNull
  public static ActivityMainHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent)
  {
    return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityMainHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent, @Nullable DataBindingComponent component)
  {
    return (ActivityMainHomeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_main_home, group, attachToParent, component);
  }
  
  protected void executeBindings()
  {
    synchronized (this)
    {
      long dirtyFlags = this.mDirtyFlags;
      // There is nothing to bind, so a pass only resets the flag, and hasPendingBindings returns
      // false until the next invalidateAll.
      this.mDirtyFlags = 0L;
      return;
    }
  }
  
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // mDirtyFlags starts at -1, so this reports true even before the constructor's invalidateAll
      // sets it to 1.
      if (this.mDirtyFlags != 0L) {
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
