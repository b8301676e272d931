/*
 * Shows the agent home dashboard. On creation it asks the server whether the agent is already in
 * service, and if so switches to the service screen; it also checks for a newer app version and
 * sets up the drawer and role-based visibility from the "config" preferences. Each onResume
 * refetches the dashboard counts and earnings, parses the reply into the nested Body, Today, All
 * and Earning holders, and writes them into the bound views. The drawer toggle stays disabled from
 * the start of each fetch until setDateToView runs. Clicks on tiles and drawer entries open the
 * matching screens, and logout calls the server, then clears the stored login data.
 */
package agent.whkj.com.agent;

import agent.whkj.com.agent.Base.ActivityCollctor;
import agent.whkj.com.agent.Base.BaseActivity;
import agent.whkj.com.agent.activity.ComplaintListActivity;
import agent.whkj.com.agent.activity.InvitationActivity;
import agent.whkj.com.agent.activity.MasterListActivity;
import agent.whkj.com.agent.activity.MeActivity;
import agent.whkj.com.agent.activity.MessageActivity;
import agent.whkj.com.agent.activity.OfferActivity;
import agent.whkj.com.agent.activity.OrderListActivity;
import agent.whkj.com.agent.activity.ProfitActivity;
import agent.whkj.com.agent.activity.ServiceActivity;
import agent.whkj.com.agent.activity.StaffManagerActivity;
import agent.whkj.com.agent.activity.StatisticsActivity;
import agent.whkj.com.agent.activity.StudyActivity;
import agent.whkj.com.agent.activity.UserListActivity;
import agent.whkj.com.agent.bean.ContentBean;
import agent.whkj.com.agent.bean.Headers;
import agent.whkj.com.agent.bean.IsServiceBean;
import agent.whkj.com.agent.bean.VersionsBean;
import agent.whkj.com.agent.myview.ConfirmDialog;
import agent.whkj.com.agent.service.UpdateService;
import agent.whkj.com.agent.util.HttpUtil;
import agent.whkj.com.agent.util.MyUtil;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import io.reactivex.annotations.Nullable;

/**
 * 首页
 */
public class MainActivity extends BaseActivity {
    /**
     * These view fields are filled by ButterKnife.bind in onCreate, so init and every later method
     * may use them only after that call.
     */
    @BindView(R.id.main_WaitingOrder_sumtv)
    TextView mainWaitingOrderSumtv;
    @BindView(R.id.main_Complaint_sumtv)
    TextView mainComplaintSumtv;
    @BindView(R.id.main_TedayUser_sumtv)
    TextView mainTedayUserSumtv;
    @BindView(R.id.main_TedayMaster_sumtv)
    TextView mainTedayMasterSumtv;
    @BindView(R.id.main_TedayOfferSum_sumtv)
    TextView mainTedayOrderSumSumtv;
    @BindView(R.id.main_AllUserSum_sumtv)
    TextView mainAllUserSumSumtv;
    @BindView(R.id.main_AllMaster_sumtv)
    TextView mainAllMasterSumtv;
    @BindView(R.id.main_AllOfferSum_sumtv)
    TextView mainAllOrderSumSumtv;
    @BindView(R.id.main_ThisMonthIncome)
    TextView mainThisMonthIncome;
    @BindView(R.id.main_LastMonthIncome)
    TextView mainLastMonthIncome;
    @BindView(R.id.main_ThisYearIncome)
    TextView mainThisYearIncome;
    @BindView(R.id.main_layout)
    ScrollView main_layout;


    /**
     * Both point at the "config" preferences and are set in init; GetDate reads the token through
     * preferences, and logout writes through editor.
     */
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    /**
     * Read from "config" in init; 0 and any other value choose different sets of visible drawer
     * entries and panels.
     */
    private int role = 0;//权限
    private String name;
    @BindView(R.id.action_people_name)
    TextView actionPeopleName;

    @BindView(R.id.action_left)
    ImageView actionLeft;
    @BindView(R.id.action_right_img)
    ImageView actionred;
    @BindView(R.id.main_drawer_layout)
    DrawerLayout drawer_layout;
    @BindView(R.id.main_nav_view)
    NavigationView main_nav_view;
    @BindView(R.id.nav_UserName)
    TextView nav_UserName;

