/*
 * Shows a paged list of masters loaded from the a_api/Master/master_list endpoint, with a
 * right-side drawer for filtering by service type, area, date range, invitation code and deposit
 * status. onCreate binds the views and locks the drawer, then initgv requests the service and area
 * choices while onResume loads page 1. Filter choices are kept in shared string fields, and
 * getdate reads them on every request. Pull-to-refresh, the OK button and onResume reset page to 1
 * and clear the rows before fetching, while load-more appends the page the server named as next.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.Base.ActivityCollctor;
import agent.whkj.com.agent.Base.BaseActivity;
import agent.whkj.com.agent.R;
import agent.whkj.com.agent.adapter.ListDateAdapter;
import agent.whkj.com.agent.adapter.holder.ViewHolder;
import agent.whkj.com.agent.bean.CityBean;
import agent.whkj.com.agent.bean.MasterListBean;
import agent.whkj.com.agent.bean.SelectServiceCityBean;
import agent.whkj.com.agent.bean.SelectServiceJobBean;
import agent.whkj.com.agent.util.HttpUtil;
import agent.whkj.com.agent.util.MyUtil;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ihidea.multilinechooselib.MultiLineChooseLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class MasterListActivity extends BaseActivity {
    @BindView(R.id.view_smartlist_layout)
    ConstraintLayout Layout;
    @BindView(R.id.view_smartlist_Smart)
    SmartRefreshLayout viewSmartlistSmart;
    /**
     * Rows accumulated across pages. The adapter is built over this same list and reads it by
     * position, so clearing it and calling notifyDataSetChanged empties the screen.
     */
    private List<MasterListBean.Body.Master> Masterlist = new ArrayList<>();
    @BindView(R.id.view_smartlist_Recy)
    ListView viewSmartlistRecy;
    /**
     * Page number sent with the next request. It is reset to 1 before a fresh load and replaced by
     * the server's next_page after each successful load that leaves rows in the list.
     */
    private int page = 1;
    private ListDateAdapter adapter;

    @BindView(R.id.MasterList_Rb1)
    RadioButton Rb1;
    @BindView(R.id.MasterList_Rb2)
    RadioButton Rb2;
    @BindView(R.id.MasterList_drawer)
    DrawerLayout drawerLayout;
    @BindView(R.id.MasterList_servicejob)
    TextView MasterList_servicejob;
    @BindView(R.id.MasterList_City)
    TextView MasterList_City;
    @BindView(R.id.MasterList_Scv)
    ScrollView MasterList_Scv;
    @BindView(R.id.MasterList_resetbt)
    Button MasterList_resetbt;
    @BindView(R.id.MasterList_okbt)
    Button MasterList_okbt;


    @BindView(R.id.MasterList_JobGv)
    MultiLineChooseLayout JobGv;
    @BindView(R.id.MasterList_JobGv2)
    MultiLineChooseLayout JobGv2;
    @BindView(R.id.MasterList_CityGv)
    MultiLineChooseLayout CityGv;
    @BindView(R.id.MasterList_CityGv2)
    MultiLineChooseLayout CityGv2;
    @BindView(R.id.MasterList_StartTv)
    TextView StartTv;
    @BindView(R.id.MasterList_EndTv)
    TextView EndTv;
    @BindView(R.id.MasterList_Invitationcodeed)
    EditText InvitationCodeEd;
    @BindView(R.id.MasterList_Rg)
    RadioGroup MasterListRg;

    /**
     * Choices behind the two service grids. Index 0 is a locally added 全部 entry and the server
     * entries follow it, so JobGv position p maps to index p and JobGv2 position p maps to index p
     * + 3.
     */
    private List<SelectServiceJobBean.Body> serviceList =new ArrayList<>();
    /**
     * Choices behind the two area grids, indexed the same way as serviceList. Index 0 is a 全部
     * entry whose area_id is the empty string.
     */
    private List<CityBean> CityList = new ArrayList<>();

    /**
     * service, area and is_deposit are written the moment a grid chip or radio button is clicked.
     * A refresh or load-more therefore uses them even if OK was never pressed.
     */
    private String service = "";
    private String area = "";
    private String be_invite_code = "";
    /**
     * start_time, end_time and be_invite_code are copied from their views only when OK is pressed.
     * Until then, editing those views has no effect on requests.
     */
    private String start_time = "";
    private String end_time = "";
    private String is_deposit = "";

    /**
     * Click counters for the two expand/collapse headers; only their parity is used. Starting from
     * 0, the first click hides the second grid and the second click shows it again.
     */
    private int cityvisblesum = 0, jobvisblesum = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_masterlist);
        // Binding must come before init, initgv and listener, because each of them touches the
        // bound views.
        ButterKnife.bind(this);
        showActionBarHasEdittext("按手机号码查询", "筛选");
        init();
        // Fires the service and area requests independently, with no order between them. The first
        // list request comes from onResume, which runs right after onCreate.
        initgv();
        listener();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 in place of the rows each time the screen comes back to the foreground,
        // including the first time after onCreate, so a master changed in the detail screen shows.
        page = 1;
        Masterlist.clear();
        // adapter is still null until the first successful load creates it.
        if (adapter != null) adapter.notifyDataSetChanged();
        getdate();
    }

    private void listener() {
        // Rb1 sets is_deposit to "1" and Rb2 sets it to "0". clearCheck in reset reports no
        // checked id, matches neither branch, and leaves is_deposit as reset set it.
        MasterListRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.MasterList_Rb1) {
                    if (Rb1.isChecked()) {
                        is_deposit = "1";
                    }
                }
                if (checkedId == R.id.MasterList_Rb2) {
                    if (Rb2.isChecked()) {
                        is_deposit = "0";
                    }
                }
            }
        });
        // Pull-to-refresh starts over from page 1 and replaces the rows.
        viewSmartlistSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                Masterlist.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
                getdate();
            }
        });
        // Load-more requests the current page value, which the previous success advanced to
        // next_page, and the new rows are appended to Masterlist.
        viewSmartlistSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getdate();
            }
        });
    }

    private void initgv() {
        // Fetches the service types for the drawer. Chip listeners are attached only when the
        // response code is 0.
        new HttpUtil().putKeyCode("access_token", getSharedPreferences("config", MODE_PRIVATE).getString("access_token", "")).AskHead("a_api/Master/getService", new HttpUtil.OnDataListener() {
            @Override
            public void Error(String errorMsg) {
                ShowToast("获取服务工种失败~~");
            }

            @Override
            public void Success(String result) {
                SelectServiceJobBean jobBean = new Gson().fromJson(result, SelectServiceJobBean.class);
                if (jobBean.getHeader().getRspCode() == 0) {
                    serviceList.clear();
                    ArrayList<SelectServiceJobBean.Body.Attr> attrs = new ArrayList<>();
                    List<String> jobstring = new ArrayList<>();
                    List<String> jobstring2 =new ArrayList<>();
                    // Prepending 全部 puts it at position 0. For example, 5 server entries give 6
                    // choices: 全部 plus two entries in JobGv, and the remaining 3 in JobGv2.
                    serviceList.add(new SelectServiceJobBean.Body(0,"全部",0,"全部",attrs));
                    serviceList.addAll(jobBean.getBody());
                    for (int i = 0; i < 3 && i < serviceList.size(); i++) {
                        jobstring.add(serviceList.get(i).getService_name());
                    }
                    for (int i = 3; i < serviceList.size(); i++) {
                        jobstring2.add(serviceList.get(i).getService_name());
                    }
                    JobGv.setList(jobstring);
                    JobGv2.setList(jobstring2);
                    JobGv.setOnItemClickListener(new MultiLineChooseLayout.onItemClickListener() {
                        @Override
                        public void onItemClick(int position, String text) {
                            // Choosing a chip in either grid clears the other grid, so at most one
                            // service is selected across both. Picking 全部 sends the id of the
                            // added entry, not the empty string that reset uses.
                            service = serviceList.get(position).getService_id()+"";
                            JobGv2.cancelAllSelectedItems();
                        }
                    });
                    JobGv2.setOnItemClickListener(new MultiLineChooseLayout.onItemClickListener() {
                        @Override
                        public void onItemClick(int position, String text) {
                            // The offset 3 matches the split above; JobGv2 position 1 maps to
                            // serviceList index 4.
                            service = serviceList.get(position+3).getService_id()+"";
                            JobGv.cancelAllSelectedItems();
                        }
                    });
                }
                if (jobBean.getHeader().getRspCode()==100){
                    ShowToast(jobBean.getHeader().getRspMsg());
                }
                // Code 1002 closes every activity and goes to login through ActivityCollctor.
                if(jobBean.getHeader().getRspCode()==1002){
                    ActivityCollctor.finishallAndtoLogin();
                }
            }
        });
        // Fetches the service areas, built the same way as the services: 全部 first, then a
        // three/rest split across CityGv and CityGv2.
        new HttpUtil().putKeyCode("access_token", getSharedPreferences("config", MODE_PRIVATE).getString("access_token", "")).AskHead("a_api/Master/getServiceArea", new HttpUtil.OnDataListener() {
            @Override
            public void Error(String errorMsg) {
                ShowToast("获取服务区域失败~~");
            }

            @Override
            public void Success(String result) {
                SelectServiceCityBean cityBean = new Gson().fromJson(result,SelectServiceCityBean.class);
                if (cityBean.getHeader().getRspCode()==0){
                    List<String> cityString =new ArrayList<>();
                    List<String> cityString2 =new ArrayList<>();
                    CityList.clear();
                    CityBean bean = new CityBean();
                    bean.setArea_name("全部");
                    bean.setArea_id("");
                    CityList.add(bean);
                    CityList.addAll(cityBean.getBody());
                    for (int i =0;i<3 && i<CityList.size();i++){
                        cityString.add(CityList.get(i).getArea_name());
                    }
                    for (int i =3;i<CityList.size();i++){
                        cityString2.add(CityList.get(i).getArea_name());
                    }
                    CityGv.setList(cityString);
                    CityGv2.setList(cityString2);
                    CityGv.setOnItemClickListener(new MultiLineChooseLayout.onItemClickListener() {
                        @Override
                        public void onItemClick(int position, String text) {
                            // Picking 全部 sets area to the empty string, the same value reset uses.
                            area = CityList.get(position).getArea_id();
                            CityGv2.cancelAllSelectedItems();
                        }
                    });
                    CityGv2.setOnItemClickListener(new MultiLineChooseLayout.onItemClickListener() {
                        @Override
                        public void onItemClick(int position, String text) {
                            area = CityList.get(position+3).getArea_id();
                            CityGv.cancelAllSelectedItems();
                        }
                    });
                }
                if (cityBean.getHeader().getRspCode()==100){
                    ShowToast(cityBean.getHeader().getRspMsg());
                }
                if(cityBean.getHeader().getRspCode()==1002){
                    ActivityCollctor.finishallAndtoLogin();
                }
            }
        });
    }


    private void getdate() {
        // Sends the token, the current page and every filter field. phone is always sent empty,
        // and the invitation code is sent in upper case whatever case was typed.
        new HttpUtil().putKeyCode("access_token", getSharedPreferences("config", MODE_PRIVATE).getString("access_token", ""))
                .putKeyCode("page", page + "")
                .putKeyCode("start_time", start_time)
                .putKeyCode("end_time", end_time)
                .putKeyCode("phone", "")
                .putKeyCode("service", service + "")
                .putKeyCode("area", area)
                .putKeyCode("be_invite_code", be_invite_code.toUpperCase())
                .putKeyCode("is_deposit", is_deposit)
                .AskHead("a_api/Master/master_list", new HttpUtil.OnDataListener() {
                    @Override
                    public void Error(String errorMsg) {
                        // A network failure stops both the refresh and load-more indicators, so
                        // neither spinner is left running, and shows reload state 2.
                        ShowToast("网络连接失败~请检查您的网络~");
                        viewSmartlistSmart.finishRefresh();
                        viewSmartlistSmart.finishLoadMore();
                        setReloadVisble(Layout, 2);
                    }

                    @Override
                    public void Success(String result) {
                        MasterListBean bean = new Gson().fromJson(result, MasterListBean.class);
                        if (bean.getHeader().getRspCode() == 0) {
                            for (int i = 0; i < bean.getBody().getList().size(); i++) {
                                // Each server row is copied into a new Master and appended, so a
                                // load-more keeps earlier pages above it.
                                Masterlist.add(new MasterListBean.Body.Master(
                                        bean.getBody().getList().get(i).getMaster_id(),
                                        bean.getBody().getList().get(i).getMaster_name(),
                                        bean.getBody().getList().get(i).is_deposit(),
                                        bean.getBody().getList().get(i).getRegister_time(),
                                        bean.getBody().getList().get(i).getService_count(),
                                        bean.getBody().getList().get(i).getDeposit_money(),
                                        bean.getBody().getList().get(i).getService_class(),
                                        bean.getBody().getList().get(i).getFavorable_rate(),
                                        bean.getBody().getList().get(i).getHead_img(),
                                        bean.getBody().getList().get(i).getStatus()
                                ));
                            }
                            // The size check counts all accumulated rows, not just this page. An
                            // empty load-more after earlier pages still takes this branch, and
                            // only a load that leaves the list empty reaches state 3.
                            if (Masterlist.size() > 0) {
                                page = bean.getBody().getNext_page();
                                // The adapter is created once over Masterlist; later loads only
                                // notify it.
                                if (adapter == null) {
                                    adapter = new ListDateAdapter(Masterlist, MasterListActivity.this, R.layout.item_masterlist) {
                                        @Override
                                        public void initialise(ViewHolder holder, Object item, int position) {
                                            holder.setText(R.id.item_masterlist_username, Masterlist.get(position).getMaster_name());
                                            if (Double.parseDouble(Masterlist.get(position).getDeposit_money()) > 0) {
                                                holder.setText(R.id.item_masterlist_money, Masterlist.get(position).getDeposit_money());
                                                // The deposit badge and amount are shown only when
                                                // deposit_money parses to more than zero.
                                                holder.setStatus(R.id.item_masterlist_bao, View.VISIBLE);
                                            } else {
                                                holder.setStatus(R.id.item_masterlist_bao, View.GONE);
                                            }
                                            holder.setText(R.id.item_masterlist_userkind, Masterlist.get(position).getService_class());
                                            holder.setText(R.id.item_masterlist_addtime, Masterlist.get(position).getRegister_time());
                                            // For example, a service_count of 12 and a
                                            // favorable_rate value R give "12次服务  好评率" followed by
                                            // R.
                                            holder.setText(R.id.item_masterlist_usergood, Masterlist.get(position).getService_count() + "次服务  好评率" + Masterlist.get(position).getFavorable_rate());
                                            // A status of 0 shows the item_masterlist_is marker;
                                            // any other status hides it.
                                            if (Masterlist.get(position).getStatus() == 0) {
                                                holder.setStatus(R.id.item_masterlist_is, View.VISIBLE);
                                            } else {
                                                holder.setStatus(R.id.item_masterlist_is, View.GONE);
                                            }
                                            holder.glideimage(R.id.item_masterlist_usericon, Masterlist.get(position).getHead_img());
                                            holder.setClickListener(R.id.item_masterlist_layout, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Taps are throttled by MyUtil.isClickAllowed.
                                                    // MasterActivity receives the row's master_id under
                                                    // the key "id".
                                                    if (MyUtil.isClickAllowed()) {
                                                        StartActivity(MasterActivity.class, "id", Masterlist.get(position).getMaster_id());
                                                    }
                                                }
                                            });
                                        }
                                    };
                                    viewSmartlistRecy.setAdapter(adapter);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                                // An is_next of 0 turns load-more off; any other value turns it
                                // back on, including after a refresh that follows a final page.
                                if (bean.getBody().is_next() == 0) {
                                    viewSmartlistSmart.setEnableAutoLoadMore(false);
                                    viewSmartlistSmart.setEnableLoadMore(false);
                                } else {
                                    viewSmartlistSmart.setEnableAutoLoadMore(true);
                                    viewSmartlistSmart.setEnableLoadMore(true);
                                }
                                // The 500 ms finish is applied only to whichever indicator is
                                // active, so a load started by onResume or OK does not touch
                                // either one.
                                if (viewSmartlistSmart.isRefreshing()) {
                                    viewSmartlistSmart.finishRefresh(500);
                                }
                                if (viewSmartlistSmart.isLoading()) {
                                    viewSmartlistSmart.finishLoadMore(500);
                                }
                                setReloadVisble(Layout, 1);
                            } else {
                                viewSmartlistSmart.finishRefresh();
                                viewSmartlistSmart.finishLoadMore();
                                setReloadVisble(Layout, 3);
                            }
                        }
                        // Codes 100 and 401 stop both indicators and show the server message
                        // without changing the rows.
                        if (bean.getHeader().getRspCode() == 100) {
                            viewSmartlistSmart.finishRefresh();
                            viewSmartlistSmart.finishLoadMore();
                            ShowToast(bean.getHeader().getRspMsg());
                        }
                        if (bean.getHeader().getRspCode() == 401) {
                            viewSmartlistSmart.finishRefresh();
                            viewSmartlistSmart.finishLoadMore();
                            ShowToast(bean.getHeader().getRspMsg());
                        }
                        if (bean.getHeader().getRspCode() == 1002) {
                            ShowToast(bean.getHeader().getRspMsg());
                            ActivityCollctor.finishallAndtoLogin();
                        }
                    }
                });
    }

    private void init() {
        // With swiping disabled, the drawer opens and closes only through the action_right_tv
        // toggle in onViewClicked.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);//禁止右滑
        // Reload state 0 is shown before the first load. OK and the reload button set it again
        // before fetching.
        setReloadVisble(Layout, 0);
    }

    @OnClick({R.id.action_selecttv, R.id.action_right_tv, R.id.Reloadbt, R.id.MasterList_servicejob, R.id.MasterList_City,R.id.MasterList_resetbt,R.id.MasterList_okbt,R.id.MasterList_StartTv,R.id.MasterList_EndTv})
    public void onViewClicked(View view) {
        // Every click in this handler is throttled, including the date pickers and reset.
        if (MyUtil.isClickAllowed()) {
            switch (view.getId()) {
                case R.id.action_selecttv:
                    // The search field in the action bar opens SelectActivity with type 0.
                    StartActivity(SelectActivity.class, "type", 0);
                    break;
                case R.id.action_right_tv:
                    if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                        drawerLayout.closeDrawer(Gravity.RIGHT);
                    } else {
                        drawerLayout.openDrawer(Gravity.RIGHT);
                    }
                    break;
                case R.id.MasterList_servicejob:
                    if (jobvisblesum % 2 == 0) {
                        ++jobvisblesum;
                        changeactiontv(1,"全部",R.mipmap.selectopen,View.GONE);
                    } else {
                        ++jobvisblesum;
                        changeactiontv(1,"收起",R.mipmap.selectclose,View.VISIBLE);
                    }
                    break;
                case R.id.MasterList_City:
                    if (cityvisblesum % 2 == 0) {
                        ++cityvisblesum;
                        changeactiontv(2,"全部",R.mipmap.selectopen,View.GONE);
                    } else {
                        ++cityvisblesum;
                        changeactiontv(2,"收起",R.mipmap.selectclose,View.VISIBLE);
                    }
                    break;
                case R.id.MasterList_resetbt:
                    // Reset clears the chips, area, service, is_deposit and the filter views, but
                    // it does not reload. The stored dates and invitation code stay in effect
                    // until OK copies the now-empty views.
                    JobGv.cancelAllSelectedItems();
                    JobGv2.cancelAllSelectedItems();
                    CityGv.cancelAllSelectedItems();
                    CityGv2.cancelAllSelectedItems();
                    area="";
                    service="";
                    is_deposit="";
                    StartTv.setText("");
                    EndTv.setText("");
                    InvitationCodeEd.setText("");
                    MasterListRg.clearCheck();
                    break;
                case R.id.MasterList_okbt:
                    // OK commits the view-held filters, starts over from page 1 with an empty
                    // list, and then closes the drawer.
                    start_time=StartTv.getText().toString();
                    end_time=EndTv.getText().toString();
                    be_invite_code=InvitationCodeEd.getText().toString();
                    setReloadVisble(Layout,0);
                    Masterlist.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    page=1;
                    getdate();
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                    break;
                case R.id.MasterList_StartTv:
                    // MyUtil.initDatePicker is given the TextView that the OK branch later reads
                    // as the start or end time.
                    MyUtil.initDatePicker(StartTv,MasterListActivity.this);
                    break;
                case R.id.MasterList_EndTv:
                    MyUtil.initDatePicker(EndTv,MasterListActivity.this);
                    break;
                case R.id.Reloadbt:
                    // The reload button retries with page and rows unchanged. After a failure,
                    // this repeats the same page.
                    setReloadVisble(Layout,0);
                    getdate();
                    break;
            }
        }
    }
    /**
     * type 1 updates the service header and JobGv2, type 2 updates the area header and CityGv2,
     * and any other value does nothing.
     */
    private void changeactiontv(int type ,String name,int drawid,int visible) {
        if (type==1){
            MasterList_servicejob.setText(name);
            Drawable dr2 = ContextCompat.getDrawable(this, drawid);
            // setCompoundDrawables draws using the drawable's own bounds, so the bounds must be
            // set first. Without them the icon would have empty bounds.
            dr2.setBounds(0, 0, dr2.getMinimumWidth(), dr2.getMinimumHeight());
            MasterList_servicejob.setCompoundDrawables(null, null, dr2, null);
            JobGv2.setVisibility(visible);
        }
        if (type==2){
            MasterList_City.setText(name);
            Drawable dr2 = ContextCompat.getDrawable(this, drawid);
            dr2.setBounds(0, 0, dr2.getMinimumWidth(), dr2.getMinimumHeight());
            MasterList_City.setCompoundDrawables(null, null, dr2, null);
            CityGv2.setVisibility(visible);
        }
    }
}
