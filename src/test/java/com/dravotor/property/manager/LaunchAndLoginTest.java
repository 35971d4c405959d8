/*
 * Checks what the launcher opens for a first start, a saved manager, a saved worker and no saved
 * login. Also checks how the login screen handles empty fields, a wrong password, no network and
 * leaving mid-request. The first-start flag, the saved login and the cookie live in AppContext and
 * outlast host.finishAll, so a later launch sees what an earlier login stored.
 */
package com.dravotor.property.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.dravotor.property.manager.ui.GuideActivity;
import com.dravotor.property.manager.ui.LauncherActivity;
import com.dravotor.property.manager.ui.LoginActivity;
import com.dravotor.property.manager.ui.MainActivity;
import com.dravotor.property.manager.ui.SimpleBackActivity;
import com.igexin.sdk.PushManager;

import org.junit.Test;

/** Launch, guide and log in. */
public class LaunchAndLoginTest extends AppTest {

    @Test
    public void launchWithSavedManagerOpensHomeAfterFiveSeconds() {
        login(MANAGER, PASSWORD);
        // finishAll closes every screen but keeps the stored login, so the next launch starts as a
        // returning manager.
        host.finishAll();
        host.start(LauncherActivity.class, null);
        // After an advance of 3 the launcher still shows, and after 6 it has moved on to the home,
        // so its delay for a saved login falls between the two.
        host.advance(3);
        assertTrue(host.current() instanceof LauncherActivity);
        host.advance(3);
        assertTrue(host.current() instanceof MainActivity);
    }

    @Test
    public void workerGetsTheWorkOrdersFromLoginAndLaunch() {
        login(WORKER, PASSWORD);
        assertTrue(host.current() instanceof SimpleBackActivity);
        assertEquals("工作单", text(R.id.title_text));
        host.finishAll();
        host.start(LauncherActivity.class, null);
        // A saved worker is also sent to the work order list from the launcher, not to the
        // manager's home.
        host.advance(8);
        assertEquals("工作单", text(R.id.title_text));
    }

    @Test
    public void launchWithoutLoginOpensLoginScreen() {
        // Clearing the first-start flag skips the guide. With no saved login, an advance of 3
        // already reaches the login screen, unlike the saved-manager launch above.
        AppContext.setFristStart(false);
        host.start(LauncherActivity.class, null);
        host.advance(3);
        assertTrue(host.current() instanceof LoginActivity);
    }

    @Test
    public void guideShowsOnFirstStartOnlyThenLogin() {
        // Nothing is set up, so this is a first start and the launcher shows the guide.
        host.start(LauncherActivity.class, null);
        host.advance(3);
        assertTrue(host.current() instanceof GuideActivity);
        host.tap("submit_button");
        assertTrue(host.current() instanceof LoginActivity);
        // Leaving the guide clears the first-start flag, which is why the second launch goes
        // straight to login.
        assertFalse(AppContext.isFristStart());
        host.finishAll();
        host.start(LauncherActivity.class, null);
        host.advance(3);
        assertTrue(host.current() instanceof LoginActivity);
    }

    @Test
    public void loginKeepsSessionRegistersPushAndSavesUser() {
        login(MANAGER, PASSWORD);
        assertEquals("登录成功", host.lastToast());
        // The session cookie set on login is kept as the cookie property.
        assertTrue(AppContext.getInstance().getProperty("cookie").startsWith("JSESSIONID="));
        Context app = AppContext.getInstance();
        // Login also initialises push, which gives a client id, and turns push on.
        assertFalse(PushManager.getInstance().getClientid(app).isEmpty());
        assertTrue(PushManager.getInstance().isPushTurnedOn(app));
        // User type 2 is a manager, which is why the home opened is MainActivity.
        assertEquals(2, AppContext.getInstance().getLoginUser().getUserType());
        assertEquals("王经理", AppContext.getInstance().getLoginUser().getRealName());
        assertTrue(host.current() instanceof MainActivity);
    }

    @Test
    public void leavingOrLoggingInAgainBeforePushRegistersOpensAtMostOneHome() {
        AppContext.setFristStart(false);
        // Each round presses back right after the login tap. In the first round a second back
        // leaves the app, and no login sticks. In the second round login is tapped again: it must
        // end logged in with a single home, since one back then leaves no screen.
        for (boolean again : new boolean[] {false, true}) {
            host.start(LoginActivity.class, null);
            host.type("login_phone", MANAGER);
            host.type("login_password", PASSWORD);
            host.tap("login_button");
            host.back();
            if (again) host.tap("login_button");
            else host.back();
            host.advance(2);
            assertEquals(again, AppContext.getInstance().isLogin());
            if (again) host.back();
            assertNull(host.current());
        }
    }

    @Test
    public void emptyPhoneOrPasswordIsRefusedWithoutSending() {
        // Each empty field is refused with its own message and gets focus; no dialog appears, so
        // no request was started.
        login("", PASSWORD);
        assertEquals("请输入登录名", host.lastToast());
        assertTrue(host.current().findViewById(R.id.login_phone).isFocused());
        assertNull(host.dialog());
        login(MANAGER, "");
        assertEquals("请输入密码", host.lastToast());
        assertTrue(host.current().findViewById(R.id.login_password).isFocused());
        assertNull(host.dialog());
        assertFalse(AppContext.getInstance().isLogin());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        // The server's reply text is shown unchanged.
        login(MANAGER, "654321");
        assertEquals("用户名或密码错误", host.lastToast());
        assertTrue(host.current() instanceof LoginActivity);
        assertFalse(AppContext.getInstance().isLogin());
    }

    @Test
    public void withoutNetworkLoginAsksToTurnItOn() {
        ConnectivityManager cm = (ConnectivityManager) AppContext.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric's shadow reports no active network.
        shadowOf(cm).setActiveNetworkInfo(null);
        login(MANAGER, PASSWORD);
        assertEquals("请开启网络连接", host.lastToast());
        assertFalse(AppContext.getInstance().isLogin());
    }
}
