/*
 * Drives the account screens end to end in Robolectric: each test logs in against the server
 * AppRunner starts, opens screens, taps views, and checks both what is shown and what the server
 * or the "config" preferences hold afterwards. The next screen the app starts is taken with
 * started or follow, and waitFor runs the main looper until the app's asynchronous replies land.
 * The seeded accounts differ by phone: 13800000000 sees the staff and profit items, 13800000001
 * only its own areas, 13800000002 gets a password reset, and 13800000003 is on leave. Some checks
 * call the server directly through code to show it enforces the same rules as the screens.
 */
package agent.whkj.com.agent;

import agent.whkj.com.agent.activity.AppStartActivity;
import agent.whkj.com.agent.activity.ChangePswdActivity;
import agent.whkj.com.agent.activity.ComplaintListActivity;
import agent.whkj.com.agent.activity.InvitationActivity;
import agent.whkj.com.agent.activity.LoginActivity;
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
import agent.whkj.com.agent.util.HttpUtil;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import apiserver.Data;
import com.google.gson.JsonElement;
import java.util.concurrent.TimeUnit;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs: launch, login, home, update check, logout, messages, profile, passwords, on-leave screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppRunner {
    /**
     * The same preference file the app writes the login into; tests read it and overwrite entries
     * directly.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE);

    /** rspCode of a direct call to the server, as the app would send it. */
    private static int code(String path, String... kv) {
        // Reads header.rspCode from the reply; the assertions below expect 0 for success, 401 for
        // a refused request and 1002 for a token the server no longer knows.
        return call(path, kv).getAsJsonObject("header").get("rspCode").getAsInt();
    }

    private static MainActivity home() {
        MainActivity main = open(MainActivity.class);
        // main_layout turns visible only once the home data has loaded, so after this wait the
        // counts are filled in.
        waitFor(() -> main.findViewById(R.id.main_layout).getVisibility() == View.VISIBLE);
        return main;
    }

    private static int icon(MainActivity main) {
        // Gives the resource id the message icon's background was created from, so tests can tell
        // main_messageimg_new (unread messages) from main_messageimg.
        return shadowOf(main.findViewById(R.id.action_right_img).getBackground()).getCreatedFromResId();
    }

    @Test
    public void launchWithStoredTokenOpensHome() {
        // With a token already stored, the launch screen skips login and opens home, and must
        // finish so that back does not return to it.
        loginAs("13800000000", "123456");
        Activity start = open(AppStartActivity.class);
        assertTrue(follow() instanceof MainActivity);
        assertTrue(start.isFinishing());
    }

    @Test
    public void loginStoresTheAccountOrShowsTheServerMessage() {
        LoginActivity login = open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_UserPhone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.login_UserPswd)).setText("654321");
        // The first attempt uses a wrong password: the server's message is toasted, the button
        // text returns to "登录" and no screen starts.
        click(login.findViewById(R.id.login_login));
        // The button is disabled while the request runs, so its re-enabling marks the reply's
        // arrival.
        waitFor(() -> login.findViewById(R.id.login_login).isEnabled());
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("登录", text(login, R.id.login_login));
        assertNull(started());

        ((EditText) login.findViewById(R.id.login_UserPswd)).setText("123456");
        click(login.findViewById(R.id.login_login));
        assertTrue(follow() instanceof MainActivity);
        assertTrue(login.isFinishing());
        assertEquals("王小明", prefs.getString("user_name", ""));
        // The stored token must be one the server issued, mapped in its token table to the value
        // 2.
        assertEquals(Integer.valueOf(2), server.data.tokens.get(prefs.getString("access_token", "")));
        // The permission flags from the login reply are stored as ints; -1 as the default shows
        // the key was really written.
        assertEquals(1, prefs.getInt("role", -1));
        assertEquals(0, prefs.getInt("can_delete", -1));
        assertEquals(1, prefs.getInt("can_update_master", -1));
        assertEquals(1, prefs.getInt("can_update_quote", -1));
    }

    @Test
    public void homeShowsTheComputedCountsAndOpensEachScreen() {
        loginAs("13800000000", "123456");
        MainActivity main = home();
        // Every count comes from the server's seeded data for this account, for example five
        // orders waiting and 24 offers in total.
        assertEquals("5", text(main, R.id.main_WaitingOrder_sumtv));
        assertEquals("3", text(main, R.id.main_Complaint_sumtv));
        assertEquals("2", text(main, R.id.main_TedayUser_sumtv));
        assertEquals("1", text(main, R.id.main_TedayMaster_sumtv));
        assertEquals("3", text(main, R.id.main_TedayOfferSum_sumtv));
        assertEquals("16", text(main, R.id.main_AllUserSum_sumtv));
        assertEquals("13", text(main, R.id.main_AllMaster_sumtv));
        assertEquals("24", text(main, R.id.main_AllOfferSum_sumtv));
        // Recomputes the expected incomes from the same earnings rows: a row's price adds to this
        // month, last month or this year when its order_finish_date starts with the prefix from
        // Data.month(0), Data.month(1) or the first four characters of Data.today().
        double month = 0, last = 0, year = 0;
        for (JsonElement e : server.data.list("earnings")) {
            String date = e.getAsJsonObject().get("order_finish_date").getAsString();
            double p = e.getAsJsonObject().get("price").getAsDouble();
            month += date.startsWith(Data.month(0)) ? p : 0;
            last += date.startsWith(Data.month(1)) ? p : 0;
            year += date.startsWith(Data.today().substring(0, 4)) ? p : 0;
        }
        // Each income is shown as the rounded sum followed by " 元".
        assertEquals(Data.round(month) + " 元", text(main, R.id.main_ThisMonthIncome));
        assertEquals(Data.round(last) + " 元", text(main, R.id.main_LastMonthIncome));
        assertEquals(Data.round(year) + " 元", text(main, R.id.main_ThisYearIncome));
        // This account has unread messages, so the header shows the new-message icon.
        assertEquals(R.mipmap.main_messageimg_new, icon(main));
        assertEquals("张经理", text(main, R.id.action_people_name));
        // For this account the invitation item is hidden while the staff, profit and profit-area
        // views are shown.
        assertEquals(View.GONE, main.findViewById(R.id.nav_Invitation).getVisibility());
        for (int id : new int[]{R.id.nav_Staff, R.id.nav_Profit, R.id.main_profitlayout})
            assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());

        // ids and screens are parallel arrays: tapping ids[k] must start screens[k], and several
        // entries lead to the same screen.
        int[] ids = {R.id.main_Waitinghire_layout, R.id.main_Complaint_layout, R.id.main_TedayUser, R.id.main_TedayMaster,
                R.id.main_TedayOfferSum, R.id.main_AllUserSum_sumlayout, R.id.main_AllMaster_sumlayout, R.id.main_AllOfferSum_sumlayout,
                R.id.nav_Me, R.id.nav_Order, R.id.nav_Slideshow, R.id.nav_User, R.id.nav_Master, R.id.nav_Staff, R.id.nav_Profit,
                R.id.nav_Statistics, R.id.nav_Data, R.id.action_right_img};
        Class<?>[] screens = {OrderListActivity.class, ComplaintListActivity.class, UserListActivity.class, MasterListActivity.class,
                OfferActivity.class, UserListActivity.class, MasterListActivity.class, OfferActivity.class,
                MeActivity.class, OfferActivity.class, ComplaintListActivity.class, UserListActivity.class, MasterListActivity.class,
                StaffManagerActivity.class, ProfitActivity.class, StatisticsActivity.class, StudyActivity.class, MessageActivity.class};
        // Each tap's intent is taken by started, so the next check sees only the next launch.
        for (int k = 0; k < ids.length; k++) {
            click(main.findViewById(ids[k]));
            Intent i = started();
            assertEquals(screens[k].getName(), i.getComponent().getClassName());
            // Only the waiting-orders tile passes type=1; a type extra on any later intent would
            // mean it leaked from an earlier launch.
            if (k == 0) assertEquals(1, i.getIntExtra("type", 0));
            else assertFalse("extra of an earlier launch", i.hasExtra("type"));
        }
        // After a successful load the left action is enabled, unlike the failed-load state checked
        // in the next test.
        assertTrue(main.findViewById(R.id.action_left_lay).isEnabled());
    }

    @Test
    public void staffHomeCountsOnlyItsAreasAndShowsItsDrawerItems() {
        // This account's counts cover only its own areas, so they fall below the figures the full
        // account sees.
        loginAs("13800000001", "123456");
        MainActivity main = home();
        assertEquals("3", text(main, R.id.main_WaitingOrder_sumtv));
        assertEquals("2", text(main, R.id.main_Complaint_sumtv));
        assertEquals("8", text(main, R.id.main_AllUserSum_sumtv));
        assertEquals("8", text(main, R.id.main_AllMaster_sumtv));
        assertEquals("15", text(main, R.id.main_AllOfferSum_sumtv));
        // Staff and profit entries are hidden here, while the invitation item is present and opens
        // InvitationActivity.
        for (int id : new int[]{R.id.nav_Staff, R.id.nav_Profit, R.id.main_profitlayout})
            assertEquals(View.GONE, main.findViewById(id).getVisibility());
        click(main.findViewById(R.id.nav_Invitation));
        assertEquals(InvitationActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void homeReloadsAfterANetworkFailureAndAnExpiredTokenGoesToLogin() {
        loginAs("13800000000", "123456");
        String url = HttpUtil.BASE_URL;
        // Nothing listens on port 1 of localhost, so the home request fails and the reload button
        // appears.
        HttpUtil.BASE_URL = "http://127.0.0.1:1/";
        MainActivity main = open(MainActivity.class);
        waitFor(() -> main.findViewById(R.id.Reloadbt).getVisibility() == View.VISIBLE);
        // While the data is missing, the left action stays disabled.
        assertFalse(main.findViewById(R.id.action_left_lay).isEnabled());
        // The address is restored before tapping reload, so the second request succeeds and the
        // full counts appear.
        HttpUtil.BASE_URL = url;
        click(main.findViewById(R.id.Reloadbt));
        waitFor(() -> main.findViewById(R.id.main_layout).getVisibility() == View.VISIBLE);
        assertEquals("24", text(main, R.id.main_AllOfferSum_sumtv));

        // A token the server no longer knows (e.g. after its restart): launch and home go to login.
        prefs.edit().putString("access_token", "stale").commit();
        // On launch, a token the server does not know makes the app toast "账号已过期~请重新登录~", open
        // login and finish the launch screen.
        Activity start = open(AppStartActivity.class);
        assertTrue(follow() instanceof LoginActivity);
        assertEquals("账号已过期~请重新登录~", ShadowToast.getTextOfLatestToast());
        assertTrue(start.isFinishing());
        // Home runs the same token check by itself and also finishes when sending the user to
        // login.
        MainActivity home = open(MainActivity.class);
        assertTrue(follow() instanceof LoginActivity);
        assertTrue(home.isFinishing());
    }

    @Test
    public void logoutAsksThenClearsTheLoginAndTheServerRefusesTheToken() {
        loginAs("13800000000", "123456");
        String token = prefs.getString("access_token", "");
        MainActivity main = home();
        click(main.findViewById(R.id.nav_Logout));
        // Logout first asks for confirmation; cancelling closes the dialog and starts nothing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您确定要退出登录", ((TextView) dialog.findViewById(R.id.dialog_confirm_content)).getText().toString());
        click(dialog.findViewById(R.id.dialog_confirm_cancel));
        assertFalse(dialog.isShowing());
        assertNull(started());

        click(main.findViewById(R.id.nav_Logout));
        // Confirming opens login and overwrites the stored login with empty values: defaults of
        // null and -1 would show if the keys had been removed, so "" and 0 prove they were
        // written.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_ok));
        assertTrue(follow() instanceof LoginActivity);
        assertTrue(main.isFinishing());
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", prefs.getString("access_token", null));
        assertEquals("", prefs.getString("user_name", null));
        assertEquals(0, prefs.getInt("can_delete", -1));
        // The old token is dropped on the server too: both the index and the logout endpoints
        // answer 1002 with it.
        assertEquals(1002, code("a_api/Index/index", "access_token", token));
        assertEquals(1002, code("a_api/Login/Logout", "access_token", token));
    }

    @Test
    public void readingMessagesMarksThemAndTheHomeIconTurnsPlain() {
        loginAs("13800000000", "123456");
        // Built with a controller rather than open, so the test can pause and resume home as the
        // system does when the message screen covers it and is closed again.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> home.get().findViewById(R.id.main_layout).getVisibility() == View.VISIBLE);
        assertEquals(R.mipmap.main_messageimg_new, icon(home.get()));
        click(home.get().findViewById(R.id.action_right_img));
        // Pausing here lets a later resume act like returning from the message screen.
        home.pause();
        MessageActivity messages = (MessageActivity) follow();
        ListView list = messages.findViewById(R.id.view_smartlist_Recy);
        waitFor(() -> list.getAdapter() != null);
        // Five messages are listed; the first is unread and shows its red dot, while the third is
        // already read.
        assertEquals(5, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("系统通知", ((TextView) first.findViewById(R.id.message_title_tv)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.message_red).getVisibility());
        assertEquals(View.GONE, list.getAdapter().getView(2, null, list).findViewById(R.id.message_red).getVisibility());

        // Tapping the first row marks message 101 read on the server and hides its dot.
        click(first);
        waitFor(() -> list.getAdapter().getView(0, null, list).findViewById(R.id.message_red).getVisibility() == View.GONE);
        assertEquals(1, server.data.find("messages", "message_id", 101).get("is_read").getAsInt());
        home.resume();
        waitFor(() -> home.get().findViewById(R.id.main_layout).getVisibility() == View.VISIBLE);
        // The icon stays on the new-message image after resume because message 102 is still
        // unread.
        assertEquals(R.mipmap.main_messageimg_new, icon(home.get()));

        // Marking 102 as well leaves this account with nothing unread, so after the next pause and
        // resume the icon turns plain.
        click(list.getAdapter().getView(1, null, list));
        waitFor(() -> server.data.find("messages", "message_id", 102).get("is_read").getAsInt() == 1);
        home.pause().resume();
        waitFor(() -> icon(home.get()) == R.mipmap.main_messageimg);
        // Another account's message is not this account's to mark.
        assertEquals(401, code("a_api/Index/mark_message", "access_token", prefs.getString("access_token", ""), "message_id", "106"));
    }

    @Test
    public void profileShowsTheLoggedInAccount() {
        loginAs("13800000001", "123456");
        // The staff account's profile shows its name, phone, city and its areas joined by "/".
        MeActivity me = open(MeActivity.class);
        waitFor(() -> me.findViewById(R.id.me_layout).getVisibility() == View.VISIBLE);
        assertEquals("王小明", text(me, R.id.me_name));
        assertEquals("13800000001", text(me, R.id.me_phone));
        assertEquals("湖北省武汉市", text(me, R.id.me_city));
        assertEquals("江岸区/江汉区", text(me, R.id.me_controlcity));
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        LoginActivity login = open(LoginActivity.class);
        // The forgotten-password link opens ChangePswdActivity in its reset mode, recognized by
        // the "忘记密码" text.
        click(login.findViewById(R.id.login_ChangePswd));
        ChangePswdActivity reset = (ChangePswdActivity) follow();
        assertTrue(visibleTexts(reset).contains("忘记密码"));
        ((EditText) reset.findViewById(R.id.ChangePasWord_PhoneEd)).setText("13800000002");
        // Asking for a code makes the server store a six-character code under "pwd:" plus the
        // phone and reveals the entry fields.
        click(reset.findViewById(R.id.ChangePasWord_PutVftBt));
        waitFor(() -> reset.findViewById(R.id.ChangePasWord_EdLayout).getVisibility() == View.VISIBLE);
        String sms = server.data.codes.get("pwd:13800000002");
        assertEquals(6, sms.length());
        assertEquals("验证码已发送至13800000002,请注意查收", text(reset, R.id.ChangePasWord_TitleTv));
        View resend = reset.findViewById(R.id.ChangePasWord_VerificationCodeBt);
        // The resend button stays disabled and shows a countdown in seconds, such as "59s".
        assertFalse(resend.isEnabled());
        assertTrue(text(reset, R.id.ChangePasWord_VerificationCodeBt).matches("\\d+s"));

        ((EditText) reset.findViewById(R.id.ChangePasWord_NewPasWord)).setText("654321");
        ((EditText) reset.findViewById(R.id.ChangePasWord_NewPasWordAgain)).setText("654321");
        ((EditText) reset.findViewById(R.id.ChangePasWord_VerificationCodeEd)).setText(sms.equals("000000") ? "111111" : "000000");
        // The code entered first is chosen to differ from the real one, so this submit must fail
        // with "验证码错误".
        click(reset.findViewById(R.id.ChangePasWord_Submission));
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) reset.findViewById(R.id.ChangePasWord_VerificationCodeEd)).setText(sms);
        click(reset.findViewById(R.id.ChangePasWord_Submission));
        // With the real code, the screen finishes after the password change.
        waitFor(reset::isFinishing);
        assertEquals("修改密码成功~", ShadowToast.getTextOfLatestToast());
        // Afterwards the old password is refused with 401 and the new one logs in with 0.
        assertEquals(401, code("a_api/Login/login", "phone", "13800000002", "password", "123456"));
        assertEquals(0, code("a_api/Login/login", "phone", "13800000002", "password", "654321"));
        // The code is used up, and codes go only to registered phones.
        assertEquals(401, code("a_api/Login/update_password", "phone", "13800000002", "password", "111111", "code", sms));
        assertEquals(401, code("a_api/Login/sendPasswordSms", "phone", "13900000000"));

        // Advancing the main looper by 61 seconds ends the countdown, so the button turns enabled
        // again and reads "重新获取".
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertTrue(resend.isEnabled());
        assertEquals("重新获取", text(reset, R.id.ChangePasWord_VerificationCodeBt));
    }

    @Test
    public void changePasswordChecksTheOldOneAndTheNewOneLogsIn() {
        loginAs("13800000001", "123456");
        MeActivity me = open(MeActivity.class);
        click(me.findViewById(R.id.me_changepsw_lay));
        ChangePswdActivity change = (ChangePswdActivity) follow();
        // Opened from the profile, the same activity shows its change mode with "修改密码".
        assertTrue(visibleTexts(change).contains("修改密码"));
        EditText old = change.findViewById(R.id.ChangePasWord2_OldPasWorded);
        ((EditText) change.findViewById(R.id.ChangePasWord2_NewPasWorded)).setText("abcdef");
        ((EditText) change.findViewById(R.id.ChangePasWord2_NewPasWordedAgain)).setText("abcdef");
        // A wrong old password is tried first and must be answered with "原密码错误".
        old.setText("111111");
        click(change.findViewById(R.id.ChangePasWord2_Button));
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        old.setText("123456");
        click(change.findViewById(R.id.ChangePasWord2_Button));
        waitFor(change::isFinishing);
        assertEquals("修改密码成功~", ShadowToast.getTextOfLatestToast());
        // Only the new password logs in afterwards.
        assertEquals(401, code("a_api/Login/login", "phone", "13800000001", "password", "123456"));
        assertEquals(0, code("a_api/Login/login", "phone", "13800000001", "password", "abcdef"));
        // The server, too, wants the two new copies equal.
        assertEquals(401, code("a_api/Staff/update_password", "access_token", prefs.getString("access_token", ""),
                "password", "abcdef", "new_password", "1234567", "again_password", "7654321"));
    }

    @Test
    public void anAccountOnLeaveGetsTheLeaveScreenWithoutSwipeBack() {
        // Account 13800000003 is on leave: launch sends it to ServiceActivity, which shows "休假中".
        loginAs("13800000003", "123456");
        open(AppStartActivity.class);
        Activity leave = follow();
        assertTrue(leave instanceof ServiceActivity);
        assertTrue(visibleTexts(leave).contains("休假中"));
        // Swipe-back starts disabled: a down event at x=1, y=300 is not taken by the swipe layout,
        // yet after setSwipeBackEnable(true) the same event is.
        View swipe = ((SwipeBackActivity) leave).getSwipeBackLayout();
        long t = SystemClock.uptimeMillis();
        assertFalse(swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 300, 0)));
        ((SwipeBackActivity) leave).setSwipeBackEnable(true);
        assertTrue(swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 300, 0)));

        // Home, too, hands an account on leave over to that screen.
        MainActivity main = open(MainActivity.class);
        assertTrue(follow() instanceof ServiceActivity);
        assertTrue(main.isFinishing());
    }
}
