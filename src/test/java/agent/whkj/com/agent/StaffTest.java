/*
 * Drives the staff screens against the local server through their real views: the staff menu, the
 * staff list with its detail screen, the add-staff form and its area dialog, invitation statistics
 * for a date range, a staff member's own invitation lists, and an expired login. Each test logs in
 * first with loginAs, opens an activity, and waits for rows or toasts, because requests finish on
 * other threads. The helpers here read list rows, find the latest showing dialog, make JPEG files,
 * and answer the photo picker. Some tests change server.data directly before acting, so later
 * checks see those records.
 */
package agent.whkj.com.agent;

import agent.whkj.com.agent.activity.AddStaffActivity;
import agent.whkj.com.agent.activity.InvitationActivity;
import agent.whkj.com.agent.activity.InvitationListActivity;
import agent.whkj.com.agent.activity.LoginActivity;
import agent.whkj.com.agent.activity.MasterActivity;
import agent.whkj.com.agent.activity.StaffActivity;
import agent.whkj.com.agent.activity.StaffInvitationAcivity;
import agent.whkj.com.agent.activity.StaffListActivity;
import agent.whkj.com.agent.activity.StaffManagerActivity;
import agent.whkj.com.agent.activity.UsersActivity;
import agent.whkj.com.agent.util.HttpUtil;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StaffTest extends AppRunner {
    /**
     * View ids that rowTexts reads from each row: name and area for the staff list, and name plus
     * the two invitation counts for the statistics list.
     */
    private static final int[] STAFF_ROW = {R.id.item_stafflist_UserName, R.id.item_stafflist_ControlCity},
            STATS = {R.id.item_staffstatistics_name, R.id.item_staffstatistics_invitationmaster, R.id.item_staffstatistics_invitationuser};
    /**
     * OWNER manages the staff and STAFF is one of the seeded staff, both with password PW; NEW has
     * no account until addedStaffAppearsInListAndCanLogIn creates one.
     */
    private static final String OWNER = "13800000000", STAFF = "13800000001", PW = "123456", NEW = "13911112222";

    /** Each row's texts of the given views, joined with spaces. */
    private static List<String> rowTexts(ListView list, int... ids) {
        List<String> out = new ArrayList<>();
        // Goes by the adapter's count, not the visible children, so rows scrolled out of view are
        // read too.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            StringBuilder b = new StringBuilder();
            // A space is put only between values, so ids name and area give for example "陈小刚 汉阳区".
            for (int id : ids) b.append(b.length() > 0 ? " " : "").append(text(row(list, i), id));
            out.add(b.toString());
        }
        return out;
    }

    private static String toast() {
        // String.valueOf turns "no toast yet" (null) into the text "null", so the equals checks
        // inside waitFor cannot throw.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    private static Dialog dialogWith(int id) {
        final Dialog[] d = new Dialog[1];
        // The one-element array lets the lambda store the dialog it found. The dialog must be
        // showing and contain the id, so an older dialog still reported as latest is not returned.
        waitFor(() -> (d[0] = ShadowDialog.getLatestDialog()) != null && d[0].isShowing() && d[0].findViewById(id) != null);
        return d[0];
    }

    private static String image(int w, int h) throws Exception {
        File f = File.createTempFile("idcard", ".jpg");
        f.deleteOnExit();
        // Writes a black JPEG of exactly w by h pixels; the sizes matter, because the server's
        // thumbnail size is checked later.
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "jpg", f);
        return f.getAbsolutePath();
    }

    /** Picks a photo for an ID-card side: the app's dialog, then the picker's answer as its stand-in builds it. */
    private static void pickPhoto(AddStaffActivity a, int side, String path) {
        click(a.findViewById(side));
        click(dialogWith(R.id.tv_select_photo).findViewById(R.id.tv_select_photo));
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", asked.intent.getComponent().getClassName());
        // The picker's reply is RESULT_OK with a "paths" list holding just the one file.
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("paths", new ArrayList<>(Arrays.asList(path))));
        idle();
    }

    /**
     * Opens the area dialog, taps each given row index in turn, then confirms. In these tests rows
     * 0 and 1 give the text 江岸区/江汉区 and the stored codes 420102 and 420103.
     */
    private static void pickAreas(AddStaffActivity a, int... rows) {
        click(a.findViewById(R.id.addstaff_SetServiceCityLayout));
        Dialog d = dialogWith(R.id.view_selecity_bt);
        ListView areas = d.findViewById(R.id.view_selecity_listview);
        for (int i : rows) click(row(areas, i).findViewById(R.id.view_selecity__view_layout));
        click(d.findViewById(R.id.view_selecity_bt));
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    @Test
    public void staffMenuOpensListAndStatistics() {
        loginAs(OWNER, PW);
        StaffManagerActivity a = open(StaffManagerActivity.class);
        click(a.findViewById(R.id.staff_List));
        assertEquals(StaffListActivity.class.getName(), started().getComponent().getClassName());
        click(a.findViewById(R.id.staff_Statistics));
        assertEquals(StaffInvitationAcivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void staffListShowsStaffOpensDetailAndAddScreen() {
        loginAs(OWNER, PW);
        StaffListActivity a = open(StaffListActivity.class);
        waitFor(() -> count(list(a)) == 3);
        assertEquals(Arrays.asList("陈小刚 汉阳区", "李小红 硚口区", "王小明 江岸区/江汉区"), rowTexts(list(a), STAFF_ROW));
        // The avatar text is the name without its first character: row 2, 王小明, shows 小明.
        assertEquals("小明", ((TextView) row(list(a), 2).findViewById(R.id.item_stafflist_Usericon)).getText().toString());
        click(row(list(a), 2).findViewById(R.id.item_stafflist_layout));
        Activity detail = follow();
        assertTrue(detail instanceof StaffActivity);
        waitFor(() -> text(detail, R.id.staff_name).length() > 0);
        assertEquals(Arrays.asList("王小明", "13800000001", "420102199001011234", "WXM20190", "员工", "江岸区/江汉区"),
                Arrays.asList(text(detail, R.id.staff_name), text(detail, R.id.staff_phone), text(detail, R.id.staff_idcard),
                        text(detail, R.id.staff_invitecode), text(detail, R.id.staff_role), text(detail, R.id.staff_area)));
        // The list's right-hand action button opens the add screen.
        click(a.findViewById(R.id.action_right_tv));
        assertEquals(AddStaffActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void staffListKeepsItsRowsWhenShownAgainWithoutAChange() {
        loginAs(OWNER, PW);
        // Eight copies of the staff account, each with a fresh id and its own phone, grow the list
        // so that it fills ten rows.
        for (int k = 0; k < 8; k++) {
            JsonObject s = server.data.accountByPhone(STAFF).deepCopy();
            s.addProperty("id", server.data.nextId("accounts", "id"));
            s.addProperty("phone", "1390000000" + k);
            server.data.list("accounts").add(s);
        }
        ActivityController<StaffListActivity> c = Robolectric.buildActivity(StaffListActivity.class).setup();
        StaffListActivity a = c.get();
        waitFor(() -> count(list(a)) == 10);
        // Pausing and resuming with no data change must not lose rows. Waiting for
        // view_smartlist_layout to be visible lets any reload finish before counting.
        c.pause().resume();
        waitFor(() -> a.findViewById(R.id.view_smartlist_layout).getVisibility() == View.VISIBLE);
        assertEquals(10, count(list(a)));
    }

    @Test
    public void staffListRefreshThatFailsStopsSpinningAndTellsTheListItsRowsAreGone() {
        loginAs(OWNER, PW);
        StaffListActivity a = open(StaffListActivity.class);
        waitFor(() -> count(list(a)) == 3);
        SmartRefreshLayout smart = a.findViewById(R.id.view_smartlist_Smart);
        // With the server stopped, the refresh request fails; autoRefresh returns true only if a
        // refresh actually started.
        server.stop();
        assertTrue(smart.autoRefresh());
        waitFor(() -> {
            // Each pass moves the clock forward, so the refresh layout's timed animation and
            // delayed callbacks run until the reload button appears.
            ShadowSystemClock.advanceBy(Duration.ofMillis(100));
            return a.findViewById(R.id.Reloadbt).getVisibility() == View.VISIBLE;
        });
        assertEquals(0, list(a).getCount());
        // Two more seconds let the refresh layout finish its closing animation, after which it
        // must no longer report refreshing.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        idle();
        assertFalse(smart.isRefreshing());
    }

    @Test
    public void addedStaffAppearsInListAndCanLogIn() throws Exception {
        loginAs(OWNER, PW);
        // The controller is kept so the list can be paused while the add screen is in front and
        // resumed afterwards, as the system would do.
        ActivityController<StaffListActivity> c = Robolectric.buildActivity(StaffListActivity.class).setup();
        StaffListActivity staffList = c.get();
        waitFor(() -> count(list(staffList)) == 3);
        click(staffList.findViewById(R.id.action_right_tv));
        AddStaffActivity a = (AddStaffActivity) follow();
        c.pause();
        type(a, R.id.addstaff_username, "赵六");
        type(a, R.id.addstaff_userid, "420102199001019999");
        type(a, R.id.addstaff_userphone, NEW);
        type(a, R.id.addstaff_Invitationcode, "zl000001");
        type(a, R.id.addstaff_SettingPswd, "abc123");
        pickAreas(a, 0, 1);
        assertEquals("江岸区/江汉区", text(a, R.id.addstaff_SetServiceCityTv));
        click(a.findViewById(R.id.addstaff_VerificationCode_Button));
        waitFor(() -> toast().equals("验证码获取成功~请注意查收~"));
        Button codeButton = a.findViewById(R.id.addstaff_VerificationCode_Button);
        assertFalse(codeButton.isEnabled());
        // After the code request succeeds, the button is disabled and its countdown starts from
        // 60s.
        assertEquals("60s", codeButton.getText().toString());
        // The server stores each sent code under "reg:" plus the phone.
        type(a, R.id.addstaff_VerificationCode, server.data.codes.get("reg:" + NEW));
        pickPhoto(a, R.id.addstaff_useridside, image(900, 600));
        pickPhoto(a, R.id.addstaff_useridpositive, image(600, 600));
        click(a.findViewById(R.id.addstaff_Button));
        Dialog ok = dialogWith(R.id.dialog_addstaff_bt);
        JsonObject added = server.data.accountByPhone(NEW);
        // Areas reach the server as the codes of the ticked rows.
        assertEquals("[\"420102\",\"420103\"]", added.get("areas").toString());
        // The invite code typed in lower case is stored in upper case.
        assertEquals("ZL000001", added.get("invite_code").getAsString());
        String thumb = added.get("id_card_front_thumb").getAsString();
        BufferedImage t = ImageIO.read(new ByteArrayInputStream(server.data.uploads.get(thumb.substring(thumb.lastIndexOf('/') + 1))));
        // 300x200 is the 900x600 image scaled by one third, so the front thumbnail comes from the
        // picture picked for addstaff_useridside.
        assertEquals("300x200", t.getWidth() + "x" + t.getHeight());
        assertTrue(added.get("id_card_reverse").getAsString().startsWith(HttpUtil.BASE_URL + "uploads/"));
        click(ok.findViewById(R.id.dialog_addstaff_bt));
        assertTrue(a.isFinishing());
        // Resuming the list must reload it, with the new staff member as the first of four rows.
        c.resume();
        waitFor(() -> count(list(staffList)) == 4);
        assertEquals("赵六 江岸区/江汉区", rowTexts(list(staffList), STAFF_ROW).get(0));
        // Logging in with the new phone and password proves the account works.
        loginAs(NEW, "abc123");
    }

    @Test
    public void addStaffFormChecksEachFieldAndShowsServerAnswers() throws Exception {
        loginAs(OWNER, PW);
        AddStaffActivity a = open(AddStaffActivity.class);
        View confirm = a.findViewById(R.id.addstaff_Button);
        click(a.findViewById(R.id.addstaff_VerificationCode_Button));
        // With no phone typed, the code button reports the check at once, without a request.
        assertEquals("请输入正确的手机号~", toast());
        type(a, R.id.addstaff_userphone, STAFF);
        click(a.findViewById(R.id.addstaff_VerificationCode_Button));
        waitFor(() -> toast().equals("该手机号已注册"));
        // After the server refuses an already registered phone, the button is enabled again.
        assertTrue(a.findViewById(R.id.addstaff_VerificationCode_Button).isEnabled());
        // Clearing the phone makes the form start its checks from an empty phone.
        type(a, R.id.addstaff_userphone, "");
        // Each step lists the toast expected on confirm, then the field that fixes it, so the next
        // confirm moves on to the next check. The array order is the order in which the form
        // checks its fields.
        String[][] steps = {{"请输入正确的姓名~", "name", "赵六"}, {"请输入正确的身份证号码~", "id", "420102199001019999"},
                {"请上传身份证人像面~", "side", ""}, {"请上传身份证国徽面~", "positive", ""}, {"请选择管理区域~", "areas", ""},
                {"请输入正确的员工登录账号~", "phone", NEW}, {"请输入正确的验证码~", "code", "000000"},
                {"请输入正确的邀请码~", "invite", "ZL000001"}, {"请输入6-20位密码~", "pw", "abc123"}};
        // This empty temp file is picked as the first photo: it passes the form's check for a
        // chosen photo, but the server then rejects it.
        String notImage = File.createTempFile("idcard", ".jpg").getAbsolutePath();
        for (String[] step : steps) {
            click(confirm);
            assertEquals(step[0], toast());
            switch (step[1]) {
                case "name": type(a, R.id.addstaff_username, step[2]); break;
                case "id": type(a, R.id.addstaff_userid, step[2]); break;
                case "side": pickPhoto(a, R.id.addstaff_useridside, notImage); break;
                case "positive": pickPhoto(a, R.id.addstaff_useridpositive, image(600, 400)); break;
                case "areas": pickAreas(a, 3); break;
                case "phone": type(a, R.id.addstaff_userphone, step[2]); break;
                case "code": type(a, R.id.addstaff_VerificationCode, step[2]); break;
                case "invite": type(a, R.id.addstaff_Invitationcode, step[2]); break;
                default: type(a, R.id.addstaff_SettingPswd, step[2]);
            }
        }
        click(confirm);
        // While submitting, the button shows the submitting text, and a failure puts 确认 back.
        assertEquals("正在提交...", text(a, R.id.addstaff_Button));
        waitFor(() -> toast().equals("不是有效的图片"));
        assertEquals("确认", text(a, R.id.addstaff_Button));
        pickPhoto(a, R.id.addstaff_useridside, image(900, 600));
        click(confirm);
        // With a real photo in place, the wrong code 000000 fails on the server. The button stays
        // clickable and no account is added.
        waitFor(() -> toast().equals("验证码错误"));
        assertTrue(confirm.isClickable());
        assertEquals(4, server.data.list("accounts").size());
    }

    @Test
    public void areaRowsShowTheirOwnTicksWhenScrolled() {
        loginAs(OWNER, PW);
        AddStaffActivity a = open(AddStaffActivity.class);
        click(a.findViewById(R.id.addstaff_SetServiceCityLayout));
        Dialog d = dialogWith(R.id.view_selecity_bt);
        ListView areas = d.findViewById(R.id.view_selecity_listview);
        // The row view used for row 0 is taken back for row 2 and must not keep row 0's tick.
        // Ticking it and confirming gives rows 0 and 2.
        View v = tapAreaThenReuse(areas, 0, 2);
        assertFalse(((CheckBox) v.findViewById(R.id.view_selecity__view_cb)).isChecked());
        click(v.findViewById(R.id.view_selecity__view_layout));
        click(d.findViewById(R.id.view_selecity_bt));
        assertEquals("江岸区/硚口区", text(a, R.id.addstaff_SetServiceCityTv));
    }

    @Test
    public void areasTickedThenLeftWithBackAreNotKept() throws Exception {
        loginAs(OWNER, PW);
        AddStaffActivity a = open(AddStaffActivity.class);
        type(a, R.id.addstaff_username, "赵六");
        type(a, R.id.addstaff_userid, "420102199001019999");
        pickPhoto(a, R.id.addstaff_useridside, image(900, 600));
        pickPhoto(a, R.id.addstaff_useridpositive, image(600, 600));
        click(a.findViewById(R.id.addstaff_SetServiceCityLayout));
        Dialog d = dialogWith(R.id.view_selecity_bt);
        click(row((ListView) d.findViewById(R.id.view_selecity_listview), 0).findViewById(R.id.view_selecity__view_layout));
        // Back closes the dialog without confirming, so the tick on row 0 must be dropped. Every
        // earlier field is filled, so confirm stops at the area check.
        d.onBackPressed();
        idle();
        assertFalse(d.isShowing());
        click(a.findViewById(R.id.addstaff_Button));
        assertEquals("请选择管理区域~", toast());
    }

    @Test
    public void staffInvitationCountsFollowTheDateRange() {
        loginAs(OWNER, PW);
        StaffInvitationAcivity a = open(StaffInvitationAcivity.class);
        waitFor(() -> count(list(a)) == 3);
        // With no dates entered, the counts cover all records; the query with the typed range
        // narrows them per staff member.
        assertEquals(Arrays.asList("陈小刚 3 3", "李小红 3 3", "王小明 4 7"), rowTexts(list(a), STATS));
        type(a, R.id.staff_Statistics_StartTime, "2023-01-01");
        type(a, R.id.staff_Statistics_EndTime, "2024-12-31");
        click(a.findViewById(R.id.staff_Statistics_Querybt));
        // The first row changing marks the end of the reload that the query button started.
        waitFor(() -> rowTexts(list(a), STATS).get(0).equals("陈小刚 1 1"));
        assertEquals(Arrays.asList("陈小刚 1 1", "李小红 1 0", "王小明 1 2"), rowTexts(list(a), STATS));
    }

    @Test
    public void myInvitationsShowTotalsAndPagedLists() {
        loginAs(STAFF, PW);
        InvitationActivity a = open(InvitationActivity.class);
        waitFor(() -> text(a, R.id.invitition_usersum).length() > 0);
        // Both totals carry trailing spaces, and they are compared joined.
        assertEquals("4位   7位   ", text(a, R.id.invitition_mastersum) + text(a, R.id.invitition_usersum));
        click(a.findViewById(R.id.editmaster_servicecity_layout));
        Activity masters = follow();
        assertTrue(masters instanceof InvitationListActivity);
        assertEquals("邀请师傅列表", text(masters, R.id.action_name));
        waitFor(() -> count(list(masters)) == 4);
        assertEquals("共邀请4位师傅", text(masters, R.id.invitation_tv));
        assertEquals("王师傅 安装(窗帘/灯具)/配送 1次服务    好评率98%", rowTexts(list(masters), R.id.item_masterlist_username,
                R.id.item_masterlist_userkind, R.id.item_masterlist_usergood).get(0));
        click(row(list(masters), 0).findViewById(R.id.item_masterlist_layout));
        Intent master = started();
        assertEquals(MasterActivity.class.getName(), master.getComponent().getClassName());
        assertEquals(501, master.getIntExtra("id", 0));
        // Making account 2 the inviter of every user gives the logged-in staff member all sixteen
        // users.
        for (JsonElement u : server.data.list("users")) u.getAsJsonObject().addProperty("inviter_id", 2);
        click(a.findViewById(R.id.editmaster_service_layout));
        Activity users = follow();
        // The first page holds ten rows, and loading more brings in the remaining six.
        waitFor(() -> count(list(users)) == 10);
        assertEquals("共邀请16位用户，累计获得22.50元分享金", text(users, R.id.invitation_tv));
        ((SmartRefreshLayout) users.findViewById(R.id.view_smartlist_Smart)).autoLoadMore();
        waitFor(() -> {
            ShadowSystemClock.advanceBy(Duration.ofMillis(100));
            return count(list(users)) == 16;
        });
        assertEquals("秦先生 武汉市-汉阳区", rowTexts(list(users), R.id.item_invitationuser_username, R.id.item_invitationuser_area).get(15));
        click(row(list(users), 15).findViewById(R.id.item_invitationuser_layout));
        Intent user = started();
        assertEquals(UsersActivity.class.getName(), user.getComponent().getClassName());
        // Row 15 must open UsersActivity with that user's id, 2016.
        assertEquals(2016, user.getIntExtra("id", 0));
    }

    @Test
    public void expiredLoginGoesBackToLogin() {
        // Without loginAs, the server answers as for an expired session: a toast appears and
        // LoginActivity is started.
        open(StaffListActivity.class);
        waitFor(() -> toast().equals("账号已过期~请重新登录~"));
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    }
}
