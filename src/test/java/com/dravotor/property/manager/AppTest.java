package com.dravotor.property.manager;

import android.widget.TextView;

import com.dravotor.property.manager.ui.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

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
        AppContext.setFristStart(false);
        host.start(LoginActivity.class, null);
        host.type("login_phone", mobile);
        host.type("login_password", password);
        host.tap("login_button");
        host.advance(2);
    }

    /** The text of a view on the current screen. */
    protected String text(int id) {
        return ((TextView) host.current().findViewById(id)).getText().toString();
    }
}
