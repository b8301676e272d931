/*
 * Shows a per-staff table of invitation counts for a date range. onCreate binds the views, turns
 * off the refresh layout's pull gestures, then fetches with empty start and end times. The Query
 * button copies the two date labels into start_time and end_time and fetches again, while the
 * reload button repeats the last committed range. Each successful answer replaces the whole row
 * list. The response code chooses between showing rows, the empty state, a toast, or a hand-off to
 * login.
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
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelbevia.agentapp.bean.StaffInvitationListBean;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class StaffInvitationAcivity extends BaseActivity {
    @BindView(R.id.staff_Statistics_StartTime)
    TextView StartTimetv;
    @BindView(R.id.staff_Statistics_EndTime)
    TextView EndTimetv;
    @BindView(R.id.view_smartlist_Recy)
    ListView viewSmartlistRecy;
    @BindView(R.id.view_smartlist_Smart)
    SmartRefreshLayout viewSmartlistSmart;
    @BindView(R.id.view_smartlist_layout)
    ConstraintLayout viewSmartlistLayout;
    private ListDateAdapter adapter;
    /**
     * This is the committed range sent with every request. It changes only when Query is pressed,
     * so picking a date alone does not affect Reload.
     */
    private String start_time="";
    private String end_time="";
    /**
     * Rows shown by the adapter; initialise reads them from here by position rather than from its
     * Object argument.
     */
    List<StaffInvitationListBean.Body.Invitation> list=new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staffinvitation);
        ButterKnife.bind(this);
        init();
        getdate();

    }

    private void getdate() {
        // reload view states: 0 loading, 1 content, 2 error, 3 empty
        setReloadVisble(viewSmartlistLayout,0);
        // The token is read from the config preferences on each call, and a missing one is sent as
        // an empty string.
        new HttpUtil()
                .putKeyCode("access_token",getSharedPreferences("config",MODE_PRIVATE).getString("access_token",""))
                .putKeyCode("start_time",start_time)
                .putKeyCode("end_time",end_time)
                .AskHead("a_api/Staff/staffCountList", new HttpUtil.OnDataListener() {
                    @Override
                    public void Error(String e) {
                        setReloadVisble(viewSmartlistLayout,2);
                        ShowToast("网络连接失败，请检查您的网络~");
                    }

                    @Override
                    public void Success(String data) {
                        StaffInvitationListBean bean=new Gson().fromJson(data,StaffInvitationListBean.class);
                        if (bean.getHeader().getRspCode()==0){
                            // Clearing first makes each answer replace the rows instead of
                            // appending to them, so a new range never mixes with the previous one.
                            list.clear();
                            for (int i = 0; i <bean.getBody().getList().size() ; i++) {
                                // Only the name and the two invitation counts are copied into
                                // fresh Invitation objects.
                                list.add(new StaffInvitationListBean.Body.Invitation(
                                        bean.getBody().getList().get(i).getName(),
                                       bean.getBody().getList().get(i).getInvite_master_num(),
                                        bean.getBody().getList().get(i).getInvite_user_num()));
                            }
                            if (list.size()>0){
                                // The adapter is created on the first non-empty answer and reused
                                // afterwards, when answers only notify it. For example, a first
                                // query with three rows creates it, and a second with five rows
                                // calls notifyDataSetChanged.
                                if (adapter==null){
                                    adapter=new ListDateAdapter(list,StaffInvitationAcivity.this,R.layout.item_staffstatistics) {
                                        @Override
                                        public void initialise(ViewHolder holder, Object o,int position) {
                                            holder.setText(R.id.item_staffstatistics_name,list.get(position).getName());
                                            holder.setText(R.id.item_staffstatistics_invitationmaster,list.get(position).getInvite_master_num()+"");
                                            holder.setText(R.id.item_staffstatistics_invitationuser,list.get(position).getInvite_user_num()+"");
                                        }
                                    };
                                    viewSmartlistRecy.setAdapter(adapter);
                                }else {
                                    adapter.notifyDataSetChanged();
                                }
                                setReloadVisble(viewSmartlistLayout,1);
                            }else {
                                setReloadVisble(viewSmartlistLayout,3);
                            }

                        }if (bean.getHeader().getRspCode()==100){
                            // Codes 100 and 401 only show the server's message, and the rows stay
                            // as they were because the list is cleared only on code 0.
                            ShowToast(bean.getHeader().getRspMsg());
                        }if (bean.getHeader().getRspCode()==401){
                            ShowToast(bean.getHeader().getRspMsg());
                        }if (bean.getHeader().getRspCode()==1002){
                            ShowToast(bean.getHeader().getRspMsg());
                            // Code 1002 shows the server's message, then hands off to
                            // ActivityCollctor.finishallAndtoLogin.
                            ActivityCollctor.finishallAndtoLogin();
                        }
                    }
                });
    }

    private void init() {
        showActionBarhasLeft("员工统计");
        // Both gestures are disabled, so this screen reloads only through the Query and reload
        // buttons.
        viewSmartlistSmart.setEnableLoadMore(false);
        viewSmartlistSmart.setEnableRefresh(false);
        viewSmartlistRecy.setDivider(null);
    }

    @OnClick({R.id.staff_Statistics_StartTime, R.id.staff_Statistics_EndTime, R.id.staff_Statistics_Querybt,R.id.Reloadbt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.staff_Statistics_StartTime:
                // The picker is given the label itself, and its text is read back only when Query
                // is pressed.
                MyUtil.initDatePicker(StartTimetv,this);
                break;
            case R.id.staff_Statistics_EndTime:
                MyUtil.initDatePicker(EndTimetv,this);
                break;
            case R.id.staff_Statistics_Querybt:
                // The range sent is whatever text the two labels hold at this moment, including an
                // untouched label.
                start_time=StartTimetv.getText().toString();
                end_time=EndTimetv.getText().toString();
                getdate();
                break;
            case R.id.Reloadbt:
                // Reload resends the last committed start_time and end_time, not the labels'
                // current text.
                getdate();
                break;
        }
    }
}
