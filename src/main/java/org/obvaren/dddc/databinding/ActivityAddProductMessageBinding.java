/*
 * Collects typed references to the seventeen views with ids in the activity_add_product_message
 * layout, among them the HorizontialListView and several EditText fields. Every inflate and bind
 * overload ends in the constructor. It maps the view tree once into an 18-slot array, assigns each
 * final field from its slot, clears the root's marker tag and attaches itself to the root. No
 * expressions are bound, so invalidateAll only schedules one pass and executeBindings only clears
 * mDirtyFlags. That flag is the only mutable state, and after construction it is read and written
 * under the instance lock.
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
import android.widget.TextView;
import com.custom.HorizontialListView;

import org.obvaren.dddc.R;

/**
 * Binding for activity_add_product_message: the views with ids; no variables or expressions.
 */
public class ActivityAddProductMessageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * This is the id-to-slot table for mapBindings: the ids take 1 to 17 in the order listed, and
     * slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnEdit;
    @NonNull
    public final TextView etClass;
    @NonNull
    public final EditText etEnd;
    @NonNull
    public final EditText etFTitle;
    @NonNull
    public final EditText etNum;
    @NonNull
    public final EditText etStart;
    @NonNull
    public final EditText etTitle;
    @NonNull
    public final HorizontialListView horizontialListview;
    @NonNull
    public final ImageView imgAddDetail;
    @NonNull
    public final ImageView ivCanecel;
    @NonNull
    public final LinearLayout llClass;
    @NonNull
    public final LinearLayout llImageTv;
    @NonNull
    public final LinearLayout llPriceq;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvadd;
    @NonNull
    public final TextView tvImgName;
    @NonNull
    public final TextView tvToolBar;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Nonzero from invalidateAll until the next executeBindings; hasPendingBindings reports
     * exactly that.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_tool_bar, 2);
        sViewsWithIds.put(R.id.ll_image_tv, 3);
        sViewsWithIds.put(R.id.tv_img_name, 4);
        sViewsWithIds.put(R.id.horizontialListview, 5);
        sViewsWithIds.put(R.id.img_add_detail, 6);
        sViewsWithIds.put(R.id.et_title, 7);
        sViewsWithIds.put(R.id.etFTitle, 8);
        sViewsWithIds.put(R.id.ll_class, 9);
        // et_class maps to slot 10, which the constructor reads as a TextView, not an EditText.
        sViewsWithIds.put(R.id.et_class, 10);
        sViewsWithIds.put(R.id.et_start, 11);
        sViewsWithIds.put(R.id.tvadd, 12);
        sViewsWithIds.put(R.id.ll_priceq, 13);
        sViewsWithIds.put(R.id.et_end, 14);
        sViewsWithIds.put(R.id.iv_canecel, 15);
        sViewsWithIds.put(R.id.et_num, 16);
        sViewsWithIds.put(R.id.btn_edit, 17);
    }

    public ActivityAddProductMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable fields are declared, leaving onFieldChange with nothing to react to.
        super(bindingComponent, root, 0);
        // -1 keeps every bit pending during construction; invalidateAll narrows it to 1.
        this.mDirtyFlags = -1;
        // 18 covers the root plus 17 ids; a view of the wrong type in any slot makes its cast
        // below throw ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        // For example, R.id.btn_edit was given 17 above, so bindings[17] becomes btnEdit.
        this.btnEdit = (Button) bindings[17];
        this.etClass = (TextView) bindings[10];
        this.etEnd = (EditText) bindings[14];
        this.etFTitle = (EditText) bindings[8];
        this.etNum = (EditText) bindings[16];
        this.etStart = (EditText) bindings[11];
        this.etTitle = (EditText) bindings[7];
        this.horizontialListview = (HorizontialListView) bindings[5];
        this.imgAddDetail = (ImageView) bindings[6];
        this.ivCanecel = (ImageView) bindings[15];
        this.llClass = (LinearLayout) bindings[9];
        this.llImageTv = (LinearLayout) bindings[3];
        this.llPriceq = (LinearLayout) bindings[13];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker that let mapBindings recognise the root; bind on this view afterwards
        // sees null and throws.
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.tvadd = (TextView) bindings[12];
        this.tvImgName = (TextView) bindings[4];
        this.tvToolBar = (TextView) bindings[2];
        // Stores this binding on the root so the library can return it for the view.
        setRootTag(root);
        // Kept last, so the scheduled rebind never sees an unassigned field.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The lock makes this write visible to hasPendingBindings and orders it with
            // executeBindings.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // No view depends on data, so the pass only clears the pending flag.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityAddProductMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddProductMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes DataBindingUtil maps R.layout.activity_add_product_message to this
        // class.
        return (ActivityAddProductMessageBinding) DataBindingUtil.inflate(inflater, R.layout.activity_add_product_message, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAddProductMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddProductMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then relies on bind to check the tag.
        return bind(inflater.inflate(R.layout.activity_add_product_message, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAddProductMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddProductMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only the exact marker string; an untagged view, a view from another layout or
        // one already bound is rejected.
        if ("layout/activity_add_product_message_0".equals(view.getTag())) {
            return new ActivityAddProductMessageBinding(bindingComponent, view);
        }
        // The message carries the tag that was found; for an untagged view it ends in null.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
