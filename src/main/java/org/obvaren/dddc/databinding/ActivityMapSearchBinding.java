/*
 * Binds the activity_map_search layout to typed fields: a Toolbar, a DrawableCenterEditText, a
 * TextView, a SwipeRefreshLayout, a RecyclerView and a RelativeLayout under a LinearLayout root.
 * Callers reach the constructor through bind or inflate; it fills the fields from one mapBindings
 * pass and then marks everything dirty. No variables or observable fields exist, so the dirty flag
 * is the only state shared by the binding methods.
 */
package org.obvaren.dddc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.custom.DrawableCenterEditText;

import org.obvaren.dddc.R;

public class ActivityMapSearchBinding
  extends ViewDataBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  public final TextView btnSearch;
  @NonNull
  public final DrawableCenterEditText edittext;
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  public final RelativeLayout rlNodata;
  @NonNull
  public final RecyclerView rv;
  @NonNull
  public final SwipeRefreshLayout swipe;
  @NonNull
  public final Toolbar toolbar;
  
  static
  {
    // Six ids fill slots 1 to 6, with slot 0 kept for the root, which is why the constructor asks
    // mapBindings for 7 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.edittext, 2);
    sViewsWithIds.put(R.id.btn_search, 3);
    sViewsWithIds.put(R.id.swipe, 4);
    sViewsWithIds.put(R.id.rv, 5);
    sViewsWithIds.put(R.id.rl_nodata, 6);
  }
  
  public ActivityMapSearchBinding(@NonNull DataBindingComponent component, @NonNull View view)
  {
    // The zero count means no observable fields are watched, which matches onFieldChange always
    // declining.
    super(component, view, 0);
    Object[] bindings = mapBindings(component, view, 7, sIncludes, sViewsWithIds);
    this.btnSearch = ((TextView)bindings[3]);
    this.edittext = ((DrawableCenterEditText)bindings[2]);
    this.mboundView0 = ((LinearLayout)bindings[0]);
    // bind checks the root's tag before construction, and clearing it here makes a repeated bind
    // on this view throw.
    this.mboundView0.setTag(null);
    this.rlNodata = ((RelativeLayout)bindings[6]);
    this.rv = ((RecyclerView)bindings[5]);
    this.swipe = ((SwipeRefreshLayout)bindings[4]);
    this.toolbar = ((Toolbar)bindings[1]);
    setRootTag(view);
    // Runs after every field is assigned, so any rebind it schedules already sees the resolved
    // views.
    invalidateAll();
  }
  
  @NonNull
  public static ActivityMapSearchBinding bind(@NonNull View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityMapSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent component)
  {
    // A root inflated from activity_map_search carries "layout/activity_map_search_0"; for a null
    // tag the message ends in "null".
    if (!"layout/activity_map_search_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityMapSearchBinding(component, view);
  }
  
  @NonNull
  public static ActivityMapSearchBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityMapSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component)
  {
    // Passing null as parent and false for attach returns a stand-alone root that the caller
    // places in a hierarchy.
    return bind(inflater.inflate(R.layout.activity_map_search, null, false), component);
  }
  
  @NonNull
  public static ActivityMapSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent)
  {
    return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityMapSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent, @Nullable DataBindingComponent component)
  {
    // This overload lets DataBindingUtil create the binding, optionally attaching it to group; the
    // cast relies on the layout mapping to this class.
    return (ActivityMapSearchBinding)DataBindingUtil.inflate(inflater, R.layout.activity_map_search, group, attachToParent, component);
  }
  
  protected void executeBindings()
  {
    synchronized (this)
    {
      long dirtyFlags = this.mDirtyFlags;
      // Only the flag reset has an effect; the local copy is not used further.
      this.mDirtyFlags = 0L;
      return;
    }
  }
  
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        // True from construction until executeBindings next runs, since the initial -1 and the 1
        // set by invalidateAll are both nonzero.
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
    // Called outside the synchronized block so the lock is not held during the rebind request.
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