    @BindView(R.id.nav_Staff)
    LinearLayout navStaff;
    @BindView(R.id.nav_Invitation)
    LinearLayout nav_Invitation;
    @BindView(R.id.nav_Profit)
    LinearLayout nav_Profit;
    @BindView(R.id.main_profitlayout)
    LinearLayout mainProfitlayout;

    /**
     * Public and static, so it is readable without an instance; it is true between onResume and
     * onPause and false otherwise.
     */
    public static boolean isForeground = false;
    /**
     * Kept as a field so the logout confirm and cancel callbacks, and the logout reply, can
     * dismiss the same dialog they were opened from.
     */
    private ConfirmDialog dialog;

    private boolean IsDownLoad = false;
    /**
     * Filled only when the server reports a newer version than the installed one; until then they
     * keep these defaults.
     */
    private String downloadlink = "";
    private String versions = "";
    private int versionsCode = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come before init, which reads and hides bound views such as nav_UserName
        // and navStaff.
        ButterKnife.bind(this);
        //检查是否在服务中
        isservice();
        //获取更新版本信息
        getVersions();
        // init runs after both requests are issued; it loads the preferences field that GetDate
        // later needs when onResume fires.
        init();//初始化

    }

    /**
     * 获取更新版本信息
     */
    private void getVersions() {
        new HttpUtil().AskHead("a_api/Versions/get_versions", new HttpUtil.OnDataListener() {
            @Override
            public void Error(String message) {
                ShowToast("网络连接失败~请检查您的网络");
            }

            @Override
            public void Success(String json) {
                // The reply is parsed into VersionsBean; header code 0 means the body holds the
                // latest version data.
                VersionsBean versionsBean = new Gson().fromJson(json,VersionsBean.class);

                switch (versionsBean.getHeader().getRspCode()){
                    case 0:
                        // Compares the server code with the installed one: for example, server 12
                        // against installed 11 shows the update dialog, while server 11 against
                        // installed 11, or anything lower, does nothing.
                        int vc = MyUtil.getVersionCode(MainActivity.this);//版本号
                        if(versionsBean.getBody().getVersionsCode()>vc){
                            downloadlink = versionsBean.getBody().getDownloadlink();
                            versions = versionsBean.getBody().getVersions();
                            versionsCode = versionsBean.getBody().getVersionsCode();
                            //弹出提示框
                            showDownLoadDialog(downloadlink,versions);
                        }
                        break;
                    // Code 401 only shows the server message; any other code is ignored here.
                    case 401:
                        ShowToast(versionsBean.getHeader().getRspMsg());
                        break;
                }
            }
        });
    }
    private void showDownLoadDialog(String downloadlink,String versions){
        // Not cancelable, so the back key and outside taps cannot close it; the user must choose
        // download or cancel.
        new AlertDialog.Builder(this).setCancelable(false).setTitle("提醒").setMessage("您有新的"
                + versions + "版本需要更新~")
                .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                    @RequiresApi(api = Build.VERSION_CODES.O)
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Hands the download link to UpdateService's builder, with this activity
                        // as the context for build.
                        UpdateService.Builder.create(downloadlink).build(MainActivity.this);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    /**
     * 检查是否开工
     */
    private void isservice() {
        // Sends the stored token, or an empty string when none has been saved, as the access_token
        // key.
        new HttpUtil().putKeyCode("access_token", getSharedPreferences("config", Context.MODE_PRIVATE).getString("access_token", ""))
                .AskHead("a_api/Index/is_service", new HttpUtil.OnDataListener() {
            @Override
            public void Error(String message) {
                ShowToast("网络连接失败~请检查您的网络");
            }

            @Override
            public void Success(String json) {
                IsServiceBean isServiceBean = new Gson().fromJson(json, IsServiceBean.class);
                switch (isServiceBean.getHeader().getRspCode()) {
                    case 0:
                        // When is_servicing is 1 the service screen is opened and this activity
                        // finishes, so back from there does not return to the dashboard; any other
                        // value leaves the dashboard in place.
                        if (isServiceBean.getBody().is_servicing() == 1) {
                            StartActivity(ServiceActivity.class);
                            finish();
                        }
                        break;
                    case 401:
                        ShowToast(isServiceBean.getHeader().getRspMsg());
                        break;
                }
            }
        });
    }

    private void init() {
        // Stored as fields because GetDate and the logout handler reuse this preferences object
        // and its editor later.
        preferences = getSharedPreferences("config", Context.MODE_PRIVATE);
        editor = preferences.edit();
        name = preferences.getString("user_name", "");
        role = preferences.getInt("role", 0);
        showActionBarSetName(name);
        nav_UserName.setText(name);//Nav 姓名
        setSwipeBackEnable(false);
        // action_left_lay is looked up here because onResume, GetDate and setDateToView toggle its
        // enabled state.
        action_left_lay = findViewById(R.id.action_left_lay);
        actionLeft.setBackgroundResource(R.mipmap.main_title_meimg);
        // A null tint list keeps the drawer icons in their own colours instead of tinting them.
        main_nav_view.setItemIconTintList(null);//显示原样图片
        // State 0 marks the content as loading; GetDate later moves it to 1, 2 or 3.
        setReloadVisble(main_layout, 0);//显示加载
        action_left_lay.setEnabled(false);//设置不可点击
        //设置权限
        if (role == 0) {
            // Role 0 hides only the invitation entry, keeping staff, profit and the profit panel
            // visible.
            nav_Invitation.setVisibility(View.GONE);
        } else {
            // Any non-zero role, for example 1 or 2, keeps invitation but hides staff management,
            // profit and the earnings panel.
            navStaff.setVisibility(View.GONE);
            nav_Profit.setVisibility(View.GONE);
            mainProfitlayout.setVisibility(View.GONE);
        }

    }

    /**
     * 获取数据
     */
    private void GetDate() {
        // Called from onResume and the reload button, so the dashboard is refreshed each time the
        // screen returns to the foreground.
        new HttpUtil().putKeyCode("access_token", preferences.getString("access_token", ""))
                .AskHead("a_api/Index/index", new HttpUtil.OnDataListener() {
                    @Override
                    public void Error(String message) {
                        // State 2 is used for a transport failure, and the drawer toggle stays
                        // disabled so the empty dashboard cannot be left through it.
                        setReloadVisble(main_layout, 2);
                        action_left_lay.setEnabled(false);//设置不可点击
                    }

                    @Override
                    public void Success(String json) {
                        ContentBean contentBean = new Gson().fromJson(json, ContentBean.class);
                        if (contentBean.getHeader().getRspCode() == 0) {
                            // The body is turned back into text with toString and parsed a second
                            // time into the private Body holder defined below.
                            Body body = new Gson().fromJson(contentBean.getBody().toString(), Body.class);
                            // Only a new_msg of 1 shows the new-message icon; 0 or any other value
                            // shows the plain one.
                            if (body.getNew_msg() == 1) {//有信息
                                actionred.setBackgroundResource(R.mipmap.main_messageimg_new);
                            } else {
                                actionred.setBackgroundResource(R.mipmap.main_messageimg);
                            }
                            // Argument order must match setDateToView: waiting, complaints, the
                            // three today counts, the three totals, then this month, last month
                            // and this year earnings.
                            setDateToView(body.getWait_hire_order(), body.getComplaints_count(), body.getToday().getUser_count()
                                    , body.getToday().getMaster_count(), body.getToday().getOrder_count(), body.getAll().getUser_count()
                                    , body.getAll().getMaster_count(), body.getAll().getOrder_count(), body.getEarning().getMonth(),
                                    body.getEarning().getLast_month(), body.getEarning().getYear());
                        }
                        // Codes 100 and 401 are handled alike: state 3 marks the load as failed,
                        // and the server's message is shown.
                        if (contentBean.getHeader().getRspCode() == 100) {
                            setReloadVisble(main_layout, 3);//显示加载失败
                            ShowToast(contentBean.getHeader().getRspMsg());
                        }
                        if (contentBean.getHeader().getRspCode() == 401) {
                            setReloadVisble(main_layout, 3);//显示加载失败
                            ShowToast(contentBean.getHeader().getRspMsg());
                        }
                        // Code 1002 means the login has expired; every activity is closed through
                        // ActivityCollctor and the login screen is opened.
                        if (contentBean.getHeader().getRspCode() == 1002) {//账号过期
                            ShowToast("账号已过期~请重新登录~");
                            ActivityCollctor.finishallAndtoLogin();
                        }
                    }
                });
    }

    /**
     * 显示数据
     *
     * @param waitingHire     待指派订单
     * @param complaints      投诉
     * @param todayUsers      今日用户
     * @param todayMasters    今日大师
     * @param todayOrders     今日订单
     * @param allUsers        用户总数
     * @param allMasters      大师总数
     * @param allOrders       订单总数
     * @param thisMonthIncome 本月收益
     * @param lastMonthIncome 上月收益
     * @param thisYearIncome  今年累计收益
     */
    private void setDateToView(int waitingHire, int complaints, int todayUsers, int todayMasters, int todayOrders,
                               int allUsers, int allMasters, int allOrders, double thisMonthIncome, double lastMonthIncome, double thisYearIncome) {
        // Appending an empty string turns each int into text, so setText receives a string rather
        // than an int that would be taken as a resource id.
        mainWaitingOrderSumtv.setText(waitingHire + "");
        mainComplaintSumtv.setText(complaints + "");
        mainTedayUserSumtv.setText(todayUsers + "");
        mainTedayMasterSumtv.setText(todayMasters + "");
        mainTedayOrderSumSumtv.setText(todayOrders + "");
        mainAllUserSumSumtv.setText(allUsers + "");
        mainAllMasterSumtv.setText(allMasters + "");
        mainAllOrderSumSumtv.setText(allOrders + "");
        // The double is joined with a small coloured unit suffix and rendered as HTML; for
        // example, 12.5 becomes the text 12.5 followed by a small blue 元, and 0 becomes 0.0 元.
        mainThisMonthIncome.setText(Html.fromHtml(thisMonthIncome + "<font color='#005BEA'><small> 元</small></font>"));
        mainLastMonthIncome.setText(Html.fromHtml(lastMonthIncome + "<font color='#005BEA'><small> 元</small></font>"));
        mainThisYearIncome.setText(Html.fromHtml(thisYearIncome + "<font color='#005BEA'><small> 元</small></font>"));
        // State 1 marks success; only now is the drawer toggle re-enabled, which keeps the drawer
        // shut until data has arrived.
        setReloadVisble(main_layout, 1);//显示加载成功
        action_left_lay.setEnabled(true);//设置可点击
    }

    /**
     * 开关侧滑
     */
    private void setdra() {
        // Toggles the left drawer: if it is open it closes, otherwise it opens.
        if (drawer_layout.isDrawerOpen(Gravity.LEFT)) {
            drawer_layout.closeDrawer(Gravity.LEFT);
        } else {
            drawer_layout.openDrawer(Gravity.LEFT);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Set before the fetch starts, so the flag already reads true while the request is in
        // flight.
        isForeground = true;
        // The toggle is disabled at the start of every refresh and enabled again only by
        // setDateToView.
        action_left_lay.setEnabled(false);//设置不可点击
        GetDate();//获取数据
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the user to the home screen instead of finishing this activity, so the
        // dashboard stays in the task and is resumed later.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Cleared before the superclass pause so the flag is false for the whole paused period.
        isForeground = false;
        super.onPause();
    }

    /**
     * One handler serves the reload button, the title bar icons, the dashboard tiles and every
     * drawer entry.
     */
    @OnClick({R.id.Reloadbt, R.id.action_left_lay, R.id.action_right_img, R.id.main_Waitinghire_layout, R.id.main_Complaint_layout,
            R.id.main_TedayUser, R.id.main_TedayMaster, R.id.main_TedayOfferSum, R.id.main_AllUserSum_sumlayout,
            R.id.main_AllMaster_sumlayout, R.id.main_AllOfferSum_sumlayout, R.id.nav_Me, R.id.nav_Order, R.id.nav_Slideshow,
            R.id.nav_User, R.id.nav_Master, R.id.nav_Staff, R.id.nav_Profit, R.id.nav_Statistics, R.id.nav_Invitation,
            R.id.nav_Data, R.id.nav_Logout
    })
    public void onViewClicked(View view) {
        // A click is handled only when MyUtil.isClickAllowed() returns true; when it returns
        // false the click is dropped before the switch runs.
        if (!MyUtil.isClickAllowed()) {
            return;
        }
        // Several ids lead to the same screen: today and total users both open UserListActivity,
        // and the masters and orders tiles behave the same way.
        switch (view.getId()) {
            case R.id.Reloadbt:
                GetDate();//获取数据
                break;
            case R.id.nav_Data:
                StartActivity(StudyActivity.class);
                break;
            case R.id.action_left_lay:
                setdra();//显示侧滑
                break;
            case R.id.action_right_img://信息列表
                StartActivity(MessageActivity.class);
                break;
            case R.id.main_Waitinghire_layout://待指派
                // The waiting tile passes type 1 so the order list opens on the orders waiting for
                // assignment.
                StartActivity(OrderListActivity.class, "type", 1);
                break;
            case R.id.main_Complaint_layout://投诉建议
                StartActivity(ComplaintListActivity.class);
                break;
            case R.id.main_TedayUser://今日用户
                StartActivity(UserListActivity.class);
                break;
            case R.id.main_TedayMaster://今日大师
                StartActivity(MasterListActivity.class);
                break;
            case R.id.main_TedayOfferSum://今日订单
                StartActivity(OfferActivity.class);
                break;
            case R.id.main_AllUserSum_sumlayout://全部用户
                StartActivity(UserListActivity.class);
                break;
            case R.id.main_AllMaster_sumlayout://全部大师
                StartActivity(MasterListActivity.class);
                break;
            case R.id.main_AllOfferSum_sumlayout://全部订单
                StartActivity(OfferActivity.class);
                break;
            case R.id.nav_Me://个人信息
                StartActivity(MeActivity.class);
                break;
            case R.id.nav_User:
                StartActivity(UserListActivity.class);
                break;
            case R.id.nav_Master:
                StartActivity(MasterListActivity.class);
                break;
            case R.id.nav_Slideshow:
                StartActivity(ComplaintListActivity.class);
                break;
            case R.id.nav_Order:
                StartActivity(OfferActivity.class);
                break;
            case R.id.nav_Invitation:
                StartActivity(InvitationActivity.class);
                break;
            case R.id.nav_Staff:
                StartActivity(StaffManagerActivity.class);
                break;
            case R.id.nav_Statistics:
                StartActivity(StatisticsActivity.class);
                break;
            case R.id.nav_Profit:
                StartActivity(ProfitActivity.class);
                break;
            case R.id.nav_Logout:
                // Opens a confirm dialog; the server logout starts only after doConfirm.
                dialog = new ConfirmDialog(this, "温馨提示", "您确定要退出登录", "取消", "确定");
                dialog.show();
                dialog.setClicklistener(new ConfirmDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        //退出
                        SharedPreferences sp = MainActivity.this.getSharedPreferences("config", MainActivity.this.MODE_PRIVATE);
                        // The token is read fresh from "config" so the current login is the one
                        // logged out.
                        new HttpUtil().putKeyCode("access_token", sp.getString("access_token", ""))
                                .AskHead("a_api/Login/Logout", new HttpUtil.OnDataListener() {
                                    @Override
                                    public void Error(String message) {
                                        ShowToast("网络连接失败~请检查您的网络~");
                                    }

                                    @Override
                                    public void Success(String json) {
                                        // Only the header is parsed because the logout reply is
                                        // checked by its code alone.
                                        Headers headers = new Gson().fromJson(json, Headers.class);
                                        switch (headers.getHeader().getRspCode()) {
                                            case 0:
                                                dialog.dismiss();

                                                // Clears the name and token, resets the role and the
                                                // three permission flags to 0, and turns off the
                                                // stored fast-login flag.
                                                editor.putString("user_name", "");
                                                editor.putString("access_token", "");
                                                editor.putInt("role", 0);
                                                editor.putInt("can_delete", 0);
                                                editor.putInt("can_update_master", 0);
                                                editor.putInt("can_update_quote", 0);
                                                // A single apply at the end writes every put above
                                                // in one commit.
                                                editor.putBoolean("isfastlog",false).apply();

                                                // Closes all activities and opens the login screen
                                                // once the stored data is cleared.
                                                ActivityCollctor.finishallAndtoLogin();
                                            case 100:
                                            case 401:
                                                ShowToast(headers.getHeader().getRspMsg());
                                                break;
                                            // Code 1002 is an expired login: the message is shown
                                            // and the app returns to the login screen without
                                            // clearing the stored values.
                                            case 1002:
                                                ShowToast(headers.getHeader().getRspMsg());
                                                ActivityCollctor.finishallAndtoLogin();
                                                break;
                                        }
                                    }
                                });
                    }

                    @Override
                    public void doCancel() {
                        // Cancel only closes the dialog; no request is sent.
                        dialog.dismiss();
                    }
                });

                break;
        }

    }

    /**
     * body
     */
    private class Body {

        /**
         * new_msg : 0
         * wait_hire_order : 0
         * complaints_count : 0
         * today : {"user_count":0,"master_count":0,"order_count":0}
         * all : {"user_count":0,"master_count":0,"order_count":0}
         * earning : {"month":0,"last_month":0,"year":0}
         */

        private int new_msg;
        /**
         * Gson fills these fields by name from the body JSON, so renaming any field stops that
         * value from being read.
         */
        private int wait_hire_order;
        private int complaints_count;
        /**
         * The nested objects stay null when the reply omits the today, all or earning keys.
         */
        private Today today;
        private All all;
        private Earning earning;

        public void setNew_msg(int new_msg) {
            this.new_msg = new_msg;
        }

        public int getNew_msg() {
            return new_msg;
        }

        public void setWait_hire_order(int wait_hire_order) {
            this.wait_hire_order = wait_hire_order;
        }

        public int getWait_hire_order() {
            return wait_hire_order;
        }

        public void setComplaints_count(int complaints_count) {
            this.complaints_count = complaints_count;
        }

        public int getComplaints_count() {
            return complaints_count;
        }

        public void setToday(Today today) {
            this.today = today;
        }

        public Today getToday() {
            return today;
        }

        public void setAll(All all) {
            this.all = all;
        }

        public All getAll() {
            return all;
        }

        public void setEarning(Earning earning) {
            this.earning = earning;
        }

        public Earning getEarning() {
            return earning;
        }
    }

    /**
     * today
     */
    private class Today {
        /**
         * user_count : 0
         * master_count : 0
         * order_count : 0
         */

        private int user_count;
        /**
         * Today's counts of users, masters and orders, as shown on the three today tiles.
         */
        private int master_count;
        private int order_count;

        public void setUser_count(int user_count) {
            this.user_count = user_count;
        }

        public int getUser_count() {
            return user_count;
        }

        public void setMaster_count(int master_count) {
            this.master_count = master_count;
        }

        public int getMaster_count() {
            return master_count;
        }

        public void setOrder_count(int order_count) {
            this.order_count = order_count;
        }

        public int getOrder_count() {
            return order_count;
        }
    }

    /**
     * all
     */
    private class All {
        /**
         * user_count : 0
         * master_count : 0
         * order_count : 0
         */

        private int user_count;
        /**
         * Running totals with the same keys as Today, shown on the three total tiles.
         */
        private int master_count;
        private int order_count;

        public void setUser_count(int user_count) {
            this.user_count = user_count;
        }

        public int getUser_count() {
            return user_count;
        }

        public void setMaster_count(int master_count) {
            this.master_count = master_count;
        }

        public int getMaster_count() {
            return master_count;
        }

        public void setOrder_count(int order_count) {
            this.order_count = order_count;
        }

        public int getOrder_count() {
            return order_count;
        }
    }

    /**
     * earning
     */
    private class Earning {
        /**
         * month : 0
         * last_month : 0
         * year : 0
         */

        private double month;
        /**
         * Stored as doubles so fractional amounts such as 12.5 are kept and rendered with their
         * decimals.
         */
        private double last_month;
        private double year;

        public void setMonth(int month) {
            this.month = month;
        }

        /**
         * Passed into setDateToView as this month's income, then last month's, then the year's, in
         * that order.
         */
        public double getMonth() {
            return month;
        }

        public void setLast_month(int last_month) {
            this.last_month = last_month;
        }

        public double getLast_month() {
            return last_month;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public double getYear() {
            return year;
        }
    }
}
