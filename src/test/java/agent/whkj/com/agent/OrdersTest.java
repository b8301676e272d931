/*
 * Exercises an account's order screens against a running server whose records the tests read back
 * through server.data: the status overview and number search, paged order lists, product and
 * decoration order details, quotes, follow-up logs, refunds, evaluations, account areas and
 * expired logins. Each test logs in with loginAs first. The helpers chain: opens taps a view and
 * checks the screen it starts and the "id" handed over, follow then opens that screen, orderRow
 * finds a list row by order id and item binds a RecyclerView row by position. Screens held in an
 * ActivityController are paused and resumed to make them reload, which is how changes made on
 * other screens show up in them.
 */
package agent.whkj.com.agent;

import agent.whkj.com.agent.activity.AddFollowActivity;
import agent.whkj.com.agent.activity.AddMoneyRecordActivity;
import agent.whkj.com.agent.activity.AbnormalReceiptActivity;
import agent.whkj.com.agent.activity.CanOfferMasterListActivity;
import agent.whkj.com.agent.activity.ChangeMoneyActivity;
import agent.whkj.com.agent.activity.CompletePhotoActivity;
import agent.whkj.com.agent.activity.FinishedOrderActivity;
import agent.whkj.com.agent.activity.HardOrderActivity;
import agent.whkj.com.agent.activity.ImageActivity;
import agent.whkj.com.agent.activity.LoginActivity;
import agent.whkj.com.agent.activity.MasterActivity;
import agent.whkj.com.agent.activity.OfferActivity;
import agent.whkj.com.agent.activity.OfferMasterListActivity;
import agent.whkj.com.agent.activity.OrderCommentActivity;
import agent.whkj.com.agent.activity.OrderFlowActivity;
import agent.whkj.com.agent.activity.OrderListActivity;
import agent.whkj.com.agent.activity.RefundActivity;
import agent.whkj.com.agent.activity.ServiceLogActivity;
import agent.whkj.com.agent.bean.OrderListBean;
import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends AppRunner {
    /**
     * OWNER is the account most tests use; "13800000002" is a second account that sees fewer
     * orders and may not change quotes.
     */
    private static final String OWNER = "13800000000", PW = "123456";

    /** Lets the refresh layout's animations finish. */
    private static void settle() {
        // Advancing the paused main looper by two seconds runs every task posted up to then, so
        // the refresh layout is back at rest; it refuses a new autoRefresh or autoLoadMore while
        // an animation is still running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The order list's row of an order. */
    private static View orderRow(ListView l, int orderId) {
        // Rows are matched by the order id in their bean rather than by position, since the server
        // decides the order of rows.
        for (int i = 0; i < count(l); i++)
            if (((OrderListBean.Body.Orderlist) l.getAdapter().getItem(i)).getOrder_id() == orderId) return row(l, i);
        // Reached only when no row of the list holds the id.
        throw new AssertionError("no row of order " + orderId);
    }

    @SuppressWarnings("unchecked")
    private static View item(RecyclerView rv, int i) {
        // The cast only fixes the adapter's type parameters so a plain ViewHolder can be created
        // and bound.
        RecyclerView.Adapter<RecyclerView.ViewHolder> ad = rv.getAdapter();
        // A fresh holder is created and bound for position i rather than taking a laid-out child,
        // so a row can be read whether or not the RecyclerView has laid it out; the holder is
        // never attached to rv.
        RecyclerView.ViewHolder h = ad.createViewHolder(rv, ad.getItemViewType(i));
        ad.bindViewHolder(h, i);
        return h.itemView;
    }

    /** Taps the view and checks the screen it starts and the "id" handed to it. */
    private static Intent opens(View v, Class<?> cls, int id) {
        click(v);
        // A one-element array holds the result because a lambda can only capture effectively final
        // locals; the lambda stores what started() gave back on each try.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = started()) != null);
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        // Passing -1 skips the id check; an Intent without "id" reads as -1 and so fails any check
        // with an id of zero or more.
        if (id >= 0) assertEquals(id, next[0].getIntExtra("id", -1));
        return next[0];
    }

    /** Taps the view and opens the screen it starts. */
    private static <T extends Activity> T follow(View v, Class<T> cls, int id) {
        // The Intent already checked by opens is the one the new screen is built from, so it gets
        // the same extras the app handed over.
        return open(cls, opens(v, cls, id));
    }

    private static void waitShown(Activity a, int id) {
        waitFor(() -> a.findViewById(id).getVisibility() == View.VISIBLE);
    }

    private static void waitToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private JsonObject order(int id) {
        // Expected values are read from the order's own record in server.data, so they follow the
        // data rather than copied literals.
        return server.data.find("orders", "order_id", id);
    }

    @Test
    public void overviewCountsStatusesOpensTheirListsAndFindsOrdersByNumber() {
        loginAs(OWNER, PW);
        OfferActivity a = open(OfferActivity.class);
        waitShown(a, R.id.activity_offer_layout);
        List<String> counts = new ArrayList<>();
        // The six counters are read in this order: hire, order, take, door, ok and accept.
        for (int id : new int[]{R.id.activity_offer_loadhire, R.id.activity_offer_loadorder, R.id.activity_offer_loadtake,
                R.id.activity_offer_loaddoor, R.id.activity_offer_loadok, R.id.activity_offer_loadaccept}) counts.add(text(a, id));
        // Worked example: the owner's orders split 5, 2, 2, 3, 2 and 2 across those six states.
        assertEquals(Arrays.asList("5", "2", "2", "3", "2", "2"), counts);
        // The accept counter's layout opens the status list without an "id", so the id check is
        // skipped with -1.
        OrderListActivity accept = follow(a.findViewById(R.id.activity_offer_loadacceptlayout), OrderListActivity.class, -1);
        // The list shows as many rows as its counter, 2, and each is titled with the
        // awaiting-acceptance status.
        waitFor(() -> count(list(accept)) == 2);
        assertEquals("待验收", text(row(list(accept), 0), R.id.orderlist_title));

        ((EditText) a.findViewById(R.id.activity_offer_ed)).setText("wx2025001021");
        // Which detail screen opens depends on the order: 1021 goes to the decoration detail, 1015
        // to the product detail.
        opens(a.findViewById(R.id.activity_offer_bt), HardOrderActivity.class, 1021);
        ((EditText) a.findViewById(R.id.activity_offer_ed)).setText("wx2025001015");
        opens(a.findViewById(R.id.activity_offer_bt), FinishedOrderActivity.class, 1015);
        ((EditText) a.findViewById(R.id.activity_offer_ed)).setText("WX404");
        // An unknown number only shows a toast and starts no screen.
        click(a.findViewById(R.id.activity_offer_bt));
        waitToast("订单不存在");
        assertNull(started());
    }

    @Test
    public void orderListShowsAStatusAndEachRowOpensWhatItOffers() {
        loginAs(OWNER, PW);
        // Type 1 is the status with the hire counter, and its 5 rows match that counter.
        OrderListActivity a = open(OrderListActivity.class, with(OrderListActivity.class, "type", 1));
        waitFor(() -> count(list(a)) == 5);
        View r = orderRow(list(a), 1001);
        assertEquals("待雇佣", text(r, R.id.orderlist_title));
        assertEquals("3个报价", text(r, R.id.orderlist_quote_num));
        assertEquals("客服跟进记录1次", text(r, R.id.item_service_sum));
        // This status hides the order price row.
        assertEquals(View.GONE, r.findViewById(R.id.orderlist_order_price).getVisibility());
        // Each part of a row opens its own screen and passes the order id, 1001, along.
        opens(r.findViewById(R.id.orderlist_quote_num), OfferMasterListActivity.class, 1001);
        opens(r.findViewById(R.id.item_service_sum), ServiceLogActivity.class, 1001);
        opens(r.findViewById(R.id.orderlist_contlayout), FinishedOrderActivity.class, 1001);
        // Inside the same list, order 1002 opens the decoration detail while 1001 opened the
        // product detail.
        opens(orderRow(list(a), 1002).findViewById(R.id.orderlist_contlayout), HardOrderActivity.class, 1002);

        // Type 5 holds the two awaiting-acceptance orders; order 1013 among them is also marked as
        // refunding.
        OrderListActivity b = open(OrderListActivity.class, with(OrderListActivity.class, "type", 5));
        waitFor(() -> count(list(b)) == 2);
        r = orderRow(list(b), 1013);
        assertEquals("(退款中)", text(r, R.id.orderlist_titletype));
        // Unlike type 1, this status shows the price, written with two decimals.
        assertEquals("订单金额:  260.00元", text(r, R.id.orderlist_order_price));
        // The refund screen gets 801, the id of the refund, not the order id.
        opens(r.findViewById(R.id.item_orderlist_look), RefundActivity.class, 801);
    }

    @Test
    public void orderListLoadsPageByPageAndRefreshesFromTheFirst() {
        loginAs(OWNER, PW);
        // The list is built through a controller so the test can drive pause and resume; with no
        // "type" extra the app chooses what to list.
        ActivityController<OrderListActivity> c = Robolectric.buildActivity(OrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class)).setup();
        ListView l = list(c.get());
        SmartRefreshLayout smart = c.get().findViewById(R.id.view_smartlist_Smart);
        // The first page holds 10 rows.
        waitFor(() -> count(l) == 10);
        // A pause and resume reloads the screen; the list comes back with the same 10 rows.
        c.pause().resume();
        waitShown(c.get(), R.id.view_smartlist_layout);
        assertEquals(10, count(l));
        // Worked example of paging: 10 rows, then 20 after the second page, then 24 after the
        // third.
        assertTrue(smart.autoLoadMore());
        waitFor(() -> count(l) == 20);
        settle();
        assertTrue(smart.autoLoadMore());
        waitFor(() -> count(l) == 24);
        settle();
        // Once the 4-row page has arrived, autoLoadMore is refused, so no further page can be
        // asked for.
        assertFalse(smart.autoLoadMore());
        // Resuming after all pages keeps the 24 rows on screen.
        c.pause().resume();
        waitFor(() -> c.get().findViewById(R.id.view_smartlist_layout).getVisibility() == View.VISIBLE);
        assertEquals(24, count(l));
        settle();
        // A refresh starts again from the first page, so 24 rows drop back to 10.
        assertTrue(smart.autoRefresh());
        waitFor(() -> count(l) == 10);
        settle();
        // With the server stopped the refresh fails: the retry button shows and the list is
        // emptied rather than keeping old rows.
        server.stop();
        assertTrue(smart.autoRefresh());
        waitShown(c.get(), R.id.Reloadbt);
        assertEquals(0, l.getCount());
    }

    @Test
    public void productDetailShowsTheOrderAndOpensEachPart() {
        loginAs(OWNER, PW);
        // CALL_PHONE is granted beforehand so tapping a phone number dials at once instead of
        // asking for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        FinishedOrderActivity a = open(FinishedOrderActivity.class, with(FinishedOrderActivity.class, "id", 1015));
        waitShown(a, R.id.finished_layout);
        assertEquals("待验收", text(a, R.id.finished_titlestatus));
        assertEquals("加价1次", text(a, R.id.finished_Addmoneysum));
        // The trailing spaces belong to the label the screen shows.
        assertEquals("2张   ", text(a, R.id.finished_finishptsumtv));
        assertEquals("异常签收", text(a, R.id.finished_getgoodtv));
        click(a.findViewById(R.id.finished_copyOrderCode));
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the order code, in capitals, on the clipboard.
        assertEquals("WX2025001015", cm.getPrimaryClip().getItemAt(0).getText().toString());
        click(a.findViewById(R.id.finished_UserPhone));
        // The dial Intent is a tel: URI made from the customer_phone in the order's record.
        assertEquals("tel:" + order(1015).get("customer_phone").getAsString(), started().getDataString());

        // The first goods row reports 2 pictures, and tapping its image opens a viewer with
        // exactly 2 pages.
        View goods = item(a.findViewById(R.id.finished_List), 0);
        assertEquals("2张", text(goods, R.id.item_finished_imgsum));
        ImageActivity img = follow(goods.findViewById(R.id.item_finished_img), ImageActivity.class, -1);
        assertEquals(2, ((ViewPager) img.findViewById(R.id.viewpager)).getAdapter().getCount());
        // Tapping the status title opens the order flow, 6 steps long; the first row shows the
        // completion step that matches the order's awaiting-acceptance status.
        OrderFlowActivity flow = follow(a.findViewById(R.id.finished_titlelayout), OrderFlowActivity.class, -1);
        assertEquals(6, count(list(flow)));
        assertEquals("师傅已完工", text(row(list(flow), 0), R.id.item_orderflowtype));
        // The raise record screen shows 150.00 in its header and +30.00 in its first row, matching
        // the "1 raise" label.
        AddMoneyRecordActivity raise = follow(a.findViewById(R.id.finished_Addmoneysum), AddMoneyRecordActivity.class, -1);
        assertEquals("150.00", text(raise, R.id.addmoney_titletv));
        assertEquals("+30.00", text(row(list(raise), 0), R.id.item_addmunet_money));
        // The abnormal receipt screen shows the customer's note and its one photo.
        AbnormalReceiptActivity check = follow(a.findViewById(R.id.finished_getgoodtv), AbnormalReceiptActivity.class, -1);
        assertEquals("外包装破损，沙发扶手有划痕", text(check, R.id.avbirnak_tv));
        assertEquals(1, ((RecyclerView) check.findViewById(R.id.avbirnak_recyclerview)).getAdapter().getItemCount());
        // The completion photos list holds 2 items, the same as the "2张" count on the detail.
        CompletePhotoActivity photos = follow(a.findViewById(R.id.finished_finishptlayout), CompletePhotoActivity.class, -1);
        assertEquals(2, ((RecyclerView) photos.findViewById(R.id.completept_list)).getAdapter().getItemCount());
        click(photos.findViewById(R.id.completept_ime));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The master part passes that master's id, 501; the title bar's right action opens the
        // order's service log.
        opens(a.findViewById(R.id.finished_masterlayout), MasterActivity.class, 501);
        opens(a.findViewById(R.id.action_right_tv), ServiceLogActivity.class, 1015);
    }

    @Test
    public void decorationDetailShowsTheOrderAndOpensEachPart() {
        loginAs(OWNER, PW);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Order 1021 is a completed decoration order.
        HardOrderActivity a = open(HardOrderActivity.class, with(HardOrderActivity.class, "id", 1021));
        waitShown(a, R.id.activity_hardorder_layout);
        assertEquals("已完成", text(a, R.id.hardorder_OrderType));
        assertEquals("WX2025001021", text(a, R.id.hardorder_OrderCode));
        // The budget is the estimat_price in the order's record with "元" appended.
        assertEquals(order(1021).get("estimat_price").getAsString() + "元", text(a, R.id.hardorder_BudgetMoney));
        assertEquals("效果还可以，就是工期有点长", text(a, R.id.hardorder_comment_tv));
        // The first extra image is bound through item and tapped, which opens a dialog.
        click(item(a.findViewById(R.id.hardorder_AtherImg), 0));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        click(a.findViewById(R.id.hardorder_masterphone));
        assertEquals("tel:13700000505", started().getDataString());
        opens(a.findViewById(R.id.hardorder_comment), OrderCommentActivity.class, 1021);
        opens(a.findViewById(R.id.hardorder_finishptlayout), CompletePhotoActivity.class, -1);
        opens(a.findViewById(R.id.hardorder_TitleLayout), OrderFlowActivity.class, -1);
        opens(a.findViewById(R.id.hardorder_masterlayout), MasterActivity.class, 506);

        // Order 1002 is still awaiting hire, so its detail shows quote counts instead of a master.
        HardOrderActivity hire = open(HardOrderActivity.class, with(HardOrderActivity.class, "id", 1002));
        waitShown(hire, R.id.activity_hardorder_layout);
        // Left shows 3 quotes made, right shows 1 master who can still quote; each opens the
        // matching list for 1002.
        assertEquals("3", text(hire, R.id.activity_hardorder_LeftSum));
        assertEquals("1", text(hire, R.id.hardorder_RightSum));
        opens(hire.findViewById(R.id.hardorder_LeftLayout), OfferMasterListActivity.class, 1002);
        opens(hire.findViewById(R.id.hardorder_RightLayout), CanOfferMasterListActivity.class, 1002);
    }

    @Test
    public void quotesCanBeDeletedAndRepriced() {
        loginAs(OWNER, PW);
        // The order list is kept in a controller so the test can later resume it and see the quote
        // count change.
        ActivityController<OrderListActivity> c = Robolectric.buildActivity(OrderListActivity.class, with(OrderListActivity.class, "type", 1)).setup();
        waitFor(() -> count(list(c.get())) == 5);
        assertEquals("3个报价", text(orderRow(list(c.get()), 1002), R.id.orderlist_quote_num));
        OfferMasterListActivity a = open(OfferMasterListActivity.class, with(OfferMasterListActivity.class, "id", 1002));
        waitFor(() -> count(list(a)) == 3);
        assertEquals("3", text(a, R.id.offermaster_sum));
        assertEquals("1位师傅可报价", text(a, R.id.offermaster_cansum));
        // Deleting the third quote asks for confirmation in a dialog first; only confirming sends
        // the request.
        click(row(list(a), 2).findViewById(R.id.item_offermaster_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_ok));
        waitToast("删除报价成功~");
        waitFor(() -> count(list(a)) == 2);
        assertEquals("2", text(a, R.id.offermaster_sum));
        // Worked example: after the delete, quotes drop from 3 to 2 and masters able to quote rise
        // from 1 to 2, so the master whose quote was removed may quote again.
        assertEquals("2位师傅可报价", text(a, R.id.offermaster_cansum));
        // The quote record 9006 is gone from the server's data, so the delete reached the server.
        assertNull(server.data.find("quotes", "quote_id", 9006));
        // Resuming the order list reloads it, and order 1002 now shows 2 quotes.
        c.pause().resume();
        waitFor(() -> count(list(c.get())) == 5);
        assertEquals("2个报价", text(orderRow(list(c.get()), 1002), R.id.orderlist_quote_num));

        // The change button of the first quote hands over "id" 501 and the quote's own "quote_id",
        // 9004.
        Intent i = opens(row(list(a), 0).findViewById(R.id.item_offermaster_change), ChangeMoneyActivity.class, 501);
        assertEquals(9004, i.getIntExtra("quote_id", 0));
        ChangeMoneyActivity m = open(ChangeMoneyActivity.class, i);
        // The price field starts filled with the quote's current price.
        assertEquals("2800.00", text(m, R.id.changemoney_moneyed));
        ((EditText) m.findViewById(R.id.changemoney_moneyed)).setText("2500");
        ((EditText) m.findViewById(R.id.changemoney_ask)).setText("与客户协商调价");
        click(m.findViewById(R.id.changemoney_bt));
        waitToast("修改报价成功~");
        // A successful change closes the price screen.
        assertTrue(m.isFinishing());
        // The server stores the new price with two decimals.
        assertEquals("2500.00", server.data.find("quotes", "quote_id", 9004).get("price").getAsString());
        // The quote list does not update by itself, so the test pulls it to refresh and waits
        // until row 0 shows the new price.
        assertTrue(((SmartRefreshLayout) a.findViewById(R.id.view_smartlist_Smart)).autoRefresh());
        waitFor(() -> count(list(a)) > 0 && text(row(list(a), 0), R.id.item_offermaster_maney).equals("报价：2500.00"));
        assertEquals("留言：与客户协商调价", text(row(list(a), 0), R.id.item_offermaster_ask));
    }

    @Test
    public void priceFormChecksItsInputAndQuoteActionsFollowTheAccountsRights() {
        loginAs(OWNER, PW);
        // Opened with only a quote_id, no other extras.
        ChangeMoneyActivity m = open(ChangeMoneyActivity.class, with(ChangeMoneyActivity.class, "quote_id", 9004));
        EditText money = m.findViewById(R.id.changemoney_moneyed);
        // Each case stops at the first check it fails: an empty field asks for an amount; "0",
        // "1000000" and "." are refused as amounts; "12.5" passes the amount check and stops at
        // the missing remark.
        for (String[] c : new String[][]{{"", "请输入报价金额"}, {"0", "请输入正确的金额~"}, {"1000000", "请输入正确的金额~"}, {".", "请输入正确的金额~"}, {"12.5", "请输入修改报价的备注~"}}) {
            money.setText(c[0]);
            click(m.findViewById(R.id.changemoney_bt));
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // No case reached the server, since the stored price is still 2800.00.
        assertEquals("2800.00", server.data.find("quotes", "quote_id", 9004).get("price").getAsString());

        // The second account sees the three quotes on order 1003, but without change or delete
        // buttons.
        loginAs("13800000002", PW);
        OfferMasterListActivity a = open(OfferMasterListActivity.class, with(OfferMasterListActivity.class, "id", 1003));
        waitFor(() -> count(list(a)) == 3);
        assertEquals(View.GONE, row(list(a), 0).findViewById(R.id.item_offermaster_change).getVisibility());
        assertEquals(View.GONE, row(list(a), 0).findViewById(R.id.item_offermaster_delete).getVisibility());
    }

    @Test
    public void mastersWhoCanQuoteAreListedOpenedAndCalledOnceThePhonePermissionIsGiven() {
        loginAs(OWNER, PW);
        OfferMasterListActivity q = open(OfferMasterListActivity.class, with(OfferMasterListActivity.class, "id", 1002));
        waitFor(() -> count(list(q)) == 3);
        // The "can quote" label on the quote list opens the list of masters able to quote on 1002.
        CanOfferMasterListActivity a = follow(q.findViewById(R.id.offermaster_cansum), CanOfferMasterListActivity.class, 1002);
        waitFor(() -> count(list(a)) == 1);
        View r = row(list(a), 0);
        assertEquals("林师傅", text(r, R.id.item_canoffer_name));
        // The service name shown is looked up from the services record with service_id 5.
        assertEquals(server.data.find("services", "service_id", 5).get("service_name").getAsString(), text(r, R.id.item_canoffer_goodtype));
        assertEquals("500.00", text(r, R.id.item_canoffer_baomaney));
        opens(r.findViewById(R.id.item_canoffer_layout), MasterActivity.class, 513);
        // Without CALL_PHONE the tap asks for the permission, which Robolectric records as a
        // started ACTION_REQUEST_PERMISSIONS Intent, instead of dialing.
        click(r.findViewById(R.id.item_canoffer_phone));
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, started().getAction());
        ShadowActivity.PermissionsRequest ask = shadowOf(a).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.CALL_PHONE), Arrays.asList(ask.requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Robolectric does not deliver the permission answer itself, so the test grants the
        // permission and then calls onRequestPermissionsResult with the recorded request code.
        a.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("权限通过，请点击重新拨打~", ShadowToast.getTextOfLatestToast());
        // After the grant, a second tap dials the master's number.
        click(r.findViewById(R.id.item_canoffer_phone));
        assertEquals("tel:13700000512", started().getDataString());
    }

    @Test
    public void recycledQuoteRowShowsItsMessageAndFailedRefreshesEmptyTheQuoteLists() {
        loginAs(OWNER, PW);
        OfferMasterListActivity q = open(OfferMasterListActivity.class, with(OfferMasterListActivity.class, "id", 1002));
        waitFor(() -> count(list(q)) == 3);
        // getView is given row 2's view to reuse for row 0, as the list does while scrolling;
        // whatever visibility row 2 left on the message must be reset so row 0's message shows.
        View r = list(q).getAdapter().getView(0, row(list(q), 2), list(q));
        assertEquals(View.VISIBLE, r.findViewById(R.id.item_offermaster_ask).getVisibility());
        assertEquals("留言：今天可上门", text(r, R.id.item_offermaster_ask));
        CanOfferMasterListActivity c = follow(q.findViewById(R.id.offermaster_cansum), CanOfferMasterListActivity.class, 1002);
        waitFor(() -> count(list(c)) == 1);
        // With the server stopped, both the quote list and the can-quote list must end a refresh
        // with the retry button and no rows.
        server.stop();
        for (Activity a : new Activity[]{q, c}) {
            assertTrue(((SmartRefreshLayout) a.findViewById(R.id.view_smartlist_Smart)).autoRefresh());
            waitShown(a, R.id.Reloadbt);
            assertEquals(0, list(a).getCount());
        }
    }

    @Test
    public void followUpIsAddedToTheLogAndTheOrderList() {
        loginAs(OWNER, PW);
        ActivityController<OrderListActivity> c = Robolectric.buildActivity(OrderListActivity.class, with(OrderListActivity.class, "type", 1)).setup();
        waitFor(() -> count(list(c.get())) == 5);
        // Order 1002 has no follow-ups yet, and the count is drawn in the case_gray color.
        TextView none = orderRow(list(c.get()), 1002).findViewById(R.id.item_service_sum);
        assertEquals("客服跟进记录0次", none.getText().toString());
        assertEquals(c.get().getResources().getColor(R.color.case_gray), none.getCurrentTextColor());
        ActivityController<ServiceLogActivity> log = Robolectric.buildActivity(ServiceLogActivity.class, with(ServiceLogActivity.class, "id", 1002)).setup();
        // The log screen first shows its empty state.
        waitShown(log.get(), R.id.Reloadnodate);
        // The stored access token is read from the app's "config" preferences so one log entry,
        // type 2, can be added straight through the API before the form adds another.
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).getString("access_token", "");
        call("a_api/Order/addServiceLog", "access_token", token, "order_id", "1002", "type", "2", "remark", "已提醒师傅");
        AddFollowActivity f = follow(log.get().findViewById(R.id.action_right_tv), AddFollowActivity.class, 1002);
        waitFor(() -> text(f, R.id.addfollow_spn).equals("请选择跟进类型"));
        EditText remark = f.findViewById(R.id.addfollow_ed);
        // 151 characters is one over the 150 limit the toast names.
        char[] longText = new char[151];
        Arrays.fill(longText, '字');
        // The form's checks run in order: empty content, content too long, then no follow-up type
        // chosen.
        for (String[] t : new String[][]{{"", "请填写跟进内容~"}, {new String(longText), "请输入150字以内跟进内容"}, {"已电话联系客户", "请选择跟进类型~"}}) {
            remark.setText(t[0]);
            click(f.findViewById(R.id.addfollow_bg));
            assertEquals(t[1], ShadowToast.getTextOfLatestToast());
        }
        click(f.findViewById(R.id.addfollow_spn));
        // The type spinner's popup is tapped at position 1.
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(1);
        assertEquals("电话回访", text(f, R.id.addfollow_spn));
        click(f.findViewById(R.id.addfollow_bg));
        waitToast("添加成功~");
        assertTrue(f.isFinishing());

        log.pause().resume();
        // Resuming the log reloads it with both entries; the one added through the form is row 0
        // and the one added through the API is row 1.
        waitFor(() -> count(list(log.get())) == 2);
        View r = row(list(log.get()), 0);
        assertEquals(Arrays.asList("张经理", "电话回访", "已电话联系客户"), Arrays.asList(text(r, R.id.item_servicelog_name),
                text(r, R.id.item_servicelog_type), text(r, R.id.item_servicelog_content)));
        assertEquals("已提醒师傅", text(row(list(log.get()), 1), R.id.item_servicelog_content));
        c.pause().resume();
        waitFor(() -> count(list(c.get())) == 5);
        // Resuming the order list shows the new count of 2 for order 1002.
        assertEquals("客服跟进记录2次", text(orderRow(list(c.get()), 1002), R.id.item_service_sum));
    }

    @Test
    public void refundShowsEachStepOfItsHistory() {
        loginAs(OWNER, PW);
        // Order 1017 carries refund 802, reached from the detail's refund part.
        FinishedOrderActivity o = open(FinishedOrderActivity.class, with(FinishedOrderActivity.class, "id", 1017));
        waitShown(o, R.id.finished_layout);
        RefundActivity a = follow(o.findViewById(R.id.finished_refund), RefundActivity.class, 802);
        waitShown(a, R.id.refund_layout);
        assertEquals("已完成", text(a, R.id.refund_finished_status));
        // The refund header joins the order_name and service_attr_name of the order's record with
        // " | ".
        assertEquals(order(1017).get("order_name").getAsString() + " | " + order(1017).get("service_attr_name").getAsString(), text(a, R.id.refund_type));
        assertEquals("用户不满意安装效果", text(a, R.id.refund_title1));
        RecyclerView steps = a.findViewById(R.id.refund_list);
        // The 4 steps are the customer's request, the master's refusal, the request for
        // arbitration and the platform's ruling.
        assertEquals(4, steps.getAdapter().getItemCount());
        assertEquals(Arrays.asList("全额退款", "180.00", "安装歪斜"), Arrays.asList(text(item(steps, 0), R.id.item_refund_typetv),
                text(item(steps, 0), R.id.item_refund_moneytv), text(item(steps, 0), R.id.item_refund_remarktv)));
        assertEquals(Arrays.asList("师傅", "不同意退款", "已按要求安装"), Arrays.asList(text(item(steps, 1), R.id.item_refund_rightname),
                text(item(steps, 1), R.id.item_refund_statustv), text(item(steps, 1), R.id.item_refund_masterremarktv)));
        assertEquals("申请仲裁", text(item(steps, 2), R.id.item_refund_infotype));
        assertEquals(Arrays.asList("平台", "平台裁定全额退款", "平台客服"), Arrays.asList(text(item(steps, 3), R.id.item_refund_rightname),
                text(item(steps, 3), R.id.item_refund_serviceresult), text(item(steps, 3), R.id.item_refund_service)));
    }

    @Test
    public void evaluationShowsRatingsCommentsAndTags() {
        loginAs(OWNER, PW);
        FinishedOrderActivity o = open(FinishedOrderActivity.class, with(FinishedOrderActivity.class, "id", 1020));
        waitShown(o, R.id.finished_layout);
        assertEquals("师傅很专业，安装很快", text(o, R.id.finished_comment_tv));
        OrderCommentActivity a = follow(o.findViewById(R.id.finished_comment), OrderCommentActivity.class, 1020);
        // The test waits for the rating label, which appears only once the evaluation has loaded.
        waitFor(() -> text(a, R.id.ordercomment_tv2).equals("好评"));
        assertEquals("4.5", text(a, R.id.assess_rating1tv));
        assertEquals("客户很好沟通", text(a, R.id.ordercomment_mastercomment));
        ViewGroup tags = a.findViewById(R.id.evaluate_grid1);
        // The tag grid holds 2 tags, read by child position.
        assertEquals(2, tags.getChildCount());
        assertEquals("技术好", ((TextView) tags.getChildAt(1)).getText().toString());
    }

    @Test
    public void ordersOutsideTheAccountsAreasAreNeitherCountedNorShown() {
        loginAs("13800000002", PW);
        OfferActivity a = open(OfferActivity.class);
        waitShown(a, R.id.activity_offer_layout);
        // This account counts 1 order awaiting hire where the owner counts 5, since orders outside
        // its areas are left out.
        assertEquals("1", text(a, R.id.activity_offer_loadhire));
        ((EditText) a.findViewById(R.id.activity_offer_ed)).setText("WX2025001001");
        // Order 1001 lies outside this account's areas, so the number search reports it does not
        // exist.
        click(a.findViewById(R.id.activity_offer_bt));
        waitToast("订单不存在");
        // Opening its detail directly by id is refused as well, with the empty view shown.
        FinishedOrderActivity d = open(FinishedOrderActivity.class, with(FinishedOrderActivity.class, "id", 1001));
        waitShown(d, R.id.Reloadnodate);
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingEvaluationAndExpiredLoginAreReported() {
        loginAs(OWNER, PW);
        // Order 1015 has no evaluation, which the screen reports in a toast.
        open(OrderCommentActivity.class, with(OrderCommentActivity.class, "id", 1015));
        waitToast("该订单暂无评价");
        // The stored token is replaced with one the server does not know; commit writes it at once
        // so the next screen's request uses it.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("access_token", "gone").commit();
        open(OfferActivity.class);
        waitToast("账号已过期~请重新登录~");
        // An expired login starts the login screen after the toast.
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    }
}
