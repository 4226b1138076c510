/*
 * Runs an update in two steps on the main thread. start shows a ConfirmDialog, and its positive
 * button starts download. download fetches the whole package on a new thread and writes it to app
 * storage. Back on the main thread, it starts the install intent and calls the listener. A failed
 * download only shows a toast: the listener is not told and the question is not asked again.
 */
package com.pelronor.android.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.pelronor.android.net.HttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

/**
 * Asks whether to update (a forced update can't be declined), downloads urlHead + path, hands the
 * package to the system's install action and then tells the listener.
 */
public class UpdateDialog {
    /**
     * The MIME type that marks the file as an Android package for the install action.
     */
    static final String PACKAGE_TYPE = "application/vnd.android.package-archive";

    private final Activity activity;
    private final String urlHead;
    private final String path;
    private final boolean force;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public UpdateDialog(Activity activity, String urlHead, String path, boolean force) {
        this.activity = activity;
        this.urlHead = urlHead;
        this.path = path;
        this.force = force;
    }

    public void start(final UpdateListener listener) {
        final ConfirmDialog dialog = new ConfirmDialog(activity);
        // A forced update can't be cancelled with the back key and, below, gets no negative
        // button.
        dialog.setCancelable(!force);
        dialog.setTitleText("版本更新");
        dialog.setMessageText(force ? "发现新版本,需要更新后才能继续使用。" : "发现新版本,是否现在更新?");
        dialog.setPositiveButton("立即更新", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first so only the download progress stays on screen.
                dialog.dismiss();
                download(listener);
            }
        });
        if (!force) {
            dialog.setNegativeButton("以后再说", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    private void download(final UpdateListener listener) {
        // Indeterminate and not cancelable, so it stays until the download thread posts back.
        final Dialog progress = ProgressDialog.show(activity, null, "正在下载新版本...", true, false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // getExternalFilesDir gives null when shared storage is not available; the
                    // cache directory is used then.
                    File dir = activity.getExternalFilesDir(null);
                    // The file takes the last name in path: "apk/app-2.apk" is saved as
                    // "app-2.apk", replacing any earlier file of that name.
                    final File file = new File(dir != null ? dir : activity.getCacheDir(),
                            new File(path).getName());
                    FileOutputStream out = new FileOutputStream(file);
                    // readAll holds the whole package in memory before the single write.
                    out.write(HttpClient.readAll(new URL(urlHead + path).openStream()));
                    out.close();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            progress.dismiss();
                            Intent install = new Intent(Intent.ACTION_VIEW);
                            install.setDataAndType(Uri.fromFile(file), PACKAGE_TYPE);
                            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(install);
                            // Called only after the install activity has been started, not after
                            // the installation ends.
                            listener.onFinished();
                        }
                    });
                } catch (Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            progress.dismiss();
                            Toast.makeText(activity, "新版本下载失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }
}
