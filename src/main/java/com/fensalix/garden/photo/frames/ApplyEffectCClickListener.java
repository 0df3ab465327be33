package com.fensalix.garden.photo.frames;

import android.view.View;

/**
 * Click handler that applies EffectKind.THIRD to the activity's draw view.
 */
class ApplyEffectCClickListener implements View.OnClickListener {
    final ABCB activity;

    ApplyEffectCClickListener(ABCB activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.drawView.applyEffect(EffectKind.THIRD);
    }
}
