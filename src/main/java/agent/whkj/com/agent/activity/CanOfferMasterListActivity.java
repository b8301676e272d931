/*
 * Lists the masters who can quote on one order, whose id comes from the "id" intent extra, and
 * lets the user call a master or open their page. getdate posts the current page, appends the
 * returned masters to the shared list and sets page to the server's next page, so each load-more
 * asks for the following page. Pull-to-refresh empties the list and restarts from page 1. The
 * adapter is built once, on the first non-empty reply, and reads items straight from the same
 * list, so changes to the list must be followed by notifyDataSetChanged. Calling a master needs
 * the CALL_PHONE permission, which is requested on demand.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.Base.ActivityCollctor;
import agent.whkj.com.agent.Base.BaseActivity;
import agent.whkj.com.agent.R;
import agent.whkj.com.agent.adapter.ListDateAdapter;
import agent.whkj.com.agent.adapter.holder.ViewHolder;
import agent.whkj.com.agent.bean.CanOfferMasterBean;
import agent.whkj.com.agent.util.HttpUtil;
import agent.whkj.com.agent.util.MyUtil;
import agent.whkj.com.agent.util.PermissionsUtils;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 该类为能接的师傅列表(报价列表)
 */
public class CanOfferMasterListActivity extends BaseActivity {

    @BindView(R.id.view_smartlist_Recy)
    ListView viewSmartlistRecy;
    @BindView(R.id.view_smartlist_Smart)
    SmartRefreshLayout viewSmartlistSmart;
    @BindView(R.id.view_smartlist_layout)
    ConstraintLayout viewSmartlistLayout;

