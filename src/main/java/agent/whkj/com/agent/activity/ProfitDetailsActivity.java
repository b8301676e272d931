/*
 * Shows one earnings record. onCreate binds the views, sets the action bar title and calls
 * getdate, which posts the stored access token and the record id from the launching intent to the
 * earningsDetails endpoint. The response is parsed into ProfitDetailsBean, and its header code
 * decides whether the fields are filled, a toast is shown, or ActivityCollctor.finishallAndtoLogin
 * runs. The reload button reruns getdate, and each run passes a state number to setReloadVisble on
 * the scroll view before and after the request.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.Base.ActivityCollctor;
import agent.whkj.com.agent.Base.BaseActivity;
import agent.whkj.com.agent.R;
import agent.whkj.com.agent.bean.ProfitDetailsBean;
import agent.whkj.com.agent.util.HttpUtil;

import android.content.Context;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

/**
 * 收益详情
 */

public class ProfitDetailsActivity extends BaseActivity {
    @BindView(R.id.ProfitDetails_OrderType)
    TextView ProfitDetailsOrderType;
    @BindView(R.id.ProfitDetails_OrderMoney)
    TextView ProfitDetailsOrderMoney;
    @BindView(R.id.ProfitDetails_OrderId)
    TextView ProfitDetailsOrderId;
    @BindView(R.id.ProfitDetails_total_price)
    TextView ProfitDetailsTotalPrice;
    @BindView(R.id.ProfitDetails_other_price)
    TextView ProfitDetailsOtherPrice;
    @BindView(R.id.ProfitDetails_last_price)
    TextView ProfitDetailsLastPrice;
    @BindView(R.id.ProfitDetails_clearing_date)
    TextView ProfitDetailsClearingDate;
    @BindView(R.id.ProfitDetails_customer)
    TextView ProfitDetailsCustomer;
    @BindView(R.id.ProfitDetails_referrer)
    TextView ProfitDetailsReferrer;
    @BindView(R.id.ProfitDetails_referrer_code)
    TextView ProfitDetailsReferrerCode;
    /**
     * Passed to setReloadVisble at every state change, so it must be bound before any request
     * starts.
     */
    @BindView(R.id.ProfitDetails_layout)
    ScrollView ProfitDetailsLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profitdetails);
        // Binding must come before getdate, whose first step reads ProfitDetailsLayout.
        ButterKnife.bind(this);
        init();
        getdate();

    }

    private void getdate() {
        // State 0 is set before every request, so a reload resets whatever state the previous
        // attempt left.
        setReloadVisble(ProfitDetailsLayout,0);
        HttpUtil request = new HttpUtil();
        // An absent token is still sent, as an empty string.
        request.putKeyCode("access_token", getSharedPreferences("config", Context.MODE_PRIVATE).getString("access_token", ""));
        // A missing id extra is sent as the string "0".
        request.putKeyCode("record_id", "" + getIntent().getIntExtra("id", 0));
        request.AskHead("a_api/Earnings/earningsDetails", new HttpUtil.OnDataListener() {
            @Override
            public void Error(String Error) {
                setReloadVisble(ProfitDetailsLayout,2);
            }

            @Override
            public void Success(String data) {
                ProfitDetailsBean profitDetailsBean = new Gson().fromJson(data, ProfitDetailsBean.class);
                // The code checks are separate ifs, not a chain. Any code other than 0, 100, 401
                // or 1002 changes nothing, so the state set before the request stays.
                if (profitDetailsBean.getHeader().getRspCode() == 0) {
                    ProfitDetailsOrderType.setText(profitDetailsBean.getBody().getOrder_name());
                    ProfitDetailsOrderMoney.setText(profitDetailsBean.getBody().getOrder_price() + "元");
                    ProfitDetailsOrderId.setText(profitDetailsBean.getBody().getOrder_no());
                    // Amounts get a sign and unit: for example, a total_price of 12.5 shows as "+
                    // 12.5元", and an other_price of 2 shows as "- 2元".
                    ProfitDetailsTotalPrice.setText("+ " + profitDetailsBean.getBody().getTotal_price() + "元");
                    ProfitDetailsOtherPrice.setText("- " + profitDetailsBean.getBody().getOther_price() + "元");
                    ProfitDetailsLastPrice.setText("+ " + profitDetailsBean.getBody().getLast_price() + "元");
                    ProfitDetailsClearingDate.setText(profitDetailsBean.getBody().getClearing_date());
                    ProfitDetailsCustomer.setText(profitDetailsBean.getBody().getCustomer());
                    ProfitDetailsReferrer.setText(profitDetailsBean.getBody().getReferrer());
                    ProfitDetailsReferrerCode.setText(profitDetailsBean.getBody().getReferrer_code());
                    setReloadVisble(ProfitDetailsLayout,1);
                }
                if (profitDetailsBean.getHeader().getRspCode() == 100) {
                    ShowToast(profitDetailsBean.getHeader().getRspMsg());
                    setReloadVisble(ProfitDetailsLayout,2);
                }
                if (profitDetailsBean.getHeader().getRspCode() == 401) {
                    setReloadVisble(ProfitDetailsLayout,3);
                    ShowToast(profitDetailsBean.getHeader().getRspMsg());
                }
                // For 1002 the toast is shown and then ActivityCollctor.finishallAndtoLogin is
                // called. The reload state is not changed for this code.
                if(profitDetailsBean.getHeader().getRspCode() ==1002){
                    ShowToast(profitDetailsBean.getHeader().getRspMsg());
                    ActivityCollctor.finishallAndtoLogin();
                }
            }
        });
    }

    private void init() {
        showActionBarhasLeft("收益详情");
    }

    @OnClick(R.id.Reloadbt)
    public void onViewClicked() {
        getdate();
    }
}
