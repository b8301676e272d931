/*
 * Generic ListView adapter that inflates layoutId once for each new row and keeps a ViewHolder in
 * the view's tag. Each row, whether new or recycled, is passed with its item and position to the
 * subclass's initialise. The list is held by reference, so its owner changes it and then calls
 * notifyDataSetChanged to refresh.
 */
package agent.whkj.com.agent.adapter;

import agent.whkj.com.agent.adapter.holder.ViewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView adapter over the caller's own list (not copied); rows are filled in initialise.
 */
public abstract class ListDateAdapter<T> extends BaseAdapter {
    private final List<T> list;
    private final Context context;
    private final int layoutId;

    public ListDateAdapter(List<T> list, Context context, int layoutId) {
        this.list = list;
        this.context = context;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list reads as zero rows, so ListView never asks getItem for a position.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Passing parent with attachToRoot false applies the row layout's own layout params
            // without adding the row, since ListView adds it itself.
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // initialise runs on every bind, including recycled rows, so it must set every view it
        // touches or the previous row's content stays visible.
        initialise(holder, getItem(position), position);
        return convertView;
    }

    public abstract void initialise(ViewHolder holder, T item, int position);
}
