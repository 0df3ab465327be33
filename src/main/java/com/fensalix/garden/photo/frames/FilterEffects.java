/*
 * Holds process-wide effect tables and defaults as static fields. effectTypes and effectNames are
 * parallel arrays of 68 entries each, in the same order, and every name spells the constant at its
 * index: index 0 is Original in both, and index 29 is DXeffect1. Adding, removing or moving an
 * effect in one array without the other shifts every later name off its filter.
 */
package com.fensalix.garden.photo.frames;

import android.graphics.Bitmap;

public class FilterEffects {
    /**
     * A static Bitmap stays reachable for the life of the process until this field is set back to
     * null.
     */
    public static Bitmap previewBitmap = null;
    /**
     * Plain mutable statics starting at 3; any class can change them.
     */
    public static int defaultSampleSize = 3;
    public static int defaultFrameCount = 3;
    /**
     * final fixes only the array reference; its elements can still be replaced. The last index is
     * 67, DXeffect39.
     */
    public static final ImageFilter[] effectTypes =
            {
                    ImageFilter.Original, ImageFilter.Sepia, ImageFilter.Saturate, ImageFilter.Contrast, ImageFilter.Sharpen, ImageFilter.Blur,
                    ImageFilter.Gama, ImageFilter.Posterize, ImageFilter.Invert, ImageFilter.Alpha, ImageFilter.Brighten, ImageFilter.BoostRed,
                    ImageFilter.Adjust, ImageFilter.Slumber, ImageFilter.Perpeta, ImageFilter.Greenish,
                    ImageFilter.Expose, ImageFilter.EarlyBird, ImageFilter.Lomo, ImageFilter.Bluegreen,
                    ImageFilter.Sepia2, ImageFilter.Pop1, ImageFilter.Pop2, ImageFilter.RedScale, ImageFilter.Anna1,
                    ImageFilter.Anna2, ImageFilter.EarlyBird2, ImageFilter.Gray, ImageFilter.Toster, ImageFilter.DXeffect1, ImageFilter.DXeffect2, ImageFilter
                    .DXeffect3, ImageFilter.DXeffect4, ImageFilter.DXeffect5, ImageFilter.DXeffect6, ImageFilter.DXeffect7, ImageFilter.DXeffect8, ImageFilter.DXeffect9, ImageFilter.DXeffect10, ImageFilter
                    .DXeffect11, ImageFilter.DXeffect12, ImageFilter.DXeffect13, ImageFilter.DXeffect14, ImageFilter.DXeffect15, ImageFilter.DXeffect16, ImageFilter.DXeffect17, ImageFilter.DXeffect18, ImageFilter
                    .DXeffect19, ImageFilter.DXeffect20, ImageFilter.DXeffect21, ImageFilter.DXeffect22, ImageFilter.DXeffect23, ImageFilter.DXeffect24, ImageFilter.DXeffect25, ImageFilter.DXeffect26, ImageFilter
                    .DXeffect27, ImageFilter.DXeffect28, ImageFilter.DXeffect29, ImageFilter.DXeffect30, ImageFilter.DXeffect31, ImageFilter.DXeffect32, ImageFilter.DXeffect33, ImageFilter.DXeffect34, ImageFilter
                    .DXeffect35, ImageFilter.DXeffect36, ImageFilter.DXeffect37, ImageFilter.DXeffect38, ImageFilter.DXeffect39
            };
    /**
     * Unlike effectTypes, this field isn't final, so the whole array can be swapped; it has to
     * stay 68 long and aligned with effectTypes.
     */
    public static String[] effectNames =
            {
                    "Original", "Sepia", "Saturate", "Contrast", "Sharpen", "Blur", "Gama",
                    "Posterize", "Invert", "Alpha", "Brighten", "BoostRed", "Adjust",
                    "Slumber", "Perpeta", "Greenish", "Expose",
                    "EarlyBird", "Lomo", "Bluegreen", "Sepia2", "Pop1", "Pop2",
                    "RedScale", "Anna1", "Anna2", "EarlyBird2", "Gray", "Toster", "DXeffect1", "DXeffect2", "DXeffect3",
                    "DXeffect4", "DXeffect5", "DXeffect6", "DXeffect7", "DXeffect8", "DXeffect9", "DXeffect10", "DXeffect11", "DXeffect12", "DXeffect13",
                    "DXeffect14", "DXeffect15", "DXeffect16", "DXeffect17", "DXeffect18", "DXeffect19", "DXeffect20", "DXeffect21",
                    "DXeffect22", "DXeffect23", "DXeffect24", "DXeffect25", "DXeffect26", "DXeffect27", "DXeffect28", "DXeffect29", "DXeffect30", "DXeffect31",
                    "DXeffect32", "DXeffect33", "DXeffect34", "DXeffect35", "DXeffect36", "DXeffect37", "DXeffect38",
                    "DXeffect39"
            };

}
