/*
 * Wraps the join-select dialog layout, exposing three radio buttons and the confirm and cancle
 * buttons as typed fields. The static methods inflate the layout or accept an existing view, check
 * the root's layout tag, and construct the binding. The constructor pulls each view from its slot,
 * clears the root tag, and requests a rebind. The rebind only clears a shared dirty flag.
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

public class DialogActivityJoinSelectBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The radio buttons take slots 1 to 3 and the two buttons take 4 and 5; slot 0 is kept for the
   * root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.rb1, 1);
    sViewsWithIds.put(R.id.rb2, 2);
    sViewsWithIds.put(R.id.rb3, 3);
    sViewsWithIds.put(R.id.cancle, 4);
    sViewsWithIds.put(R.id.confirm, 5);
  }
  // views
  @NonNull
  public final android.widget.Button cancle;
  @NonNull
  public final android.widget.Button confirm;
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  public final android.widget.RadioButton rb1;
  @NonNull
  public final android.widget.RadioButton rb2;
  @NonNull
  public final android.widget.RadioButton rb3;

  public DialogActivityJoinSelectBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The count 6 is the highest slot, 5, plus one. Changing a slot in the table needs the
    // matching cast below and this count to follow.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.cancle = (android.widget.Button) bindings[4];
    this.confirm = (android.widget.Button) bindings[5];
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // After this the root no longer carries the layout tag, so bind cannot be repeated on the same
    // view.
    this.mboundView0.setTag(null);
    // The casts to RadioButton and Button are checked at run time and throw if the layout uses
    // another class for that ID.
    this.rb1 = (android.widget.RadioButton) bindings[1];
    this.rb2 = (android.widget.RadioButton) bindings[2];
    this.rb3 = (android.widget.RadioButton) bindings[3];
    setRootTag(root);
    // The all-ones value from the field initializer is narrowed to one bit here, and a rebind is
    // scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Writes happen under the object's lock, like every other access to the flags.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true between invalidateAll and the next executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // With no declared variables, the id and value are ignored and true is returned.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There is nothing observed, so a field change never marks the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing under one lock means a concurrent invalidateAll's bit is either
      // consumed here or left set for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag values
  private long mDirtyFlags = 0xffffffffffffffffL;
  @NonNull
  public static DialogActivityJoinSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DialogActivityJoinSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the dialog layout, optionally into a parent, and returns it as this
    // binding type.
    return (DialogActivityJoinSelectBinding)DataBindingUtil.<DialogActivityJoinSelectBinding>inflate(inflater, R.layout.dialog_activity_join_select, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static DialogActivityJoinSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DialogActivityJoinSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates without a parent, then bind verifies the tag before constructing.
    return bind(inflater.inflate(R.layout.dialog_activity_join_select, null, false), bindingComponent);
  }
  @NonNull
  public static DialogActivityJoinSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DialogActivityJoinSelectBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The check only accepts the tag string of this layout's root; any other value makes the call
    // throw.
    if (!"layout/dialog_activity_join_select_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new DialogActivityJoinSelectBinding(bindingComponent, view);
  }
}
