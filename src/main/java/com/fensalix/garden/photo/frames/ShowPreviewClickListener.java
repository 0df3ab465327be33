/*
 * Hides the edit layout and shows the preview layout, then stores two new EffectRenderer objects
 * on the activity, one screen-sized and one 100 by 100, before calling loadPreviews.
 */
package com.fensalix.garden.photo.frames;

import android.view.View;

class ShowPreviewClickListener implements View.OnClickListener {
    final ABCB activity;

    ShowPreviewClickListener(ABCB activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // The preview replaces the edit layout.
        this.activity.editLayout.setVisibility(View.GONE);
        this.activity.previewLayout.setVisibility(View.VISIBLE);

        // Any exception here is caught with an empty handler, so the layout swap above stays in
        // effect either way.
        try {
            this.activity.previewRenderer = new com.garnobex.EffectRenderer(this.activity.getApplicationContext(), 0, this.activity.screenSize.x, this.activity.screenSize.y);
            this.activity.thumbnailRenderer = new com.garnobex.EffectRenderer(this.activity.getApplicationContext(), 0, 100, 100);
            this.activity.loadPreviews();
        } catch (Exception e) {
        }

    }
}
