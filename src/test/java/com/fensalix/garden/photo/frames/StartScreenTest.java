/*
 * Exercises the start screen ABCU, launched through Robolectric with the local server up. It
 * covers the window setup and the values ABCU publishes into FrameApplication, and the promo grid
 * filled from the server. It also covers the storage-permission gate in front of the frame picker
 * ABCC and saved images ABCW, the interstitial ad cycle, store and share intents, and back
 * handling online versus offline. Offline cases clear the active network before start(), so ABCU's
 * checks at creation see no connection. Screens started by ABCU are read from the shadow's queue,
 * one intent per call.
 */
package com.fensalix.garden.photo.frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;

import adnetwork.frame.Adnetwork_5;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The start screen, as the launcher opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreenTest {
    /**
     * The Application the runner created, checked to be ABCMNO and used to grant permissions and
     * toggle activity checking.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
    }

    private ABCU start() {
        return Robolectric.buildActivity(ABCU.class).setup().get();
    }

    private void goOffline() {
        // Must run before start() to affect what ABCU does during creation.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static String nextScreen(ABCU activity) {
        // Pops one started intent; it throws NullPointerException if ABCU started nothing.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void startsFullScreenWithTheImageLoaderReady() {
        // ImageLoader is already initialized before ABCU is created, so the application object
        // ABCMNO is set up by then.
        assertTrue(app instanceof ABCMNO);
        assertTrue(ImageLoader.getInstance().isInited());
        ABCU activity = start();
        // The flag is tested by masking, since other window flags may be set too.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals("Garden Photo Frames", FrameApplication.lastTag);
        // screenWidth matches the laid-out decor view, so it is measured from the window and not
        // fixed.
        assertEquals(activity.getWindow().getDecorView().getWidth(), FrameApplication.screenWidth);
        assertTrue(FrameApplication.screenHeight > 0);
    }

    @Test
    public void promoGridShowsTheServersAppsAndOpensTheTappedOne() throws Exception {
        ABCU activity = start();
        GridView grid = activity.findViewById(R.id.slash_grid);
        // The adapter is set only once the server's list arrives; three cells match the three apps
        // it serves.
        TestSupport.waitFor(() -> grid.getAdapter() != null && grid.getChildCount() == 3);
        assertEquals(View.VISIBLE, grid.getVisibility());
        ImageView icon = grid.getChildAt(1).findViewById(R.id.appicon);
        // The pb bar hides once the icon is loaded, so the drawable is checked only after that.
        TestSupport.waitFor(() -> grid.getChildAt(1).findViewById(R.id.pb).getVisibility() == View.GONE);
        assertTrue(icon.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        grid.getChildAt(1).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // Tapping cell 1 opens the store page for app_three, so the grid's order follows the
        // server's list.
        assertEquals("market://details?id=app_three", open.getDataString());
    }

    @Test
    public void offlineTheGridStaysHiddenAndStartIsRefused() {
        goOffline();
        ABCU activity = start();
        assertEquals("Please Cheack Your Internet Connection !!!", ShadowToast.getTextOfLatestToast());
        // INVISIBLE, not GONE, so the grid keeps its space while hidden.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.slash_grid).getVisibility());
        // Granting the permission lets the Start tap get past the permission check and reach the
        // connection check.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.start_frame).performClick();
        assertEquals("Please check your internet connections!!..", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void startAndCreationsOpenTheirScreensOncePermitted() {
        ABCU activity = start();
        activity.findViewById(R.id.start_frame).performClick();
        // Without the permission, the first tap only requests it, which Robolectric records as a
        // started REQUEST_PERMISSIONS intent.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.start_frame).performClick();
        assertEquals(ABCC.class.getName(), nextScreen(activity));
        activity.findViewById(R.id.yourcreation).performClick();
        assertEquals(ABCW.class.getName(), nextScreen(activity));
    }

    @Test
    public void interstitialShowsClosesAndReloads() throws Exception {
        ABCU activity = start();
        // Reads the private interstitialAd field by reflection; renaming that field breaks this
        // test.
        java.lang.reflect.Field field = ABCU.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        com.google.android.gms.ads.InterstitialAd ad = (com.google.android.gms.ads.InterstitialAd) field.get(activity);
        assertTrue(ad.isLoaded());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.yourcreation).performClick();
        // Opening creations uses up the loaded ad; idling the main looper runs the posted
        // callbacks, after which a new ad is loaded.
        assertFalse(ad.isLoaded());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ad.isLoaded());
    }

    @Test
    public void storeLinksOpenOrTellThereIsNoStore() {
        ABCU activity = start();
        activity.findViewById(R.id.rateme).performClick();
        // Rate me opens the store page for the app's own package.
        assertEquals("market://details?id=com.fensalix.garden.photo.frames", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.moreapps).performClick();
        assertEquals(FrameApplication.moreAppsUrl, shadowOf(activity).getNextStartedActivity().getDataString());
        // After this no activity resolves the store intent, so Moreapps falls back to a toast.
        shadowOf(app).checkActivities(true);
        activity.findViewById(R.id.moreapps).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareAppSendsTheShareMessage() {
        ABCU activity = start();
        activity.findViewById(R.id.shareapps).performClick();
        // Shareapps starts a chooser whose EXTRA_INTENT holds the actual SEND intent.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(activity.shareMessage, send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(activity.shareMessage.contains("id=com.fensalix.garden.photo.frames"));
    }

    @Test
    public void deniedPermissionDialogClosesOrAsksAgain() {
        ABCU activity = start();
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Calls the result callback directly with request code 1 and a denial, which shows the
        // explanation dialog.
        activity.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_DENIED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        // btn_later closes the dialog without asking again.
        dialog.findViewById(R.id.btn_later).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getLastRequestedPermission());
        activity.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_DENIED});
        Dialog again = ShadowDialog.getLatestDialog();
        // btn_letdothis closes the dialog and requests the storage permission again.
        again.findViewById(R.id.btn_letdothis).performClick();
        assertFalse(again.isShowing());
        assertEquals(storage[0], shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void backOnlineOpensTheExitScreen() {
        ABCU activity = start();
        // Online, back starts Adnetwork_5 right away and finishes ABCU without asking.
        activity.onBackPressed();
        assertEquals(Adnetwork_5.class.getName(), nextScreen(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOfflineAsksBeforeExiting() {
        goOffline();
        ABCU activity = start();
        activity.onBackPressed();
        // Offline, back shows a confirm dialog instead.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure want to Exit ?", shadowOf(ask).getMessage());
        // The negative button keeps ABCU running; idling delivers the click through the dialog's
        // handler.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // The positive button finishes ABCU once the looper is idled.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
