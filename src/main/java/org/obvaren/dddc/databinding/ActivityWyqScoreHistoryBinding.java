/*
 * Wraps the score-history layout and gives typed access to its toolbar, swipe-refresh container
 * and list; the layout binds no variables or expressions. The static inflate and bind methods
 * create or check the root view and then construct the binding. The constructor finds each view by
 * its slot in the ID table. The dirty-flag methods only record whether a rebind is still pending.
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

import org.obvaren.dddc.R;

public class ActivityWyqScoreHistoryBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view ID in the layout to a slot of the array that mapBindings fills. Slot 0 is
   * reserved for the root, so the three IDs take slots 1 to 3.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.swipe, 2);
    sViewsWithIds.put(R.id.recyclerview, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  public final android.support.v7.widget.RecyclerView recyclerview;
  @NonNull
  public final android.support.v4.widget.SwipeRefreshLayout swipe;
  @NonNull
  public final android.support.v7.widget.Toolbar toolbar;

  public ActivityWyqScoreHistoryBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The count 4 is the highest slot plus one. Each cast below reads the slot its ID was given in
    // the table, so moving an ID to another slot means changing both places.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's layout tag once mapBindings has read it, so later calls to bind on this
    // same view no longer find the expected string.
    this.mboundView0.setTag(null);
    this.recyclerview = (android.support.v7.widget.RecyclerView) bindings[3];
    this.swipe = (android.support.v4.widget.SwipeRefreshLayout) bindings[2];
    this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
    setRootTag(root);
    // The field initializer has set every flag bit by now; this replaces them with the single bit
    // and asks for a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flags are only read or written under this object's lock, the same lock executeBindings
    // takes to clear them.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from invalidateAll until executeBindings resets the flags to 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared for this layout, so the value is ignored and true is returned for
    // any id.
    boolean variableSet = true;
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
      // Copies and zeroes the flags in one locked step; afterwards hasPendingBindings reports
      // false, and there are no views to update.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag values
  private long mDirtyFlags = 0xffffffffffffffffL;
  @NonNull
  public static ActivityWyqScoreHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityWyqScoreHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (ActivityWyqScoreHistoryBinding)DataBindingUtil.<ActivityWyqScoreHistoryBinding>inflate(inflater, R.layout.activity_wyq_score_history, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityWyqScoreHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityWyqScoreHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent, so attachment and parent layout params are skipped, then goes
    // through bind for the tag check.
    return bind(inflater.inflate(R.layout.activity_wyq_score_history, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityWyqScoreHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityWyqScoreHistoryBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // A view from another layout, or a root whose tag was already cleared by an earlier binding,
    // fails here and raises the exception.
    if (!"layout/activity_wyq_score_history_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityWyqScoreHistoryBinding(bindingComponent, view);
  }
}
