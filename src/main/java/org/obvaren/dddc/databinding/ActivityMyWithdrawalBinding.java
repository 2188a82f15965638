/*
 * Gives typed access to the views of the activity_my_withdrawal layout under a LinearLayout root:
 * a toolbar, a swipe container, a LinearLayout, an image, an EditText, three text views and a
 * button. Each factory reaches the constructor, which gathers views by id into a ten-slot array
 * and casts every slot into its field. The only mutable state is mDirtyFlags, which invalidateAll
 * sets, executeBindings clears and hasPendingBindings reads, each under the object's lock. Since
 * there are no observed fields and executeBindings only clears the flag, rebinding leaves the
 * views untouched.
 */
package org.obvaren.dddc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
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

import org.obvaren.dddc.R;

/**
 * Binding for activity_my_withdrawal: the views with ids; no variables or expressions.
 */
public class ActivityMyWithdrawalBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The nine ids take slots 1 to 9 in the order they are put below; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnTopUps;
    @NonNull
    public final EditText editMoney;
    @NonNull
    public final ImageView ivImg;
    @NonNull
    public final LinearLayout llSelect;
    @NonNull
    public final SwipeRefreshLayout swipe;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvAccount;
    @NonNull
    public final TextView tvMsg;
    @NonNull
    public final TextView tvWithdrawalsMoney;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts at -1 and is replaced by 1 before the constructor returns. A value of 0 means nothing
     * is pending.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.swipe, 2);
        sViewsWithIds.put(R.id.ll_select, 3);
        sViewsWithIds.put(R.id.iv_img, 4);
        sViewsWithIds.put(R.id.tv_account, 5);
        sViewsWithIds.put(R.id.edit_money, 6);
        sViewsWithIds.put(R.id.tv_withdrawals_money, 7);
        sViewsWithIds.put(R.id.tv_msg, 8);
        sViewsWithIds.put(R.id.btn_top_ups, 9);
    }

    public ActivityMyWithdrawalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Ten slots hold nine ids plus the root. R.id.tv_msg at 8 means tvMsg is read from
        // bindings[8], and R.id.btn_top_ups at 9 fills btnTopUps.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnTopUps = (Button) bindings[9];
        this.editMoney = (EditText) bindings[6];
        this.ivImg = (ImageView) bindings[4];
        this.llSelect = (LinearLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.swipe = (SwipeRefreshLayout) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        this.tvAccount = (TextView) bindings[5];
        this.tvMsg = (TextView) bindings[8];
        this.tvWithdrawalsMoney = (TextView) bindings[7];
        // Registers this binding on the root after all ten slots have been read into fields.
        setRootTag(root);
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
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The value is dropped, as no variables exist, and true is returned for any id.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never true, because the constructor passes 0 observed fields to super.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMyWithdrawalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyWithdrawalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates inflation and binding to DataBindingUtil and casts its result to this class.
        return (ActivityMyWithdrawalBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_withdrawal, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyWithdrawalBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the tag check in bind decides whether a binding is built.
        return bind(inflater.inflate(R.layout.activity_my_withdrawal, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyWithdrawalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyWithdrawalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the exact tag matches. A null or different tag throws below, naming the tag found.
        if ("layout/activity_my_withdrawal_0".equals(view.getTag())) {
            return new ActivityMyWithdrawalBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
