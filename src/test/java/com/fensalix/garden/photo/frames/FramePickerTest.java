/*
 * Drives the frame picker ABCC under Robolectric against a local server started before each test.
 * Online, its pager fills with three frame URLs served under /files/frames/, the previous and next
 * buttons step between pages, and Done passes the current frame's URL to the editor ABCB through
 * FrameApplication.shareText. Offline, launch shows a toast and collapses the banner, and Done
 * shows a toast without starting anything. Online tests go through launchWithFrames, which waits
 * for a three-page adapter before any assertion. Offline tests clear the shadow connectivity
 * manager's active network first.
 */
package com.fensalix.garden.photo.frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.frames.api.FrameData;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Frame picker ABCC: frames from the server, previous and next, and Done. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FramePickerTest {
    /**
     * Base URL returned by TestSupport.startServer; the tests prefix it onto file names to build
     * the frame URLs they expect.
     */
    private String server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    private static void goOffline() {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes ConnectivityManager report no connection, which puts ABCC on
        // its offline paths; it must run before the launch or tap it is meant to affect.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Launches the picker online and waits until the pager holds the server's frames. */
    private ABCC launchWithFrames() throws Exception {
        ABCC activity = Robolectric.buildActivity(ABCC.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.flip_frame);
        // The adapter can still be null at first, so it is null-checked before getCount; 3 matches
        // the three frame files the server lists, and asserting earlier would race the load.
        TestSupport.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        return activity;
    }

    private static boolean showsFrame(ImageView page) {
        // 200 is the width of each frame image the server returns; a placeholder or any drawable
        // that is not a 200-wide bitmap does not count as a loaded frame.
        return page.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) page.getDrawable()).getBitmap().getWidth() == 200;
    }

    @Test
    public void pagerFillsFromServerAndShowsFrameImages() throws Exception {
        ABCC activity = launchWithFrames();
        String files = server + "/files/frames/";
        // The expected order is one, three, two, which is alphabetical by file name; index 1 is
        // therefore frame_three, which the Done test relies on.
        assertEquals(Arrays.asList(files + "frame_one.png", files + "frame_three.png", files + "frame_two.png"),
                FrameData.images);
        ViewPager pager = activity.findViewById(R.id.flip_frame);
        // Pages 0 and 1 are built at once (offscreen limit 1); each loads its frame (200x200) from the server.
        TestSupport.waitFor(() -> pager.getChildCount() == 2
                && showsFrame((ImageView) pager.getChildAt(0)) && showsFrame((ImageView) pager.getChildAt(1)));
    }

    @Test
    public void offlineToastsAndCollapsesBanner() {
        goOffline();
        ABCC activity = Robolectric.buildActivity(ABCC.class).setup().get();
        // Idling the main looper runs posted work, so the toast and the banner's layout change
        // have happened before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please Cheack Your Internet Connection !!!", ShadowToast.getTextOfLatestToast());
        // Both the layout parameter and the laid-out height must be 0, so the banner is collapsed
        // after layout as well as in its parameters.
        assertEquals(0, activity.findViewById(R.id.mainLayout1).getLayoutParams().height);
        assertEquals(0, activity.findViewById(R.id.mainLayout1).getHeight());
        // A null adapter shows the pager is never filled when offline.
        assertNull(((ViewPager) activity.findViewById(R.id.flip_frame)).getAdapter());
    }

    @Test
    public void previousAndNextStepAndWrapAtBothEnds() throws Exception {
        ABCC activity = launchWithFrames();
        ViewPager pager = activity.findViewById(R.id.flip_frame);
        // Trace from page 0 of 3: next goes to 1, previous to 0, previous again wraps to 2, and
        // next from 2 wraps back to 0.
        int[] expected = {1, 0, 2, 0};
        int[] buttons = {R.id.img_frame_next, R.id.img_frame_pre, R.id.img_frame_pre, R.id.img_frame_next};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals("after click " + i, expected[i], pager.getCurrentItem());
        }
    }

    @Test
    public void doneOpensEditorWithCurrentFrameAndToastsOffline() throws Exception {
        ABCC activity = launchWithFrames();
        // Moves to page 1, which holds frame_three in the listed order.
        activity.findViewById(R.id.img_frame_next).performClick();
        activity.findViewById(R.id.btn_done).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ABCB.class.getName(), started.getComponent().getClassName());
        // shareText holds the URL of the page shown when Done was tapped, not of the first page.
        assertEquals(server + "/files/frames/frame_three.png", FrameApplication.shareText);

        // Going offline after launch checks that Done tests the connection on each tap; its toast
        // text differs from the launch-time one.
        goOffline();
        activity.findViewById(R.id.btn_done).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Please check your internet connections!!..", ShadowToast.getTextOfLatestToast());
    }
}
