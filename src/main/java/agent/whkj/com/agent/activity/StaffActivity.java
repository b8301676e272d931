/*
 * Shows one staff member's details. onCreate sets the layout and title, wires the reload button
 * and calls getDate. getDate posts the saved access token and the "id" extra to the staff_info
 * endpoint. The JSON reply is parsed into StaffBean, and its header code decides the outcome: 0
 * fills the text views, 1002 shows a toast and sends every activity to login through
 * ActivityCollctor, and any other code shows the server message. setReloadVisble is called with 0
 * before the request, with 1 after a filled reply and with 2 on failure.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.Base.ActivityCollctor;
import agent.whkj.com.agent.Base.BaseActivity;
import agent.whkj.com.agent.R;
import agent.whkj.com.agent.util.HttpUtil;
import agent.whkj.com.agent.util.MyUtil;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelbevia.agentapp.bean.StaffBean;

import io.reactivex.annotations.Nullable;

/**
 * Staff detail, opened from the staff list with the staff id as String extra "id".
 */
public class StaffActivity extends BaseActivity {
    /**
     * Content view passed to setReloadVisble on every state change.
     */
    private View staff_layout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff);
        staff_layout = findViewById(R.id.staff_layout);
        showActionBarhasLeft("员工详情");
        findViewById(R.id.Reloadbt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reload button repeats the same request, but only when MyUtil.isClickAllowed
                // returns true.
                if (MyUtil.isClickAllowed()) getDate();
            }
        });
        getDate();
    }

    private void getDate() {
        // State 0 is set before the request starts; the callbacks later switch it to 1 or 2.
        setReloadVisble(staff_layout, 0);
        // If no token is saved, the default from getString is sent instead, and the server's reply
        // code then decides which branch below runs.
        new HttpUtil()
                .putKeyCode("access_token", getSharedPreferences("config", MODE_PRIVATE).getString("access_token", ""))
                .putKeyCode("staff_id", getIntent().getStringExtra("id"))
                .AskHead("a_api/Staff/staff_info", new HttpUtil.OnDataListener() {
                    @Override
                    public void Error(String msg) {
                        // A failed request only sets state 2; unlike the default branch below, it
                        // shows no toast.
                        setReloadVisble(staff_layout, 2);
                    }

                    @Override
                    public void Success(String data) {
                        StaffBean bean = new Gson().fromJson(data, StaffBean.class);
                        // rspCode 0 is the success path and 1002 the expired-login path; every
                        // other code falls through to default.
                        switch (bean.getHeader().getRspCode()) {
                            case 0:
                                // Each field goes into its own TextView; role 0 selects the first
                                // label and any other role the second.
                                StaffBean.Body body = bean.getBody();
                                ((TextView) findViewById(R.id.staff_name)).setText(body.getName());
                                ((TextView) findViewById(R.id.staff_phone)).setText(body.getLogin_phone());
                                ((TextView) findViewById(R.id.staff_idcard)).setText(body.getId_card_no());
                                ((TextView) findViewById(R.id.staff_invitecode)).setText(body.getInvite_code());
                                ((TextView) findViewById(R.id.staff_role)).setText(body.getRole() == 0 ? "代理商" : "员工");
                                ((TextView) findViewById(R.id.staff_area)).setText(body.getService_area());
                                setReloadVisble(staff_layout, 1);
                                break;
                            case 1002:
                                // The toast is shown before finishallAndtoLogin finishes this
                                // activity along with all the others.
                                ShowToast("您的账号已过期~请重新登录~");
                                ActivityCollctor.finishallAndtoLogin();
                                break;
                            default:
                                setReloadVisble(staff_layout, 2);
                                ShowToast(bean.getHeader().getRspMsg());
                                break;
                        }
                    }
                });
    }
}
