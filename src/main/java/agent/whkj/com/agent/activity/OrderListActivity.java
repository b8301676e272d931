/*
 * Loads and renders pages of orders from the a_api/Order/order_list endpoint. onCreate binds
 * views, registers with EventBus and runs init, which turns the "type" extra into a status filter
 * and title and installs the refresh and load-more listeners. onResume, the reload button and both
 * listeners all go through getdate, which sends the token, page and status. On a successful reply
 * getdate copies each row into the shared list, builds the adapter on the first non-empty result
 * and toggles load-more from is_next. Reply code 1002 closes all activities and goes to login.
 * onDestroy unregisters from EventBus.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.Base.ActivityCollctor;
import agent.whkj.com.agent.Base.BaseActivity;
import agent.whkj.com.agent.R;
import agent.whkj.com.agent.adapter.HomeBaseAdapter;
import agent.whkj.com.agent.adapter.holder.ViewHolder;
import agent.whkj.com.agent.bean.OrderListBean;
import agent.whkj.com.agent.util.HttpUtil;
import agent.whkj.com.agent.util.MyUtil;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Paged order list, filtered by the status chosen from the "type" extra. Pages are appended to one
 * shared list, which is fetched on the first resume and refetched on a resume after a change.
 */
public class OrderListActivity extends BaseActivity {
    @BindView(R.id.view_smartlist_Recy)
    ListView viewSmartlistRecy;
    @BindView(R.id.view_smartlist_Smart)
    SmartRefreshLayout viewSmartlistSmart;
    @BindView(R.id.view_smartlist_layout)
    ConstraintLayout viewSmartlistLayout;
    /**
     * Created lazily by the first successful reply that leaves the list non-empty; while null,
     * onResume treats the screen as never loaded.
     */
    private HomeBaseAdapter adapter;
    /**
     * Sent as the status parameter and compared against "wait_hire" when rows are drawn; stays ""
     * if type matches no case in init.
     */
    private String status = "";
    /**
     * Read from the "type" extra with default 0, which matches no case and leaves status and title
     * empty.
     */
    private int type = 0;
    /**
     * Page number sent by getdate; refresh and the change flag reset it to 1, and load-more copies
     * nextpage into it.
     */
    private int page=1;
    /**
     * Only a reply that leaves the list non-empty updates this. That reply also creates the
     * adapter, so while the adapter is null this is still 1.
     */
    private int nextpage=1;
    /**
     * The adapter wraps this same list, so after clearing or appending only notifyDataSetChanged
     * is needed.
     */
    private List<OrderListBean.Body.Orderlist> list = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        // Registration is required for onEvent to receive posts; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        init();
    }
    /**
     * Once set, the next onResume empties the list, restarts from page 1 and clears the flag.
     */
    private boolean ischangedate=false;
    /**
     * Only the exact string "OrderListChangeDate" sets the flag; any other String event is
     * ignored. MAIN delivery keeps the write on the thread that reads it in onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event){
        if ("OrderListChangeDate".equals(event)){
            ischangedate=true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // State 0 is shown only when a fetch is about to start.
        if (ischangedate || adapter == null) setReloadVisble(viewSmartlistLayout,0);
        // With the flag set, the list is cleared and refetched from page 1. Otherwise only the
        // first resume, with no rows shown yet, requests nextpage (page 1); a later one keeps
        // the rows as they are.
        if (ischangedate){
            ischangedate=false;
            page = 1;
            // Clearing and notifying before the request keeps old rows from being shown while the
            // new page 1 loads.
            list.clear();
            if (adapter != null) adapter.notifyDataSetChanged();
            getdate();
        }else if (adapter == null) {
            // As noted for nextpage, this is 1 here, so the first load always starts at page 1.
            page=nextpage;
            getdate();
        }
        Log.e("当前页号",""+page);
    }

    /**
     * Reissues the request with the current page unchanged, so after a failed load-more the same
     * page is retried.
     */
    @OnClick(R.id.layoutLoadReload)
    public void onViewClicked() {
        getdate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void getdate(){
        // The token comes from the "config" preferences and is "" if none is stored; the page
        // number is sent as a string.
        new HttpUtil().putKeyCode("access_token",getSharedPreferences("config", Context.MODE_PRIVATE).getString("access_token",""))
                .putKeyCode("page", page+"").putKeyCode("status",status).AskHead("a_api/Order/order_list", new HttpUtil.OnDataListener() {
            @Override
            public void Error(String result) {
                // Any request failure shows state 2 and ends the refresh and load-more indicators.
                setReloadVisble(viewSmartlistLayout,2);
                if (viewSmartlistSmart.isRefreshing()) viewSmartlistSmart.finishRefresh();
                if (viewSmartlistSmart.isLoading()) viewSmartlistSmart.finishLoadMore();
            }

            @Override
            public void Success(String result) {
                // The reply is parsed in full before any code is checked; header and body are then
                // read from this bean.
                OrderListBean bean = new Gson().fromJson(result,OrderListBean.class);
                // Every reply ends a pull-to-refresh or load-more, whatever its code.
                if (viewSmartlistSmart.isRefreshing()) viewSmartlistSmart.finishRefresh();
                if (viewSmartlistSmart.isLoading()) viewSmartlistSmart.finishLoadMore();
                // Rows are appended only for code 0; other codes leave the list as it is.
                if (bean.getHeader().getRspCode()==0){
                    for (int i=0;i<bean.getBody().getList().size();i++){
                        // Each returned row is copied field by field into a new Orderlist before
                        // being added.
                        OrderListBean.Body.Orderlist order = new OrderListBean.Body.Orderlist(
                                bean.getBody().getList().get(i).getOrder_id(),
                                bean.getBody().getList().get(i).getOrder_name(),
                                bean.getBody().getList().get(i).getService_attr_name(),
                                bean.getBody().getList().get(i).getRelease_time(),
                                bean.getBody().getList().get(i).getCustomer(),
                                bean.getBody().getList().get(i).getCustomer_phone(),
                                bean.getBody().getList().get(i).getService_address(),
                                bean.getBody().getList().get(i).getService_type(),
                                bean.getBody().getList().get(i).getStatus(),
                                bean.getBody().getList().get(i).getOrder_price(),
                                bean.getBody().getList().get(i).getQuote_num(),
                                bean.getBody().getList().get(i).getService_log_num(),
                                bean.getBody().getList().get(i).getMaster_name(),
                                bean.getBody().getList().get(i).is_refund(),
                                bean.getBody().getList().get(i).getRefund_id(),
                                bean.getBody().getList().get(i).getRefund_desc(),
                                bean.getBody().getList().get(i).getStatus_desc(),
                                bean.getBody().getList().get(i).is_arrival());
                        // Appending makes pages accumulate; only refresh and the change flag empty
                        // the list first.
                        list.add(order);
                    }
                    // This tests the whole list, not this page. With 10 rows shown, an empty page
                    // 2 still updates nextpage and shows state 1.
                    if (list.size()>0){
                        nextpage=bean.getBody().getNext_page();
                        Log.e("下边页号",""+nextpage);
                        // The adapter is built once; later pages only notify it.
                        if (adapter==null){
                            adapter = new HomeBaseAdapter<OrderListBean.Body.Orderlist>(list, OrderListActivity.this, R.layout.item_orderlist) {

                                @Override
                                public void initialise(ViewHolder holder, final OrderListBean.Body.Orderlist item, int position) {
                                    holder.setText(R.id.orderlist_title,item.getStatus_desc());
                                    //带硬件单子
                                    if (!item.getService_attr_name().equals("")){
                                        holder.setText(R.id.orderlist_nameright,item.getService_attr_name());
                                        holder.setStatus(R.id.orderlist_namerightview,View.VISIBLE);
                                        holder.setStatus(R.id.orderlist_nameright,View.VISIBLE);
                                    }else {
                                        holder.setStatus(R.id.orderlist_nameright,View.GONE);
                                        holder.setStatus(R.id.orderlist_namerightview,View.GONE);
                                    }
                                    //判断退款
                                    if (!item.getRefund_desc().equals("")){
                                        holder.setStatus(R.id.orderlist_titletype,View.VISIBLE);
                                        // The refund description is shown in parentheses, e.g.
                                        // "(x)" for "x".
                                        holder.setText(R.id.orderlist_titletype,"("+item.getRefund_desc()+")");
                                    }else {
                                        holder.setStatus(R.id.orderlist_titletype,View.GONE);
                                    }
                                    // Only the wait_hire list sets up the quote button and hides
                                    // the master name and price.
                                    if (status.equals("wait_hire")){
                                        // A quote count above 0 selects the highlighted
                                        // background; 0 selects the dark one.
                                        if (item.getQuote_num()>0){
                                            holder.setbackgrand(R.id.orderlist_quote_num,R.mipmap.orderlistbtbgrd);
                                        }else {
                                            holder.setbackgrand(R.id.orderlist_quote_num,R.mipmap.orderlistbtbgblack);
                                        }
                                        holder.setClickListener(R.id.orderlist_quote_num, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // Navigation runs only when
                                                // MyUtil.isClickAllowed() returns true. The same
                                                // guard wraps every click in this row.
                                                if (MyUtil.isClickAllowed()){
                                                    StartActivity(OfferMasterListActivity.class,"id",item.getOrder_id());
                                                }
                                            }
                                        });
                                        // e.g. a quote_num of 3 gives "3个报价".
                                        holder.setText(R.id.orderlist_quote_num,item.getQuote_num()+"个报价");
                                        holder.setStatus(R.id.orderlist_quote_num,View.VISIBLE);
                                        holder.setStatus(R.id.orderlist_mastername,View.GONE);
                                        holder.setStatus(R.id.orderlist_order_price,View.GONE);
                                    }
                                    holder.setText(R.id.orderlist_order_name,item.getOrder_name());
                                    // An empty master name writes "" so a recycled row does not
                                    // keep another order's name.
                                    if (!"".equals(item.getMaster_name())){
                                        holder.setText(R.id.orderlist_mastername, "服务师傅:  "+item.getMaster_name());
                                    }else {
                                        holder.setText(R.id.orderlist_mastername, "");
                                    }
                                    holder.setText(R.id.orderlist_release_time,"发布时间:  "+ item.getRelease_time());
                                    // e.g. a price of 120 gives "订单金额:  120元".
                                    holder.setText(R.id.orderlist_order_price, "订单金额:  "+item.getOrder_price()+"元");
                                    // Phone and address come from list.get(position), while the name
                                    // comes from item.
                                    holder.setText(R.id.orderlist_username, "客户:  "+ item.getCustomer() + " " +list.get(position).getCustomer_phone()+" "+list.get(position).getService_address());


                                    // With at least one service log entry the text turns blue and
                                    // the arrow uses the blue image; with 0 both are gray.
                                    if (item.getService_log_num()>0){
                                        holder.settextcolor(R.id.item_service_sum, Color.parseColor("#005BEA"));
                                        holder.setbackgrand(R.id.item_service_sumright,R.mipmap.orderlistrightblue);
                                    }else {
                                        holder.setbackgrand(R.id.item_service_sumright,R.mipmap.orderlistrightbla);
                                        holder.settextcolor(R.id.item_service_sum, getResources().getColor(R.color.case_gray));
                                    }
                                    holder.setClickListener(R.id.item_service_sum, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (MyUtil.isClickAllowed()){
                                                StartActivity(ServiceLogActivity.class, "id", item.getOrder_id());
                                            }
                                        }
                                    });
                                    // e.g. 2 log entries give "客服跟进记录2次".
                                    holder.setText(R.id.item_service_sum, "客服跟进记录" + item.getService_log_num() + "次");
                                    // The refund button shows only when is_refund is 1, and its
                                    // click opens RefundActivity with refund_id.
                                    if (item.is_refund()==1){
                                        holder.setStatus(R.id.item_orderlist_look,View.VISIBLE);
                                    }else {
                                        holder.setStatus(R.id.item_orderlist_look,View.GONE);
                                    }
                                    // Status 7 or 99 hides the price line; other rows show it,
                                    // except on the wait_hire list, which hides it above.
                                    if (item.getStatus()==7||list.get(position).getStatus()==99){
                                        holder.setStatus(R.id.orderlist_order_price,View.GONE);
                                    }else if (!status.equals("wait_hire")){
                                        holder.setStatus(R.id.orderlist_order_price,View.VISIBLE);
                                    }
                                    //判断类型
                                    holder.setClickListener(R.id.orderlist_contlayout, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (MyUtil.isClickAllowed()){
                                                // service_type 0 opens FinishedOrderActivity and 1
                                                // opens HardOrderActivity; any other value does
                                                // nothing.
                                                switch (item.getService_type()){
                                                    case 0:
                                                        StartActivity(FinishedOrderActivity.class, "id", item.getOrder_id());
                                                        break;
                                                    case 1:
                                                        StartActivity(HardOrderActivity.class,"id",item.getOrder_id());
                                                        break;
                                                }
                                            }
                                        }
                                    });
                                    holder.setClickListener(R.id.item_orderlist_look, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (MyUtil.isClickAllowed()){
                                                StartActivity(RefundActivity.class,"id",item.getRefund_id());
                                            }
                                        }
                                    });

                                }
                            };
                            viewSmartlistRecy.setAdapter(adapter);
                        }else {
                            adapter.notifyDataSetChanged();
                        }
                        // is_next 0 turns load-more off; any other value turns it on.
                        if (bean.getBody().is_next()==0){
                            viewSmartlistSmart.setEnableLoadMore(false);
                        }else {
                            viewSmartlistSmart.setEnableLoadMore(true);
                        }
                        // State 1 means the list has rows; state 3 below is used only when a
                        // code-0 reply leaves the list empty.
                        setReloadVisble(viewSmartlistLayout,1);
                    }else {
                        setReloadVisble(viewSmartlistLayout, 3);
                    }

                }
                // These checks run independently of the code-0 branch; codes 100 and 401 show the
                // server's message as a toast.
                if (bean.getHeader().getRspCode()==100){
                    ShowToast(bean.getHeader().getRspMsg());
                }
                if (bean.getHeader().getRspCode() == 401) {
                    ShowToast(bean.getHeader().getRspMsg());
                }
                // Code 1002 shows a fixed expired-login toast and then finishes all activities and
                // goes to login.
                if (bean.getHeader().getRspCode() == 1002) {
                    ShowToast("账号已过期~请重新登录~");
                    ActivityCollctor.finishallAndtoLogin();
                }

            }
        });
    }


     private void init() {
        type= getIntent().getIntExtra("type",0);
        String Title="";
        // Maps 1 to 9 onto a status string and title, e.g. type 4 gives "wait_visit"; any other
        // value leaves both "".
        switch (type){
            case 1:
                status="wait_hire";
                Title="待雇佣";
                break;
            case 2:
                status="wait_appointment";
                Title="待预约";
                break;
            case 3:
                status="wait_pick_up";
                Title="待提货";
                break;
            case 4:
                status="wait_visit";
                Title="待上门";
                break;
            case 5:
                status="wait_complete";
                Title="待完工";
                break;
            case 6:
                status="wait_accept";
                Title="待验收";
                break;
            case 7:
                status="cancel";
                Title="已取消";
                break;
            case 8:
                status="close";
                Title="已关闭";
                break;
            case 9:
                status="finish";
                Title="已完成";
                break;
        }
        showActionBarhasLeft(Title);
        viewSmartlistSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the page number from the last non-empty reply, and its rows are
                // appended after those already shown.
                page=nextpage;
                Log.e("当前页号",""+page);
                getdate();
            }
        });
        viewSmartlistSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh empties the list and restarts at page 1; nextpage is not reset here, but
                // a non-empty reply overwrites it.
                list.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
                page=1;
                getdate();
            }
        });
    }

}
