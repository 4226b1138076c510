/*
 * Walks the login and registration screens against the served data. A known person logs in to the
 * main host, refused inputs keep the login screen open, the remember box carries the user name to
 * the next start, and a new person registers and then logs in with the card number as password.
 * PERSON and text are shared with the other test classes. The last test feeds replies straight
 * into the two registration callbacks to check how an unreadable reply is handled.
 */
package com.pelronor.android.ui.hgsbt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pelronor.android.ui.hgsbt.codes.SessionManager;
import com.pelronor.core.net.HttpTaskCallback;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A person logs in, or registers and then logs in. */
public class LoginTest extends AppTest {
    /**
     * Id-card number used as the user name. Logging in with it sets the person id P0001, which the
     * other test classes rely on.
     */
    static final String PERSON = "370102198001011234";

    static String text(android.app.Activity activity, int id) {
        // The view with this id must be a TextView or the cast fails.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void personLogsInAndSeesDetails() throws Exception {
        MainActivity main = login(PERSON, "123456", MainActivity.class);
        // Tab "0" of the host is the person's details screen, already started once login has
        // finished.
        UserActivity user = (UserActivity) main.getLocalActivityManager().getActivity("0");
        assertEquals("张三", text(user, R.id.user_name));
        assertEquals(PERSON, text(user, R.id.user_idcard));
        assertEquals("男", text(user, R.id.user_sex));
        // Login also stores the person id in SessionManager; the survey sends the same id as
        // aac001.
        assertEquals("P0001", SessionManager.getPersonId());
    }

    @Test
    public void enterInPasswordFieldLogsIn() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.userName, PERSON);
        type(login, R.id.passwd, "123456");
        // An Enter press on the password field, sent as key down then key up, must start the login
        // just as the button does.
        login.passwordField.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        login.passwordField.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // Awaited, because the main host is only started after the server replies.
        assertEquals(MainActivity.class.getName(), awaitStarted(login).getComponent().getClassName());
    }

    @Test
    public void refusedLoginsStayOnTheLoginScreen() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.passwd, "123456");
        // An empty user name is reported before the password is looked at.
        click(login, R.id.btnLogin);
        assertEquals("请输入用户名", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        type(login, R.id.userName, PERSON);
        type(login, R.id.passwd, "");
        click(login, R.id.btnLogin);
        assertEquals("请输入密码", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Neither empty-field refusal sent a request: no dialog of any kind, not even the progress
        // dialog, has been shown.
        assertNull("no request was sent", ShadowDialog.getLatestDialog());

        type(login, R.id.passwd, "wrong1");
        // A wrong password gets the server's refusal toast, with no next screen and the login
        // screen still open.
        assertEquals("用户名或密码错误", awaitToast(() -> click(login, R.id.btnLogin)));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void rememberKeepsTheUserNameForTheNextStart() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.userName, PERSON);
        type(login, R.id.passwd, "123456");
        ((CheckBox) login.findViewById(R.id.isRemember)).setChecked(true);
        click(login, R.id.btnLogin);
        awaitStarted(login);
        LoginActivity next = Robolectric.setupActivity(LoginActivity.class);
        assertEquals(PERSON, text(next, R.id.userName));
        assertTrue(((CheckBox) next.findViewById(R.id.isRemember)).isChecked());
    }

    @Test
    public void personRegistersThenLogsIn() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, R.id.login_regist);
        // The check screen is started from the intent the login screen queued, so any extras it
        // carries are passed on.
        RegistrationActivity check = start(RegistrationActivity.class,
                shadowOf(login).getNextStartedActivity());
        type(check, R.id.regist_id, "370102199002023456");
        type(check, R.id.regist_name, "李四");
        type(check, R.id.regist_cardnum, "SB0002");
        // Id, name and card number are checked with the server first. Only on a match is
        // RegisterActivity started, and it shows the name and id card it was given.
        click(check, R.id.regist_next_1);
        RegisterActivity register = start(RegisterActivity.class, awaitStarted(check));
        assertEquals("李四", text(register, R.id.regist_username));
        assertEquals("370102199002023456", text(register, R.id.regist_idcard));
        type(register, R.id.regist_phonenum, "13800000000");
        click(register, R.id.regist_next_1);
        // Registering asks for confirmation; the positive button leads back to the login screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        Intent back = awaitStarted(register);
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());

        // The new account's password is the card number entered in the first step.
        MainActivity main = login("370102199002023456", "SB0002", MainActivity.class);
        UserActivity user = (UserActivity) main.getLocalActivityManager().getActivity("0");
        assertEquals("李四", text(user, R.id.user_name));
    }

    @Test
    public void unknownPersonIsRefusedRegistration() throws Exception {
        RegistrationActivity check = Robolectric.setupActivity(RegistrationActivity.class);
        type(check, R.id.regist_id, "370102199002023456");
        type(check, R.id.regist_name, "王五");
        type(check, R.id.regist_cardnum, "SB0002");
        // The name does not match the id on record, so the not-found toast appears and no next
        // screen starts.
        assertEquals("未查询到您的参保信息", awaitToast(() -> click(check, R.id.regist_next_1)));
        assertNull(shadowOf(check).getNextStartedActivity());
    }

    @Test
    public void unreadableRegistrationRepliesCloseTheDialogAndSaySo() throws Exception {
        RegistrationActivity check = Robolectric.setupActivity(RegistrationActivity.class);
        // The callbacks are built by hand and fed replies directly, with no network. onStart is
        // called first, as a real request would do, and onSuccess then gets a body of the wrong
        // shape. Each callback must close its screen's progress dialog and report the failure.
        RegistrationResultCallback checked = new RegistrationResultCallback(check);
        checked.onStart();
        checked.onSuccess("[{}]");
        assertFalse(check.progressDialog.isShowing());
        assertEquals(HttpTaskCallback.REPLY_ERROR_MESSAGE, ShadowToast.getTextOfLatestToast());
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        RegisterRequestCallback registered = new RegisterRequestCallback(register);
        registered.onStart();
        registered.onSuccess("<html>");
        assertFalse(register.progressDialog.isShowing());
        assertNull(shadowOf(register).getNextStartedActivity());
        // One toast per unreadable reply, and the register callback also starts no next screen.
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
