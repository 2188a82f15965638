/*
 * Wraps an inflated fragment2 view tree and exposes its toolbar, tab strip, magic indicator,
 * search icon and view pager as typed fields. The static id table tells mapBindings which array
 * slot each view fills, and the constructor copies those slots into fields. No view here takes
 * bound data, so the invalidateAll, requestRebind and executeBindings cycle only sets and clears
 * one bit. Callers get an instance through an inflate overload or through bind, which first checks
 * the root tag.
 */
package org.obvaren.dddc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.custom.PagerSlidingTabStrip;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.obvaren.dddc.R;

public class Fragment2Binding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  public final MagicIndicator magicIndicator3;

  @NonNull
  public final ImageView search;

  @NonNull
  public final PagerSlidingTabStrip tabstrip;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewpager;

  /**
   * All bits are set, so the binding reads as pending until the constructor's invalidateAll
   * replaces this with the single bit 1L.
   */
  private long mDirtyFlags = -1L;
  static {
    sIncludes = null;
    // Slot 0 is kept for the root, so the five ids fill slots 1 to 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.tabstrip, 2);
    sViewsWithIds.put(R.id.magic_indicator3, 3);
    sViewsWithIds.put(R.id.search, 4);
    sViewsWithIds.put(R.id.viewpager, 5);
  }
  public Fragment2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The size 6 is the root slot plus the five mapped ids.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.magicIndicator3 = (MagicIndicator) bindings[3];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the marker tag that bind checked, now that mapBindings has read it.
    this.mboundView0.setTag(null);
    this.search = (ImageView) bindings[4];
    this.tabstrip = (PagerSlidingTabStrip) bindings[2];
    this.toolbar = (Toolbar) bindings[1];
    this.viewpager = (ViewPager) bindings[5];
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
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Ignores both arguments and returns true for any id; nothing is stored.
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
      // Copying and zeroing in one locked block means an invalidation from another thread lands
      // either before the copy or after the reset, where it stays pending.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
  }
  @NonNull
  public static Fragment2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static Fragment2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (Fragment2Binding)DataBindingUtil.<Fragment2Binding>inflate(inflater, org.obvaren.dddc.R.layout.fragment2, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static Fragment2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static Fragment2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the root's layout_ attributes are not
    // resolved against a parent; bind then checks the tag.
    return bind(inflater.inflate(org.obvaren.dddc.R.layout.fragment2, null, false), bindingComponent);
  }
  @NonNull
  public static Fragment2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static Fragment2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A null tag also fails, because equals on a string constant returns false for null.
    if (!"layout/fragment2_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new Fragment2Binding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
