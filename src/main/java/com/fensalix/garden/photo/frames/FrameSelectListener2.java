package com.fensalix.garden.photo.frames;

public interface FrameSelectListener2
{
	/**
	 * currentPos receives the chosen frame's drawable resource id, not a grid position.
	 */
	public void onFrameSelected(int currentPos);
}
