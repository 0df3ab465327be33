/*
 * Shows the finished picture and lets the user send it to other apps. onCreate picks the image
 * source from FrameApplication.selectedIndex: 1 means ABCV.img_share has just stored
 * ABCV.sharedImagePath, and any other value means a file named from
 * FrameApplication.shareImagePath and imageExtension in the app's folder on external storage. That
 * file is shown through the shared image loader and also decoded into shareBitmap. shareTo turns
 * shareBitmap into a MediaStore URI and sends it with shareText to one package. A banner ad is
 * requested only when the network is up; otherwise the banner is collapsed.
 */
package com.fensalix.garden.photo.frames;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class ABCD extends Activity {
    Bitmap shareBitmap;
    private ImageView instagramButton, facebookButton, whatsappButton, shareAllButton, imageShare;
    String shareText;
    private AdView adView;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    private File editedFile;

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abcy);
        if (FrameApplication.isNetworkAvailable(getApplicationContext())) {
            adView = (AdView) findViewById(R.id.mainLayout1);
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").tagForChildDirectedTreatment(true)
                    .build();
            adView.loadAd(adRequest);
        } else {
            adView = (AdView) findViewById(R.id.mainLayout1);
            LayoutParams params = adView.getLayoutParams();
            // Offline, the banner gets height 0 before the first layout so it takes no room.
            params.height = 0;
        }

        imageShare = (ImageView) findViewById(R.id.imgshare);
        //Share to all apps .
        shareText = "Edited By " + getResources().getString(R.string.app_name) +
                "\n" + "https://play.google.com/store/apps/details?id=" + this.getPackageName();
        // ImageLoader.getInstance() returns the loader configured in ABCMNO.onCreate, which runs before any
        // activity.
        imageLoader = ImageLoader.getInstance();
        // The loader drawable shows until the file is read, and a failed or empty URI shows the
        // system gallery icon.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.loader).showImageOnFail(android.R.drawable.ic_menu_gallery)
                .showImageForEmptyUri(android.R.drawable.ic_menu_gallery).build();
        instagramButton = (ImageView) findViewById(R.id.insta);
        facebookButton = (ImageView) findViewById(R.id.fb);
        whatsappButton = (ImageView) findViewById(R.id.whatsapp);
        shareAllButton = (ImageView) findViewById(R.id.shareall);
        if (FrameApplication.selectedIndex == 1) {
            imageLoader.displayImage("file://" + ABCV.sharedImagePath,
                    imageShare, displayOptions);
            shareBitmap = BitmapFactory.decodeFile(ABCV.sharedImagePath);
        } else {
            // For example, with shareImagePath "frame1" and imageExtension ".jpg", the path is the
            // external storage root followed by /2131099732/frame1.jpg.
            editedFile = new File(Environment.getExternalStorageDirectory() + "/2131099732/" +
                    FrameApplication.shareImagePath + FrameApplication.imageExtension);
            imageLoader.displayImage("file://" + editedFile,
                    imageShare, displayOptions);
            // The loader only fills the view; this separate decode gives shareBitmap its own
            // full-size copy, and a file that can't be decoded leaves it null.
            shareBitmap = BitmapFactory.decodeFile(editedFile.getPath());
        }

        instagramButton.setOnClickListener(new InstagramClickListener(ABCD.this));
        facebookButton.setOnClickListener(new FacebookClickListener(ABCD.this));
        whatsappButton.setOnClickListener(new WhatsappClickListener(ABCD.this));
        shareAllButton.setOnClickListener(new ShareClickListener(ABCD.this));
    }

    /**
     * Each call inserts a new image titled "Title" into the device MediaStore and parses the
     * content URI string that insertImage returns. A null bitmap, or an insert that returns null,
     * throws; the share listeners turn that into a toast.
     */
    public Uri bitmapToUri(Context context, Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Sends the image with shareText to one app; when that app is missing, a toast says so, and
     * when the image can't be had, a toast says "Sorry" as share-all does.
     */
    void shareTo(String packageName, String appName) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("image/jpeg");
        // With a package set, only that app can take the intent; if it isn't installed,
        // startActivity throws ActivityNotFoundException.
        i.setPackage(packageName);
        i.putExtra(Intent.EXTRA_TEXT, shareText);
        try {
            // The URI is made before startActivity, so each attempt adds a MediaStore image even
            // when the target app then turns out to be missing.
            i.putExtra(Intent.EXTRA_STREAM, bitmapToUri(getApplicationContext(), shareBitmap));
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, appName + " is not installed", Toast.LENGTH_SHORT).show();
        } catch (RuntimeException e) {
            Toast.makeText(this, "Sorry", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPause() {
        // The banner follows the activity: it is paused before the superclass pauses, resumed
        // after it resumes, and destroyed before it is torn down.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
