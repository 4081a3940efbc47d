/*
 * Reads metadata from an APK file that is not installed, so the scanner can label the packages it
 * finds. Each method parses the archive with the package manager and points the parsed application
 * info at the archive path. It then reads the icon, the label or the package name. Any archive the
 * parser cannot read yields null.
 */
package com.daldevel.clean;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

public class ApkInfoUtils {
    public static Drawable loadIcon(Context context, String apkPath) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo info = packageManager.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        if (info != null) {
            ApplicationInfo applicationInfo = info.applicationInfo;
            // The parsed info has no source location of its own, so both source paths are set to
            // the archive before the icon or label is loaded from its resources.
            applicationInfo.sourceDir = apkPath;
            applicationInfo.publicSourceDir = apkPath;
            return applicationInfo.loadIcon(packageManager);
        }
        return null;
    }

    public static String loadLabel(Context context, String apkPath) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo info = packageManager.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        if (info != null) {
            ApplicationInfo applicationInfo = info.applicationInfo;
            applicationInfo.sourceDir = apkPath;
            applicationInfo.publicSourceDir = apkPath;
            return applicationInfo.loadLabel(packageManager).toString();
        }
        return null;
    }

    public static String loadPackageName(Context context, String apkPath) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo info = packageManager.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        if (info != null) {
            ApplicationInfo applicationInfo = info.applicationInfo;
            applicationInfo.sourceDir = apkPath;
            applicationInfo.publicSourceDir = apkPath;
            // The package name comes straight from the parsed manifest and does not depend on the
            // two path assignments above.
            return applicationInfo.packageName;
        }
        return null;
    }
}
