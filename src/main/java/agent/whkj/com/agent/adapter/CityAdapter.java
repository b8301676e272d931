/*
 * Backs a list or grid of CityBean rows, each a label with a checkbox, and tracks at most one
 * selected position in selectPosition. A row's checkbox listener updates that index and calls
 * notifyDataSetChanged, which rebinds the visible rows so that only the selected row shows
 * checked. clear resets the selection to none, and getSelectPosition returns -1 when nothing is
 * selected.
 */
package agent.whkj.com.agent.adapter;

import agent.whkj.com.agent.R;
import agent.whkj.com.agent.bean.CityBean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.List;

/**
 * Single-choice area grid: checking one row unchecks the others.
 */
public class CityAdapter extends BaseAdapter {
    private final Context context;
    private final List<CityBean> list;
    /**
     * -1 means no row is selected; any other value is an index into list.
     */
    private int selectPosition = -1;

    public CityAdapter(Context context, List<CityBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // No bounds check: position must be below getCount.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.view_selecity_item, parent, false);
            holder = new ViewHolder();
            holder.tv = convertView.findViewById(R.id.view_selecity__view_tv);
            holder.cb = convertView.findViewById(R.id.view_selecity__view_cb);
            // The checkbox takes neither taps nor focus, so the row gets the touch events; its
            // state changes only when code sets it.
            holder.cb.setClickable(false);
            holder.cb.setFocusable(false);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv.setText(list.get(position).getArea_name());
        // The old listener is removed before setChecked, so restoring the state of a recycled view
        // cannot fire it and change selectPosition for the wrong row.
        holder.cb.setOnCheckedChangeListener(null);
        holder.cb.setChecked(position == selectPosition);
        holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Example: checking row 3 while row 1 is selected sets selectPosition to 3,
                    // and the refresh then unchecks row 1.
                    selectPosition = position;
                } else if (selectPosition == position) {
                    selectPosition = -1;
                }
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    public void clear() {
        selectPosition = -1;
        notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public static class ViewHolder {
        public CheckBox cb;
        public TextView tv;
    }
}
