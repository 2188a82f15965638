/*
 * Binds the activity_apply_company layout to typed view fields, with no bound variables and no
 * observed fields. A static table gives each view id a slot in a 48-entry array, which mapBindings
 * fills from the view tree. The constructor then casts each slot into its public final field.
 * Every static inflate and bind path ends in that constructor, which tags the root and requests a
 * rebind. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under a lock on
 * this instance, and executeBindings only clears it.
 */
package org.obvaren.dddc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import org.obvaren.dddc.R;

public class ActivityApplyCompanyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id in the layout to its slot in the bindings array. Slots run 1 to 47 and
        // slot 0 is the root, which is why mapBindings is given a size of 48. For example,
        // R.id.btn_apply maps to 7, so the constructor reads btnApply from bindings[7]. Adding a
        // view means giving it the next free slot, 48, and raising the size to 49.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolTitle, 2);
        sViewsWithIds.put(R.id.toButton, 3);
        sViewsWithIds.put(R.id.rl_apply, 4);
        sViewsWithIds.put(R.id.iv_apply, 5);
        sViewsWithIds.put(R.id.tv_notice, 6);
        sViewsWithIds.put(R.id.btn_apply, 7);
        sViewsWithIds.put(R.id.rl_fail, 8);
        sViewsWithIds.put(R.id.iv_fail, 9);
        sViewsWithIds.put(R.id.tv_fail_notice, 10);
        sViewsWithIds.put(R.id.tv_fail_reson, 11);
        sViewsWithIds.put(R.id.btn_server, 12);
        sViewsWithIds.put(R.id.btn_fail, 13);
        sViewsWithIds.put(R.id.zsvView, 14);
        sViewsWithIds.put(R.id.ivImage, 15);
        sViewsWithIds.put(R.id.relayout, 16);
        sViewsWithIds.put(R.id.iv_bgimg, 17);
        sViewsWithIds.put(R.id.frameLayout, 18);
        sViewsWithIds.put(R.id.ivHead, 19);
        sViewsWithIds.put(R.id.edit_logo_head, 20);
        sViewsWithIds.put(R.id.edit_company_bgimg, 21);
        sViewsWithIds.put(R.id.tvName, 22);
        sViewsWithIds.put(R.id.etCompanyName, 23);
        sViewsWithIds.put(R.id.etCompanybusiness, 24);
        sViewsWithIds.put(R.id.rl_company_category, 25);
        sViewsWithIds.put(R.id.iv12, 26);
        sViewsWithIds.put(R.id.nfl, 27);
        sViewsWithIds.put(R.id.tv_company_category, 28);
        sViewsWithIds.put(R.id.ivb, 29);
        sViewsWithIds.put(R.id.tvArea, 30);
        sViewsWithIds.put(R.id.etAddress, 31);
        sViewsWithIds.put(R.id.etContactMy, 32);
        sViewsWithIds.put(R.id.llPhone1, 33);
        sViewsWithIds.put(R.id.etPhone1, 34);
        sViewsWithIds.put(R.id.llPhone2, 35);
        sViewsWithIds.put(R.id.etPhone2, 36);
        sViewsWithIds.put(R.id.etWeChat, 37);
        sViewsWithIds.put(R.id.etWebsite, 38);
        sViewsWithIds.put(R.id.ll_content, 39);
        sViewsWithIds.put(R.id.tv0, 40);
        sViewsWithIds.put(R.id.etContent, 41);
        sViewsWithIds.put(R.id.rl_bgimg, 42);
        sViewsWithIds.put(R.id.iv_introduction_bgimg, 43);
        sViewsWithIds.put(R.id.ll_cert, 44);
        sViewsWithIds.put(R.id.horizontialListview1, 45);
        sViewsWithIds.put(R.id.img_add_cert, 46);
        sViewsWithIds.put(R.id.horizontialListviewcert, 47);
    }
    /**
     * Bit set of pending rebinds, guarded by synchronized(this). It starts as -1L, with all 64
     * bits set, so hasPendingBindings reports true before the first executeBindings, even before
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.Button btnApply;
    @NonNull
    public final android.widget.Button btnFail;
    @NonNull
    public final android.widget.Button btnServer;
    @NonNull
    public final android.widget.ImageView editCompanyBgimg;
    @NonNull
    public final android.widget.ImageView editLogoHead;
    @NonNull
    public final android.widget.EditText etAddress;
    @NonNull
    public final android.widget.TextView etCompanyName;
    @NonNull
    public final android.widget.EditText etCompanybusiness;
    @NonNull
    public final android.widget.EditText etContactMy;
    @NonNull
    public final android.widget.EditText etContent;
    @NonNull
    public final android.widget.EditText etPhone1;
    @NonNull
    public final android.widget.EditText etPhone2;
    @NonNull
    public final android.widget.EditText etWeChat;
    @NonNull
    public final android.widget.EditText etWebsite;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final com.custom.HorizontialListView horizontialListview1;
    @NonNull
    public final com.custom.HorizontialListView horizontialListviewcert;
    @NonNull
    public final android.widget.ImageView imgAddCert;
    @NonNull
    public final android.widget.ImageView iv12;
    @NonNull
    public final android.widget.ImageView ivApply;
    @NonNull
    public final android.widget.ImageView ivBgimg;
    @NonNull
    public final android.widget.ImageView ivFail;
    @NonNull
    public final com.custom.RoundImageView ivHead;
    @NonNull
    public final android.widget.ImageView ivImage;
    @NonNull
    public final android.widget.ImageView ivIntroductionBgimg;
    @NonNull
    public final android.widget.ImageView ivb;
    @NonNull
    public final android.widget.LinearLayout llCert;
    @NonNull
    public final android.widget.LinearLayout llContent;
    @NonNull
    public final android.widget.LinearLayout llPhone1;
    @NonNull
    public final android.widget.LinearLayout llPhone2;
    /**
     * Holds the view from slot 0, the root. Unlike the id-mapped views, it is private.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView nfl;
    @NonNull
    public final android.widget.RelativeLayout relayout;
    @NonNull
    public final android.widget.RelativeLayout rlApply;
    @NonNull
    public final android.widget.RelativeLayout rlBgimg;
    @NonNull
    public final android.widget.RelativeLayout rlCompanyCategory;
    @NonNull
    public final android.widget.RelativeLayout rlFail;
    @NonNull
    public final android.widget.Button toButton;
    @NonNull
    public final android.widget.TextView toolTitle;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tv0;
    @NonNull
    public final android.widget.TextView tvArea;
    @NonNull
    public final android.widget.TextView tvCompanyCategory;
    @NonNull
    public final android.widget.TextView tvFailNotice;
    @NonNull
    public final android.widget.TextView tvFailReson;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvNotice;
    @NonNull
    public final com.custom.ZoomScrollView zsvView;

    /**
     * Passes 0 as the count of observed fields, which matches the empty onFieldChange. The view
     * map is built first, each field is filled from its slot, and only then is the root tagged and
     * a full rebind requested. That order means every field is set before any binding pass can
     * run.
     */
    public ActivityApplyCompanyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree under root and returns 48 entries, each view placed at the slot
        // sViewsWithIds gives its id.
        final Object[] bindings = mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds);
        // Each cast must match the view class at that slot in the layout. A mismatch throws
        // ClassCastException here, before the binding is ever returned.
        this.btnApply = (android.widget.Button) bindings[7];
        this.btnFail = (android.widget.Button) bindings[13];
        this.btnServer = (android.widget.Button) bindings[12];
        this.editCompanyBgimg = (android.widget.ImageView) bindings[21];
        this.editLogoHead = (android.widget.ImageView) bindings[20];
        this.etAddress = (android.widget.EditText) bindings[31];
        this.etCompanyName = (android.widget.TextView) bindings[23];
        this.etCompanybusiness = (android.widget.EditText) bindings[24];
        this.etContactMy = (android.widget.EditText) bindings[32];
        this.etContent = (android.widget.EditText) bindings[41];
        this.etPhone1 = (android.widget.EditText) bindings[34];
        this.etPhone2 = (android.widget.EditText) bindings[36];
        this.etWeChat = (android.widget.EditText) bindings[37];
        this.etWebsite = (android.widget.EditText) bindings[38];
        this.frameLayout = (android.widget.FrameLayout) bindings[18];
        this.horizontialListview1 = (com.custom.HorizontialListView) bindings[45];
        this.horizontialListviewcert = (com.custom.HorizontialListView) bindings[47];
        this.imgAddCert = (android.widget.ImageView) bindings[46];
        this.iv12 = (android.widget.ImageView) bindings[26];
        this.ivApply = (android.widget.ImageView) bindings[5];
        this.ivBgimg = (android.widget.ImageView) bindings[17];
        this.ivFail = (android.widget.ImageView) bindings[9];
        this.ivHead = (com.custom.RoundImageView) bindings[19];
        this.ivImage = (android.widget.ImageView) bindings[15];
        this.ivIntroductionBgimg = (android.widget.ImageView) bindings[43];
        this.ivb = (android.widget.ImageView) bindings[29];
        this.llCert = (android.widget.LinearLayout) bindings[44];
        this.llContent = (android.widget.LinearLayout) bindings[39];
        this.llPhone1 = (android.widget.LinearLayout) bindings[33];
        this.llPhone2 = (android.widget.LinearLayout) bindings[35];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag of the slot-0 view, which was read while mapping the layout, before
        // setRootTag attaches this binding.
        this.rootLayout.setTag(null);
        this.nfl = (android.widget.TextView) bindings[27];
        this.relayout = (android.widget.RelativeLayout) bindings[16];
        this.rlApply = (android.widget.RelativeLayout) bindings[4];
        this.rlBgimg = (android.widget.RelativeLayout) bindings[42];
        this.rlCompanyCategory = (android.widget.RelativeLayout) bindings[25];
        this.rlFail = (android.widget.RelativeLayout) bindings[8];
        this.toButton = (android.widget.Button) bindings[3];
        this.toolTitle = (android.widget.TextView) bindings[2];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.tv0 = (android.widget.TextView) bindings[40];
        this.tvArea = (android.widget.TextView) bindings[30];
        this.tvCompanyCategory = (android.widget.TextView) bindings[28];
        this.tvFailNotice = (android.widget.TextView) bindings[10];
        this.tvFailReson = (android.widget.TextView) bindings[11];
        this.tvName = (android.widget.TextView) bindings[22];
        this.tvNotice = (android.widget.TextView) bindings[6];
        this.zsvView = (com.custom.ZoomScrollView) bindings[14];
        // Records this binding on the root view so it can be looked up from the view afterwards.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit 0x1 under the lock, then calls requestRebind after releasing it,
     * so the lock is not held while a rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set: from construction or invalidateAll until executeBindings
     * zeroes the flags.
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
     * The switch has no cases, so any variableId returns true and the value is not stored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
        }
        return variableSet;
    }

    /**
     * No local fields are observed, since the constructor passes 0, so false is returned for every
     * id.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Takes and zeroes mDirtyFlags under the lock. No view is updated here, so a pass only moves
     * hasPendingBindings from true to false.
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
     * Uses the default DataBindingComponent; attachToRoot decides whether the inflated layout is
     * added to root.
     */
    @NonNull
    public static ActivityApplyCompanyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout and builds its binding. The cast holds only if that
     * layout resolves to this class.
     */
    @NonNull
    public static ActivityApplyCompanyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityApplyCompanyBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, org.obvaren.dddc.R.layout.activity_apply_company, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent, through the two-argument overload with the default component.
     */
    @NonNull
    public static ActivityApplyCompanyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached, with a null parent and attachToRoot false, then passes the view through
     * bind, so the tag check applies.
     */
    @NonNull
    public static ActivityApplyCompanyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(org.obvaren.dddc.R.layout.activity_apply_company, null, false), bindingComponent);
    }
    /**
     * Binds an existing view using the default component.
     */
    @NonNull
    public static ActivityApplyCompanyBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view whose tag equals the layout tag string. Anything else, including a null
     * tag, throws RuntimeException naming the tag it found.
     */
    @NonNull
    public static ActivityApplyCompanyBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_apply_company_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityApplyCompanyBinding(bindingComponent, view);
    }
}
