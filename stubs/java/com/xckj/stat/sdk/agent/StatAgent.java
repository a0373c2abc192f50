// Stand-in for the xckj statistics SDK (com.xckj.stat.sdk): page and event statistics. It sends
// nothing; it logs each call and keeps it in a list.
package com.xckj.stat.sdk.agent;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Page and event statistics. Every call is logged and kept in {@link #events} as one readable
 * string.
 */
public class StatAgent {

    private static final String TAG = "StatAgent";

    /** What the agent was told, oldest first. */
    public static List<String> events = new ArrayList<>();

    /** A page (fragment) becomes visible. */
    public static void onPageStart(String page) {
        record("pageStart:" + page);
    }

    /** The page started last is left. */
    public static void onPageEnd() {
        record("pageEnd");
    }

    /** An activity-level page starts. */
    public static void onResume(String page) {
        record("resume:" + page);
    }

    /** The activity-level page ends. */
    public static void onPause() {
        record("pause");
    }

    /** A custom event with a label. */
    public static void onEvent(Context context, String eventId, String label) {
        record("event:" + eventId + ":" + label);
    }

    private static void record(String event) {
        Log.d(TAG, event);
        events.add(event);
    }
}
