/*
 * Checks the earnings overview, earnings records with their area and date filter, monthly
 * settlement, statistics, complaints and the study articles and videos, along with how each list
 * acts when a refresh fails, the server stops or the login expires. Several expected values are
 * computed from server.data rather than copied. Account 13800000000 sees earnings and every area;
 * 13800000001 is refused earnings and sees fewer areas. pull and refreshUntil drive a
 * pull-to-refresh and check that its indicator stops; openWhileServerIsDown opens a screen during
 * an outage and then brings the server back.
 */
package agent.whkj.com.agent;

import agent.whkj.com.agent.activity.ComplaintActivity;
import agent.whkj.com.agent.activity.ComplaintListActivity;
import agent.whkj.com.agent.activity.LoginActivity;
import agent.whkj.com.agent.activity.MonthsettleActivity;
import agent.whkj.com.agent.activity.ProfitActivity;
import agent.whkj.com.agent.activity.ProfitDetailedActivity;
import agent.whkj.com.agent.activity.ProfitDetailsActivity;
import agent.whkj.com.agent.activity.ShowH5Activity;
import agent.whkj.com.agent.activity.StatisticsActivity;
import agent.whkj.com.agent.activity.StudyActivity;
import agent.whkj.com.agent.util.HttpUtil;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ImageView;
import apiserver.Data;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Earnings, monthly settlement, statistics, complaints and study, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfitStudyTest extends AppRunner {

    private static String base() {
        // BASE_URL is a static field read when a request is made, which lets one test point it
        // elsewhere for a while.
        return HttpUtil.BASE_URL;
    }

    private static RecyclerView recycler(Activity a) {
        return a.findViewById(R.id.layout_recyclerlist_recy);
    }

    /** Pulls the list down as a person would, once the last gesture has settled. */
    private static void pull(SmartRefreshLayout smart) {
        // The first idle lets any earlier gesture finish, since autoRefresh is refused while the
        // layout is still moving; the second lets the refresh start its request.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(smart.autoRefresh());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static int count(RecyclerView r) {
        // A RecyclerView has no adapter until its first answer, and that counts as 0 rows.
        return r.getAdapter() == null ? 0 : r.getAdapter().getItemCount();
    }

    @Test
    public void profitShowsSumsAndOpensRecordsAndMonths() {
        loginAs("13800000000", "123456");
        double month = 0;
        // Worked example: for the current month, every earning whose order_finish_date starts with
        // that month, such as "2024-05", adds its price to the expected sum.
        for (JsonElement e : server.data.root.getAsJsonArray("earnings")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("order_finish_date").getAsString().startsWith(YearMonth.now().toString())) month += o.get("price").getAsDouble();
        }
        ProfitActivity a = open(ProfitActivity.class);
        waitFor(() -> text(a, R.id.profit_alltv).equals("673.0 元"));
        // The sum is rounded to cents and printed as a Java double, so 108 would read "108.0 元".
        assertEquals(Math.round(month * 100) / 100.0 + " 元", text(a, R.id.profit_monthtv));
        click(a.findViewById(R.id.profit_detailed));
        // Both buttons are only checked by the screen their Intent names; neither screen is opened
        // here.
        assertEquals(ProfitDetailedActivity.class.getName(), started().getComponent().getClassName());
        click(a.findViewById(R.id.profit_query));
        assertEquals(MonthsettleActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void recordsPageFilterAndOpenDetails() {
        loginAs("13800000000", "123456");
        ProfitDetailedActivity a = open(ProfitDetailedActivity.class);
        AbsListView list = a.findViewById(R.id.view_smartlist_Recy);
        // The first page shows 10 of the 14 records, which add up to 673.0.
        waitFor(() -> count(list) == 10);
        assertEquals("14", text(a, R.id.ProfitDetailed_SumTv));
        assertEquals("673.0元", text(a, R.id.ProfitDetailed_MoneyTv));
        ((SmartRefreshLayout) a.findViewById(R.id.view_smartlist_Smart)).autoLoadMore();
        // One load-more brings in the remaining 4.
        waitFor(() -> count(list) == 14);

        click(a.findViewById(R.id.action_right_tv));
        AbsListView grid = a.findViewById(R.id.ProfitDetailed_GridView);
        // Grid row 1 is the area 江岸区; tapping it selects that area for the filter.
        assertEquals("江岸区", text(row(grid, 1), R.id.view_selecity__view_tv));
        grid.performItemClick(row(grid, 1), 1, 1);
        pickDate(a.findViewById(R.id.ProfitDetailed_nav_StartLayout), LocalDate.of(2023, 1, 1));
        pickDate(a.findViewById(R.id.ProfitDetailed_nav_EndLayout), LocalDate.of(2024, 12, 31));
        assertEquals("2024-12-31", text(a, R.id.ProfitDetailed_nav_EndTv));
        click(a.findViewById(R.id.ProfitDetailed__nav_ok));
        // Worked example: that area between 2023-01-01 and 2024-12-31 has 2 records, 108 + 36 =
        // 144.0.
        waitFor(() -> text(a, R.id.ProfitDetailed_SumTv).equals("2"));
        assertEquals("144.0元", text(a, R.id.ProfitDetailed_MoneyTv));
        assertEquals(2, count(list));
        View first = row(list, 0);
        assertEquals("+108.00元", text(first, R.id.item_profitdetailed_money));
        // At 12%, the 108.00 earning comes from a 900.00 order, the amount its detail screen
        // shows.
        assertEquals("提成比例12%", text(first, R.id.item_profitdetailed_rate));

        click(first.findViewById(R.id.item_profitdetailed_layout));
        // follow() opens the screen the row tap started.
        Activity d = follow();
        waitFor(() -> text(d, R.id.ProfitDetails_OrderId).equals("WX2025001018"));
        assertEquals("900.00元", text(d, R.id.ProfitDetails_OrderMoney));
        assertEquals("+ 108.00元", text(d, R.id.ProfitDetails_last_price));
        assertEquals("周先生", text(d, R.id.ProfitDetails_customer));
    }

    @Test
    public void monthlySettlementSumsEachMonth() {
        loginAs("13800000000", "123456");
        MonthsettleActivity a = open(MonthsettleActivity.class);
        AbsListView list = a.findViewById(R.id.view_smartlist_Recy);
        waitFor(() -> count(list) > 0);
        int last = count(list) - 1;
        // Months run newest first: row 0 is the current month and the last row is 2023-11.
        assertEquals(YearMonth.now().toString(), text(row(list, 0), R.id.item_monthsettle_time));
        assertEquals("2023-11", text(row(list, last), R.id.item_monthsettle_time));
        assertEquals("36.00元", text(row(list, last), R.id.item_monthsettle_money));
        // Two rows above the last, 108.00 matches the size of the 12% earning seen in the records
        // test.
        assertEquals("108.00元", text(row(list, last - 2), R.id.item_monthsettle_money));
    }

    @Test
    public void statisticsForAllAreasThenOneArea() {
        loginAs("13800000000", "123456");
        StatisticsActivity a = open(StatisticsActivity.class);
        // With all areas selected the totals cover the owner's 5 areas.
        waitFor(() -> text(a, R.id.statis_orderall).equals("24"));
        assertEquals("16", text(a, R.id.statis_userall));
        assertEquals("13", text(a, R.id.statis_masterall));
        assertEquals("7", text(a, R.id.statis_mastername));
        assertEquals("67%", text(a, R.id.statis_orderhire));
        AbsListView areas = a.findViewById(R.id.statistics_nav_list);
        assertEquals(5, count(areas));
        // Tapping area row 2 puts its name in the title bar and reloads the figures for that area
        // alone.
        click(row(areas, 2).findViewById(R.id.item_city_layout));
        assertEquals("江汉区", text(a, R.id.action_right_tv));
        waitFor(() -> text(a, R.id.statis_orderall).equals("6"));
        assertEquals("4", text(a, R.id.statis_userall));
        assertEquals("5", text(a, R.id.statis_masterall));
        assertEquals("3", text(a, R.id.statis_mastermoney));
        assertEquals("83%", text(a, R.id.statis_orderhire));
        assertEquals("33%", text(a, R.id.statis_orderok));
        assertEquals("33%", text(a, R.id.statis_ordercomplaint));
    }

    @Test
    public void complaintTabsAndDetailWithCopy() {
        loginAs("13800000000", "123456");
        ComplaintListActivity a = open(ComplaintListActivity.class);
        AbsListView list = a.findViewById(R.id.view_smartlist_Recy);
        waitFor(() -> count(list) == 3);
        // The left tab's label carries its count, 3, the same as the rows shown.
        assertEquals("待核实   3", text(a, R.id.complaintlist_lefttv));
        assertEquals("WX2025001010", text(row(list, 0), R.id.item_complaintcod));
        click(a.findViewById(R.id.complaintlist_right));
        // The right tab also holds 3 rows, told apart from the left tab by its first order code.
        waitFor(() -> count(list) == 3 && text(row(list, 0), R.id.item_complaintcod).equals("WX2025001017"));
        assertEquals("已全额退款并对师傅警告", text(row(list, 0), R.id.item_complaintreslt));

        click(row(list, 0).findViewById(R.id.item_complaintlayout));
        Activity d = follow();
        waitFor(() -> text(d, R.id.complaint_order_no).equals("WX2025001017"));
        assertEquals(View.VISIBLE, d.findViewById(R.id.complaint_resultlayout).getVisibility());
        assertEquals("安装歪斜", text(d, R.id.complaint_content));
        RecyclerView photos = d.findViewById(R.id.complaint_photolist);
        // The test waits until the photo's image has loaded, so the tap opens a dialog with
        // something to show.
        waitFor(() -> count(photos) == 1 && ((ImageView) photos.getChildAt(0)).getDrawable() != null);
        click(photos.getChildAt(0));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        click(d.findViewById(R.id.complaint_order_copy));
        ClipboardManager cm = (ClipboardManager) d.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("WX2025001017", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void complaintListEndsAFailedRefreshAndKeepsItsTabs() {
        loginAs("13800000000", "123456");
        ComplaintListActivity a = open(ComplaintListActivity.class);
        AbsListView list = a.findViewById(R.id.view_smartlist_Recy);
        SmartRefreshLayout smart = a.findViewById(R.id.view_smartlist_Smart);
        waitFor(() -> count(list) == 3);
        server.stop();
        // With the server stopped, a refresh ends with one toast and empties the list.
        refreshUntil(smart, () -> ShadowToast.shownToastCount() == 1);
        assertEquals(0, list.getCount());
        click(a.findViewById(R.id.complaintlist_right));
        // Switching tabs while the server is still down sends a second request, which fails with a
        // second toast; both tabs stay clickable afterwards.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertTrue(a.findViewById(R.id.complaintlist_left).isClickable());
        assertTrue(a.findViewById(R.id.complaintlist_right).isClickable());
    }

    @Test
    public void studyArticlesPageAndOpenThenVideosPlay() {
        loginAs("13800000000", "123456");
        StudyActivity a = open(StudyActivity.class);
        waitFor(() -> count(recycler(a)) == 10);
        ((SmartRefreshLayout) a.findViewById(R.id.layout_recyclerlist_Smart)).autoLoadMore();
        // Articles come 10 to a page; a load-more adds the last 2.
        waitFor(() -> count(recycler(a)) == 12);
        RecyclerView.ViewHolder h = recycler(a).findViewHolderForAdapterPosition(0);
        assertEquals("代理商入门指南", text(h.itemView, R.id.item_article_title));
        click(h.itemView.findViewById(R.id.item_article_lay));
        Activity web = follow();
        assertTrue(web instanceof ShowH5Activity);
        // An article opens a web page at BASE_URL plus the article's path and anchor.
        assertEquals(base().concat("download/articles.html#a1"), shadowOf((WebView) web.findViewById(R.id.showh5_web)).getLastLoadedUrl());
        assertTrue(visibleTexts(web).contains("详情"));

        click(a.findViewById(R.id.study_rightly));
        // The right tab switches to the 4 videos.
        waitFor(() -> count(recycler(a)) == 4);
        h = recycler(a).findViewHolderForAdapterPosition(1);
        assertEquals("师傅管理操作演示", text(h.itemView, R.id.item_video_title));
        click(h.itemView.findViewById(R.id.item_video_lay));
        Intent play = started();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/*", play.getType());
        assertEquals(base().concat("download/video_2.avi"), play.getData().toString());
        click(a.findViewById(R.id.study_leftly));
        // Going back to the articles tab loads the first page of 10 again.
        waitFor(() -> count(recycler(a)) == 10);
    }

    /** Article pages: a load-more keeps the list in place; a failed or empty refresh ends and shows no old rows; an answer after leaving is dropped. */
    @Test
    public void articleRefreshAndLoadMoreEndOnEveryAnswer() throws Exception {
        loginAs("13800000000", "123456");
        ActivityController<StudyActivity> c = Robolectric.buildActivity(StudyActivity.class).setup();
        RecyclerView r = recycler(c.get());
        SmartRefreshLayout smart = c.get().findViewById(R.id.layout_recyclerlist_Smart);
        waitFor(() -> count(r) == 10);
        // The list is scrolled to its end before loading more, so the later check can tell whether
        // it jumped back to the top.
        r.scrollToPosition(9);
        idle();
        smart.autoLoadMore();
        waitFor(() -> count(r) == 12 && !smart.isLoading());
        // A first visible position above 0 shows the new rows were appended without resetting the
        // scroll.
        assertTrue(((LinearLayoutManager) r.getLayoutManager()).findFirstVisibleItemPosition() > 0);

        String url = HttpUtil.BASE_URL;
        // Port 1 on the loopback address refuses connections, so requests fail without stopping
        // the server; the old address is put back at 766 before the next step needs it.
        HttpUtil.BASE_URL = "http://127.0.0.1:1/";
        refreshUntil(smart, () -> "网络连接失败~请检查您的网络~".equals(ShadowToast.getTextOfLatestToast()));
        // The failed refresh leaves no rows on screen.
        assertEquals(0, r.getChildCount());

        HttpUtil.BASE_URL = url;
        // Replacing the articles with an empty array makes the next refresh answer with nothing,
        // which must show the empty image.
        server.data.root.add("articles", new JsonArray());
        refreshUntil(smart, () -> c.get().findViewById(R.id.layout_recyclerlist_img).getVisibility() == View.VISIBLE);

        // The handler blocks on answer after counting down asked, so the test knows the request
        // reached the server before it destroys the screen, and only then lets the answer go.
        CountDownLatch asked = new CountDownLatch(1), answer = new CountDownLatch(1);
        server.on("a_api/Resource/article_list", q -> {
            asked.countDown();
            try {
                answer.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            return Data.page(new ArrayList<JsonObject>(), 1);
        });
        pull(smart);
        waitFor(() -> asked.getCount() == 0);
        c.pause().stop().destroy();
        answer.countDown();
        // Waits until no thread's stack mentions HttpUtil, meaning the late answer has been
        // handled.
        waitFor(() -> Thread.getAllStackTraces().values().stream().noneMatch(t -> Arrays.toString(t).contains("HttpUtil")));
        // Running the callbacks that late answer posted must not throw, although the screen is
        // destroyed.
        idle();
    }

    /** Staff get no earnings and see only their own areas; unknown records, empty filters and expired logins. */
    @Test
    public void scopeAndErrorPaths() {
        // The staff account is refused earnings with a toast and gets the retry button.
        loginAs("13800000001", "123456");
        ProfitActivity p = open(ProfitActivity.class);
        waitFor(() -> "无权查看收益".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, p.findViewById(R.id.Reloadbt).getVisibility());
        StatisticsActivity s = open(StatisticsActivity.class);
        // For this account the statistics cover 15 orders across its 3 areas.
        waitFor(() -> text(s, R.id.statis_orderall).equals("15"));
        assertEquals(3, count((AbsListView) s.findViewById(R.id.statistics_nav_list)));

        loginAs("13800000000", "123456");
        // Opened without any extras, so the server finds no record.
        ProfitDetailsActivity d = open(ProfitDetailsActivity.class);
        waitFor(() -> "收益记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, d.findViewById(R.id.Reloadnodate).getVisibility());

        ProfitDetailedActivity r = open(ProfitDetailedActivity.class);
        waitFor(() -> text(r, R.id.ProfitDetailed_SumTv).equals("14"));
        click(r.findViewById(R.id.action_right_tv));
        // No record falls in 2020, so the count reads 0, the empty view shows and the records
        // layout is hidden.
        pickDate(r.findViewById(R.id.ProfitDetailed_nav_StartLayout), LocalDate.of(2020, 1, 1));
        pickDate(r.findViewById(R.id.ProfitDetailed_nav_EndLayout), LocalDate.of(2020, 12, 31));
        click(r.findViewById(R.id.ProfitDetailed__nav_ok));
        waitFor(() -> text(r, R.id.ProfitDetailed_SumTv).equals("0"));
        assertEquals(View.VISIBLE, r.findViewById(R.id.Reloadnodate).getVisibility());
        assertEquals(View.GONE, r.findViewById(R.id.ProfitDetailed_layout).getVisibility());

        // Clearing the server's tokens expires every login at once.
        server.data.tokens.clear();
        open(ComplaintListActivity.class);
        waitFor(() -> "您的账号已过期~请重新登录~".equals(ShadowToast.getTextOfLatestToast()));
        Intent next;
        // Screens started before the login screen are skipped until the login screen or the end of
        // the started Intents is reached.
        do next = started(); while (next != null && !next.getComponent().getClassName().equals(LoginActivity.class.getName()));
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Pulls to refresh, waits until the screen shows the answer, then checks the indicator has stopped. */
    private static void refreshUntil(SmartRefreshLayout smart, BooleanSupplier answered) {
        pull(smart);
        waitFor(answered);
        // Two more seconds give the indicator time to finish; state None means it has stopped
        // rather than spinning forever.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(RefreshState.None, smart.getState());
    }

    /** Opens the screen while the server is down, waits for its retry button, then brings the server back. */
    private <T extends Activity> T openWhileServerIsDown(Class<T> cls) {
        server.stop();
        // The first load fails, which the retry button confirms.
        T a = open(cls);
        waitFor(() -> a.findViewById(R.id.Reloadbt).getVisibility() == View.VISIBLE);
        startServer();
        // The tests that use this helper log in only here, after the server is running again.
        loginAs("13800000000", "123456");
        return a;
    }

    @Test
    public void recordsRefreshThatFailsStopsItsIndicatorAndEmptiesTheList() {
        loginAs("13800000000", "123456");
        ProfitDetailedActivity a = open(ProfitDetailedActivity.class);
        AbsListView list = a.findViewById(R.id.view_smartlist_Recy);
        waitFor(() -> count(list) == 10);
        server.stop();
        refreshUntil(a.findViewById(R.id.view_smartlist_Smart), () -> a.findViewById(R.id.Reloadbt).getVisibility() == View.VISIBLE);
        // The failed refresh empties the list instead of leaving the old 10 rows.
        assertEquals(0, list.getCount());
    }

    @Test
    public void recordsFilterWorksAfterAFailedFirstLoad() {
        ProfitDetailedActivity a = openWhileServerIsDown(ProfitDetailedActivity.class);
        click(a.findViewById(R.id.action_right_tv));
        // Reset followed by confirm must load all 14 records even though the first load never
        // succeeded.
        click(a.findViewById(R.id.ProfitDetailed__nav_Reset));
        click(a.findViewById(R.id.ProfitDetailed__nav_ok));
        waitFor(() -> text(a, R.id.ProfitDetailed_SumTv).equals("14"));
    }

    @Test
    public void recordsFilterResetReturnsToAllAreas() {
        loginAs("13800000000", "123456");
        ProfitDetailedActivity a = open(ProfitDetailedActivity.class);
        waitFor(() -> text(a, R.id.ProfitDetailed_SumTv).equals("14"));
        click(a.findViewById(R.id.action_right_tv));
        AbsListView grid = a.findViewById(R.id.ProfitDetailed_GridView);
        grid.performItemClick(row(grid, 1), 1, 1);
        click(a.findViewById(R.id.ProfitDetailed__nav_ok));
        // Any count other than 14 shows the area filter took effect.
        waitFor(() -> !text(a, R.id.ProfitDetailed_SumTv).equals("14"));
        click(a.findViewById(R.id.action_right_tv));
        click(a.findViewById(R.id.ProfitDetailed__nav_Reset));
        click(a.findViewById(R.id.ProfitDetailed__nav_ok));
        // After reset the count and the sum, 14 and 673.0, match the unfiltered list again.
        waitFor(() -> text(a, R.id.ProfitDetailed_SumTv).equals("14"));
        assertEquals("673.0元", text(a, R.id.ProfitDetailed_MoneyTv));
    }

    /** A pull-to-refresh answered with an error code, or not answered at all, still stops its indicator. */
    @Test
    public void monthlySettlementRefreshThatFailsStopsItsIndicator() {
        loginAs("13800000000", "123456");
        MonthsettleActivity a = open(MonthsettleActivity.class);
        waitFor(() -> count(list(a)) > 0);
        // Switching to the staff account while the screen is open makes the refresh come back with
        // the refusal instead of data.
        loginAs("13800000001", "123456");
        refreshUntil(a.findViewById(R.id.view_smartlist_Smart), () -> "无权查看收益".equals(ShadowToast.getTextOfLatestToast()));

        loginAs("13800000000", "123456");
        MonthsettleActivity b = open(MonthsettleActivity.class);
        waitFor(() -> count(list(b)) > 0);
        // The second screen's refresh gets no answer at all, since the server is stopped.
        server.stop();
        refreshUntil(b.findViewById(R.id.view_smartlist_Smart), () -> "网络连接失败~请检查您的网络~".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void monthlySettlementRetriesAfterANetworkFailure() {
        MonthsettleActivity a = openWhileServerIsDown(MonthsettleActivity.class);
        // The retry button loads the months again once the server is back.
        click(a.findViewById(R.id.Reloadbt));
        waitFor(() -> count(list(a)) > 0);
        assertEquals(YearMonth.now().toString(), text(row(list(a), 0), R.id.item_monthsettle_time));
        // After a successful retry the refresh layout is visible again.
        assertEquals(View.VISIBLE, a.findViewById(R.id.view_smartlist_Smart).getVisibility());
    }
}
