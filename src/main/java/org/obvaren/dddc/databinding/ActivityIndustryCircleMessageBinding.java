/*
 * Wraps the inflated industry-circle message layout so callers get typed references to its
 * toolbar, refresh layout, edit toggle, message list, bottom edit bar with select-all and delete
 * controls, and empty view. The static id table tells mapBindings which array slot each id-bearing
 * view lands in, and the constructor casts those slots into the public fields. The inflate
 * overloads without a parent and both bind overloads end in the constructor, which tags the root
 * and marks the binding dirty. No variables or observable fields are bound, so a binding pass only
 * clears the dirty flags.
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
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.cjj.MaterialRefreshLayout;

import org.obvaren.dddc.R;

public class ActivityIndustryCircleMessageBinding extends ViewDataBinding {
@Nullable
private static final ViewDataBinding.IncludedLayouts sIncludes;
@Nullable
private static final SparseIntArray sViewsWithIds;
static {
sIncludes = null;
// Maps each view id to its slot in the array mapBindings returns; slot 0 is kept for the root, so
// ids start at 1 and the highest, 8, gives the array size of 9 used below.
sViewsWithIds = new SparseIntArray();
sViewsWithIds.put(R.id.refresh, 1);
sViewsWithIds.put(R.id.toolbar, 2);
sViewsWithIds.put(R.id.btn_edit, 3);
sViewsWithIds.put(R.id.lv_msg_industry_circle, 4);
sViewsWithIds.put(R.id.bottom_edit, 5);
sViewsWithIds.put(R.id.cbx_all, 6);
sViewsWithIds.put(R.id.btn_delete, 7);
sViewsWithIds.put(R.id.empty, 8);
}
/**
 * Starts with every bit set (-1) so a fresh binding reports pending work; invalidateAll narrows it
 * to the single bit 0x1 and executeBindings resets it to 0.
 */
private long mDirtyFlags = -1L;
// views
@NonNull
public final LinearLayout bottomEdit;
@NonNull
public final TextView btnDelete;
@NonNull
public final ToggleButton btnEdit;
@NonNull
public final CheckBox cbxAll;
@NonNull
public final RelativeLayout empty;
@NonNull
public final ListView lvMsgIndustryCircle;
@NonNull
private final FrameLayout mboundView0;
@NonNull
public final MaterialRefreshLayout refresh;
@NonNull
public final Toolbar toolbar;

public ActivityIndustryCircleMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
// The 0 means no observable fields are watched, which matches onFieldChange returning false.
super(bindingComponent, root, 0);
// For example, the view carrying R.id.cbx_all is placed at index 6 and cast to CheckBox below; a
// view of another class under that id would throw ClassCastException.
final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
this.bottomEdit = (LinearLayout) bindings[5];
this.btnDelete = (TextView) bindings[7];
this.btnEdit = (ToggleButton) bindings[3];
this.cbxAll = (CheckBox) bindings[6];
this.empty = (RelativeLayout) bindings[8];
this.lvMsgIndustryCircle = (ListView) bindings[4];
this.mboundView0 = (FrameLayout) bindings[0];
// Clearing the layout tag on the slot-0 view means a later bind() on that same view fails its tag
// check.
this.mboundView0.setTag(null);
this.refresh = (MaterialRefreshLayout) bindings[1];
this.toolbar = (Toolbar) bindings[2];
setRootTag(root);
invalidateAll();
}

@Override
public void invalidateAll() {
synchronized(this) {
        // The flag is set under the lock before requestRebind so the scheduled pass sees pending
        // work.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
}

@Override
public boolean hasPendingBindings() {
synchronized(this) {
// Any nonzero value counts as pending, including the initial -1.
if (mDirtyFlags != 0) {
return true;
}
}
return false;
}

@Override
public boolean setVariable(int variableId, @Nullable Object variable)  {
// Holds no variables; returns true for every id and value without storing anything.
boolean variableSet = true;
    return variableSet;
}

@Override
protected void executeBindings() {
long dirtyFlags = 0;
synchronized(this) {
    // Reading and zeroing in one locked step means hasPendingBindings returns false once this pass
    // has run.
    dirtyFlags = mDirtyFlags;
    mDirtyFlags = 0;
}
}
@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
return false;
}

@NonNull
public static ActivityIndustryCircleMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component; the four-argument overload accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}
@NonNull
public static ActivityIndustryCircleMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityIndustryCircleMessageBinding)DataBindingUtil.<ActivityIndustryCircleMessageBinding>inflate(inflater, R.layout.activity_industry_circle_message, root, attachToRoot, bindingComponent);
}

@NonNull
public static ActivityIndustryCircleMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
}
@NonNull
public static ActivityIndustryCircleMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, then goes through bind so the root's tag is
    // checked.
    return bind(inflater.inflate(R.layout.activity_industry_circle_message, null, false), bindingComponent);
}


@NonNull
public static ActivityIndustryCircleMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
}
@NonNull
public static ActivityIndustryCircleMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A missing (null) or different tag fails equals and throws, with the tag in the message.
    if (!"layout/activity_industry_circle_message_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityIndustryCircleMessageBinding(bindingComponent, view);
}
}
