/*
 * Gives typed access to the nine id-bearing views of fragment_friend_cicle, including a
 * MaterialRefreshLayout, a ListView, an input row and a ChooseEmoticonView. The static factories
 * all end in the constructor. The constructor asks mapBindings for a ten-slot array and casts each
 * slot to its field type. The slot for each view comes from sViewsWithIds. Apart from the views,
 * the instance holds only mDirtyFlags. invalidateAll raises that flag, executeBindings lowers it,
 * and hasPendingBindings reports it, all under a lock on the binding.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import com.cjj.MaterialRefreshLayout;
import com.custom.emoji.ChooseEmoticonView;

import org.obvaren.dddc.R;

/**
 * Binding for fragment_friend_cicle: the views with ids; no variables or expressions.
 */
public class FragmentFriendCicleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout bottom;
    @NonNull
    public final ChooseEmoticonView chooseEmoticonView;
    @NonNull
    public final EditText editText;
    @NonNull
    public final ImageView emoji;
    @NonNull
    public final ListView listview;
    @NonNull
    public final LinearLayout llInput;
    @NonNull
    public final MaterialRefreshLayout refresh;
    @NonNull
    public final Button send;
    @NonNull
    public final View viewTop;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run 1 to 9 in this order and must agree with the casts in the constructor:
        // for example R.id.send maps to 8, and bindings[8] is cast to Button.
        sViewsWithIds.put(R.id.view_top, 1);
        sViewsWithIds.put(R.id.refresh, 2);
        sViewsWithIds.put(R.id.listview, 3);
        sViewsWithIds.put(R.id.ll_input, 4);
        sViewsWithIds.put(R.id.bottom, 5);
        sViewsWithIds.put(R.id.emoji, 6);
        sViewsWithIds.put(R.id.editText, 7);
        sViewsWithIds.put(R.id.send, 8);
        sViewsWithIds.put(R.id.choose_emoticon_view, 9);
    }

    public FragmentFriendCicleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Ten slots are the nine ids above plus the root at slot 0; a mismatched count or index
        // would leave a field null or make a cast throw ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.bottom = (LinearLayout) bindings[5];
        this.chooseEmoticonView = (ChooseEmoticonView) bindings[9];
        this.editText = (EditText) bindings[7];
        this.emoji = (ImageView) bindings[6];
        this.listview = (ListView) bindings[3];
        this.llInput = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root carried the layout tag string that bind checked; nulling it means a second
        // static bind on this view fails the tag test.
        this.mboundView0.setTag(null);
        this.refresh = (MaterialRefreshLayout) bindings[2];
        this.send = (Button) bindings[8];
        this.viewTop = (View) bindings[1];
        // Stores this binding on the root view so the data binding library can look it up from the
        // view later.
        setRootTag(root);
        // Replaces the -1 set above with the single flag 1 and schedules a rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Both -1 and 1 count as pending; only executeBindings brings the flag to 0.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing the value.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The 0 passed to super registers no observed fields, so this has nothing to handle and
        // returns false, requesting no rebind.
        return false;
    }

    protected void executeBindings() {
        // Only clears the flag, because the layout has no expressions to evaluate into the views.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentFriendCicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFriendCicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Returns whatever binding DataBindingUtil creates for R.layout.fragment_friend_cicle; if
        // that object were another binding type, this cast would throw ClassCastException.
        return (FragmentFriendCicleBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_friend_cicle, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentFriendCicleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFriendCicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then runs the result through bind,
        // which throws if the root lacks the expected tag.
        return bind(inflater.inflate(R.layout.fragment_friend_cicle, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentFriendCicleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFriendCicleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag fails this test and reaches the RuntimeException, whose message
        // includes the tag that was found.
        if ("layout/fragment_friend_cicle_0".equals(view.getTag())) {
            return new FragmentFriendCicleBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
