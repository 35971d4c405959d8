/*
 * Exercises the actions on an event's detail screen: a manager assigning a worker or marking an
 * application invalid, and a worker or manager finishing work. Each action goes through a notice
 * dialog that is confirmed or cancelled. The tests compare the tabs before and after a refresh,
 * checking that the app's local move of a row matches what the server stored. rows and tabs read
 * both tabs of the current list screen, and refresh reloads both.
 */
package com.dravotor.property.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dravotor.property.manager.commom.Constants;
import com.dravotor.property.manager.ui.EventDetailActivity;
import com.dravotor.property.manager.ui.LoginActivity;
import com.dravotor.property.manager.ui.SelectWorkeActivity;
import com.dravotor.property.manager.ui.SimpleBackActivity;

import org.junit.Test;

/** Assign a worker, set invalid, finish work. */
public class TaskActionTest extends AppTest {

    @Test
    public void managerAssignsWorkerAndEventMovesToHandled() {
        managerOpens("relativeLayoutBaoxiu");
        // Opens the first row, the newest unhandled repair.
        host.tap("[0] iv_title");
        assertEquals("开始派单", buttonText(R.id.buttonAction));
        host.tap("buttonAction");
        assertTrue(host.current() instanceof SelectWorkeActivity);
        assertEquals("李师傅", text(R.id.item_RadioText));
        // The picker shows four workers, with 李师傅 first.
        assertEquals(4, ((ViewGroup) host.current().findViewById(R.id.noScrollGridView1)).getChildCount());
        // Picks the second worker, whom the detail later names as 张师傅.
        host.tap("[1] item_RadioImg");
        host.tap("buttonAction");
        assertEquals("确定您已经通知到具体负责人了吗？", notice());
        // textViewResultRight confirms the notice and textViewResultLeft cancels it.
        host.tap("textViewResultRight");
        assertEquals("操作成功", host.lastToast());
        assertTrue(host.current() instanceof SimpleBackActivity);
        // The assigned event leaves the unhandled tab and heads the handled one, and both totals
        // move by one: 12 and 2 become 11 and 3.
        assertEquals("未处理 ( 11 )|已处理 ( 3 )", tabs());
        assertFalse(rows(0).contains("门禁卡失灵"));
        assertTrue(rows(1).startsWith("门禁卡失灵 已派单|卧室天花板掉灰 已派单|"));
        String undo = rows(0), done = rows(1);
        // Before the refresh the unhandled tab held the 9 rows left of page one; afterwards it
        // holds page one of the server's 11, which is 10 rows, so the old rows are only a prefix.
        // The three handled rows fit one page and match exactly.
        refresh();
        assertEquals("未处理 ( 11 )|已处理 ( 3 )", tabs());
        assertTrue(rows(0).startsWith(undo));
        assertEquals(done, rows(1));
        host.tap("已处理");
        host.tap("门禁卡失灵");
        assertEquals("张师傅", text(R.id.textViewWork));
    }

    @Test
    public void managerSetsApplicationInvalid() {
        managerOpens("relativeLayoutShenqing");
        host.tap("装修申请");
        // Tapping the 无法接单 text on the detail screen asks to set the application invalid.
        host.tap("无法接单");
        assertEquals("您确定设置为无效?", notice());
        host.tap("textViewResultRight");
        assertEquals("操作成功", host.lastToast());
        // Both applications end up handled as invalid, which leaves the unhandled tab empty.
        assertEquals("未处理 ( 0 )|已处理 ( 2 )", tabs());
        assertEquals("", rows(0));
        assertEquals("装修申请 无法接单|车位临时使用申请 无法接单|", rows(1));
        refresh();
        assertEquals("装修申请 无法接单|车位临时使用申请 无法接单|", rows(1));
    }

    @Test
    public void workerFinishesCashOnDeliveryOrder() {
        login(WORKER, PASSWORD);
        host.tap("矿泉水配送");
        assertEquals("完成工作", buttonText(R.id.buttonAction));
        host.tap("buttonAction");
        // For this cash-on-delivery order, the question also asks whether the fee was received.
        assertEquals("您确定已经完成相应工作,\n并且收到相应费用了么?", notice());
        host.tap("textViewResultRight");
        assertEquals("操作成功", host.lastToast());
        assertTrue(host.current() instanceof SimpleBackActivity);
        // The finished order leaves the worker's unhandled list and heads the handled one.
        assertEquals("未处理 ( 4 )|已处理 ( 4 )", tabs());
        assertFalse(rows(0).contains("矿泉水配送"));
        assertTrue(rows(1).startsWith("矿泉水配送 已完成|"));
        refresh();
        assertTrue(rows(1).contains("矿泉水配送 已完成|"));
    }

