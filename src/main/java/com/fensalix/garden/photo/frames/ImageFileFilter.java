/*
 * Keeps regular files only; a folder is rejected even if its name ends in the extension.
 */
package com.fensalix.garden.photo.frames;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the files saved with FrameApplication.imageExtension, ignoring case.
 */
class ImageFileFilter implements FileFilter
{
    final ABCW activity;

    ImageFileFilter(ABCW activity)
    {
        this.activity=activity;
    }

    @Override
    public boolean accept(File file)
    {
        // Only the file name is lower-cased, so a match depends on imageExtension being written in
        // lower case.
        return file.isFile() && file.getName().toLowerCase().endsWith(FrameApplication.imageExtension);
    }
}
