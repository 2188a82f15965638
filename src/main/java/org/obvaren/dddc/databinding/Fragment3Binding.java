/*
 * Holds typed references into the fragment3 view tree: a top bar with a toolbar, a row with the
 * btnFenlei image, a DrawableCenterEditText and a btnsearch text, and the content3 frame below.
 * The constructor runs mapBindings once with the static id table and casts each slot to its field.
 * Nothing is data-bound, so the dirty flags only record that a rebind was requested, and
 * executeBindings clears them without touching a view. bind refuses any view whose tag is not this
 * layout's marker.
 */
package org.obvaren.dddc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.custom.DrawableCenterEditText;

import org.obvaren.dddc.R;

public class Fragment3Binding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  public final ImageView btnFenlei;

  @NonNull
  public final TextView btnsearch;

  @NonNull
  public final FrameLayout content3;

  @NonNull
  public final DrawableCenterEditText edittext;

  @NonNull
  public final LinearLayout lineTop;

  @NonNull
  private final RelativeLayout mboundView0;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Starts with every bit set, so hasPendingBindings is true even before the constructor calls
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;
  static {
    sIncludes = null;
    // Seven ids take slots 1 to 7, in the order listed; the root keeps slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rel_top, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.line_top, 3);
    sViewsWithIds.put(R.id.btn_fenlei, 4);
    sViewsWithIds.put(R.id.edittext, 5);
    sViewsWithIds.put(R.id.btnsearch, 6);
    sViewsWithIds.put(R.id.content3, 7);
  }
  public Fragment3Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 tells the base class there are no observable fields to watch, which is why
    // onFieldChange always returns false.
    super(bindingComponent, root, 0);
    // 8 slots: the root at 0 plus the seven mapped ids.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.btnFenlei = (ImageView) bindings[4];
    this.btnsearch = (TextView) bindings[6];
    this.content3 = (FrameLayout) bindings[7];
    this.edittext = (DrawableCenterEditText) bindings[5];
    this.lineTop = (LinearLayout) bindings[3];
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Drops the root's marker tag once mapping is done; setRootTag below links the binding to the
    // root.
    this.mboundView0.setTag(null);
    this.relTop = (RelativeLayout) bindings[1];
    this.toolbar = (Toolbar) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // 1L is flag 0, the only flag this class uses.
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
    boolean variableSet = true;
      // Returns true whatever the id, without storing the value.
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
      // The copy and reset share the lock with invalidateAll and hasPendingBindings.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
  }
  @NonNull
  public static Fragment3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static Fragment3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout and builds the binding in one step, honoring root and
    // attachToRoot.
    return (Fragment3Binding)DataBindingUtil.<Fragment3Binding>inflate(inflater, org.obvaren.dddc.R.layout.fragment3, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static Fragment3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static Fragment3Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(org.obvaren.dddc.R.layout.fragment3, null, false), bindingComponent);
  }
  @NonNull
  public static Fragment3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static Fragment3Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Any view not inflated from fragment3, or one whose tag was changed, ends here with a
    // RuntimeException.
    if (!"layout/fragment3_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new Fragment3Binding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
