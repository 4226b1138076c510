/*
 * Runs LoginActivity off-device. main runs only show through JUnit, so the Robolectric runner and
 * native graphics mode still apply. show then draws the decor view into a bitmap that it saves as
 * a PNG.
 */
package com.pelronor.android.ui.hgsbt;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its launcher does, under Robolectric: LoginActivity is built and shown, and
 * its screen is written to target/login.png. Not a test; run it through main (see the README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    public static void main(String[] args) {
        // The exit status is 0 only when the run succeeded and 1 otherwise, so a script can check
        // the result.
        System.exit(new JUnitCore().run(Request.method(StartApp.class, "show")).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void show() throws Exception {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's current size, and Bitmap.createBitmap throws if the
        // width or height is zero.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must already exist, because FileOutputStream does not create
        // directories.
        try (FileOutputStream out = new FileOutputStream("target/login.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("LoginActivity is shown: target/login.png");
    }
}
