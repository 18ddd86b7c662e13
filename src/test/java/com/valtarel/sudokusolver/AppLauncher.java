/*
 * Starts MainActivity through Robolectric's full lifecycle on a fixed 411 × 891 dp screen and
 * saves a PNG of the drawn window.
 */
package com.valtarel.sudokusolver;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command: runs MainActivity under Robolectric and draws its window to
 * target/screen.png. An example, not a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class AppLauncher {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View window = activity.getWindow().getDecorView();
        // setup() has already laid out the decor view, so it has a non-zero size to draw into.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // FileOutputStream creates no directories, so target must exist in the working directory.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("MainActivity started; its window is in target/screen.png");
    }
}
