/*
 * Binds the views of the activity_company_contact_my layout to typed fields, covering a toolbar, a
 * scroll view, image views, text and input fields for contact details, and the rows that hold
 * them. Callers get an instance from inflate or bind. bind first confirms the root's layout tag,
 * then the constructor collects the views with mapBindings into a 20-slot array and casts each one
 * into its field. There are no bound variables, so the dirty flag only tracks whether
 * executeBindings has run since the last invalidateAll.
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

import org.obvaren.dddc.R;

public class ActivityCompanyContactMyBinding extends ViewDataBinding {
    /**
     * Null: no included layouts are passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toButton, 2);
        sViewsWithIds.put(R.id.zsvView, 3);
        sViewsWithIds.put(R.id.ivImage, 4);
        sViewsWithIds.put(R.id.relayout, 5);
        sViewsWithIds.put(R.id.frameLayout, 6);
        sViewsWithIds.put(R.id.ivHead, 7);
        sViewsWithIds.put(R.id.tvName, 8);
        sViewsWithIds.put(R.id.etCompanyName, 9);
        sViewsWithIds.put(R.id.lin_address, 10);
        sViewsWithIds.put(R.id.etAddress, 11);
        sViewsWithIds.put(R.id.etContactMy, 12);
        sViewsWithIds.put(R.id.llPhone1, 13);
        sViewsWithIds.put(R.id.etPhone1, 14);
        sViewsWithIds.put(R.id.llPhone2, 15);
        sViewsWithIds.put(R.id.etPhone2, 16);
        sViewsWithIds.put(R.id.etWinxin, 17);
        sViewsWithIds.put(R.id.llWebsite, 18);
        sViewsWithIds.put(R.id.etWebsite, 19);
    }
    @NonNull
    public final android.widget.TextView etAddress;
    @NonNull
    public final android.widget.EditText etCompanyName;
    @NonNull
    public final android.widget.EditText etContactMy;
    @NonNull
    public final android.widget.TextView etPhone1;
    @NonNull
    public final android.widget.TextView etPhone2;
    @NonNull
    public final android.widget.TextView etWebsite;
    @NonNull
    public final android.widget.EditText etWinxin;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final com.custom.RoundImageView ivHead;
    @NonNull
    public final android.widget.ImageView ivImage;
    @NonNull
    public final android.widget.LinearLayout linAddress;
    @NonNull
    public final android.widget.LinearLayout llPhone1;
    @NonNull
    public final android.widget.LinearLayout llPhone2;
    @NonNull
    public final android.widget.LinearLayout llWebsite;
    /**
     * Private reference to the root; outside code uses getRoot().
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout relayout;
    @NonNull
    public final android.widget.Button toButton;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final com.custom.ZoomScrollView zsvView;

    public ActivityCompanyContactMyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 20 slots cover the root and the 19 ids above. For example, R.id.etWebsite maps to 19, so
        // bindings[19] is cast into etWebsite. A widget type in the layout that does not match a
        // cast throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.etAddress = (android.widget.TextView) bindings[11];
        this.etCompanyName = (android.widget.EditText) bindings[9];
        this.etContactMy = (android.widget.EditText) bindings[12];
        this.etPhone1 = (android.widget.TextView) bindings[14];
        this.etPhone2 = (android.widget.TextView) bindings[16];
        this.etWebsite = (android.widget.TextView) bindings[19];
        this.etWinxin = (android.widget.EditText) bindings[17];
        this.frameLayout = (android.widget.FrameLayout) bindings[6];
        this.ivHead = (com.custom.RoundImageView) bindings[7];
        this.ivImage = (android.widget.ImageView) bindings[4];
        this.linAddress = (android.widget.LinearLayout) bindings[10];
        this.llPhone1 = (android.widget.LinearLayout) bindings[13];
        this.llPhone2 = (android.widget.LinearLayout) bindings[15];
        this.llWebsite = (android.widget.LinearLayout) bindings[18];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag after mapping means a later bind on this same view fails its tag
        // check.
        this.mboundView0.setTag(null);
        this.relayout = (android.widget.RelativeLayout) bindings[5];
        this.toButton = (android.widget.Button) bindings[2];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.tvName = (android.widget.TextView) bindings[8];
        this.zsvView = (com.custom.ZoomScrollView) bindings[3];
        // Links this binding to its root view so the library can find it from there.
        setRootTag(root);
        // Marks a bind as pending from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCompanyContactMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyContactMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityCompanyContactMyBinding>inflate(inflater, R.layout.activity_company_contact_my, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCompanyContactMyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyContactMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_company_contact_my, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCompanyContactMyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyContactMyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only an unbound root from this layout has this tag. Any other view throws a
        // RuntimeException that includes its actual tag.
        if (!"layout/activity_company_contact_my_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCompanyContactMyBinding(bindingComponent, view);
    }
    // dirty flag
    private    long mDirtyFlags = 0xffffffffffffffffL;
}
