/*
 * Event posted on the event bus to the notification service. Only its type can be set, so the list
 * and the callback stay null.
 */
package com.daldevel.clean;

import android.service.notification.StatusBarNotification;

import java.util.List;

public class CleanEvent {
    private NotificationsCallback callback;
    private List<StatusBarNotification> notifications;
    private int type;

    public CleanEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public NotificationsCallback getCallback() {
        return callback;
    }

    public List<StatusBarNotification> getNotifications() {
        return notifications;
    }
}
