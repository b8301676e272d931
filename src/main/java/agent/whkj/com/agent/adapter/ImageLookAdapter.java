/*
 * RecyclerView adapter that builds each thumbnail as an ImageView in code, loads the entity's
 * thumbnail URL with Glide and opens the full-size image through MyUtil.showImageDialog on a tap.
 * The list and context come from steadapter, which returns this so calls can be chained. Until
 * steadapter supplies a list, getItemCount is 0 and nothing is bound. Because steadapter does not
 * notify, a later call needs notifyDataSetChanged before the new list is shown.
 */
package agent.whkj.com.agent.adapter;

import agent.whkj.com.agent.adapter.holder.ViewHolder;
import agent.whkj.com.agent.bean.ImageEntity;
import agent.whkj.com.agent.util.MyUtil;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Horizontal strip of thumbnails; a tap shows the full image.
 */
public class ImageLookAdapter extends RecyclerView.Adapter<ViewHolder> {
    private List<ImageEntity> list;
    private Context context;

    public ImageLookAdapter() {
    }

    public ImageLookAdapter steadapter(List<ImageEntity> list, Context context) {
        this.list = list;
        this.context = context;
        return this;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Sizes are in dp: an 80dp square with 5dp margins, so at density 2.0 the view is 160 px
        // wide with 10 px on each side.
        float density = parent.getResources().getDisplayMetrics().density;
        ImageView iv = new ImageView(context);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams((int) (80 * density), (int) (80 * density));
        int margin = (int) (5 * density);
        lp.setMargins(margin, margin, margin, margin);
        iv.setLayoutParams(lp);
        // CENTER_CROP fills the square and trims the thumbnail's longer side.
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ViewHolder(iv);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ImageEntity entity = list.get(position);
        ImageView iv = (ImageView) holder.getItemview();
        Glide.with(context).load(entity.getImg_thumb_url()).into(iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap opens the full image URL, not the thumbnail URL loaded above.
                MyUtil.showImageDialog(context, entity.getImg_url());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
