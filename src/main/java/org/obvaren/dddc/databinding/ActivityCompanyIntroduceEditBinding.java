/*
 * Binds the views of activity_company_introduce_edit: a toolbar, logo image with an add-logo icon,
 * name and content text fields and an edit button. Construction maps the tree once: mapBindings
 * puts each view that has an id into the array slot given by sViewsWithIds, and the constructor
 * casts those slots into public fields. Inflate overloads either go through DataBindingUtil with a
 * parent or inflate detached and call bind. Both factories end in the tag-checked constructor. The
 * one dirty flag only tells whether the scheduled rebind has run; it carries no data.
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

import org.obvaren.dddc.R;

/**
 * Binding for activity_company_introduce_edit: the views with ids; no variables or expressions.
 */
public class ActivityCompanyIntroduceEditBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot 0 belongs to the root LinearLayout; the six ids take slots 1 to 6, e.g. R.id.btn_edit
     * to 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnEdit;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final EditText etName;
    @NonNull
    public final ImageView ivAddLogo;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * 0 once executeBindings has run; nonzero while a rebind is queued.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_logo, 2);
        sViewsWithIds.put(R.id.iv_add_logo, 3);
        sViewsWithIds.put(R.id.et_name, 4);
        sViewsWithIds.put(R.id.etContent, 5);
        sViewsWithIds.put(R.id.btn_edit, 6);
    }

    public ActivityCompanyIntroduceEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes zero observed local fields because nothing in the layout is observable.
        super(bindingComponent, root, 0);
        // Set to -1 so the binding is dirty before invalidateAll sets the single flag.
        this.mDirtyFlags = -1;
        // 7 = root plus six ids; a slot number of 7 or more would overrun this array.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnEdit = (Button) bindings[6];
        // The two text fields are plain EditText references; no two-way binding updates them.
        this.etContent = (EditText) bindings[5];
        this.etName = (EditText) bindings[4];
        this.ivAddLogo = (ImageView) bindings[3];
        this.ivLogo = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // With the tag string gone, calling bind on this root again throws instead of building a
        // duplicate binding.
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        // Records this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Runs last, once all fields are assigned, so the queued rebind sees a fully built
        // binding.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind defers executeBindings, so repeated calls before it runs cost one pass.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // The check is made under the same lock that executeBindings uses to clear the flag.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is accepted and nothing is stored.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: nothing registers for change notifications.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Resets the flag; there is no expression work, so no view is updated.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCompanyIntroduceEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyIntroduceEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent is used for layout parameters, and the view is added to it only when
        // attachToRoot is true.
        return (ActivityCompanyIntroduceEditBinding) DataBindingUtil.inflate(inflater, R.layout.activity_company_introduce_edit, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCompanyIntroduceEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyIntroduceEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Uses a null parent, so the caller gets a detached root to place itself.
        return bind(inflater.inflate(R.layout.activity_company_introduce_edit, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCompanyIntroduceEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyIntroduceEditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A tag other than this layout's root string, including null, leads to the
        // RuntimeException below.
        if ("layout/activity_company_introduce_edit_0".equals(view.getTag())) {
            return new ActivityCompanyIntroduceEditBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
