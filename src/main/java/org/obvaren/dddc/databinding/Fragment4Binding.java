/*
 * Binds the fragment4 view tree: a rel1 bar holding a toolbar, tab strip, magic indicator and
 * search icon, a view pager, a publish floating button, and an included failure_layout with its
 * own FailureLayoutBinding. mapBindings places the included binding in slot 1 and the plain views
 * in slots 2 to 8. Invalidation, pending checks and executeBindings all reach the included
 * binding, so a rebind of this layout also rebinds the include. A whole-object change in the
 * include sets flag 0x1 through onChangeInclude.
 */
package org.obvaren.dddc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.custom.PagerSlidingTabStrip;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.obvaren.dddc.BR;
import org.obvaren.dddc.R;

public class Fragment4Binding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  private final LinearLayout mboundView0;

  // binding
  @Nullable
  public final FailureLayoutBinding include;

  @NonNull
  public final MagicIndicator magicIndicator3;

  @NonNull
  public final FloatingActionButton publish;

  @NonNull
  public final RelativeLayout rel1;

  @NonNull
  public final ImageView search;

  @NonNull
  public final PagerSlidingTabStrip tabstrip;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Every bit set, so both flags read as pending until invalidateAll sets 2L.
   */
  private long mDirtyFlags = -1L;
  static {
    // Sized 9 to match the bindings array passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Says the view at index 0, the root, contains one failure_layout include whose binding
        // goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"failure_layout"},
            new int[] {1},
            new int[] {org.obvaren.dddc.R.layout.failure_layout});
    sViewsWithIds = new SparseIntArray();
    // Ids start at slot 2 because slot 1 is taken by the include.
    sViewsWithIds.put(R.id.rel1, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.tabstrip, 4);
    sViewsWithIds.put(R.id.magic_indicator3, 5);
    sViewsWithIds.put(R.id.search, 6);
    sViewsWithIds.put(R.id.viewpager, 7);
    sViewsWithIds.put(R.id.publish, 8);
  }
  public Fragment4Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 1 reserves one observable local field, numbered 0, which onFieldChange maps to the
    // include.
    super(bindingComponent, root, 1);
    // 9 slots: root 0, include 1, and seven views at 2 to 8.
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.include = (FailureLayoutBinding) bindings[1];
    // Links the included binding to this one.
    setContainedBinding(this.include);
    this.magicIndicator3 = (MagicIndicator) bindings[5];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.publish = (FloatingActionButton) bindings[8];
    this.rel1 = (RelativeLayout) bindings[2];
    this.search = (ImageView) bindings[6];
    this.tabstrip = (PagerSlidingTabStrip) bindings[4];
    this.toolbar = (Toolbar) bindings[3];
    this.viewpager = (ViewPager) bindings[7];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // 2L is flag 1, the layout-wide flag; flag 0 is left for changes reported by the
          // include.
          mDirtyFlags = 2L;
    }
      // Invalidating the include too means one rebind refreshes both layouts.
      include.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the include counts as pending here, even when this binding's own flags are
    // zero.
    if (include.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the include; any other id returns false and requests nothing.
    switch (localFieldId) {
        case 0 :
            return onChangeInclude((FailureLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInclude(FailureLayoutBinding include, int fieldId) {
    // Only BR._all, a change of the whole object, is acted on; a change to a single field returns
    // false.
    if (fieldId == BR._all) {
      synchronized(this) {
              // Ors in bit 0x1 so the pending bits are kept, then returns true to mark the change
              // as one that needs a rebind.
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs the include's pending bindings inside this pass, so executing this binding also updates
    // the failure layout.
    executeBindingsOn(include);
  }
  @NonNull
  public static Fragment4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static Fragment4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (Fragment4Binding)DataBindingUtil.<Fragment4Binding>inflate(inflater, org.obvaren.dddc.R.layout.fragment4, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static Fragment4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static Fragment4Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(org.obvaren.dddc.R.layout.fragment4, null, false), bindingComponent);
  }
  @NonNull
  public static Fragment4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static Fragment4Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The check runs before construction, so a wrong view never reaches mapBindings.
    if (!"layout/fragment4_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new Fragment4Binding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): include
      flag 1 (0x2L): null
    flag mapping end*/
}
