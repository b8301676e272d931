/*
 * Shows the detail page of one user: it fetches that user by the id passed in the launching
 * intent, fills the text and image views from the reply, and lets the user open the avatar in a
 * dialog or start a phone call. onCreate sets the layout, binds the views, shows the action bar
 * and starts the request, in that order. The reply callback writes UserImageUrl and phone, and
 * onViewClicked reads them. Before a successful reply both are empty, so tapping the phone only
 * shows an error toast. The phone tap goes through a CALL_PHONE permission check handled by
 * PermissionsUtils, which reports back through permissionsResult.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.Base.ActivityCollctor;
import agent.whkj.com.agent.Base.BaseActivity;
import agent.whkj.com.agent.R;
import agent.whkj.com.agent.bean.UserBean;
import agent.whkj.com.agent.util.HttpUtil;
import agent.whkj.com.agent.util.MyUtil;
import agent.whkj.com.agent.util.PermissionsUtils;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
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

import io.reactivex.annotations.Nullable;

public class UsersActivity extends BaseActivity {
    /**
     * The binder in the same package assigns these fields directly, so none of them can be
     * private.
     */
    @BindView(R.id.Users_Userimg)
    public ImageView Users_Userimg;
    @BindView(R.id.Users_OkOffer)
    TextView UsersOkOffer;
    @BindView(R.id.Users_EmploymentRate)
    TextView UsersEmploymentRate;
    @BindView(R.id.Users_Wallet)
    TextView UsersWallet;
    @BindView(R.id.Users_Complaint)
    TextView UsersComplaint;
    @BindView(R.id.Users_Consumptionamount)
    TextView UsersConsumptionamount;
    @BindView(R.id.Users_UserLocation)
    TextView UsersUserLocation;
    @BindView(R.id.Users_Realnameauthentication)
    TextView UsersRealnameauthentication;
    @BindView(R.id.Users_Settlingtime)
    TextView UsersSettlingtime;
    @BindView(R.id.Users_InviterName)
    TextView UsersInviterName;
    @BindView(R.id.Users_UserName)
    TextView UsersUserName;
    @BindView(R.id.Users_Merchantgrade)
    TextView UsersMerchantgrade;
    @BindView(R.id.Users_layout)
    ScrollView UsersLayout;

    /**
     * Passed both to the lacks-permission check and to the permission request for the phone tap.
     */
    public String[] permissionsREAD = {Manifest.permission.CALL_PHONE};

    /**
     * Both start as empty strings and are overwritten only when the reply has rspCode 0.
     */
    private String UserImageUrl = "", phone="";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be in place before ButterKnife.bind, because binding searches the
        // window's decor view for every id. init runs before getDate so the reload state 0 is set
        // before any reply can arrive.
        setContentView(R.layout.activity_users);

        ButterKnife.bind(this);
        init();
        getDate();
    }


    /**
     * Sends the access token from the "config" preferences and the user id to
     * a_api/User/user_info. Error shows a network-failure toast and reload state 2. Success
     * handles the reply by its header rspCode.
     */
    private void getDate() {
        HttpUtil httpUtil = new HttpUtil();
        httpUtil.putKeyCode("access_token", getSharedPreferences("config", MODE_PRIVATE).getString("access_token", ""));
        // If the intent has no "id" extra, the request is sent with user_id "0".
        httpUtil.putKeyCode("user_id", getIntent().getIntExtra("id",0)+"");
        httpUtil.AskHead("a_api/User/user_info", new HttpUtil.OnDataListener() {
            @Override
            public void Error(String e) {
                ShowToast("网络连接失败~请检查您的网络~");
                setReloadVisble(UsersLayout,2);
            }

            @Override
            public void Success(String JsonString) {
                // The reply is parsed with Gson into UserBean; everything below depends on the
                // header's rspCode.
                UserBean bean=new Gson().fromJson(JsonString,UserBean.class);

                if(bean.getHeader().getRspCode()==0){
                    UserImageUrl = bean.getBody().getHead_img();
                    String USers_Realnameauthentication = "";

                    // Maps is_auth values 0 to 3 to a status label. Any other value leaves the
                    // label empty, which clears that text view.
                    switch (bean.getBody().is_auth()) {
                        case 0:
                            USers_Realnameauthentication = "未认证";
                            break;
                        case 1:
                            USers_Realnameauthentication = "发起认证";
                            break;
                        case 2:
                            USers_Realnameauthentication = "成功";
                            break;
                        case 3:
                            USers_Realnameauthentication = "失败";
                            break;
                        default:
                            break;
                    }

                    // Shows the thumbnail if it is non-empty, otherwise the full image. If both
                    // are empty, the avatar is made non-clickable so the dialog cannot open.
                    // UserImageUrl always keeps head_img, even when the thumbnail is what is
                    // shown.
                    if (!"".equals(bean.getBody().getHead_img_thumb())) {
                        Glide.with(UsersActivity.this).load(bean.getBody().getHead_img_thumb()).into(Users_Userimg);
                    } else if (!"".equals(bean.getBody().getHead_img())) {
                        Glide.with(UsersActivity.this).load(bean.getBody().getHead_img()).into(Users_Userimg);
                    } else {
                        Users_Userimg.setClickable(false);
                    }
                    phone=bean.getBody().getPhone();

                    UsersMerchantgrade.setText(bean.getBody().getUser_type());
                    UsersUserName.setText(bean.getBody().getUser_name());
                    // Adding "" turns the value into a String, so the CharSequence overload of
                    // setText is used rather than the int resource-id overload.
                    UsersOkOffer.setText(bean.getBody().getTrade_number()+"");
                    UsersEmploymentRate.setText(bean.getBody().getEmploy_rate());
                    UsersWallet.setText(bean.getBody().getBalance());
                    UsersComplaint.setText(bean.getBody().getComplaint_num()+"");
                    UsersConsumptionamount.setText(bean.getBody().getTotal_pay());
                    UsersUserLocation.setText(bean.getBody().getUser_location());
                    UsersRealnameauthentication.setText(USers_Realnameauthentication);
                    UsersSettlingtime.setText(bean.getBody().getEnter_time());
                    UsersInviterName.setText(bean.getBody().getInviter());
                    // Reload state 1 is set only on this success path.
                    setReloadVisble(UsersLayout,1);
                }

                // Codes 100 and 401 only show the server's message. Code 1002 also finishes all
                // activities and goes to login. Any other non-zero code changes nothing, and the
                // reload state stays as init set it.
                if (bean.getHeader().getRspCode() == 100)
                    ShowToast(bean.getHeader().getRspMsg());
                if (bean.getHeader().getRspCode() == 401)
                    ShowToast(bean.getHeader().getRspMsg());
                if (bean.getHeader().getRspCode() == 1002) {
                    ShowToast(bean.getHeader().getRspMsg());
                    ActivityCollctor.finishallAndtoLogin();
                }
            }
        });

    }


    /**
     * Sets the action-bar title with a left item and puts the layout in reload state 0 until the
     * request returns.
     */
    public void init() {
        showActionBarhasLeft("用户详情","");
        setReloadVisble(UsersLayout,0);
    }


    /**
     * The binder routes taps on both ids here, through its debouncing listeners.
     */
    @OnClick({R.id.Users_TelPhone,R.id.Users_Userimg})
    public void onViewClicked(View view) {
        // The switch runs only when MyUtil.isClickAllowed() returns true.
        if(MyUtil.isClickAllowed()){
            switch (view.getId()) {
                case R.id.Users_Userimg:
                    MyUtil.showImageDialog(UsersActivity.this, UserImageUrl);
                    break;
                case R.id.Users_TelPhone:
                    // If the permission is missing, it is only requested; the callback does not
                    // dial, so the user has to tap again after granting it.
                    if (PermissionsUtils.lacksPermissions(this, permissionsREAD)) {
                        PermissionsUtils.getInstance().chekPermissions(this, permissionsREAD, permissionsResult);
                    } else {
                        callPhone(phone);
                    }
                    break;
            }
        }
    }

    /**
     * Both callbacks only show a toast: passPermissons asks the user to tap again, and
     * forbitPermissons asks them to allow the dial permission.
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
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so PermissionsUtils can match the request and call permissionsResult.
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call itself. A
     * null or empty number shows an error toast instead.
     */
    public  void callPhone(String phoneNum) {
        if(phoneNum!=null&&!"".equals(phoneNum)){
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + phoneNum);
            intent.setData(data);
            startActivity(intent);
        }else {
            ShowToast("用户联系方式错误~");
        }
    }


}
