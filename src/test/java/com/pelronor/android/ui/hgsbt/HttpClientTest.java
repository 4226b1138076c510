/*
 * Checks that a login against a stopped server ends in the network-failure toast with the progress
 * dialog closed again, so a failed request leaves no dialog behind.
 */
package com.pelronor.android.ui.hgsbt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A request to a server that can't be reached ends in onFailure with a message shown. */
public class HttpClientTest extends AppTest {

    @Test
    public void unreachableServerShowsAFailureMessage() throws Exception {
        // Stopped before the activity exists, so the first request fails.
        stopServer();
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.userName, LoginTest.PERSON);
        type(login, R.id.passwd, "123456");
        assertEquals("网络连接失败,请稍后重试", awaitToast(() -> click(login, R.id.btnLogin)));
        assertFalse(login.progressDialog.isShowing());
    }
}
