/*
 * Wraps the fragment_add_ali_pay form: account and name edit texts, an llPhone row holding a code
 * field and a code button, and a save button. The constructor runs mapBindings once with the
 * static id table and casts each slot to its field, then marks the binding dirty. The layout binds
 * no data, so the flag cycle only sets and clears one bit and executeBindings updates no view.
 * Callers get the binding from an inflate overload or from bind after a tag check.
 */
package org.obvaren.dddc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.obvaren.dddc.R;

public class FragmentAddAliPayBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  public final Button btnCode;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etName;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with all bits set, so the binding reads as pending until the constructor replaces this
   * with 1L.
   */
  private long mDirtyFlags = -1L;
  static {
    sIncludes = null;
    // Slot 0 is the root; et_account to btn_save fill slots 1 to 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.et_account, 1);
    sViewsWithIds.put(R.id.et_name, 2);
    sViewsWithIds.put(R.id.llPhone, 3);
    sViewsWithIds.put(R.id.et_code, 4);
    sViewsWithIds.put(R.id.btn_code, 5);
    sViewsWithIds.put(R.id.btn_save, 6);
  }
  public FragmentAddAliPayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Size 7 is the root slot plus six ids.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.btnCode = (Button) bindings[5];
    this.btnSave = (Button) bindings[6];
    this.etAccount = (EditText) bindings[1];
    this.etCode = (EditText) bindings[4];
    this.etName = (EditText) bindings[2];
    this.llPhone = (LinearLayout) bindings[3];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Removes the root's marker tag, which bind already checked and mapBindings consumed.
    this.mboundView0.setTag(null);
    setRootTag(root);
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
    // Shares the instance lock with invalidateAll and executeBindings.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id and keeps nothing.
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
      dirtyFlags = mDirtyFlags;
      // After the reset hasPendingBindings returns false until the next invalidateAll.
      mDirtyFlags = 0;
    }
    // batch finished
  }
  @NonNull
  public static FragmentAddAliPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentAddAliPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout and creates this binding together, attaching to root
    // when attachToRoot is true.
    return (FragmentAddAliPayBinding)DataBindingUtil.<FragmentAddAliPayBinding>inflate(inflater, org.obvaren.dddc.R.layout.fragment_add_ali_pay, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentAddAliPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentAddAliPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(org.obvaren.dddc.R.layout.fragment_add_ali_pay, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentAddAliPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentAddAliPayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The tag must equal this layout's marker exactly; anything else, null included, throws a
    // RuntimeException.
    if (!"layout/fragment_add_ali_pay_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentAddAliPayBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
