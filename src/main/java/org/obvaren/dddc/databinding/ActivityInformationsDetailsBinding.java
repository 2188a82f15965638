/*
 * Binds the seven views with ids in activity_informations_details: a Toolbar, an ImageView, a
 * TextView, a MaterialRefreshLayout, a RecyclerView, an EditText and a Button. The static inflate
 * overloads either hand the layout to DataBindingUtil, or inflate it detached and pass the root to
 * bind, which checks its tag before constructing. The constructor takes the views from mapBindings
 * by slot, clears the root tag, stores itself on the root and marks itself dirty. After
 * construction only mDirtyFlags changes, always under the instance lock.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.cjj.MaterialRefreshLayout;

import org.obvaren.dddc.R;

/**
 * Binding for activity_informations_details: the views with ids; no variables or expressions.
 */
public class ActivityInformationsDetailsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnSend;
    @NonNull
    public final EditText etComment;
    @NonNull
    public final ImageView ivCollec;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final MaterialRefreshLayout refresh;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvShare;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Slots 1 to 7 follow the order of these put calls, and the reads in the constructor use
        // the same slot numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_collec, 2);
        sViewsWithIds.put(R.id.tv_share, 3);
        sViewsWithIds.put(R.id.refresh, 4);
        sViewsWithIds.put(R.id.recyclerview, 5);
        sViewsWithIds.put(R.id.et_comment, 6);
        sViewsWithIds.put(R.id.btn_send, 7);
    }

    public ActivityInformationsDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Eight entries: one per id plus slot 0 for the root. Lowering it below 8 would break the
        // read of bindings[7].
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnSend = (Button) bindings[7];
        this.etComment = (EditText) bindings[6];
        this.ivCollec = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerview = (RecyclerView) bindings[5];
        // Cast to MaterialRefreshLayout; the view with id refresh must be of that type, or
        // construction throws.
        this.refresh = (MaterialRefreshLayout) bindings[4];
        this.toolbar = (Toolbar) bindings[1];
        this.tvShare = (TextView) bindings[3];
        setRootTag(root);
        // Leaves mDirtyFlags at 1, so hasPendingBindings returns true until executeBindings runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it.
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

    /**
     * Returns false whatever is passed, so no field change is acted on.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityInformationsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInformationsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityInformationsDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_informations_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityInformationsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInformationsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_informations_details, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityInformationsDetailsBinding bind(@NonNull View view) {
        // Supplies the default component and defers the tag check to the two-argument form.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInformationsDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_informations_details_0".equals(view.getTag())) {
            return new ActivityInformationsDetailsBinding(bindingComponent, view);
        }
        // Reached for any tag other than the expected string, including a null tag.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
