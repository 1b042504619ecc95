/*
 * Stand-in for the outside analytics SDK's PageTracker, which no registry serves. It only counts
 * page visits in memory and logs each call; it sends nothing anywhere.
 */
package analytics.sdk.tracking;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class PageTracker {
    private static final String TAG = "PageTracker";
    private static final Map<String, Integer> visits = new HashMap<>();

    /** Counts a visit of the page, keyed by the activity's class name. */
    public static synchronized void onResume(Context context) {
        String page = context.getClass().getName();
        int count = visits.getOrDefault(page, 0) + 1;
        visits.put(page, count);
        Log.i(TAG, "onResume " + page + " visits=" + count);
    }

    public static void onPause(Context context) {
        Log.i(TAG, "onPause " + context.getClass().getName());
    }
}
