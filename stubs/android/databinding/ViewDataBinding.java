/*
 * Holds a binding's root and maps its views into slots. Unlike the library it has no
 * updateRegistration and registers no observers, so changes to observable fields never reach
 * onFieldChange on their own.
 */
package android.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the data-binding runtime's ViewDataBinding (the runtime is not served here): the base of
 * the generated binding classes, which maps a layout's views into the slots the generated class reads.
 */
public abstract class ViewDataBinding {
    private static final String LAYOUT_PREFIX = "layout/";
    private static final String BINDING_PREFIX = "binding_";

    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;
    private final List<ViewDataBinding> mContained = new ArrayList<>();
    private boolean mRebindScheduled;

    /**
     * localFieldCount is ignored, where the library allocates one observer slot per local field.
     */
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        this.mBindingComponent = bindingComponent;
        this.mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    protected void setRootTag(View view) {
        DataBindingUtil.remember(view, this);
    }

    /**
     * Only adds the binding to a list, whereas the library marks this binding as the contained
     * one's container, so the contained one's pending bindings run through this one.
     */
    protected void setContainedBinding(ViewDataBinding binding) {
        if (binding != null) {
            mContained.add(binding);
        }
    }

    /**
     * Rebinds at once on the calling thread: the generated classes have no expressions whose
     * evaluation would need to wait for a frame.
     */
    protected void requestRebind() {
        if (mRebindScheduled) {
            return;
        }
        mRebindScheduled = true;
        try {
            executePendingBindings();
        } finally {
            mRebindScheduled = false;
        }
    }

    /**
     * Runs executeBindings directly; the library also guards against re-entry, notifies rebind
     * callbacks and hands off to a containing binding.
     */
    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        if (other != null) {
            other.executePendingBindings();
        }
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /**
     * Walks the view tree under root and puts each bound view into its slot: slot 0 the root, views
     * tagged binding_N into slot N, views with an id through viewsWithIds, and included layouts (whose
     * root carries the tag layout/&lt;name&gt;_0) as their own binding into the slot that includes gives.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
                                    IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (!isRoot && DataBindingUtil.getBinding(view) != null) {
            return;
        }
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        int indexInIncludes = -1;
        boolean isBound = false;
        if (isRoot && tag != null && tag.startsWith(LAYOUT_PREFIX)) {
            indexInIncludes = 0;
            if (bindings[0] == null) {
                bindings[0] = view;
            }
            isBound = true;
        } else if (tag != null && tag.startsWith(BINDING_PREFIX)) {
            int index = parseIndex(tag, BINDING_PREFIX.length());
            if (index >= 0 && index < bindings.length && bindings[index] == null) {
                bindings[index] = view;
            }
            indexInIncludes = includes == null ? -1 : index;
            isBound = true;
        }
        if (!isBound && viewsWithIds != null) {
            int id = view.getId();
            if (id != View.NO_ID) {
                int index = viewsWithIds.get(id, -1);
                if (index >= 0 && bindings[index] == null) {
                    bindings[index] = view;
                }
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            boolean included = false;
            if (indexInIncludes >= 0 && child.getTag() instanceof String) {
                String childTag = (String) child.getTag();
                if (childTag.startsWith(LAYOUT_PREFIX) && childTag.endsWith("_0")) {
                    String name = childTag.substring(LAYOUT_PREFIX.length(), childTag.length() - 2);
                    int k = includes.indexOf(indexInIncludes, name);
                    if (k >= 0) {
                        int slot = includes.indexes[indexInIncludes][k];
                        if (bindings[slot] == null) {
                            bindings[slot] = DataBindingUtil.bind(bindingComponent, child,
                                    includes.layoutIds[indexInIncludes][k]);
                        }
                        included = true;
                    }
                }
            }
            if (!included) {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    private static int parseIndex(String tag, int start) {
        try {
            return Integer.parseInt(tag.substring(start));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The layouts that a binding's views include, by the slot of the view that holds them. */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }

        int indexOf(int parent, String name) {
            String[] names = layouts[parent];
            if (names != null) {
                for (int i = 0; i < names.length; i++) {
                    if (names[i].equals(name)) {
                        return i;
                    }
                }
            }
            return -1;
        }
    }
}
