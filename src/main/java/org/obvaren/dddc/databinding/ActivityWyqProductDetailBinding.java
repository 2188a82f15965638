/*
 * Exposes forty-six views of the activity_wyq_product_detail layout as public fields, including
 * its RelativeLayout root rlDetail. The static table maps each view id to a slot from 1 to 46.
 * mapBindings uses it to fill a forty-seven-slot array from the inflated tree, and the constructor
 * casts every slot into its field. Several fields use custom view types, so each cast depends on
 * the layout declaring that same type under the id. Once built, the binding tags the root and
 * marks itself dirty. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags
 * under the instance lock, and executeBindings only clears it; all view content is set elsewhere
 * through the public fields.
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
import android.widget.FrameLayout;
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

public class ActivityWyqProductDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ties a view id to its slot in the mapBindings array. Slot 0 is missing because the root
     * takes it.
     */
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
    public final ImageView ivFunction;
    /**
     * Declared as TextView despite its name, so the view under id ivShare must be a TextView for
     * the constructor's cast to succeed.
     */
    @NonNull
    public final TextView ivShare;
    @NonNull
    public final ImageView ivShops;
    @NonNull
    public final ImageView ivshoucang;
    @NonNull
    public final TextView kefu;
    /**
     * Typed only as View; it offers plain View methods unless cast further.
     */
    @NonNull
    public final View line;
    @NonNull
    public final LinearLayout llCompany;
    @NonNull
    public final LinearLayout llLayout;
    /**
     * A RelativeLayout, read from slot 3 through the id llactivity.
     */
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
     * The root, read from slot 0 and public here, unlike a private root field.
     */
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
    public final Toolbar toolbars;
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
    public final TextView tvShengyu;
    /**
     * A CountdownView read from slot 8 through the id tv_time.
     */
    @NonNull
    public final CountdownView tvTime;
    /**
     * A FrameLayout, not a TextView, read from slot 38.
     */
    @NonNull
    public final FrameLayout tvYuan;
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

    /**
     * All 64 bits set at start; invalidateAll in the constructor replaces them with bit 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots run in the order listed, from zsvView at 1 to tv_buy at 46. That gives 46 ids,
        // which with the root fill the 47 slots requested below.
        sViewsWithIds.put(R.id.zsvView, 1);
        sViewsWithIds.put(R.id.imagecycleview, 2);
        sViewsWithIds.put(R.id.llactivity, 3);
        sViewsWithIds.put(R.id.tv_price1, 4);
        sViewsWithIds.put(R.id.tv_oldPrice, 5);
        sViewsWithIds.put(R.id.tv_buyNum, 6);
        sViewsWithIds.put(R.id.tv_kucun, 7);
        sViewsWithIds.put(R.id.tv_time, 8);
        sViewsWithIds.put(R.id.tv_end, 9);
        sViewsWithIds.put(R.id.ivShare, 10);
        sViewsWithIds.put(R.id.line, 11);
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(R.id.tvmPrice, 13);
        sViewsWithIds.put(R.id.tvoldmoney, 14);
        sViewsWithIds.put(R.id.tvoldbuy, 15);
        sViewsWithIds.put(R.id.tv_shengyu, 16);
        sViewsWithIds.put(R.id.llcouopn, 17);
        sViewsWithIds.put(R.id.tv_chooseguige1, 18);
        sViewsWithIds.put(R.id.lpingjia1, 19);
        sViewsWithIds.put(R.id.tv_pingjia1, 20);
        sViewsWithIds.put(R.id.llfenlei, 21);
        sViewsWithIds.put(R.id.tv_chooseguige, 22);
        sViewsWithIds.put(R.id.lpingjia, 23);
        sViewsWithIds.put(R.id.tv_pingjia, 24);
        sViewsWithIds.put(R.id.llview, 25);
        sViewsWithIds.put(R.id.llCompany, 26);
        sViewsWithIds.put(R.id.companyLogo, 27);
        sViewsWithIds.put(R.id.companyName, 28);
        sViewsWithIds.put(R.id.address, 29);
        sViewsWithIds.put(R.id.tvImage, 30);
        sViewsWithIds.put(R.id.webView, 31);
        sViewsWithIds.put(R.id.mEditor, 32);
        sViewsWithIds.put(R.id.rvProduct, 33);
        sViewsWithIds.put(R.id.toolbars, 34);
        sViewsWithIds.put(R.id.ivBack, 35);
        sViewsWithIds.put(R.id.ivFunction, 36);
        sViewsWithIds.put(R.id.ivShops, 37);
        sViewsWithIds.put(R.id.tv_yuan, 38);
        sViewsWithIds.put(R.id.llLayout, 39);
        sViewsWithIds.put(R.id.kefu, 40);
        sViewsWithIds.put(R.id.shangpu, 41);
        sViewsWithIds.put(R.id.lshoucang, 42);
        sViewsWithIds.put(R.id.ivshoucang, 43);
        sViewsWithIds.put(R.id.shoucang, 44);
        sViewsWithIds.put(R.id.tv_goshop, 45);
        sViewsWithIds.put(R.id.tv_buy, 46);
    }

    public ActivityWyqProductDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Forty-seven slots are the root at 0 plus slots 1 to 46. For example, tv_time maps to 8,
        // so tvTime is read from bindings[8].
        final Object[] bindings = mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds);
        this.address = (TextView) bindings[29];
        this.companyLogo = (ImageView) bindings[27];
        this.companyName = (TextView) bindings[28];
        // A cast here throws ClassCastException if the view found under that id is not an
        // ImageCycleViewHome1; the same holds for every other field.
        this.imagecycleview = (ImageCycleViewHome1) bindings[2];
        this.ivBack = (ImageView) bindings[35];
        this.ivFunction = (ImageView) bindings[36];
        this.ivShare = (TextView) bindings[10];
        this.ivShops = (ImageView) bindings[37];
        this.ivshoucang = (ImageView) bindings[43];
        this.kefu = (TextView) bindings[40];
        this.line = (View) bindings[11];
        this.llCompany = (LinearLayout) bindings[26];
        this.llLayout = (LinearLayout) bindings[39];
        this.llactivity = (RelativeLayout) bindings[3];
        this.llcouopn = (LinearLayout) bindings[17];
        this.llfenlei = (LinearLayout) bindings[21];
        this.llview = (View) bindings[25];
        this.lpingjia = (LinearLayout) bindings[23];
        this.lpingjia1 = (LinearLayout) bindings[19];
        this.lshoucang = (LinearLayout) bindings[42];
        // Read from slot 32 as a RichEditor.
        this.mEditor = (RichEditor) bindings[32];
        this.rlDetail = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind checked, so calling bind again on this view throws.
        this.rlDetail.setTag(null);
        this.rvProduct = (RecyclerView) bindings[33];
        this.shangpu = (TextView) bindings[41];
        this.shoucang = (TextView) bindings[44];
        this.title = (TextView) bindings[12];
        this.toolbars = (Toolbar) bindings[34];
        this.tvBuy = (TextView) bindings[46];
        this.tvBuyNum = (TextView) bindings[6];
        this.tvChooseguige = (TextView) bindings[22];
        this.tvChooseguige1 = (TextView) bindings[18];
        this.tvEnd = (TextView) bindings[9];
        this.tvGoshop = (TextView) bindings[45];
        this.tvImage = (TextView) bindings[30];
        this.tvKucun = (TextView) bindings[7];
        this.tvOldPrice = (TextView) bindings[5];
        this.tvPingjia = (TextView) bindings[24];
        this.tvPingjia1 = (TextView) bindings[20];
        // Two price fields use different custom types: TextViewPriceDetail from slot 4 and
        // TextViewPrice from slot 13.
        this.tvPrice1 = (TextViewPriceDetail) bindings[4];
        this.tvShengyu = (TextView) bindings[16];
        this.tvTime = (CountdownView) bindings[8];
        this.tvYuan = (FrameLayout) bindings[38];
        this.tvmPrice = (TextViewPrice) bindings[13];
        this.tvoldbuy = (TextView) bindings[15];
        this.tvoldmoney = (TextView) bindings[14];
        this.webView = (WebView) bindings[31];
        // Read from slot 1, the first id in the table.
        this.zsvView = (RecycerScrollView) bindings[1];
        // Tags the root with this binding after all forty-six fields and the root are set.
        setRootTag(root);
        // Leaves the binding dirty with a rebind requested; executeBindings then clears it without
        // writing any view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag ever set, so any nonzero value means this invalidation is
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check runs under the instance lock, the same one used by invalidateAll and
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and returns true for every id and value, null included.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no case labels, every field id falls through and returns false, so field changes
        // never make the binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags in one locked step; after this, hasPendingBindings is
            // false until invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityWyqProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWyqProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Hands the layout id, parent, attachToRoot and component to DataBindingUtil, which builds
        // the binding for this layout.
        return (ActivityWyqProductDetailBinding)DataBindingUtil.<ActivityWyqProductDetailBinding>inflate(inflater, R.layout.activity_wyq_product_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWyqProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWyqProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then sends the root through bind and its tag
        // check.
        return bind(inflater.inflate(R.layout.activity_wyq_product_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityWyqProductDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWyqProductDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the tag layout/activity_wyq_product_detail_0 passes. A null tag, or a tag from
        // another layout, throws a RuntimeException that shows the tag found.
        if (!"layout/activity_wyq_product_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWyqProductDetailBinding(bindingComponent, view);
    }
    }
