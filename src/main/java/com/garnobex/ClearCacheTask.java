/*
 * Empties the renderer's in-memory bitmap cache and deletes the files directly inside its cache
 * directory, on an AsyncTask background thread.
 */
package com.garnobex;

import android.os.AsyncTask;

import java.io.File;

public class ClearCacheTask extends AsyncTask<Void, Void, Void> {

    final EffectRenderer owner;

    public ClearCacheTask(EffectRenderer owner) {
        super();
        this.owner = owner;
    }

    protected Void doInBackground(Void... args) {
        owner.cache.clear();
        // listFiles returns null when the directory is missing or unreadable, and File.delete
        // leaves non-empty subdirectories in place.
        File[] files = owner.cacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        return null;
    }
}
