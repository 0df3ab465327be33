/*
 * Runs the photo-frame editor. onCreate sets up the ads and views, loads the chosen frame image
 * behind a progress dialog and gives each button a listener that holds this activity. A gallery
 * pick goes from pickPhoto through onActivityResult into showFrameDialog, where mask buttons and a
 * frame grid shape the photo. Effects-panel taps run EffectTask on
 * FrameApplication.selectedBitmap, and the result comes back through onBitmapReady into the draw
 * view. loadPreviews copies that same bitmap into sourceBitmap for the filter thumbnails. A tapped
 * thumbnail sets selectedFilter before LoadImageTask starts, and finishEdit and save later read
 * sourceBitmap.
 */
package com.fensalix.garden.photo.frames;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnobex.EFFECTP;
import com.garnobex.EffectRenderer;
import com.garnobex.EffectTask;
import com.garnobex.OnBitmapReadyListener;
import com.garnobex.OnItemSelectedListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.InputStream;

/**
 * Editor: the chosen frame over the photo area, a gallery photo shaped in the frame dialog, finger
 * drawing with brush effects, the effects panel, the filter preview and saving.
 */
public class ABCB extends Activity implements OnFrameSelectedListener, OnItemSelectedListener,
        OnBitmapReadyListener, View.OnClickListener {
    /**
     * Request code for the gallery pick; onActivityResult acts only on results that carry it.
     */
    static final int PICK_PHOTO = 1;
    /**
     * Set in showFrameDialog for each new dialog, so it is null until a photo has been picked.
     */
    MaskView maskView;
    /**
     * Assigned in showFrameDialog; onFrameSelected sets its background, so a frame can be chosen
     * only once that dialog exists.
     */
    View frameView;
    DrawView drawView;
    Dialog frameDialog;
    RelativeLayout mainNewLayout;
    /**
     * finishEdit makes editLayout visible and hides previewLayout, returning from the filter
     * preview to editing.
     */
    View editLayout, previewLayout;
    ImageView maskPreviewImage;
    EffectRenderer previewRenderer, thumbnailRenderer;
    /**
     * Filled once in onCreate; its x value is the width handed to the frame grid adapter.
     */
    Point screenSize = new Point();
    ProgressDialog loadingDialog;
    /**
     * Taken from FrameApplication.selectedBitmap in loadPreviews; finishEdit shows it and save
     * writes it, and save does nothing while it is still null.
     */
    Bitmap sourceBitmap;
    /**
     * Written by onClick from the tapped thumbnail's tag just before LoadImageTask is started.
     */
    ImageFilter selectedFilter;
    /**
     * Holds isLoaded as it was when loadInterstitialAd last ran; a request it has just sent may
     * not have finished yet, so this can read false.
     */
    boolean loaded;
    /**
     * Its itemListener is set to this activity in onCreate, so panel taps arrive in
     * onItemSelected.
     */
    private EFFECTP effectPanel;
    /**
     * Rebuilt on every showFrameDialog; switchFrames dereferences it, so that method needs a
     * dialog to have been shown.
     */
    private FrameGridAdapter frameGridAdapter;
    private AdView adView;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.abcd);
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new ActivityAdListener(this));
        // loadInterstitialAd calls isLoaded on interstitialAd without a null check, so this call
        // must follow the two setup lines above.
        loadInterstitialAd();
        adView = (AdView) findViewById(R.id.mainLayout1);
        // Each ad request here and in loadInterstitialAd is tagged for child-directed treatment.
        adView.loadAd(new AdRequest.Builder().tagForChildDirectedTreatment(true).build());

        editLayout = findViewById(R.id.edit_layout);
        previewLayout = findViewById(R.id.preview_layout);
        maskPreviewImage = (ImageView) findViewById(R.id.mask_preview_image);
        drawView = (DrawView) findViewById(R.id.draw_view);
        // DrawView offers every touch to this detector first, and an event it consumes is not
        // drawn as a stroke.
        drawView.gestureDetector = new GestureDetector(this, new DoubleTapConfirmListener(this));
        effectPanel = (EFFECTP) findViewById(R.id.effect_panel);
        effectPanel.itemListener = this;

        // The frame chosen in ABCC loads over the photo area; its callback closes the dialog.
        ProgressDialog frameLoading = new ProgressDialog(this);
        frameLoading.setMessage("Loading...");
        frameLoading.show();
        // FrameApplication.shareText is used as the image address for the frame view.
        ImageLoader.getInstance().displayImage(FrameApplication.shareText, (ImageView) findViewById(R.id.img_frame),
                new FrameLoadingListener(new DialogCloseCallbackHolder(this, frameLoading)));

        findViewById(R.id.btn_home).setOnClickListener(new HomeClickListener(this));
        findViewById(R.id.btn_effects).setOnClickListener(new ToggleOptionsClickListener(this));
        findViewById(R.id.btn_glow).setOnClickListener(new ApplyEffectCClickListener(this));
        findViewById(R.id.btn_dash).setOnClickListener(new ApplyEffectDClickListener(this));
        findViewById(R.id.btn_jagged).setOnClickListener(new ApplyEffectEClickListener(this));
        findViewById(R.id.btn_filters).setOnClickListener(new ShowPreviewClickListener(this));
        findViewById(R.id.btn_save).setOnClickListener(new SaveImageListener(this));
        findViewById(R.id.btn_hide).setOnClickListener(new HidePreviewClickListener(this));
        findViewById(R.id.btn_finish).setOnClickListener(new FinishEditClickListener(this));
        findViewById(R.id.btn_preview_save).setOnClickListener(new SaveClickListener(this));
    }

    /**
     * The photo button: asks the gallery for a photo, which arrives in onActivityResult.
     */
    public void pickPhoto(View v) {
        // The type filter limits the picker to images, and the request code lets onActivityResult
        // recognise the reply.
        startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), PICK_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns something other than RESULT_OK, and a null intent has no URI,
        // so in both cases nothing happens.
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK && data != null) {
            // The stream is closed by try-with-resources. Any failure to open or read it is
            // swallowed, and the editor stays as it was. decodeStream returns null for data it
            // cannot decode, and the dialog then opens without a photo.
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                showFrameDialog(BitmapFactory.decodeStream(in));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Shows the photo in the mask view with the shape buttons, the frame grid, Apply, Cancel and
     * Help.
     */
    private void showFrameDialog(Bitmap photo) {
        // A new full-screen dialog is built on each pick, and the fields below are reassigned to
        // its views.
        frameDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        frameDialog.setContentView(R.layout.abcg);
        mainNewLayout = (RelativeLayout) frameDialog.findViewById(R.id.main_new_layout);
        maskView = (MaskView) frameDialog.findViewById(R.id.mask_view);
        frameView = frameDialog.findViewById(R.id.frame_view);
        maskView.setImageBitmap(photo);

        // Parallel to shapeListeners: icon i gets listener i. Both arrays hold 59 entries, and the
        // loop takes its count from this array while indexing the other, so any addition must go
        // into both at the same position.
        int[] shapeIcons = {
                R.drawable.circlemask, R.drawable.squaremask, R.drawable.starmask, R.drawable.frame_circle_shape,
                R.drawable.frame_circle_shape2, R.drawable.frame_circle_shape3, R.drawable.frame_circle_shape4, R.drawable.frame_circle_shape5,
                R.drawable.frame_circle_shape6, R.drawable.frame_circle_shape7, R.drawable.frame_circle_shape8, R.drawable.frame_circle_shape9,
                R.drawable.frame_circle_shape10, R.drawable.frame_circle_shape11, R.drawable.frame_circle_shape12, R.drawable.frame_circle_shape13,
                R.drawable.frame_circle_shape14, R.drawable.frame_circle_shape15, R.drawable.frame_circle_shape16, R.drawable.frame_circle_shape17,
                R.drawable.frame_circle_shape18, R.drawable.frame_circle_shape19, R.drawable.frame_circle_shape20, R.drawable.frame_circle_shape21,
                R.drawable.frame_circle_shape22, R.drawable.frame_circle_shape23, R.drawable.frame_circle_shape24, R.drawable.frame_circle_shape25,
                R.drawable.frame_circle_shape26, R.drawable.frame_circle_shape27, R.drawable.frame_circle_shape28, R.drawable.frame_circle_shape29,
                R.drawable.frame_circle_shape30, R.drawable.frame_circle_shape31, R.drawable.frame_circle_shape32, R.drawable.frame_circle_shape33,
                R.drawable.frame_circle_shape34, R.drawable.frame_circle_shape35, R.drawable.frame_circle_shape36, R.drawable.frame_circle_shape37,
                R.drawable.frame_circle_shape38, R.drawable.frame_circle_shape39, R.drawable.frame_circle_shape40, R.drawable.frame_circle_shape41,
                R.drawable.frame_circle_shape42, R.drawable.frame_circle_shape43, R.drawable.frame_circle_shape44, R.drawable.frame_circle_shape45,
                R.drawable.frame_circle_shape46, R.drawable.frame_circle_shape47, R.drawable.frame_circle_shape48, R.drawable.frame_circle_shape49,
                R.drawable.frame_circle_shape50, R.drawable.frame_circle_shape51, R.drawable.frame_circle_shape52, R.drawable.frame_circle_shape53,
                R.drawable.frame_circle_shape54, R.drawable.frame_circle_shape55, R.drawable.frame_circle_shape56
        };
        View.OnClickListener[] shapeListeners = {
                new CircleMaskClickListener(this), new SquareMaskClickListener(this), new StarMaskClickListener(this),
                new FrameCircleShapeClickListener(this), new FrameCircleShape2ClickListener(this), new FrameCircleShape3ClickListener(this),
                new FrameCircleShape4ClickListener(this), new FrameCircleShape5ClickListener(this), new FrameCircleShape6ClickListener(this),
                new FrameCircleShape7ClickListener(this), new FrameCircleShape8ClickListener(this), new FrameCircleShape9ClickListener(this),
                new FrameCircleShape10ClickListener(this), new FrameCircleShape11ClickListener(this), new FrameCircleShape12ClickListener(this),
                new FrameCircleShape13ClickListener(this), new FrameCircleShape14ClickListener(this), new FrameCircleShape15ClickListener(this),
                new FrameCircleShape16ClickListener(this), new FrameCircleShape17ClickListener(this), new FrameCircleShape18ClickListener(this),
                new FrameCircleShape19ClickListener(this), new FrameCircleShape20ClickListener(this), new FrameCircleShape21ClickListener(this),
                new FrameCircleShape22ClickListener(this), new FrameCircleShape23ClickListener(this), new FrameCircleShape24ClickListener(this),
                new FrameCircleShape25ClickListener(this), new FrameCircleShape26ClickListener(this), new FrameCircleShape27ClickListener(this),
                new FrameCircleShape28ClickListener(this), new FrameCircleShape29ClickListener(this), new FrameCircleShape30ClickListener(this),
                new FrameCircleShape31ClickListener(this), new FrameCircleShape32ClickListener(this), new FrameCircleShape33Listener(this),
                new FrameCircleShape34Listener(this), new FrameCircleShape35Listener(this), new FrameCircleShape36Listener(this),
                new FrameCircleShape37Listener(this), new FrameCircleShape38Listener(this), new FrameCircleShape39Listener(this),
                new FrameCircleShape40Listener(this), new FrameCircleShape41Listener(this), new FrameCircleShape42Listener(this),
                new FrameCircleShape43Listener(this), new FrameCircleShape44Listener(this), new FrameCircleShape45Listener(this),
                new FrameCircleShape46Listener(this), new FrameCircleShape47Listener(this), new FrameCircleShape48Listener(this),
                new FrameCircleShape49Listener(this), new FrameCircleShape50Listener(this), new FrameCircleShape51Listener(this),
                new FrameCircleShape52Listener(this), new FrameCircleShape53Listener(this), new FrameCircleShape54Listener(this),
                new FrameCircleShape55Listener(this), new FrameCircleShape56Listener(this)
        };
        LinearLayout shapes = (LinearLayout) frameDialog.findViewById(R.id.shape_list);
        // 56 dp in pixels, truncated by the cast; at a density of 2.0 each shape button is 112 by
        // 112 pixels.
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < shapeIcons.length; i++) {
            ImageView shape = new ImageView(this);
            shape.setImageResource(shapeIcons[i]);
            shape.setOnClickListener(shapeListeners[i]);
            shapes.addView(shape, new LinearLayout.LayoutParams(size, size));
        }
        // The grid opens on the candy set. The activity is passed both as context and as the
        // OnFrameSelectedListener.
        frameGridAdapter = new FrameGridAdapter(this, screenSize.x, FrameApplication.candyDrawables, this);
        ((GridView) frameDialog.findViewById(R.id.frame_grid)).setAdapter(frameGridAdapter);
        frameDialog.findViewById(R.id.btn_apply).setOnClickListener(new ApplyImageListener(this));
        frameDialog.findViewById(R.id.btn_cancel).setOnClickListener(new DismissDialogListener(this));
        frameDialog.findViewById(R.id.btn_help).setOnClickListener(new HelpClickListener(this));
        frameDialog.show();
    }

    /**
     * The Candy, Metal and Text buttons of the frame dialog switch the frame grid's set.
     */
    public void switchFrames(View v) {
        // btn_metel selects the metal set and btn_text the text set; any other id, the Candy
        // button included, falls back to candy.
        frameGridAdapter.setDrawableIds(v.getId() == R.id.btn_metel ? FrameApplication.metelDrawables
                : v.getId() == R.id.btn_text ? FrameApplication.textDrawables : FrameApplication.candyDrawables);
    }

    @Override
    public void onFrameSelected(int drawableId) {
        // The id is a drawable resource, so it becomes the frame view's background and lies behind
        // that view's content.
        frameView.setBackgroundResource(drawableId);
    }

    /**
     * A fresh help dialog is built on each call; its OK button closes it through
     * ActivityDialogDismissListener.
     */
    final void showHelpDialog() {
        Dialog help = new Dialog(this);
        help.requestWindowFeature(Window.FEATURE_NO_TITLE);
        help.setContentView(R.layout.abci);
        help.findViewById(R.id.btn_help_ok).setOnClickListener(new ActivityDialogDismissListener(this, help));
        help.show();
    }

    /**
     * Draws the view as it shows into a new bitmap, or gives null while it has no size.
     */
    static Bitmap captureView(View view) {
        // Before layout a view has zero size, and Bitmap.createBitmap throws
        // IllegalArgumentException for a zero width or height, so callers must handle null.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // draw renders the view and its children into the bitmap through the canvas, with no need
        // for the view to be on screen.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    final void toggleOptions() {
        // VISIBLE switches to GONE, which frees the panel's space; GONE or INVISIBLE switches to
        // VISIBLE.
        effectPanel.setVisibility(effectPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * An effect of the panel runs on the applied photo; onBitmapReady shows the result.
     */
    @Override
    public void onItemSelected(int id) {
        // Without an applied photo the tap is ignored. The id is the panel item's id, which
        // EFFECTP numbers from 201 to 207.
        if (FrameApplication.selectedBitmap != null) {
            new EffectTask(this, FrameApplication.selectedBitmap, id, this).execute();
        }
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        // Only the image is replaced; DrawView keeps its path list, so strokes already drawn stay
        // on top of the new bitmap.
        drawView.setDrawable(this, new BitmapDrawable(getResources(), bitmap));
    }

    /**
     * Gives the renderers the applied photo and lists one thumbnail per filter, each labelled.
     */
    final void loadPreviews() {
        // FrameApplication.selectedBitmap must not be null here, because createScaledBitmap below
        // would throw on it.
        sourceBitmap = FrameApplication.selectedBitmap;
        maskPreviewImage.setImageBitmap(sourceBitmap);
        previewRenderer.setSourceBitmap(sourceBitmap);
        // Thumbnails are filtered from a 100 by 100 copy, so each pass is cheap. The copy is
        // forced square whatever the photo's aspect ratio.
        thumbnailRenderer.setSourceBitmap(Bitmap.createScaledBitmap(sourceBitmap, 100, 100, true));
        LinearLayout list = (LinearLayout) findViewById(R.id.preview_list);
        // Clearing first keeps repeated calls from stacking a second set of thumbnails.
        list.removeAllViews();
        // effectTypes and effectNames are read with the same index, so entry i of each must
        // describe the same filter.
        for (int i = 0; i < FilterEffects.effectTypes.length; i++) {
            View item = getLayoutInflater().inflate(R.layout.abcj, list, false);
            ImageView thumb = (ImageView) item.findViewById(R.id.thumb);
            // The renderer shows a result only on a view whose tag is still that filter.
            thumb.setTag(FilterEffects.effectTypes[i]);
            thumb.setOnClickListener(this);
            ((TextView) item.findViewById(R.id.thumb_name)).setText(FilterEffects.effectNames[i]);
            thumbnailRenderer.load(FilterEffects.effectTypes[i], "0", this, thumb, item.findViewById(R.id.thumb_progress));
            list.addView(item);
        }
    }

    /**
     * A tapped thumbnail: its filter runs on the whole photo in LoadImageTask.
     */
    @Override
    public void onClick(View thumb) {
        // The tag is the ImageFilter that loadPreviews put on this thumbnail; LoadImageTask starts
        // only after selectedFilter holds it.
        selectedFilter = (ImageFilter) thumb.getTag();
        new LoadImageTask(this).execute();
    }

    final void finishEdit() {
        // Puts sourceBitmap back into the draw view, then swaps the layouts so editing is visible
        // again.
        drawView.setDrawable(this, new BitmapDrawable(getResources(), sourceBitmap));
        editLayout.setVisibility(View.VISIBLE);
        previewLayout.setVisibility(View.GONE);
    }

    final void save() {
        // Nothing is saved until loadPreviews has set sourceBitmap.
        if (sourceBitmap != null) {
            new SaveImageTask(this, sourceBitmap).execute();
        }
    }

    /**
     * Show Interstitial Ad
     */
    final void showInterstitialAd() {
        // An ad that is not ready yet is requested for a later call rather than shown now, so a
        // call right after onCreate may show nothing.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadInterstitialAd();
        }
    }

    /**
     * Load Interstitial Ad; loaded tells whether one is ready.
     */
    final void loadInterstitialAd() {
        // Skipping the request while one is loaded keeps a ready ad from being replaced.
        if (!interstitialAd.isLoaded()) {
            interstitialAd.loadAd(new AdRequest.Builder().tagForChildDirectedTreatment(true).build());
        }
        loaded = interstitialAd.isLoaded();
    }

    @Override
    public void onPause() {
        // The banner is paused before the activity pauses, resumed after it resumes and destroyed
        // before teardown.
        adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        adView.resume();
    }

    @Override
    public void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }
}
