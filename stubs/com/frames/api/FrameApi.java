package com.frames.api;

import adnetwork.frame.JsonFetcher;

import org.json.JSONObject;

/**
 * Stand-in for the frames server's client. It decodes nothing: decode answers the frames server
 * address from the setting frames.server (by default the stand-in server on this machine), and
 * getJson reads a JSON object from an address, or an empty one when it can't be read.
 */
public class FrameApi {
    public static String decode(String payload) {
        return System.getProperty("frames.server", "http://127.0.0.1:8765/frames/");
    }

    public JSONObject getJson(String url) {
        JSONObject json = new JsonFetcher().fetchJson(url);
        return json != null ? json : new JSONObject();
    }
}
