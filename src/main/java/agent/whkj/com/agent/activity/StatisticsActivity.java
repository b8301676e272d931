/*
 * Shows agent statistics for users, masters and orders, filtered by a selectable area. onCreate
 * binds the views and locks the right drawer so it opens only from code, then calls getdate.
 * getdate posts the stored access token and the current area_id, then fills the TextViews from the
 * parsed reply. Each successful reply also rebuilds the drawer's area list, and tapping an entry
 * stores its id in area_id and calls getdate again. So area_id is the one piece of state shared by
 * the request, the list and the header's right button, which toggles the drawer while the close
 * icon shuts it.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.Base.ActivityCollctor;
import agent.whkj.com.agent.Base.BaseActivity;
import agent.whkj.com.agent.R;
import agent.whkj.com.agent.adapter.ListDateAdapter;
import agent.whkj.com.agent.adapter.holder.ViewHolder;
import agent.whkj.com.agent.bean.CityBean;
import agent.whkj.com.agent.util.HttpUtil;
import agent.whkj.com.agent.util.MyUtil;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelbevia.agentapp.bean.StatisticsBean;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class StatisticsActivity extends BaseActivity {

    @BindView(R.id.statis_userall)
    TextView statisUserall;
    @BindView(R.id.statis_useryear)
    TextView statisUseryear;
    @BindView(R.id.statis_usermonth)
    TextView statisUsermonth;
    @BindView(R.id.statis_userday)
    TextView statisUserday;
    @BindView(R.id.statis_masterall)
    TextView statisMasterall;
    @BindView(R.id.statis_masteryear)
    TextView statisMasteryear;
    @BindView(R.id.statis_mastermonth)
    TextView statisMastermonth;
    @BindView(R.id.statis_masterday)
    TextView statisMasterday;
    @BindView(R.id.statis_mastername)
    TextView statisMastername;
    @BindView(R.id.statis_mastermoney)
    TextView statisMastermoney;
    @BindView(R.id.statis_orderall)
    TextView statisOrderall;
    @BindView(R.id.statis_orderyear)
    TextView statisOrderyear;
    @BindView(R.id.statis_ordermonth)
    TextView statisOrdermonth;
    @BindView(R.id.statis_orderday)
    TextView statisOrderday;
    @BindView(R.id.statis_orderhire)
    TextView statisOrderhire;
    @BindView(R.id.statis_orderok)
    TextView statisOrderok;
    @BindView(R.id.statis_ordercomplaint)
    TextView statisOrdercomplaint;
    @BindView(R.id.statistics_nav_close)
    ImageView statisticsNavClose;
    @BindView(R.id.statistics_nav_list)
    ListView statisticsNavList;
    @BindView(R.id.statis_drawer_layout)
    DrawerLayout statisDrawerLayout;
    @BindView(R.id.action_right_tv)
    TextView actionRightTv;
    /**
     * Area sent with every request; "0" is also the id of the list's leading "全部区域" entry, so the
     * first load and a pick of that entry send the same value.
     */
    private String area_id="0";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics);
        ButterKnife.bind(this);
        init();
        getdate();
    }

    /**
     * Fetches statistics for area_id and routes the reply by header code: 0 fills the screen and
     * rebuilds the area list, 100 and 401 show the error state with the server message, and 1002
     * shows the message and hands over to the login flow. Any other code leaves the state set at
     * the start unchanged. Reload clicks and area picks call it again, each time with the
     * then-current area_id.
     */
    private void getdate() {
        // 0 = loading, 1 = loaded, 2 = error
        setReloadVisble(statisDrawerLayout, 0);

        // The token is read from the private "config" preferences on every call; if none is
        // stored, an empty string is sent.
        SharedPreferences sharedPreferences = getSharedPreferences("config", MODE_PRIVATE);//获取令牌
        new HttpUtil()
                .putKeyCode("access_token", sharedPreferences.getString("access_token", ""))
                .putKeyCode("area_id", area_id)
                .AskHead("a_api/Statistics/index", new HttpUtil.OnDataListener() {
                    @Override
                    public void Error(String erro) {
                        setReloadVisble(statisDrawerLayout, 2);
                        ShowToast("网络连接失败~请检查您的网络~");
                    }

                    @Override
                    @SuppressLint("SetTextI18n")
                    public void Success(String json) {
                        // The four header checks below are independent ifs on distinct codes, so
                        // at most one of them matches a given reply.
                        StatisticsBean statisticsBean = new Gson().fromJson(json, StatisticsBean.class);
                        if (statisticsBean.getHeader().getRspCode() == 0) {

                            // Each value gets + "" so that a String reaches setText whatever the
                            // getter returns, which avoids the setText(int) overload that treats a
                            // number as a resource id.
                            statisUserall.setText(statisticsBean.getBody().getUser().getTotal() + "");
                            statisUseryear.setText(statisticsBean.getBody().getUser().getYear() + "");
                            statisUsermonth.setText(statisticsBean.getBody().getUser().getMonth() + "");
                            statisUserday.setText(statisticsBean.getBody().getUser().getToday() + "");
                            statisMasterall.setText(statisticsBean.getBody().getMaster().getTotal() + "");
                            statisMasteryear.setText(statisticsBean.getBody().getMaster().getYear() + "");
                            statisMastermonth.setText(statisticsBean.getBody().getMaster().getMonth() + "");
                            statisMastername.setText(statisticsBean.getBody().getMaster().getAuth() + "");
                            statisMasterday.setText(statisticsBean.getBody().getMaster().getToday() + "");
                            statisMastermoney.setText(statisticsBean.getBody().getMaster().getZeroEarnings() + "");
                            statisOrderall.setText(statisticsBean.getBody().getOrder().getTotal() + "");
                            statisOrderyear.setText(statisticsBean.getBody().getOrder().getYear() + "");
                            statisOrdermonth.setText(statisticsBean.getBody().getOrder().getMonth() + "");
                            statisOrderday.setText(statisticsBean.getBody().getOrder().getToday() + "");
                            statisOrderhire.setText(statisticsBean.getBody().getOrder().getHireRate() + "");
                            statisOrderok.setText(statisticsBean.getBody().getOrder().getFinishRate() + "");
                            statisOrdercomplaint.setText(statisticsBean.getBody().getOrder().getComplaintRate() + "");


                            // The list starts with a synthetic entry whose id is "0", followed by
                            // the server's areas in their given order; it is rebuilt on every
                            // successful load, so the drawer reflects the latest reply.
                            final List<CityBean> list=new ArrayList<>();
                            CityBean cityBean=new CityBean();
                            cityBean.setArea_id("0");
                            cityBean.setArea_name("全部区域");
                            list.add(cityBean);
                            list.addAll(statisticsBean.getBody().getArea_arr());
                            // Rows are filled from list by position, so each row's text and click
                            // use the same entry.
                            ListDateAdapter listDateAdapter=new ListDateAdapter(list,StatisticsActivity.this,R.layout.item_city) {
                                @Override
                                public void initialise(ViewHolder h, Object t, final int position) {
                                    h.setText(R.id.item_city_tv,list.get(position).getArea_name());
                                    h.setClickListener(R.id.item_city_layout, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The pick takes effect only when
                                            // MyUtil.isClickAllowed() returns true.
                                            if (MyUtil.isClickAllowed()) {
                                                if (statisDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                                                    statisDrawerLayout.closeDrawer(Gravity.RIGHT);
                                                }
                                                // The button shows the picked area's name, and
                                                // area_id is updated before getdate runs, so the new
                                                // request carries the new area.
                                                actionRightTv.setText(list.get(position).getArea_name());
                                                area_id=list.get(position).getArea_id();
                                                getdate();
                                            }
                                        }
                                    });

                                }


                            };
                            statisticsNavList.setAdapter(listDateAdapter);
                            // The screen is marked loaded only after the views and the list are in
                            // place.
                            setReloadVisble(statisDrawerLayout, 1);
                        }
                        if (statisticsBean.getHeader().getRspCode() == 100) {
                            setReloadVisble(statisDrawerLayout,2);
                            ShowToast(statisticsBean.getHeader().getRspMsg());
                        }
                        if (statisticsBean.getHeader().getRspCode() == 401) {
                            setReloadVisble(statisDrawerLayout,2);
                            ShowToast(statisticsBean.getHeader().getRspMsg());
                        }
                        if (statisticsBean.getHeader().getRspCode() == 1002) {
                            ShowToast(statisticsBean.getHeader().getRspMsg());
                            // Code 1002 does not touch the reload state; it shows the message and
                            // calls ActivityCollctor.finishallAndtoLogin.
                            ActivityCollctor.finishallAndtoLogin();
                        }

                    }
                });
    }

    private void init() {
        // The title is 统计, and the right button starts as "全部区域" to match area_id "0".
        showActionBarHasRight("统计","全部区域");
        // LOCKED_CLOSED stops swipe gestures from opening the drawer, while openDrawer and
        // closeDrawer still work, so the drawer is opened only from the header button.
        statisDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }


    /**
     * One handler serves the three bound views, chosen by id: reload refetches with the current
     * area_id, the header button toggles the right drawer, and the close icon closes the drawer
     * only if it is open.
     */
    @OnClick({R.id.Reloadbt, R.id.action_right_tv, R.id.statistics_nav_close})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.Reloadbt:
                getdate();
                break;
            case R.id.action_right_tv:
                if (statisDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    statisDrawerLayout.closeDrawer(Gravity.RIGHT);
                } else {
                    statisDrawerLayout.openDrawer(Gravity.RIGHT);
                }
                break;
            case R.id.statistics_nav_close:
                if (statisDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    statisDrawerLayout.closeDrawer(Gravity.RIGHT);
                }
                break;
        }
    }
}
