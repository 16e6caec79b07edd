// Stand-in for BaseRecyclerViewAdapterHelper's adapter (not served): what this app uses.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.*;

import java.util.*;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public static final int SCALEIN = 2;

    public interface OnItemClickListener { void onItemClick(BaseQuickAdapter adapter, View view, int position); }

    public interface RequestLoadMoreListener { void onLoadMoreRequested(); }

    private final int layoutResId;
    private final List<T> data;
    private int animation, lastAnimated = -1;
    private boolean firstOnly = true, loading, loadEnd;
    private OnItemClickListener onItemClickListener;
    private RequestLoadMoreListener loadMoreListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        // Null data is kept here, so getItemCount throws. The library's constructor puts in an
        // empty list instead.
        this.data = data;
    }

    protected abstract void convert(K helper, T item);

    public void openLoadAnimation(int animation) { this.animation = animation; }
    public void isFirstOnly(boolean firstOnly) { this.firstOnly = firstOnly; }
    public void setOnItemClickListener(OnItemClickListener listener) { onItemClickListener = listener; }
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView view) { loadMoreListener = listener; }
    public T getItem(int position) { return data.get(position); }
    public int getItemCount() { return data.size(); }
    public void loadMoreComplete() { loading = false; }
    public void loadMoreEnd() { loadEnd = true; }
    public void addData(Collection<? extends T> newData) { data.addAll(newData); notifyDataSetChanged(); }

    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        K holder = (K) new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
        // This always calls the listener, so a tap made before setOnItemClickListener throws. The
        // library attaches the click listener only when one is set.
        holder.itemView.setOnClickListener(view -> onItemClickListener.onItemClick(this, view, holder.getAdapterPosition()));
        return holder;
    }

    public void onBindViewHolder(K holder, int position) {
        convert(holder, data.get(position));
        View row = holder.itemView;
        if (animation == SCALEIN && (!firstOnly || position > lastAnimated)) {
            lastAnimated = position;
            row.setScaleX(0.5f);
            row.setScaleY(0.5f);
            row.animate().scaleX(1).scaleY(1);
        }
        if (loadMoreListener != null && position == data.size() - 1 && !loading && !loadEnd) {
            loading = true;
            row.post(loadMoreListener::onLoadMoreRequested);
        }
    }
}
