package com.garnobex;

import android.util.Log;
import android.view.View;

class ItemClickHandler implements View.OnClickListener {

	final EFFECTP effect;

	ItemClickHandler(EFFECTP bliss) {
		this.effect = bliss;
	}

	@Override
	public void onClick(View v) {
		Log.e("clicked", "you clicked item " + v.getId());
		// selectedId is updated before notifying, so the listener already sees the new selection.
		this.effect.selectedId = v.getId();
		this.effect.itemListener.onItemSelected(this.effect.selectedId);
	}

}
