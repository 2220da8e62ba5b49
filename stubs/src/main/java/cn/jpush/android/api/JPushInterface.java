// Stand-in for JPush's JPushInterface (an outside push service, not reachable here): the tags set and the
// stopped state are kept in memory; clearing notifications cancels the app's notifications.
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class JPushInterface {

    private static final String TAG = "JPushInterface";

    private static final Set<String> tags = new LinkedHashSet<>();
    private static boolean pushStopped;

    private JPushInterface() {
    }

    /** Replaces this device's tags; sequence only tags the operation. */
    public static synchronized void setTags(Context context, int sequence, Set<String> newTags) {
        tags.clear();
        if (newTags != null) {
            tags.addAll(newTags);
        }
        Log.d(TAG, "setTags #" + sequence + " " + tags);
    }

    /** The tags last set, for whoever checks them (tests). */
    public static synchronized Set<String> getTags() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(tags));
    }

    public static synchronized boolean isPushStopped(Context context) {
        return pushStopped;
    }

    public static synchronized void resumePush(Context context) {
        pushStopped = false;
        Log.d(TAG, "resumePush");
    }

    public static void clearAllNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }
}
