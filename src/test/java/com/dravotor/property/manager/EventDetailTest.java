/*
 * Checks the event detail screen end to end through the app. It covers repair details with images
 * and voice playback, handled events with their servicer and times, and bills shown with the
 * adapter of their bill type. It also covers orders with their continuations, the call button, the
 * action buttons for each handle status and user, and a failed load. Each test logs in, taps a
 * home tile, opens one row of a list tab with open and reads views off the current screen. The
 * expected values are the ones the StubApiServer serves for these accounts.
 */
package com.dravotor.property.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dravotor.property.manager.adapter.BillParkingAdapter;
import com.dravotor.property.manager.adapter.BillPropertyAdapter;
import com.dravotor.property.manager.adapter.BillWaterAdapter;
import com.dravotor.property.manager.ui.EventDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Event details, bills, orders and calling the requester. */
public class EventDetailTest extends AppTest {

    @Test
    public void repairDetailShowsDescriptionImagesRequesterAndPlaysVoice() {
        login(MANAGER, PASSWORD);
        host.tap("relativeLayoutBaoxiu");
        // open finds a row's child view by subtracting the first visible position, so row 11 can
        // only be opened once it is on screen.
        host.scroll();
        open(0, 11);
        assertEquals("厨房水管漏水", text(R.id.title_text));
        assertEquals("故障描述：", text(R.id.textViewTip));
        assertTrue(text(R.id.textViewDes).startsWith("厨房水槽下面的水管一直在滴水"));
        GridView grid = host.current().findViewById(R.id.noScrollGridView1);
        assertEquals(2, grid.getCount());
        // Each of the two grid cells must have an image loaded.
        for (int i = 0; i < 2; i++) assertNotNull(((ImageView) grid.getChildAt(i)).getDrawable());
        // An unhandled repair hides the worker line.
        assertEquals(View.GONE, shown(R.id.textViewWork_layout));
        assertEquals("张伟 13912340001", text(R.id.textViewPhone));
        assertEquals("1栋1单元101", text(R.id.textViewAddress));
        // Formatted with the JVM's default zone, so the check holds wherever the test runs.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1796259600000L)), text(R.id.textViewTime));
        List<MediaPlayer> players = new ArrayList<>();
        // Records every MediaPlayer created, so the players behind the first and second taps can
        // be checked separately.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        host.tap("voice_display_voice_layout");
        assertEquals(View.VISIBLE, shown(R.id.voice_display_voice_time));
        // The voice length appears once playback starts.
        assertEquals("3.0秒", text(R.id.voice_display_voice_time));
        // After four seconds the three-second clip has ended; the second tap must create a new
        // player, while the first one has reached END.
        host.advance(4);
        host.tap("voice_display_voice_layout");
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        assertTrue(players.get(1).isPlaying());
        // Leaving the detail screen must stop the voice that is playing.
        host.back();
        assertFalse(players.get(1).isPlaying());
    }

    @Test
    public void handledRepairsShowTheirServicerAndFinishTime() {
        login(MANAGER, PASSWORD);
        host.tap("relativeLayoutBaoxiu");
        open(1, 0);
        assertEquals("卧室天花板掉灰", text(R.id.title_text));
        assertEquals(View.VISIBLE, shown(R.id.textViewWork_layout));
        assertEquals("李师傅", text(R.id.textViewWork));
        host.back();
        // Both handled rows show the worker, and for row 1 the time line joins the start and
        // finish times with --.
        open(1, 1);
        assertEquals("李师傅", text(R.id.textViewWork));
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        assertEquals(f.format(new Date(1796110080000L)) + "--" + f.format(new Date(1796180400000L)), text(R.id.textViewTime));
    }

    @Test
    public void billsListTheirLinesWithTheAdapterOfTheirTypeAndCannotBeSetInvalid() {
        login(MANAGER, PASSWORD);
        host.tap("relativeLayoutJiaofei");
        // Expected adapter class and number of bill lines for rows 0 to 3 of the unhandled bills
        // tab, in that order.
        Class<?>[] adapters = {BillWaterAdapter.class, BillParkingAdapter.class, BillPropertyAdapter.class, BillWaterAdapter.class};
        int[] lines = {2, 2, 3, 2};
        for (int row = 0; row < 4; row++) {
            open(0, row);
            assertEquals("收费详情", text(R.id.title_text));
            ListView bill = host.current().findViewById(R.id.container_details).findViewById(R.id.listView);
            assertEquals(adapters[row], bill.getAdapter().getClass());
            assertEquals(lines[row], bill.getCount());
            // Only row 2, the bill shown by BillPropertyAdapter, shows the park title row.
            assertEquals(row == 2 ? View.VISIBLE : View.GONE, shown(R.id.linearLayoutParkTitle));
            // Bills never offer the invalid button, and their action always starts dispatch.
            assertEquals(View.GONE, shown(R.id.buttonSetValid));
            assertEquals("开始派单", buttonText(R.id.buttonAction));
            if (row == 2) {
                assertEquals("房间号: 6栋1单元201", content(R.id.textViewAddress));
                assertEquals("总面积: 125.0平方米", content(R.id.textViewTotalUnit));
                assertEquals("单价: 1.8元/平方米·月", content(R.id.textViewPrice));
            }
            // Row 3 uses the water adapter, whose first line describes this month's usage.
            if (row == 3) assertEquals("本月水费: 8吨", ((TextView) bill.getChildAt(0).findViewById(R.id.textViewCurrentDesc)).getText().toString());
            host.back();
        }
    }

