/*
 * Gives typed access to the views of the activity_friend_cicle_publish_new layout, whose slot 6
 * and 7 hold a LinearLayout and a RecyclerView. Inflating or binding checks the root's tag, then
 * the constructor collects all views in one mapBindings walk and casts them into the public
 * fields. The dirty flag starts pending at construction and is cleared by the first
 * executeBindings, which has nothing else to update.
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.custom.tagGroup.TagListView;

import org.obvaren.dddc.R;

public class ActivityFriendCiclePublishNewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id gets a fixed slot from 1 to 14 and the root keeps slot 0, so mapBindings is
        // asked for 15 entries below. Renumbering one entry here means changing its cast in the
        // constructor too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.history, 2);
        sViewsWithIds.put(R.id.scrollview, 3);
        sViewsWithIds.put(R.id.edit_lin, 4);
        sViewsWithIds.put(R.id.publish_edit, 5);
        sViewsWithIds.put(R.id.lin_rv, 6);
        sViewsWithIds.put(R.id.rv_view, 7);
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
    public final LinearLayout lin;
    @NonNull
    public final LinearLayout linRv;
    @NonNull
    public final View line;
    /**
     * Read and cleared under the instance lock in the binding methods; 1 means a pass is pending,
     * 0 means none.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ImageView more;
    @NonNull
    public final EditText publishEdit;
    @NonNull
    public final RelativeLayout rel;
    @NonNull
    public final RecyclerView rvView;
    @NonNull
    public final ScrollView scrollview;
    @NonNull
    public final RelativeLayout tagview;
    @NonNull
    public final TagListView tagviewtype;
    @NonNull
    public final Toolbar toolbar;

    public ActivityFriendCiclePublishNewBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        super(component, view, 0);
        this.mDirtyFlags = -1;
        // For example R.id.rv_view sits at slot 7 and is cast to RecyclerView, so the layout must
        // declare that type for the id.
        Object[] os = mapBindings(component, view, 15, sIncludes, sViewsWithIds);
        this.btn = (Button) os[14];
        this.editLin = (LinearLayout) os[4];
        this.history = (TextView) os[2];
        this.lin = (LinearLayout) os[9];
        this.linRv = (LinearLayout) os[6];
        this.line = (View) os[12];
        this.mboundView0 = (LinearLayout) os[0];
        // Clearing the root's plain tag keeps its layout marker from matching again, so calling
        // bind a second time on this view throws.
        this.mboundView0.setTag(null);
        this.more = (ImageView) os[10];
        this.publishEdit = (EditText) os[5];
        this.rel = (RelativeLayout) os[8];
        this.rvView = (RecyclerView) os[7];
        this.scrollview = (ScrollView) os[3];
        this.tagview = (RelativeLayout) os[11];
        this.tagviewtype = (TagListView) os[13];
        this.toolbar = (Toolbar) os[1];
        setRootTag(view);
        // Sets the pending bit and asks the base class to schedule a pass.
        invalidateAll();
    }

    /**
     * The flag is written inside the lock and the rebind request is made after leaving it.
     */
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
     * Every variable id is accepted and ignored, since the layout binds no expressions; the return
     * value is always true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Clears the flags under the lock; there are no expressions to evaluate.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static ActivityFriendCiclePublishNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Hands the layout id, parent and attach choice to DataBindingUtil with the default
        // component.
        return (ActivityFriendCiclePublishNewBinding) DataBindingUtil.inflate(inflater, R.layout.activity_friend_cicle_publish_new, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFriendCiclePublishNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityFriendCiclePublishNewBinding) DataBindingUtil.inflate(inflater, R.layout.activity_friend_cicle_publish_new, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFriendCiclePublishNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFriendCiclePublishNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then goes through the tag check in bind.
        return (ActivityFriendCiclePublishNewBinding) bind(inflater.inflate(R.layout.activity_friend_cicle_publish_new, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFriendCiclePublishNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFriendCiclePublishNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this exact tag, including one with a null tag, ends in the
        // RuntimeException below, whose message shows the tag it found.
        if ("layout/activity_friend_cicle_publish_new_0".equals(view.getTag())) {
            return new ActivityFriendCiclePublishNewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
