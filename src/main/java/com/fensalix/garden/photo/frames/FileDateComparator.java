/*
 * Long.compare with its arguments swapped orders larger lastModified values first; equal times
 * compare as 0, and nothing is subtracted, so nothing can overflow.
 */
package com.fensalix.garden.photo.frames;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files newest first by last-modified time.
 */
class FileDateComparator implements Comparator<File>
{
    final ABCW activity;

    FileDateComparator(ABCW activity)
    {
        this.activity=activity;
    }

    @Override
    public int compare(File first, File second)
    {
        return Long.compare(second.lastModified(), first.lastModified());
    }
}
