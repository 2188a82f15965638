/*
 * Gives typed access to the fragment_activity_my_join view tree: a MaterialRefreshLayout around
 * the main RecyclerView, and a bottom bar with a check box and three text views for adding a
 * product, batch management and completion. The constructor maps the tree once, fills the fields
 * from fixed slots and requests a rebind. No field is observed and no value is bound, so the
 * dirty-flag methods only track whether a rebind was requested. Callers reach it through inflate,
 * or through bind on a view already carrying this layout's tag.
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
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;

import org.obvaren.dddc.R;

public class FragmentActivityMyJoinBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final CheckBox cksBottom;

  @NonNull
  public final RecyclerView mainRv;

  @NonNull
  private final RelativeLayout mboundView0;

  @NonNull
  public final MaterialRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAddProduct;

  @NonNull
  public final TextView tvBatchManager;

  @NonNull
  public final TextView tvComplete;

  /**
   * All bits set, so the binding counts as pending from construction until the first
   * executeBindings.
   */
  private long mDirtyFlags = -1L;
  static {
    sIncludes = null;
    // The ids fill slots 1 to 7 in listed order; refresh_layout takes 1 and tv_complete takes 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refresh_layout, 1);
    sViewsWithIds.put(R.id.main_rv, 2);
    sViewsWithIds.put(R.id.bottom_layout, 3);
    sViewsWithIds.put(R.id.cks_bottom, 4);
    sViewsWithIds.put(R.id.tv_add_product, 5);
    sViewsWithIds.put(R.id.tv_batch_manager, 6);
    sViewsWithIds.put(R.id.tv_complete, 7);
  }
  public FragmentActivityMyJoinBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // 8 slots: the root at 0 plus seven ids; each cast below must match the view type in the
    // layout, or the constructor throws ClassCastException.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.bottomLayout = (RelativeLayout) bindings[3];
    this.cksBottom = (CheckBox) bindings[4];
    this.mainRv = (RecyclerView) bindings[2];
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the marker tag that bind checked, once mapBindings has used it.
    this.mboundView0.setTag(null);
    this.refreshLayout = (MaterialRefreshLayout) bindings[1];
    this.tvAddProduct = (TextView) bindings[5];
    this.tvBatchManager = (TextView) bindings[6];
    this.tvComplete = (TextView) bindings[7];
    setRootTag(root);
    // Sets flag 0 and schedules executeBindings, which here only clears it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the initial all-ones value, means a rebind is still owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // No variable is held, so the value is dropped and true is returned for every id.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing inside the lock keeps a concurrent invalidateAll from being wiped out.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
  }
  @NonNull
  public static FragmentActivityMyJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentActivityMyJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (FragmentActivityMyJoinBinding)DataBindingUtil.<FragmentActivityMyJoinBinding>inflate(inflater, org.obvaren.dddc.R.layout.fragment_activity_my_join, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentActivityMyJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentActivityMyJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflated without a parent, so the root's layout_ attributes take no effect until a caller
    // adds the root to a container.
    return bind(inflater.inflate(org.obvaren.dddc.R.layout.fragment_activity_my_join, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentActivityMyJoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentActivityMyJoinBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Compares the root tag with this layout's marker; a null or foreign tag throws.
    if (!"layout/fragment_activity_my_join_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentActivityMyJoinBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
