package agent.whkj.com.agent;

import agent.whkj.com.agent.activity.ChangeServiceActivity;
import agent.whkj.com.agent.activity.CityActivity;
import agent.whkj.com.agent.activity.EditMasterActivity;
import agent.whkj.com.agent.activity.InvitationListActivity;
import agent.whkj.com.agent.activity.MasterActivity;
import agent.whkj.com.agent.activity.MasterInvitationActivity;
import agent.whkj.com.agent.activity.MasterListActivity;
import agent.whkj.com.agent.activity.SelectActivity;
import agent.whkj.com.agent.activity.UserListActivity;
import agent.whkj.com.agent.activity.UsersActivity;
import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UsersMastersTest extends AppRunner {
    /**
     * Three seeded logins sharing one password; PLAIN's lists are the ones the tests expect to be
     * limited to 硚口区 rows.
     */
    private static final String OWNER = "13800000000", STAFF = "13800000001", PLAIN = "13800000002", PW = "123456";

    /** The visible texts of each row, joined by "|". */
    private static List<String> rows(ListView l) {
        // Reads only what is visible, so hidden views in a row never appear in the joined string.
        List<String> out = new ArrayList<>();
        // For the first user row this gives "李女士|江岸区 — 普通用户|下单:2次|注册时间: <today>|拨打电话".
        for (int i = 0; i < count(l); i++) out.add(String.join("|", visibleTexts(row(l, i))));
        return out;
    }

    private static List<String> names(ListView l) {
        List<String> out = new ArrayList<>();
        // The pipe is escaped because split takes a regex; the name must be the first visible text
        // of a row for this to work.
        for (String r : rows(l)) out.add(r.split("\\|")[0]);
        return out;
    }

    /** Waits until the screen's load state is no longer "loading". */
    private static void loaded(Activity a) {
        // Done when the reload layout is hidden (content shown) or its progress bar is hidden,
        // which covers the no-data and reload-button states that share that layout.
        waitFor(() -> a.findViewById(R.id.view_Reloadview_layout).getVisibility() != View.VISIBLE
                || a.findViewById(R.id.Reloadpg).getVisibility() != View.VISIBLE);
    }

    /** Pulls up for the next page as a person does at the end of the list. */
    private static void loadMore(Activity a) {
        ((SmartRefreshLayout) a.findViewById(R.id.view_smartlist_Smart)).autoLoadMore();
        // Runs the main looper's posted and delayed tasks so the load-more request and its
        // animation finish before the caller waits on the row count.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    private static void grantCall() {
        // Granting CALL_PHONE lets a phone click go straight to starting its intent instead of
        // asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
    }

    private JsonObject master(int id) {
        // Tests add fields to the returned object and expect the screens to see the change on
        // their next request.
        return server.data.find("masters", "master_id", id);
    }

    /** Binds every row twice into one recycled view: only the row of the marked name shows the mark. */
    private static void marksFollowTheRows(ListView l, int nameId, int markId, String marked) {
        // The one view v is passed back as the convertView each time, so every bind reuses a view
        // last filled for another row.
        View v = null;
        // With 4 rows, i runs 0..7 and binds positions 0,1,2,3,0,1,2,3; a mark left visible from
        // an earlier row fails on the next one.
        for (int i = 0; i < 2 * count(l); i++) {
            v = l.getAdapter().getView(i % count(l), v, l);
            String name = text(v, nameId);
            // The row's name is the assertion message, so a failure names the row that kept or
            // lost its mark.
            assertEquals(name, marked.equals(name) ? View.VISIBLE : View.GONE, v.findViewById(markId).getVisibility());
        }
    }

    /** Pulls to refresh; once the answer has shown the given view, the list view holds no rows and the header is closed. */
    private static void refreshEnds(Activity a, int shownId) {
        SmartRefreshLayout smart = a.findViewById(R.id.view_smartlist_Smart);
        // Lets the first load's finish animation settle; otherwise autoRefresh can refuse to
        // start.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // autoRefresh returns false when no refresh starts, so this proves the pull really began.
        assertTrue(smart.autoRefresh());
        // shownId is the no-data view or the reload button, depending on how the test made the
        // answer fail.
        waitFor(() -> a.findViewById(shownId).getVisibility() == View.VISIBLE);
        // Gives the header time to close after the answer, so the isRefreshing check below
        // reflects the final state.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // getCount on the ListView is 0 only once the adapter has told the list the old rows are
        // gone.
        assertEquals(0, list(a).getCount());
        assertFalse(smart.isRefreshing());
    }

    @Test
    public void userListPagesOpensAUserAndCalls() {
        loginAs(OWNER, PW);
        UserListActivity a = open(UserListActivity.class);
        ListView l = list(a);
        // The first page holds 10 users; one load-more brings the total to 16.
        waitFor(() -> count(l) == 10);
        // The registration date is expected to be today's date, so the row is checked against
        // LocalDate.now().
        assertEquals("李女士|江岸区 — 普通用户|下单:2次|注册时间: " + LocalDate.now() + "|拨打电话", rows(l).get(0));
        loadMore(a);
        waitFor(() -> count(l) == 16);
        click(row(l, 1).findViewById(R.id.item_users_layout));
        Intent i = started();
        assertEquals(UsersActivity.class.getName(), i.getComponent().getClassName());
        // The second row's user has id 2002, which the screen passes as the "id" extra.
        assertEquals(2002, i.getIntExtra("id", 0));
        grantCall();
        click(row(l, 0).findViewById(R.id.item_users_phone));
        i = started();
        assertEquals(Intent.ACTION_CALL, i.getAction());
        // In the list, the phone button starts ACTION_CALL; the user detail screen below uses
        // ACTION_DIAL.
        assertEquals("tel:13900000011", i.getDataString());
    }

    @Test
    public void userDrawerFiltersSortsAndResets() {
        loginAs(OWNER, PW);
        UserListActivity a = open(UserListActivity.class);
        ListView l = list(a);
        ViewGroup types = a.findViewById(R.id.UserList_gridView);
        // Waits for both the first page and the three user-type cells before using the drawer.
        waitFor(() -> count(l) == 10 && types.getChildCount() == 3);
        click(a.findViewById(R.id.UserList_Offersumlay));
        waitFor(() -> count(l) == 10);
        // The first click on the order-count header sorts ascending: 1 order at the top, 2 at row
        // 9.
        assertEquals("下单:1次", rows(l).get(0).split("\\|")[2]);
        assertEquals("下单:2次", rows(l).get(9).split("\\|")[2]);
        click(a.findViewById(R.id.UserList_Offersumlay));
        waitFor(() -> count(l) == 10);
        // A second click reverses the order.
        assertEquals("下单:2次", rows(l).get(0).split("\\|")[2]);

        // The right action text opens the filter drawer; the clicks below pick the second type and
        // a one-day range of today.
        click(a.findViewById(R.id.action_right_tv));
        click(types.getChildAt(1));
        pickDate(a.findViewById(R.id.UserList_StartTimeTV), LocalDate.now());
        pickDate(a.findViewById(R.id.UserList_EndTimeTv), LocalDate.now());
        click(a.findViewById(R.id.UserList_OkBt));
        loaded(a);
        // Only these two users match that type and date range.
        assertEquals(Arrays.asList("李女士", "赵先生"), names(l));
        ((EditText) a.findViewById(R.id.UserList_Invitationcodeed)).setText("wxm20190");
        click(a.findViewById(R.id.UserList_OkBt));
        loaded(a);
        // Adding the invitation code narrows the same filter to one user.
        assertEquals(Collections.singletonList("李女士"), names(l));

        // Reset clears every filter, so OK brings back the full first page and paging to 16 still
        // works.
        click(a.findViewById(R.id.UserList_ResetBt));
        click(a.findViewById(R.id.UserList_OkBt));
        loaded(a);
        assertEquals(10, count(l));
        loadMore(a);
        waitFor(() -> count(l) == 16);
    }

    @Test
    public void userSearchChecksThePhoneAndOpensTheUser() {
        loginAs(OWNER, PW);
        // Search screen type 1 searches users; type 0, used below, searches masters.
        SelectActivity a = open(SelectActivity.class, with(SelectActivity.class, "type", 1));
        EditText phone = a.findViewById(R.id.Select_ed);
        phone.setText("1390000001");
        click(a.findViewById(R.id.Select_bt));
        // A ten-digit number is rejected before any request, which the hidden reload layout
        // confirms.
        assertEquals("请输入正确的手机号~", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.findViewById(R.id.view_Reloadview_layout).getVisibility());
        phone.setText("13900000013");
        click(a.findViewById(R.id.Select_bt));
        waitFor(() -> count(list(a)) == 1);
        // Only the row's start is compared; the rest follows "下单 2|".
        assertTrue(rows(list(a)).get(0).startsWith("孙女士|硚口区—商家|下单 2|"));
        click(row(list(a), 0).findViewById(R.id.item_users_layout));
        assertEquals(2003, started().getIntExtra("id", 0));
        phone.setText("13912345678");
        click(a.findViewById(R.id.Select_bt));
        loaded(a);
        // An eleven-digit number with no match ends in the no-data view.
        assertEquals(View.VISIBLE, a.findViewById(R.id.Reloadnodate).getVisibility());
    }

    @Test
    public void userListRefreshAndSortTellTheListAndEndTheSpinner() {
        loginAs(OWNER, PW);
        // Three copies of the same list, each used for one failure case below.
        UserListActivity a = open(UserListActivity.class), b = open(UserListActivity.class), c = open(UserListActivity.class);
        waitFor(() -> count(list(a)) == 10 && count(list(b)) == 10 && count(list(c)) == 10);
        // Giving account 1 an empty area list leaves a refresh with nothing to show.
        server.data.find("accounts", "id", 1).add("areas", new JsonArray());
        refreshEnds(a, R.id.Reloadnodate);
        // With the server stopped, the second refresh fails and shows the reload button instead.
        server.stop();
        refreshEnds(b, R.id.Reloadbt);
        // A sort click with the server down must also clear the list and show the reload button.
        click(c.findViewById(R.id.UserList_Offersumlay));
        waitFor(() -> c.findViewById(R.id.Reloadbt).getVisibility() == View.VISIBLE);
        assertEquals(0, list(c).getCount());
    }

    @Test
    public void userRowsAndSearchRowsShowTheMarkOnlyForTheirOwnStatus() {
        loginAs(PLAIN, PW);
        UserListActivity u = open(UserListActivity.class);
        waitFor(() -> count(list(u)) == 4);
        // Of PLAIN's four users, only 冯女士 carries the mark.
        marksFollowTheRows(list(u), R.id.item_users_username, R.id.item_users_icon, "冯女士");

        loginAs(OWNER, PW);
        // Each entry is the search type, then a number whose row shows the mark, then one whose
        // row does not.
        String[][] searches = {{"1", "13900000017", "13900000011"}, {"0", "13700000509", "13700000504"}};
        // The view ids of name and mark differ between the user row (type 1) and the master row
        // (type 0).
        int[][] ids = {{R.id.item_users_username, R.id.item_users_icon}, {R.id.item_masterlist_username, R.id.item_masterlist_is}};
        for (int k = 0; k < 2; k++) {
            SelectActivity a = open(SelectActivity.class, with(SelectActivity.class, "type", Integer.parseInt(searches[k][0])));
            ListView l = list(a);
            EditText phone = a.findViewById(R.id.Select_ed);
            phone.setText(searches[k][1]);
            click(a.findViewById(R.id.Select_bt));
            // count and row are asked again on each poll, since l is the same ListView across both
            // searches.
            waitFor(() -> count(l) == 1);
            View v = row(l, 0);
            int nameId = ids[k][0], markId = ids[k][1];
            assertEquals(View.VISIBLE, v.findViewById(markId).getVisibility());
            String first = text(v, nameId);
            phone.setText(searches[k][2]);
            click(a.findViewById(R.id.Select_bt));
            // Waiting for a different name makes sure the second answer arrived before the mark is
            // checked.
            waitFor(() -> count(l) == 1 && !first.equals(text(row(l, 0), nameId)));
            // Rebinding row 0 into the view that showed the mark must hide it again.
            assertEquals(View.GONE, l.getAdapter().getView(0, v, l).findViewById(markId).getVisibility());
        }
    }

    @Test
    public void searchAgainTellsTheListOfTheClearedRows() {
        loginAs(OWNER, PW);
        SelectActivity users = open(SelectActivity.class, with(SelectActivity.class, "type", 1));
        SelectActivity masters = open(SelectActivity.class, with(SelectActivity.class, "type", 0));
        for (SelectActivity a : Arrays.asList(users, masters)) {
            ((EditText) a.findViewById(R.id.Select_ed)).setText(a == users ? "13900000013" : "13700000504");
            click(a.findViewById(R.id.Select_bt));
            waitFor(() -> count(list(a)) == 1);
        }
        // Every search after this fails.
        server.stop();
        for (SelectActivity a : Arrays.asList(users, masters)) {
            ((EditText) a.findViewById(R.id.Select_ed)).setText(a == users ? "13900000011" : "13700000500");
            click(a.findViewById(R.id.Select_bt));
            // The failure is reported by a toast.
            waitFor(() -> "网络连接失败~请检查您的网络~".equals(ShadowToast.getTextOfLatestToast()));
            // Reset so the next screen's wait sees its own toast, not this one.
            ShadowToast.reset();
            // The previous result row must be gone after the failed search.
            assertEquals(0, list(a).getCount());
        }
    }

    @Test
    public void userDetailShowsTheUserAndDials() {
        loginAs(OWNER, PW);
        UsersActivity a = open(UsersActivity.class, with(UsersActivity.class, "id", 2001));
        waitFor(() -> "李女士".equals(text(a, R.id.Users_UserName)));
        int[] ids = {R.id.Users_Merchantgrade, R.id.Users_OkOffer, R.id.Users_Complaint, R.id.Users_Consumptionamount,
                R.id.Users_Realnameauthentication, R.id.Users_InviterName, R.id.Users_Settlingtime};
        List<String> shown = new ArrayList<>();
        for (int id : ids) shown.add(text(a, id));
        // Values in the order of ids above; the settling date is expected to be today.
        assertEquals(Arrays.asList("普通用户", "1", "1", "260.00", "成功", "王小明", LocalDate.now().toString()), shown);
        grantCall();
        click(a.findViewById(R.id.Users_TelPhone));
        Intent i = started();
        // The detail screen dials rather than calls, using the same number as the list row.
        assertEquals(Intent.ACTION_DIAL, i.getAction());
        assertEquals("tel:13900000011", i.getDataString());

        // Opened with no "id" extra, the screen gets the not-found toast from the server.
        open(UsersActivity.class);
        waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void masterListPagesAndOpensAMaster() {
        loginAs(OWNER, PW);
        MasterListActivity a = open(MasterListActivity.class);
        ListView l = list(a);
        // Masters page as 10 rows, then 13 after one load-more.
        waitFor(() -> count(l) == 10);
        // The services column joins attribute lists in brackets and separates services with a
        // slash.
        assertEquals("王师傅|保证金：|500.00|安装(窗帘/灯具)/配送|1次服务  好评率98%|入驻时间：|" + LocalDate.now(), rows(l).get(0));
        loadMore(a);
        waitFor(() -> count(l) == 13);
        click(row(l, 0).findViewById(R.id.item_masterlist_layout));
        Intent i = started();
        assertEquals(MasterActivity.class.getName(), i.getComponent().getClassName());
        // The first row is master 501.
        assertEquals(501, i.getIntExtra("id", 0));
    }

    @Test
    public void masterListShowsItsFirstPageAgainOnReturn() {
        loginAs(OWNER, PW);
        // Built through a controller so the test can pause and resume the same screen.
        ActivityController<MasterListActivity> c = Robolectric.buildActivity(MasterListActivity.class).setup();
        ListView l = list(c.get());
        waitFor(() -> count(l) == 10);
        // Gives master 501 only service 3, which the row then shows as 配送.
        master(501).add("services", JsonParser.parseString("[{\"service_id\":3,\"attrs\":[]}]"));
        c.pause().resume();
        // On resume the list loads again and shows the changed first row.
        waitFor(() -> count(l) > 0 && rows(l).get(0).contains("|配送|"));
        // Still 10 rows, so the first page replaced the old rows instead of being added to them.
        assertEquals(10, count(l));
    }

    @Test
    public void masterListRefreshTellsTheListAndEndsTheSpinner() {
        loginAs(OWNER, PW);
        MasterListActivity a = open(MasterListActivity.class), b = open(MasterListActivity.class);
        // a tests the empty-area answer and b the stopped server, as in the user list test.
        waitFor(() -> count(list(a)) == 10 && count(list(b)) == 10);
        server.data.find("accounts", "id", 1).add("areas", new JsonArray());
        refreshEnds(a, R.id.Reloadnodate);
        server.stop();
        refreshEnds(b, R.id.Reloadbt);
    }

    @Test
    public void filtersOfferFewerChoicesThanAGridRow() {
        loginAs(OWNER, PW);
        // Leaves the account a single area code.
        server.data.find("accounts", "id", 1).add("areas", JsonParser.parseString("[\"420102\"]"));
        // The user_types array is trimmed in place to its first entry.
        JsonArray types = server.data.list("user_types");
        while (types.size() > 1) types.remove(1);
        MasterListActivity m = open(MasterListActivity.class);
        ViewGroup cities = m.findViewById(R.id.MasterList_CityGv);
        // With one area and one type, each grid is expected to hold two cells; the lists show 5
        // masters and 4 users.
        waitFor(() -> cities.getChildCount() == 2 && count(list(m)) == 5);
        UserListActivity u = open(UserListActivity.class);
        ViewGroup userTypes = u.findViewById(R.id.UserList_gridView);
        waitFor(() -> userTypes.getChildCount() == 2 && count(list(u)) == 4);
    }

    /** The invited masters' and users' lists of 13800000002, each with its three rows. */
    private InvitationListActivity[] invitationLists() {
        // Type 0 lists the invited masters and type 1 the invited users.
        loginAs(PLAIN, PW);
        InvitationListActivity m = open(InvitationListActivity.class, with(InvitationListActivity.class, "type", 0));
        InvitationListActivity u = open(InvitationListActivity.class, with(InvitationListActivity.class, "type", 1));
        // Both lists must show their three rows before the callers use them.
        waitFor(() -> count(list(m)) == 3 && count(list(u)) == 3);
        return new InvitationListActivity[]{m, u};
    }

    @Test
    public void invitationRowsShowTheMarkOnlyForTheirOwnStatus() {
        InvitationListActivity[] a = invitationLists();
        // The two lists use different row layouts, hence different name and mark ids.
        marksFollowTheRows(list(a[0]), R.id.item_masterlist_username, R.id.item_masterlist_is, "胡师傅");
        marksFollowTheRows(list(a[1]), R.id.item_invitationuser_username, R.id.item_invitationuser_check, "冯女士");
    }

    @Test
    public void invitationListRefreshThatFailsTellsTheListAndEndsTheSpinner() {
        InvitationListActivity[] a = invitationLists();
        // Both refreshes fail, so each must end on the reload button with an empty list.
        server.stop();
        refreshEnds(a[0], R.id.Reloadbt);
        refreshEnds(a[1], R.id.Reloadbt);
    }

    @Test
    public void listsRetryAfterANetworkError() {
        loginAs(PLAIN, PW);
        // Stopped before opening, so each screen's first load fails.
        server.stop();
        List<Activity> lists = Arrays.asList(open(UserListActivity.class), open(MasterListActivity.class),
                open(InvitationListActivity.class, with(InvitationListActivity.class, "type", 0)));
        // The wait runs once per screen, each for its own reload button.
        for (Activity a : lists) waitFor(() -> a.findViewById(R.id.Reloadbt).getVisibility() == View.VISIBLE);
        // After the restart the test logs in again before retrying.
        startServer();
        loginAs(PLAIN, PW);
        for (Activity a : lists) {
            // The reload button alone must fetch the list again.
            click(a.findViewById(R.id.Reloadbt));
            waitFor(() -> count(list(a)) > 0);
        }
    }

    @Test
    public void masterDrawerFiltersAndResets() {
        loginAs(OWNER, PW);
        MasterListActivity a = open(MasterListActivity.class);
        ListView l = list(a);
        ViewGroup jobs = a.findViewById(R.id.MasterList_JobGv), cities = a.findViewById(R.id.MasterList_CityGv);
        // Three job cells and three city cells must be present before the drawer is used.
        waitFor(() -> count(l) == 10 && jobs.getChildCount() == 3 && cities.getChildCount() == 3);
        click(a.findViewById(R.id.action_right_tv));
        // Third job and second city together leave two masters.
        click(jobs.getChildAt(2));
        click(cities.getChildAt(1));
        click(a.findViewById(R.id.MasterList_okbt));
        loaded(a);
        assertEquals(Arrays.asList("黄师傅", "孙师傅"), names(l));
        // performClick selects the radio button itself, narrowing the result to one master.
        a.findViewById(R.id.MasterList_Rb2).performClick();
        click(a.findViewById(R.id.MasterList_okbt));
        loaded(a);
        assertEquals(Collections.singletonList("孙师傅"), names(l));
        ((EditText) a.findViewById(R.id.MasterList_Invitationcodeed)).setText("lxh20190");
        click(a.findViewById(R.id.MasterList_okbt));
        loaded(a);
        // Adding this invitation code to the same filter matches nobody.
        assertEquals(View.VISIBLE, a.findViewById(R.id.Reloadnodate).getVisibility());

        click(a.findViewById(R.id.MasterList_resetbt));
        click(a.findViewById(R.id.MasterList_okbt));
        loaded(a);
        assertEquals(10, count(l));
    }

    @Test
    public void listsKeepToTheAccountsAreas() {
        loginAs(PLAIN, PW);
        UserListActivity u = open(UserListActivity.class);
        waitFor(() -> count(list(u)) == 4);
        // The row itself is the assertion message, so a failing row is printed.
        for (String r : rows(list(u))) assertTrue(r, r.contains("硚口区"));
        MasterListActivity m = open(MasterListActivity.class);
        waitFor(() -> count(list(m)) == 4);
        // PLAIN sees exactly these four masters, in this order.
        assertEquals(Arrays.asList("陈师傅", "吴师傅", "胡师傅", "朱师傅"), names(list(m)));
    }

    @Test
    public void masterSearchOpensTheMaster() {
        loginAs(OWNER, PW);
        SelectActivity a = open(SelectActivity.class, with(SelectActivity.class, "type", 0));
        ((EditText) a.findViewById(R.id.Select_ed)).setText("13700000504");
        click(a.findViewById(R.id.Select_bt));
        waitFor(() -> count(list(a)) == 1);
        assertEquals("黄师傅", names(list(a)).get(0));
        click(row(list(a), 0).findViewById(R.id.item_masterlist_layout));
        // The one search match is master 505.
        assertEquals(505, started().getIntExtra("id", 0));
    }

    @Test
    public void masterDetailShowsEnlargesCallsAndOffersEditing() {
        // The staff login is the one that gets the edit button on this master.
        loginAs(STAFF, PW);
        MasterActivity a = open(MasterActivity.class, with(MasterActivity.class, "id", 501));
        waitFor(() -> "王师傅".equals(text(a, R.id.Master_UserName)));
        int[] ids = {R.id.Master_SerVice, R.id.Master_SerViceCity, R.id.Master_servicesum, R.id.Master_makemoney, R.id.Master_Complaintsum, R.id.Master_ID};
        List<String> shown = new ArrayList<>();
        for (int id : ids) shown.add(text(a, id));
        // Services are listed one per line with their attributes, and areas are joined by slashes.
        assertEquals(Arrays.asList("安装：窗帘/灯具\n配送\n", "江岸区/江汉区", "1", "450.00元", "2", "审核通过"), shown);
        click(a.findViewById(R.id.Master_Userimg));
        // Clicking the photo shows the enlarged picture in a dialog.
        Dialog big = ShadowDialog.getLatestDialog();
        assertTrue(big.isShowing());
        big.dismiss();
        grantCall();
        click(a.findViewById(R.id.Master_Phone));
        assertEquals("tel:13700000500", started().getDataString());
        assertEquals("编辑", text(a, R.id.action_right_tv));
        click(a.findViewById(R.id.action_right_tv));
        Intent i = started();
        assertEquals(EditMasterActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(501, i.getIntExtra("id", 0));

        loginAs(PLAIN, PW);
        MasterActivity b = open(MasterActivity.class, with(MasterActivity.class, "id", 503));
        waitFor(() -> "陈师傅".equals(text(b, R.id.Master_UserName)));
        // For PLAIN viewing master 503, the edit button is hidden.
        assertEquals(View.GONE, b.findViewById(R.id.action_right_tv).getVisibility());
        MasterActivity c = open(MasterActivity.class, with(MasterActivity.class, "id", 9999));
        // An unknown id ends loading and shows the not-found toast.
        loaded(c);
        assertEquals("师傅不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editingAMastersAreasAndClassesShowsEverywhere() {
        loginAs(STAFF, PW);
        ActivityController<EditMasterActivity> edit = Robolectric.buildActivity(EditMasterActivity.class,
                with(EditMasterActivity.class, "id", 510)).setup();
        EditMasterActivity e = edit.get();
        // The editor shows master 510's two areas before any change.
        waitFor(() -> "江汉区/硚口区".equals(text(e, R.id.MasterChange_CityTv)));
        assertEquals("安装(家具)", text(e, R.id.MasterChange_ServiceTv));

        click(e.findViewById(R.id.MasterChange_CityLayout));
        // The area row opens the area picker; follow gives the screen it started.
        Activity areas = follow();
        waitFor(() -> count(list(areas)) == 2);
        // The picker lists two areas; ticking 江岸区 and confirming saves it.
        assertEquals(Arrays.asList("江岸区", "江汉区"), names(list(areas)));
        click(row(list(areas), 0).findViewById(R.id.view_selecity__view_layout));
        click(areas.findViewById(R.id.ChangeService_bt));
        waitFor(areas::isFinishing);
        assertEquals("修改成功~", ShadowToast.getTextOfLatestToast());
        // Pausing and resuming makes the editor load again, now with three areas.
        edit.pause().resume();
        waitFor(() -> "硚口区/江汉区/江岸区".equals(text(e, R.id.MasterChange_CityTv)));

        click(e.findViewById(R.id.MasterChange_ServiceLayout));
        ChangeServiceActivity jobs = (ChangeServiceActivity) follow();
        ListView l = list(jobs);
        waitFor(() -> count(l) == 5);
        // Row 0 is the master's current job with its chosen attribute.
        assertEquals("安装|家具/", rows(l).get(0));
        click(row(l, 1).findViewById(R.id.item_change_layout));
        // Tapping row 1 opens an attribute dialog; its second attribute is ticked and confirmed.
        Dialog attrs = ShadowDialog.getLatestDialog();
        ListView al = attrs.findViewById(R.id.view_seleservicetyp_lv);
        click(row(al, 1).findViewById(R.id.view_selecity__view_layout));
        click(attrs.findViewById(R.id.view_seleservicetyp_bt));
        // Row 2 is added as a third job with no attribute.
        click(row(l, 2).findViewById(R.id.item_change_layout));
        assertEquals("维修|门窗/", rows(l).get(1));
        click(row(l, 4).findViewById(R.id.item_change_layout));
        // With three jobs chosen, row 4 is refused with this toast.
        assertEquals("最多选择三个工种~", ShadowToast.getTextOfLatestToast());
        click(row(l, 3).findViewById(R.id.item_change_layout));
        // Row 3 is refused with a different message.
        assertEquals("最多可以选择三个服务工种~", ShadowToast.getTextOfLatestToast());
        click(jobs.findViewById(R.id.ChangeService_bt));
        waitFor(jobs::isFinishing);
        // The saved services hold each job's id and its attribute ids, in the order chosen.
        assertEquals("[{\"service_id\":1,\"attrs\":[13]},{\"service_id\":2,\"attrs\":[22]},{\"service_id\":3,\"attrs\":[]}]",
                master(510).get("services").toString());
        edit.pause().resume();
        waitFor(() -> "安装(家具)/维修(门窗)/配送".equals(text(e, R.id.MasterChange_ServiceTv)));

        // A fresh detail screen shows the same new jobs and areas.
        MasterActivity m = open(MasterActivity.class, with(MasterActivity.class, "id", 510));
        waitFor(() -> "胡师傅".equals(text(m, R.id.Master_UserName)));
        assertEquals("安装：家具\n维修：门窗\n配送\n", text(m, R.id.Master_SerVice));
        assertEquals("硚口区/江汉区/江岸区", text(m, R.id.Master_SerViceCity));
    }

    @Test
    public void areaRowKeepsItsTickWhenShownAgain() {
        loginAs(STAFF, PW);
        ChangeServiceActivity a = open(ChangeServiceActivity.class, with(ChangeServiceActivity.class, "id", 510));
        ListView l = list(a);
        // Master 510's picker shows two areas.
        waitFor(() -> count(l) == 2);
        // The row's checkbox must stay ticked after its view is reused.
        View v = tapAreaThenReuse(l, 0, 0);
        assertTrue(((CheckBox) v.findViewById(R.id.view_selecity__view_cb)).isChecked());
        click(v.findViewById(R.id.view_selecity__view_layout));
        click(a.findViewById(R.id.ChangeService_bt));
        waitFor(a::isFinishing);
        // Saved areas are exactly these two codes.
        assertEquals("[\"420104\",\"420103\"]", master(510).get("areas").toString());
    }

    @Test
    public void areaEditNeedsATickAndTheEditFlag() {
        loginAs(PLAIN, PW);
        ChangeServiceActivity a = open(ChangeServiceActivity.class, with(ChangeServiceActivity.class, "id", 503));
        waitFor(() -> count(list(a)) == 1);
        // The first confirm reaches the server, which refuses this login for master 503.
        click(a.findViewById(R.id.ChangeService_bt));
        waitFor(() -> "无权修改该师傅信息".equals(ShadowToast.getTextOfLatestToast()));
        // The button keeps its label after the refusal.
        assertEquals("确认修改", text(a, R.id.ChangeService_bt));
        click(row(list(a), 0).findViewById(R.id.view_selecity__view_layout));
        click(a.findViewById(R.id.ChangeService_bt));
        // After the tap, confirm is stopped before any request and master 503's areas stay as
        // seeded.
        assertEquals("请选择要修改的服务区域~", ShadowToast.getTextOfLatestToast());
        assertEquals("[\"420104\"]", master(503).get("areas").toString());
    }

    @Test
    public void cityAndMasterInvitationScreensOpen() {
        // Opened without logging in, the city screen shows its title and confirm text.
        assertTrue(visibleTexts(open(CityActivity.class)).containsAll(Arrays.asList("设置服务区域", "确认")));
        MasterInvitationActivity m = open(MasterInvitationActivity.class);
        assertEquals(View.VISIBLE, m.findViewById(R.id.masterit_tv).getVisibility());
        assertEquals(View.VISIBLE, list(m).getVisibility());
    }
}
