/*
 * Shows a profile screen: after the layout is bound, it requests personal info with the stored
 * access token and fills four text views from the reply. The reload area starts in state 0, moves
 * to 1 on success and to 2 on a failed request or response code 100, while any other code finishes
 * all activities and goes to login. The reload button repeats the request and the change-password
 * row opens ChangePswdActivity.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.Base.ActivityCollctor;
import agent.whkj.com.agent.Base.BaseActivity;
import agent.whkj.com.agent.R;
import com.pelbevia.agentapp.bean.MeBeanK;
import agent.whkj.com.agent.util.HttpUtil;
import agent.whkj.com.agent.util.MyUtil;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import io.reactivex.annotations.Nullable;

public class MeActivity extends BaseActivity {


    @BindView(R.id.me_name)
    TextView meName;
    @BindView(R.id.me_phone)
    TextView mePhone;
    @BindView(R.id.me_city)
    TextView meCity;
    @BindView(R.id.me_controlcity)
    TextView meControlcity;
    @BindView(R.id.me_layout)
    LinearLayout me_layout;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me);
        // Must follow setContentView, since binding finds views by id in the layout just set, and
        // must come before getDate so the callbacks find the fields bound.
        ButterKnife.bind(this);
        init();
        getDate();
    }

    /**
     * Sends the access_token saved in the config preferences to the personal_info endpoint; the
     * listener picks the outcome from the parsed header's RspCode.
     */
    private void getDate() {
        new HttpUtil()
                .putKeyCode("access_token", getSharedPreferences("config", MODE_PRIVATE).getString("access_token", ""))
                .AskHead("a_api/Staff/personal_info", new HttpUtil.OnDataListener() {
                    @Override
                    public void Error(String msg) {
                        setReloadVisble(me_layout, 2);
                    }

                    @Override
                    public void Success(String data) {
                        // Gson parses the whole reply into MeBeanK; the branches below read its
                        // header code, and only code 0 touches the body.
                        MeBeanK meBean = new Gson().fromJson(data, MeBeanK.class);
                        if (meBean.getHeader().getRspCode() == 0) {
                            meName.setText(meBean.getBody().getPersonal_info().getName());
                            mePhone.setText(meBean.getBody().getPersonal_info().getPhone());
                            meCity.setText(meBean.getBody().getPersonal_info().getLocation());
                            meControlcity.setText(meBean.getBody().getPersonal_info().getService_area());
                            setReloadVisble(me_layout, 1);
                        } else if (meBean.getHeader().getRspCode() == 100) {
                            setReloadVisble(me_layout, 2);
                            ShowToast(meBean.getHeader().getRspMsg());
                        } else {
                            ShowToast("您的账号已过期~请重新登录~");
                            ActivityCollctor.finishallAndtoLogin();
                        }
                    }
                });
    }


    private void init() {
        showActionBarhasLeft("个人信息");
        // Sets state 0 before the request starts; only a callback moves it to 1 or 2 later.
        setReloadVisble(me_layout, 0);
    }


    /**
     * Private holder of four profile strings with getter and setter pairs; the request callback
     * above reads its values from MeBeanK.
     */
    private class Personal_info {

        private String name;
        private String phone;
        private String location;
        private String service_area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getService_area() {
            return service_area;
        }

        public void setService_area(String service_area) {
            this.service_area = service_area;
        }
    }

    @OnClick({R.id.Reloadbt, R.id.me_changepsw_lay})
    public void onViewClicked(View view) {
        // The switch runs only when isClickAllowed returns true, so its result gates every
        // click here.
        if (MyUtil.isClickAllowed()) {
            switch (view.getId()) {
                case R.id.Reloadbt:
                    // Re-runs the request without resetting the reload state, so the screen keeps
                    // the last state until the new reply arrives.
                    getDate();
                    break;
                case R.id.me_changepsw_lay:
                    // Opens ChangePswdActivity with the extra type set to 2.
                    StartActivity(ChangePswdActivity.class, "type", 2);
                    break;
            }
        }
    }
}
