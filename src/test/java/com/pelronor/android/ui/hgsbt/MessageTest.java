/*
 * Covers what reaches the person's main host after login. Push broadcasts set the unread mark and
 * fill the message tab, and the update check offers, forces or skips a newer version. serveUpdate
 * changes the update entry in the served data before each login, so the check made after login
 * sees it. push and awaitUpdateDialog are shared steps.
 */
package com.pelronor.android.ui.hgsbt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.android.pushservice.PushManager;
import com.pelronor.android.ui.ConfirmDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Push messages and the unread mark, and the update check. */
public class MessageTest extends AppTest {
    /**
     * Sets the version and force flag on the update object of the current data and serves all of
     * it again.
     */
    void serveUpdate(String version, String force) throws Exception {
        JSONObject data = savedData();
        data.getJSONObject("update").put("version", version).put("force", force);
        serve(data);
    }

    static void push(String title, String content) {
        // Sends the message broadcast and then idles the main looper, so any registered receiver
        // has run before the test looks at the mark.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(PushManager.ACTION_MESSAGE)
                .putExtra("title", title).putExtra("content", content));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ConfirmDialog awaitUpdateDialog() throws InterruptedException {
        // Waits until some ConfirmDialog is shown, then takes it to be the latest dialog.
        await(() -> shown(ConfirmDialog.class));
        return (ConfirmDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void pushMessageShowsTheMarkUntilItIsRead() throws Exception {
        MainActivity main = login(LoginTest.PERSON, "123456", MainActivity.class);
        View mark = main.findViewById(R.id.iv_msg_tips);
        // The mark starts hidden and shows once messages arrive.
        assertEquals(View.GONE, mark.getVisibility());
        push("缴费提醒", "您的养老保险已到账");
        push("政策通知", "新的缴费基数已公布");
        assertEquals(View.VISIBLE, mark.getVisibility());

        click(main, R.id.main_menu3);
        // Tab "2" is the message list opened by the third menu item.
        MessageActivity messages = (MessageActivity) main.getLocalActivityManager().getActivity("2");
        ListView list = (ListView) messages.findViewById(R.id.message_list);
        assertEquals(2, list.getAdapter().getCount());
        // Newest first: the second push is row 0.
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("政策通知", ((TextView) newest.findViewById(R.id.message_title)).getText().toString());
        assertEquals("新的缴费基数已公布",
                ((TextView) newest.findViewById(R.id.message_content)).getText().toString());

        // Reading row 0 leaves one message unread, so the mark stays. Reading row 1 clears the
        // last one and hides the mark. The looper is idled after each click so the mark update
        // runs.
        for (int i = 0; i < 2; i++) {
            list.performItemClick(null, i, list.getAdapter().getItemId(i));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, mark.getVisibility());
        }
        View read = list.getAdapter().getView(0, null, list);
        // A read row hides its unread dot with INVISIBLE, not GONE, so the row keeps its layout.
        assertEquals(View.INVISIBLE, read.findViewById(R.id.message_unread).getVisibility());
    }

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        // Force "0" makes the update optional, so the dialog keeps its negative button.
        serveUpdate("1.1", "0");
        MainActivity main = login(LoginTest.PERSON, "123456", MainActivity.class);
        ConfirmDialog dialog = awaitUpdateDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialog_negative).getVisibility());
        dialog.findViewById(R.id.dialog_positive).performClick();
        // Confirming downloads the package and starts an ACTION_VIEW intent with the APK MIME
        // type. The file it points to must match the served file byte for byte.
        Intent install = awaitStarted(main);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(Arrays.equals(Files.readAllBytes(new File("stubs/server/files/hgsbt-1.1.apk").toPath()),
                Files.readAllBytes(new File(install.getData().getPath()).toPath())));
    }

    @Test
    public void forcedUpdateCannotBeDeclined() throws Exception {
        // Force "1" hides the negative button and makes the dialog not cancelable, so Back can't
        // dismiss it either.
        serveUpdate("1.0.1", "1");
        login(LoginTest.PERSON, "123456", MainActivity.class);
        Dialog dialog = awaitUpdateDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_negative).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void versionNotNewerShowsNothing() throws Exception {
        serveUpdate("1.0", "0");
        MainActivity main = login(LoginTest.PERSON, "123456", MainActivity.class);
        // When nothing is shown there is no event to wait for, so the test waits 1.5 s of real
        // time for the check to finish before asserting that no dialog appeared.
        long end = System.currentTimeMillis() + 1500;
        await(() -> System.currentTimeMillis() > end);
        assertFalse(shown(ConfirmDialog.class));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
