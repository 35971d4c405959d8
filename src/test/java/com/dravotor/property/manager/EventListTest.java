/*
 * Drives the app's list screens after a login and checks several things: the manager's home
 * counts, the repair list with its paging and cache, the empty state, a worker's work orders, and
 * single adapter rows. Each test logs in first, acts through host, and reads screens through text,
 * tabs, list and listTab, where list and listTab take a tab index. The expected counts and titles
 * hold only for the server's data set; for example, 12 unhandled repairs split into a first page
 * of 10 and a second page of 2. The row helper builds an adapter apart from any screen, so labels
 * can be checked for any mix of fields.
 */
package com.dravotor.property.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dravotor.property.manager.adapter.EventBriefListAdapter;
import com.dravotor.property.manager.bean.EventBriefBean;
import com.dravotor.property.manager.bean.result.NetReqResult;
import com.dravotor.property.manager.ui.EventDetailActivity;
import com.dravotor.property.manager.ui.LoginActivity;
import com.dravotor.property.manager.ui.ProfileActivity;
import com.dravotor.property.manager.ui.SimpleBackActivity;

import org.junit.Test;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.Collections;

/** The manager's home and the event lists. */
public class EventListTest extends AppTest {

    @Test
    public void homeShowsUnreadCountsAndOpensListsAndProfile() {
        login(MANAGER, PASSWORD);
        // 12 equals the repair list's unhandled total checked in the next test, so this count
        // moves with the server's data.
        assertEquals("12", text(R.id.textView1));
        assertEquals("4", text(R.id.textView3));
        assertEquals("1", text(R.id.textViewSongShui));
        host.tap("relativeLayoutBaoxiu");
        assertTrue(host.current() instanceof SimpleBackActivity);
        assertEquals("报修", text(R.id.title_text));
        // Back returns to the home so that its profile button can be tapped.
        host.back();
        host.tap("imageButtonProfile");
        assertTrue(host.current() instanceof ProfileActivity);
    }

