// Stand-in for the OneSignal Android SDK 4.x (com.onesignal:OneSignal), which needs Firebase and
// Play services that cannot run here. Only the calls the app makes; none of them does anything.
package com.onesignal;

import android.content.Context;

public class OneSignal {

    public enum LOG_LEVEL {
        NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE
    }

    public interface PromptForPushNotificationPermissionResponseHandler {
        void response(boolean accepted);
    }

    public static void setLogLevel(LOG_LEVEL inLogCatLevel, LOG_LEVEL inVisualLogLevel) {
    }

    public static void initWithContext(Context context) {
    }

    public static void setAppId(String newAppId) {
    }

    public static void promptForPushNotifications(boolean fallbackToSettings,
            PromptForPushNotificationPermissionResponseHandler handler) {
    }
}
