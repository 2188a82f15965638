/*
 * Exposes the views of a layout rooted in a RelativeLayout, including a scroll container, an image
 * carousel, several title and price text views, a company row with logo, name and address, a rich
 * editor and a second toolbar with two image buttons. Creation goes through the static inflate or
 * bind methods into the constructor, which picks the nineteen id-mapped views out of the tree,
 * casts each into its field and then calls invalidateAll. The dirty flags are shared between
 * invalidateAll, hasPendingBindings and executeBindings under the lock on this object; no
 * variables are bound, so a pass only clears them.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.custom.ImageCycleViewHome1;
import com.custom.RecycerScrollView;
import com.view.TextViewPrice;
import com.view.imageviewtext.RichEditor;

import org.obvaren.dddc.R;

public class ActivityReleaseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView address;
    @NonNull
    public final ImageView companyLogo;
    @NonNull
    public final TextView companyName;
    /**
     * Cast from bindings[2], so the view with R.id.imagecycleview must be an ImageCycleViewHome1
     * or the constructor throws.
     */
    @NonNull
    public final ImageCycleViewHome1 imagecycleview;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivRelease;
    @NonNull
    public final LinearLayout llCompany;
    @NonNull
    public final LinearLayout llPrice;
    @NonNull
    public final RichEditor mEditor;
    /**
     * The root is cast to RelativeLayout, so the layout's top element must be one.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView shorttitle;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolbars;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvPrice1;
    @NonNull
    public final TextView tvPrice2;
    @NonNull
    public final TextView tvPrice3;
    @NonNull
    public final TextView tvPrice4;
    /**
     * Typed as TextViewPrice rather than TextView, unlike the other price fields.
     */
    @NonNull
    public final TextViewPrice tvmPrice;
    @NonNull
    public final RecycerScrollView zsvView;

    /**
     * Every bit is set at first, so hasPendingBindings stays true until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.zsvView, 1);
        sViewsWithIds.put(R.id.imagecycleview, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.shorttitle, 4);
        sViewsWithIds.put(R.id.tvPrice, 5);
        sViewsWithIds.put(R.id.tvPrice1, 6);
        sViewsWithIds.put(R.id.tvPrice2, 7);
        sViewsWithIds.put(R.id.llPrice, 8);
        sViewsWithIds.put(R.id.tvPrice3, 9);
        sViewsWithIds.put(R.id.tvPrice4, 10);
        sViewsWithIds.put(R.id.tvmPrice, 11);
        sViewsWithIds.put(R.id.llCompany, 12);
        sViewsWithIds.put(R.id.companyLogo, 13);
        sViewsWithIds.put(R.id.companyName, 14);
        sViewsWithIds.put(R.id.address, 15);
        sViewsWithIds.put(R.id.mEditor, 16);
        sViewsWithIds.put(R.id.toolbars, 17);
        sViewsWithIds.put(R.id.ivBack, 18);
        sViewsWithIds.put(R.id.ivRelease, 19);
    }

    public ActivityReleaseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields are declared, so onFieldChange has nothing to handle and
        // returns false.
        super(bindingComponent, root, 0);
        // Twenty slots cover the root plus nineteen ids; for example R.id.zsvView was put at 1, so
        // bindings[1] becomes zsvView, and R.id.ivRelease at 19 becomes ivRelease.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);

        this.address = (TextView) bindings[15];
        this.companyLogo = (ImageView) bindings[13];
        this.companyName = (TextView) bindings[14];
        this.imagecycleview = (ImageCycleViewHome1) bindings[2];
        this.ivBack = (ImageView) bindings[18];
        this.ivRelease = (ImageView) bindings[19];
        this.llCompany = (LinearLayout) bindings[12];
        this.llPrice = (LinearLayout) bindings[8];
        this.mEditor = (RichEditor) bindings[16];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag left on the root, the same tag bind checked.
        this.mboundView0.setTag(null);
        this.shorttitle = (TextView) bindings[4];
        this.title = (TextView) bindings[3];
        this.toolbars = (Toolbar) bindings[17];
        this.tvPrice = (TextView) bindings[5];
        this.tvPrice1 = (TextView) bindings[6];
        this.tvPrice2 = (TextView) bindings[7];
        this.tvPrice3 = (TextView) bindings[9];
        this.tvPrice4 = (TextView) bindings[10];
        this.tvmPrice = (TextViewPrice) bindings[11];
        // A view whose type in the layout differs from the cast here throws ClassCastException
        // during construction.
        this.zsvView = (RecycerScrollView) bindings[1];

        // Attaches this binding to the root view so it can be retrieved from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because no variables are tracked separately.
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings rather than running it now, so several invalidations before
        // the next pass collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Keeps no variable and returns true whatever id or value is passed.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen together under the lock; the snapshot is not used to
            // update any view.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityReleaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReleaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_release under the given parent and builds this class
        // with the given component.
        return (ActivityReleaseBinding)DataBindingUtil.<ActivityReleaseBinding>inflate(inflater, org.obvaren.dddc.R.layout.activity_release, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityReleaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReleaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then validates the root tag via bind before
        // constructing.
        return bind(inflater.inflate(org.obvaren.dddc.R.layout.activity_release, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityReleaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReleaseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the exact tag string passes; an untagged view or one from another layout throws
        // here.
        if (!"layout/activity_release_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReleaseBinding(bindingComponent, view);
    }
}
