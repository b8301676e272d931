/*
 * Shows one master's profile, fetched from a_api/Master/master_info with the saved access token
 * and the int extra "id" from the launching intent. The fetch runs in onResume, so it repeats
 * every time the screen comes back to the front, and the reload button runs it again. A reply with
 * code 0 fills the text and image views. It also caches the phone, master id, service area,
 * service list and image URL, which the click handler uses for calling, editing and showing the
 * image. Calling needs CALL_PHONE, which PermissionsUtils requests when it is missing.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.Base.ActivityCollctor;
import agent.whkj.com.agent.Base.BaseActivity;
import agent.whkj.com.agent.R;
import agent.whkj.com.agent.bean.MasterBean;
import agent.whkj.com.agent.util.HttpUtil;
import agent.whkj.com.agent.util.MyUtil;
import agent.whkj.com.agent.util.PermissionsUtils;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import io.reactivex.annotations.NonNull;

//师傅详情
public class MasterActivity extends BaseActivity {

    /**
     * Layout is passed to setReloadVisble with a state number: 0 before the request, 1 after a
     * code-0 reply, 2 on network error, and 3 for codes 401 and 100.
     */
    @BindView(R.id.Master_Layout)
    ScrollView Layout;
    @BindView(R.id.Master_Userimg)
    ImageView MasterUserimg;
    @BindView(R.id.Master_UserName)
    TextView MasterUserName;
    @BindView(R.id.Master_Userage)
    TextView MasterUserage;
    @BindView(R.id.Master_Merchantgrade)
    TextView MasterMerchantgrade;
    @BindView(R.id.Master_car)
    TextView MasterCar;

    @BindView(R.id.Master_LV)
    TextView MasterLV;
    @BindView(R.id.Master_SerVice)
    TextView MasterSerVice;
    @BindView(R.id.Master_SerViceCity)
    TextView MasterSerViceCity;
    @BindView(R.id.Master_servicesum)
    TextView MasterServicesum;
    @BindView(R.id.Master_makemoney)
    TextView MasterMakemoney;
    @BindView(R.id.Master_servicepoints)
    TextView MasterServicepoints;
    @BindView(R.id.Master_Receipt)
    TextView MasterReceipt;
    @BindView(R.id.Master_Employmentrate)
    TextView MasterEmploymentrate;
    @BindView(R.id.Master_offerokrate)
    TextView MasterOfferokrate;
    @BindView(R.id.Master_details_Bond)
    TextView MasterDetailsBond;
    @BindView(R.id.Master_refundrate)
    TextView MasterRefundrate;
    @BindView(R.id.Master_Complaintsum)
    TextView MasterComplaintsum;
    @BindView(R.id.Master_InvitationSum)
    TextView MasterInvitationSum;
    @BindView(R.id.Master_ID)
    TextView MasterID;
    @BindView(R.id.Master_TeamSumTv)
    TextView MasterTeamSumTv;
    @BindView(R.id.Master_translateimg)
    ImageView Master_translateimg;

    private String Phone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_masterdetails);
        ButterKnife.bind(this);
        // init() needs only preferences, so it runs once here, while loading the data is left to
        // onResume.
        init();

    }

    @Override
    protected void onResume() {
        super.onResume();
        getdate();
    }

    private void getdate() {

        setReloadVisble(Layout, 0);
        SharedPreferences sp = getSharedPreferences("config", MODE_PRIVATE);
        String AccessToken = sp.getString("access_token", "");
        // If the intent has no "id" extra, master_id is sent as "0".
        new HttpUtil().putKeyCode("access_token", AccessToken).putKeyCode("master_id",
                "" + getIntent().getIntExtra("id", 0)).
                AskHead("a_api/Master/master_info", new HttpUtil.OnDataListener() {
                    @Override
                    public void Error(String errorStr) {
                        ShowToast("网络连接失败~请检查您的网络~");
                        setReloadVisble(Layout, 2);
                    }

                    @Override
                    public void Success(String Str) {
                        Gson gson = new Gson();
                        MasterBean bean = gson.fromJson(Str, MasterBean.class);
                        // A code not listed here changes nothing, so the layout stays in state 0,
                        // as set at the start of getdate.
                        switch (bean.getHeader().getRspCode()) {
                            case 0:
                                UserImageUrl = bean.getBody().getHead_img();
                                // With an empty URL no image is loaded and the image view stops
                                // taking clicks, so the dialog is not opened with an empty
                                // address.
                                if (!"".equals(UserImageUrl)) {
                                    Glide.with(MasterActivity.this).load(UserImageUrl).into(MasterUserimg);
                                } else {
                                    MasterUserimg.setClickable(false);
                                }
                                Phone = bean.getBody().getPhone();
                                // The id kept for the edit screen comes from the reply, not from
                                // the intent extra.
                                id = bean.getBody().getMaster_id();

                                MasterUserName.setText(bean.getBody().getName());
                                MasterUserage.setText(bean.getBody().getSex() + "  " + bean.getBody().getAge());
                                MasterMerchantgrade.setText("所在地：" + bean.getBody().getLocation_address());
                                MasterCar.setText(bean.getBody().getCar_info());
                                MasterTeamSumTv.setText(bean.getBody().getEmployee_num() + "人");

                                String isSuccess = "";
                                // is_check values 0 to 3 choose both the status text and the badge
                                // image, and only 2 also turns the status text green. Any other
                                // value leaves the text empty and the badge unchanged.
                                switch (bean.getBody().is_check()) {
                                    case 0:
                                        isSuccess = "未发起审核";
                                        Master_translateimg.setBackgroundResource(R.mipmap.translate_wh);
                                        break;
                                    case 1:
                                        isSuccess = "待审核";
                                        Master_translateimg.setBackgroundResource(R.mipmap.translate_loding);
                                        break;
                                    case 2:
                                        Master_translateimg.setBackgroundResource(R.mipmap.translate_ok);
                                        isSuccess = "审核通过";
                                        MasterID.setTextColor(Color.parseColor("#27BD35"));
                                        break;
                                    case 3:
                                        Master_translateimg.setBackgroundResource(R.mipmap.translate_close);
                                        isSuccess = "审核失败";
                                        break;
                                }
                                MasterID.setText(isSuccess);

                                MasterLV.setText(bean.getBody().getMaster_level());
                                //服务类型
                                serviceStr = "";
                                for (MasterBean.Body.ServiceClass serviceClass : bean.getBody().getService_class()) {
                                    serviceStr = serviceStr + serviceClass.getService_class_info() + "\n";
                                }
                                MasterSerVice.setText(serviceStr);
                                // SerVicearea and serviceStr are later sent as extras to
                                // EditMasterActivity.
                                SerVicearea = bean.getBody().getService_area();
                                MasterSerViceCity.setText(SerVicearea);

                                MasterInvitationSum.setText(bean.getBody().getInvite_business() + "人" + "   ");
                                MasterServicesum.setText(bean.getBody().getService_count() + "");
                                MasterMakemoney.setText(bean.getBody().getTotal_amount() + "元");
                                MasterServicepoints.setText(bean.getBody().getService_score() + "");
                                MasterReceipt.setText(bean.getBody().getOrder_quote_rate());
                                MasterEmploymentrate.setText(bean.getBody().getOrder_employ_rate());
                                MasterOfferokrate.setText(bean.getBody().getOrder_complete_rate());
                                MasterDetailsBond.setText(bean.getBody().getDeposit_money() + "元");
                                MasterRefundrate.setText(bean.getBody().getOrder_refund_rate());
                                MasterComplaintsum.setText(bean.getBody().getComplain_count());
                                setReloadVisble(Layout, 1);
                                break;
                            case 401:
                                setReloadVisble(Layout, 3);
                                ShowToast(bean.getHeader().getRspMsg());
                                break;
                            case 100:
                                setReloadVisble(Layout, 3);
                                ShowToast(bean.getHeader().getRspMsg());
                                break;
                            case 1002:
                                ShowToast("您的账号已过期~请重新登录~");
                                // Code 1002 shows an expired-account toast and hands over to
                                // ActivityCollctor.finishallAndtoLogin without changing the layout
                                // state.
                                ActivityCollctor.finishallAndtoLogin();
                                break;

                        }
                    }
                });


    }

    /**
     * These are filled from the last code-0 reply and read by the click handler; until one arrives
     * they are 0 and empty.
     */
    private int id = 0;
    private String SerVicearea = "", serviceStr = "";

    private void init() {
        SharedPreferences sp = getSharedPreferences("config", MODE_PRIVATE);
        int can_update_master = sp.getInt("can_update_master", 0);
        // can_update_master is saved by LoginActivity at login. Only the value 1 shows the bar
        // with the edit text, and a missing key counts as 0.
        if (can_update_master == 1) {
            showActionBarHasRight("师傅详情", "编辑");
        } else {
            showActionBarhasLeft("师傅详情");

        }

    }

    @OnClick({R.id.action_right_tv, R.id.Master_Userimg, R.id.Master_Phone, R.id.Master_Invitation_layout, R.id.Reloadbt})
    public void onViewClicked(View view) {
        // Unlike LoginActivity, these clicks are not filtered through MyUtil.isClickAllowed.
        switch (view.getId()) {
            case R.id.Master_Userimg:
                MyUtil.showImageDialog(this, UserImageUrl);
                break;
            case R.id.Reloadbt:
                getdate();
                break;
            case R.id.action_right_tv:
                Intent intent = new Intent();
                intent.setClass(this, EditMasterActivity.class);
                // The edit screen gets the id and texts from the last successful load, not fresh
                // data.
                intent.putExtra("id", id);
                intent.putExtra("SerVicearea", SerVicearea);
                intent.putExtra("serviceStr", serviceStr);
                startActivity(intent);
                break;
            case R.id.Master_Phone:
                // The empty check runs first, and "".equals(null) is false, so a null phone
                // reaches Phone != null and also shows the no-phone toast.
                if (!"".equals(Phone) && Phone != null) {
                    // With the permission present the call starts. Otherwise a permission request
                    // is made and this tap does not dial.
                    if (!PermissionsUtils.lacksPermissions(this, permissionsREAD)) {
                        MyUtil.callPhone(this, Phone);
                    } else {
                        PermissionsUtils.getInstance().chekPermissions(this, permissionsREAD, permissionsResult);
                    }
                } else {
                    ShowToast("暂无师傅电话~");
                }
                break;
        }
    }

    /**
     * The permissions checked and requested before dialing a master's phone.
     */
    public String[] permissionsREAD = {Manifest.permission.CALL_PHONE};
    /**
     * Both callbacks only show a toast, and a granted permission does not dial, so the user must
     * tap the phone row again.
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            ShowToast("权限通过，请点击重新拨打~");
        }

        @Override
        public void forbitPermissons() {
            ShowToast("权限未通过,请设置拨号权限~");
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is passed on to PermissionsUtils after the base class has handled it.
        PermissionsUtils.getInstance().onRequestPermissionsResult( this,requestCode, permissions, grantResults);
    }

    /**
     * Set on each code-0 reply and passed to the image dialog when the picture is tapped.
     */
    private String UserImageUrl = "";

}
