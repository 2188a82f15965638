/*
 * View binding for the activity_add_ask_to_buy_arelease layout, exposing fourteen id-carrying
 * views as typed fields: scroll view, image cycle, texts, logo, rich editor and icons. The static
 * table gives each id a slot in the 15-entry array that mapBindings fills, and the constructor
 * casts each slot to its field type, with the root in slot 0 as a RelativeLayout. A single dirty
 * flag goes from -1 to 1 in the constructor and to 0 in executeBindings. There are no variables or
 * expressions, so a rebind changes no view. bind() checks the root's tag against this layout
 * before building anything.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.custom.ImageCycleViewHome1;
import com.custom.RecycerScrollView;
import com.view.TextViewPrice;
import com.view.imageviewtext.RichEditor;

import org.obvaren.dddc.R;

/**
 * Binding for activity_add_ask_to_buy_arelease: the views with ids; no variables or expressions.
 */
public class ActivityAddAskToBuyAreleaseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView address;
    @NonNull
    public final ImageView companyLogo;
    @NonNull
    public final TextView companyName;
    @NonNull
    public final ImageCycleViewHome1 imagecycleview;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivRelease;
    @NonNull
    public final RichEditor mEditor;
    @NonNull
    public final TextView shorttitle;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextViewPrice tvmPrice;
    @NonNull
    public final TextView tvNeed;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final RecycerScrollView zsvView;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Non-zero means a rebind is pending; it is guarded by synchronized(this).
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.zsvView, 1);
        sViewsWithIds.put(R.id.imagecycleview, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.shorttitle, 4);
        sViewsWithIds.put(R.id.tvmPrice, 5);
        sViewsWithIds.put(R.id.tvTime, 6);
        sViewsWithIds.put(R.id.tv_need, 7);
        sViewsWithIds.put(R.id.tvNum, 8);
        sViewsWithIds.put(R.id.companyLogo, 9);
        sViewsWithIds.put(R.id.companyName, 10);
        sViewsWithIds.put(R.id.address, 11);
        sViewsWithIds.put(R.id.mEditor, 12);
        sViewsWithIds.put(R.id.ivRelease, 13);
        sViewsWithIds.put(R.id.ivBack, 14);
    }

    public ActivityAddAskToBuyAreleaseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 15 slots cover the root plus fourteen ids; a view of another type in any slot fails its
        // cast with ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        // The address field takes slot 11 because the table maps R.id.address to 11; the other
        // fields follow the same rule.
        this.address = (TextView) bindings[11];
        this.companyLogo = (ImageView) bindings[9];
        this.companyName = (TextView) bindings[10];
        this.imagecycleview = (ImageCycleViewHome1) bindings[2];
        this.ivBack = (ImageView) bindings[14];
        this.ivRelease = (ImageView) bindings[13];
        // The root must be a RelativeLayout, or this cast throws.
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's layout tag is cleared once matched, and setRootTag then ties the root to this
        // binding.
        this.mboundView0.setTag(null);
        this.mEditor = (RichEditor) bindings[12];
        this.shorttitle = (TextView) bindings[4];
        this.title = (TextView) bindings[3];
        this.tvmPrice = (TextViewPrice) bindings[5];
        this.tvNeed = (TextView) bindings[7];
        this.tvNum = (TextView) bindings[8];
        this.tvTime = (TextView) bindings[6];
        this.zsvView = (RecycerScrollView) bindings[1];
        setRootTag(root);
        // The flag goes from -1 to 1 here, and the rebind that requestRebind schedules brings it
        // to 0.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true until executeBindings has cleared the flag.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout; the value is ignored and true is returned for every
        // id.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so a change never triggers a rebind.
        return false;
    }

    protected void executeBindings() {
        // Applies nothing to the views; it only marks the binding clean.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityAddAskToBuyAreleaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddAskToBuyAreleaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally into root, and returns the binding
        // matched by the layout's tag.
        return (ActivityAddAskToBuyAreleaseBinding) DataBindingUtil.inflate(inflater, R.layout.activity_add_ask_to_buy_arelease, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAddAskToBuyAreleaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddAskToBuyAreleaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Parentless inflate, after which bind runs the tag check itself.
        return bind(inflater.inflate(R.layout.activity_add_ask_to_buy_arelease, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAddAskToBuyAreleaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddAskToBuyAreleaseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag names this layout's root; a view inflated from another layout, or with no tag,
        // throws RuntimeException.
        if ("layout/activity_add_ask_to_buy_arelease_0".equals(view.getTag())) {
            return new ActivityAddAskToBuyAreleaseBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
