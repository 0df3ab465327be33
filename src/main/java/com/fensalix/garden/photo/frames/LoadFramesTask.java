/*
 * Background task that fetches a JSON frame list and fills the shared FrameData.thumbs and
 * FrameData.images lists from each entry. onPreExecute shows the ABCC activity's loading dialog on
 * the UI thread. doInBackground fetches and parses, and onPostExecute closes the dialog and gives
 * the images to the pager through a FramePagerAdapter.
 */
package com.fensalix.garden.photo.frames;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.frames.api.FrameApi;
import com.frames.api.FrameData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadFramesTask extends AsyncTask<String, String, String> {
    JSONArray frameList;
    final ABCC activity;

    public LoadFramesTask(ABCC abcc) {
        this.frameList = null;
        this.activity = abcc;
    }

    protected void onPreExecute() {
        this.activity.loadingDialog = new ProgressDialog(this.activity);
        this.activity.loadingDialog.setMessage("Loading...");
        // The dialog is shown here while the frames load, and onPostExecute dismisses it.
        this.activity.loadingDialog.show();
    }

    protected String doInBackground(String... args) {
        try {
            // The request address is built by decoding the stored text from FrameApplication and
            // appending 6.
            JSONObject json = new FrameApi().getJson(FrameApi.decode(FrameApplication.storedText) + "6");
            // Both lists are replaced, not appended to, so each run starts from empty. Each entry
            // adds one item to each list in the same order.
            FrameData.thumbs = new ArrayList();
            FrameData.images = new ArrayList();
            this.frameList = json.getJSONArray("frame_img_list");
            for (int i = 0; i < this.frameList.length(); i++) {
                JSONObject c = this.frameList.getJSONObject(i);
                FrameData.thumbs.add(c.getString("thumb"));
                FrameData.images.add(c.getString("image"));
            }
        } catch (JSONException e) {
            // A JSON error is only logged and still reaches onPostExecute. Entries parsed before
            // the error stay in the lists and reach the pager.
            e.printStackTrace();
        }
        // The result is unused; onPostExecute reads the shared lists instead.
        return null;
    }

    protected void onPostExecute(String result) {
        // Any exception while dismissing or setting the adapter is swallowed, so the task ends
        // quietly.
        try {
            this.activity.loadingDialog.dismiss();
            this.activity.viewPager.setAdapter(new FramePagerAdapter(this.activity, FrameData.images));
        } catch (Exception e) {
        }
    }
}
