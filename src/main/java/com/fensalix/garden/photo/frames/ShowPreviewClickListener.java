package com.fensalix.garden.photo.frames;

import android.view.View;

class ShowPreviewClickListener implements View.OnClickListener {
    final ABCB activity;

    ShowPreviewClickListener(ABCB activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // 8 is View.GONE and 0 is View.VISIBLE, so the preview replaces the edit layout.
        this.activity.editLayout.setVisibility(8);
        this.activity.previewLayout.setVisibility(0);

        try {
            this.activity.previewRenderer = new com.garnobex.ImageLoader(this.activity.getApplicationContext(), 0, this.activity.screenSize.x, this.activity.screenSize.y);
            // Thumbnails render at a fixed 100 by 100, while the preview uses the full screen
            // size.
            this.activity.thumbnailRenderer = new com.garnobex.ImageLoader(this.activity.getApplicationContext(), 0, 100, 100);
            this.activity.loadPreviews();
        } catch (Exception e) {
        }

    }
}
