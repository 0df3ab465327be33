package com.fensalix.garden.photo.frames;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Runs the stand-in server from stubs/ on this machine and points the app's addresses at it;
 * waits for work on background threads while the main looper runs.
 */
final class TestSupport {
    private static StandInServer server;

    static String startServer() throws Exception {
        if (server == null) {
            server = new StandInServer(new File("stubs/standin"), 0);
        }
        FrameApplication.tickToStartUrl = server.address()
                + "/api/getNetWork.php?Account_Id=YOUR_ACCOUNT_ID&Account_Type=ticktostart";
        System.setProperty("frames.server", server.address() + "/frames/");
        return server.address();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
