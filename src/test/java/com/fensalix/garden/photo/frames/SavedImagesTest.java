/*
 * Tests the saved-images screens against a real folder under external storage. ABCW lists the PNGs
 * there newest first with formatted dates and opens ABCV for a tapped item. ABCV shows one image
 * from its "imgPath" extra, forwards to the share screen ABCD, and deletes the image after a
 * confirm dialog. ABCD loads either the intent passed from ABCV or the file named by
 * FrameApplication.shareImagePath, and sends it with ACTION_SEND or shows a toast. Each test
 * writes its own PNGs through savePng with set modification times, so order and content are known.
 */
package com.fensalix.garden.photo.frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Saved images ABCW, one image ABCV and the share screen ABCD. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavedImagesTest {
    /**
     * The folder ABCW lists and ABCD looks up short names in; it is created only by savePng, so
     * the tests can also check the case where it is missing.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory() + "/2131099732");

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        // Reset to 0 so the check that Share sets this static field to 1 starts from a known
        // value.
        FrameApplication.selectedIndex = 0;
    }

    /** Writes a width x height PNG into the save folder, last modified at the given time. */
    private File savePng(String name, int width, int height, long modified) throws Exception {
        // mkdirs also creates missing parents and does nothing when the folder already exists, so
        // repeated calls within one test are fine.
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The pixels are all transparent; only the dimensions matter, because the tests
            // identify the shown image by its width.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // setLastModified returns false if the time could not be set; asserting it keeps the
        // newest-first checks from comparing unset times.
        assertTrue(file.setLastModified(modified));
        return file;
    }

    /** ABCV's buttons have no ids, only android:onClick: find one by its label and tap it. */
    private static void tap(Activity activity, String label) {
        ArrayList<View> found = new ArrayList<>();
        // ABCV's buttons carry no ids, so they are found by the text they display.
        activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        // Taps the first match; get(0) throws IndexOutOfBoundsException when no view shows the
        // label.
        found.get(0).performClick();
    }

    /** The share screen's last send: the image (as a stream) with its text. */
    private static Intent assertSent(ABCD activity) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call returns
        // the next recorded start or null.
        Intent sent = shadowOf(activity).getNextStartedActivity();
        // The latest toast goes into the failure message because ABCD shows a toast instead of
        // sending when it cannot.
        assertNotNull("nothing sent; latest toast: " + ShadowToast.getTextOfLatestToast(), sent);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(activity.shareText, sent.getStringExtra(Intent.EXTRA_TEXT));
        // The image travels as an EXTRA_STREAM Uri; only its presence is checked.
        assertNotNull(sent.<Uri>getParcelableExtra(Intent.EXTRA_STREAM));
        return sent;
    }

    private static int shownWidth(ImageView view) {
        Drawable shown = view.getDrawable();
        // -1 stands for "no bitmap shown" and never equals a real width, so waitFor conditions on
        // a width stay false until the image is loaded.
        return shown instanceof BitmapDrawable ? ((BitmapDrawable) shown).getBitmap().getWidth() : -1;
    }

    private static ABCV openSaved(File file) {
        // Passes the absolute path under "imgPath", the same key ABCW puts on the intent when an
        // item is tapped.
        return Robolectric.buildActivity(ABCV.class, new Intent().putExtra("imgPath", file.getAbsolutePath())).setup().get();
    }

    @Test
    public void listsPngsNewestFirstWithDatesAndTapOpensOne() throws Exception {
        File older = savePng("older.png", 10, 10, 1_600_000_000_000L);
        File newer = savePng("newer.png", 10, 10, 1_700_000_000_000L);
        // The .jpg is the newest file of all, yet the expected count is 2, which shows files are
        // filtered by extension and not by age.
        savePng("notes.jpg", 10, 10, 1_800_000_000_000L);
        ABCW activity = Robolectric.buildActivity(ABCW.class).setup().get();
        GridView grid = activity.findViewById(R.id.grid_save_img);
        // The expected titles are formatted with this pattern in the default locale and time zone,
        // so they are computed rather than hard-coded.
        SimpleDateFormat format = new SimpleDateFormat("MMM dd hh:mm aaa");
        assertEquals(2, grid.getAdapter().getCount());
        for (int i = 0; i < 2; i++) {
            // Index 0 must be the newer file (modified at 1.7e12 ms) and index 1 the older one
            // (1.6e12 ms).
            File file = i == 0 ? newer : older;
            TitledPath item = (TitledPath) grid.getAdapter().getItem(i);
            assertEquals(file.getAbsolutePath(), item.getPath());
            assertEquals(format.format(new Date(file.lastModified())), item.getTitle());
            assertEquals(item.getTitle(), ((TextView) grid.getChildAt(i).findViewById(R.id.textviewaz)).getText().toString());
        }
        // The empty-folder text is hidden once the grid has items.
        assertEquals(View.GONE, activity.findViewById(R.id.dateformate_txt).getVisibility());

        // Tapping position 1, the older file, shows that the tapped item's own path goes into the
        // extra.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ABCV.class.getName(), started.getComponent().getClassName());
        assertEquals(older.getAbsolutePath(), started.getStringExtra("imgPath"));
    }

    @Test
    public void noOrUnlistableSavedFolderShowsEmptyTextUntilAnImageIsSaved() throws Exception {
        // The folder must not exist yet, so the empty state is reached before anything is saved.
        assertFalse(folder.exists());
        ActivityController<ABCW> controller = Robolectric.buildActivity(ABCW.class).setup();
        ABCW activity = controller.get();
        GridView grid = activity.findViewById(R.id.grid_save_img);
        // With no folder the grid is hidden and the empty text shown instead.
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dateformate_txt).getVisibility());

        // A plain file in the folder's place exists but can't be listed.
        assertTrue(folder.createNewFile());
        // Pausing and resuming makes ABCW list the folder again, so the later checks see changes
        // made after creation.
        controller.pause().resume();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dateformate_txt).getVisibility());

        // The plain file must be removed so that savePng's mkdirs can create a real folder in its
        // place.
        assertTrue(folder.delete());
        savePng("first.png", 10, 10, 1_700_000_000_000L);
        controller.pause().resume();
        assertEquals(View.VISIBLE, grid.getVisibility());
        // After another resume the single PNG is listed and the empty text is hidden again.
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.dateformate_txt).getVisibility());
    }

    @Test
    public void savedImageShowsSharesAndDeletesAfterAsking() throws Exception {
        File saved = savePng("mine.png", 40, 30, 1_700_000_000_000L);
        ABCV activity = openSaved(saved);
        // A width of 40 proves the saved file itself is displayed.
        assertEquals(40, shownWidth(activity.findViewById(R.id.img_cut)));

        tap(activity, "Share");
        assertEquals(ABCD.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Share also changes selectedIndex from 0 to 1 before ABCD starts.
        assertEquals(1, FrameApplication.selectedIndex);

        tap(activity, "Delete");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The dialog is showing but the file still exists, so nothing is deleted until confirmed.
        assertTrue("asks before deleting", saved.exists());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the dialog delivers the click through its handler
        assertFalse(saved.exists());
        assertEquals("Your frame is deleted", ShadowToast.getTextOfLatestToast());
        // A confirmed delete removes the file, shows a toast and finishes ABCV.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareScreenShowsImageFromSavedScreenAndSharesToAll() throws Exception {
        File saved = savePng("mine.png", 40, 30, 1_700_000_000_000L);
        ABCV viewer = openSaved(saved);
        tap(viewer, "Share");
        // ABCD is built from ABCV's own outgoing intent, so it gets exactly the extras the app
        // would pass.
        ABCD activity = Robolectric.buildActivity(ABCD.class, shadowOf(viewer).getNextStartedActivity()).setup().get();
        TestSupport.waitFor(() -> shownWidth(activity.findViewById(R.id.imgshare)) == 40);

        activity.findViewById(R.id.shareall).performClick();
        // A null package means the send is not aimed at one app.
        assertNull(assertSent(activity).getPackage());
    }

    @Test
    public void shareScreenShowsJustSavedImageAndSendsToWhatsapp() throws Exception {
        savePng("Frames_123.png", 24, 36, 1_700_000_000_000L);
        // shareImagePath holds only the base name; ABCD finds Frames_123.png in the save folder
        // from it, and the 24-pixel width confirms that file was loaded.
        FrameApplication.shareImagePath = "Frames_123";
        ABCD activity = Robolectric.buildActivity(ABCD.class).setup().get();
        TestSupport.waitFor(() -> shownWidth(activity.findViewById(R.id.imgshare)) == 24);

        activity.findViewById(R.id.whatsapp).performClick();
        // This button aims the send at a single package.
        assertEquals("com.whatsapp", assertSent(activity).getPackage());

        // With checkActivities(true), starts that no installed activity resolves fail, so the same
        // tap now yields a toast instead of a send.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.whatsapp).performClick();
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingImageIsNotSentAndSaysSorry() {
        // No such file was written, so ABCD has nothing to send.
        FrameApplication.shareImagePath = "Frames_gone";
        ABCD activity = Robolectric.buildActivity(ABCD.class).setup().get();
        // The insta button's send is refused: nothing starts and only a toast appears.
        activity.findViewById(R.id.insta).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Sorry", ShadowToast.getTextOfLatestToast());
    }
}
