/*
 * Checks the profile screen and what it starts: logout, the password and name forms, and refusals
 * after a second login takes the session. Most tests reach the profile through profile(), act
 * through host, and then check toasts, the current screen and AppContext's login user.
 * loginElsewhere shows what the server now holds. Form checks are told apart from server checks by
 * counting shown dialogs: a refusal with no new dialog came before any request.
 */
package com.dravotor.property.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravotor.property.manager.ui.LauncherActivity;
import com.dravotor.property.manager.ui.LoginActivity;
import com.dravotor.property.manager.ui.MainActivity;
import com.dravotor.property.manager.ui.ModifyNameActivity;
import com.dravotor.property.manager.ui.ModifyPwdActivity;
import com.dravotor.property.manager.ui.OperationResultActivity;
import com.dravotor.property.manager.ui.ProfileActivity;
import com.igexin.sdk.PushManager;

import java.io.IOException;
import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Profile and log out, change password, change name, session taken elsewhere, result screen. */
public class ProfileTest extends AppTest {

    @Test
    public void profileShowsUserAndLogoutReturnsToLogin() {
        profile();
        assertEquals("王经理", text(R.id.login_name));
        assertEquals(MANAGER, text(R.id.textViewPhone));
        // Logout ends the login, turns push off and returns to the login screen. The later launch
        // also goes to login, so the saved user was cleared.
        host.tap("logout_button");
        assertEquals("注销成功", host.lastToast());
        assertFalse(AppContext.getInstance().isLogin());
        assertFalse(PushManager.getInstance().isPushTurnedOn(AppContext.getInstance()));
        assertTrue(host.current() instanceof LoginActivity);
        host.finishAll();
        host.start(LauncherActivity.class, null);
        host.advance(3);
        assertTrue(host.current() instanceof LoginActivity);
    }

    @Test
    public void failedLogoutKeepsTheLogin() {
        profile();
        // With the server stopped, the logout fails: the message is shown, the login and the
        // screen stay, and no dialog is left open.
        server.stop();
        host.tap("logout_button");
        assertEquals("网络问题", host.lastToast());
        assertTrue(AppContext.getInstance().isLogin());
        assertTrue(host.current() instanceof ProfileActivity);
        assertNull(host.dialog());
    }

    @Test
    public void passwordFormIsCheckedBeforeSending() throws IOException {
        profile();
        host.tap("linearLayoutPwd");
        assertTrue(host.current() instanceof ModifyPwdActivity);
        // Shown dialogs are counted here so the form checks below can be proved to run without a
        // wait dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        // Fields are checked in order, and any field shorter than six characters is refused,
        // followed by a check that the two new passwords match. So 12345 fails on the old field,
        // 65432 on the new one, and an empty confirm on the third, while 654321 passes the length
        // check.
        changePassword("12345", "654321", "654321");
        assertEquals("旧密码长度不能为空且大于六位", host.lastToast());
        changePassword(PASSWORD, "65432", "654321");
        assertEquals("新密码长度不能为空且大于六位", host.lastToast());
        changePassword(PASSWORD, "654321", "");
        assertEquals("确认新密码长度不能为空且大于六位", host.lastToast());
        changePassword(PASSWORD, "654321", "654322");
        assertEquals("两次输入的新密码不一样", host.lastToast());
        assertEquals("no wait dialog", dialogs, ShadowDialog.getShownDialogs().size());
        assertTrue(host.current() instanceof ModifyPwdActivity);
        // The server still accepts the old password, so none of the refused forms changed it.
        assertTrue(loginElsewhere(MANAGER, PASSWORD).contains("\"code\":200"));
    }

    @Test
    public void passwordChangeNeedsTheOldOneAndTakesEffect() {
        profile();
        host.tap("linearLayoutPwd");
        // A wrong old password passes the form but is refused by the server; its message is shown
        // and the form stays open.
        changePassword("111111", "654321", "654321");
        assertEquals("原密码错误", host.lastToast());
        assertTrue(host.current() instanceof ModifyPwdActivity);
        changePassword(PASSWORD, "654321", "654321");
        assertEquals("修改成功", host.lastToast());
        assertTrue(host.current() instanceof ProfileActivity);
        // After the change, the old password is refused and the new one logs in.
        host.finishAll();
        login(MANAGER, PASSWORD);
        assertEquals("用户名或密码错误", host.lastToast());
        login(MANAGER, "654321");
        assertTrue(host.current() instanceof MainActivity);
    }

    @Test
    public void nameChangeIsCheckedSavedAndShown() throws IOException {
        profile();
        host.tap("linearLayoutName");
        assertTrue(host.current() instanceof ModifyNameActivity);
        int dialogs = ShadowDialog.getShownDialogs().size();
        // Two spaces count as empty, so the name is refused with no wait dialog.
        host.type("login_name", "  ");
        host.tap("submit_button");
        assertEquals("姓名不能为空", host.lastToast());
        assertEquals("no wait dialog", dialogs, ShadowDialog.getShownDialogs().size());
        host.type("login_name", "王主管");
        host.tap("submit_button");
        // A valid name brings up a wait dialog while it is sent. Afterwards the profile, the
        // stored login user and the server's record all carry the new name.
        assertTrue(ShadowDialog.getShownDialogs().size() > dialogs);
        assertEquals("修改成功", host.lastToast());
        assertTrue(host.current() instanceof ProfileActivity);
        assertEquals("王主管", text(R.id.login_name));
        assertEquals("王主管", AppContext.getInstance().getLoginUser().getRealName());
        assertTrue(loginElsewhere(MANAGER, PASSWORD).contains("\"realName\":\"王主管\""));
    }

    @Test
    public void submitAfterLoginElsewhereAsksToLogInAgain() throws IOException {
        profile();
        host.tap("linearLayoutPwd");
        // The session is taken before valid fields are submitted, so only the server refuses, and
        // the app opens the login screen.
        loginElsewhere(MANAGER, PASSWORD);
        changePassword(PASSWORD, "654321", "654321");
        assertEquals("账号异地登录,需要重新登录", host.lastToast());
        assertTrue(host.current() instanceof LoginActivity);
    }

    @Test
    public void resultScreenBindsItsViews() throws Exception {
        host.start(OperationResultActivity.class, null);
        // Each pair names a private field and the view id it must hold. Reflection reads the field
        // and checks that it is that very view, not merely non-null.
        Object[][] bound = {{"submitButton", R.id.submit_button}, {"imageViewResult", R.id.imageViewResult}, {"textViewResult", R.id.textViewResult}};
        for (Object[] b : bound) {
            Field f = OperationResultActivity.class.getDeclaredField((String) b[0]);
            f.setAccessible(true);
            assertNotNull(f.get(host.current()));
            assertSame(host.current().findViewById((Integer) b[1]), f.get(host.current()));
        }
        assertEquals("失败or成功", text(R.id.title_text));
    }

    private void profile() {
        login(MANAGER, PASSWORD);
        host.tap("imageButtonProfile");
        assertTrue(host.current() instanceof ProfileActivity);
    }

    private void changePassword(String old, String password, String again) {
        host.type("textViewPwdOld", old);
        host.type("textViewPwdNew", password);
        host.type("textViewPwdNew2", again);
        host.tap("submit_button");
    }
}
