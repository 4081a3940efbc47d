/*
 * Receives a snapshot list of the active notifications on the thread that posted the request.
 */
package com.daldevel.clean;

import android.service.notification.StatusBarNotification;

import java.util.ArrayList;

public interface NotificationsCallback {
    void onNotificationsReady(ArrayList<StatusBarNotification> notifications);
}
