/*
 * Notification listener that acts on events from the event bus, registered from onCreate until
 * onDestroy. CleanManager posts a type 0 event to clear every notification. Type 1 cancels a given
 * list, and type 2 hands a copy of the active notifications to a callback. The posted and removed
 * hooks do nothing.
 */
package com.daldevel.clean;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class CleanNotificationService extends NotificationListenerService {
    private void cancelNotifications(List<StatusBarNotification> notifications) {
        if (notifications == null || notifications.size() == 0) {
            return;
        }
        for (StatusBarNotification item : notifications) {
            // Each notification is cancelled by its package, tag and id.
            cancelNotification(item.getPackageName(), item.getTag(), item.getId());
        }
    }

    private void collectActiveNotifications(NotificationsCallback callback) {
        StatusBarNotification[] items = getActiveNotifications();
        ArrayList<StatusBarNotification> notifications = new ArrayList<>();
        // The array is copied into a list because the callback takes an ArrayList. The subscriber
        // declares no thread mode, so the callback runs on the thread that posted the event.
        for (int i = 0; i < items.length; i++) {
            notifications.add(items[i]);
        }
        callback.onNotificationsReady(notifications);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(CleanEvent event) {
        switch (event.getType()) {
            case 0:
                cancelAllNotifications();
                break;
            case 1:
                cancelNotifications(event.getNotifications());
                break;
            case 2:
                collectActiveNotifications(event.getCallback());
                break;
        }
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
    }
}
