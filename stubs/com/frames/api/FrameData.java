package com.frames.api;

import java.util.ArrayList;

/**
 * Stand-in for the frames library's data holder: thumbnail and image addresses, index for index.
 */
public class FrameData {
    public static ArrayList thumbs = new ArrayList();
    public static ArrayList images = new ArrayList();
}
