/*
 * Exposes the views of the activity_ask_to_buy layout as typed fields. A static id table assigns
 * slots 1 to 10, and the constructor maps the inflated tree into 11 slots, with the root in slot
 * 0, before casting each slot into its field. The factories reach the constructor through bind's
 * tag check or through DataBindingUtil. No variables exist, so rebinding only sets and clears one
 * dirty bit.
 */
package org.obvaren.dddc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import org.obvaren.dddc.R;

public class ActivityAskToBuyBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings; the largest slot, 10, plus the root's slot 0 gives the 11
     * passed to the constructor's mapBindings call.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toButton, 2);
        sViewsWithIds.put(R.id.mScrollableLayout, 3);
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.ivImage, 5);
        sViewsWithIds.put(R.id.frameLayout, 6);
        sViewsWithIds.put(R.id.ivHead, 7);
        sViewsWithIds.put(R.id.tvCompanyName, 8);
        sViewsWithIds.put(R.id.tab_layout, 9);
        sViewsWithIds.put(R.id.vp_pager, 10);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final android.widget.RelativeLayout header;
    @NonNull
    public final com.custom.RoundImageView ivHead;
    @NonNull
    public final android.widget.ImageView ivImage;
    @NonNull
    public final ru.noties.scrollable.ScrollableLayout mScrollableLayout;
    /**
     * Root view from slot 0; it is private and has no id entry.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.design.widget.TabLayout tabLayout;
    @NonNull
    public final android.widget.Button toButton;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvCompanyName;
    @NonNull
    public final android.support.v4.view.ViewPager vpPager;

    public ActivityAskToBuyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each view listed in the table lands in its slot. An id absent from the layout leaves
        // null behind, and the @NonNull field cast from that slot would then hold null.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.frameLayout = (android.widget.FrameLayout) bindings[6];
        this.header = (android.widget.RelativeLayout) bindings[4];
        this.ivHead = (com.custom.RoundImageView) bindings[7];
        this.ivImage = (android.widget.ImageView) bindings[5];
        this.mScrollableLayout = (ru.noties.scrollable.ScrollableLayout) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout marker tag so a second bind on this root fails its check; setRootTag
        // below links this binding to the root.
        this.mboundView0.setTag(null);
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[9];
        this.toButton = (android.widget.Button) bindings[2];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.tvCompanyName = (android.widget.TextView) bindings[8];
        this.vpPager = (android.support.v4.view.ViewPager) bindings[10];
        setRootTag(root);
        // Sets the dirty bit and schedules executeBindings, leaving hasPendingBindings true until
        // that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices with no variables; this overwrites the all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while the dirty bit set by invalidateAll has not yet been cleared by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and discards the value, since the layout declares no variables; always
        // returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock used by invalidateAll; there are no
        // expressions to evaluate after that.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityAskToBuyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Falls back to the default component, null when none was registered.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAskToBuyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, so the returned root is detached and its layout_
        // attributes are not applied until it is added somewhere.
        return bind(inflater.inflate(org.obvaren.dddc.R.layout.activity_ask_to_buy, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAskToBuyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAskToBuyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil does the inflating, optional attaching to root and binding.
        return (ActivityAskToBuyBinding)DataBindingUtil.<ActivityAskToBuyBinding>inflate(inflater, org.obvaren.dddc.R.layout.activity_ask_to_buy, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAskToBuyBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAskToBuyBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag is not this layout's marker, such as one from another
        // layout or one already bound, since binding clears the tag.
        if (!"layout/activity_ask_to_buy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAskToBuyBinding(bindingComponent, view);
    }
   
}
