/*
 * Unchangeable pair of a display title and a file path. ImageListAdapter reads it for each row's
 * caption and image.
 */
package com.fensalix.garden.photo.frames;

public class TitledPath
{
	private String title;
	private String path;
	public TitledPath(String title, String path)
	{
		this.title = title;
		this.path = path;
	}

	public String getTitle()
	{
		return title;
	}

	public String getPath() {
		return path;
	}
}
