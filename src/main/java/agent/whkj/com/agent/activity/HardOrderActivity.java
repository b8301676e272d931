/*
 * Shows the detail screen for one decoration order. It reads the order id from the launching
 * intent and sends it, with the saved access token, to the order detail endpoint. It then fills
 * the views bound by HardOrderActivity_ViewBinding from the parsed reply. The reply's header code
 * picks what happens, and for code 0 the order's status number decides which sections appear. Some
 * reply values are kept in fields for the shared click handler to use on later taps: the refund
 * id, the completion photos and the master's phone.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.Base.ActivityCollctor;
import agent.whkj.com.agent.Base.BaseActivity;
import agent.whkj.com.agent.R;
import agent.whkj.com.agent.adapter.ImageLookAdapter;
import agent.whkj.com.agent.bean.FinishedPhotoEntity;
import agent.whkj.com.agent.bean.HardOrderBean;
import agent.whkj.com.agent.bean.ImageEntity;
import agent.whkj.com.agent.util.HttpUtil;
import agent.whkj.com.agent.util.MyUtil;
import agent.whkj.com.agent.util.PermissionsUtils;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HardOrderActivity extends BaseActivity {

    @BindView(R.id.hardorder_OrderType)
    TextView Typetv;
    @BindView(R.id.hardorder_OrderLoadTime)
    TextView LoadTimetv;
    @BindView(R.id.hardorder_offermasterlayout)
    LinearLayout offermasterlayout;
    @BindView(R.id.hardorder_refund)
    RelativeLayout hardorder_refund;
    @BindView(R.id.hardorder_atherimglayout)
    LinearLayout atherimglayout;
    @BindView(R.id.hardorder_TitleLayout)
    RelativeLayout TitleLayout;
    @BindView(R.id.hardorder_masterlayout)
    RelativeLayout masterlayout;
    @BindView(R.id.hardorder_finishptlayout)
    RelativeLayout finishptlayout;
    @BindView(R.id.hardorder_comment)
    RelativeLayout commentlayout;

    @BindView(R.id.activity_hardorder_LeftSum)
    TextView LeftSumtv;
    @BindView(R.id.hardorder_Addmoneysum)
    TextView Addmoneysum;
    @BindView(R.id.hardorder_RightSum)
    TextView RightSumtv;
    @BindView(R.id.hardorder_finishptsumtv)
    TextView finishptsumtv;
    @BindView(R.id.hardorder_comment_tv)
    TextView comment_tv;

    @BindView(R.id.hardorder_ServiceCode)
    TextView ServiceCodetv;
    @BindView(R.id.hardorder_OrderStatus)
    TextView OrderStatustv;

    @BindView(R.id.hardorder_mastername)
    TextView mastername;
    @BindView(R.id.hardorder_masterlv)
    TextView masterlv;

    @BindView(R.id.hardorder_OrderCode)
    TextView OrderCodetv;
    @BindView(R.id.hardorder_OrderMoney)
    TextView OrderMoneytv;
    @BindView(R.id.hardorder_WantServiceTime)
    TextView WantServiceTimetv;
    @BindView(R.id.hardorder_BudgetMoney)
    TextView BudgetMoneytv;
    @BindView(R.id.hardorder_ServiceAddress)
    TextView ServiceAddresstv;
    @BindView(R.id.hardorder_Ask)
    TextView Asktv;

    @BindView(R.id.hardorder_img)
    ImageView Masterimage;

    @BindView(R.id.hardorder_AtherImg)
    RecyclerView AtherImg;

    @BindView(R.id.activity_hardorder_layout)
    ScrollView Layout;

    /**
     * Order id taken from the intent extra "id", or 0 when the extra is absent. It is sent as
     * order_id and handed on to the follow-up log, comment and master-list screens.
     */
    private int id = 0;

    /**
     * Completion-photo data from the reply. It is only assigned when the status is 4, 5 or 6, and
     * it is passed unchanged to the completion photo screen.
     */
    private FinishedPhotoEntity entity;

    /**
     * Refund id from the reply. It stays 0 unless the reply has is_has_refund equal to 1.
     */
    private int refund_id = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because the binding looks up every annotated id
        // inside it.
        setContentView(R.layout.activity_hardorder);
        ButterKnife.bind(this);
        // init runs before getdate so that id is already read from the intent when the request is
        // built.
        init();
        getdate();
    }

    private void init() {
        showActionBarHasRight("订单详情", "跟进记录");
        // A missing extra gives 0, and 0 is then sent to the server as the order id.
        id = getIntent().getIntExtra("id", 0);

        // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set
        // first. Here the box runs from x -1 to 40 and from y 3 to 40, which is 41 by 37 pixels.
        Drawable drawable = getResources().getDrawable(R.mipmap.orderfloowb);
        drawable.setBounds(-1, 3, 40, 40);
        action_right_tv.setCompoundDrawables(drawable, null, null, null);
        action_right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyUtil.isClickAllowed()) {
                    // Opens the follow-up log for the same order id that getdate requested.
                    StartActivity(ServiceLogActivity.class, "id", id);
                }
            }
        });

        // Puts the content area in reload state 0 while the request runs. The reply later moves it
        // to 1 on success, 2 on a network error or 3 on code 401.
        setReloadVisble(Layout, 0);
    }

    /**
     * Master's phone number, filled by a successful reply. A call tap before that passes the empty
     * string.
     */
    private String Masterphone = "";

    /**
     * Fetches the order detail and fills the screen. The reload button calls it again, so each
     * reply reapplies text and visibility on top of the current view state.
     */
    private void getdate() {
        // The token comes from the "config" preferences, and an empty string is sent when none is
        // saved.
        new HttpUtil()
                .putKeyCode("access_token", getSharedPreferences("config", MODE_PRIVATE).getString("access_token", ""))
                .putKeyCode("order_id", id + "")
                .AskHead("a_api/Order/decorationOrderDetail", new HttpUtil.OnDataListener() {
                    @Override
                    public void Error(String e) {
                        setReloadVisble(Layout, 2);
                    }

                    @Override
                    public void Success(String result) {
                        final HardOrderBean bean = new Gson().fromJson(result, HardOrderBean.class);
                        // Code 1002 closes every activity and returns to login. Code 401 shows the
                        // server message with reload state 3. Code 100 shows the message only.
                        // Code 0 fills the screen. Any other code changes nothing, so the screen
                        // stays in state 0.
                        switch (bean.getHeader().getRspCode()) {
                            case 1002:
                                ShowToast("您的账号已过期~请重新登录~");
                                ActivityCollctor.finishallAndtoLogin();
                                break;
                            case 401:
                                ShowToast(bean.getHeader().getRspMsg());
                                setReloadVisble(Layout, 3);
                                break;
                            case 100:
                                ShowToast(bean.getHeader().getRspMsg());
                                break;
                            case 0:

                                Typetv.setText(bean.getBody().getStatus_desc());
                                LoadTimetv.setText(bean.getBody().getStatus_remark());

                                // The listener captures the final bean, so the order log it sends
                                // is the one from this reply. The cast is needed because
                                // putSerializable takes a Serializable.
                                TitleLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (MyUtil.isClickAllowed()) {
                                            Intent intent = new Intent();
                                            intent.setClass(HardOrderActivity.this, OrderFlowActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("date", (Serializable) bean.getBody().getOrder_log());
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        }
                                    }
                                });

                                // Status 0 shows the quote counts and hides the master section.
                                // For example, a quote_count of 3 and a can_quote_count of 5 put
                                // "3" on the left and "5" on the right.
                                if (bean.getBody().getStatus() == 0) {
                                    offermasterlayout.setVisibility(View.VISIBLE);
                                    masterlayout.setVisibility(View.GONE);
                                    LeftSumtv.setText("" + bean.getBody().getQuote_count());
                                    RightSumtv.setText("" + bean.getBody().getCan_quote_count());
                                }
                                // The completion album shows for statuses 4, 5 and 6. Status 6
                                // also matches the next check, so it shows both the album and the
                                // comment row.
                                if (bean.getBody().getStatus() == 5 || bean.getBody().getStatus() == 6 || bean.getBody().getStatus() == 4) {
                                    //竣工相册
                                    finishptlayout.setVisibility(View.VISIBLE);
                                    entity = bean.getBody().getImg();
                                    // The count is shown with the unit 张 and trailing spaces. A
                                    // count of 8 reads "8张   ".
                                    finishptsumtv.setText(bean.getBody().getComplete_img_count() + "张   ");
                                }
                                if (bean.getBody().getStatus() == 6) {
                                    //评论晒单
                                    commentlayout.setVisibility(View.VISIBLE);
                                    comment_tv.setText(bean.getBody().getOrder_evaluate());
                                }
                                // Status 99 hides the master section even though the master fields
                                // below are still filled.
                                if (bean.getBody().getStatus() == 99) {
                                    masterlayout.setVisibility(View.GONE);
                                }
                                // Raise records appear only when is_has_raise is 1. A raise_count
                                // of 2 produces the text "加价2次".
                                if (bean.getBody().is_has_raise() == 1) {
                                    //加价记录
                                    Addmoneysum.setVisibility(View.VISIBLE);
                                    Addmoneysum.setText("加价" + bean.getBody().getRaise_count() + "次");
                                    Addmoneysum.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (MyUtil.isClickAllowed()) {
                                                Intent intent = new Intent(HardOrderActivity.this, AddMoneyRecordActivity.class);
                                                Bundle bundle = new Bundle();
                                                bundle.putSerializable("date", bean.getBody().getRaise_info());
                                                intent.putExtras(bundle);
                                                startActivity(intent);
                                            }
                                        }
                                    });
                                }

                                if (bean.getBody().is_has_refund() == 1) {
                                    //有退款单
                                    hardorder_refund.setVisibility(View.VISIBLE);
                                    // The id is stored here because the refund row's tap is
                                    // handled in onViewClicked, not in this callback.
                                    refund_id = bean.getBody().getRefund_id();
                                }

                                //监听
                                masterlayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (MyUtil.isClickAllowed()) {
                                            StartActivity(MasterActivity.class, "id", bean.getBody().getService_master().getMaster_id());
                                        }
                                    }
                                });


                                ServiceCodetv.setText("服务确认码：" + bean.getBody().getService_code());
                                OrderStatustv.setText(bean.getBody().getOrder_name());

                                OrderCodetv.setText(bean.getBody().getOrder_no());
                                OrderMoneytv.setText(bean.getBody().getOrder_price());
                                WantServiceTimetv.setText(bean.getBody().getExpect_date());

                                mastername.setText(bean.getBody().getService_master().getMaster_name());
                                masterlv.setText(bean.getBody().getService_master().getLevel_name());
                                Masterphone = bean.getBody().getService_master().getMaster_phone();

                                BudgetMoneytv.setText(bean.getBody().getEstimat_price() + "元");
                                ServiceAddresstv.setText(bean.getBody().getService_address());
                                Asktv.setText(bean.getBody().getDemand_desc());

                                // The avatar and its tap-to-enlarge dialog are only set up for a
                                // non-empty head URL. Glide shows the placeholder while loading
                                // and the same image if loading fails.
                                if (!"".equals(bean.getBody().getService_master().getHead())) {
                                    Glide.with(HardOrderActivity.this).load(bean.getBody().getService_master().getHead())
                                            .apply(new RequestOptions().placeholder(R.mipmap.mastericonimg).error(R.mipmap.mastericonimg))
                                            .into(Masterimage);
                                    Masterimage.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (MyUtil.isClickAllowed()) {
                                                MyUtil.showImageDialog(HardOrderActivity.this, bean.getBody().getService_master().getHead());
                                            }
                                        }
                                    });
                                }

                                // Demand images are copied into a new list for the adapter and
                                // laid out as one horizontal row. An empty list hides the whole
                                // image section instead.
                                if (bean.getBody().getDemand_img().size() > 0) {
                                    List<ImageEntity> list = new ArrayList<>();
                                    list.addAll(bean.getBody().getDemand_img());
                                    ImageLookAdapter adapter = new ImageLookAdapter()
                                            .steadapter(list, HardOrderActivity.this);
                                    //横向图片列表
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(HardOrderActivity.this);
                                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                    AtherImg.setLayoutManager(linearLayoutManager);
                                    AtherImg.setAdapter(adapter);
                                } else {
                                    atherimglayout.setVisibility(View.GONE);
                                }

                                // The screen switches to the loaded state only after every view
                                // has been filled.
                                setReloadVisble(Layout, 1);

                                break;
                        }
                    }
                });
    }

    /**
     * Handles all eight ids. HardOrderActivity_ViewBinding attaches a listener to each of them
     * that forwards here.
     */
    @OnClick({R.id.hardorder_refund, R.id.hardorder_finishptlayout, R.id.hardorder_comment,
            R.id.hardorder_masterphone, R.id.hardorder_LeftLayout, R.id.hardorder_RightLayout, R.id.hardorder_copyOrderCode,
            R.id.Reloadbt})
    public void onViewClicked(View view) {
        if (MyUtil.isClickAllowed()) {
            switch (view.getId()) {
                case R.id.hardorder_refund:
                    StartActivity(RefundActivity.class, "id", refund_id);
                    break;
                case R.id.hardorder_finishptlayout:
                    Intent intent = new Intent(this, CompletePhotoActivity.class);
                    Bundle bundle = new Bundle();
                    // entity is whatever the last reply set, so the album screen gets the data of
                    // the most recent load.
                    bundle.putSerializable("date", entity);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                case R.id.hardorder_comment:
                    StartActivity(OrderCommentActivity.class, "id", id);
                    break;
                case R.id.hardorder_masterphone:
                    //打电话
                    if (!PermissionsUtils.lacksPermissions(this, permissionsREAD)) {
                        MyUtil.callPhone(HardOrderActivity.this, Masterphone);
                    } else {
                        PermissionsUtils.getInstance().chekPermissions(this, permissionsREAD, permissionsResult);
                    }
                    break;
                case R.id.hardorder_LeftLayout:
                    //左侧报价报价
                    StartActivity(OfferMasterListActivity.class, "id", id);
                    break;
                case R.id.hardorder_RightLayout:
                    //右侧可抢单
                    StartActivity(CanOfferMasterListActivity.class, "id", id);
                    break;
                case R.id.hardorder_copyOrderCode:
                    //复制订单号
                    MyUtil.copyToClipboard(this, OrderCodetv.getText().toString());
                    break;
                case R.id.Reloadbt:
                    // Reruns the detail request, which first shows the network result and then
                    // reapplies the status-driven layout.
                    getdate();
                    break;
            }
        }
    }

    /**
     * Permission set checked and requested before calling the master.
     */
    public String[] permissionsREAD = {Manifest.permission.CALL_PHONE};

    /**
     * Neither branch dials. Granting only shows a prompt to tap again, and refusing points the
     * user to settings.
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            ShowToast("权限通过，请点击重新拨打~");
        }

        @Override
        public void forbitPermissons() {
            ShowToast("权限未通过,请设置拨号权限~");
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant result so PermissionsUtils can call back into permissionsResult.
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
