/*
 * Handles a double tap. When DrawState reports at least one path, it shows a title-less
 * confirmation dialog with a transparent window background. The dialog's yes and no views get
 * ConfirmYesClickListener and ConfirmNoClickListener, and each is handed this object and the
 * dialog.
 */
package com.fensalix.garden.photo.frames;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.TextView;

class DoubleTapConfirmListener extends GestureDetector.SimpleOnGestureListener {
    final ABCB activity;

    DoubleTapConfirmListener(ABCB activity) {
        this.activity = activity;
    }

    public boolean onDoubleTap(MotionEvent event) {
        // Ask for confirmation before clearing once something has been drawn
        if(drawing.core.DrawState.pathCount > 0) {
            final Dialog dialog = new Dialog(this.activity);
            // The feature must be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.abch);
            // Only the layout's own background shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // A tap outside the dialog leaves it open, so the choice comes from the yes or no
            // view.
            dialog.setCanceledOnTouchOutside(false);
            TextView yesView = (TextView)dialog.findViewById(R.id.txt_yes);
            TextView noView = (TextView)dialog.findViewById(R.id.txt_no);
            yesView.setOnClickListener(new ConfirmYesClickListener(this, dialog));
            noView.setOnClickListener(new ConfirmNoClickListener(this, dialog));
            dialog.show();
        }

        // Returns true even when no dialog was shown, so a double tap on an empty drawing still
        // counts as handled.
        return true;
    }
}
