/*
 * Lists the user's saved creations in a grid. Each onResume rebuilds savedFiles from the app's
 * folder on external storage: files passing ImageFileFilter are sorted with FileDateComparator and
 * wrapped in TitledPath entries holding a formatted modified time and the absolute path. A new
 * ImageListAdapter is then set on the grid. With no files, the grid is hidden and a text view is
 * shown instead. A banner ad is requested only when the network is up.
 */
package com.fensalix.garden.photo.frames;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class ABCW extends Activity {
    /**
     * This uses the default locale; a file modified at 14:05 on 3 March shows as "Mar 03 02:05 PM"
     * in English.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd hh:mm aaa");
    ArrayList savedFiles = new ArrayList();
    AdView adView;
    private ImageListAdapter savedAdapter;
    private GridView savedGrid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abca);
        try {
            if (FrameApplication.isNetworkAvailable(getApplicationContext())) {
                adView = (AdView) findViewById(R.id.mainLayout1);
                adView.setVisibility(AdView.VISIBLE);
                AdRequest adRequest = new AdRequest.Builder()
                        .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                        .tagForChildDirectedTreatment(true)
                        .build();
                adView.loadAd(adRequest);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Load Saved Frames
     */
    private void loadSavedFiles() {
        // A fresh list on each call keeps repeated resumes from adding the same files twice; a
        // missing folder leaves it empty.
        savedFiles = new ArrayList();
        String path = Environment.getExternalStorageDirectory() + "/2131099732";
        File folder = new File(path);
        if (folder.exists()) {
            File[] files = folder.listFiles(new ImageFileFilter(
                    ABCW.this));
            // listFiles gives null for a folder that can't be listed, such as one without the
            // storage permission: the list stays empty.
            if (files == null) {
                return;
            }
            // Files are sorted before titles are built, so the grid follows the comparator's
            // order.
            Arrays.sort(files, new FileDateComparator(ABCW.this));
            for (int i = 0; i < files.length; i++) {
                savedFiles.add(new TitledPath(dateFormat.format(new Date(files[i].lastModified())),
                        files[i].getAbsolutePath()));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume shows files that were saved or deleted while another screen
        // was in front.
        loadSavedFiles();
        savedGrid = (GridView) findViewById(R.id.grid_save_img);
        TextView tv = (TextView) findViewById(R.id.dateformate_txt);
        if (savedFiles.size() > 0) {
            tv.setVisibility(View.GONE);
            savedGrid.setVisibility(View.VISIBLE);
            savedAdapter = new ImageListAdapter(ABCW.this, R.layout.abcf,
                    savedFiles);
            savedGrid.setAdapter(savedAdapter);
            // The click listener is set only when there are items to click.
            savedGrid.setOnItemClickListener(new SavedItemClickListener(ABCW.this));
        } else {
            savedGrid.setVisibility(View.GONE);
            tv.setVisibility(View.VISIBLE);
        }
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();

    }
}
