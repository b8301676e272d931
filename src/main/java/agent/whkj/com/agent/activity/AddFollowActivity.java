/*
 * Lets the user add a follow-up note to an order. On start it loads the follow-up types for the
 * order id from the intent and fills a spinner with them, headed by a prompt entry; picking an
 * entry stores its type id in class_id. The submit click checks the text and the chosen type, then
 * posts both with the saved access token. On success it signals the change over EventBus and
 * closes.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.Base.ActivityCollctor;
import agent.whkj.com.agent.Base.BaseActivity;
import agent.whkj.com.agent.R;
import agent.whkj.com.agent.bean.AddFollowBean;
import agent.whkj.com.agent.bean.Headers;
import agent.whkj.com.agent.myview.spinner.MaterialSpinner;
import agent.whkj.com.agent.util.HttpUtil;
import agent.whkj.com.agent.util.MyUtil;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddFollowActivity extends BaseActivity {

    @BindView(R.id.addfollow_spn)
    MaterialSpinner addfollowSpn;
    @BindView(R.id.addfollow_ed)
    EditText addfollowEd;

    /**
     * Order id from the intent extra "id", or 0 when it is absent. It is sent as a string in both
     * requests.
     */
    private int id = 0;
    /**
     * Spinner rows in display order: index 0 is the prompt, then the server's types. A spinner
     * position therefore indexes this list directly.
     */
    private List<AddFollowBean.Body> list = new ArrayList<>();
    /**
     * Type chosen in the spinner. 0 means none, which blocks submission.
     */
    private int class_id = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addfollow);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        showActionBarhasLeft("添加跟进");
        id = getIntent().getIntExtra("id", 0);
        new HttpUtil()
                .putKeyCode("access_token", getSharedPreferences("config", Context.MODE_PRIVATE).getString("access_token", ""))
                .putKeyCode("order_id", id + "")
                .AskHead("a_api/Order/getServiceLogClass", new HttpUtil.OnDataListener() {
                    @Override
                    public void Error(String msg) {
                        ShowToast("网络连接失败~请检查您的网络~");
                    }

                    @Override
                    public void Success(String s) {
                        AddFollowBean addFollowBean = new Gson().fromJson(s, AddFollowBean.class);
                        // Any code other than 0 leaves the spinner without items, so no type can
                        // be chosen.
                        if (addFollowBean.getHeader().getRspCode() == 0) {
                            List<String> list1 = new ArrayList<>();
                            // The prompt entry carries type id 0, so choosing it again resets
                            // class_id and submission is refused. Example: with rows [prompt 0, A
                            // 5, B 7], choosing position 2 sets class_id to 7.
                            list.add(new AddFollowBean.Body(0, "请选择跟进类型"));
                            list.addAll(addFollowBean.getBody());
                            for (AddFollowBean.Body body : list) {
                                list1.add(body.getClass_name());
                            }
                            addfollowSpn.setItems(list1);
                            addfollowSpn.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(MaterialSpinner spinner, int position, long id, Object item) {
                                    class_id = list.get(position).getClass_id();
                                }
                            });
                        }
                    }
                });
    }


    @OnClick(R.id.addfollow_bg)
    public void onViewClicked() {
        // Submission proceeds only when isClickAllowed returns true. The checks then run in
        // order: empty text, text too long, then no type chosen.
        if (MyUtil.isClickAllowed()) {
            if ("".equals(addfollowEd.getText().toString())) {
                ShowToast("请填写跟进内容~");
                return;
            }
            // Length counts UTF-16 units, so 150 passes and 151 is refused.
            if (addfollowEd.getText().toString().length() > 150) {
                ShowToast("请输入150字以内跟进内容");
                return;
            }
            if (class_id == 0) {
                ShowToast("请选择跟进类型~");
                return;
            }
            new HttpUtil()
                    .putKeyCode("access_token", getSharedPreferences("config", Context.MODE_PRIVATE).getString("access_token", ""))
                    .putKeyCode("order_id", id + "")
                    .putKeyCode("type", class_id + "")
                    .putKeyCode("remark", addfollowEd.getText().toString())
                    .AskHead("a_api/Order/addServiceLog", new HttpUtil.OnDataListener() {
                        @Override
                        public void Error(String msg) {
                            ShowToast("网络连接失败~请检查您的网络");
                        }

                        @Override
                        public void Success(String s) {
                            Headers headers = new Gson().fromJson(s, Headers.class);
                            switch (headers.getHeader().getRspCode()) {
                                case 0:
                                    ShowToast("添加成功~");
                                    // Posts this string on the default bus for any subscriber
                                    // watching for order list changes, then closes the screen.
                                    // Only code 0 closes it.
                                    EventBus.getDefault().post("OrderListChangeDate");
                                    finish();
                                    break;
                                // Codes 401 and 100 show the server's message and keep the screen
                                // open for another try.
                                case 401:
                                case 100:
                                    ShowToast(headers.getHeader().getRspMsg());
                                    break;
                                // Code 1002 shows an expired-account toast and hands over to
                                // ActivityCollctor.finishallAndtoLogin. Any other code does
                                // nothing visible.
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
