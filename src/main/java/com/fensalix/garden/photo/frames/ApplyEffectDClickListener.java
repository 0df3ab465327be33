package com.fensalix.garden.photo.frames;

import android.view.View;

/**
 * Click handler that applies EffectKind.FOURTH to the activity's draw view.
 */
class ApplyEffectDClickListener implements View.OnClickListener {
    final ABCB activity;

    ApplyEffectDClickListener(ABCB activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.drawView.applyEffect(EffectKind.FOURTH);
    }
}
