package com.fensalix.garden.photo.frames;

public interface OnFrameSelectedListener
{
	/**
	 * Receives the chosen frame's drawable resource id, not a grid position.
	 */
	public void onFrameSelected(int drawableId);
}
