/*
 * Holds typed references to the views of the activity_manage_comment layout: a Toolbar, two
 * ImageViews, a TabLayout, a DrawerLayout, a ChangeSlideViewPager, two TagListView views, layout
 * containers, a TextView and the reset and confirm buttons. Each bind and inflate path ends in the
 * constructor, which resolves all fourteen id-bearing views plus the root in one mapBindings pass.
 * The layout has no variables, so the only state is the pending-rebind flag that invalidateAll
 * sets, executeBindings clears and hasPendingBindings reads under the object's lock.
 */
package org.obvaren.dddc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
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

import com.custom.ChangeSlideViewPager;
import com.custom.tagGroup.TagListView;

import org.obvaren.dddc.R;

public class ActivityManageCommentBinding
  extends ViewDataBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  private long mDirtyFlags = -1L;
  @NonNull
  public final ImageView back;
  @NonNull
  public final Button confirm;
  @NonNull
  public final DrawerLayout drawerlayout;
  @NonNull
  public final ImageView imgSearch;
  @NonNull
  public final LinearLayout linChoosetype;
  @NonNull
  public final RelativeLayout linRight;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  public final RelativeLayout relBottom;
  @NonNull
  public final Button reset;
  @NonNull
  public final TabLayout tabs;
  @NonNull
  public final TagListView tagviewGroup;
  @NonNull
  public final TagListView tagviewSort;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView tvChoosetype;
  @NonNull
  public final ChangeSlideViewPager viewpager;
  
  static
  {
    // Slots run 1 to 14 in the order given here and must agree with the index used by each cast in
    // the constructor; the root takes slot 0, giving the array size 15.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.img_search, 2);
    sViewsWithIds.put(R.id.back, 3);
    sViewsWithIds.put(R.id.tabs, 4);
    sViewsWithIds.put(R.id.lin_choosetype, 5);
    sViewsWithIds.put(R.id.tv_choosetype, 6);
    sViewsWithIds.put(R.id.drawerlayout, 7);
    sViewsWithIds.put(R.id.viewpager, 8);
    sViewsWithIds.put(R.id.lin_right, 9);
    sViewsWithIds.put(R.id.tagview_group, 10);
    sViewsWithIds.put(R.id.tagview_sort, 11);
    sViewsWithIds.put(R.id.rel_bottom, 12);
    sViewsWithIds.put(R.id.reset, 13);
    sViewsWithIds.put(R.id.confirm, 14);
  }
  
  public ActivityManageCommentBinding(@NonNull DataBindingComponent component, @NonNull View view)
  {
    // No observable fields are registered, so there is no field change for onFieldChange to
    // report.
    super(component, view, 0);
    Object[] bindings = mapBindings(component, view, 15, sIncludes, sViewsWithIds);
    // Each cast throws ClassCastException if the view at that id in the layout is of a different
    // class, so a change of view type in the layout needs the matching field type here.
    this.back = ((ImageView)bindings[3]);
    this.confirm = ((Button)bindings[14]);
    this.drawerlayout = ((DrawerLayout)bindings[7]);
    this.imgSearch = ((ImageView)bindings[2]);
    this.linChoosetype = ((LinearLayout)bindings[5]);
    this.linRight = ((RelativeLayout)bindings[9]);
    this.mboundView0 = ((LinearLayout)bindings[0]);
    // Clearing the root's tag after bind validated it means the same view cannot pass bind a
    // second time.
    this.mboundView0.setTag(null);
    this.relBottom = ((RelativeLayout)bindings[12]);
    this.reset = ((Button)bindings[13]);
    this.tabs = ((TabLayout)bindings[4]);
    this.tagviewGroup = ((TagListView)bindings[10]);
    this.tagviewSort = ((TagListView)bindings[11]);
    this.toolbar = ((Toolbar)bindings[1]);
    this.tvChoosetype = ((TextView)bindings[6]);
    this.viewpager = ((ChangeSlideViewPager)bindings[8]);
    setRootTag(view);
    // Sets every dirty bit and schedules the first binding pass.
    invalidateAll();
  }
  
  @NonNull
  public static ActivityManageCommentBinding bind(@NonNull View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityManageCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent component)
  {
    // The tag must equal "layout/activity_manage_comment_0" exactly; a view inflated from another
    // layout, or a root already bound and so holding a null tag, throws here.
    if (!"layout/activity_manage_comment_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityManageCommentBinding(component, view);
  }
  
  @NonNull
  public static ActivityManageCommentBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityManageCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component)
  {
    // The view is inflated detached from any parent and must be added by the caller; bind then
    // applies the tag check.
    return bind(inflater.inflate(R.layout.activity_manage_comment, null, false), component);
  }
  
  @NonNull
  public static ActivityManageCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent)
  {
    return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityManageCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent, @Nullable DataBindingComponent component)
  {
    // DataBindingUtil chooses the binding class from the layout id, so this cast holds only while
    // activity_manage_comment maps to this class.
    return (ActivityManageCommentBinding)DataBindingUtil.inflate(inflater, R.layout.activity_manage_comment, group, attachToParent, component);
  }
  
  protected void executeBindings()
  {
    synchronized (this)
    {
      long dirtyFlags = this.mDirtyFlags;
      // Reading and zeroing the flag in one locked step keeps a concurrent invalidateAll from
      // being lost between them.
      this.mDirtyFlags = 0L;
      return;
    }
  }
  
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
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
      // A single bit is enough because only one whole-layout rebind is tracked; requestRebind runs
      // after the lock is released.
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
