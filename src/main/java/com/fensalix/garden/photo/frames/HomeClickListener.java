package com.fensalix.garden.photo.frames;

import android.content.Intent;
import android.view.View;

class HomeClickListener implements View.OnClickListener {
    final ABCB activity;

    HomeClickListener(ABCB abcb) {
        this.activity = abcb;
    }

    public void onClick(View v) {
        Intent i = new Intent(this.activity, ABCC.class);
        // CLEAR_TOP clears activities above an existing ABCC instance; this activity then finishes.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(i);
        this.activity.finish();
    }
}
