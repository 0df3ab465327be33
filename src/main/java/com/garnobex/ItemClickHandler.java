/*
 * Records a clicked view's id as the panel's selection, then forwards that id to the panel's item
 * listener, which can already read selectedId.
 */
package com.garnobex;

import android.util.Log;
import android.view.View;

class ItemClickHandler implements View.OnClickListener {

	final EFFECTP panel;

	ItemClickHandler(EFFECTP panel) {
		this.panel = panel;
	}

	@Override
	public void onClick(View v) {
		Log.e("clicked", "you clicked item " + v.getId());
		this.panel.selectedId = v.getId();
		// itemListener must be set on the panel before any click.
		this.panel.itemListener.onItemSelected(this.panel.selectedId);
	}

}
