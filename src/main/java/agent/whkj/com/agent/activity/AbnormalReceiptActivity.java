/*
 * Shows the details of an abnormal sign-off. It reads an inspection record passed in the intent
 * under the key "date", lists its failure photos in a horizontal row and shows the failure reason
 * below them.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.Base.BaseActivity;
import agent.whkj.com.agent.R;
import agent.whkj.com.agent.adapter.ImageLookAdapter;
import agent.whkj.com.agent.bean.FinishedOrderBean;
import agent.whkj.com.agent.bean.ImageEntity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class AbnormalReceiptActivity extends BaseActivity {

    @BindView(R.id.avbirnak_recyclerview)
    RecyclerView avbirnakRecyclerview;
    @BindView(R.id.avbirnak_tv)
    TextView avbirnakTv;

    private List list=new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abnormalreceipt);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        showActionBarhasLeft("异常签收详情");
        // The extra must be present. A missing one leaves item null, and the next line would
        // throw.
        FinishedOrderBean.Body.Inspection item = (FinishedOrderBean.Body.Inspection) getIntent().getSerializableExtra("date");
        // With no failure photos the recycler gets no adapter and stays empty, but the reason text
        // is still set below.
        if (item.getInspection_fail_img().size()>0){
            for (int i =0;i< item.getInspection_fail_img().size();i++){
                // Pairs each full-size image with the thumbnail at the same index, so the
                // thumbnail list must be at least as long as the image list.
                list.add(new ImageEntity(item.getInspection_fail_img().get(i),item.getInspection_fail_img_thumb().get(i)));
            }
            ImageLookAdapter adapter=new ImageLookAdapter().steadapter(list,this);
            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            avbirnakRecyclerview.setLayoutManager(linearLayoutManager);
            avbirnakRecyclerview.setAdapter(adapter);
        }
        avbirnakTv.setText(item.getInspection_fail_reason());

    }
}
