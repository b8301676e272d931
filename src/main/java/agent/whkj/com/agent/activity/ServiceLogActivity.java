/*
 * Lists the follow-up log of one order whose id comes from the int extra "id", which is 0 when
 * absent. init sets up the list and the pull behavior once, and onResume reloads the whole log
 * every time the screen comes back. Entries added in AddFollowActivity, opened from the right
 * action button with the same id, therefore appear on return. Each successful answer replaces the
 * list contents, and the first row is marked as the newest.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.Base.ActivityCollctor;
import agent.whkj.com.agent.Base.BaseActivity;
import agent.whkj.com.agent.R;
import agent.whkj.com.agent.adapter.ListDateAdapter;
import agent.whkj.com.agent.adapter.holder.ViewHolder;
import agent.whkj.com.agent.bean.ServiceLogBean;
import agent.whkj.com.agent.util.HttpUtil;
import agent.whkj.com.agent.util.MyUtil;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ServiceLogActivity extends BaseActivity {


    @BindView(R.id.view_smartlist_Recy)
    ListView viewSmartlistRecy;
    @BindView(R.id.view_smartlist_Smart)
    SmartRefreshLayout viewSmartlistSmart;
    @BindView(R.id.view_smartlist_layout)
    ConstraintLayout viewSmartlistLayout;
    /**
     * Built on the first non-empty answer and then reused; later reloads only notify it, since it
     * reads from list by position.
     */
    private ListDateAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the activity_message layout, which must contain the three view_smartlist views
        // bound above.
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Cleared and refilled in place on each successful load, because the adapter keeps a reference
     * to this same list.
     */
    private List<ServiceLogBean.Body> list = new ArrayList<>();

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on the first show, after onCreate, so there is no separate first load.
        getdate();
    }

    private void getdate() {
        new HttpUtil()
                .putKeyCode("access_token", getSharedPreferences("config", MODE_PRIVATE).getString("access_token", ""))
                .putKeyCode("order_id", "" + getIntent().getIntExtra("id", 0))
                .AskHead("a_api/Order/orderServiceLogList", new HttpUtil.OnDataListener() {
                    @Override
                    public void Error(String exception) {
                        // A network failure switches the placeholder to state 2, and the list
                        // stays as it was.
                        setReloadVisble(viewSmartlistLayout, 2);
                    }

                    @Override
                    public void Success(String data) {
                        final ServiceLogBean slb = new Gson().fromJson(data, ServiceLogBean.class);
                        if (slb.getHeader().getRspCode() == 0) {
                            // Clearing first makes each reload from onResume replace the rows
                            // instead of adding to them.
                            list.clear();
                            list.addAll(slb.getBody());
                            if (list.size() > 0) {
                                if (adapter == null) {


                                    adapter = new ListDateAdapter(list, ServiceLogActivity.this, R.layout.item_servicelog) {
                                        @Override
                                        public void initialise(ViewHolder holder, Object viewdate, int i) {
                                            holder.setText(R.id.item_servicelog_name, list.get(i).getCreate_by_name());
                                            holder.setText(R.id.item_servicelog_time, list.get(i).getCreate_date());
                                            // The type row is only filled and shown for a
                                            // non-empty type, and hidden otherwise.
                                            if (!"".equals(list.get(i).getType())) {
                                                holder.setText(R.id.item_servicelog_type, list.get(i).getType());
                                                holder.setStatus(R.id.item_servicelog_typelayout, View.VISIBLE);
                                            } else {
                                                holder.setStatus(R.id.item_servicelog_typelayout, View.GONE);
                                            }
                                            holder.setText(R.id.item_servicelog_content, list.get(i).getRemark());
                                            // Only position 0 shows the item_servicelog_new
                                            // marker; every other row hides it, which also resets
                                            // reused row views.
                                            if (i == 0) {
                                                holder.setStatus(R.id.item_servicelog_new, View.VISIBLE);
                                            } else {
                                                holder.setStatus(R.id.item_servicelog_new, View.GONE);
                                            }
                                        }
                                    };
                                    viewSmartlistRecy.setAdapter(adapter);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                                setReloadVisble(viewSmartlistLayout, 1);
                            } else {
                                // An empty log switches the placeholder to state 3.
                                setReloadVisble(viewSmartlistLayout, 3);
                            }
                        }
                        if (slb.getHeader().getRspCode() == 100)
                            ShowToast(slb.getHeader().getRspMsg());
                        if (slb.getHeader().getRspCode() == 401)
                            ShowToast(slb.getHeader().getRspMsg());
                        // Code 1002 shows a fixed message instead of the server's, then calls
                        // finishallAndtoLogin.
                        if (slb.getHeader().getRspCode() == 1002) {
                            ShowToast("账号已过期~请重新登录~");
                            ActivityCollctor.finishallAndtoLogin();
                        }
                    }
                });
    }

    private void init() {
        showActionBarHasRight("客服跟进", "添加跟进");
        // Stays in placeholder state 0 until getdate gets an answer.
        setReloadVisble(viewSmartlistLayout, 0);
        // Dividers are removed and both pull gestures turned off, since the whole log loads in one
        // request.
        viewSmartlistRecy.setDividerHeight(0);
        viewSmartlistRecy.setDivider(null);
        viewSmartlistSmart.setEnableLoadMore(false);
        viewSmartlistSmart.setEnableRefresh(false);
    }


    @OnClick({R.id.go_back, R.id.action_right_tv})
    public void onViewClicked(View view) {
        // Only action_right_tv has a case; a go_back click passes the click check and matches
        // nothing here.
        if (MyUtil.isClickAllowed())
            switch (view.getId()) {
                case R.id.action_right_tv:
                    // Passes the same order id on to AddFollowActivity, with 0 if the extra is
                    // missing.
                    StartActivity(AddFollowActivity.class, "id", getIntent().getIntExtra("id", 0));
                    break;
            }
    }
}
