/*
 * Order hub screen that fetches the number of orders in each of six stages and shows them, then
 * lets the user open an order list by stage or look up one order by its number. Both requests send
 * the access token from the "config" preferences and branch on the response header codes 0, 100,
 * 401 and 1002. The reload view starts in state 0 and is switched to 1 when the counts load and to
 * 2 on failure; the reload button repeats the count request. Every click goes through one handler,
 * which either starts OrderListActivity with a numeric type or reads the edit text and calls
 * getorder.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.Base.ActivityCollctor;
import agent.whkj.com.agent.Base.BaseActivity;
import agent.whkj.com.agent.R;
import agent.whkj.com.agent.bean.OfferBean;
import agent.whkj.com.agent.bean.SelectOrderBean;
import agent.whkj.com.agent.util.HttpUtil;
import agent.whkj.com.agent.util.MyUtil;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aries.ui.widget.progress.MaterialProgressBar;
import com.google.gson.Gson;

public class OfferActivity extends BaseActivity {
    @BindView(R.id.action_bar1)
    RelativeLayout actionBar1;
    @BindView(R.id.activity_offer_layout)
    View activity_offer_layout;
    @BindView(R.id.activity_offer_ed)
    EditText Ed;
    @BindView(R.id.activity_offer_bt)
    Button Bt;
    @BindView(R.id.activity_offer_loadhire)
    TextView Loadhire;
    @BindView(R.id.activity_offer_loadhireLayout)
    LinearLayout LoadhireLayout;
    @BindView(R.id.activity_offer_loadorder)
    TextView Loadorder;
    @BindView(R.id.activity_offer_loadtake)
    TextView Loadtake;
    @BindView(R.id.activity_offer_loaddoor)
    TextView Loaddoor;
    @BindView(R.id.activity_offer_loadok)
    TextView Loadok;
    @BindView(R.id.activity_offer_loadaccept)
    TextView Loadaccept;
    @BindView(R.id.activity_offer_Cancel)
    LinearLayout rCancel;
    @BindView(R.id.activity_offer_Close)
    LinearLayout Close;
    @BindView(R.id.activity_offer_OK)
    LinearLayout OK;

    @BindView(R.id.Reloadpg)
    MaterialProgressBar Reloadpg;
    @BindView(R.id.view_Reloadview_layout)
    RelativeLayout loadviewLayout;

    /**
     * Filled from the edit text just before getorder, which uppercases it for the request; it is
     * empty until the search button is first tapped.
     */
    private String ordercode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer);
        ButterKnife.bind(this);
        init();
        // The counts request is sent only after init has set the reload view to state 0, so its
        // callback's state replaces that one.
        initdate();

    }


    private void initdate() {
        new HttpUtil()
                .putKeyCode("access_token",getSharedPreferences("config", MODE_PRIVATE).getString("access_token",""))
                .AskHead("a_api/Order/order_index", new HttpUtil.OnDataListener() {
                    @Override
                    public void Error(String mas) {
                        // A failed counts request shows only the error reload state, with no
                        // toast.
                        setReloadVisble(activity_offer_layout, 2);
                    }

                    @Override
                    public void Success(String mas) {
                        OfferBean bb = new Gson().fromJson(mas, OfferBean.class);
                        if (bb.getHeader().getRspCode() == 0) {
                            // Prefixing "" means setText always receives a String, whatever type
                            // the getter returns.
                            Loadtake.setText("" + bb.getBody().getWait_pick_up());
                            Loaddoor.setText("" + bb.getBody().getWait_visit());
                            Loadok.setText("" + bb.getBody().getWait_complete());
                            Loadaccept.setText("" + bb.getBody().getWait_check());
                            Loadhire.setText("" + bb.getBody().getWait_hire());
                            Loadorder.setText("" + bb.getBody().getWait_appointment());
                            // The content is marked loaded only for code 0; codes 100 and 401
                            // leave it in state 2.
                            setReloadVisble(activity_offer_layout, 1);
                        }
                        if (bb.getHeader().getRspCode() == 100) {
                            ShowToast(bb.getHeader().getRspMsg());
                            setReloadVisble(activity_offer_layout, 2);
                        }
                        if (bb.getHeader().getRspCode() == 401) {
                            ShowToast(bb.getHeader().getRspMsg());
                            setReloadVisble(activity_offer_layout, 2);
                        }
                        if (bb.getHeader().getRspCode() == 1002) {
                            // For code 1002 a fixed message is shown instead of the server's, and
                            // then every activity is closed and login opens.
                            ShowToast("账号已过期~请重新登录~");
                            ActivityCollctor.finishallAndtoLogin();
                        }
                    }
                });
    }


    private void init() {
        showActionBarhasLeft("订单");
        setReloadVisble(activity_offer_layout, 0);
    }

    /**
     * Ids that have no case in the switch, such as the content layout, are accepted here but lead
     * to no action.
     */
    @OnClick({R.id.activity_offer_Cancel, R.id.Reloadbt, R.id.activity_offer_loadhireLayout,
            R.id.activity_offer_bt, R.id.activity_offer_loadorderlayout, R.id.activity_offer_loadtakelayout, R.id.activity_offer_loaddoorlayout, R.id.activity_offer_loadoklayout, R.id.activity_offer_loadacceptlayout, R.id.activity_offer_Close, R.id.activity_offer_OK, R.id.activity_offer_layout})
    public void onViewClicked(View view) {
        // The switch runs only when MyUtil.isClickAllowed returns true; on false the click is
        // ignored.
        if (MyUtil.isClickAllowed())
            switch (view.getId()) {
                // The type extra sent to OrderListActivity maps each row to a number: hire 1,
                // appointment 2, pick-up 3, door visit 4, completion 5, acceptance 6, cancel 7,
                // close 8, finished 9.
                case R.id.Reloadbt:
                    initdate();
                    break;
                case R.id.activity_offer_loadhireLayout://雇佣
                    StartActivity(OrderListActivity.class, "type", 1);
                    break;
                case R.id.activity_offer_loadorderlayout://预约
                    StartActivity(OrderListActivity.class, "type", 2);
                    break;
                case R.id.activity_offer_Cancel://取消
                    StartActivity(OrderListActivity.class, "type", 7);
                    break;
                case R.id.activity_offer_Close:
                    StartActivity(OrderListActivity.class, "type", 8);//关闭
                    break;
                case R.id.activity_offer_OK:
                    StartActivity(OrderListActivity.class, "type", 9);//完结
                    break;
                case R.id.activity_offer_loaddoorlayout://上门
                    StartActivity(OrderListActivity.class, "type", 4);
                    break;
                case R.id.activity_offer_loadoklayout://完成
                    StartActivity(OrderListActivity.class, "type", 5);
                    break;
                case R.id.activity_offer_loadacceptlayout://验收
                    StartActivity(OrderListActivity.class, "type", 6);
                    break;
                case R.id.activity_offer_loadtakelayout://取件
                    StartActivity(OrderListActivity.class, "type", 3);
                    break;
                case R.id.activity_offer_bt:
                    // The text is read at tap time, and getorder sends it uppercased, so "ab12"
                    // goes out as "AB12"; empty input is sent as well.
                    ordercode=Ed.getText().toString();
                    getorder();
                    break;
            }
    }

    private void getorder() {
        new HttpUtil()
                .putKeyCode("access_token",getSharedPreferences("config", MODE_PRIVATE).getString("access_token",""))
                .putKeyCode("order_no", ordercode.toUpperCase())
                .AskHead("a_api/Order/getOrderByOrderNo", new HttpUtil.OnDataListener() {
                    @Override
                    public void Error(String mas) {
                        // On failure the lookup only shows a toast, and the reload view is left as
                        // it was.
                        ShowToast("网络连接失败~请检查您的网络~");
                    }

                    @Override
                    public void Success(String mas) {
                        SelectOrderBean b = new Gson().fromJson(mas, SelectOrderBean.class);
                        if (b.getHeader().getRspCode() == 0) {
                            // Service type 0 opens FinishedOrderActivity and 1 opens
                            // HardOrderActivity, each with the order id; any other type opens
                            // nothing.
                            switch (b.getBody().getOrder_service_type()) {
                                case 0:
                                    StartActivity(FinishedOrderActivity.class, "id", b.getBody().getOrder_id());
                                    break;
                                case 1:
                                    StartActivity(HardOrderActivity.class, "id", b.getBody().getOrder_id());
                                    break;
                            }
                        }
                        // Unlike the counts request, codes 100 and 401 here only show the server
                        // message and leave the screen unchanged.
                        if (b.getHeader().getRspCode() == 100) {
                            ShowToast(b.getHeader().getRspMsg());
                        }
                        if (b.getHeader().getRspCode() == 401) {
                            ShowToast(b.getHeader().getRspMsg());
                        }
                        if (b.getHeader().getRspCode() == 1002) {
                            ShowToast("账号已过期~请重新登录~");
                            ActivityCollctor.finishallAndtoLogin();
                        }
                    }
                });
    }
}
