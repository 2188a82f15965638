/*
 * Binds the product detail screen's layout to typed view fields and tracks when its one included
 * layout needs rebinding. The constructor asks mapBindings to walk the root view into a 56-slot
 * array. sViewsWithIds places each view with an id at a fixed index, and sIncludes places the
 * included url layout's binding at index 1; each slot is then cast into a public final field.
 * Pending work lives in mDirtyFlags, guarded by synchronized(this): invalidateAll and
 * onChangeIncludeUrl set bits, and executeBindings clears them and then runs the included binding.
 * The static inflate and bind methods create instances, and bind refuses any view not tagged with
 * this layout's marker.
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

import cn.iwgang.countdownview.CountdownView;

import com.custom.ImageCycleViewHome1;
import com.custom.RecycerScrollView;
import com.view.TextViewPrice;
import com.view.TextViewPriceDetail;
import com.view.imageviewtext.RichEditor;

import org.obvaren.dddc.R;

public class ActivityProductDetailBinding extends ViewDataBinding {
    /**
     * Describes the single included layout. The 56 is the size of the slot array and must equal
     * the count passed to mapBindings in the constructor, or slots would be missing or out of
     * range.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots 2 to 55 must agree with the
     * indexes cast in the constructor, so adding a view means a new entry here, a larger slot
     * count in both places and a matching field.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit flags of pending work: value 1 marks a change reported by the included binding, value 2
     * marks a full invalidation, and zero means nothing is pending. After construction it is
     * changed only inside synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    public final TextView address;
    @NonNull
    public final ImageView companyLogo;
    @NonNull
    public final TextView companyName;
    @NonNull
    public final ImageView dhzx;
    @NonNull
    public final ImageCycleViewHome1 imagecycleview;
    @Nullable
    public final ItemProductActivityUrlBinding includeUrl;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivFunction;
    @NonNull
    public final TextView ivShare;
    @NonNull
    public final ImageView ivShops;
    @NonNull
    public final ImageView ivshoucang;
    @NonNull
    public final TextView kefu;
    @NonNull
    public final View line;
    @NonNull
    public final LinearLayout llCompany;
    @NonNull
    public final LinearLayout llIntegral;
    @NonNull
    public final LinearLayout llLayout;
    @NonNull
    public final LinearLayout llLayoutCompany;
    @NonNull
    public final RelativeLayout llactivity;
    @NonNull
    public final LinearLayout llcouopn;
    @NonNull
    public final LinearLayout llfenlei;
    @NonNull
    public final View llview;
    @NonNull
    public final LinearLayout lpingjia;
    @NonNull
    public final LinearLayout lpingjia1;
    @NonNull
    public final LinearLayout lshoucang;
    @NonNull
    public final RichEditor mEditor;
    /**
     * Root LinearLayout from slot 0, kept private; the constructor clears its tag.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout relDhzx;
    @NonNull
    public final RelativeLayout relZxzx;
    @NonNull
    public final RelativeLayout rlDetail;
    @NonNull
    public final RecyclerView rvProduct;
    @NonNull
    public final TextView shangpu;
    @NonNull
    public final TextView shoucang;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolbarsDetail;
    @NonNull
    public final TextView tvBuy;
    @NonNull
    public final TextView tvBuyNum;
    @NonNull
    public final TextView tvChooseguige;
    @NonNull
    public final TextView tvChooseguige1;
    @NonNull
    public final TextView tvEnd;
    @NonNull
    public final TextView tvGoshop;
    @NonNull
    public final TextView tvImage;
    @NonNull
    public final TextView tvIntegral;
    @NonNull
    public final TextView tvKucun;
    @NonNull
    public final TextView tvOldPrice;
    @NonNull
    public final TextView tvPingjia;
    @NonNull
    public final TextView tvPingjia1;
    @NonNull
    public final TextViewPriceDetail tvPrice1;
    @NonNull
    public final TextView tvScoreMember;
    @NonNull
    public final TextView tvShengyu;
    @NonNull
    public final CountdownView tvTime;
    @NonNull
    public final TextViewPrice tvmPrice;
    @NonNull
    public final TextView tvoldbuy;
    @NonNull
    public final TextView tvoldmoney;
    @NonNull
    public final WebView webView;
    @NonNull
    public final RecycerScrollView zsvView;
    @NonNull
    public final ImageView zxzx;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(56);
        // The three arrays are parallel, one entry per include under view 0: the include's layout
        // tag, the slot it fills (1) and its layout resource.
        sIncludes.setIncludes(0, new String[]{"item_product_activity_url"}, new int[]{1}, new int[]{R.layout.item_product_activity_url});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_detail, 2);
        sViewsWithIds.put(R.id.zsvView, 3);
        sViewsWithIds.put(R.id.imagecycleview, 4);
        sViewsWithIds.put(R.id.llactivity, 5);
        sViewsWithIds.put(R.id.tv_price1, 6);
        sViewsWithIds.put(R.id.tv_oldPrice, 7);
        sViewsWithIds.put(R.id.tv_buyNum, 8);
        sViewsWithIds.put(R.id.tv_kucun, 9);
        sViewsWithIds.put(R.id.tv_time, 10);
        sViewsWithIds.put(R.id.tv_end, 11);
        sViewsWithIds.put(R.id.ivShare, 12);
        sViewsWithIds.put(R.id.line, 13);
        sViewsWithIds.put(R.id.title, 14);
        sViewsWithIds.put(R.id.tvmPrice, 15);
        sViewsWithIds.put(R.id.tvoldmoney, 16);
        sViewsWithIds.put(R.id.tvScoreMember, 17);
        sViewsWithIds.put(R.id.tvoldbuy, 18);
        sViewsWithIds.put(R.id.tv_shengyu, 19);
        sViewsWithIds.put(R.id.ll_integral, 20);
        sViewsWithIds.put(R.id.tv_integral, 21);
        sViewsWithIds.put(R.id.llcouopn, 22);
        sViewsWithIds.put(R.id.tv_chooseguige1, 23);
        sViewsWithIds.put(R.id.lpingjia1, 24);
        sViewsWithIds.put(R.id.tv_pingjia1, 25);
        sViewsWithIds.put(R.id.llfenlei, 26);
        sViewsWithIds.put(R.id.tv_chooseguige, 27);
        sViewsWithIds.put(R.id.lpingjia, 28);
        sViewsWithIds.put(R.id.tv_pingjia, 29);
        sViewsWithIds.put(R.id.llview, 30);
        sViewsWithIds.put(R.id.llCompany, 31);
        sViewsWithIds.put(R.id.companyLogo, 32);
        sViewsWithIds.put(R.id.companyName, 33);
        sViewsWithIds.put(R.id.address, 34);
        sViewsWithIds.put(R.id.tvImage, 35);
        sViewsWithIds.put(R.id.webView, 36);
        sViewsWithIds.put(R.id.mEditor, 37);
        sViewsWithIds.put(R.id.rvProduct, 38);
        sViewsWithIds.put(R.id.toolbars_detail, 39);
        sViewsWithIds.put(R.id.ivBack, 40);
        sViewsWithIds.put(R.id.ivFunction, 41);
        sViewsWithIds.put(R.id.ivShops, 42);
        sViewsWithIds.put(R.id.llLayout, 43);
        sViewsWithIds.put(R.id.kefu, 44);
        sViewsWithIds.put(R.id.shangpu, 45);
        sViewsWithIds.put(R.id.lshoucang, 46);
        sViewsWithIds.put(R.id.ivshoucang, 47);
        sViewsWithIds.put(R.id.shoucang, 48);
        sViewsWithIds.put(R.id.tv_goshop, 49);
        sViewsWithIds.put(R.id.tv_buy, 50);
        sViewsWithIds.put(R.id.llLayout_company, 51);
        sViewsWithIds.put(R.id.rel_zxzx, 52);
        sViewsWithIds.put(R.id.zxzx, 53);
        sViewsWithIds.put(R.id.rel_dhzx, 54);
        sViewsWithIds.put(R.id.dhzx, 55);
    }

    /**
     * Casts each mapped slot into its field, so the view types in the layout must match these
     * casts or a ClassCastException is thrown here. The 1 passed to super is the number of
     * observed local fields, matching the single case handled in onFieldChange.
     */
    public ActivityProductDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Start with every bit set; invalidateAll at the end narrows this to value 2 before the
        // first rebind runs.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds);
        this.address = (TextView) bindings[34];
        this.companyLogo = (ImageView) bindings[32];
        this.companyName = (TextView) bindings[33];
        this.dhzx = (ImageView) bindings[55];
        this.imagecycleview = (ImageCycleViewHome1) bindings[4];
        this.includeUrl = (ItemProductActivityUrlBinding) bindings[1];
        // Registers the included binding as a child of this one rather than leaving it standalone.
        setContainedBinding(this.includeUrl);
        this.ivBack = (ImageView) bindings[40];
        this.ivFunction = (ImageView) bindings[41];
        this.ivShare = (TextView) bindings[12];
        this.ivShops = (ImageView) bindings[42];
        this.ivshoucang = (ImageView) bindings[47];
        this.kefu = (TextView) bindings[44];
        this.line = (View) bindings[13];
        this.llCompany = (LinearLayout) bindings[31];
        this.llIntegral = (LinearLayout) bindings[20];
        this.llLayout = (LinearLayout) bindings[43];
        this.llLayoutCompany = (LinearLayout) bindings[51];
        this.llactivity = (RelativeLayout) bindings[5];
        this.llcouopn = (LinearLayout) bindings[22];
        this.llfenlei = (LinearLayout) bindings[26];
        this.llview = (View) bindings[30];
        this.lpingjia = (LinearLayout) bindings[28];
        this.lpingjia1 = (LinearLayout) bindings[24];
        this.lshoucang = (LinearLayout) bindings[46];
        this.mEditor = (RichEditor) bindings[37];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the plain tag that held the layout marker checked by bind, so once bound the root
        // no longer carries that marker.
        this.mboundView0.setTag(null);
        this.relDhzx = (RelativeLayout) bindings[54];
        this.relZxzx = (RelativeLayout) bindings[52];
        this.rlDetail = (RelativeLayout) bindings[2];
        this.rvProduct = (RecyclerView) bindings[38];
        this.shangpu = (TextView) bindings[45];
        this.shoucang = (TextView) bindings[48];
        this.title = (TextView) bindings[14];
        this.toolbarsDetail = (Toolbar) bindings[39];
        this.tvBuy = (TextView) bindings[50];
        this.tvBuyNum = (TextView) bindings[8];
        this.tvChooseguige = (TextView) bindings[27];
        this.tvChooseguige1 = (TextView) bindings[23];
        this.tvEnd = (TextView) bindings[11];
        this.tvGoshop = (TextView) bindings[49];
        this.tvImage = (TextView) bindings[35];
        this.tvIntegral = (TextView) bindings[21];
        this.tvKucun = (TextView) bindings[9];
        this.tvOldPrice = (TextView) bindings[7];
        this.tvPingjia = (TextView) bindings[29];
        this.tvPingjia1 = (TextView) bindings[25];
        this.tvPrice1 = (TextViewPriceDetail) bindings[6];
        this.tvScoreMember = (TextView) bindings[17];
        this.tvShengyu = (TextView) bindings[19];
        this.tvTime = (CountdownView) bindings[10];
        this.tvmPrice = (TextViewPrice) bindings[15];
        this.tvoldbuy = (TextView) bindings[18];
        this.tvoldmoney = (TextView) bindings[16];
        this.webView = (WebView) bindings[36];
        this.zsvView = (RecycerScrollView) bindings[3];
        this.zxzx = (ImageView) bindings[53];
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind, so views are bound even if no
        // change is ever reported.
        invalidateAll();
    }

    /**
     * Sets the full-invalidation value 2, replacing any pending change bit, then invalidates the
     * included binding as well so both rebind. requestRebind schedules executeBindings for later
     * rather than running it now, so several invalidations in a row lead to one pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.includeUrl.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any flag set or, failing that, when the included
     * binding has its own; the included check runs outside this binding's lock. For example, flags
     * of 0 with a dirty include still give true.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeUrl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables, so both arguments are ignored and true is returned for any
     * id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Only local field 0, the included url binding, is observed; any other id reports no change
     * and so requests no rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeUrl((ItemProductActivityUrlBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 on the included binding counts as a change: it sets bit value 1 and returns
     * true so the library requests a rebind. For example, fieldId 3 returns false and leaves
     * mDirtyFlags unchanged.
     */
    private boolean onChangeIncludeUrl(ItemProductActivityUrlBinding includeUrl, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Clears all flags first, under the lock, so a change arriving during this pass sets fresh
     * bits and triggers another pass. The only binding work is running the included binding's
     * pending bindings.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.includeUrl);
    }

    @NonNull
    public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so callers without a custom one can inflate
        // directly; with attachToRoot true the new view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout resource, and the cast relies on
        // activity_product_detail mapping to this class.
        return (ActivityProductDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_product_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_product_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityProductDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProductDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The marker tag shows the view was inflated from this layout. Any other tag, including
        // null, throws; for example a view tagged "foo" gives the message "view tag isn't correct
        // on view:foo".
        if ("layout/activity_product_detail_0".equals(view.getTag())) {
            return new ActivityProductDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
