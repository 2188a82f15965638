package com.alibaba.android.vlayout;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for vlayout's DelegateAdapter (com.alibaba.android.vlayout), which no registry here serves: one
 * RecyclerView adapter that shows its sub-adapters one after another, each laid out as its LayoutHelper
 * says through the spans of the VirtualLayoutManager.
 */
public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final VirtualLayoutManager layoutManager;
    private final List<Adapter> adapters = new ArrayList<>();
    private final List<LayoutHelper> helpers = new ArrayList<>();
    /** Each view type handed out: the sub-adapter's index and its own view type. */
    private final List<int[]> viewTypes = new ArrayList<>();
    /**
     * Any change in a sub-adapter is passed on here as notifyDataSetChanged for the whole list,
     * whereas vlayout's DelegateAdapter passes on only the changed range, shifted by where that
     * sub-adapter starts.
     */
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateSpans();
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    };

    /** A sub-adapter of a DelegateAdapter, with the helper that lays out its items. */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();
    }

    public DelegateAdapter(VirtualLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int[] at = find(position);
                if (at == null) {
                    return DelegateAdapter.this.layoutManager.getSpanCount();
                }
                int columns = helpers.get(at[0]).getColumns(at[1], adapters.get(at[0]).getItemCount());
                return DelegateAdapter.this.layoutManager.getSpanCount() / Math.max(1, columns);
            }
        });
    }

    public void setAdapters(List<Adapter> adapters) {
        for (Adapter adapter : this.adapters) {
            adapter.unregisterAdapterDataObserver(observer);
        }
        this.adapters.clear();
        this.helpers.clear();
        this.viewTypes.clear();
        if (adapters != null) {
            for (Adapter adapter : adapters) {
                this.adapters.add(adapter);
                this.helpers.add(adapter.onCreateLayoutHelper());
                adapter.registerAdapterDataObserver(observer);
            }
        }
        updateSpans();
        notifyDataSetChanged();
    }

    public void addAdapter(Adapter adapter) {
        adapters.add(adapter);
        helpers.add(adapter.onCreateLayoutHelper());
        adapter.registerAdapterDataObserver(observer);
        updateSpans();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Adapter adapter : adapters) {
            count += adapter.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = find(position);
        int[] type = {at[0], adapters.get(at[0]).getItemViewType(at[1])};
        for (int i = 0; i < viewTypes.size(); i++) {
            if (viewTypes.get(i)[0] == type[0] && viewTypes.get(i)[1] == type[1]) {
                return i;
            }
        }
        viewTypes.add(type);
        return viewTypes.size() - 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int[] type = viewTypes.get(viewType);
        return adapters.get(type[0]).onCreateViewHolder(parent, type[1]);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = find(position);
        adapters.get(at[0]).onBindViewHolder(holder, at[1]);
    }

    /** The sub-adapter index and the position inside it, or null past the end. */
    private int[] find(int position) {
        int start = 0;
        for (int i = 0; i < adapters.size(); i++) {
            int count = adapters.get(i).getItemCount();
            if (position < start + count) {
                return new int[]{i, position - start};
            }
            start += count;
        }
        return null;
    }

    /** Span count: the least common multiple of every row's column count, so each cell gets whole spans. */
    private void updateSpans() {
        int spans = 1;
        for (int i = 0; i < adapters.size(); i++) {
            int count = adapters.get(i).getItemCount();
            for (int offset = 0; offset < count; offset++) {
                int columns = Math.max(1, helpers.get(i).getColumns(offset, count));
                spans = spans / gcd(spans, columns) * columns;
            }
        }
        if (layoutManager.getSpanCount() != spans) {
            layoutManager.setSpanCount(spans);
        }
        layoutManager.getSpanSizeLookup().invalidateSpanIndexCache();
    }

    private static int gcd(int a, int b) {
        return b == 0 ? a : gcd(b, a % b);
    }
}
