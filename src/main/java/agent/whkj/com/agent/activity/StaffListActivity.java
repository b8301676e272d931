/*
 * Shows the staff list page by page and opens a staff member's detail screen or the add-staff
 * screen. getDate appends rows to one shared list. Pull-to-refresh resets page to 1 and empties
 * the list first, and load-more asks for the page the server last named. onResume makes the first
 * request, and a String event sets a flag that makes the next resume start over from page 1. The
 * screen registers with EventBus in onCreate and unregisters in onDestroy.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.Base.ActivityCollctor;
import agent.whkj.com.agent.Base.BaseActivity;
import agent.whkj.com.agent.R;
import agent.whkj.com.agent.adapter.ListDateAdapter;
import agent.whkj.com.agent.adapter.holder.ViewHolder;
import agent.whkj.com.agent.util.HttpUtil;
import agent.whkj.com.agent.util.MyUtil;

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
import com.pelbevia.agentapp.bean.StaffListBean;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Paged staff list with pull-to-refresh and load-more. A resume fetches only for the first load or
 * after a change event.
 */
public class StaffListActivity extends BaseActivity {
    @BindView(R.id.view_smartlist_Recy)
    ListView viewSmartlistRecy;
    @BindView(R.id.view_smartlist_layout)
    ConstraintLayout viewSmartlistLayout;
    @BindView(R.id.view_smartlist_Smart)
    SmartRefreshLayout viewSmartlistSmart;
    /**
     * Page number the server named as next. Load-more requests it.
     */
    private int next_page = 1;
    /**
     * Page sent by the next getDate call, set to 1 or to next_page just before each request.
     */
    private int page = 1;
    /**
     * Rows from all pages loaded since the last reset; the adapter reads its rows from here by
     * position.
     */
    private List<StaffListBean.Body.Staffmsg> list = new ArrayList<>();
    private ListDateAdapter adapter;
    /**
     * Set by the change event so the next onResume reloads from page 1. A resume without it keeps
     * the rows as they are.
     */
    private boolean ischangedate = false;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stafflist);
        ButterKnife.bind(this);
        // Registering in onCreate rather than onResume keeps change events arriving while another
        // screen covers this one, so the flag is ready when this screen resumes.
        EventBus.getDefault().register(this);
        init();
        listener();

    }

    private void listener() {
        viewSmartlistSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Empties the rows and notifies before requesting, so the refreshed page replaces
                // the old rows instead of joining them.
                page = 1;
                list.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
                getDate();
            }
        });
        viewSmartlistSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Nothing is cleared here, so the next page's rows are appended to those already
                // shown.
                page = next_page;
                getDate();
            }
        });
    }

    /**
     * Requests one page and appends its rows. Every answer finishes the refresh and load-more
     * indicators.
     */
    private void getDate() {
        Log.e("上传页号", page + "");
        new HttpUtil().putKeyCode("access_token", getSharedPreferences("config", MODE_PRIVATE).getString("access_token", ""))
                .putKeyCode("page", page + "")
                .AskHead("a_api/Staff/staff_list", new HttpUtil.OnDataListener() {
                    @Override
                    public void Error(String e) {
                        viewSmartlistSmart.finishRefresh();
                        viewSmartlistSmart.finishLoadMore();
                        // reload view states: 0 loading, 1 content, 2 error, 3 empty
                        setReloadVisble(viewSmartlistLayout, 2);
                    }

                    @Override
                    public void Success(String data) {
                        viewSmartlistSmart.finishRefresh();
                        viewSmartlistSmart.finishLoadMore();
                        StaffListBean bean = new Gson().fromJson(data, StaffListBean.class);
                        if (bean.getHeader().getRspCode() == 0) {
                            // next_page is stored only on code 0, so a failed or rejected answer
                            // leaves load-more pointing at the same page.
                            next_page = bean.getBody().getNext_page();
                            Log.e("下页号", next_page + "");
                            // Only staff_id, name and service_area are copied for each row.
                            for (int i = 0; i < bean.getBody().getList().size(); i++) {
                                list.add(new StaffListBean.Body.Staffmsg(bean.getBody().getList().get(i).getStaff_id(),
                                        bean.getBody().getList().get(i).getName(),
                                        bean.getBody().getList().get(i).getService_area()
                                ));
                            }
                            // The size counts every page loaded so far, so an empty later page
                            // keeps the content state. Only an empty first answer after a reset
                            // shows the empty state.
                            if (list.size() > 0){
                                // The adapter is built on the first non-empty answer and reused
                                // after that, including after a refresh.
                                if (adapter == null) {
                                    adapter = new ListDateAdapter(list, StaffListActivity.this, R.layout.item_stafflist) {
                                        @Override
                                        public void initialise(ViewHolder holder, Object o, int position) {
                                            // The avatar label is the last two characters of a
                                            // longer name, otherwise the whole name. For "ABCD",
                                            // length 4 gives substring(2, 4) = "CD", while "AB"
                                            // stays "AB".
                                            holder.setText(R.id.item_stafflist_Usericon,
                                                    list.get(position).getName().length()>2?(list.get(position).getName().substring(list.get(position).getName().length()-2,list.get(position).getName().length())):list.get(position).getName());
                                            holder.setText(R.id.item_stafflist_UserName, list.get(position).getName());
                                            holder.setText(R.id.item_stafflist_ControlCity, list.get(position).getService_area());
                                            // The listener captures this row's position and looks
                                            // up that row's staff_id only when clicked.
                                            holder.setClickListener(R.id.item_stafflist_layout,new View.OnClickListener(){
                                                        @Override
                                                        public void onClick(View v) {
                                                            // Opens the detail screen only when
                                                            // isClickAllowed returns true, passing staff_id
                                                            // as the string extra "id".
                                                            if (MyUtil.isClickAllowed()){
                                                                StartActivity(StaffActivity.class,"id",list.get(position).getStaff_id()+"");
                                                            }
                                                        }
                                                    });

                                        }
                                    };
                                    viewSmartlistRecy.setAdapter(adapter);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }

                                // An is_next of 0 turns load-more off, and any other value turns
                                // it back on, so a refresh that finds more pages enables it again.
                                if (bean.getBody().is_next() == 0) {
                                    viewSmartlistSmart.setEnableLoadMore(false);
                                } else {
                                    viewSmartlistSmart.setEnableLoadMore(true);
                                }
                                setReloadVisble(viewSmartlistLayout, 1);
                            }else {
                                setReloadVisble(viewSmartlistLayout, 3);
                            }
                        }
                        if (bean.getHeader().getRspCode() == 100) {
                            ShowToast(bean.getHeader().getRspMsg());
                        }
                        // Only 401 also switches to the error view; 100 just shows the message.
                        if (bean.getHeader().getRspCode() == 401) {
                            setReloadVisble(viewSmartlistLayout, 2);
                            ShowToast(bean.getHeader().getRspMsg());
                        }
                        if (bean.getHeader().getRspCode() == 1002) {
                            // 1002 shows a fixed expired-login message instead of the server's
                            // rspMsg, then hands off to ActivityCollctor.finishallAndtoLogin.
                            ShowToast("账号已过期~请重新登录~");
                            ActivityCollctor.finishallAndtoLogin();
                        }
                    }
                });
    }

    private void init() {
        showActionBarhasLeft("员工列表", "添加员工");
    }

    /**
     * The right action view opens AddStaffActivity, and clicks are ignored unless isClickAllowed
     * returns true.
     */
    @OnClick(R.id.action_right_tv)
    public void onViewClicked() {
        if (MyUtil.isClickAllowed()) {
            StartActivity(AddStaffActivity.class);
        }
    }
    /**
     * Runs on the main thread. Only the exact string "StaffListChangeDate" sets the flag, any
     * other String event is ignored, and nothing reloads until the next onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String data) {
        if ("StaffListChangeDate".equals(data)){
            ischangedate=true;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this is the first load. next_page still
        // starts at 1, so page 1 is fetched; a later resume without a change fetches nothing.
        if (ischangedate || adapter == null) setReloadVisble(viewSmartlistLayout, 0);
        // A change event takes priority over the first-load case, so page 1 is requested with an
        // emptied list.
        if (ischangedate){
            page=1;
            list.clear();
            if (adapter != null) adapter.notifyDataSetChanged();
            getDate();
            // The flag is cleared as soon as the request is sent, not when its answer arrives.
            ischangedate=false;
        }else if (adapter == null) {
            page = next_page;
            getDate();
        }
        Log.e("当前页号", page + "");

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate; without it the bus would keep delivering to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
