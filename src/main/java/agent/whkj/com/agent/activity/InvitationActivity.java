/*
 * Loads how many masters and users the logged-in staff member has invited, and opens the detailed
 * invitation list for either group. init sends one request with the stored access token and fills
 * the two count labels from the Gson-parsed reply. The two clickable rows both start
 * InvitationListActivity, passing a type code that selects which list is shown there.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.Base.ActivityCollctor;
import agent.whkj.com.agent.Base.BaseActivity;
import agent.whkj.com.agent.R;
import agent.whkj.com.agent.bean.MasterInvitationBean;
import agent.whkj.com.agent.util.HttpUtil;
import agent.whkj.com.agent.util.MyUtil;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

public class InvitationActivity extends BaseActivity {

    @BindView(R.id.invitition_mastersum)
    TextView MastersumTv;
    @BindView(R.id.invitition_usersum)
    TextView UsersumTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        showActionBarhasLeft("邀请记录");
        // The token is read from the "config" preferences; if none is stored, an empty string is
        // sent and the server's response code decides what happens next.
        new HttpUtil().putKeyCode("access_token", getSharedPreferences("config", MODE_PRIVATE).getString("access_token", ""))
                .AskHead("a_api/Staff/invite_list", new HttpUtil.OnDataListener() {
                    @Override
                    public void Error(String msg) {
                        ShowToast("网络连接失败~请检查您的网络~");
                    }

                    @Override
                    public void Success(String data) {
                        Gson gson = new Gson();
                        MasterInvitationBean inviteBean = gson.fromJson(data, MasterInvitationBean.class);
                        // Code 0 fills both counts, 1002 treats the session as expired and sends
                        // the user back to login, and 401 and 100 show the server's own message;
                        // any other code leaves the labels unchanged with no message.
                        switch (inviteBean.getHeader().getRspCode()) {
                            case 0:
                                MastersumTv.setText(inviteBean.getBody().getInvite_master() + "位   ");
                                UsersumTv.setText(inviteBean.getBody().getInvite_user() + "位   ");
                                break;
                            case 1002:
                                ShowToast("您的账号已过期~请重新登录~");
                                ActivityCollctor.finishallAndtoLogin();
                                break;
                            case 401:
                            case 100:
                                ShowToast(inviteBean.getHeader().getRspMsg());
                                break;
                        }


                    }
                });

    }


    @OnClick({R.id.editmaster_servicecity_layout, R.id.editmaster_service_layout})
    public void onViewClicked(View view) {
        // Navigation runs only when isClickAllowed returns true, so repeated taps are filtered
        // by that check.
        if (MyUtil.isClickAllowed())
            switch (view.getId()) {
                case R.id.editmaster_servicecity_layout:
                    // Type 0 opens the invited-masters list and type 1 the invited-users list;
                    // InvitationListActivity reads this "type" extra to choose its endpoint, title
                    // and row layout.
                    StartActivity(InvitationListActivity.class, "type", 0);
                    break;
                case R.id.editmaster_service_layout:
                    StartActivity(InvitationListActivity.class, "type", 1);
                    break;
            }
    }
}
