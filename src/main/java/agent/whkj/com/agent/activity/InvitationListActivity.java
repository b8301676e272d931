/*
 * Shows a paged, pull-to-refresh list of either invited masters or invited users, chosen by the
 * "type" extra. init reads the type, sets the title and hooks refresh and load-more to getdate.
 * getdate requests the current page for that type, appends the Gson-parsed rows to the matching
 * list, advances page from the server's next_page and turns load-more on or off from is_next.
 * Refresh clears both lists and restarts from page 1. Load-more and the reload button just call
 * getdate again with the current page. The adapter is created on the first successful page and is
 * only notified after that.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.Base.ActivityCollctor;
import agent.whkj.com.agent.Base.BaseActivity;
import agent.whkj.com.agent.R;
import agent.whkj.com.agent.adapter.ListDateAdapter;
import agent.whkj.com.agent.adapter.holder.ViewHolder;
import agent.whkj.com.agent.bean.InvitationMasterBean;
import agent.whkj.com.agent.bean.InvitationUserBean;
import agent.whkj.com.agent.bean.MasterListBean;
import agent.whkj.com.agent.util.HttpUtil;
import agent.whkj.com.agent.util.MyUtil;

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

public class InvitationListActivity extends BaseActivity {

    @BindView(R.id.invitation_tv)
    TextView invitationTv;
    @BindView(R.id.view_smartlist_Recy)
    ListView viewSmartlistRecy;
    @BindView(R.id.view_smartlist_Smart)
    SmartRefreshLayout viewSmartlistSmart;
    @BindView(R.id.invitationlist_layout)
    LinearLayout invitationlistLayout;
    /**
     * Type 0 means masters and 1 means users; it is fixed once in init and selects the branch of
     * getdate for the rest of the activity's life.
     */
    private int type = 0;
    /**
     * Page number sent with the next request. It starts at 1, is replaced only by a successful
     * reply's next_page, and is reset to 1 on refresh, so failed requests leave it unchanged for a
     * retry.
     */
    private int page = 1;
    /**
     * Created lazily by the first successful reply, over whichever list matches type; after that,
     * new data is shown only through notifyDataSetChanged.
     */
    private ListDateAdapter adapter;
    /**
     * Accumulates every loaded page. The list is only cleared and appended to, never reassigned,
     * so the adapter built over it keeps seeing the same object. Only the list matching type is
     * ever filled.
     */
    private List<InvitationUserBean.Body.User> Userlist = new ArrayList<>();
    private List<MasterListBean.Body.Master> Masterlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_list);
        // Views must be bound before init, which uses the refresh layout, and init must run before
        // getdate, which reads type.
        ButterKnife.bind(this);
        init();
        getdate();
    }


    /**
     * Sends one request for the current page of the list chosen by type; a type other than 0 or 1
     * sends nothing. Both branches share the same structure and differ only in endpoint, bean
     * class, list, header text and row layout.
     */
    private void getdate() {
        switch (type) {
            case 0: {
                // The stored access token and the current page number are sent as string
                // parameters.
                new HttpUtil().putKeyCode("access_token", getSharedPreferences("config", MODE_PRIVATE).getString("access_token", ""))
                        .putKeyCode("page", page + "")
                        .AskHead("a_api/Staff/invite_master", new HttpUtil.OnDataListener() {
                            @Override
                            public void Error(String msg) {
                                // On a network failure, both indicators are finished because the
                                // request may have come from either a refresh or a load-more.
                                // Reload state 2 is then set.
                                viewSmartlistSmart.finishRefresh();
                                viewSmartlistSmart.finishLoadMore();
                                setReloadVisble(invitationlistLayout, 2);
                                ShowToast("网络连接失败~请检查您的网络~");

                            }

                            @Override
                            public void Success(String data) {
                                Gson gson = new Gson();
                                InvitationMasterBean MasterBean = gson.fromJson(data, InvitationMasterBean.class);
                                // Code 0 appends the data, 1002 sends the user back to login, and
                                // 401 and 100 finish the indicators with reload state 3; any other
                                // code changes nothing, including the indicators.
                                switch (MasterBean.getHeader().getRspCode()) {
                                    case 0:
                                        // New rows are appended to those already loaded, and page
                                        // becomes the server's next_page. For example, after page
                                        // 1 returns next_page 2, the next load-more requests page
                                        // 2 and adds its rows below the first ones.
                                        Masterlist.addAll(MasterBean.getBody().getList());
                                        page = MasterBean.getBody().getNext_page();
                                        invitationTv.setText("共邀请" + MasterBean.getBody().getMaster_count() + "位师傅");

                                        // Only the first success builds and attaches an adapter;
                                        // later pages and refreshes reuse it, because the list it
                                        // wraps is the same object that was just appended to.
                                        if (adapter == null) {
                                            adapter = new ListDateAdapter(Masterlist, InvitationListActivity.this, R.layout.item_masterlist) {
                                                @Override
                                                public void initialise(ViewHolder holder, Object mData, final int position) {
                                                    // Each row reads its data from Masterlist by
                                                    // position rather than from mData, so the list
                                                    // contents at bind time decide what is shown.
                                                    holder.setText(R.id.item_masterlist_username, Masterlist.get(position).getMaster_name());
                                                    holder.setText(R.id.item_masterlist_money, Masterlist.get(position).getDeposit_money());
                                                    holder.setText(R.id.item_masterlist_userkind, Masterlist.get(position).getService_class());
                                                    holder.setText(R.id.item_masterlist_addtime, Masterlist.get(position).getRegister_time());
                                                    holder.setText(R.id.item_masterlist_usergood, Masterlist.get(position).getService_count() + "次服务    " + "好评率" + Masterlist.get(position).getFavorable_rate());

                                                    // Status 0 makes the badge visible; any other status
                                                    // hides it, as rows are recycled.
                                                    if (Masterlist.get(position).getStatus() == 0)
                                                        holder.setImagevisi(R.id.item_masterlist_is);
                                                    else holder.setStatus(R.id.item_masterlist_is, View.GONE);
                                                    holder.glideimage(R.id.item_masterlist_usericon, Masterlist.get(position).getHead_img(), R.mipmap.mastericonimg);
                                                    holder.setClickListener(R.id.item_masterlist_layout, new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            // position is captured as final, so each row opens
                                                            // MasterActivity with the master id of the row it
                                                            // was bound for.
                                                            if (MyUtil.isClickAllowed())
                                                                StartActivity(MasterActivity.class, "id", Masterlist.get(position).getMaster_id());

                                                        }
                                                    });

                                                }
                                            };
                                            viewSmartlistRecy.setAdapter(adapter);
                                        } else adapter.notifyDataSetChanged();


                                        // Indicators are finished only if they are active; a first
                                        // load or a reload has neither running.
                                        if (viewSmartlistSmart.isRefreshing())
                                            viewSmartlistSmart.finishRefresh();

                                        if (viewSmartlistSmart.isLoading())
                                            viewSmartlistSmart.finishLoadMore();
                                        // When is_next is 0, load-more is switched off so the user
                                        // cannot request a page past the end. A later success with
                                        // is_next non-zero, for example after a refresh, switches
                                        // it back on.
                                        if (MasterBean.getBody().is_next() == 0) {
                                            viewSmartlistSmart.setEnableAutoLoadMore(false);
                                            viewSmartlistSmart.setEnableLoadMore(false);
                                        } else {
                                            viewSmartlistSmart.setEnableAutoLoadMore(true);
                                            viewSmartlistSmart.setEnableLoadMore(true);
                                        }
                                        // State 1 is set only after a fully successful page, as
                                        // opposed to 0 before a request, 2 on network failure and
                                        // 3 on an error code.
                                        setReloadVisble(invitationlistLayout, 1);
                                        break;
                                    case 1002:
                                        ShowToast(MasterBean.getHeader().getRspMsg());
                                        ActivityCollctor.finishallAndtoLogin();
                                        break;
                                    // On these codes, as on a network error, the refresh and
                                    // load-more indicators are finished too.
                                    case 401:
                                    case 100:
                                        viewSmartlistSmart.finishRefresh();
                                        viewSmartlistSmart.finishLoadMore();
                                        setReloadVisble(invitationlistLayout, 3);
                                        ShowToast(MasterBean.getHeader().getRspMsg());
                                        break;
                                }

                            }
                        });

            }
            break;
            // The user branch mirrors the master branch step for step, against the invite_user
            // endpoint and Userlist.
            case 1: {
                new HttpUtil().putKeyCode("access_token", getSharedPreferences("config", MODE_PRIVATE).getString("access_token", ""))
                        .putKeyCode("page", page + "")
                        .AskHead("a_api/Staff/invite_user", new HttpUtil.OnDataListener() {
                            @Override
                            public void Error(String msg) {
                                viewSmartlistSmart.finishRefresh();
                                viewSmartlistSmart.finishLoadMore();
                                ShowToast("网络连接失败~请检查您的网络~");
                                setReloadVisble(invitationlistLayout, 2);

                            }

                            @Override
                            public void Success(String data) {
                                Gson gson = new Gson();
                                InvitationUserBean userBean = gson.fromJson(data, InvitationUserBean.class);
                                switch (userBean.getHeader().getRspCode()) {
                                    case 0:
                                        Userlist.addAll(userBean.getBody().getList());
                                        page = userBean.getBody().getNext_page();
                                        // The header also shows the share money total the server
                                        // returned, alongside the invited user count.
                                        invitationTv.setText("共邀请" + userBean.getBody().getUser_count() + "位用户，累计获得" + userBean.getBody().getShare_money() + "元分享金");
                                        if (adapter == null) {
                                            adapter = new ListDateAdapter(Userlist, InvitationListActivity.this, R.layout.item_invitationuser) {
                                                @Override
                                                public void initialise(ViewHolder holder, Object mData, final int position) {
                                                    holder.setText(R.id.item_invitationuser_username, Userlist.get(position).getUser_name());
                                                    holder.setText(R.id.item_invitationuser_area, Userlist.get(position).getCity() + "-" + Userlist.get(position).getArea());
                                                    holder.setText(R.id.item_invitationuser_reg, "入驻时间" + Userlist.get(position).getRegister_time());
                                                    holder.setText(R.id.item_invitationuser_money, "累计消费：" + Userlist.get(position).getTotal_pay());
                                                    // Status 0 shows the check mark; as with masters, any
                                                    // other status hides it.
                                                    if (Userlist.get(position).getStatus() == 0)
                                                        holder.setImagevisi(R.id.item_invitationuser_check);
                                                    else holder.setStatus(R.id.item_invitationuser_check, View.GONE);
                                                    holder.glideimage(R.id.item_invitationuser_usericon, Userlist.get(position).getHead_img(), R.mipmap.userlisticonimg);
                                                    holder.setClickListener(R.id.item_invitationuser_layout, new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            if (MyUtil.isClickAllowed())
                                                                StartActivity(UsersActivity.class, "id", Userlist.get(position).getUser_id());

                                                        }
                                                    });

                                                }
                                            };
                                            viewSmartlistRecy.setAdapter(adapter);
                                        } else adapter.notifyDataSetChanged();


                                        if (viewSmartlistSmart.isRefreshing())
                                            viewSmartlistSmart.finishRefresh();

                                        if (viewSmartlistSmart.isLoading())
                                            viewSmartlistSmart.finishLoadMore();
                                        if (userBean.getBody().is_next() == 0) {
                                            viewSmartlistSmart.setEnableAutoLoadMore(false);
                                            viewSmartlistSmart.setEnableLoadMore(false);
                                        } else {
                                            viewSmartlistSmart.setEnableAutoLoadMore(true);
                                            viewSmartlistSmart.setEnableLoadMore(true);
                                        }
                                        setReloadVisble(invitationlistLayout, 1);
                                        break;
                                    case 1002:
                                        ShowToast(userBean.getHeader().getRspMsg());
                                        ActivityCollctor.finishallAndtoLogin();
                                        break;
                                    case 401:
                                    case 100:
                                        viewSmartlistSmart.finishRefresh();
                                        viewSmartlistSmart.finishLoadMore();
                                        setReloadVisble(invitationlistLayout, 3);
                                        ShowToast(userBean.getHeader().getRspMsg());
                                        break;
                                }

                            }
                        });
            }
            break;

        }

    }

    private void init() {
        // A missing "type" extra defaults to 0, the master list. A value other than 0 or 1 leaves
        // the title empty and makes getdate send nothing.
        type = getIntent().getIntExtra("type", 0);
        String title = "";
        switch (type) {
            case 0:
                title = "邀请师傅列表";
                break;
            case 1:
                title = "邀请用户列表";
                break;
        }
        showActionBarhasLeft(title);

        // Refresh empties both lists and notifies the adapter before the request, so stale rows
        // disappear at once. It then resets page to 1, so the reply rebuilds the list from the
        // first page rather than appending to old data.
        viewSmartlistSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                Userlist.clear();
                Masterlist.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
                page = 1;
                getdate();
            }
        });
        // Load-more sends page as last set by the server, so successive pulls walk forward through
        // next_page values.
        viewSmartlistSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getdate();

            }
        });
        setReloadVisble(invitationlistLayout, 0);
    }

    /**
     * The reload button sends the request that failed again.
     */
    @OnClick({R.id.Reloadbt})
    public void onViewClicked() {
        // Reload state 0 is set first, as in init, and the request then reuses the unchanged page
        // value.
        setReloadVisble(invitationlistLayout, 0);
        getdate();
    }

}
