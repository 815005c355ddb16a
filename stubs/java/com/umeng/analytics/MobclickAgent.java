package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/** Plain stand-in for the analytics service's event call (not rebuilt): it only logs the event. */
public class MobclickAgent {
    /**
     * Unlike the library, only logs the event.
     */
    public static void onEvent(Context context, String eventId) {
        Log.i("analytics", eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.i("analytics", eventId + ": " + label);
    }
}
