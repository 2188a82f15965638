/*
 * Wraps the inflated activity_company_add layout and exposes 30 of its views as public final
 * fields. These include edit texts, buttons, image views, text views, layout containers, a
 * ScrollView and a HorizontialListView. Each view comes from a fixed slot in a 31-entry array,
 * with the root LinearLayout at 0 and the id'd views at 1 to 30, and the constructor casts it into
 * its field. There are no variables or included layouts, so the dirty flag only marks an
 * invalidation waiting for executeBindings. Instances come from the static inflate and bind
 * methods, and bind insists on the layout's root tag.
 */
package org.obvaren.dddc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.custom.HorizontialListView;

import org.obvaren.dddc.R;

/**
 * Fields are ordered by name, not by slot. The constructor's casts and sViewsWithIds are what tie
 * each field to its slot.
 */
public class ActivityCompanyAddBinding extends ViewDataBinding {
    /**
     * No included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Thirty view ids map to slots 1 to 30; for example R.id.btn_fail is 30, the last slot of the
     * 31-entry array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button btnApply;
    public final Button btnFail;
    public final Button btnServer;
    public final EditText etAddress;
    public final EditText etCompanyName;
    public final EditText etContactMy;
    public final EditText etPhone1;
    public final EditText etYe;
    public final HorizontialListView horizontialListviewcert;
    public final ImageView imgAddCert;
    public final ImageView ivApply;
    public final ImageView ivFail;
    public final ImageView ivb;
    public final RelativeLayout llCategory;
    public final LinearLayout llPhone1;
    /**
     * Root LinearLayout from slot 0, the one slot not listed in sViewsWithIds.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Nonzero means a rebind is pending: it starts at -1, becomes 1 on invalidateAll, and becomes
     * 0 after executeBindings.
     */
    private long mDirtyFlags = -1;
    public final TextView nfl;
    public final RelativeLayout rlApply;
    public final RelativeLayout rlFail;
    public final ScrollView scroll;
    public final Button toButton;
    public final TextView toolTitle;
    public final Toolbar toolbar;
    public final TextView tv1;
    public final TextView tv2;
    public final TextView tv22;
    public final TextView tvArea;
    public final TextView tvCompanyCategory;
    public final TextView tvFailNotice;
    public final TextView tvFailReson;
    public final TextView tvNotice;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolTitle, 2);
        sViewsWithIds.put(R.id.toButton, 3);
        sViewsWithIds.put(R.id.scroll, 4);
        sViewsWithIds.put(R.id.tv1, 5);
        sViewsWithIds.put(R.id.tv2, 6);
        sViewsWithIds.put(R.id.etCompanyName, 7);
        sViewsWithIds.put(R.id.et_ye, 8);
        sViewsWithIds.put(R.id.llCategory, 9);
        sViewsWithIds.put(R.id.tv22, 10);
        sViewsWithIds.put(R.id.nfl, 11);
        sViewsWithIds.put(R.id.tvCompanyCategory, 12);
        sViewsWithIds.put(R.id.ivb, 13);
        sViewsWithIds.put(R.id.tvArea, 14);
        sViewsWithIds.put(R.id.etAddress, 15);
        sViewsWithIds.put(R.id.etContactMy, 16);
        sViewsWithIds.put(R.id.llPhone1, 17);
        sViewsWithIds.put(R.id.etPhone1, 18);
        sViewsWithIds.put(R.id.img_add_cert, 19);
        sViewsWithIds.put(R.id.horizontialListviewcert, 20);
        sViewsWithIds.put(R.id.rl_apply, 21);
        sViewsWithIds.put(R.id.iv_apply, 22);
        sViewsWithIds.put(R.id.tv_notice, 23);
        sViewsWithIds.put(R.id.btn_apply, 24);
        sViewsWithIds.put(R.id.rl_fail, 25);
        sViewsWithIds.put(R.id.iv_fail, 26);
        sViewsWithIds.put(R.id.tv_fail_notice, 27);
        sViewsWithIds.put(R.id.tv_fail_reson, 28);
        sViewsWithIds.put(R.id.btn_server, 29);
        sViewsWithIds.put(R.id.btn_fail, 30);
    }

    public ActivityCompanyAddBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields.
        super(bindingComponent, root, 0);
        // 31 must be one more than the highest slot in sViewsWithIds (30); otherwise reading
        // bindings[30] below would fall outside the array.
        Object[] bindings = mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        // Each cast requires the view at that slot to be of the field's type; a mismatch throws
        // ClassCastException here, before any field after it is set.
        this.btnApply = (Button) bindings[24];
        this.btnFail = (Button) bindings[30];
        this.btnServer = (Button) bindings[29];
        this.etAddress = (EditText) bindings[15];
        this.etCompanyName = (EditText) bindings[7];
        this.etContactMy = (EditText) bindings[16];
        this.etPhone1 = (EditText) bindings[18];
        this.etYe = (EditText) bindings[8];
        this.horizontialListviewcert = (HorizontialListView) bindings[20];
        this.imgAddCert = (ImageView) bindings[19];
        this.ivApply = (ImageView) bindings[22];
        this.ivFail = (ImageView) bindings[26];
        this.ivb = (ImageView) bindings[13];
        this.llCategory = (RelativeLayout) bindings[9];
        this.llPhone1 = (LinearLayout) bindings[17];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping.
        this.mboundView0.setTag(null);
        this.nfl = (TextView) bindings[11];
        this.rlApply = (RelativeLayout) bindings[21];
        this.rlFail = (RelativeLayout) bindings[25];
        this.scroll = (ScrollView) bindings[4];
        this.toButton = (Button) bindings[3];
        this.toolTitle = (TextView) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        this.tv1 = (TextView) bindings[5];
        this.tv2 = (TextView) bindings[6];
        this.tv22 = (TextView) bindings[10];
        this.tvArea = (TextView) bindings[14];
        this.tvCompanyCategory = (TextView) bindings[12];
        this.tvFailNotice = (TextView) bindings[27];
        this.tvFailReson = (TextView) bindings[28];
        this.tvNotice = (TextView) bindings[23];
        // Attaches this binding to the root; invalidateAll then sets the flag and schedules the
        // first pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag to 1 under the lock and requests a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns the flag state only, since there are no included bindings to ask.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * No variables: any id returns true and nothing is kept.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Nothing is observed, so this always returns false and never dirties the binding.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag. There are no expressions to evaluate, so no view changes here.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Uses the default DataBindingComponent and passes root and attachToRoot through unchanged.
     */
    @NonNull
    public static ActivityCompanyAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates R.layout.activity_company_add, and the result is cast to this
     * class.
     */
    @NonNull
    public static ActivityCompanyAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCompanyAddBinding) DataBindingUtil.inflate(inflater, R.layout.activity_company_add, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCompanyAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the root comes back unattached; bind
     * then checks its tag.
     */
    @NonNull
    public static ActivityCompanyAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_company_add, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCompanyAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root tagged layout/activity_company_add_0 is accepted. A view from another layout, or
     * an untagged one, makes this throw a RuntimeException.
     */
    @NonNull
    public static ActivityCompanyAddBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_company_add_0".equals(view.getTag())) {
            return new ActivityCompanyAddBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
