/*
 * Shows the details of one finished product order and lets the user act on them. onCreate inflates
 * and binds the layout, and init reads the order id from the intent and calls getdate. getdate
 * sends the request and parses the JSON reply into a FinishedOrderBean. A zero response code fills
 * the views and shows or hides sections by order status, service type, pickup type and inspection
 * result. It also stores phone numbers, the refund id, the completion-photo entity and the
 * master's image URL in fields that onViewClicked reads later. Phone calls need the CALL_PHONE
 * permission; if it is missing the permission is requested and the user must tap again.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.Base.ActivityCollctor;
import agent.whkj.com.agent.Base.BaseActivity;
import agent.whkj.com.agent.R;
import agent.whkj.com.agent.adapter.MyRecyclerViewAdapter;
import agent.whkj.com.agent.adapter.holder.ViewHolder;
import agent.whkj.com.agent.bean.FinishedOrderBean;
import agent.whkj.com.agent.bean.FinishedPhotoEntity;
import agent.whkj.com.agent.util.HttpUtil;
import agent.whkj.com.agent.util.MyUtil;
import agent.whkj.com.agent.util.PermissionsUtils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import com.google.gson.Gson;

import io.reactivex.annotations.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FinishedOrderActivity extends BaseActivity {
    @BindView(R.id.finished_layout)
    ScrollView FinishedLayout;
    @BindView(R.id.finished_titlelayout)
    RelativeLayout Titlelayout;
    @BindView(R.id.finished_finishptlayout)
    RelativeLayout Finishptlayout;
    @BindView(R.id.finished_finishptsumtv)
    TextView Finishptsumtv;
    @BindView(R.id.finished_titlestatus)
    TextView Titlestatus;
    @BindView(R.id.finished_titlestatusremark)
    TextView Titlestatusremark;
    @BindView(R.id.finished_masterlv)
    TextView Mastertv;
    @BindView(R.id.finished_mastername)
    TextView Masternametv;
    @BindView(R.id.finished_masterphone)
    TextView Masterphone;
    @BindView(R.id.finished_masterlayout)
    RelativeLayout Masterlayout;
    @BindView(R.id.finished_img)
    ImageView Imgview;
    @BindView(R.id.finished_ServiceCode)
    TextView ServiceCode;
    @BindView(R.id.finished_CommodityType)
    TextView CommodityType;
    @BindView(R.id.finished_OrderStatus)
    TextView OrderStatus;
    @BindView(R.id.finished_Ask)
    TextView Asktv;
    @BindView(R.id.finished_WantServiceTime)
    TextView WantServiceTime;
    @BindView(R.id.finished_OfferMoney)
    TextView OfferMoney;
    @BindView(R.id.finished_Addmoneysum)
    TextView Addmoneysum;
    @BindView(R.id.finished_OfferCode)
    TextView OfferCode;
    @BindView(R.id.finished_UserName)
    TextView UserNametv;
    @BindView(R.id.finished_UserPhone)
    TextView UserPhonetv;
    @BindView(R.id.finished_UserAddress)
    TextView UserAddress;
    @BindView(R.id.finished_UserAsk)
    TextView UserAsk;
    @BindView(R.id.finished_comment)
    RelativeLayout CommentLayout;
    @BindView(R.id.finished_comment_tv)
    TextView CommentTv;
    @BindView(R.id.finished_List)
    RecyclerView Listview;

    /**
     * Created on the first response with code 0, built on the shared list below; later successful
     * responses only call notifyDataSetChanged on it.
     */
    private MyRecyclerViewAdapter adapter;
    /**
     * Order id taken from the intent extra "id"; it stays 0 when the extra is absent. It is sent
     * with the detail request and passed to the follow-up log and comment screens.
     */
    private int orderid = 0;
    /**
     * Backing list shared with the adapter: each successful response appends its order goods here,
     * and the row binder reads items back by position.
     */
    private List<FinishedOrderBean.Body.OrderGoods> list = new ArrayList<>();
    /**
     * Set from the service master's head image on success; Glide loads it into Imgview and the
     * image dialog shows the same URL when the picture is tapped.
     */
    private String masterimgurl = "";
    @BindView(R.id.finished_title2left)
    LinearLayout Title2left;
    @BindView(R.id.finished_title2right)
    LinearLayout Title2right;
    @BindView(R.id.finished_titlelayout2)
    LinearLayout Titlelayout2;
    @BindView(R.id.finished_LeftSum)
    TextView LeftSum;
    @BindView(R.id.finished_RightSum)
    TextView RightSum;

    @BindView(R.id.finished_TakeGoods)
    LinearLayout finished_TakeGoods;
    @BindView(R.id.finished_TakeGoodscallPhone)
    TextView TakeGoodsPhone;
    @BindView(R.id.finished_TakeWaresType)
    TextView TakeWaresType;
    @BindView(R.id.finished_WaresType)
    TextView WaresType;
    @BindView(R.id.finished_WaresSum)
    TextView WaresSum;
    @BindView(R.id.finished_WaresPay)
    TextView WaresPay;
    @BindView(R.id.finished_WaresAddress)
    TextView WaresAddress;
    @BindView(R.id.finished_WaresLogistics)
    TextView WaresLogistics;
    @BindView(R.id.finished_WaresLogisticsCode)
    TextView WaresLogisticsCode;
    @BindView(R.id.finished_Takegoodslayout2)
    LinearLayout finishedTakegoodslayout2;
    @BindView(R.id.finished_takegoodsname)
    TextView finishedTakegoodsname;
    @BindView(R.id.finished_takegoodsphone)
    TextView finishedTakegoodsphone;

    @BindView(R.id.finished_Arrival)
    LinearLayout finished_Arrival;
    @BindView(R.id.finished_takegoodsphonelayout)
    LinearLayout finishedTakegoodsphonelayout;
    @BindView(R.id.finished_WaresSumlayout)
    LinearLayout finishedWaresSumlayout;
    @BindView(R.id.finished_WaresPaylayout)
    LinearLayout finishedWaresPaylayout;
    @BindView(R.id.finished_WaresLogisticslayout)
    LinearLayout finishedWaresLogisticslayout;
    @BindView(R.id.finished_WaresLogisticsCodelayout)
    LinearLayout finishedWaresLogisticsCodelayout;
    @BindView(R.id.finished_refund)
    RelativeLayout refundlayout;
    @BindView(R.id.finished_getgoodlay)
    RelativeLayout finished_getgoodlay;
    @BindView(R.id.finished_getgoodtv)
    TextView finished_getgoodtv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finishedorder);
        // Binding must come after setContentView, because ButterKnife looks the ids up in the
        // layout that was just inflated.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Sets up the action bar with a right-hand text button. The next lines give that button an
        // icon and make it open the follow-up log.
        showActionBarHasRight("订单详情", "跟进记录");
        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.orderfloowb);
        // setCompoundDrawables draws a drawable only within the bounds already set on it, so the
        // icon is sized to 40 by 40 pixels here; without bounds it would not be drawn at the
        // intended size.
        drawable.setBounds(0, 0, 40, 40);
        // Read before the click listener and getdate are set up, because both use orderid.
        orderid = getIntent().getIntExtra("id", 0);
        action_right_tv.setCompoundDrawables(drawable, null, null, null);
        action_right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action runs only when MyUtil.isClickAllowed() returns true. The same gate
                // guards every click handler in this screen, so a false result drops the click.
                if (MyUtil.isClickAllowed()) {
                    StartActivity(ServiceLogActivity.class, "id", orderid);

                }
            }
        });
        // State 0 is set before the request starts. The response later changes it to 1 on success,
        // 2 on a network error or 3 on a 401 code.
        setReloadVisble(FinishedLayout, 0);
        getdate();
    }


    private void getdate() {
        // The access token comes from the "config" SharedPreferences, with an empty string when
        // none is stored, and the order id is sent as a string. The listener gets either the raw
        // reply text or an error.
        new HttpUtil()
                .putKeyCode("access_token", getSharedPreferences("config", MODE_PRIVATE).getString("access_token", ""))
                .putKeyCode("order_id", orderid + "")
                .AskHead("a_api/Order/finishProductOrderDetail", new HttpUtil.OnDataListener() {
                    @Override
                    public void Error(String error) {
                        // On failure only the reload state changes to 2; views filled by an
                        // earlier response stay as they were.
                        setReloadVisble(FinishedLayout, 2);
                    }

                    @SuppressLint("ResourceAsColor")
                    @Override
                    public void Success(String msg) {
                        // The whole reply is parsed at once, and the header's response code picks
                        // the branch. Codes other than 0, 100, 401 and 1002 fall through the
                        // switch and change nothing, so the screen stays in reload state 0.
                        final FinishedOrderBean bean = new Gson().fromJson(msg, FinishedOrderBean.class);
                        switch (bean.getHeader().getRspCode()) {
                            case 0:
                                Titlestatus.setText(bean.getBody().getStatus_desc());
                                Titlestatusremark.setText(bean.getBody().getStatus_remark());
                                // The final bean is captured by this listener, so the order log it
                                // sends is the one from the response that set up the listener.
                                Titlelayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (MyUtil.isClickAllowed()) {
                                            Intent intent = new Intent();
                                            intent.setClass(FinishedOrderActivity.this, OrderFlowActivity.class);
                                            Bundle bundle = new Bundle();
                                            // The order log is cast to Serializable so the Bundle
                                            // can carry it to OrderFlowActivity under the key
                                            // "date".
                                            bundle.putSerializable("date", (Serializable) bean.getBody().getOrder_log());
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        }
                                    }
                                });
                                // The pickup-receipt row is first shown for the two delivery
                                // service types, and later checks may hide it again. For example,
                                // a delivery order with status 13 shows the row here and then
                                // hides it at the status 1 or 13 check, so the order of these
                                // checks decides the result.
                                if (bean.getBody().getService_type().equals("配送")//服务类型
                                        || bean.getBody().getService_type().equals("配送到家并安装")) {
                                    finished_getgoodlay.setVisibility(View.VISIBLE);
                                }
                                // Status 0 switches to the quote-count header, shows the
                                // take-goods section and hides the master card and receipt row.
                                // The is_pick check further down runs later, so it sets the final
                                // visibility of finished_TakeGoods.
                                if (bean.getBody().getStatus() == 0) {
                                    Titlelayout2.setVisibility(View.VISIBLE);
                                    finished_TakeGoods.setVisibility(View.VISIBLE);
                                    Masterlayout.setVisibility(View.GONE);
                                    // Appending an empty string turns each count into text, so
                                    // setText shows the number instead of using the overload that
                                    // treats an int as a resource id.
                                    LeftSum.setText(bean.getBody().getQuote_count() + "");
                                    RightSum.setText(bean.getBody().getCan_quote_count() + "");
                                    finished_getgoodlay.setVisibility(View.GONE);
                                }
                                if (bean.getBody().getStatus() == 1 || bean.getBody().getStatus() == 13) {
                                    finished_getgoodlay.setVisibility(View.GONE);
                                }
                                Asktv.setText(bean.getBody().getDemand_desc());
                                WantServiceTime.setText(bean.getBody().getExpect_date());
                                // Statuses 4, 5 and 6 show the completion-photo row and store the
                                // photo entity. The row's click handler sends that entity, and
                                // since the row is visible only in these statuses, the entity is
                                // set before it can be tapped.
                                if (bean.getBody().getStatus() == 5 || bean.getBody().getStatus() == 6 || bean.getBody().getStatus() == 4) {
                                    Finishptlayout.setVisibility(View.VISIBLE);
                                    entity = bean.getBody().getImg();
                                    Finishptsumtv.setText(bean.getBody().getComplete_img_count() + "张   ");
                                }
                                // Only status 6 shows the evaluation text and the comment row;
                                // tapping that row opens the comment screen for orderid.
                                if (bean.getBody().getStatus() == 6) {
                                    CommentTv.setText(bean.getBody().getOrder_evaluate());
                                    CommentLayout.setVisibility(View.VISIBLE);
                                }
                                // Status 99 hides the master card and the receipt row, whatever
                                // the service type check did before.
                                if (bean.getBody().getStatus() == 99) {
                                    Masterlayout.setVisibility(View.GONE);
                                    finished_getgoodlay.setVisibility(View.GONE);
                                }

                                // The refund id is stored only when the refund flag is 1.
                                // Otherwise refund_id keeps its last value, which is 0 if no
                                // earlier response set it, and the row is hidden so it cannot be
                                // tapped.
                                if (bean.getBody().is_has_refund() == 1) {
                                    refund_id = bean.getBody().getRefund_id();
                                    refundlayout.setVisibility(View.VISIBLE);
                                } else {
                                    refundlayout.setVisibility(View.GONE);
                                }
                                // Both header halves open a master list using the order id from
                                // the response body, not the orderid field from the intent.
                                Title2left.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (MyUtil.isClickAllowed()) {
                                            StartActivity(OfferMasterListActivity.class, "id", bean.getBody().getOrder_id());
                                        }
                                    }
                                });
                                Title2right.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (MyUtil.isClickAllowed()) {
                                            StartActivity(CanOfferMasterListActivity.class, "id", bean.getBody().getOrder_id());

                                        }
                                    }
                                });


                                // The master's fields are read on every code 0 response, even for
                                // statuses that hide the master card.
                                Masternametv.setText(bean.getBody().getService_master().getMaster_name());
                                Mastertv.setText(bean.getBody().getService_master().getLevel_name());
                                // Stored for the master-phone case in onViewClicked, which dials
                                // this number once the call permission is granted.
                                masterphone = bean.getBody().getService_master().getMaster_phone();
                                Masterlayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (MyUtil.isClickAllowed()) {
                                            StartActivity(MasterActivity.class, "id", bean.getBody().getService_master().getMaster_id());
                                        }
                                    }
                                });
                                masterimgurl = bean.getBody().getService_master().getHead();
                                // Glide loads the master's head image into the small picture;
                                // tapping that picture opens masterimgurl at a larger size through
                                // MyUtil.showImageDialog.
                                Glide.with(FinishedOrderActivity.this)
                                        .load(masterimgurl)
                                        .into(Imgview);
                                // The service confirmation code is shown after a fixed label, and
                                // the next line joins order type and service type with " | ".
                                ServiceCode.setText("服务确认码：" + bean.getBody().getService_code());
                                OrderStatus.setText(bean.getBody().getOrder_type() + " | " + bean.getBody().getService_type());//订单类型;服务类型
                                OfferCode.setText(bean.getBody().getOrder_no());
                                OfferMoney.setText(bean.getBody().getOrder_price());
                                // The raise row is filled, shown and made clickable only when the
                                // flag is 1; for any other value this code leaves its visibility
                                // untouched.
                                if (bean.getBody().is_has_raise() == 1) {
                                    Addmoneysum.setText("加价" + bean.getBody().getRaise_count() + "次");
                                    Addmoneysum.setVisibility(View.VISIBLE);
                                    Addmoneysum.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (MyUtil.isClickAllowed()) {
                                                Intent intent = new Intent(FinishedOrderActivity.this, AddMoneyRecordActivity.class);
                                                Bundle bundle = new Bundle();
                                                // The raise info object is put straight into the
                                                // Bundle as a Serializable under "date" for
                                                // AddMoneyRecordActivity.
                                                bundle.putSerializable("date", bean.getBody().getRaise_info());
                                                intent.putExtras(bundle);
                                                startActivity(intent);
                                            }
                                        }
                                    });
                                }

                                // New goods are appended to the shared list before the adapter is
                                // created or notified, so both paths see the updated items.
                                list.addAll(bean.getBody().getOrder_goods());
                                if (adapter == null) {
                                    // Each row uses item_order and reads its goods through
                                    // list.get(position) on the shared list.
                                    adapter = new MyRecyclerViewAdapter<FinishedOrderBean.Body.OrderGoods>(list, FinishedOrderActivity.this, R.layout.item_order) {
                                        @Override
                                        public void initialise(ViewHolder holder, FinishedOrderBean.Body.OrderGoods goods, int position) {
                                            holder.glideimage(R.id.item_finished_img, list.get(position).getCover_img(), R.mipmap.noimg);
                                            holder.setText(R.id.item_finished_offertype, list.get(position).getType_name());
                                            holder.setText(R.id.item_finished_offersum, list.get(position).getGoods_num() + list.get(position).getUnit());
                                            // An empty ask string hides the requirement row; any
                                            // other value, including null, shows the row with that
                                            // value.
                                            if (!"".equals(list.get(position).getAsk())) {
                                                holder.setText(R.id.item_finished_offerRequire, list.get(position).getAsk());
                                                holder.setStatus(R.id.item_finished_offerRequirelayout, View.VISIBLE);
                                            } else {
                                                holder.setStatus(R.id.item_finished_offerRequirelayout, View.GONE);
                                            }
                                            // The photo count comes from the size of the goods
                                            // image list, followed by a unit character.
                                            holder.setText(R.id.item_finished_imgsum, list.get(position).getGoods_img().size() + "张");
                                            holder.setClickListener(R.id.item_finished_img, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    if (MyUtil.isClickAllowed()) {
                                                        // ImageActivity opens only when the item has at
                                                        // least one image. The list is cast to ArrayList so
                                                        // it can be passed as the "list" extra.
                                                        if (list.get(position).getGoods_img().size() > 0) {
                                                            StartActivity(ImageActivity.class, "list", (ArrayList) list.get(position).getGoods_img());
                                                        }
                                                    }
                                                }
                                            });
                                            // An empty remark shows a fixed "no special
                                            // requirements" text after the prefix; any other
                                            // remark is appended to the same prefix.
                                            if ("".equals(list.get(position).getRemark())) {
                                                holder.setText(R.id.item_finished_offerask, "其它要求：无特殊要求");
                                            } else {
                                                holder.setText(R.id.item_finished_offerask, "其它要求：" + list.get(position).getRemark());
                                            }
                                        }
                                    };
                                    // A vertical linear layout is used. Nested scrolling is turned
                                    // off so the list moves with the outer ScrollView instead of
                                    // scrolling on its own.
                                    LinearLayoutManager manager = new LinearLayoutManager(FinishedOrderActivity.this);
                                    Listview.setLayoutManager(manager);
                                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                                    Listview.setNestedScrollingEnabled(false);
                                    Listview.setAdapter(adapter);
                                } else {
                                    // The adapter already exists after an earlier success, such as
                                    // a reload, so only a redraw of the shared list is needed.
                                    adapter.notifyDataSetChanged();
                                }
                                // Stored for the customer-phone case in onViewClicked.
                                userphone = bean.getBody().getCustomer_phone();
                                UserNametv.setText(bean.getBody().getCustomer_name());
                                UserAddress.setText(bean.getBody().getService_address());
                                // An elevator flag of 0 shows "no elevator" and the floor number,
                                // for example floor 5 gives "无电梯  5楼"; any other value shows only
                                // "有电梯".
                                UserAsk.setText(bean.getBody().is_elevator() == 0 ?
                                        "无电梯  " + bean.getBody().getFloor_num() + "楼" : "有电梯");
                                // This runs after the status 0 check, so is_pick alone decides
                                // whether the take-goods section ends up shown.
                                if (bean.getBody().is_pick() == 0) {
                                    finished_TakeGoods.setVisibility(View.GONE);
                                } else {
                                    finished_TakeGoods.setVisibility(View.VISIBLE);
                                }

