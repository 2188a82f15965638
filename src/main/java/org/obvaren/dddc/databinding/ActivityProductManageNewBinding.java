/*
 * Exposes the views of the activity_product_manage_new layout: a toolbar with search and back
 * images, tabs, a type chooser, and a drawer that holds a paging view with a right-hand panel of
 * two tag lists and reset and confirm buttons. Each view is found once through mapBindings and the
 * static id table and is then kept in a final field, including the two custom types
 * ChangeSlideViewPager and TagListView. No data is bound to the views: invalidateAll marks the
 * binding dirty and requests a rebind, and executeBindings only clears the mark. The static
 * inflate and bind overloads build instances and use the default component when none is passed.
 */
package org.obvaren.dddc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.custom.ChangeSlideViewPager;
import com.custom.tagGroup.TagListView;

import org.obvaren.dddc.R;

public class ActivityProductManageNewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView back;
    @NonNull
    public final Button confirm;
    @NonNull
    public final DrawerLayout drawerlayout;
    @NonNull
    public final ImageView imgSearch;
    @NonNull
    public final LinearLayout linChoosetype;
    @NonNull
    public final RelativeLayout linRight;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout relBottom;
    @NonNull
    public final Button reset;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final TagListView tagviewGroup;
    @NonNull
    public final TagListView tagviewSort;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvChoosetype;
    @NonNull
    public final ChangeSlideViewPager viewpager;

    /**
     * Every bit is set at first, so hasPendingBindings is true right after construction.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.img_search, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.tabs, 4);
        sViewsWithIds.put(R.id.lin_choosetype, 5);
        sViewsWithIds.put(R.id.tv_choosetype, 6);
        sViewsWithIds.put(R.id.drawerlayout, 7);
        sViewsWithIds.put(R.id.viewpager, 8);
        sViewsWithIds.put(R.id.lin_right, 9);
        sViewsWithIds.put(R.id.tagview_group, 10);
        sViewsWithIds.put(R.id.tagview_sort, 11);
        sViewsWithIds.put(R.id.rel_bottom, 12);
        sViewsWithIds.put(R.id.reset, 13);
        sViewsWithIds.put(R.id.confirm, 14);
    }

    public ActivityProductManageNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fifteen slots are needed: the 14 mapped ids plus slot 0, which is cast to the outer
        // LinearLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[3];
        this.confirm = (Button) bindings[14];
        this.drawerlayout = (DrawerLayout) bindings[7];
        this.imgSearch = (ImageView) bindings[2];
        this.linChoosetype = (LinearLayout) bindings[5];
        this.linRight = (RelativeLayout) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.relBottom = (RelativeLayout) bindings[12];
        this.reset = (Button) bindings[13];
        this.tabs = (TabLayout) bindings[4];
        // Both tag lists are cast to TagListView, and the pager is cast to ChangeSlideViewPager; a
        // layout that holds plain views at these ids would throw ClassCastException here.
        this.tagviewGroup = (TagListView) bindings[10];
        this.tagviewSort = (TagListView) bindings[11];
        this.toolbar = (Toolbar) bindings[1];
        this.tvChoosetype = (TextView) bindings[6];
        this.viewpager = (ChangeSlideViewPager) bindings[8];
        setRootTag(root);
        // Leaves the flag at 1 and requests a rebind, so one binding pass runs after construction.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is ever set; it is enough to mark the binding as pending, since
                // nothing is bound field by field.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the super call registered zero observable fields.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
            // Ignores both the variable id and the value, and reports success.
            return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen together under the lock; nothing reads the copied
            // value afterwards, so the pass ends with the pending state cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static ActivityProductManageNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProductManageNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated through DataBindingUtil into root, which is attached only when
        // attachToRoot is true, and the returned binding is cast to this class.
        return (ActivityProductManageNewBinding)DataBindingUtil.<ActivityProductManageNewBinding>inflate(inflater, org.obvaren.dddc.R.layout.activity_product_manage_new, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityProductManageNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProductManageNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent and no attachment gives a detached view, which bind then
        // checks.
        return bind(inflater.inflate(org.obvaren.dddc.R.layout.activity_product_manage_new, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityProductManageNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProductManageNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/activity_product_manage_new_0. Any other tag, or no
        // tag, throws a RuntimeException that quotes the tag it found.
        if (!"layout/activity_product_manage_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProductManageNewBinding(bindingComponent, view);
    }
}
