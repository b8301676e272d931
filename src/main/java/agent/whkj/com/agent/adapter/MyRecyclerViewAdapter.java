/*
 * RecyclerView counterpart of ListDateAdapter. Each new holder wraps a view inflated from
 * layoutId, and onBindViewHolder passes the holder, the list item and its position to the
 * subclass's initialise. The list is kept by reference, so changes show only after the owner calls
 * a notify method.
 */
package agent.whkj.com.agent.adapter;

import agent.whkj.com.agent.adapter.holder.ViewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter over the caller's own list (not copied); rows are filled in initialise.
 */
public abstract class MyRecyclerViewAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    private final List<T> list;
    private final Context context;
    private final int layoutId;

    public MyRecyclerViewAdapter(List<T> list, Context context, int layoutId) {
        this.list = list;
        this.context = context;
        this.layoutId = layoutId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Holders are reused, so initialise must reset every view it changes.
        initialise(holder, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public abstract void initialise(ViewHolder holder, T item, int position);
}
