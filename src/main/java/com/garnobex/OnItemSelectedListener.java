/*
 * Callback that ItemClickHandler invokes with the clicked view's id.
 */
package com.garnobex;

public interface OnItemSelectedListener {
	public void onItemSelected(int id);
}
