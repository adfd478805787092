/*
 * Launches the app through AppHost.launch, prints the class of the activity then shown and the
 * texts of its visible TextViews, and draws that activity's decor view into a bitmap written out
 * as a PNG.
 */
package com.android.juuwei.service.vchetong;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start: README's start command runs this; it prints the screen shown after the splash and saves target/start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Activity shown = AppHost.launch();
        View screen = shown.getWindow().getDecorView();
        System.out.println("Shown: " + shown.getClass().getName() + "\n" + AppHost.texts(screen));
        // The decor view already has its laid-out size from the activity setup, so the bitmap
        // matches the screen; the target directory must exist, or opening the output stream
        // throws.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
