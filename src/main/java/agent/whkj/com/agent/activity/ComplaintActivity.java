/*
 * Loads one complaint by id from the server and fills the detail screen with it. onCreate binds
 * the views, sets the title and starts the request. getdate posts the stored access token and the
 * intent's complaint id; its callback parses the JSON into a ComplaintBean and branches on the
 * header's response code. The scroll view's reload state is switched before the request, on a
 * network error and on some handled codes, and the reload button simply calls getdate again.
 * Complaint images are paired with their thumbnails and shown in a horizontal list.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.Base.ActivityCollctor;
import agent.whkj.com.agent.Base.BaseActivity;
import agent.whkj.com.agent.R;
import agent.whkj.com.agent.adapter.ImageLookAdapter;
import agent.whkj.com.agent.bean.ComplaintBean;
import agent.whkj.com.agent.bean.ImageEntity;
import agent.whkj.com.agent.util.HttpUtil;
import agent.whkj.com.agent.util.MyUtil;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ComplaintActivity extends BaseActivity {

    @BindView(R.id.complaint_icontv1)
    TextView Icontv1;
    @BindView(R.id.complaint_icontv2)
    TextView Icontv2;
    @BindView(R.id.complaint_icontv3)
    TextView Icontv3;
    @BindView(R.id.complaint_result)
    TextView Result;
    @BindView(R.id.complaint_order_name)
    TextView OrderName;
    @BindView(R.id.complaint_order_no)
    TextView OrderNo;
    @BindView(R.id.complaint_release_user)
    TextView ReleaseUser;
    @BindView(R.id.complaint_time)
    TextView Time;
    @BindView(R.id.complaint_class)
    TextView tClass;
    @BindView(R.id.complaint_content)
    TextView Content;
    @BindView(R.id.complaint_resultlayout)
    LinearLayout complaint_resultlayout;
    @BindView(R.id.complaint_layout)
    ScrollView Layout;
    /**
     * Created only when the response contains images, and null otherwise.
     */
    private ImageLookAdapter adapter;
    @BindView(R.id.complaint_photolist)
    RecyclerView  tPhotolist;
    /**
     * imagList and thumbList hold the strings from the response, and list pairs them by index into
     * ImageEntity items for the adapter; all three are filled only in the success callback.
     */
    private List<String> imagList = new ArrayList<String>();
    private List<String> thumbList = new ArrayList<String>();
    private List<ImageEntity> list = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint);
        ButterKnife.bind(this);
        init();
        getdate();
    }

    private void getdate() {
        // State 0 is set before each request; the callbacks later switch it to 2 on error, to 1 on
        // code 0 or to 3 on code 401.
        setReloadVisble(Layout,0);
        // A missing "id" extra is sent as complaint_id "0"; the token is read from the private
        // "config" preferences.
        new HttpUtil().putKeyCode("access_token", getSharedPreferences("config", MODE_PRIVATE).getString("access_token", "")).
                putKeyCode("complaint_id",getIntent().getIntExtra("id",0)+"").AskHead("a_api/Order/complaint_info", new HttpUtil.OnDataListener() {
            @Override
            public void Error(String error) {
                setReloadVisble(Layout,2);
            }

            @Override
            public void Success(String body) {
                ComplaintBean bean = new Gson().fromJson(body, ComplaintBean.class);
                // Only codes 0, 100, 401 and 1002 are handled, and codes 100 and 1002 and any
                // unlisted code leave the reload state at 0 as set before the request.
                switch (bean.getHeader().getRspCode()) {
                    case 0://成功
                        // Status 1 shows the second icon, the result text and its layout; any
                        // other status puts the description in the first icon and shows the first
                        // and third icons.
                        if (bean.getBody().getStatus()==1) {
                            Icontv2.setVisibility(View.VISIBLE);
                            Result.setText(bean.getBody().getComplaints_result());
                            complaint_resultlayout.setVisibility(View.VISIBLE);
                        }else{
                            Icontv1.setText(bean.getBody().getDesc());
                            Icontv1.setVisibility(View.VISIBLE);
                            Icontv3.setVisibility(View.VISIBLE);
                        }
                        OrderName.setText(bean.getBody().getOrder_name());
                        OrderNo.setText(bean.getBody().getOrder_no());
                        ReleaseUser.setText(bean.getBody().getRelease_user());
                        Time.setText(bean.getBody().getComplaint_time());
                        tClass.setText(bean.getBody().getComplaint_class());
                        Content.setText(bean.getBody().getComplaint_content());
                        Time.setText(bean.getBody().getComplaint_time());
                        // Each image at index i is paired with the thumbnail at the same index, so
                        // the thumbnail list must be at least as long as the image list.
                        if (bean.getBody().getComplaint_img().size() > 0) {
                            imagList.addAll(bean.getBody().getComplaint_img());
                            thumbList.addAll(bean.getBody().getComplaints_img_thumb());
                            if (imagList.size() > 0){
                                for (int i =0;i<imagList.size();i++){
                                    list.add(new ImageEntity(imagList.get(i),thumbList.get(i)));
                                }
                                // The layout manager and adapter are set only here, so for a
                                // complaint without images the RecyclerView gets no adapter.
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ComplaintActivity.this);
                                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                tPhotolist.setLayoutManager(linearLayoutManager);
                                adapter = new ImageLookAdapter().steadapter(list, ComplaintActivity.this);
                                tPhotolist.setAdapter(adapter);
                            }
                        }
                        setReloadVisble(Layout,1);
                        break;
                    case 100:
                        ShowToast(bean.getHeader().getRspMsg());
                        break;
                    case 401:
                        ShowToast(bean.getHeader().getRspMsg());
                        setReloadVisble(Layout,3);
                        break;
                    // After the expiry toast, control passes to
                    // ActivityCollctor.finishallAndtoLogin and the reload state is left unchanged.
                    case 1002://账号过期
                        ShowToast("您的账号已过期~请重新登录~");
                        ActivityCollctor.finishallAndtoLogin();
                        break;
                }
            }
        });
    }

    private void init() {
        showActionBarhasLeft("投诉详情");
    }

    @OnClick({R.id.Reloadbt, R.id.complaint_order_copy})
    public void onViewClicked(View view) {
        // Both buttons act only when MyUtil.isClickAllowed() returns true.
        if (MyUtil.isClickAllowed()) {
            switch (view.getId()) {
                case R.id.Reloadbt:
                    getdate();
                    break;
                case R.id.complaint_order_copy:
                    // Copies the text the order-number view shows at the moment of the click,
                    // which is the loaded order number only after a successful response.
                    MyUtil.copyToClipboard(this, OrderNo.getText().toString());
                    break;
            }
        }
    }
}
