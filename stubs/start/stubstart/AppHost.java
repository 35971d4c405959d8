// A stand-in for the device: hosts the app's activities under Robolectric as a stack, like a phone's task,
// for the app's tests and for a person at a terminal (main: type commands, see each screen as text).
package stubstart;

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.*;
import android.widget.*;
import com.dravotor.property.manager.api.URLs;
import com.dravotor.property.manager.tools.http.ApiHttpClient;
import com.dravotor.property.manager.ui.LauncherActivity;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Predicate;
import java.util.regex.*;
import javax.sound.sampled.*;
import org.junit.Test;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import stubserver.StubApiServer;

public class AppHost {
    /** One activity on the stack; caller and startIntent are set when it was started for a result. */
    private static class Entry {
        ActivityController<? extends Activity> controller;
        Activity activity, caller;
        Intent startIntent;
        boolean resumed = true;
    }

    private final List<Entry> stack = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private final ThreadPoolExecutor http = new ThreadPoolExecutor(4, 4, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    private Activity anyActivity; // Robolectric's log of started activities is global: any activity's shadow reads it
    private Intent lastExternal;
    private boolean externalShown = true;
    private Toast toastShown;

    public AppHost(String apiUrl) {
        URLs.API_URL = apiUrl;
        RuntimeEnvironment.setQualifiers("+h2000dp"); // a tall screen, so that a list shows a page of rows without scrolling
        http.allowCoreThreadTimeOut(true);
        ApiHttpClient.getHttpClient().setThreadPool(http);
        ShadowMediaPlayer.setMediaInfoProvider(ds -> { // the voice download lands in the cache dir as a temp file
            File[] files = app.getCacheDir().listFiles();
            for (File f : files == null ? new File[0] : files) {
                if (!DataSource.toDataSource(f.getAbsolutePath()).equals(ds)) continue;
                try {
                    AudioFileFormat format = AudioSystem.getAudioFileFormat(f);
                    return new MediaInfo((int) (format.getFrameLength() * 1000L / format.getFormat().getFrameRate()), 0);
                } catch (Exception e) { return null; }
            }
            return null;
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Activity start(Class<? extends Activity> cls, Intent intentOrNull) {
        push((Class) cls, intentOrNull, null);
        pump();
        return current();
    }

    public Activity current() { return stack.isEmpty() ? null : stack.get(stack.size() - 1).activity; }

    /**
     * Runs the app until, for 300 ms, the main looper had nothing to run, no activity came or went and no request was out.
     * A busy looper ends it after 10 s; a request out keeps it waiting (the HTTP client's timeouts end a hung one).
     */
    public void pump() {
        long start = System.currentTimeMillis(), lastBusy = start;
        boolean requestOut = false;
        while (System.currentTimeMillis() - lastBusy < 300 && (requestOut || System.currentTimeMillis() - start < 10_000)) {
            ShadowLooper looper = shadowOf(Looper.getMainLooper());
            boolean busy = !looper.isIdle();
            looper.idle();
            requestOut = http.getActiveCount() > 0 | !http.getQueue().isEmpty() | requestRunning();
            busy |= handleActivities() | requestOut;
            if (busy) lastBusy = System.currentTimeMillis();
            try { Thread.sleep(15); } catch (InterruptedException e) { Thread.currentThread().interrupt(); return; }
        }
    }

    /** True while any thread (e.g. of a fresh AsyncHttpClient) is running an HTTP request. */
    private static boolean requestRunning() {
        return Thread.getAllStackTraces().values().stream().anyMatch(trace -> Arrays.stream(trace)
                .anyMatch(f -> f.getClassName().equals("com.loopj.android.http.AsyncHttpRequest")));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private boolean handleActivities() {
        boolean changed = false;
        for (IntentForResult next; (next = nextStarted()) != null; changed = true) {
            Class cls = appActivity(next.intent);
            // An intent for one of the app's own activity classes is pushed onto the stack. Any
            // other intent is only recorded, and screen() prints it once. On a device another app
            // would come to the front and the current activity would pause; here nothing opens and
            // the current activity keeps running as before.
            if (cls != null) push(cls, next.intent, next.requestCode >= 0 ? current() : null);
            else { lastExternal = next.intent; externalShown = false; }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            if (!e.activity.isFinishing()) continue;
            stack.remove(i);
            e.controller.close();
            if (e.caller != null && !e.caller.isDestroyed()) // as on a device: the result, then the caller resumes
                shadowOf(e.caller).receiveResult(e.startIntent, shadowOf(e.activity).getResultCode(), shadowOf(e.activity).getResultIntent());
            changed = true;
        }
        Entry top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (top != null && !top.resumed) { top.controller.resume(); top.resumed = changed = true; }
        return changed;
    }

    /** Robolectric logs every start (by an activity or the application) twice, with and without its request code. */
    private IntentForResult nextStarted() {
        IntentForResult next = anyActivity == null ? null : shadowOf(anyActivity).getNextStartedActivityForResult();
        Intent plain = shadowOf(app).getNextStartedActivity();
        return next != null ? next : plain == null ? null : new IntentForResult(plain, -1);
    }

    private Class<?> appActivity(Intent intent) {
        if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app.getPackageName())) return null;
        try {
            Class<?> cls = Class.forName(intent.getComponent().getClassName(), false, getClass().getClassLoader());
            return Activity.class.isAssignableFrom(cls) ? cls : null;
        } catch (ClassNotFoundException e) { return null; }
    }

    private <T extends Activity> void push(Class<T> cls, Intent intent, Activity caller) {
        Entry top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        // A covered activity is only paused here and later resumed. On a device, an activity fully
        // covered by another also gets onStop, and then onRestart and onStart before onResume when
        // it shows again.
        if (top != null && top.resumed) { top.controller.pause(); top.resumed = false; }
        Entry e = new Entry();
        e.controller = intent == null ? Robolectric.buildActivity(cls) : Robolectric.buildActivity(cls, intent);
        e.activity = anyActivity = e.controller.setup().get();
        e.caller = caller;
        e.startIntent = intent;
        stack.add(e);
    }

    public void advance(long seconds) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
        pump();
    }

    public void type(String idName, String text) {
        View v = find(x -> idName.equals(idName(x)));
        if (!(v instanceof TextView)) throw new IllegalArgumentException("no text field '" + idName + "' on " + title());
        ((TextView) v).setText(text);
        pump();
    }

    /** A leading "[n] " (as screen() shows list rows) looks only in row n of a list or grid. */
    public void tap(String idNameOrText) {
        Matcher m = Pattern.compile("(?:\\[(\\d+)\\]\\s*)?(.+)").matcher(idNameOrText.trim());
        if (!m.matches()) throw new IllegalArgumentException("tap what?");
        int row = m.group(1) == null ? -1 : Integer.parseInt(m.group(1));
        String key = m.group(2);
        Predicate<View> inRow = x -> row < 0 || row(x) == row;
        View v = find(x -> key.equals(idName(x)) && inRow.test(x));
        if (v == null) v = find(x -> x instanceof TextView && ((TextView) x).getText().toString().equals(key) && inRow.test(x));
        if (v == null) v = find(x -> x instanceof TextView && ((TextView) x).getText().toString().contains(key) && inRow.test(x));
        if (v == null) throw new IllegalArgumentException("nothing to tap named or showing '" + idNameOrText + "' on " + title());
        View clicked = v;
        for (View c = v; c.getParent() instanceof View; c = (View) c.getParent()) {
            if (c.hasOnClickListeners()) { clicked = c; break; } // e.g. an image in a grid row with its own listener
            if (c.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) c.getParent();
                int position = list.getPositionForView(c);
                list.performItemClick(c, position, list.getAdapter().getItemId(position));
                pump();
                return;
            }
        }
        while (!clicked.isClickable() && clicked.getParent() instanceof View) clicked = (View) clicked.getParent();
        (clicked.isClickable() ? clicked : v).performClick();
        pump();
    }

    /** Flings the list on screen to its end: the list tells its scroll listener that the scroll stopped there, then shows the rows it loaded. */
    public void scroll() {
        AbsListView list = (AbsListView) find(x -> x instanceof AbsListView);
        if (list == null) throw new IllegalArgumentException("no list on " + title());
        list.setSelection(list.getCount() - 1);
        // The list is only moved by setSelection, with no touch fling. So the scroll listener
        // never hears SCROLL_STATE_FLING or SCROLL_STATE_TOUCH_SCROLL, only the single idle call
        // below.
        pump();
        ((AbsListView.OnScrollListener) ReflectionHelpers.getField(list, "mOnScrollListener"))
                .onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        pump();
        list.setSelection(list.getCount() - 1);
        pump();
    }

    /** Pulls the list on screen down: its SwipeRefreshLayout calls its refresh listener. */
    public void refresh() {
        View layout = find(x -> x instanceof SwipeRefreshLayout);
        if (layout == null) throw new IllegalArgumentException("nothing to refresh on " + title());
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(layout, "mListener")).onRefresh();
        pump();
    }

