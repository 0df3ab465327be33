package com.fensalix.garden.photo.frames;

import android.view.View;

/**
 * Click handler that applies EffectKind.FIFTH to the activity's draw view.
 */
class ApplyEffectEClickListener implements View.OnClickListener {
    final ABCB activity;

    ApplyEffectEClickListener(ABCB activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.drawView.applyEffect(EffectKind.FIFTH);
    }
}
