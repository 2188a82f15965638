/*
 * Wraps the join-delete dialog layout, exposing its two buttons and keeping the root private.
 * Static inflate or bind calls check the root's layout tag and construct the binding, which looks
 * up each view by its slot. Afterwards only a dirty flag changes, set by invalidateAll and cleared
 * by executeBindings.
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

public class DialogActivityJoinDeleteBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 and 2 go to the delete and cancel IDs; slot 0 belongs to the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.delete, 1);
    sViewsWithIds.put(R.id.cancel, 2);
  }
  // views
  @NonNull
  public final android.widget.Button cancel;
  @NonNull
  public final android.widget.Button delete;
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public DialogActivityJoinDeleteBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Three entries cover the root plus the two IDs. Each cast below must use the same index as
    // the table, for instance cancel at 2.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.cancel = (android.widget.Button) bindings[2];
    this.delete = (android.widget.Button) bindings[1];
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the layout tag on the root once it has been read, so another bind on this view fails
    // the tag check.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flags with one bit and schedules a rebind, so
    // hasPendingBindings is true until it runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Shares the lock with invalidateAll and executeBindings, so the read never sees a
    // half-finished update of the long.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // There are no layout variables, so nothing is stored and every id returns true.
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
      // Clearing the flags here is the only effect, since there are no expressions to evaluate.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag values
  private long mDirtyFlags = 0xffffffffffffffffL;
  @NonNull
  public static DialogActivityJoinDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DialogActivityJoinDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // DataBindingUtil performs the inflation into the given parent, if any, and returns the
    // matching binding.
    return (DialogActivityJoinDeleteBinding)DataBindingUtil.<DialogActivityJoinDeleteBinding>inflate(inflater, R.layout.dialog_activity_join_delete, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static DialogActivityJoinDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DialogActivityJoinDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Skips the parent and routes through bind so the tag is checked the same way.
    return bind(inflater.inflate(R.layout.dialog_activity_join_delete, null, false), bindingComponent);
  }
  @NonNull
  public static DialogActivityJoinDeleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DialogActivityJoinDeleteBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Anything other than the exact tag string, including null, throws before construction.
    if (!"layout/dialog_activity_join_delete_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new DialogActivityJoinDeleteBinding(bindingComponent, view);
  }
}