    @Test
    public void ordersListTheOrderThenItsContinuations() {
        login(MANAGER, PASSWORD);
        host.tap("relativeLayoutSongShui");
        open(0, 0);
        ListView orders = host.current().findViewById(R.id.container_details).findViewById(R.id.listView);
        assertEquals(3, orders.getCount());
        // The first order hides its status image, and the two continuations after it show theirs.
        int[] status = {View.GONE, View.VISIBLE, View.VISIBLE};
        for (int i = 0; i < 3; i++) assertEquals(status[i], orders.getChildAt(i).findViewById(R.id.imageViewStatus).getVisibility());
        assertEquals("货到付款", ((TextView) orders.getChildAt(1).findViewById(R.id.textViewPay)).getText().toString());
        // Two backs leave the detail and the list and return to the home screen for the next tile.
        host.back();
        host.back();
        host.tap("relativeLayoutSongMi");
        open(0, 0);
        orders = host.current().findViewById(R.id.container_details).findViewById(R.id.listView);
        assertEquals(1, orders.getCount());
        // The last dialog shown is the detail loading dialog, with its loading message.
        TextView waiting = ShadowDialog.getLatestDialog().findViewById(R.id.waiting_tv);
        assertEquals("读取详情中,请稍后...", waiting.getText().toString());
    }

    @Test
    public void housekeepingOrdersShowTheirServiceTimes() {
        login(MANAGER, PASSWORD);
        host.tap("relativeLayoutJiazheng");
        open(0, 0);
        ListView orders = host.current().findViewById(R.id.container_details).findViewById(R.id.listView);
        String[] times = {"2026-12-18 09:00", "2026-12-18 12:00", "2026-12-18 13:00"};
        // Each order row shows its own service time, in the order the server lists them.
        for (int i = 0; i < 3; i++) assertEquals(times[i], ((TextView) orders.getChildAt(i).findViewById(R.id.textViewTime)).getText().toString());
    }

    @Test
    public void callOpensTheDiallerWithTheRequestersNumber() {
        login(MANAGER, PASSWORD);
        host.tap("relativeLayoutBaoxiu");
        open(0, 0);
        host.tap("buttonCall");
        // The host records intents meant for outside apps as screen text; the dial intent must
        // carry the requester's number.
        assertTrue(host.screen().contains("external: android.intent.action.DIAL tel:13912340012"));
    }

    @Test
    public void actionsDependOnHandleStatusAndUserType() {
        login(MANAGER, PASSWORD);
        host.tap("relativeLayoutBaoxiu");
        open(0, 0);
        // An unhandled event offers dispatch and the reject button; a handled but unfinished one
        // offers only finishing; a finished one, row 1 of the handled tab, shows no actions at
        // all.
        assertEquals("开始派单", buttonText(R.id.buttonAction));
        assertEquals("无法接单", buttonText(R.id.buttonSetValid));
        assertEquals(View.VISIBLE, shown(R.id.buttonSetValid));
        host.back();
        open(1, 0);
        assertEquals(View.VISIBLE, shown(R.id.linearLayoutTaskAction));
        assertEquals("完成工作", buttonText(R.id.buttonAction));
        assertEquals(View.GONE, shown(R.id.buttonSetValid));
        host.back();
        open(1, 1);
        assertEquals(View.GONE, shown(R.id.linearLayoutTaskAction));
        // The worker's first screen after login is already an event list, so no tile is tapped
        // before opening a row.
        login(WORKER, PASSWORD);
        open(0, 0);
        assertEquals(View.VISIBLE, shown(R.id.linearLayoutTaskAction));
        assertEquals("完成工作", buttonText(R.id.buttonAction));
        assertEquals(View.GONE, shown(R.id.buttonSetValid));
    }

    @Test
    public void failedDetailToastsAndKeepsContentHidden() {
        login(MANAGER, PASSWORD);
        host.tap("relativeLayoutBaoxiu");
        // Stopping the server before opening the row makes the detail request fail.
        server.stop();
        open(0, 0);
        // The detail screen stays open after the failure, with its content and actions hidden and
        // no dialog left showing.
        assertTrue(host.current() instanceof EventDetailActivity);
        assertEquals("获取详情失败,稍后再试...", host.lastToast());
        assertEquals(View.GONE, shown(R.id.container_details));
        assertEquals(View.GONE, shown(R.id.linearLayoutTaskAction));
        assertNull(host.dialog());
    }

    /** Taps a row of a tab (0 未处理, 1 已处理) of the list on screen. */
    private void open(int tab, int row) {
        ListView list = list(tab);
        // performItemClick needs the row's child view, which ListView indexes from the first
        // visible row; row is passed as both the position and the id.
        list.performItemClick(list.getChildAt(row - list.getFirstVisiblePosition()), row, row);
        // Pumped so that the started screen is current before the test reads from it.
        host.pump();
    }

    private int shown(int id) {
        return host.current().findViewById(id).getVisibility();
    }

    private String content(int id) {
        return ((TextView) host.current().findViewById(R.id.container_details).findViewById(id)).getText().toString();
    }
}