    public void back() {
        Dialog d = dialog();
        if (d == null && current() == null) throw new IllegalStateException("no activity is showing");
        if (d != null) d.onBackPressed();
        else current().onBackPressed();
        pump();
    }

    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) if (shown.get(i).isShowing()) return shown.get(i);
        return null;
    }

    public String lastToast() { return ShadowToast.getTextOfLatestToast(); }

    /** The current screen as text: "id: text" lines ("-" for no id), "[n] " before those in row n of a list or grid. */
    public String screen() {
        StringBuilder out = new StringBuilder("== " + title() + "\n");
        if (current() != null) describe(current().getWindow().getDecorView(), "", out);
        if (dialog() != null) describe(dialog().getWindow().getDecorView(), "", out.append("dialog:\n"));
        if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != toastShown) {
            toastShown = ShadowToast.getLatestToast();
            out.append("toast: ").append(lastToast()).append('\n');
        }
        if (!externalShown) {
            externalShown = true;
            out.append("external: ").append(lastExternal.getAction()).append(' ').append(lastExternal.getDataString()).append('\n');
        }
        return out.toString();
    }

    public void finishAll() {
        while (!stack.isEmpty()) stack.remove(stack.size() - 1).controller.close();
    }

    private String title() { return current() == null ? "(no activity)" : current().getClass().getSimpleName(); }

    /** Text views with their text (an empty field with its hint in brackets), and tappable images with an id. */
    private void describe(View v, String row, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        String text = null;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            text = t.getText().toString().trim();
            if (text.isEmpty() && v instanceof EditText && t.getHint() != null) text = "(" + t.getHint() + ")";
        } else if (!(v instanceof ViewGroup) && v.hasOnClickListeners() && idName(v) != null) {
            text = "[" + v.getClass().getSimpleName() + "]";
        }
        if (text != null && !text.isEmpty())
            out.append(row).append(idName(v) == null ? "-" : idName(v)).append(": ").append(text.replace('\n', ' ')).append('\n');
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ViewGroup g = (ViewGroup) v;
            View c = g.getChildAt(i);
            if (!offside(g, c)) describe(c, g instanceof AdapterView ? row + "[" + ((AdapterView<?>) g).getPositionForView(c) + "] " : row, out);
        }
    }

    /** A child laid out wholly left or right of its parent's shown area, like a ViewPager's other pages. */
    private static boolean offside(ViewGroup g, View c) {
        return g.getWidth() > 0 && (c.getRight() <= g.getScrollX() || c.getLeft() >= g.getScrollX() + g.getWidth());
    }

    /** The position of the list or grid row that holds v, or -1. */
    private static int row(View v) {
        for (View c = v; c.getParent() instanceof View; c = (View) c.getParent())
            if (c.getParent() instanceof AdapterView) return ((AdapterView<?>) c.getParent()).getPositionForView(c);
        return -1;
    }

    private static String idName(View v) {
        try { return v.getId() == View.NO_ID ? null : v.getResources().getResourceEntryName(v.getId()); }
        catch (RuntimeException e) { return null; }
    }

    /** The first visible view matching, in the showing dialog first, then in the current activity. */
    private View find(Predicate<View> match) {
        Dialog d = dialog();
        View found = d == null ? null : find(d.getWindow().getDecorView(), match);
        return found != null || current() == null ? found : find(current().getWindow().getDecorView(), match);
    }

    private static View find(View v, Predicate<View> match) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (match.test(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View c = ((ViewGroup) v).getChildAt(i), found = offside((ViewGroup) v, c) ? null : find(c, match);
            if (found != null) return found;
        }
        return null;
    }

    /** The interactive start: mvn -q -B test-compile exec:java -Dexec.mainClass=stubstart.AppHost -Dexec.classpathScope=test [-Dexec.args=PORT] */
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        if (args.length > 0) System.setProperty("stubstart.port", args[0]);
        Result result = JUnitCore.runClasses(Session.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1); // the app's and the HTTP library's threads would keep the JVM up
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Session {
        @Test
        public void run() throws Exception {
            StubApiServer server = StubApiServer.start(Integer.parseInt(System.getProperty("stubstart.port", "0")));
            AppHost host = new AppHost(server.apiUrl());
            try {
                System.out.println("commands: type <id> <text>, tap <id or text> (\"tap [2] <...>\": in list row 2), scroll, refresh, back, launch, wait <seconds>, quit");
                host.start(LauncherActivity.class, null);
                System.out.print(host.screen());
                BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
                for (String line; (line = in.readLine()) != null && !(line = line.trim()).equals("quit"); ) {
                    if (line.isEmpty()) continue;
                    String[] w = line.split("\\s+", 3);
                    System.out.println("> " + line);
                    try {
                        switch (w[0]) {
                            case "type": host.type(w[1], w.length > 2 ? w[2] : ""); break;
                            case "tap": host.tap(line.substring(3).trim()); break;
                            case "back": host.back(); break;
                            case "launch": host.start(LauncherActivity.class, null); break; // as its icon: over the screens showing
                            case "scroll": host.scroll(); break;
                            case "refresh": host.refresh(); break;
                            case "wait": host.advance(Long.parseLong(w[1])); break;
                            default: throw new IllegalArgumentException("unknown command: " + w[0]);
                        }
                    } catch (RuntimeException e) {
                        StackTraceElement at = Arrays.stream(e.getStackTrace())
                                .filter(f -> f.getClassName().startsWith("com.dravotor")).findFirst().orElse(null);
                        System.out.println("error: " + e + (at == null ? "" : " at " + at));
                    }
                    System.out.print(host.screen());
                }
            } finally {
                host.finishAll();
                server.stop();
            }
        }
    }
}