    private ListDateAdapter adapter;
    /**
     * The page sent with the next request: 0 for the first load, 1 after a refresh, and otherwise
     * the next_page that the last successful reply gave.
     */
    private int page = 0;
    /**
     * Shared with the adapter, which indexes into it by position. Replies append to it and refresh
     * clears it.
     */
    private List<CanOfferMasterBean.Body.Master> list = new ArrayList<CanOfferMasterBean.Body.Master>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stafflist);
        ButterKnife.bind(this);
        init();
        // The first page loads as soon as the views are bound and the listeners are set.
        getdate();
    }


    private void getdate() {
        new HttpUtil()
                .putKeyCode("access_token", getSharedPreferences("config", Context.MODE_PRIVATE).getString("access_token", ""))
                .putKeyCode("order_id", getIntent().getIntExtra("id", 0) + "")
                .putKeyCode("page", page + "")
                .AskHead("a_api/Order/can_quote_list", new HttpUtil.OnDataListener() {
                    @Override
                    public void Error(String error) {
                        ShowToast("网络连接失败~请检查您的网络~");
                        // A failed request switches the layout to state 2 and closes any running
                        // refresh or load-more, so the indicator does not keep spinning.
                        setReloadVisble(viewSmartlistLayout, 2);
                        if (viewSmartlistSmart.isRefreshing()) viewSmartlistSmart.finishRefresh();
                        if (viewSmartlistSmart.isLoading()) viewSmartlistSmart.finishLoadMore();
                    }

                    @Override
                    public void Success(String info) {
                        CanOfferMasterBean headers = new Gson().fromJson(info, CanOfferMasterBean.class);
                        // Every reply ends a pull-to-refresh or load-more, whatever its code.
                        if (viewSmartlistSmart.isRefreshing()) viewSmartlistSmart.finishRefresh();
                        if (viewSmartlistSmart.isLoading()) viewSmartlistSmart.finishLoadMore();
                        switch (headers.getHeader().getRspCode()) {
                            case 0:
                                //获取
                                page = headers.getBody().getNext_page();
                                list.addAll(headers.getBody().getList());
                                // This is the size of the whole accumulated list. A load-more that
                                // returns nothing still keeps state 1 when earlier pages had
                                // items; only an empty list overall gives state 3.
                                if (list.size() > 0) {
                                    if (adapter == null) {
                                        //创建
                                        adapter = new ListDateAdapter(list, CanOfferMasterListActivity.this, R.layout.item_canoffermaster) {
                                            @Override
                                            public void initialise(ViewHolder holder, Object itemdate, int position) {
                                                //设置数据
                                                holder.setText(R.id.item_canoffer_name, list.get(position).getMaster_name());
                                                holder.setText(R.id.item_canoffer_goodtype, list.get(position).getService_name());
                                                // A deposit of "0.00" or "0" hides the deposit
                                                // block; any other string, such as "50.00", is shown
                                                // as it is.
                                                if (list.get(position).getDeposit_money().equals("0.00") || list.get(position).getDeposit_money().equals("0")) {
                                                    //不显示
                                                    holder.setStatus(R.id.item_canoffer_bao, View.GONE);
                                                } else {
                                                    holder.setText(R.id.item_canoffer_baomaney, list.get(position).getDeposit_money());
                                                    holder.setStatus(R.id.item_canoffer_bao, View.VISIBLE);
                                                }
                                                holder.glideimage(R.id.item_canoffer_icon, list.get(position).getHead_img(), R.mipmap.mastericonimg);
                                                holder.setClickListener(R.id.item_canoffer_phone, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        //打电话
                                                        if (!PermissionsUtils.lacksPermissions(CanOfferMasterListActivity.this, permissionsREAD)) {
                                                            MyUtil.callPhone(CanOfferMasterListActivity.this, list.get(position).getPhone());
                                                        } else {
                                                            //请求授权
                                                            PermissionsUtils.getInstance().chekPermissions(CanOfferMasterListActivity.this, permissionsREAD, permissionsResult);
                                                        }
                                                    }
                                                });
                                                holder.setClickListener(R.id.item_canoffer_layout, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        //点击师傅
                                                        if (MyUtil.isClickAllowed()) {
                                                            StartActivity(MasterActivity.class, "id", list.get(position).getMaster_id());
                                                        }
                                                    }
                                                });
                                            }
                                        };
                                        viewSmartlistRecy.setAdapter(adapter);
                                    } else {
                                        // Later replies only refresh the existing adapter, which
                                        // already reads from list.
                                        adapter.notifyDataSetChanged();
                                    }
                                    //显示布局
                                    setReloadVisble(viewSmartlistLayout, 1);
                                } else {
                                    //重试
                                    setReloadVisble(viewSmartlistLayout, 3);
                                }
                                break;
                            // Code 100 shows the server message and leaves the list and the layout
                            // state as they were.
                            case 100:
                                ShowToast(headers.getHeader().getRspMsg());
                                break;
                            case 401:
                                ShowToast(headers.getHeader().getRspMsg());
                                //重试
                                setReloadVisble(viewSmartlistLayout, 3);
                                break;
                            case 1002:
                                ShowToast("您的账号已过期~请重新登录~");
                                ActivityCollctor.finishallAndtoLogin();
                                break;

                        }
                    }
                });
    }

    private void init() {
        // Starts in state 0 until the first reply decides the layout.
        setReloadVisble(viewSmartlistLayout, 0);
        showActionBarhasLeft("可报价师傅");
        viewSmartlistSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The adapter is told at once, so the ListView does not ask for positions that the
                // cleared list no longer has while the new page loads.
                list.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
                // Refresh restarts at page 1, and the reply then moves page on from there.
                page = 1;
                getdate();
            }
        });
        viewSmartlistSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more reuses the page left by the last reply and does not clear the list.
                getdate();
            }
        });
    }

    /**
     * The permission that is checked, and requested if missing, before a call is placed.
     */
    public String[] permissionsREAD = new String[]{
            Manifest.permission.CALL_PHONE,
    };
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
        // Forwarded so PermissionsUtils can report the grant or the refusal through
        // permissionsResult.
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