    @Test
    public void repairListShowsTotalsInTabsAndRowsThatOpenTheirEvent() {
        login(MANAGER, PASSWORD);
        host.tap("relativeLayoutBaoxiu");
        // The tab labels carry each list's total as the server reports it, not the row count: 12
        // unhandled, although the first page holds only 10 rows.
        assertEquals("未处理 ( 12 )|已处理 ( 2 )", tabs());
        ListView list = list(0);
        assertTrue(list.getAdapter() instanceof EventBriefListAdapter);
        assertEquals(10, list.getCount());
        assertEquals("门禁卡失灵", cell(list.getChildAt(0), R.id.iv_title));
        assertEquals("未派单", cell(list.getChildAt(0), R.id.iv_text_status));
        assertEquals("下水道返味", cell(list.getChildAt(2), R.id.iv_title));
        // Row 2 is clicked rather than row 0 so that the opened event can be told apart by its
        // title and id.
        list.performItemClick(list.getChildAt(2), 2, 2);
        host.pump();
        assertTrue(host.current() instanceof EventDetailActivity);
        assertEquals("下水道返味", text(R.id.title_text));
        // The detail screen receives the clicked bean itself: the bundle under BUNDLE_KEY_ARGS
        // holds it as a serializable under event_oject, spelled as the app spells it, and its id
        // 10 ties it to row 2.
        EventBriefBean bean = (EventBriefBean) host.current().getIntent().getBundleExtra("BUNDLE_KEY_ARGS").getSerializable("event_oject");
        assertEquals(10, bean.getEventId());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilAShortOneAndRefreshGoesBackToPageOne() {
        login(MANAGER, PASSWORD);
        host.tap("relativeLayoutBaoxiu");
        ListView list = list(0);
        // The first scroll to the end loads page two, which holds the last 2 of the 12 events,
        // giving 12 rows; index 11 is the oldest.
        host.scroll();
        assertEquals(12, list.getCount());
        assertEquals("厨房水管漏水", ((EventBriefBean) list.getItemAtPosition(11)).getName());
        // A page of 2 rows is shorter than the page size of 10, so it counts as the last page: a
        // further scroll loads nothing and the count stays 12.
        host.scroll();
        assertEquals(12, list.getCount());
        // Two loads leave two cache files whose names contain this list key; the extra scroll
        // after the short page added none.
        assertEquals(2, host.current().getCacheDir().list((dir, name) -> name.contains("_event_list_1_0_")).length);
        // Refresh drops the later pages and reloads page one, bringing the list back to 10 rows
        // with the newest event first; paging then starts again from there.
        host.refresh();
        assertEquals(10, list.getCount());
        assertEquals("门禁卡失灵", ((EventBriefBean) list.getItemAtPosition(0)).getName());
        host.scroll();
        assertEquals(12, list.getCount());
    }

    @Test
    public void withoutNetworkTheListShowsThePageItKept() {
        login(MANAGER, PASSWORD);
        host.tap("relativeLayoutBaoxiu");
        // Opening and leaving the list once puts its page one in the cache before the network goes
        // away.
        host.back();
        ConnectivityManager cm = (ConnectivityManager) host.current().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric's shadow reports no active network, and the server is stopped as well.
        shadowOf(cm).setActiveNetworkInfo(null);
        server.stop();
        host.tap("relativeLayoutBaoxiu");
        // With neither available, the reopened list shows the kept page one: ten rows with the
        // same first title.
        assertEquals(10, list(0).getCount());
        assertEquals("门禁卡失灵", ((EventBriefBean) list(0).getItemAtPosition(0)).getName());
    }

    @Test
    public void refreshAfterLoginElsewhereAsksToLogInAgainAndKeepsTheRows() throws Exception {
        login(MANAGER, PASSWORD);
        host.tap("relativeLayoutBaoxiu");
        ListView list = list(0);
        // A second login of the same user ends the session the app holds, so the app's next
        // request is refused.
        loginElsewhere(MANAGER, PASSWORD);
        host.refresh();
        assertEquals("账号异地登录,需要重新登录", host.lastToast());
        assertTrue(host.current() instanceof LoginActivity);
        assertEquals(10, list.getCount());
        // The page-one cache file, read back as a NetReqResult, must still hold the earlier good
        // reply, which shows that the refused refresh did not overwrite it.
        File[] cache = host.current().getCacheDir().listFiles((dir, name) -> name.endsWith("_event_list_1_0_0"));
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(cache[0]))) {
            assertTrue("the cache keeps the last good page", ((NetReqResult) in.readObject()).OK());
        }
    }

    @Test
    public void emptyListShowsNoData() {
        login("13800000003", PASSWORD);
        assertEquals(View.GONE, host.current().findViewById(R.id.textView2).getVisibility());
        // For this user the application list comes back empty. Its tab then shows the error layout
        // with the no-data text in place of rows.
        host.tap("relativeLayoutShenqing");
        View error = listTab(0).getView().findViewById(R.id.error_layout);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("暂无数据", cell(error, R.id.tv_error_layout));
        assertEquals(0, list(0).getCount());
    }

    @Test
    public void workOrdersOfAWorkerHaveProfileButtonInsteadOfBack() {
        login(WORKER, PASSWORD);
        // A worker lands straight on the work order list, which has no back button; the title
        // bar's more button opens the profile instead.
        assertEquals(View.GONE, host.current().findViewById(R.id.title_back).getVisibility());
        assertEquals(View.VISIBLE, host.current().findViewById(R.id.title_more).getVisibility());
        // Five rows: a worker's unhandled list holds only orders assigned to that worker.
        assertEquals(5, list(0).getCount());
        host.tap("title_more");
        assertTrue(host.current() instanceof ProfileActivity);
    }

    @Test
    public void rowsLabelStatusPayAmountAndContinuationByTypeAndUser() {
        login(MANAGER, PASSWORD);
        // row takes type, flow status, pay type, payment and record status. The status text
        // depends on type and flow together: flow 2 reads 受理中 for type 2 but 未派单 for type 4, and
        // type 4 with flow 1 has no text at all.
        assertEquals("未派单", cell(row(1, 1, 0, 0, 0), R.id.iv_text_status));
        assertEquals("受理中", cell(row(2, 2, 0, 0, 0), R.id.iv_text_status));
        assertEquals("未派单", cell(row(4, 2, 1, 36, 0), R.id.iv_text_status));
        assertEquals("", cell(row(4, 1, 1, 36, 0), R.id.iv_text_status));
        assertEquals("无法接单", cell(row(1, 7, 0, 0, 0), R.id.iv_text_status));
        assertEquals("无法接单", cell(row(5, 7, 1, 0, 0), R.id.iv_text_status));
        assertEquals("已派单", cell(row(1, 3, 0, 0, 0), R.id.iv_text_status));
        assertEquals("已派单", cell(row(6, 3, 0, 0, 0), R.id.iv_text_status));
        // The pay label reads cash on delivery for type 4 with pay type 3, and online for pay
        // types 1 and 2 on types 7 and 5. Types 1 and 8 with pay type 1 hide it.
        assertEquals("货到付款", cell(row(4, 2, 3, 18, 0), R.id.iv_paystatus));
        assertEquals("在线支付", cell(row(7, 2, 1, 18, 0), R.id.iv_paystatus));
        assertEquals("在线支付", cell(row(5, 2, 2, 18, 0), R.id.iv_paystatus));
        assertEquals(View.GONE, row(1, 1, 1, 18, 0).findViewById(R.id.iv_paystatus).getVisibility());
        assertEquals(View.GONE, row(8, 2, 1, 18, 0).findViewById(R.id.iv_paystatus).getVisibility());
        // A payment of -1, the value the list reply uses when an event has none, hides the amount.
        // A payment of 30 shows as the double's text plus 元, giving 30.0元.
        assertEquals(View.GONE, row(8, 2, 0, -1, 0).findViewById(R.id.iv_money).getVisibility());
        assertEquals("30.0元", cell(row(6, 2, 1, 30, 0), R.id.iv_money));
        assertEquals(View.VISIBLE, row(4, 2, 1, 36, 1).findViewById(R.id.imageViewStatus).getVisibility());
        assertEquals(View.GONE, row(4, 2, 1, 36, 0).findViewById(R.id.imageViewStatus).getVisibility());
        // After logging in as a worker, the same fields draw differently: type 4 with a record
        // hides the icon, while type 7 still shows it. The adapter therefore reads the logged-in
        // user when it draws.
        login(WORKER, PASSWORD);
        assertEquals(View.GONE, row(4, 3, 1, 36, 1).findViewById(R.id.imageViewStatus).getVisibility());
        assertEquals(View.VISIBLE, row(7, 3, 1, 150, 1).findViewById(R.id.imageViewStatus).getVisibility());
    }

    private static String cell(View row, int id) {
        // Throws a NullPointerException if the id is not found under the view, and a
        // ClassCastException if it names a view that is not a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A row drawn by the list's adapter for an event of this type, flow, pay type, payment and record status. */
    private View row(int type, int flow, int payType, double payment, int record) {
        EventBriefBean b = new EventBriefBean();
        b.setEventType(type);
        b.setFlowStatus(flow);
        b.setPayType(payType);
        b.setPayment(payment);
        b.setRecordStatus(record);
        b.setName("事件");
        // A fresh adapter holds just this bean. getView with no view to reuse inflates a new row
        // under a throwaway FrameLayout, so each call draws from scratch for the current login.
        EventBriefListAdapter adapter = new EventBriefListAdapter();
        adapter.addData(Collections.singletonList(b));
        return adapter.getView(0, null, new FrameLayout(host.current()));
    }
}
