/*
 * Binds the activity_apply_classify layout's twelve identified views, among them a search field, a
 * refresh wrapper around a scroll view, tabs and a pager, to public final fields. The inflate
 * overloads either pass through DataBindingUtil or inflate detached and pass to bind; bind checks
 * the root's layout tag before constructing. The constructor gets all views from mapBindings in
 * one traversal, driven by the id table filled in the static block, then tags the root and
 * requests the first pass. Nothing is bound into the views: setVariable ignores its arguments,
 * onFieldChange reports no change, and executeBindings only resets the dirty flag.
 */
package org.obvaren.dddc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.custom.DrawableCenterEditText;
import com.custom.MyScrollView;

import org.obvaren.dddc.R;

public class ActivityApplyClassifyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_top, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.edittext, 4);
        sViewsWithIds.put(R.id.search, 5);
        sViewsWithIds.put(R.id.refresh, 6);
        sViewsWithIds.put(R.id.mScrollView, 7);
        sViewsWithIds.put(R.id.group_top2, 8);
        sViewsWithIds.put(R.id.tabs, 9);
        sViewsWithIds.put(R.id.bottom, 10);
        sViewsWithIds.put(R.id.pager, 11);
        // group_top1 is given slot 12, the last one, which sets the array size of 13 used in the
        // constructor.
        sViewsWithIds.put(R.id.group_top1, 12);
    }

    @NonNull
    public final ImageView back;
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View bottom;
    @NonNull
    public final DrawableCenterEditText edittext;
    @NonNull
    public final LinearLayout groupTop1;
    @NonNull
    public final LinearLayout groupTop2;
    @NonNull
    public final RelativeLayout lineTop;
    @NonNull
    public final MyScrollView mScrollView;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final MaterialRefreshLayout refresh;
    @NonNull
    public final TextView search;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final Toolbar toolbar;
    /**
     * 0 means no rebind is pending; any other value means one is, as hasPendingBindings tests.
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityApplyClassifyBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // No observable fields are registered, hence the 0.
        super(bindingComponent, root, 0);
        // All bits set during construction; invalidateAll narrows this to 1.
        this.mDirtyFlags = -1L;
        // 13 slots: the root plus twelve mapped views. For example bindings[11] is the view with
        // id pager, read as a ViewPager below.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[3];
        this.bottom = (View) bindings[10];
        this.edittext = (DrawableCenterEditText) bindings[4];
        this.groupTop1 = (LinearLayout) bindings[12];
        this.groupTop2 = (LinearLayout) bindings[8];
        this.lineTop = (RelativeLayout) bindings[1];
        this.mScrollView = (MyScrollView) bindings[7];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // With the root's tag cleared, bind on this view no longer passes its tag check.
        this.mboundView0.setTag(null);
        this.pager = (ViewPager) bindings[11];
        this.refresh = (MaterialRefreshLayout) bindings[6];
        this.search = (TextView) bindings[5];
        this.tabs = (TabLayout) bindings[9];
        this.toolbar = (Toolbar) bindings[2];
        // Attaches this binding to the root so it can be found from the view later.
        this.setRootTag(root);
        // Must come after every field is assigned, since it starts the binding cycle.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock makes this write visible to hasPendingBindings and executeBindings on other
            // threads.
            this.mDirtyFlags = 1L;
        }
        // Schedules executeBindings through the base class.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // After construction this stays true until the first executeBindings pass.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // True for any id and value; nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable is tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Snapshot and reset happen together under the lock, so a concurrent invalidateAll is
            // not lost between the read and the clear.
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityApplyClassifyBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityApplyClassifyBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // The cast expects DataBindingUtil to build this class for
        // R.layout.activity_apply_classify.
        return (ActivityApplyClassifyBinding) DataBindingUtil.inflate(inflater, R.layout.activity_apply_classify, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityApplyClassifyBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityApplyClassifyBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates detached (null parent, not attached) and then checks the tag through bind.
        return bind(inflater.inflate(R.layout.activity_apply_classify, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityApplyClassifyBinding bind(@NonNull final View view) {
        // Uses DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityApplyClassifyBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Accepts only the root of this layout; a child view's tag does not match, and it throws.
        if ("layout/activity_apply_classify_0".equals(view.getTag())) {
            return new ActivityApplyClassifyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
