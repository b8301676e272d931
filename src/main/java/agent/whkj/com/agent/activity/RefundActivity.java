/*
 * Shows the details of one refund. On creation it binds the views, sets the title and a starting
 * reload state, then requests the refund detail using the stored access token and the refund id
 * from the launching intent. A successful response fills the header text views and appends the
 * refund history entries to a shared list. An adapter, created on the first success, renders one
 * row per entry and picks which views are visible by who made the entry. Other response codes only
 * change the reload state, show a toast or send the user back to login.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.Base.ActivityCollctor;
import agent.whkj.com.agent.Base.BaseActivity;
import agent.whkj.com.agent.R;
import agent.whkj.com.agent.adapter.MyRecyclerViewAdapter;
import agent.whkj.com.agent.adapter.holder.ViewHolder;
import agent.whkj.com.agent.bean.RefundBean;
import agent.whkj.com.agent.util.HttpUtil;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class RefundActivity extends BaseActivity {

    @BindView(R.id.refund_finished_status)
    TextView refundFinishedStatus;
    @BindView(R.id.refund_type)
    TextView refundType;
    @BindView(R.id.refund_price)
    TextView refundOrderNo;
    @BindView(R.id.refund_work)
    TextView refundOrderPrice;
    /**
     * Stays null until the first successful response creates it. Later responses only notify it,
     * so it keeps rendering the same list instance.
     */
    private MyRecyclerViewAdapter adapter;
    /**
     * Shared with the adapter, which reads entries from it by position rather than from its own
     * item argument. Rows reflect this list only after it is filled and the adapter is set or
     * notified.
     */
    private List<RefundBean.Body.Fund> list = new ArrayList<>();
    @BindView(R.id.refund_list)
    RecyclerView refundList;
    @BindView(R.id.refund_title1)
    TextView refundTitle1;
    @BindView(R.id.refund_title2)
    TextView refundTitle2;
    @BindView(R.id.refund_layout)
    ScrollView Layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund);
        // Binding has to happen before init and getdate, because both use the bound views,
        // including the ScrollView passed to setReloadVisble.
        ButterKnife.bind(this);
        init();
        getdate();
    }

    private void getdate() {

        // Sends the access token from the private "config" preferences and the refund id as
        // key/value pairs to the refund detail endpoint. The id is the intent's int extra "id"
        // turned into text, so 57 is sent as "57", and a missing extra is sent as "0".
        new HttpUtil().putKeyCode("access_token",
                getSharedPreferences("config", MODE_PRIVATE).getString("access_token", ""))
                .putKeyCode("refund_id","" + getIntent().getIntExtra("id", 0)).AskHead
                ("a_api/Order/refundOrderDetail", new HttpUtil.OnDataListener() {

                    @Override
                    public void Error(String msg) {
                        // A failed request only switches the reload state to 2. No views are
                        // filled and no toast is shown.
                        setReloadVisble(Layout,2);

                    }

                    @Override
                    public void Success(String json) {
                        RefundBean bean = new Gson().fromJson(json, RefundBean.class);
                        // Response code 0 is the only case that fills the screen. The other codes
                        // handled below just change the reload state, toast or log out.
                        if (bean.getHeader().getRspCode() == 0) {
                            // Entries are appended, not replaced, before the adapter is created or
                            // notified further down.
                            list.addAll(bean.getBody().getList());
                            refundTitle2.setText("处理时间：" + bean.getBody().getDispose_time());
                            refundTitle1.setText(bean.getBody().getDesc());
                            String statusname = "";
                            // Maps the numeric order status to a label. Codes 5 and 6 both give
                            // "completed", and any unlisted code, such as 8, leaves the label as
                            // the empty string.
                            switch (bean.getBody().getOrder_status()) {
                                //订单的类型
                                case 1:
                                    statusname = "待预约";
                                    break;
                                case 2:
                                    statusname = "待师傅上门";
                                    break;
                                case 3:
                                    statusname = "待完工";
                                    break;
                                case 4:
                                    statusname = "待验收";
                                    break;
                                case 5:
                                    statusname = "已完成";
                                    break;
                                case 6:
                                    statusname = "已完成";
                                    break;
                                case 7:
                                    statusname = "已关闭";
                                    break;
                                case 13:
                                    statusname = "待提货";
                                    break;

                            }
                            refundFinishedStatus.setText(statusname);
                            // Appends the service attribute only when it is non-empty. For
                            // example, name "A" with attribute "B" shows "A | B", while an empty
                            // attribute shows just "A".
                            if (!bean.getBody().getOrder_service_attr().equals("")) {
                                refundType.setText(bean.getBody().getOrder_name() + " | " + bean.getBody().getOrder_service_attr());
                            } else {
                                refundType.setText(bean.getBody().getOrder_name());
                            }

                            // The layout ids do not match what they show: refund_price holds the
                            // order number and refund_work the price.
                            refundOrderNo.setText(bean.getBody().getOrder_no());
                            refundOrderPrice.setText(bean.getBody().getOrder_price());

                            // The adapter is built and attached once, on the first successful
                            // response. Later successes only call notifyDataSetChanged on the same
                            // list.
                            if (adapter == null) {
                                adapter = new MyRecyclerViewAdapter(list, RefundActivity.this, 	R.layout.item_refund) {
                                    @Override
                                    public void initialise(ViewHolder holder, Object o, int position) {

                                        // Row layout depends on who wrote the entry: 0 is the
                                        // user, 1 the master and 2 the platform. Each branch sets
                                        // only the views it needs to VISIBLE or GONE.
                                        switch (list.get(position).getUser_type()) {
                                            //0,用户  1,师傅 2平台
                                            case 0://用户
                                                holder.setStatus(R.id.item_chat_user, View.VISIBLE);
                                                holder.setStatus(R.id.item_refund_usertime, View.VISIBLE);
                                                holder.setStatus(R.id.item_refund_rightname, View.GONE);
                                                holder.setStatus(R.id.item_refund_mastertime, View.GONE);

                                                holder.setStatus(R.id.item_refund_statuslayout, View.GONE);
                                                holder.setText(R.id.item_refund_usertime, list.get(position).getCreate_date());
                                                // For user entries, info type 0 shows the refund
                                                // type, amount and remark blocks. Types 2 and 3 show
                                                // only a single info label, and any other type adds
                                                // nothing beyond the time.
                                                switch (list.get(position).getInfo_type()) {//2取消退款 3申请仲裁
                                                    case 0:
                                                        holder.setStatus(R.id.item_refund_typelayout, View.VISIBLE);
                                                        holder.setStatus(R.id.item_refund_moneylayout, View.VISIBLE);
                                                        holder.setStatus(R.id.item_refund_remarklayout, View.VISIBLE);
                                                        holder.setText(R.id.item_refund_moneytv, list.get(position).getRefund_price());
                                                        holder.setText(R.id.item_refund_remarktv, list.get(position).getRefund_remark());
                                                        // Refund type 0 reads as a partial refund. Every
                                                        // other value reads as a full refund.
                                                        holder.setText(R.id.item_refund_typetv,list.get(position).getRefund_type()==0?"部分退款":"全额退款");
                                                        break;
                                                    case 2:
                                                        holder.setText(R.id.item_refund_infotype,"取消退款");
                                                        holder.setStatus(R.id.item_refund_infotype, View.VISIBLE);
                                                        break;
                                                    case 3:
                                                        holder.setText(R.id.item_refund_infotype,"申请仲裁");
                                                        holder.setStatus(R.id.item_refund_infotype, View.VISIBLE);
                                                        break;

                                                }
                                                break;
                                            case 1://师傅（1同意退款，2不同意退款）
                                                holder.setStatus(R.id.item_refund_mastertime, View.VISIBLE);
                                                holder.setStatus(R.id.item_refund_rightname, View.VISIBLE);
                                                holder.setText(R.id.item_refund_rightname, "师傅");
                                                holder.setText(R.id.item_refund_mastertime, list.get(position).getCreate_date());
                                                // For master entries, status 1 shows "agreed" and
                                                // status 2 shows "refused" together with the
                                                // master's remark. Any other status shows only the
                                                // name and time.
                                                switch (list.get(position).getRefund_status()) {
                                                    case 1:
                                                        holder.setStatus(R.id.item_refund_statuslayout, View.VISIBLE);
                                                        holder.setText(R.id.item_refund_statustv,"同意退款");
                                                        break;
                                                    case 2:
                                                        holder.setStatus(R.id.item_refund_masterremarklayout, View.VISIBLE);
                                                        holder.setStatus(R.id.item_refund_statuslayout, View.VISIBLE);
                                                        holder.setText(R.id.item_refund_statustv,"不同意退款");
                                                        holder.setText(R.id.item_refund_masterremarktv,list.get(position).getRefund_master_remark());
                                                        break;
                                                }
                                                break;
                                            // Platform entries show the result remark, the handler
                                            // and the refund amount. The time is written into the
                                            // same text view that master entries use.
                                            case 2://平台
                                                holder.setText(R.id.item_refund_rightname, "平台");
                                                holder.setStatus(R.id.item_refund_rightname, View.VISIBLE);
                                                holder.setStatus(R.id.item_refund_serviceresultlayout, View.VISIBLE);
                                                holder.setStatus(R.id.item_refund_servicelayout, View.VISIBLE);
                                                holder.setStatus(R.id.item_refund_servicemoneylayout, View.VISIBLE);
                                                holder.setText(R.id.item_refund_mastertime, list.get(position).getCreate_date());
                                                holder.setText(R.id.item_refund_serviceresult, list.get(position).getRemark());
                                                holder.setText(R.id.item_refund_service, list.get(position).getDispose_by());
                                                holder.setText(R.id.item_refund_servicemoney, list.get(position).getRefund_price());
                                                break;
                                        }
                                    }
                                };
                                // Orientation is set on the manager after it is attached; the
                                // manager is still used vertically.
                                LinearLayoutManager manager = new LinearLayoutManager(RefundActivity.this);
                                refundList.setLayoutManager(manager);
                                manager.setOrientation(LinearLayoutManager.VERTICAL);
                                // Nested scrolling is turned off so the list does not scroll by
                                // itself inside a scrolling parent.
                                refundList.setNestedScrollingEnabled(false);
                                refundList.setAdapter(adapter);

                            } else {
                                adapter.notifyDataSetChanged();
                            }

                            // Reload state 1 is set only after the views and list have been
                            // filled.
                            setReloadVisble(Layout, 1);

                        }
                        // Each code is checked in its own if, but only one can match a given
                        // response. A code outside 0, 401, 100 and 1002 gets no handling at all.
                        if (bean.getHeader().getRspCode() == 401) {
                            setReloadVisble(Layout, 3);
                            ShowToast(bean.getHeader().getRspMsg());
                        }
                        if (bean.getHeader().getRspCode() == 100) {
                            ShowToast(bean.getHeader().getRspMsg());
                        }
                        // Code 1002 shows an expired-account toast and finishes all activities
                        // through ActivityCollctor, which returns the user to login.
                        if (bean.getHeader().getRspCode() == 1002) {
                            ShowToast("您的账号已过期~请重新登录~");
                            ActivityCollctor.finishallAndtoLogin();
                        }
                    }
                });


    }

    private void init() {
        // Sets the action bar title to "refund details" with a left button. Reload state 0 is set
        // before the request starts.
        showActionBarhasLeft("退款详情");
        setReloadVisble(Layout, 0);

    }

}
