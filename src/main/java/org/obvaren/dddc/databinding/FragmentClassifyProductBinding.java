/*
 * Binds the fragment_classify_product layout, exposing one included failure_layout binding and ten
 * id'd views such as a toolbar, a search edit text, a ListView, a refresh layout and a product
 * RecyclerView. The constructor fills a 12-slot array, registers the include as contained and
 * invalidates both bindings. Bit 0x2 marks a full invalidate and bit 0x1 a change in the include.
 * Pending checks and executeBindings both reach into the include, while no view here receives
 * data.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.custom.DrawableCenterEditText;

import org.obvaren.dddc.R;

public class FragmentClassifyProductBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 12 slots: the root at 0, the include at 1, and ten id'd views at 2 through 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"failure_layout"},
            new int[] {1},
            new int[] {R.layout.failure_layout});
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are array indexes; toolbar maps to 2, so bindings[2] is cast to Toolbar.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.line_top, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.edittext, 5);
        sViewsWithIds.put(R.id.btn_search, 6);
        sViewsWithIds.put(R.id.listviews, 7);
        sViewsWithIds.put(R.id.loadend, 8);
        sViewsWithIds.put(R.id.refresh, 9);
        sViewsWithIds.put(R.id.rvProduct, 10);
        sViewsWithIds.put(R.id.goclassify, 11);
    }
    // views
    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView btnSearch;
    @NonNull
    public final DrawableCenterEditText edittext;
    @NonNull
    public final TextView goclassify;
    /**
     * Included failure_layout binding from slot 1; invalidation, pending checks and execution are
     * all forwarded to it.
     */
    @Nullable
    public final FailureLayoutBinding include;
    @NonNull
    public final LinearLayout lineTop;
    @NonNull
    public final ListView listviews;
    @NonNull
    public final TextView loadend;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final MaterialRefreshLayout refresh;
    @NonNull
    public final RecyclerView rvProduct;
    @NonNull
    public final Toolbar toolbar;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentClassifyProductBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    	// Reserves one local field slot, id 0, which onFieldChange maps to the include.
    	super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[4];
        this.btnSearch = (TextView) bindings[6];
        this.edittext = (DrawableCenterEditText) bindings[5];
        this.goclassify = (TextView) bindings[11];
        this.include = (FailureLayoutBinding) bindings[1];
        // Registers this binding as the include's container, so the include's rebind requests pass
        // through here.
        setContainedBinding(this.include);
        this.lineTop = (LinearLayout) bindings[3];
        this.listviews = (ListView) bindings[7];
        this.loadend = (TextView) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the checked layout tag, after which setRootTag records this binding on the root.
        this.rootLayout.setTag(null);
        this.refresh = (MaterialRefreshLayout) bindings[9];
        this.rvProduct = (RecyclerView) bindings[10];
        this.toolbar = (Toolbar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 and also invalidates the include, so both report pending work until
                // executed.
                mDirtyFlags = 0x2L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with this word at 0, the include may still owe a rebind.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the include, is tracked, and any other id returns false.
                return onChangeInclude((FailureLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(FailureLayoutBinding Include, int fieldId) {
        switch (fieldId) {
            // 0 means every property changed
            case 0: {
                synchronized(this) {
                        // Only this case sets bit 0x1; every other field id leaves the flags
                        // unchanged and returns false.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
        // Clearing this binding's bits does no view work; the include's pending bindings run here.
        executeBindingsOn(include);
    }

    @NonNull
    public static FragmentClassifyProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentClassifyProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentClassifyProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so bind's tag check runs before construction.
        return bind( inflater.inflate(R.layout.fragment_classify_product, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentClassifyProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil does the inflating, attaching to root when asked.
        return (FragmentClassifyProductBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_classify_product, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentClassifyProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentClassifyProductBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout fails this tag check and gets a RuntimeException showing the
        // tag found.
        if (!"layout/fragment_classify_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentClassifyProductBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Returns true for any variable id while storing nothing.
		return true;
	}
}
