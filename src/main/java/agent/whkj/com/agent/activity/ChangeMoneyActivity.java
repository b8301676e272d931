/*
 * Edits the price and the note of an existing quote, filling the amount from the "money" extra. On
 * submit it checks that the amount parses, lies between 0.01 and 999999.99, and that a note is
 * given. It then posts both values with the "quote_id" extra. On success it posts
 * "OrderListChangeDate" on the default EventBus so other screens can reload, and closes.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.Base.ActivityCollctor;
import agent.whkj.com.agent.Base.BaseActivity;
import agent.whkj.com.agent.R;
import agent.whkj.com.agent.bean.Headers;
import agent.whkj.com.agent.util.HttpUtil;
import agent.whkj.com.agent.util.MyUtil;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public class ChangeMoneyActivity extends BaseActivity {

    @BindView(R.id.changemoney_moneyed)
    EditText changemoneyMoneyed;
    @BindView(R.id.changemoney_ask)
    EditText changemoneyAsk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changemoney);
        ButterKnife.bind(this);
        showActionBarhasLeft("修改报价");
        changemoneyMoneyed.setText(getIntent().getStringExtra("money"));
    }

    @OnClick(R.id.changemoney_bt)
    public void onViewClicked() {
        // Returns early when MyUtil.isClickAllowed() is false, so rapid taps do not send the
        // update twice.
        if (!MyUtil.isClickAllowed()) return;
        //判断输入
        if ("".equals(changemoneyMoneyed.getText().toString())) {
            ShowToast("请输入报价金额");
            return;
        }
        // Text that is no number at all, such as a lone ".", is a wrong amount too.
        try {
            Double.parseDouble(changemoneyMoneyed.getText().toString());
        } catch (NumberFormatException e) {
            ShowToast("请输入正确的金额~");
            return;
        }
        // Both bounds are inclusive: "0.01" and "999999.99" pass, while "0.001" and "1000000" are
        // rejected. The text itself, not the parsed number, is sent, so "5.5" goes out as typed.
        if ((Double.parseDouble(changemoneyMoneyed.getText().toString()) > 999999.99) || (Double.parseDouble(changemoneyMoneyed.getText().toString()) < 0.01)) {
            ShowToast("请输入正确的金额~");
            return;
        }
        if ("".equals(changemoneyAsk.getText().toString())) {
            ShowToast("请输入修改报价的备注~");
            return;
        }
        new HttpUtil()
                .putKeyCode("access_token", getSharedPreferences("config", Context.MODE_PRIVATE).getString("access_token", ""))
                .putKeyCode("quote_id", getIntent().getIntExtra("quote_id", 0) + "")
                .putKeyCode("price", changemoneyMoneyed.getText().toString())
                .putKeyCode("desc", changemoneyAsk.getText().toString())
                .AskHead("a_api/Order/update_quote", new HttpUtil.OnDataListener() {
                    @Override
                    public void Error(String error) {
                        ShowToast("网络连接失败~请检查您的网络~");
                    }

                    @Override
                    public void Success(String info) {
                        Headers headers = new Gson().fromJson(info, Headers.class);
                        switch (headers.getHeader().getRspCode()) {
                            case 0:
                                ShowToast("修改报价成功~");
                                //状态改变
                                EventBus.getDefault().post("OrderListChangeDate");
                                finish();
                                break;
                            // On 401 or 100 the server message is shown and the screen stays open
                            // for another try.
                            case 401:
                                ShowToast(headers.getHeader().getRspMsg());
                                break;
                            case 100:
                                ShowToast(headers.getHeader().getRspMsg());
                                break;
                            case 1002:
                                ShowToast("您的账号已过期~请重新登录~");
                                ActivityCollctor.finishallAndtoLogin();
                                break;

                        }
                    }
                });
    }
}
