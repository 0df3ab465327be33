/*
 * Robolectric tests that drive ABCB with touches and clicks and check its results pixel by pixel
 * with native graphics. setUp points the frame address at a local test server and builds the
 * activity through creation. Helpers pick a solid blue 40x40 photo, apply it through the frame
 * dialog, and capture views only after idling the main looper, so that posted work has run first.
 * Drawing tests read the static DrawState.pathCount, which the view keeps. Save tests read the
 * written PNG back from external storage.
 */
package com.fensalix.garden.photo.frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import drawing.core.DrawState;

/** The editor, as ABCC opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    private ABCB activity;

    @Before
    public void setUp() throws Exception {
        // This must be set before buildActivity(...).setup(), because setup() runs the activity
        // through its creation.
        FrameApplication.shareText = TestSupport.startServer() + "/files/frames/frame_one.png";
        activity = Robolectric.buildActivity(ABCB.class).setup().get();
    }

    @Test
    public void opensWithFrameAndGoesHome() throws Exception {
        // The first dialog shown since setup() must be the progress dialog.
        Dialog loading = ShadowDialog.getShownDialogs().get(0);
        assertTrue(loading instanceof ProgressDialog);
        ImageView frame = activity.findViewById(R.id.img_frame);
        // Loading finishes off the test thread, so the test polls instead of asserting right away.
        TestSupport.waitFor(() -> !loading.isShowing());
        assertNotNull(frame.getDrawable());
        activity.findViewById(R.id.btn_home).performClick();
        // getNextStartedActivity() removes the intent it returns from the queue.
        assertEquals(ABCC.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void photoIsShapedFramedAndApplied() throws Exception {
        pickPhoto();
        Dialog dialog = activity.frameDialog;
        assertTrue(dialog.isShowing());
        // Before any shape is chosen, the blue photo covers the corner pixel.
        assertEquals(Color.BLUE, capture(activity.mainNewLayout).getPixel(2, 2));
        LinearLayout shapes = (LinearLayout) dialog.findViewById(R.id.shape_list);
        assertEquals(59, shapes.getChildCount());
        // Every shape button cuts the photo to its mask and puts its frame over it.
        for (int i = shapes.getChildCount() - 1; i >= 0; i--) {
            android.graphics.drawable.Drawable frame = activity.frameView.getBackground();
            shapes.getChildAt(i).performClick();
            assertNotEquals("shape " + i, frame, activity.frameView.getBackground());
            assertEquals("shape " + i, Color.TRANSPARENT, capture(activity.mainNewLayout).getPixel(2, 2));
        }
        // Taken after shape 0, the last one clicked; the pixel at (120, 120) must still show the
        // photo.
        Bitmap circle = capture(activity.mainNewLayout);
        assertEquals(Color.BLUE, circle.getPixel(120, 120));
        // The frame grid starts on candy and switches to metal; a tap sets that frame drawable.
        GridView grid = (GridView) dialog.findViewById(R.id.frame_grid);
        assertEquals(R.drawable.candy1, grid.getAdapter().getView(0, null, grid).getId());
        dialog.findViewById(R.id.btn_metel).performClick();
        View metal = grid.getAdapter().getView(2, null, grid);
        metal.performClick();
        assertEquals(R.drawable.metel3, metal.getId());
        // The top edge pixel must change once the metal frame replaces the frame set by the
        // shapes.
        assertNotEquals(circle.getPixel(120, 2), capture(activity.mainNewLayout).getPixel(120, 2));
        dialog.findViewById(R.id.btn_help).performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        help.findViewById(R.id.btn_help_ok).performClick();
        assertFalse(help.isShowing());

        Bitmap framed = capture(activity.mainNewLayout);
        assertTrue(activity.loaded);
        dialog.findViewById(R.id.btn_apply).performClick();
        assertFalse(dialog.isShowing());
        // Apply must put exactly the captured frame layout into the draw view.
        assertTrue(framed.sameAs(((BitmapDrawable) activity.drawView.getDrawable()).getBitmap()));
        // The interstitial shown on Apply closes and the next one loads.
        assertFalse(activity.loaded);
        // Running the looper's pending work reloads the next interstitial, so loaded turns true
        // again.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.loaded);
    }

    @Test
    public void cancelKeepsTheDrawing() throws Exception {
        pickPhoto();
        activity.frameDialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(activity.frameDialog.isShowing());
        // Cancel closes the dialog without giving the draw view the photo.
        assertNull(activity.drawView.getDrawable());
    }

    @Test
    public void eachBrushEffectDrawsItsOwnStroke() throws Exception {
        DrawView view = activity.drawView;
        Bitmap blank = capture(view);
        // One stroke with the plain brush and one with each effect button; every result must
        // differ from the blank view and from all the others.
        Bitmap[] strokes = {strokeAlone(view, null), strokeAlone(view, R.id.btn_glow), strokeAlone(view, R.id.btn_dash), strokeAlone(view, R.id.btn_jagged)};
        for (int i = 0; i < strokes.length; i++) {
            assertFalse(strokes[i].sameAs(blank));
            for (int j = i + 1; j < strokes.length; j++) {
                assertFalse("strokes " + i + " and " + j, strokes[i].sameAs(strokes[j]));
            }
        }
        // A tap without a move draws nothing.
        touch(view, MotionEvent.ACTION_DOWN, 0, 30);
        touch(view, MotionEvent.ACTION_UP, 20, 30);
        // The 1 is left over from the last stroke drawn by strokeAlone, so the tap added no path.
        assertEquals(1, DrawState.pathCount);
    }

    @Test
    public void doubleTapAsksBeforeClearing() throws Exception {
        DrawView view = activity.drawView;
        view.clear();
        doubleTap(view, 0);
        // No dialog besides the loading one may appear while there are no strokes.
        assertEquals(0, ShadowDialog.getShownDialogs().size() - 1);
        stroke(view);
        // Each double tap starts at its own time (0, 1000, 2000), well apart from the others.
        doubleTap(view, 1000);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.txt_no).performClick();
        // Answering no keeps the stroke.
        assertEquals(1, DrawState.pathCount);
        doubleTap(view, 2000);
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_yes).performClick();
        assertEquals(0, DrawState.pathCount);
        // Answering yes must leave the view all transparent, like a new ARGB_8888 bitmap.
        assertTrue(capture(view).sameAs(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void saveWritesTheCroppedImageAndOpensShare() throws Exception {
        applyPhoto();
        activity.findViewById(R.id.btn_save).performClick();
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(ABCD.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The shared name must be a fixed prefix followed by digits only.
        assertTrue(FrameApplication.shareImagePath.matches("Garden Photo Frames_\\d+"));
        File saved = new File(Environment.getExternalStorageDirectory(), "2131099732/" + FrameApplication.shareImagePath + ".png");
        Bitmap image = android.graphics.BitmapFactory.decodeFile(saved.getPath());
        View area = activity.findViewById(R.id.main_layout);
        // The photo fills the area's width: the crop keeps every column and drops transparent rows.
        assertEquals(area.getWidth(), image.getWidth());
        // The image is as wide as the area but shorter, because transparent rows were cropped
        // away.
        assertTrue(image.getHeight() < area.getHeight());
        assertEquals(Color.BLUE, image.getPixel(image.getWidth() / 2, image.getHeight() / 2));
    }

    @Test
    public void saveFailureIsToldAndStaysHere() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "2131099732");
        folder.delete();
        // A plain file now sits where the save folder should be, so saving fails.
        assertTrue(folder.createNewFile());
        activity.findViewById(R.id.btn_save).performClick();
        TestSupport.waitFor(() -> "Saving Failed".equals(ShadowToast.getTextOfLatestToast()));
        // After a failed save no activity is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void effectsPanelRunsTheTappedEffectOnThePhoto() throws Exception {
        applyPhoto();
        View panel = activity.findViewById(R.id.effect_panel);
        activity.findViewById(R.id.btn_effects).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        android.graphics.drawable.Drawable before = activity.drawView.getDrawable();
        // The panel's button with id 202 is clicked; the draw view's drawable must be replaced
        // with a new one.
        panel.findViewById(202).performClick();
        TestSupport.waitFor(() -> activity.drawView.getDrawable() != before);
        int centre = ((BitmapDrawable) activity.drawView.getDrawable()).getBitmap().getPixel(120, 120);
        assertEquals(Color.rgb(27, 27, 27), centre);
        activity.findViewById(R.id.btn_effects).performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void previewShowsEveryFilterAndKeepsTheChosenOne() throws Exception {
        applyPhoto();
        activity.findViewById(R.id.btn_filters).performClick();
        assertEquals(View.GONE, activity.editLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.previewLayout.getVisibility());
        LinearLayout list = activity.findViewById(R.id.preview_list);
        // The list holds one child for each entry in FilterEffects.effectTypes.
        assertEquals(FilterEffects.effectTypes.length, list.getChildCount());
        View invert = list.getChildAt(8);
        assertEquals("Invert", ((android.widget.TextView) invert.findViewById(R.id.thumb_name)).getText());
        ImageView thumb = invert.findViewById(R.id.thumb);
        TestSupport.waitFor(() -> thumb.getDrawable() != null);
        // Inverting blue (0, 0, 255) gives (255, 255, 0), which is yellow; thumbnails load off the
        // test thread, hence the wait.
        assertEquals(Color.YELLOW, ((BitmapDrawable) thumb.getDrawable()).getBitmap().getPixel(50, 50));

        thumb.performClick();
        assertEquals(ImageFilter.Invert, activity.selectedFilter);
        // Applying the chosen filter shows the loading dialog, so the test waits for it to close
        // before reading the preview.
        TestSupport.waitFor(() -> !activity.loadingDialog.isShowing());
        assertEquals(Color.YELLOW, ((BitmapDrawable) activity.maskPreviewImage.getDrawable()).getBitmap().getPixel(120, 120));
        activity.findViewById(R.id.btn_preview_save).performClick();
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Bitmap saved = android.graphics.BitmapFactory.decodeFile(new File(Environment.getExternalStorageDirectory(),
                "2131099732/" + FrameApplication.shareImagePath + ".png").getPath());
        assertEquals(Color.YELLOW, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));

        activity.findViewById(R.id.btn_finish).performClick();
        assertEquals(View.VISIBLE, activity.editLayout.getVisibility());
        assertEquals(View.GONE, activity.previewLayout.getVisibility());
        // Finish hands the filtered image back to the draw view.
        assertEquals(Color.YELLOW, ((BitmapDrawable) activity.drawView.getDrawable()).getBitmap().getPixel(120, 120));
        activity.findViewById(R.id.btn_filters).performClick();
        // Hide, like Finish, brings back the edit layout.
        activity.findViewById(R.id.btn_hide).performClick();
        assertEquals(View.VISIBLE, activity.editLayout.getVisibility());
    }

    private void applyPhoto() throws Exception {
        pickPhoto();
        activity.frameDialog.findViewById(R.id.btn_apply).performClick();
    }

    private void pickPhoto() throws Exception {
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity.findViewById(R.id.btn_photo).performClick();
        // Photo selection must go through an ACTION_PICK intent started for a result.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returns a file URI for the blue PNG as if the picker had sent it.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Removes whatever the result started, so later checks see only the activities the test
        // itself causes.
        shadowOf(activity).getNextStartedActivity();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Bitmap capture(View view) {
        // Layout and posted drawing only run when the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        return ABCB.captureView(view);
    }

    private Bitmap strokeAlone(DrawView view, Integer effectButton) {
        // strokeAlone relies on clear() setting the count back to zero, since it asserts exactly
        // one stroke afterwards.
        view.clear();
        if (effectButton != null) {
            activity.findViewById(effectButton).performClick();
        }
        stroke(view);
        assertEquals(1, DrawState.pathCount);
        return capture(view);
    }

    private static void stroke(DrawView view) {
        touch(view, MotionEvent.ACTION_DOWN, 0, 20);
        for (int x = 40; x <= 200; x += 20) {
            // Nine moves from x = 40 to 200, with y = 20 + x / 5 rising from 28 to 60.
            touch(view, MotionEvent.ACTION_MOVE, x, 20 + x / 5);
        }
        touch(view, MotionEvent.ACTION_UP, 200, 60);
    }

    private static void doubleTap(View view, long start) {
        for (long t : new long[]{start, start + 100}) {
            // Both taps share start as their down time; each lasts 50 ms, and the second begins
            // 100 ms after the first.
            view.dispatchTouchEvent(MotionEvent.obtain(start, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(start, t + 50, MotionEvent.ACTION_UP, 50, 50, 0));
        }
    }

    private static void touch(View view, int action, float x, float y) {
        // Every event has down and event time 0 and no meta state, so only the action and position
        // vary.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }
}