//                                 inspection_result:  0：无签收信息；1：正常签收；2：异常签收；

                                switch (bean.getBody().getInspection_result()) {
                                    // Values 0 and 1 only set the text; any value not listed
                                    // leaves the receipt text as the layout gives it.
                                    case 0:
                                        finished_getgoodtv.setText("无签收信息");
                                        break;
                                    case 1:
                                        finished_getgoodtv.setText("正常签收");
                                        break;

                                    // An abnormal receipt turns the text red, adds a 40 by 40
                                    // arrow on the right and makes the text open
                                    // AbnormalReceiptActivity with the failure info under "date".
                                    case 2:
                                        finished_getgoodtv.setText("异常签收");
                                        finished_getgoodtv.setTextColor(Color.RED);
                                        Drawable drawable = ContextCompat.getDrawable(FinishedOrderActivity.this, R.mipmap.rightred);
                                        drawable.setBounds(0, 0, 40, 40);
                                        finished_getgoodtv.setCompoundDrawables(null, null, drawable, null);
                                        finished_getgoodtv.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (MyUtil.isClickAllowed()) {
                                                    Intent intent = new Intent(FinishedOrderActivity.this, AbnormalReceiptActivity.class);
                                                    Bundle bundle = new Bundle();
                                                    bundle.putSerializable("date", bean.getBody().getInspection_fail_info());
                                                    intent.putExtras(bundle);
                                                    startActivity(intent);
                                                }
                                            }
                                        });
                                        break;
                                }


