/*
 * Shows the month and total earnings from the a_api/Earnings/index endpoint and opens
 * ProfitDetailedActivity or MonthsettleActivity on request. onCreate sets the layout, binds the
 * views, sets the title bar and then calls getdate. getdate sets profitLayout to reload state 0
 * and sends the access_token stored in the "config" preferences. The response handler reads the
 * header rspCode to choose the layout state and the message. The reload button sends the same
 * request again.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.Base.ActivityCollctor;
import agent.whkj.com.agent.Base.BaseActivity;
import agent.whkj.com.agent.R;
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
import com.pelbevia.agentapp.bean.ProfitBean;

import io.reactivex.annotations.Nullable;

/**
 * 收益
 */
public class ProfitActivity extends BaseActivity {

    @BindView(R.id.profit_monthtv)
    TextView profitMonthtv;
    @BindView(R.id.profit_alltv)
    TextView profitAlltv;
    @BindView(R.id.profit_layout)
    LinearLayout profitLayout;
    /**
     * Starts empty and is overwritten with the earnings explain URL from each response with code
     * 0.
     */
    private String link = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profit);
        ButterKnife.bind(this);
        init();
        getdate();

    }

    private void getdate() {
        // State 0 is set before the request, so it stays on screen while the answer is pending.
        setReloadVisble(profitLayout, 0);
        new HttpUtil()
                .putKeyCode("access_token", getSharedPreferences("config", MODE_PRIVATE).getString("access_token", ""))
                .AskHead("a_api/Earnings/index", new HttpUtil.OnDataListener() {
                    @Override
                    public void Error(String e) {
                        setReloadVisble(profitLayout, 2);
                    }

                    @Override
                    public void Success(String Json) {
                        // A header code other than 0, 100, 401 or 1002 matches no branch and
                        // leaves the layout in state 0.
                        ProfitBean bean = new Gson().fromJson(Json, ProfitBean.class);
                        if (bean.getHeader().getRspCode() == 0) {
                            // Amounts are shown as given with a yuan suffix; for example, a month
                            // value of 12.5 shows as "12.5 元".
                            profitMonthtv.setText(bean.getBody().getMonth() + " 元");
                            profitAlltv.setText(bean.getBody().getTotal() + " 元");
                            link = bean.getBody().getEarningsExplainUrl();

                            setReloadVisble(profitLayout, 1);
                            return;
                        }
                        // Codes 100 and 401 are handled the same way: the server's message as a
                        // toast, then state 2, the state the error callback also uses.
                        if (bean.getHeader().getRspCode() == 100) {
                            ShowToast(bean.getHeader().getRspMsg());
                            setReloadVisble(profitLayout, 2);
                            return;
                        }
                        if (bean.getHeader().getRspCode() == 401) {
                            ShowToast(bean.getHeader().getRspMsg());
                            setReloadVisble(profitLayout, 2);
                            return;
                        }
                        if (bean.getHeader().getRspCode() == 1002) {
                            // This code shows a fixed text instead of the server's message and
                            // then calls ActivityCollctor.finishallAndtoLogin.
                            ShowToast("您的账号已过期~请重新登录~");
                            ActivityCollctor.finishallAndtoLogin();
                            return;
                        }
                    }

                });
    }

    private void init() {
        showActionBarhasLeft("收益");
    }


    @OnClick({R.id.profit_detailed, R.id.profit_query,R.id.Reloadbt})
    public void onViewClicked(View view) {
        //防止快速点击
        if (MyUtil.isClickAllowed()){
            switch (view.getId()) {
                case R.id.profit_detailed:
                    StartActivity(ProfitDetailedActivity.class);
                    break;
                case R.id.profit_query:
                    StartActivity(MonthsettleActivity.class);
                    break;
                case R.id.Reloadbt:
                    // A reload reads the token from preferences again, so a token saved in the
                    // meantime is used.
                    getdate();
                    break;
            }
        }

    }
}
