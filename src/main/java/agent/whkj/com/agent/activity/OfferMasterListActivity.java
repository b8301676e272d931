/*
 * Shows the quotes that masters have made on one order, page by page, with pull-to-refresh and
 * load-more. onCreate binds the views, init wires the refresh and load-more listeners, and getdate
 * posts the order id from the "id" intent extra and the current page to the quote list endpoint.
 * Each reply is appended to the list field, which feeds a list adapter built on the first reply
 * that leaves the list non-empty. A row can open the master's page, open a price change screen or
 * delete its quote; the last two are gated by flags saved in preferences. After a successful
 * delete, the rows and page are reset and page 1 is fetched again.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.Base.ActivityCollctor;
import agent.whkj.com.agent.Base.BaseActivity;
import agent.whkj.com.agent.R;
import agent.whkj.com.agent.adapter.ListDateAdapter;
import agent.whkj.com.agent.adapter.holder.ViewHolder;
import agent.whkj.com.agent.bean.Headers;
import agent.whkj.com.agent.bean.OfferMasterBean;
import agent.whkj.com.agent.myview.ConfirmDialog;
import agent.whkj.com.agent.util.HttpUtil;
import agent.whkj.com.agent.util.MyUtil;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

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

public class OfferMasterListActivity extends BaseActivity {

    @BindView(R.id.offermaster_sum)
    TextView offermasterSum;
    @BindView(R.id.view_smartlist_Recy)
    ListView viewSmartlistRecy;
    @BindView(R.id.view_smartlist_Smart)
    SmartRefreshLayout viewSmartlistSmart;
    @BindView(R.id.offermaster_cansum)
    TextView offermasterCansum;
    @BindView(R.id.offermaster_layout)
    LinearLayout Layout;
    /**
     * Page number sent with the next request. It starts at 1 and is reset to 1 by refresh and
     * after a delete. Otherwise it changes only to the server's next_page, after a reply that
     * leaves the list non-empty. Load-more and the reload button resend whatever value it holds.
     */
    private int page = 1;
    /**
     * Rows gathered across all fetched pages. The field is only cleared and appended, never
     * reassigned, and the row binder reads items from it by position.
     */
    private List<OfferMasterBean.Body.Master> list = new ArrayList<>();
    /**
     * Built on the first reply that leaves the list non-empty and null until then, which is why
     * the refresh listener checks it before notifying.
     */
    private ListDateAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offermaster);
        // Binding has to come before init and getdate, since both use the bound views straight
        // away.
        ButterKnife.bind(this);
        init();
        getdate();
    }


    /**
     * Posts the access token saved under "config", the order id (0 when the intent has no "id"
     * extra) and the page, then handles the reply in the listener. It is called from onCreate,
     * refresh, load-more, the reload button and a successful delete.
     */
    private void getdate() {
        new HttpUtil()
                .putKeyCode("access_token", getSharedPreferences("config", MODE_PRIVATE).getString("access_token", ""))
                .putKeyCode("order_id", "" + getIntent().getIntExtra("id", 0))
                .putKeyCode("page", "" + page)
                .AskHead("a_api/Order/quote_list", new HttpUtil.OnDataListener() {
                    @Override
                    public void Error(String message) {
                        // A failed request switches the layout to reload state 2 and ends any
                        // refresh or load-more in progress, so the refresh layout does not stay in
                        // its loading state.
                        setReloadVisble(Layout, 2);//网络连接错误
                        if (viewSmartlistSmart.isRefreshing()) viewSmartlistSmart.finishRefresh();
                        if (viewSmartlistSmart.isLoading()) viewSmartlistSmart.finishLoadMore();
                    }

                    @Override
                    public void Success(String json) {
                        // The reply is parsed once, and its header code picks which branch below
                        // runs. They are separate if blocks, so one matches for codes 0, 401, 100
                        // and 1002, and none matches for any other code.
                        OfferMasterBean bean = new Gson().fromJson(json, OfferMasterBean.class);
                        // Every reply ends a pull-to-refresh or load-more, whatever its code; any
                        // code but 0 skips the list update.
                        if (viewSmartlistSmart.isRefreshing()) viewSmartlistSmart.finishRefresh();
                        if (viewSmartlistSmart.isLoading()) viewSmartlistSmart.finishLoadMore();
                        if (bean.getHeader().getRspCode() == 0) {
                            // Each returned item is copied field by field into a new Master and
                            // appended, so a load-more adds to the rows already shown rather than
                            // replacing them.
                            for (int i = 0; i < bean.getBody().getList().size(); i++) {
                                list.add(new OfferMasterBean.Body.Master(bean.getBody().getList().get(i).getMaster_id(), bean.getBody().getList().get(i).getMaster_name(), bean.getBody().getList().get(i).getHead_img(), bean.getBody().getList().get(i).getQuote_id(), bean.getBody().getList().get(i).getPrice(), bean.getBody().getList().get(i).getDesc()));
                            }
                            // Both counts come from the latest reply and overwrite the values from
                            // earlier pages.
                            offermasterSum.setText(bean.getBody().getQuote_count() + "");//报价次数
                            offermasterCansum.setText(bean.getBody().getCan_quote_count() + "位师傅可报价");//可报价人数
                            // This tests the gathered list, not this reply. If page 1 gave 3 rows
                            // and the next page gives none, size is still 3, so the page still
                            // advances and the normal view stays. Only an empty list after a reply
                            // shows state 3, and then page is left unchanged.
                            if (list.size() > 0) {
                                // Example: if page 1 returns next_page 2, the next load-more asks
                                // for page 2.
                                page = bean.getBody().getNext_page();
                                if (adapter == null) {
                                    // The adapter is created once over the list; later replies
                                    // only call notifyDataSetChanged.
                                    adapter = new ListDateAdapter<OfferMasterBean.Body.Master>(list, OfferMasterListActivity.this, R.layout.item_offermaster) {
                                        @Override
                                        public void initialise(ViewHolder holder, OfferMasterBean.Body.Master master, final int position) {
                                            holder.setText(R.id.item_offermaster_name, list.get(position).getMaster_name());
                                            holder.setText(R.id.item_offermaster_maney, "报价：" + list.get(position).getPrice());
                                            if (!"".equals(list.get(position).getDesc())) {
                                                holder.setText(R.id.item_offermaster_ask, "留言：" + list.get(position).getDesc());
                                                holder.setStatus(R.id.item_offermaster_ask, View.VISIBLE);
                                            } else {
                                                holder.setStatus(R.id.item_offermaster_ask, View.GONE);
                                            }
                                            holder.glideimage(R.id.item_offermaster_icon, list.get(position).getHead_img());
                                            // Tapping the row opens MasterActivity with the row's
                                            // master id as the "id" extra.
                                            holder.setClickListener(R.id.item_offermaster_layout, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Opens only when isClickAllowed returns true, so
                                                    // it acts as the pass condition for a click.
                                                    if (MyUtil.isClickAllowed()) {
                                                        StartActivity(MasterActivity.class, "id", list.get(position).getMaster_id());
                                                    }
                                                }
                                            });

                                            // The change and delete buttons depend on integer
                                            // flags in the "config" preferences, which are read
                                            // again each time a row is bound. Only the value 1
                                            // shows a button, and a missing flag counts as 0.
                                            if (getSharedPreferences("config", MODE_PRIVATE).getInt("can_update_quote", 0) == 1) {
                                                holder.setStatus(R.id.item_offermaster_change, View.VISIBLE);
                                                holder.setClickListener(R.id.item_offermaster_change, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        if (MyUtil.isClickAllowed()) {
                                                            // Hands the master id, the quote id and the current
                                                            // price to the change screen as extras.
                                                            Intent intent = new Intent(OfferMasterListActivity.this, ChangeMoneyActivity.class);
                                                            intent.putExtra("id", list.get(position).getMaster_id());
                                                            intent.putExtra("quote_id", list.get(position).getQuote_id());
                                                            intent.putExtra("money", list.get(position).getPrice());
                                                            startActivity(intent);
                                                        }
                                                    }
                                                });
                                            } else {
                                                holder.setStatus(R.id.item_offermaster_change, View.GONE);
                                            }

                                            // Like the change button, delete is made VISIBLE
                                            // explicitly, so a recycled view hidden earlier can
                                            // show again.
                                            if (getSharedPreferences("config", MODE_PRIVATE).getInt("can_delete", 0) == 1) {
                                                holder.setStatus(R.id.item_offermaster_delete, View.VISIBLE);
                                                holder.setClickListener(R.id.item_offermaster_delete, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        if (MyUtil.isClickAllowed()) {
                                                            // The dialog is shown and then given its listener.
                                                            // Confirm sends the delete request, and cancel only
                                                            // dismisses the dialog.
                                                            final ConfirmDialog dialog = new ConfirmDialog(OfferMasterListActivity.this, "温馨提示", "您确定要删除这条报价记录吗?", "取消", "确定");
                                                            dialog.show();
                                                            dialog.setClicklistener(new ConfirmDialog.ClickListenerInterface() {
                                                                @Override
                                                                public void doConfirm() {
                                                                    // Deletes the quote whose id is in the row at this
                                                                    // position, using the same saved access token.
                                                                    new HttpUtil()
                                                                            .putKeyCode("access_token", getSharedPreferences("config", MODE_PRIVATE).getString("access_token", ""))
                                                                            .putKeyCode("quote_id", "" + list.get(position).getQuote_id())
                                                                            .AskHead("a_api/Order/delete_quote", new HttpUtil.OnDataListener() {
                                                                                @Override
                                                                                public void Error(String message) {
                                                                                    ShowToast("网络连接失败~请检查您的网络~");
                                                                                }

                                                                                @Override
                                                                                public void Success(String json) {
                                                                                    Headers headers = new Gson().fromJson(json, Headers.class);
                                                                                    // On code 0 the rows are cleared and the adapter
                                                                                    // notified before page 1 is fetched again, so the
                                                                                    // removed quote is not shown while the request runs.
                                                                                    // The "OrderListChangeDate" string is then posted on
                                                                                    // the default EventBus, and the dialog is dismissed
                                                                                    // only in this branch.
                                                                                    if (headers.getHeader().getRspCode() == 0) {
                                                                                        ShowToast("删除报价成功~");
                                                                                        list.clear();
                                                                                        adapter.notifyDataSetChanged();
                                                                                        page = 1;
                                                                                        getdate();
                                                                                        EventBus.getDefault().post("OrderListChangeDate");
                                                                                        dialog.dismiss();
                                                                                    }
                                                                                    // Codes 401 and 100 show the server's own message.
                                                                                    // Code 1002 shows a fixed expiry notice and calls
                                                                                    // finishallAndtoLogin.
                                                                                    if (headers.getHeader().getRspCode() == 401) {
                                                                                        ShowToast(headers.getHeader().getRspMsg());
                                                                                    }
                                                                                    if (headers.getHeader().getRspCode() == 100) {
                                                                                        ShowToast(headers.getHeader().getRspMsg());
                                                                                    }
                                                                                    if (headers.getHeader().getRspCode() == 1002) {
                                                                                        ShowToast("您的账号已过期~请重新登录~");
                                                                                        ActivityCollctor.finishallAndtoLogin();
                                                                                    }
                                                                                }
                                                                            });

                                                                }

                                                                @Override
                                                                public void doCancel() {
                                                                    dialog.dismiss();
                                                                }
                                                            });
                                                        }
                                                    }
                                                });
                                            } else {
                                                holder.setStatus(R.id.item_offermaster_delete, View.GONE);
                                            }
                                        }
                                    };
                                    viewSmartlistRecy.setAdapter(adapter);
                                } else adapter.notifyDataSetChanged();
                                // An is_next of 0 turns load-more off, and any other value turns
                                // it on, so a refresh after the last page enables it again.
                                if (bean.getBody().is_next() == 0) {
                                    viewSmartlistSmart.setEnableLoadMore(false);
                                } else viewSmartlistSmart.setEnableLoadMore(true);
                                setReloadVisble(Layout, 1);//显示正常样式
                            } else setReloadVisble(Layout, 3);//显示空样式
                        }
                        // Same handling as the delete reply: 401 and 100 show the server's message
                        // in a toast, and 1002 shows a fixed notice and calls finishallAndtoLogin.
                        if (bean.getHeader().getRspCode() == 401) {
                            ShowToast(bean.getHeader().getRspMsg());
                        }
                        if (bean.getHeader().getRspCode() == 100) {
                            ShowToast(bean.getHeader().getRspMsg());
                        }
                        if (bean.getHeader().getRspCode()==1002){
                            ShowToast("您的账号已过期~请重新登录~");
                            ActivityCollctor.finishallAndtoLogin();
                        }
                    }
                });
    }

    /**
     * Sets the title bar, puts the layout in reload state 0 until the first reply arrives, removes
     * the list divider and wires the refresh and load-more listeners.
     */
    private void init() {
        showActionBarhasLeft("报价师傅");
        setReloadVisble(Layout, 0);
        viewSmartlistRecy.setDivider(null);
        viewSmartlistSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts again from page 1. It clears the rows and notifies the adapter
                // before fetching, so old rows are not kept next to the new first page.
                page = 1;
                list.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
                getdate();
            }
        });
        viewSmartlistSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more uses the page as set by the last reply and clears nothing, so the new
                // rows are appended.
                getdate();
            }
        });

    }

    @OnClick({R.id.offermaster_cansum, R.id.Reloadbt})
    public void onViewClicked(View view) {
        // Both clicks go through isClickAllowed, and the binding class also wraps them in
        // debouncing listeners.
        if ((MyUtil.isClickAllowed())) {
            switch (view.getId()) {
                case R.id.offermaster_cansum:
                    // Opens the list of masters who can quote, passing the same order id from the
                    // intent.
                    StartActivity(CanOfferMasterListActivity.class, "id", getIntent().getIntExtra("id", 0));
                    break;
                case R.id.Reloadbt:
                    // Reload fetches the current page again and keeps the rows already in the
                    // list.
                    getdate();
                    break;
            }
        }
    }
}
