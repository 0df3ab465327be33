package com.fensalix.garden.photo.frames;

import android.app.Application;
import android.content.Context;

import com.b.a.b.g_2;

public class ABCMNO extends Application {
    public static String defaultKey = "k";

    @Override
    public void onCreate() {
        super.onCreate();
        initImageLoader(getApplicationContext());
    }

    // Builds the image loader configuration and applies it to the shared loader instance
    public static void initImageLoader(Context context) {
        // Runs once per process before any activity, so every g_2.a() caller gets this
        // configuration. 50 * 1024 * 1024 is 52,428,800.
        com.b.a.b.h config = new com.b.a.b.j(context).a(3).a()
                .a(new com.b.a.a.a.b.c()).b(50 * 1024 * 1024)
                .a(com.b.a.b.a.h.LIFO).b().c();
        g_2.a().a(config);
    }

}
