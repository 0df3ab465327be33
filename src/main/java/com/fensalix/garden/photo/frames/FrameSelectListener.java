/*
 * Opens the ABCB activity for the frame now shown in the ABCC pager, but only when a network is
 * available. Otherwise it shows a short toast.
 */
package com.fensalix.garden.photo.frames;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.frames.api.FrameData;

class FrameSelectListener implements View.OnClickListener {
    final ABCC activity;

    FrameSelectListener(ABCC abcc) {
        this.activity = abcc;
    }

    public void onClick(View v) {
        if (FrameApplication.isNetworkAvailable(this.activity)) {
            Intent intent = new Intent(this.activity, ABCB.class);
            // The chosen image string travels in the shared FrameApplication.shareText field
            // rather than in the intent, so it is set before startActivity. The pager index is
            // used directly as an index into FrameData.images.
            FrameApplication.shareText = (String) FrameData.images.get(this.activity.viewPager.getCurrentItem());
            this.activity.startActivity(intent);
            return;
        }
        Toast.makeText(this.activity, "Please check your internet connections!!..", Toast.LENGTH_SHORT).show();
    }
}
