/*
 * Base for the app tests. Before each test it starts a StubApiServer and an AppHost pointed at
 * that server's API address; after each test it closes all screens and stops the server. The
 * helpers drive the app as a user would: logging in, reading text off the current screen, and
 * finding the two event-list tabs inside the SimpleBackActivity container. Test classes extend it
 * and use the MANAGER and WORKER accounts.
 */
package com.dravotor.property.manager;

import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dravotor.property.manager.ui.LoginActivity;
import com.dravotor.property.manager.ui.fragment.EventListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.StubApiServer;
import stubstart.AppHost;

/**
 * Runs the app in the host against a fresh stub server, as a person would use it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final String MANAGER = "13800000001";
    protected static final String WORKER = "13800000002";
    protected static final String PASSWORD = "123456";

    protected StubApiServer server;
    protected AppHost host;

    @Before
    public void startApp() throws IOException {
        // Port 0 lets the system pick a free port, so every test gets its own fresh server.
        server = StubApiServer.start(0);
        host = new AppHost(server.apiUrl());
    }

    @After
    public void stopApp() {
        host.finishAll();
        server.stop();
    }

    /** Logs in on the login screen; the app then opens the user's first screen. */
    protected void login(String mobile, String password) {
        // Clearing the first-start flag keeps the guide screen out of the way.
        AppContext.setFristStart(false);
        host.start(LoginActivity.class, null);
        host.type("login_phone", mobile);
        host.type("login_password", password);
        host.tap("login_button");
        // Gives the login reply and the next screen time to arrive before the test reads anything.
        host.advance(2);
    }

    /** The text of a view on the current screen. */
    protected String text(int id) {
        return ((TextView) host.current().findViewById(id)).getText().toString();
    }

    /** The text of an ImageBt button on the current screen. */
    protected String buttonText(int id) {
        return ((TextView) host.current().findViewById(id).findViewById(R.id.tv)).getText().toString();
    }

    /** The list of a tab (0 未处理, 1 已处理) of the event lists on screen. */
    protected EventListFragment listTab(int tab) {
        // The event-list screen's container holds the pager fragment, whose child fragments are
        // the tab lists in tab order.
        return (EventListFragment) ((FragmentActivity) host.current()).getSupportFragmentManager()
                .findFragmentById(R.id.container).getChildFragmentManager().getFragments().get(tab);
    }

    protected ListView list(int tab) {
        return listTab(tab).getView().findViewById(R.id.listview);
    }

    /** The same account logs in from another device, which ends the app's session; returns the server's answer. */
    protected String loginElsewhere(String mobile, String password) throws IOException {
        // Posts directly to the server's login path from outside the app, so the server changes
        // that account's session while the app still holds its old one.
        HttpURLConnection c = (HttpURLConnection) new URL(String.format(server.apiUrl(), "lm/login.htm")).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("username=" + mobile + "&password=" + password).getBytes(StandardCharsets.UTF_8));
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The two tab titles of the event lists on screen, "未处理 ( n )|已处理 ( n )". */
    protected String tabs() {
        ViewGroup strip = (ViewGroup) host.current().findViewById(R.id.pager_tabstrip);
        // The strip's first two children are the two tabs; their trimmed titles are joined with |.
        return ((TextView) strip.getChildAt(0)).getText().toString().trim() + "|" + ((TextView) strip.getChildAt(1)).getText().toString().trim();
    }
}
