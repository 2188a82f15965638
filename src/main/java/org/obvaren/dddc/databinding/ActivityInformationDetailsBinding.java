/*
 * Wraps the inflated information-details layout, giving typed access to its toolbar with title,
 * collect and share icons, a refresh layout around a scroll view holding a progress bar, web view,
 * comment count and comment list, and a bottom bar with a comment field, button and emoticon
 * chooser. A static table assigns each id-bearing view an array slot; the constructor asks
 * mapBindings to fill an 18-slot array and casts each slot into its field. The inflate overloads
 * without a parent and the bind overloads both reach the constructor after the root's layout tag
 * is checked. Nothing is bound, so the dirty flags only track whether a pass is pending.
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
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.custom.RecycerScrollView;
import com.custom.emoji.ChooseEmoticonView;

import org.obvaren.dddc.R;

public class ActivityInformationDetailsBinding extends ViewDataBinding {
@Nullable
private static final ViewDataBinding.IncludedLayouts sIncludes;
@Nullable
private static final SparseIntArray sViewsWithIds;
static {
sIncludes = null;
// Slot numbers must stay unique and below the size passed to mapBindings; the highest here is 17,
// hence 18 slots, with slot 0 left for the root.
sViewsWithIds = new SparseIntArray();
sViewsWithIds.put(R.id.lin, 1);
sViewsWithIds.put(R.id.toolbar, 2);
sViewsWithIds.put(R.id.title, 3);
sViewsWithIds.put(R.id.ivCollec, 4);
sViewsWithIds.put(R.id.ivShare, 5);
sViewsWithIds.put(R.id.refresh, 6);
sViewsWithIds.put(R.id.scrollView, 7);
sViewsWithIds.put(R.id.progressBar, 8);
sViewsWithIds.put(R.id.webView, 9);
sViewsWithIds.put(R.id.tvp, 10);
sViewsWithIds.put(R.id.tvCommentNum, 11);
sViewsWithIds.put(R.id.recyclerview, 12);
sViewsWithIds.put(R.id.llBottom, 13);
sViewsWithIds.put(R.id.etComment, 14);
sViewsWithIds.put(R.id.tvComment, 15);
sViewsWithIds.put(R.id.btn, 16);
sViewsWithIds.put(R.id.choose_emoticon_view, 17);
}
/**
 * Every bit set (-1) until the first pass, so hasPendingBindings is true right after construction.
 */
private long mDirtyFlags = -1L;
// views
@NonNull
public final Button btn;
@NonNull
public final ChooseEmoticonView chooseEmoticonView;
@NonNull
public final EditText etComment;
@NonNull
public final ImageView ivCollec;
@NonNull
public final ImageView ivShare;
@NonNull
public final LinearLayout lin;
@NonNull
public final LinearLayout llBottom;
@NonNull
private final RelativeLayout mboundView0;
@NonNull
public final ProgressBar progressBar;
@NonNull
public final RecyclerView recyclerview;
@NonNull
public final MaterialRefreshLayout refresh;
@NonNull
public final RecycerScrollView scrollView;
@NonNull
public final TextView title;
@NonNull
public final Toolbar toolbar;
@NonNull
public final TextView tvComment;
@NonNull
public final TextView tvCommentNum;
@NonNull
public final LinearLayout tvp;
@NonNull
public final WebView webView;

public ActivityInformationDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
super(bindingComponent, root, 0);
// For example, the view with R.id.etComment lands at index 14 and becomes the EditText etComment;
// R.id.scrollView lands at 7 and must be a RecycerScrollView or the cast throws.
final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
this.btn = (Button) bindings[16];
this.chooseEmoticonView = (ChooseEmoticonView) bindings[17];
this.etComment = (EditText) bindings[14];
this.ivCollec = (ImageView) bindings[4];
this.ivShare = (ImageView) bindings[5];
this.lin = (LinearLayout) bindings[1];
this.llBottom = (LinearLayout) bindings[13];
this.mboundView0 = (RelativeLayout) bindings[0];
// Removing the layout tag from the slot-0 view makes a second bind() on that view throw rather
// than create another binding over it.
this.mboundView0.setTag(null);
this.progressBar = (ProgressBar) bindings[8];
this.recyclerview = (RecyclerView) bindings[12];
this.refresh = (MaterialRefreshLayout) bindings[6];
this.scrollView = (RecycerScrollView) bindings[7];
this.title = (TextView) bindings[3];
this.toolbar = (Toolbar) bindings[2];
this.tvComment = (TextView) bindings[15];
this.tvCommentNum = (TextView) bindings[11];
this.tvp = (LinearLayout) bindings[10];
this.webView = (WebView) bindings[9];
// Records this binding on the root so DataBindingUtil can look it up from the view.
setRootTag(root);
// Leaves the binding dirty with 0x1 and asks for a rebind pass.
invalidateAll();
}

@Override
public void invalidateAll() {
synchronized(this) {
        // Written under the lock so a concurrent executeBindings cannot clear it between the write
        // and requestRebind.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
}

@Override
public boolean hasPendingBindings() {
synchronized(this) {
// True while any flag bit is set.
if (mDirtyFlags != 0) {
return true;
}
}
return false;
}

@Override
public boolean setVariable(int variableId, @Nullable Object variable)  {
// No variables exist on this layout; any id is still reported as set and the value is dropped.
boolean variableSet = true;
    return variableSet;
}

@Override
protected void executeBindings() {
long dirtyFlags = 0;
synchronized(this) {
    // Swapping the flags to 0 inside the lock ends the pending state.
    dirtyFlags = mDirtyFlags;
    mDirtyFlags = 0;
}
}
@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
// With zero observed fields there is nothing to react to.
return false;
}

@NonNull
public static ActivityInformationDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}
@NonNull
public static ActivityInformationDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates R.layout.activity_information_details, optionally into root, and
    // returns the binding for it.
    return (ActivityInformationDetailsBinding)DataBindingUtil.<ActivityInformationDetailsBinding>inflate(inflater, R.layout.activity_information_details, root, attachToRoot, bindingComponent);
}

@NonNull
public static ActivityInformationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
}
@NonNull
public static ActivityInformationDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Passing null as parent and false for attach gives a detached root, which bind then checks
    // and wraps.
    return bind(inflater.inflate(R.layout.activity_information_details, null, false), bindingComponent);
}


@NonNull
public static ActivityInformationDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
}
@NonNull
public static ActivityInformationDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The tag must equal this exact layout string; a null or other tag throws a RuntimeException
    // naming the tag found.
    if (!"layout/activity_information_details_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityInformationDetailsBinding(bindingComponent, view);
}
}
