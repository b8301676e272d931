/*
 * Shows a finished job's photos from the FinishedPhotoEntity passed as the "date" extra. The
 * completed-work images appear in a horizontal strip through ImageLookAdapter, each paired with
 * its thumbnail. Below them the signature thumbnail is loaded with Glide. Tapping the signature
 * opens the full-size signature URL in an image dialog.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.Base.BaseActivity;
import agent.whkj.com.agent.R;
import agent.whkj.com.agent.adapter.ImageLookAdapter;
import agent.whkj.com.agent.bean.FinishedPhotoEntity;
import agent.whkj.com.agent.bean.ImageEntity;
import agent.whkj.com.agent.util.MyUtil;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

//完工照片
public class CompletePhotoActivity extends BaseActivity {
    @BindView(R.id.completept_list)
    RecyclerView completeptList;
    @BindView(R.id.completept_ime)
    ImageView completeptIme;
    /**
     * Holds the full-size signature URL for the click listener, while the view itself shows only
     * the thumbnail.
     */
    private String imgurl="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_completephoto);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Needs the "date" extra to be a FinishedPhotoEntity; without it photos is null and init throws.
     */
    private void init() {
        showActionBarhasLeft("完工照片");
        FinishedPhotoEntity photos= (FinishedPhotoEntity) getIntent().getSerializableExtra("date");
        List<ImageEntity>list=new ArrayList<>();
        imgurl=photos.getSign_img();
        // The strip is set up only when there is at least one photo; with none, the RecyclerView
        // is left without an adapter or layout manager.
        if (photos.getComplete_img().size()>0) {
            for (int i = 0; i < photos.getComplete_img().size(); i++) {
                // Entry i of complete_img is paired with entry i of complete_img_thumb.
                list.add(new ImageEntity(photos.getComplete_img().get(i),photos.getComplete_img_thumb().get(i)));
            }
            ImageLookAdapter imageLookAdapter = new ImageLookAdapter().steadapter(list, this);
            LinearLayoutManager man = new LinearLayoutManager(this);
            // The photos scroll sideways instead of stacking.
            man.setOrientation(LinearLayoutManager.HORIZONTAL);
            completeptList.setLayoutManager(man);
            completeptList.setAdapter(imageLookAdapter);
        }

        // The thumbnail URL is displayed here, and imgurl keeps the large one for the dialog.
        Glide.with(this).load(photos.getSign_img_thumb()).into(completeptIme);

        completeptIme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isClickAllowed must return true before the dialog opens, which filters repeated
                // taps.
                if (MyUtil.isClickAllowed()) {
                    MyUtil.showImageDialog(CompletePhotoActivity.this, imgurl);
                }
            }
        });
    }
}
