/*
 * Holds typed references to every view with an id in the activity_friend_cicle_publish layout. The
 * static inflate and bind methods either inflate that layout or take an already inflated root,
 * check its tag, and pass it to the constructor. The constructor walks the tree once through
 * mapBindings and casts each array slot into its field. No binding variables are declared, so the
 * dirty flag only records whether one pending pass has run.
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
import com.custom.tagGroup.TagListView;

import org.obvaren.dddc.R;

public class ActivityFriendCiclePublishBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array from mapBindings. Slot 0 is the root, so the
        // ids take 1 to 14 and the array needs 15 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.history, 2);
        sViewsWithIds.put(R.id.scrollview, 3);
        sViewsWithIds.put(R.id.edit_lin, 4);
        sViewsWithIds.put(R.id.publish_edit, 5);
        sViewsWithIds.put(R.id.img_add_detail, 6);
        sViewsWithIds.put(R.id.horizontialListview, 7);
        sViewsWithIds.put(R.id.rel, 8);
        sViewsWithIds.put(R.id.lin, 9);
        sViewsWithIds.put(R.id.more, 10);
        sViewsWithIds.put(R.id.tagview, 11);
        sViewsWithIds.put(R.id.line, 12);
        sViewsWithIds.put(R.id.tagviewtype, 13);
        sViewsWithIds.put(R.id.btn, 14);
    }

    @NonNull
    public final Button btn;
    @NonNull
    public final LinearLayout editLin;
    @NonNull
    public final TextView history;
    @NonNull
    public final HorizontialListView horizontialListview;
    @NonNull
    public final ImageView imgAddDetail;
    @NonNull
    public final LinearLayout lin;
    @NonNull
    public final View line;
    /**
     * Nonzero while a pass is pending. invalidateAll, hasPendingBindings and executeBindings read
     * or write it only under this instance's lock.
     */
    private long mDirtyFlags;
    /**
     * The root LinearLayout from slot 0, kept so its layout tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ImageView more;
    @NonNull
    public final EditText publishEdit;
    @NonNull
    public final RelativeLayout rel;
    @NonNull
    public final ScrollView scrollview;
    @NonNull
    public final RelativeLayout tagview;
    @NonNull
    public final TagListView tagviewtype;
    @NonNull
    public final Toolbar toolbar;

    public ActivityFriendCiclePublishBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        super(component, view, 0);
        this.mDirtyFlags = -1;
        // Returns 15 views placed by sViewsWithIds; for example R.id.btn lands in os[14] and the
        // root in os[0]. Each cast below must match the view's type in the layout, or construction
        // throws ClassCastException.
        Object[] os = mapBindings(component, view, 15, sIncludes, sViewsWithIds);
        this.btn = (Button) os[14];
        this.editLin = (LinearLayout) os[4];
        this.history = (TextView) os[2];
        this.horizontialListview = (HorizontialListView) os[7];
        this.imgAddDetail = (ImageView) os[6];
        this.lin = (LinearLayout) os[9];
        this.line = (View) os[12];
        this.mboundView0 = (LinearLayout) os[0];
        // With the root's tag cleared, a later bind on this same view no longer matches and
        // throws.
        this.mboundView0.setTag(null);
        this.more = (ImageView) os[10];
        this.publishEdit = (EditText) os[5];
        this.rel = (RelativeLayout) os[8];
        this.scrollview = (ScrollView) os[3];
        this.tagview = (RelativeLayout) os[11];
        this.tagviewtype = (TagListView) os[13];
        this.toolbar = (Toolbar) os[1];
        setRootTag(view);
        // Sets the single dirty bit and schedules executeBindings, so hasPendingBindings reports
        // true until that pass runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * No variables are declared, so any id is accepted, the value is dropped, and the result is
     * always true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Only resets the flags to zero, which ends the pending state that hasPendingBindings reports.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Nothing observable is registered, so no field change ever asks for a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static ActivityFriendCiclePublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ActivityFriendCiclePublishBinding) DataBindingUtil.inflate(inflater, R.layout.activity_friend_cicle_publish, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFriendCiclePublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityFriendCiclePublishBinding) DataBindingUtil.inflate(inflater, R.layout.activity_friend_cicle_publish, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFriendCiclePublishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFriendCiclePublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, so the root's layout parameters are not resolved
        // against a container. bind then checks the tag.
        return (ActivityFriendCiclePublishBinding) bind(inflater.inflate(R.layout.activity_friend_cicle_publish, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFriendCiclePublishBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFriendCiclePublishBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted. Calling equals on the literal sends
        // a null tag to the exception instead of a NullPointerException.
        if ("layout/activity_friend_cicle_publish_0".equals(view.getTag())) {
            return new ActivityFriendCiclePublishBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
