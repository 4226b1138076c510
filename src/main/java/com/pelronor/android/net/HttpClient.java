/*
 * Keeps one client per process holding only the server address string, read once from resources;
 * later getInstance calls ignore their context. request calls onStart on the caller's thread, then
 * posts the form on a new thread. It sends onSuccess or onFailure back through a main-looper
 * Handler, so callbacks may touch views. readAll is also used by UpdateDialog for downloads.
 */
package com.pelronor.android.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pelronor.android.ui.hgsbt.R;
import com.pelronor.core.net.HttpTaskCallback;
import com.pelronor.core.net.http.RequestParams;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts a method's form fields to the server address (the server_url setting) plus the method
 * name, off the main thread, and reports the reply on the main thread.
 */
public class HttpClient {
    /**
     * The shown text for every failure, whatever its cause.
     */
    private static final String FAILURE_MESSAGE = "网络连接失败,请稍后重试";
    private static HttpClient instance;

    private final String serverUrl;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private HttpClient(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public static synchronized HttpClient getInstance(Context context) {
        if (instance == null) {
            // Only the string is kept, so the singleton holds no activity.
            instance = new HttpClient(context.getApplicationContext().getString(R.string.server_url));
        }
        return instance;
    }

    public void request(final String method, final RequestParams params,
            final HttpTaskCallback callback) {
        // Runs synchronously, before the thread starts, on whichever thread called request.
        callback.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The address is plain concatenation, so server_url must end where a method
                    // name can follow directly, for example with a slash before saveCollectInfo.
                    final String body = post(serverUrl + method, params.toFormBody());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(body);
                        }
                    });
                } catch (final Exception e) {
                    // Any exception ends here, including the status error thrown by post; the
                    // exception is passed along with the fixed message.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(e, FAILURE_MESSAGE);
                        }
                    });
                }
            }
        }).start();
    }

    private static String post(String url, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Allows 10 s to connect and 20 s between reads of the reply.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type",
                    "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(form.getBytes("UTF-8"));
            out.close();
            // Any status but 200 is a failure, for example 302 or 500, even when a body came back.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new Exception("HTTP " + connection.getResponseCode());
            }
            return new String(readAll(connection.getInputStream()), "UTF-8");
        } finally {
            // Runs both on success and when the status error is thrown.
            connection.disconnect();
        }
    }

    /** Reads a stream to its end and closes it. */
    public static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        // read returns -1 only at the end of the stream; a 20000-byte stream takes at least three
        // chunks, such as 8192 + 8192 + 3616.
        while ((read = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, read);
        }
        in.close();
        return bytes.toByteArray();
    }
}
