/*
 * Loads the signed-in user's monthly settlement records from the server and shows each one as a
 * row with the month and the amount followed by 元. onCreate binds the views, puts the reload view
 * in its initial state, sends the first request and then registers the pull-to-refresh listener. A
 * pull, or a tap on the reload button, re-runs the same request. Each successful answer refills
 * one shared list in place, so an adapter created once keeps showing current data. The response
 * header code decides whether the list is shown, an error toast and reload state appear, or every
 * activity closes and login opens.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.Base.ActivityCollctor;
import agent.whkj.com.agent.Base.BaseActivity;
import agent.whkj.com.agent.R;
import agent.whkj.com.agent.adapter.ListDateAdapter;
import agent.whkj.com.agent.adapter.holder.ViewHolder;
import agent.whkj.com.agent.bean.MonthsettleBean;
import agent.whkj.com.agent.util.HttpUtil;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MonthsettleActivity extends BaseActivity {

    @BindView(R.id.view_smartlist_Recy)
    ListView viewSmartlistRecy;
    @BindView(R.id.view_smartlist_Smart)
    SmartRefreshLayout viewSmartlistSmart;
    @BindView(R.id.view_smartlist_layout)
    ConstraintLayout viewSmartlistLayout;

    /**
     * This list is never reassigned, only cleared and refilled, because the anonymous adapter
     * reads rows straight from this field by position.
     */
    private List<MonthsettleBean.Body> list = new ArrayList<>();
    /**
     * Stays null until the first answer with code 0, which creates it; later answers only notify
     * it.
     */
    private ListDateAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monthsettle);
        ButterKnife.bind(this);
        // init sets reload state 0 before getDate runs, so the state 1 or 2 set in a callback
        // replaces it.
        init();
        getDate();
        setting();
    }

    private void setting() {
        viewSmartlistSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDate();
            }
        });
        // With auto load-more off, only a pull-down reaches getDate; the isLoading checks in the
        // callbacks just end any load gesture that is active.
        viewSmartlistSmart.setEnableAutoLoadMore(false);
    }

    private void getDate() {
        // The token comes from the private "config" preferences and falls back to an empty string
        // when it is missing.
        SharedPreferences sp = getSharedPreferences("config", MODE_PRIVATE);
        new HttpUtil().putKeyCode("access_token", sp.getString("access_token", ""))
                .AskHead("a_api/Earnings/monthTradingRecord", new HttpUtil.OnDataListener() {
                    @Override
                    public void Error(String mas) {
                        // SmartRefreshLayout's int argument is a delay in milliseconds, so the
                        // spinner stops 500 ms after the failure.
                        if (viewSmartlistSmart.isRefreshing()) viewSmartlistSmart.finishRefresh(500);
                        if (viewSmartlistSmart.isLoading()) viewSmartlistSmart.finishLoadMore(500);
                        ShowToast("网络连接失败~请检查您的网络~");
                        setReloadVisble(viewSmartlistLayout, 2);
                    }

                    @Override
                    public void Success(String mas) {
                        // Every answer ends the refresh that sent this request.
                        if (viewSmartlistSmart.isRefreshing()) viewSmartlistSmart.finishRefresh(500);
                        if (viewSmartlistSmart.isLoading()) viewSmartlistSmart.finishLoadMore(500);
                        // If the header code is not 0, 100, 401 or 1002, the answer changes
                        // nothing beyond ending the refresh.
                        MonthsettleBean bb = new Gson().fromJson(mas, MonthsettleBean.class);
                        if (bb.getHeader().getRspCode() == 0) {
                            // Clearing before adding replaces the old rows instead of adding to
                            // them: 3 old rows and a body of 2 leave exactly 2.
                            list.clear();
                            list.addAll(bb.getBody());
                            if (adapter == null) {
                                adapter = new ListDateAdapter(list, MonthsettleActivity.this, R.layout.item_monthsettle) {
                                    @Override
                                    public void initialise(ViewHolder helper, Object s, int p) {
                                        helper.setText(R.id.item_monthsettle_time, list.get(p).getMonth());
                                        // The amount is joined as text, so a money value printed
                                        // as 120.5 shows as 120.5元.
                                        helper.setText(R.id.item_monthsettle_money, list.get(p).getMoney() + "元");
                                    }
                                };
                                viewSmartlistRecy.setAdapter(adapter);
                            } else {
                                // The adapter already holds this list, so it only needs to be told
                                // that the contents changed.
                                adapter.notifyDataSetChanged();
                            }
                            // State 1 is set on every code-0 answer, including one with an empty
                            // body.
                            setReloadVisble(viewSmartlistLayout, 1);
                        }
                        if (bb.getHeader().getRspCode() == 100) {
                            ShowToast(bb.getHeader().getRspMsg());
                            setReloadVisble(viewSmartlistLayout, 2);
                        }
                        if (bb.getHeader().getRspCode() == 401) {
                            setReloadVisble(viewSmartlistLayout, 2);
                            ShowToast(bb.getHeader().getRspMsg());
                        }
                        // 1002 closes every activity and goes to login; 100 and 401 leave the
                        // reload view in its error state.
                        if (bb.getHeader().getRspCode() == 1002) {
                            ShowToast(bb.getHeader().getRspMsg());
                            ActivityCollctor.finishallAndtoLogin();
                        }
                    }
                });
    }

    private void init() {
        showActionBarhasLeft("月度结算");
        setReloadVisble(viewSmartlistLayout, 0);
    }

    /**
     * The reload button sends the same request as a pull, without a refresh gesture in progress.
     */
    @OnClick(R.id.Reloadbt)
    public void onViewClicked() {
        getDate();
    }
}