//                              pickup_type: 0：物流提货；1：仓库提货
                                switch (bean.getBody().getPickup_type()) {
                                    // Logistics pickup takes the call number from pick_info and
                                    // fills every logistics row. An arrival flag of 0 shows "not
                                    // arrived" followed by the expected arrival time.
                                    case 0:
                                        pickupPhone = bean.getBody().getPick_info().getPickup_phone();
                                        TakeWaresType.setText("物流提货");
                                        if (bean.getBody().getPick_info().is_arrival() == 0) {
                                            WaresType.setText("未到货" + bean.getBody().getPick_info().getArrival_time());
                                        } else {
                                            WaresType.setText("已到货");
                                        }
                                        WaresSum.setText(bean.getBody().getPick_info().getPackages_num() + "");
                                        // A pay flag of 0 shows that no freight needs paying; any
                                        // other value shows the amount to pay in red.
                                        if (bean.getBody().getPick_info().is_other_pay() == 0) {
                                            WaresPay.setText("无需代付运费");
                                        } else {
                                            WaresPay.setText("需要代付" + bean.getBody().getPick_info().getOther_pay_price() + "元运费");
                                            WaresPay.setTextColor(ContextCompat.getColor(FinishedOrderActivity.this, R.color.red));
                                        }
                                        WaresAddress.setText(bean.getBody().getPick_info().getPickup_address());
                                        WaresLogistics.setText(bean.getBody().getPick_info().getLogistics_name());
                                        WaresLogisticsCode.setText(bean.getBody().getPick_info().getLogistics_no());
                                        break;
                                    // Warehouse pickup takes address, contact name and call number
                                    // from warehouse_info. It hides the arrival, package, freight
                                    // and logistics rows and shows the contact rows. For any other
                                    // pickup type pickupPhone keeps its previous value, which
                                    // starts as an empty string.
                                    case 1:
                                        TakeWaresType.setText("仓库提货");
                                        WaresAddress.setText(bean.getBody().getWarehouse_info().getDetail_address());
                                        finishedTakegoodsname.setText(bean.getBody().getWarehouse_info().getContact_name());
                                        pickupPhone = bean.getBody().getWarehouse_info().getContact_phone();
                                        finishedTakegoodsphone.setText(pickupPhone);
                                        finished_Arrival.setVisibility(View.GONE);
                                        finishedWaresSumlayout.setVisibility(View.GONE);
                                        finishedWaresPaylayout.setVisibility(View.GONE);
                                        finishedWaresLogisticslayout.setVisibility(View.GONE);
                                        finishedWaresLogisticsCodelayout.setVisibility(View.GONE);
                                        finishedTakegoodslayout2.setVisibility(View.VISIBLE);
                                        finishedTakegoodsphonelayout.setVisibility(View.VISIBLE);
                                        break;
                                }

                                // State 1 is set only after all views are filled, at the end of
                                // the code 0 branch.
                                setReloadVisble(FinishedLayout, 1);
                                break;
                            // Code 100 only shows the server message; the reload state is not
                            // changed and stays at 0.
                            case 100:
                                //缺少参数
                                ShowToast(bean.getHeader().getRspMsg());
                                break;
                            case 401:
                                // Code 401 shows the server message and moves the screen to reload
                                // state 3.
                                ShowToast(bean.getHeader().getRspMsg());
                                setReloadVisble(FinishedLayout, 3);
                                break;

                            case 1002:
                                //登录过期
                                ShowToast("您的账号已过期~请重新登录~");
                                // Code 1002 finishes all activities and goes to the login screen,
                                // so nothing after this runs on this screen.
                                ActivityCollctor.finishallAndtoLogin();
                                break;
                        }
                    }
                });
    }

    /**
     * ButterKnife routes taps on all nine listed ids to this method; Reloadbt is the reload
     * button, which is not one of this class's bound fields.
     */
    @OnClick({R.id.Reloadbt, R.id.finished_UserPhone, R.id.finished_comment, R.id.finished_finishptlayout,
            R.id.finished_img, R.id.finished_masterphone, R.id.finished_copyOrderCode, R.id.finished_TakeGoodscallPhone,
            R.id.finished_refund})
    public void onViewClicked(View view) {
        if (MyUtil.isClickAllowed()) {
            switch (view.getId()) {
                case R.id.Reloadbt:
                    // Reload simply sends the request again.
                    getdate();
                    break;
                case R.id.finished_UserPhone:
                    // The customer, master and pickup phone cases all follow the same pattern:
                    // dial at once when CALL_PHONE is held, otherwise request it through
                    // PermissionsUtils. The callback only shows a toast, so the user must tap
                    // again to call.
                    if (!PermissionsUtils.lacksPermissions(this, permissionsREAD)) {
                        MyUtil.callPhone(FinishedOrderActivity.this, userphone);
                    } else {
                        PermissionsUtils.getInstance().chekPermissions(this, permissionsREAD, permissionsResult);
                    }
                    break;
                case R.id.finished_comment:
                    StartActivity(OrderCommentActivity.class, "id", orderid);
                    break;
                case R.id.finished_finishptlayout:
                    Intent intent = new Intent(this, CompletePhotoActivity.class);
                    Bundle bundle = new Bundle();
                    // The entity set when status is 4, 5 or 6 goes to CompletePhotoActivity under
                    // "date".
                    bundle.putSerializable("date", entity);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                case R.id.finished_img:
                    MyUtil.showImageDialog(this, masterimgurl);
                    break;
                case R.id.finished_masterphone:
                    if (!PermissionsUtils.lacksPermissions(this, permissionsREAD)) {
                        MyUtil.callPhone(FinishedOrderActivity.this, masterphone);
                    } else {
                        PermissionsUtils.getInstance().chekPermissions(this, permissionsREAD, permissionsResult);
                    }
                    break;
                case R.id.finished_copyOrderCode:
                    // Copies the text the order-number view shows at the time of the tap, which is
                    // the order number after a successful load.
                    MyUtil.copyToClipboard(this, OfferCode.getText().toString());
                    break;
                case R.id.finished_TakeGoodscallPhone:
                    if (!PermissionsUtils.lacksPermissions(this, permissionsREAD)) {
                        MyUtil.callPhone(FinishedOrderActivity.this, pickupPhone);
                    } else {
                        PermissionsUtils.getInstance().chekPermissions(this, permissionsREAD, permissionsResult);
                    }
                    break;
                case R.id.finished_refund:
                    StartActivity(RefundActivity.class, "id", refund_id);
                    break;
            }
        }
    }

    /**
     * These fields are declared after the methods that use them, but Java allows that. Until a
     * code 0 response sets them, the phone numbers stay empty and refund_id stays 0.
     */
    private FinishedPhotoEntity entity;
    /**
     * The one permission that all three phone cases check and request.
     */
    public String[] permissionsREAD = {Manifest.permission.CALL_PHONE};
    private String userphone = "";
    private String masterphone = "";
    private String pickupPhone = "";
    private int refund_id=0;
    //权限回调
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
        // The result goes to the shared PermissionsUtils instance, which got permissionsResult
        // through chekPermissions when the permission was requested.
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
