/*
 * Binds data into one list row: each setter finds a child view by id, then sets its text,
 * visibility, checked state, background, text color or click listener, or loads an image into it
 * with Glide. Every setter goes through getView, so the first call for an id searches the row and
 * later calls reuse the view it found.
 */
package agent.whkj.com.agent.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Row holder shared by the list and recycler adapters; caches the row's views by id.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    /**
     * Keyed by view id and kept for the holder's lifetime; the cached views stay valid because
     * they all belong to this holder's own itemView.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The caller's variable type decides the cast, so an id whose view is of another type fails
     * with ClassCastException at the caller's assignment. An id that finds nothing stores null,
     * and the next call searches the row again.
     */
    @SuppressWarnings("unchecked")
    private <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public View getItemview() {
        return itemView;
    }

    public void setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
    }

    public void setStatus(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
    }

    public void setImagevisi(int viewId) {
        getView(viewId).setVisibility(View.VISIBLE);
    }

    public void setClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }

    public void setCheck(int viewId, boolean checked) {
        CompoundButton cb = getView(viewId);
        cb.setChecked(checked);
    }

    public void setbackgrand(int viewId, int drawableRes) {
        getView(viewId).setBackgroundResource(drawableRes);
    }

    public void settextcolor(int viewId, int color) {
        TextView tv = getView(viewId);
        tv.setTextColor(color);
    }

    public void glideimage(int viewId, String url) {
        ImageView iv = getView(viewId);
        Glide.with(itemView.getContext()).load(url).into(iv);
    }

    /**
     * The placeholder also stands in when loading fails.
     */
    public void glideimage(int viewId, String url, int placeholderRes) {
        ImageView iv = getView(viewId);
        Glide.with(itemView.getContext()).load(url)
                .apply(new RequestOptions().placeholder(placeholderRes).error(placeholderRes)).into(iv);
    }
}
