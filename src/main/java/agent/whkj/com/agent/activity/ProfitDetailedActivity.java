/*
 * Lists paged earnings records from a_api/Earnings/earningsTradingRecord, filtered by an area, a
 * start time and an end time chosen in a right-hand drawer. getDate sends the current filters and
 * page. On success it shows the total count and total money, rebuilds the area grid with an
 * all-areas entry first, appends the records to list, and sets load-more from is_next.
 * Pull-to-refresh and the drawer's confirm button reset page to 1 and clear list before calling
 * getDate. Load-more calls getDate with the page from the last response.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.Base.ActivityCollctor;
import agent.whkj.com.agent.Base.BaseActivity;
import agent.whkj.com.agent.R;
import agent.whkj.com.agent.adapter.CityAdapter;
import agent.whkj.com.agent.adapter.ListDateAdapter;
import agent.whkj.com.agent.adapter.holder.ViewHolder;
import agent.whkj.com.agent.bean.CityBean;
import agent.whkj.com.agent.bean.ProfitDetailedBean;
import agent.whkj.com.agent.util.HttpUtil;
import agent.whkj.com.agent.util.MyUtil;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 收益明细
 */
public class ProfitDetailedActivity extends BaseActivity {

    @BindView(R.id.ProfitDetailed_drawer)
    DrawerLayout drawerLayout;
    @BindView(R.id.ProfitDetailed_SumTv)
    TextView SumTv;
    @BindView(R.id.ProfitDetailed_MoneyTv)
    TextView MoneyTv;
    @BindView(R.id.ProfitDetailed_GridView)
    GridView gridView;
    @BindView(R.id.ProfitDetailed_nav_StartTv)
    TextView StartTv;
    @BindView(R.id.ProfitDetailed_nav_EndTv)
    TextView EndTv;
    @BindView(R.id.view_smartlist_Recy)
    ListView Listview;
    @BindView(R.id.view_smartlist_Smart)
    SmartRefreshLayout Smart;
    @BindView(R.id.ProfitDetailed_layout)
    LinearLayout layout;
    private ListDateAdapter Dateadapter;
    private CityAdapter cityadapter;
    /**
     * "0" matches the id of the all-areas entry placed first in cityBeanList.
     */
    private String area_id = "0";
    /**
     * Page number for the next request; it is set from the response's next_page and reset to 1 on
     * refresh or confirm.
     */
    private int page = 1;
    /**
     * Backing list for Dateadapter; initialise reads rows from it by position, so every change
     * must be followed by notifyDataSetChanged.
     */
    private List<ProfitDetailedBean.Body.Profit> list = new ArrayList<>();
    private List<CityBean> cityBeanList = new ArrayList<>();
    /**
     * Stay as empty strings until the drawer's confirm button copies the picker texts into them.
     */
    private String StartTime = "", EndTime = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profitdetailed);
        ButterKnife.bind(this);
        init();
        getDate();
    }

    private void getDate() {
        new HttpUtil()
                .putKeyCode("access_token", getSharedPreferences("config", MODE_PRIVATE).getString("access_token", ""))
                .putKeyCode("area_id", area_id)
                .putKeyCode("start_time", StartTime)
                .putKeyCode("end_time", EndTime)
                .putKeyCode("page", page + "")
                .AskHead("a_api/Earnings/earningsTradingRecord", new HttpUtil.OnDataListener() {
                    @Override
                    public void Error(String e) {
                        // Ends the refresh or the load-more that sent this request before state 2
                        // is shown, so the header or footer does not stay spinning.
                        if (Smart.isRefreshing()) Smart.finishRefresh();
                        if (Smart.isLoading()) Smart.finishLoadMore();
                        setReloadVisble(layout, 2);
                    }

                    @Override
                    public void Success(String Json) {
                        // Every answer ends the refresh or load-more that sent this request.
                        if (Smart.isRefreshing()) Smart.finishRefresh();
                        if (Smart.isLoading()) Smart.finishLoadMore();
                        ProfitDetailedBean bean = new Gson().fromJson(Json, ProfitDetailedBean.class);
                        if (bean.getHeader().getRspCode() == 0) {
                            // Stored before the record list is checked, so the next load-more asks
                            // for the page the server named.
                            page = bean.getBody().getNext_page();
                            SumTv.setText(bean.getBody().getTotal_count() + "");
                            MoneyTv.setText(bean.getBody().getTotal_money() + "元");
                            // A new CityAdapter replaces the previous one on every successful
                            // response, including load-more pages, and onViewClicked reads the
                            // selection from the newest one.
                            cityBeanList.clear();
                            // The all-areas entry takes position 0, so a grid position is the same
                            // index in cityBeanList.
                            CityBean citybean = new CityBean();
                            citybean.setArea_id("0");
                            citybean.setArea_name("全部区域");
                            cityBeanList.add(citybean);
                            cityBeanList.addAll(bean.getBody().getArea_arr());
                            cityadapter = new CityAdapter(ProfitDetailedActivity.this, cityBeanList);
                            gridView.setAdapter(cityadapter);
                            gridView.setOnItemClickListener((parent, view, position, id) -> {
                                // Toggles the checkbox that CityAdapter keeps in the row's tag
                                // instead of changing any selection here.
                                CityAdapter.ViewHolder holder = (CityAdapter.ViewHolder) view.getTag();
                                holder.cb.toggle();
                            });
                            // An empty page shows state 3 and leaves the adapter and the load-more
                            // flag as they were.
                            if (bean.getBody().getList().size() > 0) {
                                // Each record is copied into a new Profit and appended, so pages
                                // add up; for example, two pages of 10 records give 20 rows.
                                for (int i = 0; i < bean.getBody().getList().size(); i++) {
                                    list.add(new ProfitDetailedBean.Body.Profit
                                            (bean.getBody().getList().get(i).getRecord_id(), bean.getBody().getList().get(i).getPrice(),
                                                    bean.getBody().getList().get(i).getOrder_finish_date(),
                                                    bean.getBody().getList().get(i).getBonus_rate(), bean.getBody().getList().get(i).getType(),
                                                    bean.getBody().getList().get(i).getTitle()));
                                }
                                // The adapter is created once and attached to the ListView; later
                                // pages only notify it, because it already wraps the same list.
                                if (Dateadapter == null) {
                                    Dateadapter = new ListDateAdapter(list, ProfitDetailedActivity.this, R.layout.item_profitdetailed) {
                                        @Override
                                        public void initialise(ViewHolder holder, Object item, int position) {
                                            // Reads from list by position instead of using the
                                            // item argument, so list must match the adapter's
                                            // count.
                                            holder.setText(R.id.item_profitdetailed_title, list.get(position).getTitle());
                                            holder.setText(R.id.item_profitdetailed_money, "+" + list.get(position).getPrice() + "元");
                                            holder.setText(R.id.item_profitdetailed_rate, "提成比例" + list.get(position).getBonus_rate() + "%");
                                            holder.setText(R.id.item_profitdetailed_time, list.get(position).getOrder_finish_date());
                                            holder.setClickListener(R.id.item_profitdetailed_layout, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    //防止快速点击
                                                    if (MyUtil.isClickAllowed()){
                                                        // Opens ProfitDetailsActivity with the key "id" and
                                                        // the record id of the tapped row.
                                                        StartActivity(ProfitDetailsActivity.class
                                                                , "id", list.get(position).getRecord_id());
                                                    }
                                                }
                                            });
                                        }
                                    };
                                    Listview.setAdapter(Dateadapter);
                                } else {
                                    Dateadapter.notifyDataSetChanged();
                                }
                                // An is_next of 0 turns off load-more, and any other value turns
                                // it on again.
                                if (bean.getBody().is_next() == 0) {
                                    Smart.setEnableLoadMore(false);
                                } else {
                                    Smart.setEnableLoadMore(true);
                                }
                                setReloadVisble(layout, 1);
                            }else {
                                setReloadVisble(layout,3);
                            }
                        }
                        // Codes 100 and 401 show state 3 and the server's message; these checks
                        // are separate ifs after the code 0 block.
                        if (bean.getHeader().getRspCode() == 100) {
                            setReloadVisble(layout,3);
                            ShowToast(bean.getHeader().getRspMsg());
                        }
                        if (bean.getHeader().getRspCode() == 401) {
                            setReloadVisble(layout,3);
                            ShowToast(bean.getHeader().getRspMsg());
                        }
                        // Code 1002 shows the server's message, then calls
                        // ActivityCollctor.finishallAndtoLogin.
                        if (bean.getHeader().getRspCode() == 1002){
                            ShowToast(bean.getHeader().getRspMsg());
                            ActivityCollctor.finishallAndtoLogin();
                        }
                    }

                });
    }

    private void init() {
        showActionBarHasRight("收益明细", "筛选");
        // State 0 is set here, before onCreate sends the first request.
        setReloadVisble(layout, 0);
        // Kept until the first successful page replaces it, so the filter drawer works before one.
        cityadapter = new CityAdapter(this, cityBeanList);
        Smart.setOnRefreshListener(refreshlayout -> {
            // The refresh restarts from page 1 with the current filters.
            page = 1;
            list.clear();
            // Notifying right after the clear keeps the ListView from drawing rows that are no
            // longer in list while the request is pending.
            if (Dateadapter != null) Dateadapter.notifyDataSetChanged();
            getDate();
        });
        // Load-more sends the page stored from the last successful response.
        Smart.setOnLoadMoreListener(refreshlayout -> getDate());


    }


    @OnClick({R.id.action_right_tv, R.id.ProfitDetailed_nav_StartLayout, R.id.ProfitDetailed_nav_EndLayout, R.id.ProfitDetailed__nav_Reset, R.id.ProfitDetailed__nav_ok})
    public void onViewClicked(View view) {
        // Unlike ProfitActivity, these clicks are not checked with MyUtil.isClickAllowed.
        switch (view.getId()) {
            case R.id.action_right_tv:
                setdra();
                break;
            case R.id.ProfitDetailed_nav_StartLayout:
                // The picker is given StartTv, and confirm later reads the chosen date from its
                // text.
                MyUtil.initDatePicker(StartTv, this);
                break;
            case R.id.ProfitDetailed_nav_EndLayout:
                MyUtil.initDatePicker(EndTv, this);
                break;

            case R.id.ProfitDetailed__nav_Reset:
                // Reset only clears the drawer's inputs; StartTime, EndTime and area_id keep their
                // values until confirm is pressed.
                StartTv.setText("");
                EndTv.setText("");
                cityadapter.clear();
                break;
            case R.id.ProfitDetailed__nav_ok:
                StartTime = StartTv.getText().toString();
                EndTime = EndTv.getText().toString();
                // -1 means no area is selected, which is all areas.
                int index = cityadapter.getSelectPosition();
                if (index != -1) {
                    // The index is valid for cityBeanList because cityadapter was built on that
                    // same list.
                    area_id = cityBeanList.get(index).getArea_id();
                } else {
                    area_id = "0";
                }
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                }
                // Repeats the refresh steps: state 0, page 1, an empty list with a notify, then a
                // new request with the new filters.
                setReloadVisble(layout, 0);
                page = 1;
                list.clear();
                if (Dateadapter != null) Dateadapter.notifyDataSetChanged();
                getDate();
                break;
        }
    }

    /**
     * Opens the right-hand drawer when it is closed and closes it when it is open; the title bar's
     * right text calls this.
     */
    private void setdra() {
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            drawerLayout.openDrawer(Gravity.RIGHT);
        }
    }
}
