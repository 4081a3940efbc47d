/*
 * Lists installed non-system apps as FileInfo objects with file type 4, sending message 2 with
 * each one as it is read and then message 0 with all of them in a map under the installed-apps
 * label. Clearing running stops the loop before the next package, and the final map is then not
 * sent.
 */
package com.daldevel.clean;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/** Reports the installed user apps, one FileInfo each with the APK's path and size. */
class AppCleaner extends BaseCleaner {
    public AppCleaner(Context context) {
        super(context);
    }

    @Override
    public void scan(ScanResultListener listener) {
        resultListener = listener;
        PackageManager packageManager = context.getPackageManager();
        ArrayList<FileInfo> apps = new ArrayList<>();
        for (ApplicationInfo info : packageManager.getInstalledApplications(0)) {
            if (!running) {
                return;
            }
            // System apps are skipped, as are packages without an APK path, which new File would
            // reject with a NullPointerException.
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || info.sourceDir == null) {
                continue;
            }
            File apk = new File(info.sourceDir);
            FileInfo fileInfo = new FileInfo();
            fileInfo.setAppName(info.loadLabel(packageManager).toString());
            fileInfo.setName(fileInfo.getAppName());
            fileInfo.setPackageName(info.packageName);
            fileInfo.setPath(apk.getPath());
            // Size and time come from the APK file alone; File gives 0 for both when it cannot be
            // read.
            fileInfo.setSize(apk.length());
            fileInfo.setUpdateTime(apk.lastModified());
            fileInfo.setFileType(4);
            apps.add(fileInfo);
            sendMessage(2, fileInfo);
        }
        HashMap<String, ArrayList<FileInfo>> resultMap = new HashMap<>();
        resultMap.put(context.getString(R.string.cleanlib_installed_apps), apps);
        sendMessage(0, resultMap);
    }
}
