package com.fensalix.garden.photo.frames;

import android.view.View;

/**
 * Undoes the preview swap: the edit layout becomes VISIBLE and the preview GONE.
 */
class HidePreviewClickListener implements View.OnClickListener {
    final ABCB activity;

    HidePreviewClickListener(ABCB activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.editLayout.setVisibility(View.VISIBLE);
        this.activity.previewLayout.setVisibility(View.GONE);
    }
}
