/*
 * Base class for Robolectric tests that drive real activities against a stub HTTP server. Before
 * each test, setup reads the seed JSON, lets a subclass edit it in prepare, writes it to a
 * temporary file and starts the server on that file. serve can restart the server on new data
 * during a test, and teardown stops it. The view and dialog helpers act and then idle the main
 * looper. The await helpers poll until a reply's effect, a toast or a started activity appears.
 */
package com.pelronor.android.ui.hgsbt;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pelronor.android.util.DateUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Runs each test against a fresh server stand-in whose data is the seed plus what the test adds,
 * and lets a test wait for the replies that arrive on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Computed once with the same "yyyy" pattern the query screens use for their first load, so
     * rows added for YEAR match the year those screens ask for first.
     */
    static final String YEAR = DateUtils.format(new Date(), "yyyy");

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    File dataFile;
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // The seed is read fresh from the working directory for every test, so edits one test
        // makes never carry over to the next.
        JSONObject data = new JSONObject(new String(
                Files.readAllBytes(new File("stubs/server/data.json").toPath()), StandardCharsets.UTF_8));
        // No update is offered unless a test asks for one.
        data.getJSONObject("update").put("version", "1.0");
        // prepare runs before the data are written, so a subclass's edits are in place when the
        // server first starts.
        prepare(data);
        dataFile = folder.newFile("data.json");
        serve(data);
    }

    /** (Re)starts the server on these data. */
    void serve(JSONObject data) throws Exception {
        // The old server is stopped first, so two servers never run on the same file at once.
        if (server != null) {
            server.stop();
        }
        Files.write(dataFile.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(dataFile);
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Changes the server's data before it starts. */
    void prepare(JSONObject data) throws Exception {
    }

    static void addRow(JSONObject data, String method, String owner, String year, String first)
            throws Exception {
        // Each row has five columns and only the first varies, so tests can tell rows apart by it.
        data.getJSONArray("records").put(new JSONObject().put("method", method).put("owner", owner)
                .put("year", year).put("columns", new JSONArray(new String[] {
                        first, "b", "c", "d", "e" })));
    }

    JSONObject savedData() throws Exception {
        // Reads the file back rather than any JSONObject held in memory, so it shows whatever has
        // been written to the file since serve.
        return new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls for at most 10 seconds before failing the test.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Idling runs the callbacks posted to the main looper, where replies arrive. The sleep
            // gives server and network threads time between checks.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Waits for the next toast and returns its text. */
    static String awaitToast(Runnable action) throws InterruptedException {
        // Counting the toasts before the action means an earlier toast cannot satisfy the wait.
        final int before = ShadowToast.shownToastCount();
        action.run();
        await(() -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the activity has started another one, and returns its intent. */
    static Intent awaitStarted(Activity activity) throws InterruptedException {
        // peek only looks, so the loop can poll without consuming anything. The get below then
        // removes the intent, so a second call waits for a later start.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        // The view must exist in the activity's layout. After the click, the looper is idled so
        // work the listener posted runs before the test continues.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets the date on the picker just opened and confirms it. */
    static void pickDate(int year, int month, int day) {
        // Throws ClassCastException unless the latest dialog is a DatePickerDialog. As in
        // DatePicker, month is zero-based.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a dialog of that type has been shown. */
    static boolean shown(Class<? extends Dialog> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog)) {
                return true;
            }
        }
        return false;
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup drives the activity through create, start and resume, so the first query in
        // onCreate has been sent by the time this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Logs in on the login screen and returns the home screen the reply leads to. */
    static <T extends Activity> T login(String userName, String password, Class<T> home)
            throws InterruptedException {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.userName, userName);
        type(login, R.id.passwd, password);
        click(login, R.id.btnLogin);
        // The home screen is built from the very intent the login screen started, so the extras it
        // carries reach the details tabs as in the app.
        Intent intent = awaitStarted(login);
        return start(home, intent);
    }
}
