/*
 * Binds the activity_apply_detail layout to typed view fields, with no bound variables and no
 * observed fields. A static table gives each view id a slot in a 27-entry array, which mapBindings
 * fills from the view tree. The constructor casts each slot into its public final field. Every
 * static inflate and bind path ends in the constructor, which tags the root and requests a rebind.
 * The dirty-flag methods share mDirtyFlags under a lock on this instance, and executeBindings only
 * resets it.
 */
package org.obvaren.dddc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import org.obvaren.dddc.R;

public class ActivityApplyDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 26 hold the id-mapped views and slot 0 holds the root, so the array passed to
        // mapBindings has 27 entries. R.id.webView, for instance, gets slot 13, and the
        // constructor reads webView from bindings[13]. A new view needs the next slot, 27, and a
        // size of 28.
        sViewsWithIds = new android.util.SparseIntArray();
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
    /**
     * Starts at -1L, with every bit set, so a pending rebind is reported until the first
     * executeBindings. All access is under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.TextView address;
    @NonNull
    public final android.widget.ImageView companyLogo;
    @NonNull
    public final android.widget.TextView companyName;
    @NonNull
    public final android.widget.TextView dianhua;
    @NonNull
    public final com.custom.ImageCycleViewHome1 imagecycleview;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivCollec;
    @NonNull
    public final android.widget.ImageView ivShare;
    @NonNull
    public final android.widget.LinearLayout llCollect;
    @NonNull
    public final android.widget.LinearLayout llCompany;
    @NonNull
    public final android.widget.LinearLayout llLayout;
    @NonNull
    public final android.widget.LinearLayout llPhone;
    @NonNull
    public final android.widget.LinearLayout llPrivate;
    @NonNull
    public final com.view.imageviewtext.RichEditor mEditor;
    /**
     * The root view from slot 0, kept private while the id-mapped views are public.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvProduct;
    @NonNull
    public final android.widget.TextView shorttitle;
    @NonNull
    public final android.widget.TextView shoucang;
    @NonNull
    public final android.widget.TextView sixin;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbars;
    @NonNull
    public final android.widget.TextView tvImage;
    @NonNull
    public final android.widget.TextView tvNum;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final com.view.TextViewPrice tvmPrice;
    @NonNull
    public final android.webkit.WebView webView;
    @NonNull
    public final com.custom.RecycerScrollView zsvView;

    /**
     * Declares zero observed fields to the base class. Fields are filled from the map before
     * setRootTag and invalidateAll, so all of them are set when a rebind is requested.
     */
    public ActivityApplyDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        // If a slot holds a different view class than its cast, construction throws
        // ClassCastException.
        this.address = (android.widget.TextView) bindings[11];
        this.companyLogo = (android.widget.ImageView) bindings[9];
        this.companyName = (android.widget.TextView) bindings[10];
        this.dianhua = (android.widget.TextView) bindings[21];
        this.imagecycleview = (com.custom.ImageCycleViewHome1) bindings[2];
        this.ivBack = (android.widget.ImageView) bindings[17];
        this.ivCollec = (android.widget.ImageView) bindings[25];
        this.ivShare = (android.widget.ImageView) bindings[18];
        this.llCollect = (android.widget.LinearLayout) bindings[24];
        this.llCompany = (android.widget.LinearLayout) bindings[8];
        this.llLayout = (android.widget.LinearLayout) bindings[19];
        this.llPhone = (android.widget.LinearLayout) bindings[20];
        this.llPrivate = (android.widget.LinearLayout) bindings[22];
        this.mEditor = (com.view.imageviewtext.RichEditor) bindings[14];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag of the slot-0 view, used while mapping the layout, before this binding is
        // attached to root.
        this.rootLayout.setTag(null);
        this.rvProduct = (android.support.v7.widget.RecyclerView) bindings[15];
        this.shorttitle = (android.widget.TextView) bindings[4];
        this.shoucang = (android.widget.TextView) bindings[26];
        this.sixin = (android.widget.TextView) bindings[23];
        this.title = (android.widget.TextView) bindings[3];
        this.toolbars = (android.support.v7.widget.Toolbar) bindings[16];
        this.tvImage = (android.widget.TextView) bindings[12];
        this.tvNum = (android.widget.TextView) bindings[7];
        this.tvTime = (android.widget.TextView) bindings[6];
        this.tvmPrice = (com.view.TextViewPrice) bindings[5];
        this.webView = (android.webkit.WebView) bindings[13];
        this.zsvView = (com.custom.RecycerScrollView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks the one dirty bit, then requests a rebind after releasing the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction or invalidateAll until executeBindings zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * With no cases, any variableId yields true and the value is not kept.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
        }
        return variableSet;
    }

    /**
     * Nothing is observed, so false comes back for every field id.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Zeroes mDirtyFlags under the lock and updates no view. Its only effect is that
     * hasPendingBindings turns false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Fills in the default DataBindingComponent; attachToRoot decides whether the view joins root.
     */
    @NonNull
    public static ActivityApplyDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast relies on DataBindingUtil building this class for activity_apply_detail.
     */
    @NonNull
    public static ActivityApplyDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityApplyDetailBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, org.obvaren.dddc.R.layout.activity_apply_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityApplyDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and goes through bind, so the inflated view must carry the expected
     * tag.
     */
    @NonNull
    public static ActivityApplyDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(org.obvaren.dddc.R.layout.activity_apply_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityApplyDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException, reporting the tag it found, unless the view's tag is exactly the
     * activity_apply_detail layout tag. A null tag fails the check too.
     */
    @NonNull
    public static ActivityApplyDetailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_apply_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityApplyDetailBinding(bindingComponent, view);
    }
}
