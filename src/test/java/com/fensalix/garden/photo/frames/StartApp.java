/*
 * Launches the start screen ABCU with the server running and waits until the promo grid has cells
 * and its last cell's progress bar is gone. It then draws the window's decor view into a bitmap
 * and writes that as a PNG. It asserts nothing; its outputs are the printed server address and the
 * image file.
 */
package com.fensalix.garden.photo.frames;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric as the launcher would, against the stand-in server from
 * stubs/, and writes a picture of the start screen to target/screen.png (README: start command).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        System.out.println("stand-in server at " + TestSupport.startServer());
        ABCU activity = Robolectric.buildActivity(ABCU.class).setup().get();
        GridView grid = activity.findViewById(R.id.slash_grid);
        // Only the last cell's progress bar is checked, as a sign that the icons have loaded and
        // the picture shows them rather than spinners.
        TestSupport.waitFor(() -> grid.getChildCount() > 0
                && grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.pb).getVisibility() == View.GONE);
        View screen = activity.getWindow().getDecorView();
        // The size comes from the decor view after layout; a zero width or height would make
        // createBitmap throw IllegalArgumentException.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The relative path resolves against the working directory, and FileOutputStream throws
        // FileNotFoundException if target/ does not exist there.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("start screen written to target/screen.png");
    }
}
