/*
 * Process-wide entry point that owns the current cleaner and runs its work on new threads. Each
 * scan method replaces the cleaner with a fresh one of its kind and starts it. startClean reuses
 * the current cleaner, or creates a file cleaner if none is set. stopCleaner sets the stop flag
 * and drops the reference. Results reach the listener or callback on the main thread.
 */
package com.daldevel.clean;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class CleanManager {
    private static CleanManager instance;
    private BaseCleaner cleaner;
    private Context context;

    private CleanManager(Context context) {
        this.context = context;
        enableNotificationService();
    }

    /**
     * Keeps the context from the first call; contexts passed in later calls are ignored.
     */
    public static CleanManager getInstance(Context context) {
        if (instance == null) {
            instance = new CleanManager(context);
        }
        return instance;
    }

    private void enableNotificationService() {
        PackageManager packageManager = context.getPackageManager();
        // The listener component is switched off and then on again, which leaves it enabled.
        // DONT_KILL_APP keeps the app process running while its state changes.
        packageManager.setComponentEnabledSetting(
                new ComponentName(context, CleanNotificationService.class),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
        packageManager.setComponentEnabledSetting(
                new ComponentName(context, CleanNotificationService.class),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    private void startScan(final ScanResultListener listener) {
        // The thread keeps the cleaner this scan was started with, so a stop or a later scan
        // method that replaces the field reaches this one and cannot swap it mid-scan.
        final BaseCleaner scanCleaner = cleaner;
        scanCleaner.running = true;
        new Thread() {
            @Override
            public void run() {
                scanCleaner.scan(listener);
            }
        }.start();
    }

    public void startClean(final List<FileInfo> infos, final CleanCallback callback) {
        new Thread() {
            @Override
            public void run() {
                // The field is read inside the thread. A clean that starts after stopCleaner finds
                // it null and creates a file cleaner, which deletes the same way because
                // deleteFiles lives in the base class.
                BaseCleaner cleanCleaner = cleaner;
                if (cleanCleaner == null) {
                    cleanCleaner = new FileScanCleaner(context);
                    cleaner = cleanCleaner;
                }
                cleanCleaner.deleteFiles(infos, callback);
            }
        }.start();
    }

    public void requestCancelAllNotifications() {
        CleanEvent event = new CleanEvent(0);
        EventBus.getDefault().post(event);
    }

    public void stopCleaner() {
        BaseCleaner baseCleaner = cleaner;
        if (baseCleaner != null) {
            baseCleaner.stop();
            // With the field cleared, the next startClean builds a new cleaner.
            cleaner = null;
        }
    }

    public void scanMedia(ScanResultListener listener) {
        cleaner = new MediaCleaner(context);
        startScan(listener);
    }

    public void scanFiles(ScanResultListener listener) {
        cleaner = new FileScanCleaner(context);
        startScan(listener);
    }

    public void scanApps(ScanResultListener listener) {
        cleaner = new AppCleaner(context);
        startScan(listener);
    }
}
