/*
 * Exposes the twenty-six id-bearing views of the detail layout as typed fields beneath a
 * RelativeLayout root, including custom image cycle, scroll, price and rich editor widgets. The
 * constructor walks the inflated tree once via `mapBindings`, using the id table to place each
 * view in a slot. It then assigns every field from its slot with a cast. Callers get instances
 * from `bind`, which requires the layout's root tag, or from the `inflate` overloads that feed it.
 * Rebinding runs through a single dirty bit that `executeBindings` clears without touching any
 * view.
 */
package org.obvaren.dddc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.custom.ImageCycleViewHome1;
import com.custom.RecycerScrollView;
import com.view.TextViewPrice;
import com.view.imageviewtext.RichEditor;

import org.obvaren.dddc.R;

public class ActivityActivityAsToBuyDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView address;
    @NonNull
    public final ImageView companyLogo;
    @NonNull
    public final TextView companyName;
    @NonNull
    public final TextView dianhua;
    @NonNull
    public final ImageCycleViewHome1 imagecycleview;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivCollec;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final LinearLayout llCollect;
    @NonNull
    public final LinearLayout llCompany;
    @NonNull
    public final LinearLayout llLayout;
    @NonNull
    public final LinearLayout llPhone;
    @NonNull
    public final LinearLayout llPrivate;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot map consumed by `mapBindings`; slots 1 to 26 follow the table order from
     * `zsvView` down to `shoucang`, with slot 0 reserved for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RichEditor mEditor;
    /**
     * Guarded by this object's lock; set to -1 in the constructor, narrowed to 1 by
     * `invalidateAll` and reset to 0 by `executeBindings`.
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RecyclerView rvProduct;
    @NonNull
    public final TextView shorttitle;
    @NonNull
    public final TextView shoucang;
    @NonNull
    public final TextView sixin;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolbars;
    @NonNull
    public final TextView tvImage;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextViewPrice tvmPrice;
    @NonNull
    public final WebView webView;
    @NonNull
    public final RecycerScrollView zsvView;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // `zsvView` takes slot 1, so the constructor reads it as `bindings[1]` and casts it to
        // RecycerScrollView.
        sViewsWithIds.put(R.id.zsvView, 1);
        sViewsWithIds.put(R.id.imagecycleview, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.shorttitle, 4);
        sViewsWithIds.put(R.id.tvmPrice, 5);
        sViewsWithIds.put(R.id.tvTime, 6);
        sViewsWithIds.put(R.id.tvNum, 7);
        sViewsWithIds.put(R.id.llCompany, 8);
        sViewsWithIds.put(R.id.companyLogo, 9);
        sViewsWithIds.put(R.id.companyName, 10);
        sViewsWithIds.put(R.id.address, 11);
        sViewsWithIds.put(R.id.tvImage, 12);
        sViewsWithIds.put(R.id.webView, 13);
        sViewsWithIds.put(R.id.mEditor, 14);
        sViewsWithIds.put(R.id.rvProduct, 15);
        // `toolbars` takes slot 16, then `ivBack` 17 and `ivShare` 18, before the row layouts
        // starting at slot 19.
        sViewsWithIds.put(R.id.toolbars, 16);
        sViewsWithIds.put(R.id.ivBack, 17);
        sViewsWithIds.put(R.id.ivShare, 18);
        sViewsWithIds.put(R.id.llLayout, 19);
        sViewsWithIds.put(R.id.llPhone, 20);
        sViewsWithIds.put(R.id.dianhua, 21);
        sViewsWithIds.put(R.id.llPrivate, 22);
        sViewsWithIds.put(R.id.sixin, 23);
        sViewsWithIds.put(R.id.llCollect, 24);
        sViewsWithIds.put(R.id.ivCollec, 25);
        sViewsWithIds.put(R.id.shoucang, 26);
    }

    public ActivityActivityAsToBuyDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 27 covers the root slot plus the 26 table entries.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        // Fields are assigned in name order, not slot order, so each index must match the slot the
        // table gives its id; for example `address` reads `bindings[11]`.
        this.address = (TextView) bindings[11];
        this.companyLogo = (ImageView) bindings[9];
        this.companyName = (TextView) bindings[10];
        this.dianhua = (TextView) bindings[21];
        this.imagecycleview = (ImageCycleViewHome1) bindings[2];
        this.ivBack = (ImageView) bindings[17];
        this.ivCollec = (ImageView) bindings[25];
        this.ivShare = (ImageView) bindings[18];
        this.llCollect = (LinearLayout) bindings[24];
        this.llCompany = (LinearLayout) bindings[8];
        this.llLayout = (LinearLayout) bindings[19];
        this.llPhone = (LinearLayout) bindings[20];
        this.llPrivate = (LinearLayout) bindings[22];
        // The rich editor and web view come from the same array like any other view; their casts
        // throw ClassCastException if the layout declares a different type.
        this.mEditor = (RichEditor) bindings[14];
        this.rootView = (RelativeLayout) bindings[0];
        // Clears the root's layout tag; `setRootTag` then stores this binding on `root`.
        this.rootView.setTag((Object) null);
        this.rvProduct = (RecyclerView) bindings[15];
        this.shorttitle = (TextView) bindings[4];
        this.shoucang = (TextView) bindings[26];
        this.sixin = (TextView) bindings[23];
        this.title = (TextView) bindings[3];
        this.toolbars = (Toolbar) bindings[16];
        this.tvImage = (TextView) bindings[12];
        this.tvNum = (TextView) bindings[7];
        this.tvTime = (TextView) bindings[6];
        this.tvmPrice = (TextViewPrice) bindings[5];
        this.webView = (WebView) bindings[13];
        this.zsvView = (RecycerScrollView) bindings[1];
        this.setRootTag(root);
        // Queues the first `executeBindings` pass through `requestRebind`.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit covers the whole binding because there are no variables or observables
            // to track.
            this.mDirtyFlags = 1;
        }
        // Scheduling happens after the lock is released, so the lock is held only for the flag
        // write.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until `executeBindings` has run.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Snapshots and zeroes the flags under the lock; no view is then updated, so this pass
            // only clears pending state.
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        return true;
    }

    @NonNull
    public static ActivityActivityAsToBuyDetailBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // Fills in the default component so callers need not supply one.
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityActivityAsToBuyDetailBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // DataBindingUtil inflates the detail layout and constructs the binding from the root's
        // tag; `attachToRoot` decides whether the view is added to `viewGroup`.
        return DataBindingUtil.inflate(layoutInflater, R.layout.activity_activity_as_to_buy_detail, viewGroup, b, dataBindingComponent);
    }

    @NonNull
    public static ActivityActivityAsToBuyDetailBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityActivityAsToBuyDetailBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflated detached with no parent, then validated by `bind`.
        return bind(layoutInflater.inflate(R.layout.activity_activity_as_to_buy_detail, (ViewGroup) null, false), dataBindingComponent);
    }

    @NonNull
    public static ActivityActivityAsToBuyDetailBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityActivityAsToBuyDetailBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Only the tag for this layout at index 0 is accepted; a view inflated from another layout
        // fails here with a RuntimeException showing its tag.
        if ("layout/activity_activity_as_to_buy_detail_0".equals(view.getTag())) {
            return new ActivityActivityAsToBuyDetailBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
