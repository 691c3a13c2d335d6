/*
 * Wraps one Context to report whether the device has a usable network transport and to post simple
 * local notifications. The three connectivity methods all return the same check. Every
 * notification goes to one channel, which is created again before each post on API level O and
 * later.
 */
package manager;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * Holds the application context for the checks and services that need one.
 */
public final class ContextManager {

    /**
     * Every notification uses this one channel id; the name users see for the channel is General.
     */
    private static final String CHANNEL_ID = "general";

    public final Context context;

    public ContextManager(Context context) {
        this.context = context;
    }

    // True when the active network runs over Wi-Fi, cellular or Ethernet.
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        // Only the transport type decides the result. Null capabilities, as when there is no
        // active network, give false, and any other transport gives false as well.
        return capabilities != null
                && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
    }

    /**
     * Delegates to isNetworkAvailable without change, as does isInternetConnected below.
     */
    public boolean isConnected() {
        return isNetworkAvailable();
    }

    public boolean isInternetConnected() {
        return isNetworkAvailable();
    }

    // Posts a local notification with the app's icon.
    public void showNotification(String title, String message) {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API level O. Creating a channel whose id already
        // exists leaves the settings the user changed, so repeating this on every call has no
        // further effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "General", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true);
        // The id is the current time cut down to an int, so each call posts a new notification
        // instead of replacing the previous one, unless two calls land in the same millisecond.
        notificationManager.notify((int) System.currentTimeMillis(), builder.build());
    }
}
