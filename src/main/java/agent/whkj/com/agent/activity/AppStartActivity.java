/*
 * Start-up screen that decides where the app goes each time it comes to the front. With no stored
 * access_token it opens login. Otherwise it asks the server whether the account is servicing,
 * opens the service screen or the main screen, and closes itself in both cases. The token and
 * every choice are read in onResume, so returning to this screen repeats the check.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.Base.ActivityCollctor;
import agent.whkj.com.agent.Base.BaseActivity;
import agent.whkj.com.agent.MainActivity;
import agent.whkj.com.agent.R;
import agent.whkj.com.agent.bean.IsServiceBean;
import agent.whkj.com.agent.util.HttpUtil;
import agent.whkj.com.agent.util.MyUtil;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.gson.Gson;

public class AppStartActivity extends BaseActivity {
    /**
     * The "config" preferences hold the access_token that the request here sends.
     */
    private SharedPreferences perference = null;
    private SharedPreferences.Editor editor = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appstart);
        perference = getSharedPreferences("config", Context.MODE_PRIVATE);
        editor = perference.edit();
        setSwipeBackEnable(false);

    }

    @Override
    protected void onResume() {
        super.onResume();
        //检测网络
        MyUtil.checkNetwork(this);
        //判断是否登录过
        if ("".equals(perference.getString("access_token", ""))) {
            //未登陆过需要登录
            StartActivity(LoginActivity.class);
            // Finished so that pressing back on the login screen does not return here.
            finish();
        } else {
            //检查是否通过认证
            new HttpUtil().putKeyCode("access_token", perference.getString("access_token", ""))
                    .AskHead("a_api/Index/is_service", new HttpUtil.OnDataListener() {
                @Override
                public void Error(String error) {
                    ShowToast("网络连接失败~请检查您的网络");
                }

                @Override
                public void Success(String info) {
                    Gson gson = new Gson();
                    IsServiceBean isServiceBean = gson.fromJson(info, IsServiceBean.class);
                    // An expired login goes to login; on 401 or any other code, this screen shows at most a
                    // toast and stays open.
                    switch (isServiceBean.getHeader().getRspCode()) {
                        case 0:
                            //判断认证
                            if (isServiceBean.getBody().is_servicing() == 1) {
                                StartActivity(ServiceActivity.class);
                            } else {
                                StartActivity(MainActivity.class);
                            }
                            finish();
                            break;
                        case 401:
                            ShowToast(isServiceBean.getHeader().getRspMsg());
                            break;
                        case 1002:
                            ShowToast("账号已过期~请重新登录~");
                            ActivityCollctor.finishallAndtoLogin();
                            break;
                    }
                }
            });

        }
    }
}
