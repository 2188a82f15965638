/*
 * Holds typed references to the views of the home_listview_head layout so callers can reach them
 * without findViewById; it carries no variables or binding expressions. The static id table gives
 * each of 61 view ids a slot number. mapBindings fills a 62-element array by walking the inflated
 * tree, with slot 0 as the root, and the constructor casts each slot into its field. Instances
 * come only through the inflate and bind factories, which all end in the constructor after bind
 * has checked the root's layout tag. mDirtyFlags, guarded by synchronized(this), is the only
 * mutable state: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package org.obvaren.dddc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.custom.ImageCycleViewHome2;
import com.custom.MarqueeView;

import org.obvaren.dddc.R;

public class HomeListviewHeadBinding extends ViewDataBinding {
    /**
     * Null, so mapBindings is given no included layouts to attach as child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps an R.id value to the index in the bindings array where mapBindings stores the view
     * carrying that id; the constructor reads the same indexes, so the two must change together.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot numbers run from 1 to 61 with no gaps or repeats, leaving 0 for the root. For
        // example, R.id.rv_rush is put at 9, so mapBindings places that view in bindings[9] and
        // the constructor assigns it to rvRush.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivCarousel, 1);
        sViewsWithIds.put(R.id.rvCategory, 2);
        sViewsWithIds.put(R.id.llTop, 3);
        sViewsWithIds.put(R.id.viewfli, 4);
        sViewsWithIds.put(R.id.llrusp, 5);
        sViewsWithIds.put(R.id.llrusps, 6);
        sViewsWithIds.put(R.id.cv_countdownView, 7);
        sViewsWithIds.put(R.id.tv_more, 8);
        sViewsWithIds.put(R.id.rv_rush, 9);
        sViewsWithIds.put(R.id.llrusp2, 10);
        sViewsWithIds.put(R.id.rl_1_rusp2, 11);
        sViewsWithIds.put(R.id.tv_title1_rusp2, 12);
        sViewsWithIds.put(R.id.tv_desc1_rusp2, 13);
        sViewsWithIds.put(R.id.tv_time1_rusp2, 14);
        sViewsWithIds.put(R.id.iv_iamge1_rusp2, 15);
        sViewsWithIds.put(R.id.rl_2_rusp2, 16);
        sViewsWithIds.put(R.id.tv_title2_rusp2, 17);
        sViewsWithIds.put(R.id.tv_desc2_rusp2, 18);
        sViewsWithIds.put(R.id.tv_time2_rusp2, 19);
        sViewsWithIds.put(R.id.iv_iamge2_rusp2, 20);
        sViewsWithIds.put(R.id.llrusp3, 21);
        sViewsWithIds.put(R.id.rl_1_rusp3, 22);
        sViewsWithIds.put(R.id.tv_title1_rusp3, 23);
        sViewsWithIds.put(R.id.tv_desc1_rusp3, 24);
        sViewsWithIds.put(R.id.tv_time1_rusp3, 25);
        sViewsWithIds.put(R.id.iv_iamge1_rusp3, 26);
        sViewsWithIds.put(R.id.rl_2_rusp3, 27);
        sViewsWithIds.put(R.id.tv_title2_rusp3, 28);
        sViewsWithIds.put(R.id.tv_desc2_rusp3, 29);
        sViewsWithIds.put(R.id.tv_time2_rusp3, 30);
        sViewsWithIds.put(R.id.iv_iamge2_rusp3, 31);
        sViewsWithIds.put(R.id.llrusp4, 32);
        sViewsWithIds.put(R.id.rl_1_rusp4, 33);
        sViewsWithIds.put(R.id.tv_title1_rusp4, 34);
        sViewsWithIds.put(R.id.tv_desc1_rusp4, 35);
        sViewsWithIds.put(R.id.tv_time1_rusp4, 36);
        sViewsWithIds.put(R.id.iv_iamge1_rusp4, 37);
        sViewsWithIds.put(R.id.rl_2_rusp4, 38);
        sViewsWithIds.put(R.id.tv_title2_rusp4, 39);
        sViewsWithIds.put(R.id.tv_desc2_rusp4, 40);
        sViewsWithIds.put(R.id.tv_time2_rusp4, 41);
        sViewsWithIds.put(R.id.iv_iamge2_rusp4, 42);
        sViewsWithIds.put(R.id.llrusp5, 43);
        sViewsWithIds.put(R.id.rl_1_rusp5, 44);
        sViewsWithIds.put(R.id.tv_title1_rusp5, 45);
        sViewsWithIds.put(R.id.tv_desc1_rusp5, 46);
        sViewsWithIds.put(R.id.tv_time1_rusp5, 47);
        sViewsWithIds.put(R.id.iv_iamge1_rusp5, 48);
        sViewsWithIds.put(R.id.rl_3_rusp5, 49);
        sViewsWithIds.put(R.id.tv_title3_rusp5, 50);
        sViewsWithIds.put(R.id.tv_desc3_rusp5, 51);
        sViewsWithIds.put(R.id.tv_time3_rusp5, 52);
        sViewsWithIds.put(R.id.iv_iamge3_rusp5, 53);
        sViewsWithIds.put(R.id.rl_2_rusp5, 54);
        sViewsWithIds.put(R.id.tv_title2_rusp5, 55);
        sViewsWithIds.put(R.id.tv_desc2_rusp5, 56);
        sViewsWithIds.put(R.id.tv_time2_rusp5, 57);
        sViewsWithIds.put(R.id.iv_iamge2_rusp5, 58);
        sViewsWithIds.put(R.id.llrusp6, 59);
        sViewsWithIds.put(R.id.llrusp8, 60);
        // The highest slot, 61, is why the constructor asks mapBindings for 62 entries; adding an
        // id here means raising that count.
        sViewsWithIds.put(R.id.llrusp7, 61);
    }
    /**
     * Starts with every bit set so the binding counts as pending until the constructor's
     * invalidateAll narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final CountdownView cvCountdownView;
    @NonNull
    public final ImageCycleViewHome2 ivCarousel;
    @NonNull
    public final ImageView ivIamge1Rusp2;
    @NonNull
    public final ImageView ivIamge1Rusp3;
    @NonNull
    public final ImageView ivIamge1Rusp4;
    @NonNull
    public final ImageView ivIamge1Rusp5;
    @NonNull
    public final ImageView ivIamge2Rusp2;
    @NonNull
    public final ImageView ivIamge2Rusp3;
    @NonNull
    public final ImageView ivIamge2Rusp4;
    @NonNull
    public final ImageView ivIamge2Rusp5;
    @NonNull
    public final ImageView ivIamge3Rusp5;
    @NonNull
    public final LinearLayout llTop;
    @NonNull
    public final LinearLayout llrusp;
    @NonNull
    public final LinearLayout llrusp2;
    @NonNull
    public final LinearLayout llrusp3;
    @NonNull
    public final LinearLayout llrusp4;
    @NonNull
    public final LinearLayout llrusp5;
    @NonNull
    public final ImageView llrusp6;
    @NonNull
    public final RecyclerView llrusp7;
    @NonNull
    public final LinearLayout llrusp8;
    @NonNull
    public final LinearLayout llrusps;
    @NonNull
    public final RelativeLayout rl1Rusp2;
    @NonNull
    public final LinearLayout rl1Rusp3;
    @NonNull
    public final LinearLayout rl1Rusp4;
    @NonNull
    public final LinearLayout rl1Rusp5;
    @NonNull
    public final RelativeLayout rl2Rusp2;
    @NonNull
    public final LinearLayout rl2Rusp3;
    @NonNull
    public final LinearLayout rl2Rusp4;
    @NonNull
    public final RelativeLayout rl2Rusp5;
    @NonNull
    public final RelativeLayout rl3Rusp5;
    @NonNull
    public final RecyclerView rvCategory;
    @NonNull
    public final RecyclerView rvRush;
    @NonNull
    public final TextView tvDesc1Rusp2;
    @NonNull
    public final TextView tvDesc1Rusp3;
    @NonNull
    public final TextView tvDesc1Rusp4;
    @NonNull
    public final TextView tvDesc1Rusp5;
    @NonNull
    public final TextView tvDesc2Rusp2;
    @NonNull
    public final TextView tvDesc2Rusp3;
    @NonNull
    public final TextView tvDesc2Rusp4;
    @NonNull
    public final TextView tvDesc2Rusp5;
    @NonNull
    public final TextView tvDesc3Rusp5;
    @NonNull
    public final TextView tvMore;
    @NonNull
    public final TextView tvTime1Rusp2;
    @NonNull
    public final CountdownView tvTime1Rusp3;
    @NonNull
    public final CountdownView tvTime1Rusp4;
    @NonNull
    public final CountdownView tvTime1Rusp5;
    @NonNull
    public final TextView tvTime2Rusp2;
    @NonNull
    public final TextView tvTime2Rusp3;
    @NonNull
    public final TextView tvTime2Rusp4;
    @NonNull
    public final TextView tvTime2Rusp5;
    @NonNull
    public final TextView tvTime3Rusp5;
    @NonNull
    public final TextView tvTitle1Rusp2;
    @NonNull
    public final TextView tvTitle1Rusp3;
    @NonNull
    public final TextView tvTitle1Rusp4;
    @NonNull
    public final TextView tvTitle1Rusp5;
    @NonNull
    public final TextView tvTitle2Rusp2;
    @NonNull
    public final TextView tvTitle2Rusp3;
    @NonNull
    public final TextView tvTitle2Rusp4;
    @NonNull
    public final TextView tvTitle2Rusp5;
    @NonNull
    public final TextView tvTitle3Rusp5;
    @NonNull
    public final MarqueeView viewfli;

    /**
     * Reached through the bind factories once the root tag has been checked; root must be an
     * inflated home_listview_head tree, or the casts below fail.
     */
    public HomeListviewHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The final 0 is the number of observable local fields, which is why onFieldChange has no
        // cases.
        super(bindingComponent, root, 0);
        // Walks root once and stores each view whose id is in sViewsWithIds in its slot; a slot
        // whose id is absent from the layout stays null, and the field read from it then holds
        // null despite its annotation.
        final Object[] bindings = mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds);
        // Each cast must match the view class in the layout. A mismatch, such as slot 7 not being
        // a CountdownView, throws ClassCastException here, and no binding is created.
        this.cvCountdownView = (CountdownView) bindings[7];
        this.ivCarousel = (ImageCycleViewHome2) bindings[1];
        this.ivIamge1Rusp2 = (ImageView) bindings[15];
        this.ivIamge1Rusp3 = (ImageView) bindings[26];
        this.ivIamge1Rusp4 = (ImageView) bindings[37];
        this.ivIamge1Rusp5 = (ImageView) bindings[48];
        this.ivIamge2Rusp2 = (ImageView) bindings[20];
        this.ivIamge2Rusp3 = (ImageView) bindings[31];
        this.ivIamge2Rusp4 = (ImageView) bindings[42];
        this.ivIamge2Rusp5 = (ImageView) bindings[58];
        this.ivIamge3Rusp5 = (ImageView) bindings[53];
        this.llTop = (LinearLayout) bindings[3];
        this.llrusp = (LinearLayout) bindings[5];
        this.llrusp2 = (LinearLayout) bindings[10];
        this.llrusp3 = (LinearLayout) bindings[21];
        this.llrusp4 = (LinearLayout) bindings[32];
        this.llrusp5 = (LinearLayout) bindings[43];
        // Although they share the llrusp prefix, slot 59 is cast to ImageView and slot 61 to
        // RecyclerView, while llrusp8 takes slot 60, so neither the type nor the slot order
        // follows the number in the name.
        this.llrusp6 = (ImageView) bindings[59];
        this.llrusp7 = (RecyclerView) bindings[61];
        this.llrusp8 = (LinearLayout) bindings[60];
        this.llrusps = (LinearLayout) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag, which held the layout tag that bind() compares against;
        // after this, a second bind() on the same view fails that check and throws.
        this.mboundView0.setTag(null);
        this.rl1Rusp2 = (RelativeLayout) bindings[11];
        this.rl1Rusp3 = (LinearLayout) bindings[22];
        this.rl1Rusp4 = (LinearLayout) bindings[33];
        this.rl1Rusp5 = (LinearLayout) bindings[44];
        this.rl2Rusp2 = (RelativeLayout) bindings[16];
        this.rl2Rusp3 = (LinearLayout) bindings[27];
        this.rl2Rusp4 = (LinearLayout) bindings[38];
        this.rl2Rusp5 = (RelativeLayout) bindings[54];
        this.rl3Rusp5 = (RelativeLayout) bindings[49];
        this.rvCategory = (RecyclerView) bindings[2];
        this.rvRush = (RecyclerView) bindings[9];
        this.tvDesc1Rusp2 = (TextView) bindings[13];
        this.tvDesc1Rusp3 = (TextView) bindings[24];
        this.tvDesc1Rusp4 = (TextView) bindings[35];
        this.tvDesc1Rusp5 = (TextView) bindings[46];
        this.tvDesc2Rusp2 = (TextView) bindings[18];
        this.tvDesc2Rusp3 = (TextView) bindings[29];
        this.tvDesc2Rusp4 = (TextView) bindings[40];
        this.tvDesc2Rusp5 = (TextView) bindings[56];
        this.tvDesc3Rusp5 = (TextView) bindings[51];
        this.tvMore = (TextView) bindings[8];
        this.tvTime1Rusp2 = (TextView) bindings[14];
        this.tvTime1Rusp3 = (CountdownView) bindings[25];
        this.tvTime1Rusp4 = (CountdownView) bindings[36];
        this.tvTime1Rusp5 = (CountdownView) bindings[47];
        this.tvTime2Rusp2 = (TextView) bindings[19];
        this.tvTime2Rusp3 = (TextView) bindings[30];
        this.tvTime2Rusp4 = (TextView) bindings[41];
        this.tvTime2Rusp5 = (TextView) bindings[57];
        this.tvTime3Rusp5 = (TextView) bindings[52];
        this.tvTitle1Rusp2 = (TextView) bindings[12];
        this.tvTitle1Rusp3 = (TextView) bindings[23];
        this.tvTitle1Rusp4 = (TextView) bindings[34];
        this.tvTitle1Rusp5 = (TextView) bindings[45];
        this.tvTitle2Rusp2 = (TextView) bindings[17];
        this.tvTitle2Rusp3 = (TextView) bindings[28];
        this.tvTitle2Rusp4 = (TextView) bindings[39];
        this.tvTitle2Rusp5 = (TextView) bindings[55];
        this.tvTitle3Rusp5 = (TextView) bindings[50];
        this.viewfli = (MarqueeView) bindings[4];
        // Records this binding on the root view, so the binding can later be looked up from the
        // view itself.
        setRootTag(root);
        // Marks the binding dirty and schedules a pass; with no expressions, that pass only clears
        // the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this class uses. Every read and write of mDirtyFlags
            // happens under this same lock, so a flag set on one thread is seen by executeBindings
            // on another.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later pass instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings has run, and again after each
        // invalidateAll.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so no change notification can request a rebind; the
        // result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. An invalidateAll racing with this pass
        // therefore either lands before the clear or leaves a fresh bit for the next pass. Nothing
        // is bound afterwards because the layout has no expressions.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    /**
     * Uses the default DataBindingComponent; the new root is attached to root only when
     * attachToRoot is true.
     */
    @NonNull
    public static HomeListviewHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout and builds this class for it; root may be null.
     */
    @NonNull
    public static HomeListviewHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (HomeListviewHeadBinding)DataBindingUtil.<HomeListviewHeadBinding>inflate(inflater, org.obvaren.dddc.R.layout.home_listview_head, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HomeListviewHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeListviewHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent, then routes through bind, whose tag check a freshly inflated home_listview_head
        // root passes.
        return bind(inflater.inflate(org.obvaren.dddc.R.layout.home_listview_head, null, false), bindingComponent);
    }
    @NonNull
    public static HomeListviewHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeListviewHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag is exactly "layout/home_listview_head_0" is accepted; any other
        // tag, null included, throws a RuntimeException that names the tag it found.
        if (!"layout/home_listview_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeListviewHeadBinding(bindingComponent, view);
    }
}
