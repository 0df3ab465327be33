package com.fensalix.garden.photo.frames;

import android.view.View;

/**
 * Undoes the preview swap: the edit layout becomes VISIBLE (0) and the preview GONE (8).
 */
class HidePreviewClickListener implements View.OnClickListener {
    final ABCB activity;

    HidePreviewClickListener(ABCB activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.editLayout.setVisibility(0);
        this.activity.previewLayout.setVisibility(8);
    }
}