    @Test
    public void assignWithoutPickOrConfirmSendsNothing() {
        managerOpens("relativeLayoutBaoxiu");
        host.tap("[0] iv_title");
        // The first tap opens the picker; the second submits with nobody picked and is refused
        // with a message and no dialog.
        host.tap("buttonAction");
        host.tap("buttonAction");
        assertEquals("请选择工作人员", host.lastToast());
        assertNull(host.dialog());
        host.tap("[2] item_RadioImg");
        host.tap("buttonAction");
        // Cancelling closes the notice and stays on the picker. The refreshed tabs then show
        // nothing was sent: 12 and 2, with the first event still unassigned.
        host.tap("textViewResultLeft");
        assertNull(host.dialog());
        assertTrue(host.current() instanceof SelectWorkeActivity);
        host.back();
        assertTrue(host.current() instanceof EventDetailActivity);
        host.back();
        refresh();
        assertEquals("未处理 ( 12 )|已处理 ( 2 )", tabs());
        assertTrue(rows(0).startsWith("门禁卡失灵 未派单|"));
    }

    @Test
    public void finishQuestionFollowsPayTypeAndManagerFinishesAssignedEvent() {
        login(WORKER, PASSWORD);
        // Unlike the cash-on-delivery order, these ask no fee question, and each is cancelled so
        // the orders stay open.
        for (String name : new String[] {"精洗打蜡", "家电搬运"}) {
            host.tap(name);
            host.tap("buttonAction");
            assertEquals("您确定已经完成工作了吗?", notice());
            host.tap("textViewResultLeft");
            host.back();
        }
        host.finishAll();
        managerOpens("relativeLayoutBaoxiu");
        host.tap("已处理");
        // From the handled tab, a manager can finish an event already assigned to a worker; the
        // confirm dialog opens over the detail screen.
        host.tap("卧室天花板掉灰");
        assertEquals("完成工作", buttonText(R.id.buttonAction));
        host.tap("buttonAction");
        assertTrue(host.current() instanceof EventDetailActivity);
        assertEquals("您确定已经完成工作了吗?", notice());
        host.tap("textViewResultRight");
        assertEquals("操作成功", host.lastToast());
        assertTrue(host.current() instanceof SimpleBackActivity);
        refresh();
        assertTrue(rows(1).contains("卧室天花板掉灰 已完成|"));
    }

    @Test
    public void backFromDetailReturnsCancelAndMovesNothing() {
        managerOpens("relativeLayoutBaoxiu");
        String tabs = tabs(), undo = rows(0), done = rows(1);
        host.tap("[0] iv_title");
        Activity detail = host.current();
        host.back();
        // Leaving the detail by back returns the cancel result, and the list moves no row on it.
        assertEquals(Constants.RESULT_CODE_CANCEL, shadowOf(detail).getResultCode());
        assertTrue(host.current() instanceof SimpleBackActivity);
        assertEquals(tabs, tabs());
        assertEquals(undo, rows(0));
        assertEquals(done, rows(1));
    }

    @Test
    public void actionAfterLoginElsewhereOpensLogin() throws Exception {
        managerOpens("relativeLayoutShenqing");
        host.tap("装修申请");
        loginElsewhere(MANAGER, PASSWORD);
        // The set-invalid action is confirmed after the session was taken, so it is refused and
        // the login screen opens.
        host.tap("buttonSetValid");
        host.tap("textViewResultRight");
        assertEquals("账号异地登录,需要重新登录", host.lastToast());
        assertTrue(host.current() instanceof LoginActivity);
    }

    private void managerOpens(String tile) {
        login(MANAGER, PASSWORD);
        host.tap(tile);
    }

    private String notice() {
        // Throws a NullPointerException when no dialog is open, since host.dialog() then gives
        // null.
        return ((TextView) host.dialog().findViewById(R.id.textViewNotify)).getText().toString();
    }

    /** The tab's rows as shown, "title status|" each. */
    private String rows(int tab) {
        // Draws every item through the adapter's getView instead of reading the list's child
        // views, so loaded rows that are not laid out are included.
        ListView l = list(tab);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            View v = l.getAdapter().getView(i, null, l);
            s.append(((TextView) v.findViewById(R.id.iv_title)).getText()).append(' ')
                    .append(((TextView) v.findViewById(R.id.iv_text_status)).getText()).append('|');
        }
        return s.toString();
    }

    /** Pulls both tabs to refresh, so that they show the server's lists. */
    private void refresh() {
        // Both tabs are refreshed before a single pump, so each reloads page one from the server.
        listTab(0).onRefresh();
        listTab(1).onRefresh();
        host.pump();
    }
}
