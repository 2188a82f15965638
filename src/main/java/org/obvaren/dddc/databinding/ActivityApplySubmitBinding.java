/*
 * Binds the views of the activity_apply_submit layout to typed fields so callers can reach them
 * without looking each one up. A static table gives every view with an id its own index. The
 * constructor has mapBindings walk the inflated tree once into 19 slots, then casts each slot into
 * its field. The factories either inflate the layout and pass it to bind, which checks the root
 * tag, or hand the whole job to DataBindingUtil. No variables are bound, so the dirty-flag methods
 * only record and clear a pending rebind.
 */
package org.obvaren.dddc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import org.obvaren.dddc.R;

public class ActivityApplySubmitBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings has no include sections to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
     * take 1 to 18 and the constructor asks for 19 slots; adding an id here means raising that
     * count too.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.img, 2);
        sViewsWithIds.put(R.id.group_line, 3);
        sViewsWithIds.put(R.id.scrollview, 4);
        sViewsWithIds.put(R.id.tv_star1, 5);
        sViewsWithIds.put(R.id.rel_type, 6);
        sViewsWithIds.put(R.id.down, 7);
        sViewsWithIds.put(R.id.tv_type, 8);
        sViewsWithIds.put(R.id.rel_edit, 9);
        sViewsWithIds.put(R.id.tv_star2, 10);
        sViewsWithIds.put(R.id.et, 11);
        sViewsWithIds.put(R.id.wordsnumber, 12);
        sViewsWithIds.put(R.id.tv_star3, 13);
        sViewsWithIds.put(R.id.price, 14);
        sViewsWithIds.put(R.id.tv_star4, 15);
        sViewsWithIds.put(R.id.img_add_detail, 16);
        sViewsWithIds.put(R.id.horizontialListview, 17);
        sViewsWithIds.put(R.id.rel_submit, 18);
    }
    // views
    @NonNull
    public final android.widget.ImageView down;
    @NonNull
    public final android.widget.EditText et;
    @NonNull
    public final android.view.View groupLine;
    @NonNull
    public final com.custom.HorizontialListView horizontialListview;
    @NonNull
    public final android.widget.ImageView img;
    @NonNull
    public final android.widget.ImageView imgAddDetail;
    /**
     * Slot 0 holds the root view passed to the constructor; it has no entry in the id table and
     * stays private.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView price;
    @NonNull
    public final android.widget.RelativeLayout relEdit;
    /**
     * Despite the rel prefix this is cast to Button, so the layout must declare a Button under
     * this id or the constructor fails with ClassCastException.
     */
    @NonNull
    public final android.widget.Button relSubmit;
    @NonNull
    public final android.widget.RelativeLayout relType;
    @NonNull
    public final android.widget.ScrollView scrollview;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvStar1;
    @NonNull
    public final android.widget.TextView tvStar2;
    @NonNull
    public final android.widget.TextView tvStar3;
    @NonNull
    public final android.widget.TextView tvStar4;
    @NonNull
    public final android.widget.TextView tvType;
    @NonNull
    public final android.widget.TextView wordsnumber;

    public ActivityApplySubmitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree under root once and fills slot i with the view whose id maps to i. A view
        // missing from the layout leaves its slot null, and the cast below then stores null in a
        // @NonNull field.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.down = (android.widget.ImageView) bindings[7];
        this.et = (android.widget.EditText) bindings[11];
        this.groupLine = (android.view.View) bindings[3];
        this.horizontialListview = (com.custom.HorizontialListView) bindings[17];
        this.img = (android.widget.ImageView) bindings[2];
        this.imgAddDetail = (android.widget.ImageView) bindings[16];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checked; setRootTag then records this binding on
        // the root so it can be found from the view later.
        this.mboundView0.setTag(null);
        this.price = (android.widget.TextView) bindings[14];
        this.relEdit = (android.widget.RelativeLayout) bindings[9];
        this.relSubmit = (android.widget.Button) bindings[18];
        this.relType = (android.widget.RelativeLayout) bindings[6];
        this.scrollview = (android.widget.ScrollView) bindings[4];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.tvStar1 = (android.widget.TextView) bindings[5];
        this.tvStar2 = (android.widget.TextView) bindings[10];
        this.tvStar3 = (android.widget.TextView) bindings[13];
        this.tvStar4 = (android.widget.TextView) bindings[15];
        this.tvType = (android.widget.TextView) bindings[8];
        this.wordsnumber = (android.widget.TextView) bindings[12];
        setRootTag(root);
        // Marks the binding dirty and queues a rebind, so hasPendingBindings reports true until
        // executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used because there are no variables; this replaces the all-ones
                // value the field starts with.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still queued; once executeBindings zeroes the
            // flags this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables are declared, so any id is accepted, the value is ignored and the result is
     * true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a change notice never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the same lock as invalidateAll, so a request made after
        // the read survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityApplySubmitBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the app-wide default component, which is null unless one was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityApplySubmitBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the root's layout_ attributes are not applied
        // to any parent; the detached view then goes through bind's tag check.
        return bind(inflater.inflate(org.obvaren.dddc.R.layout.activity_apply_submit, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityApplySubmitBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityApplySubmitBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation, attaching to root when attachToRoot is true, and binding are all left to
        // DataBindingUtil.
        return (ActivityApplySubmitBinding)DataBindingUtil.<ActivityApplySubmitBinding>inflate(inflater, org.obvaren.dddc.R.layout.activity_apply_submit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityApplySubmitBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityApplySubmitBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout fails here, and so does a view already bound once, because
        // the constructor cleared its tag; the exception names the tag it found.
        if (!"layout/activity_apply_submit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityApplySubmitBinding(bindingComponent, view);
    }
   
}
