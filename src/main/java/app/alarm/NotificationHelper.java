package app.alarm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.alarm.service.DeviceInfo;
import app.data.ModulePermissions;
import helper.RealmHelpers;
import app.util.AppUtils;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.activities.LoginActivity;
import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.ColleagueInfo;

/**
 * Posts the app's notifications under fixed ids: 90 for multi-sender chat, 91 and up per chat
 * sender, 94 for unread messages and 1338 for status. setEnabled(false) also cancels 92 and 93,
 * and cancelPrimary cancels 95.
 */
public class NotificationHelper {
    public final Context context;
    public DataManager dataManager;
    public NotificationManager notificationManager;
    public boolean enabled;
    public final ModulePermissions settings;
    public final DeviceInfo featureFlags;
    public Callback callback;
    public Map<String, Integer> notificationIds = new HashMap<>();
    public String activeChatCode;
    public boolean alwaysNotify;

    public NotificationHelper(Context context, DataManager dataManager, NotificationManager notificationManager,
                              ModulePermissions settings, DeviceInfo featureFlags) {
        this.context = context;
        this.dataManager = dataManager;
        this.notificationManager = notificationManager;
        this.settings = settings;
        this.featureFlags = featureFlags;

        // Channels exist only from API 26. Re-creating a channel with an existing id does not
        // change its importance. channel_01 is low importance without a badge for ongoing
        // notifications, channel_02 is default, and channel_03 is high for popups.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel c01 = new NotificationChannel("channel_01", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            NotificationChannel c02 = new NotificationChannel("channel_02", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            NotificationChannel c03 = new NotificationChannel("channel_03", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            c01.setShowBadge(false);
            notificationManager.createNotificationChannels(Arrays.asList(c01, c02, c03));
        }
    }

    /**
     * Opens LoginActivity as a launcher intent, ongoing and without popup, so it goes to
     * channel_01.
     */
    public final Notification buildLoginNotification(String text) {
        Intent openApp = new Intent(context, LoginActivity.class);
        openApp.setAction(Intent.ACTION_MAIN);
        openApp.addCategory(Intent.CATEGORY_LAUNCHER);
        Notification.Builder builder = buildBaseNotification(openApp, text, true, false);
        return builder.build();
    }

    public void cancelPrimary() {
        notificationManager.cancel(95);
    }

    /**
     * Every PendingIntent uses request code 0, so intents that differ only in extras share one
     * PendingIntent. CANCEL_CURRENT and UPDATE_CURRENT make the newest extras apply.
     */
    public Notification.Builder buildBaseNotification(Intent target, String content, boolean ongoing, boolean popup) {

        String text = String.format(
                "%s - %s",
                getString(R.string.app_name),
                getString(R.string.company_name));

        Notification.Builder builder = new Notification.Builder(context)
                .setOngoing(ongoing)
                .setContentTitle(content)
                .setContentText(text)
                .setSmallIcon(R.drawable.ic_notification);
        builder.setColor(Color.argb(255, 237, 27, 44));
        if (!popup) {
            PendingIntent targetIntent = PendingIntent.getActivity(context, 0, target, PendingIntent.FLAG_CANCEL_CURRENT);
            builder.setContentIntent(targetIntent);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                if (ongoing) {
                    builder.setChannelId("channel_01");
                } else {
                    builder.setChannelId("channel_02");
                }
        } else {
            // A full-screen intent is used only when the keyguard check returns false and the API
            // level is below 29. Otherwise the popup is a PRIORITY_MAX notification with a plain
            // content intent.
            if (!featureFlags.isKeyguardLocked2() && Build.VERSION.SDK_INT < 29) { // SDK 29 = Android 10
                PendingIntent targetIntent = PendingIntent.getActivity(context, 0, target, PendingIntent.FLAG_UPDATE_CURRENT);
                builder.setAutoCancel(true)
                       .setPriority(Notification.PRIORITY_HIGH)
                       .setFullScreenIntent(targetIntent, true);

            } else {
                PendingIntent targetIntent = PendingIntent.getActivity(context, 0, target, PendingIntent.FLAG_UPDATE_CURRENT);
                builder.setAutoCancel(true)
                       .setPriority(Notification.PRIORITY_MAX)
                       .setContentIntent(targetIntent);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                builder.setChannelId("channel_03");
        }
        return builder;
    }

    /**
     * Returns the not-signed-in text while disabled, otherwise the nothing-new text.
     */
    public final String getStatusText() {
        String statusText = getString(R.string.notification_nothing_new);
        if (!enabled) {
            statusText = getString(R.string.notification_not_signed_in);
        } else {
            dataManager.isUsable();
        }

        return statusText;
    }

    public final String getString(int resource) {
        return context.getString(resource);
    }

    /**
     * The status is reposted only on a real change, and on the data-manager thread. Chat and 92 to
     * 94 are cancelled on every call that leaves the helper disabled. Status 1338 is not
     * cancelled; it gets the not-signed-in text.
     */
    public void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            dataManager.runOnDataManagerThread(this::postStatusNotification);
        }

        if (!this.enabled) {
            for (int id : notificationIds.values()) {
                notificationManager.cancel(id);
            }
            notificationManager.cancel(92);
            notificationManager.cancel(93);
            notificationManager.cancel(94);
        }
    }

    /**
     * HashMap accepts a null key, so passing null cancels the multi-sender notification 90 if it
     * was recorded.
     */
    public void setActiveChat(String activeChat) {
        Integer id = notificationIds.get(activeChat);
        if (id != null) {
            notificationManager.cancel(id);
        }
        this.activeChatCode = activeChat;
    }

    /**
     * Removes the active chat's sender from the caller's list. If alwaysNotify is set, or that
     * sender was the only one, the callback runs and nothing is posted. An empty list gives the
     * generic chat text with no sender extra.
     */
    public void notifyNewChatMessages(List<ColleagueInfo> loggedIn) {
        boolean cancel = false;
        if (activeChatCode != null) {
            for (int i = 0; i < loggedIn.size(); i++) {
                if (loggedIn.get(i).getPersonnelCode().equals(activeChatCode)) {
                    loggedIn.remove(i);
                    cancel = true;
                    break;
                }
            }
        }
        boolean popup = false;
        if (alwaysNotify || (loggedIn.isEmpty() && cancel)) {
            popup = true;
            if (callback != null) {
                callback.run();
            }
        }
        if (popup)
            return;

        Intent openChat = new Intent(context, AppUtils.getHomeActivityClass(settings));
        openChat.putExtra("NOTIFICATION_NEW_CHAT_MESSAGE", true);
        openChat.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        String text = getString(R.string.chat_notification_text);
        String senderId = null;
        if (!loggedIn.isEmpty()) {
            text = "";
            for (int i = 0; i < loggedIn.size(); i++) {
                ColleagueInfo colleagueInfo = loggedIn.get(i);
                text = RealmHelpers.newBuilder(text)
                        .append(colleagueInfo.getName())
                        .toString();
                if (i != loggedIn.size() - 1) {
                    text = RealmHelpers.concatTwo(text, ",");
                }
            }
            // The quantity is the count of comma-separated parts plus one. For senders "A" and "B"
            // the text is "A,B" and the quantity is 3.
            text = context.getResources()
                    .getQuantityString(R.plurals.chat_notification_text, text.split(",").length + 1, text);
            // The sender extra is non-null only for exactly one sender.
            if (loggedIn.size() == 1) {
                senderId = loggedIn.get(0).getPersonnelCode();
            }
            openChat.putExtra("SENDER_ID_IN_CHAT_NOTIFICATION", senderId);
        }
        Notification notification = buildBaseNotification(openChat, text, false, false)
                .setAutoCancel(true)
                .setPriority(Notification.PRIORITY_HIGH)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .build();
        int notificationId = 90;
        // The first time a sender is seen it gets 91 plus the number of keys already stored, with
        // the null key counted. An empty map gives 91. The id is kept for later messages, and
        // entries are never removed.
        if (!loggedIn.isEmpty() && loggedIn.size() <= 1) {
            senderId = loggedIn.get(0).getPersonnelCode();
            Integer id = notificationIds.get(senderId);
            if (id == null) {
                id = notificationId + 1 + notificationIds.size(); // 1 offset of base id
                notificationIds.put(senderId, id);
                notificationId = id;
            } else {
                notificationId = id;
            }
        } else {
            // Several senders share id 90. It is stored under the null key so that disabling
            // cancels it too.
            notificationIds.put(null, 90);
        }
        notificationManager.notify(notificationId, notification);
    }

    /**
     * The count is both the plural selector and the format argument. Id 94 replaces any earlier
     * unread notification.
     */
    public void notifyUnreadMessages(int unreadMessages) {
        String text = context.getResources()
                .getQuantityString(R.plurals.notification_unread_messages, unreadMessages, unreadMessages);
        Intent mail = new Intent(context, AppUtils.getHomeActivityClass(settings));
        mail.putExtra("NOTIFICATION_NEW_MESSAGES", true);
        mail.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Notification.Builder builder = buildBaseNotification(mail, text, false, false)
                .setAutoCancel(true);
        notificationManager.notify(94, builder.build());
    }

    /**
     * Posted while the app is in the background; id 92 is cancelled when an activity resumes.
     */
    public void sendNotification(String text) {
        Intent home = new Intent(context, AppUtils.getHomeActivityClass(settings));
        home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        notificationManager.notify(92, buildBaseNotification(home, text, false, false)
                .setAutoCancel(true).build());
    }

    public void postStatusNotification() {
        // Same id each time, so the previous status notification is replaced.
        notificationManager.notify(1338, buildLoginNotification(getStatusText()));
    }

    /**
     * Runs when a chat notification is suppressed because of the open chat or alwaysNotify.
     */
    public interface Callback {
        void run();
    }
}
