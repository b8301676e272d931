/*
 * Shows a paged list of complaints split into two tabs, "wait_check" and "has_solved", loaded from
 * the complaint_list endpoint. getdate sends the token together with the current page and type. A
 * reply with code 0 updates both tab counts, stores the next page and appends the items to the
 * shared list. That list backs the adapter, which is built once and only notified afterwards.
 * Pull-to-refresh and tab switches clear the list and reset page to "1" before fetching, while
 * load-more fetches the stored page. A tab switch disables both tabs until either callback of
 * getdate enables them again.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.Base.ActivityCollctor;
import agent.whkj.com.agent.Base.BaseActivity;
import agent.whkj.com.agent.R;
import agent.whkj.com.agent.adapter.ListDateAdapter;
import agent.whkj.com.agent.adapter.holder.ViewHolder;
import agent.whkj.com.agent.bean.ComplaintListBean;
import agent.whkj.com.agent.util.HttpUtil;
import agent.whkj.com.agent.util.MyUtil;

import android.content.Context;
import android.graphics.Color;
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

/**
 * 投诉列表
 */
public class ComplaintListActivity extends BaseActivity {
    /**
     * Lefttv shows the "待核实" label with the wait_check count, and Leftview is its indicator
     * background, swapped between blue and white when the tab changes.
     */
    @BindView(R.id.complaintlist_lefttv)
    TextView Lefttv;
    @BindView(R.id.complaintlist_leftview)
    View Leftview;
    /**
     * Righttv and Rightview are the matching label and indicator for the has_solved tab.
     */
    @BindView(R.id.complaintlist_righttv)
    TextView Righttv;
    @BindView(R.id.complaintlist_rightview)
    View Rightview;
    @BindView(R.id.view_smartlist_Recy)
    ListView viewSmartlistRecy;
    @BindView(R.id.view_smartlist_Smart)
    SmartRefreshLayout viewSmartlistSmart;
    @BindView(R.id.complaintlist_left)
    LinearLayout complaintlist_left;
    @BindView(R.id.complaintlist_right)
    LinearLayout complaintlist_right;
    /**
     * type and page are the request parameters: type picks the tab, and page holds the next page
     * number as text, set back to "1" whenever the list is cleared.
     */
    private String type="wait_check";
    private String page="1";
    /**
     * The adapter is given this same list instance, so clearing or appending here and then calling
     * notifyDataSetChanged is what updates the rows; rows read their data from it by position.
     */
    private List<ComplaintListBean.Body.Complaint>list=new ArrayList<>();
    /**
     * 1 means the left (wait_check) tab is selected and 2 the right one; onViewClicked uses it so
     * that tapping the current tab does not reload.
     */
    private int selectedTab=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaintlist);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Requests one page for the current type and page, merging the reply into list and the tab
     * counts; callers clear list and reset page first when they want a fresh start.
     */
    private void getdate(){
        // The token comes from the "config" preferences, and an empty string is sent when none is
        // stored.
        new HttpUtil().putKeyCode("access_token",this.getSharedPreferences("config", Context.MODE_PRIVATE).getString("access_token", ""))
                .putKeyCode("page",page)
                .putKeyCode("type",type)
                .AskHead("a_api/Order/complaint_list", new HttpUtil.OnDataListener() {
                    @Override
                    public void Error(String message) {
                        // A failed request shows a toast and switches the list area to reload
                        // state 2, then ends any running refresh or load-more so the spinner
                        // stops.
                        ShowToast("网络连接失败~请检查您的网络~");
                        setReloadVisble(viewSmartlistRecy,2);
                        if (viewSmartlistSmart.isRefreshing()) viewSmartlistSmart.finishRefresh();
                        if (viewSmartlistSmart.isLoading()) viewSmartlistSmart.finishLoadMore();
                        // Both tabs are enabled again here as well as at the end of Success,
                        // because onViewClicked disables them before fetching and they would
                        // otherwise stay dead after an error.
                        complaintlist_left.setClickable(true);
                        complaintlist_right.setClickable(true);
                    }

                    @Override
                    public void Success(String json) {
                        final ComplaintListBean bean= new Gson().fromJson(json,ComplaintListBean.class);
                        // Every reply ends a pull-to-refresh or load-more, whatever its code.
                        if (viewSmartlistSmart.isRefreshing()) viewSmartlistSmart.finishRefresh();
                        if (viewSmartlistSmart.isLoading()) viewSmartlistSmart.finishLoadMore();
                        // Only the response codes listed here are handled; any other code leaves
                        // the list untouched.
                        switch (bean.getHeader().getRspCode()){
                            case 0:

                                // Both counts are refreshed from every code 0 reply, not only from
                                // the first page.
                                Lefttv.setText("待核实   "+bean.getBody().getWait_check());
                                Righttv.setText("已处理   "+bean.getBody().getHas_solved());
                                // The server's next_page becomes the page for the following
                                // load-more; for example, a reply with next_page 3 makes the next
                                // getdate send page "3".
                                page=""+bean.getBody().getNext_page();
                                // Each item is copied into a new Complaint with five fields and
                                // appended, so successive pages accumulate in list until a refresh
                                // or tab switch clears it.
                                for (int i=0;i<bean.getBody().getList().size();i++){
                                    list.add(new ComplaintListBean.Body.Complaint(
                                            bean.getBody().getList().get(i).getComplaint_id(),
                                            bean.getBody().getList().get(i).getOrder_no(),
                                            bean.getBody().getList().get(i).getComplaints_class(),
                                            bean.getBody().getList().get(i).getContent(),
                                            bean.getBody().getList().get(i).getComplaints_result()));
                                }
                                // The size is checked after appending, so state 3 is shown only
                                // when no page so far has produced any item.
                                if (list.size()>0) {
                                    // The adapter is created on the first non-empty reply; later
                                    // replies only notify it, because it already holds list.
                                    if (adapter == null) {
                                        adapter = new ListDateAdapter(list,ComplaintListActivity.this, R.layout.item_complaintlist) {
                                            @Override
                                            public void initialise(ViewHolder holder, Object item, final int position) {
                                                // Each row fills its four texts from list at its
                                                // position, so list and the adapter must stay in
                                                // step.
                                                holder.setText(R.id.item_complaintcod,list.get(position).getOrder_no());
                                                holder.setText(R.id.item_complainttitle,list.get(position).getComplaints_class());
                                                holder.setText(R.id.item_complaintcentent,list.get(position).getContent());
                                                holder.setText(R.id.item_complaintreslt,list.get(position).getComplaints_result());
                                                holder.setClickListener(R.id.item_complaintlayout, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {

                                                      // The detail screen opens only when
                                                      // isClickAllowed() returns true, which filters
                                                      // repeated taps on a row.
                                                      if (MyUtil.isClickAllowed()) {
                                                          // The complaint_id of the tapped row goes to
                                                          // ComplaintActivity as the "id" extra.
                                                          StartActivity(ComplaintActivity.class, "id", list.get(position).getComplaint_id());
                                                      }

                                                    }
                                                });

                                            }
                                        };
                                        viewSmartlistRecy.setAdapter(adapter);

                                    } else {
                                        adapter.notifyDataSetChanged();
                                    }

                                    // is_next equal to 0 turns load-more off, and any other value
                                    // turns it back on.
                                    if(bean.getBody().is_next()==0)
                                        viewSmartlistSmart.setEnableLoadMore(false);
                                    else
                                        viewSmartlistSmart.setEnableLoadMore(true);

                                    setReloadVisble(viewSmartlistRecy,1);

                                }else
                                    setReloadVisble(viewSmartlistRecy,3);
                                break;
                            // Code 100 shows the server message and changes nothing else, while
                            // 401 also shows it and switches to reload state 3.
                            case 100:
                                ShowToast(bean.getHeader().getRspMsg());
                                break;
                            case 401:
                                ShowToast(bean.getHeader().getRspMsg());
                                setReloadVisble(viewSmartlistRecy,3);
                                break;
                            // Code 1002 means the account has expired: every activity is finished
                            // and the user is sent to log in.
                            case 1002:
                                ShowToast("您的账号已过期~请重新登录~");
                                ActivityCollctor.finishallAndtoLogin();
                                break;
                        }

                        // This runs for every code, including codes the switch does not handle.
                        complaintlist_left.setClickable(true);
                        complaintlist_right.setClickable(true);

                    }
                });

    }

    /**
     * Stays null until the first reply that leaves list non-empty, so every use elsewhere checks
     * for null first.
     */
    private ListDateAdapter adapter;
    /**
     * Sets the title, shows reload state 0 and makes the first fetch with the defaults wait_check
     * and page "1", then registers the refresh and load-more listeners.
     */
    private void init() {
        showActionBarhasLeft("投诉列表");
        setReloadVisble(viewSmartlistRecy,0);
        getdate();

        viewSmartlistSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The rows are cleared and the adapter notified before fetching, so stale rows
                // from earlier pages are not shown beside the new first page.
                list.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
                page="1";
                getdate();
            }
        });
        viewSmartlistSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more reuses type and the page stored from the last successful reply.
                getdate();
            }
        });




    }

    /**
     * Handles taps on both tabs; a tap on the tab already selected does nothing.
     */
    @OnClick({R.id.complaintlist_left, R.id.complaintlist_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //待处理
            case R.id.complaintlist_left:
                // A switch recolours both tabs, sets the new type, resets page and list, and shows
                // state 0, all before the fetch.
                if (selectedTab != 1) {
                    Lefttv.setTextColor(Color.BLUE);
                    Leftview.setBackgroundResource(R.mipmap.complain_blue);
                    Righttv.setTextColor(Color.BLACK);
                    Rightview.setBackgroundResource(R.mipmap.complain_whit);
                    type="wait_check";
                    page="1";
                    list.clear();
                    if (adapter != null) adapter.notifyDataSetChanged();
                    selectedTab=1;
                    setReloadVisble(viewSmartlistRecy,0);
                    // Both tabs stay unclickable until getdate's callback finishes, so a second
                    // switch cannot start while a request is still running.
                    complaintlist_right.setClickable(false);
                    complaintlist_left.setClickable(false);
                    getdate();

                }
                break;
            //已处理
            case R.id.complaintlist_right:

                // Mirrors the left branch with type "has_solved" and selectedTab 2.
                if (selectedTab != 2) {
                    Righttv.setTextColor(Color.BLUE);
                    Rightview.setBackgroundResource(R.mipmap.complain_blue);
                    Lefttv.setTextColor(Color.BLACK);
                    Leftview.setBackgroundResource(R.mipmap.complain_whit);
                    type = "has_solved";
                    page = "1";
                    selectedTab = 2;
                    list.clear();
                    if (adapter != null) adapter.notifyDataSetChanged();
                    setReloadVisble(viewSmartlistRecy,0);
                    complaintlist_right.setClickable(false);
                    complaintlist_left.setClickable(false);
                    getdate();
                }

                break;

        }
    }
}
